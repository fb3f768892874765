/*
 * Shows at most one connection-problem warning at a time, using a static flag that is set on show
 * and cleared by the dialog's dismiss listener.
 */
package mn.uscc.umoney.widgets;

import android.app.Activity;

import mn.uscc.umoney.R;
import mn.uscc.umoney.util.Captions;

public enum ConnectionProblemDialog {
    ;

    private static boolean isShowing = false;

    public static void showDialog(Activity activity) {
        CPDialog cpDialog = new CPDialog(activity);
        cpDialog.setTitle(Captions.get(activity.getString(R.string.caption_warning)));
        cpDialog.setMessage(Captions.get(activity.getString(R.string.caption_connection_problem)));
        cpDialog.setOnDismissListener(dialogInterface -> isShowing = false);
        // A dialog is built on every call, but it is shown only when none is already up; otherwise
        // it is dropped.
        if (!isShowing) {
            isShowing = true;
            cpDialog.show();
        }
    }
}
