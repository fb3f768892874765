package mn.uscc.umoney.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import mn.uscc.umoney.R;

public class FailedToastDialog extends Dialog implements DialogInterface.OnShowListener {

    private final TextView message;
    private final Handler handler = new Handler();

    public FailedToastDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_failed);
        // Back cannot close it; only a tap on R.id.parent or the timer in onShow dismisses it.
        setCancelable(false);
        findViewById(R.id.parent).setOnClickListener(view -> dismiss());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.rounded_dialog);
        }
        message = this.findViewById(R.id.message);
        setOnShowListener(this);
    }

    public void setMessage(String message) {
        this.message.setText(message);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (isShowing()) {
            // Closes itself 3000 ms after appearing. Handler() binds to the calling thread's
            // looper, and the dialog is built on the UI thread. A window that goes first, with its
            // activity, drops the pending close in onDetachedFromWindow.
            handler.postDelayed(this::dismiss, 3000);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }
}
