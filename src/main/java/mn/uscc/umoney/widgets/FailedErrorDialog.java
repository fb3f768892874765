/*
 * Shows a non-cancellable, untitled dialog with a message and an OK button on a rounded
 * background. Pressing OK dismisses it and then notifies an optional close listener, so callers
 * set the message and listener before or after showing it.
 */
package mn.uscc.umoney.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import mn.uscc.umoney.R;

public class FailedErrorDialog extends Dialog {

    private final TextView message;

    /**
     * Optional; while it is null, OK only dismisses.
     */
    private OnCloseListener onCloseListener;

    public FailedErrorDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_failed);
        // The back key and outside taps can't close it, so OK is the only way out and the listener
        // always gets its chance to run.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.rounded_dialog);
        }
        message = this.findViewById(R.id.message);
        Button button = findViewById(R.id.btn_ok);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(view -> {
            // The dialog is dismissed before the callback, so the listener runs with the dialog
            // already closing.
            dismiss();
            if (onCloseListener != null) onCloseListener.onClose();
        });
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void setMessage(String message) {
        this.message.setText(message);
    }

    public interface OnCloseListener {
        void onClose();
    }
}
