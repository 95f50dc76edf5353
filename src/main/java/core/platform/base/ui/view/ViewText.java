package core.platform.base.ui.view;

/** A part of a screen that shows a text. */
public interface ViewText extends ViewInfo {
    void setValue(String value);
}
