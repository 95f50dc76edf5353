package core.platform.base.ui.view;

/** A time line from a start to an end time. */
public interface ViewTimeLine extends ViewInfo {
    void setTimes(String start, String end);
}
