package core.platform.base.ui.model.list.item;

/** A row of a list whose sections are headed by an H; the fee list has one section, so only its items are set. */
public class ListItem<H, T> {
    public final T item;

    public ListItem(T item) {
        this.item = item;
    }
}
