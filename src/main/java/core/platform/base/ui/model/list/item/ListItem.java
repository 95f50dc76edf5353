package core.platform.base.ui.model.list.item;

/** A row of a list whose section headers are H (none in the fee list). */
public class ListItem<H, T> {
    public final T item;

    public ListItem(T item) {
        this.item = item;
    }
}
