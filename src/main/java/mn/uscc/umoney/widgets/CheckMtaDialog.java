/*
 * A non-cancelable rounded dialog that shows a title and a progress bar while a check runs, then
 * reports the outcome. Callers set the title, warning text and icon, then call onFinish. Success
 * closes the dialog. Failure hides the progress bar, reveals the warning icon and text, and closes
 * the dialog three seconds later.
 */
package mn.uscc.umoney.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import mn.uscc.umoney.R;

public class CheckMtaDialog extends Dialog {

    private final TextView title;
    private final View progressBar;
    private final View warningImg;
    private final TextView warningTxt;

    public CheckMtaDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_check_mta);
        // Back-press cancel is off, but the tap listener on the parent view still lets the user
        // dismiss the dialog at any moment.
        setCancelable(false);
        findViewById(R.id.parent).setOnClickListener(view -> dismiss());
        Window window = getWindow();
        if (window != null) window.setBackgroundDrawableResource(R.drawable.rounded_dialog);
        title = findViewById(R.id.title);
        progressBar = findViewById(R.id.progress_bar);
        warningImg = findViewById(R.id.warning_img);
        // INVISIBLE rather than GONE keeps the warning's space reserved, so the layout does not
        // jump when onFinish reveals it.
        warningImg.setVisibility(View.INVISIBLE);
        warningTxt = findViewById(R.id.warning_txt);
        warningTxt.setVisibility(View.INVISIBLE);
    }

    public void setTitle(String message) {
        title.setText(message);
    }

    public void setWarningTxt(String message) {
        warningTxt.setText(message);
    }

    public void setIcon(int resourceId) {
        warningImg.setBackgroundResource(resourceId);
    }

    public void showWarningText(boolean isVisible) {
        warningTxt.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void onFinish(boolean isSuccessful) {
        if (isSuccessful) {
            dismiss();
        } else {
            title.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            warningImg.setVisibility(View.VISIBLE);
            warningTxt.setVisibility(View.VISIBLE);
            if (this.isShowing()) {
                // The no-argument Handler binds to the calling thread's Looper, so onFinish must
                // be called on a thread that has one, normally the main thread.
                new Handler().postDelayed(this::dismiss, 3000);
            }
        }
    }
}
