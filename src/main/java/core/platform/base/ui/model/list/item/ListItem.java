package core.platform.base.ui.model.list.item;

/** A row of a list with sections headed by an H; the fee list has no headers. */
public class ListItem<H, T> {
    public final T item;

    public ListItem(T item) {
        this.item = item;
    }
}
