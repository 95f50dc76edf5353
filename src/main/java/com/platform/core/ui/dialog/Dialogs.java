package com.platform.core.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/** Dialogs the presenters open. */
public final class Dialogs {
    public interface Callback {
        void onInput(String text);
    }

    /** Asks for an amount; OK hands the text entered to the callback. */
    public static void askAmount(Context context, String title, String ok, String cancel, Callback callback) {
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(context).setTitle(title).setView(input).setNegativeButton(cancel, null)
                .setPositiveButton(ok, (d, w) -> callback.onInput(input.getText().toString())).show();
    }
}
