/*
 * Tells the user their session token has expired and, on OK, logs them out. It deletes the stored
 * user record, clears the session and the cached user, then starts MainActivity and finishes the
 * old task stack. The description text comes from Captions, looked up by a string resource.
 */
package mn.uscc.umoney.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Window;
import android.widget.TextView;

import mn.uscc.umoney.R;
import mn.uscc.umoney.data.UserTable;
import mn.uscc.umoney.model.User;
import mn.uscc.umoney.model.UserDataHolder;
import mn.uscc.umoney.service.AppManager;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.view.main.MainActivity;

class LRDialog extends Dialog {

    /**
     * Kept so the OK handler can start MainActivity and finish the affinity stack after the dialog
     * itself is gone.
     */
    private final Activity mActivity;

    public LRDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_login_required);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.rounded_dialog);
        }
        ((TextView) findViewById(R.id.txt_description)).setText(Captions.get(activity.getString(R.string.caption_token_expired)));
        findViewById(R.id.btn_ok).setOnClickListener(v -> onOkButtonClicked());
    }

    private void onOkButtonClicked() {
        this.dismiss();
        User user = UserDataHolder.getUserData();
        // With no cached user nothing is deleted and no navigation happens; only the dialog
        // closes.
        if (user != null) {
            new UserTable(getContext()).delete(user, (result)->{
               // The delete callback hands back an Object, and only a true result goes on to clear
               // the session; false leaves everything as it was.
               if ((boolean) result){
                   AppManager.INSTANCE.clearSession();
                   UserDataHolder.setUserData(null);
                   Intent intent = new Intent(mActivity, MainActivity.class);
                   mActivity.startActivity(intent);
                   // Closes this activity and those below it in the task that share its affinity,
                   // so back can't return to screens of the expired session.
                   mActivity.finishAffinity();
               }
            });
        }
    }

}
