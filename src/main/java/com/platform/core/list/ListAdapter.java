package com.platform.core.list;

/** Rows under headers for a list: H and I are the header and row views, T a row's data. */
public interface ListAdapter<H, I, T> {
    /** A row's data and its header's id; neighbours with one id share the header. */
    final class Row<T> {
        public final long header;
        public final T data;

        public Row(long header, T data) {
            this.header = header;
            this.data = data;
        }
    }

    int size();

    Row<T> get(int position);

    void bindHeader(long header, H view);

    void bindItem(Row<? extends T> row, I view);
}
