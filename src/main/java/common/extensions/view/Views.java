package common.extensions.view;

import android.view.View;

/** Small helpers on views. */
public final class Views {
    private Views() {
    }

    /** Visible, or gone so that the space is freed. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
