package core.platform.base.ui.view;

/** A time line from a start time to an end time, both given as shown. */
public interface ViewTimeLine extends ViewInfo {
    void setTimes(String start, String end);
}
