package core.platform.base.ui.view;

import java.util.List;

/** A list of rows. */
public interface ViewList<T> {
    void setItems(List<T> items);
}
