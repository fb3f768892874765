/*
 * A non-cancelable dialog with a title and a message that closes on OK, on a tap on its parent
 * view, or by itself three seconds after it shows.
 */
package mn.uscc.umoney.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import mn.uscc.umoney.R;

public class CPDialog extends Dialog implements DialogInterface.OnShowListener {

    private final TextView title;
    private final TextView message;

    public CPDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_connection_problem);
        setCancelable(false);
        // Back is disabled by setCancelable(false), but a tap anywhere on the parent layout still
        // dismisses.
        findViewById(R.id.parent).setOnClickListener(view -> dismiss());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.rounded_dialog);
        }

        title = findViewById(R.id.title);
        message = findViewById(R.id.message);

        findViewById(R.id.btn_ok).setOnClickListener(view -> dismiss());
        setOnShowListener(this);
    }

    public void setTitle(String strTitle){
        title.setText(strTitle);
    }

    public void setMessage(String strMessage){
        message.setText(strMessage);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // dismiss automatically three seconds after showing
        if (this.isShowing()) {
            // A Handler built with no Looper binds to the calling thread's Looper, which for
            // onShow is the UI thread.
            new Handler().postDelayed(this::dismiss, 3000);
        }
    }
}
