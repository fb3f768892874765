/*
 * Static entry point that shows at most one login-required dialog at a time through this method,
 * using a flag that is reset on dismiss.
 */
package mn.uscc.umoney.widgets;

import android.app.Activity;

public enum LoginRequiredDialog {
    ;

    private static boolean isShowing = false;

    public static void showDialog(Activity activity) {
        LRDialog dialog = new LRDialog(activity);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(dialogInterface -> isShowing = false);
        if (!isShowing){
            isShowing = true;
            dialog.show();
        }
    }

}
