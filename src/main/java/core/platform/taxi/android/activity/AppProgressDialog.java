/*
 * The app's progress dialog. Callers show and dismiss it around waits.
 */
package core.platform.taxi.android.activity;

import android.app.ProgressDialog;
import android.content.Context;

/** The app's "please wait" dialog. */
public class AppProgressDialog extends ProgressDialog {
    public AppProgressDialog(Context context) {
        super(context);
    }
}
