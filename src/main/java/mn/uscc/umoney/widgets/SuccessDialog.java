package mn.uscc.umoney.widgets;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import java.util.Objects;

import mn.uscc.umoney.R;
import mn.uscc.umoney.databinding.DialogSuccessBinding;

/**
 * Dialog fragment showing a title, message and icon. Set them before showing, because they are
 * copied into the views only when the dialog is created. They are kept in the arguments, so a
 * dialog that the framework recreates shows them again.
 */
public class SuccessDialog extends DialogFragment {

    private DialogSuccessBinding mViewBinding;
    private OnDismissListener onDismissListener = null;
    private final Handler mHandler = new Handler();

    public static SuccessDialog getInstance() {
        SuccessDialog dialog = new SuccessDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_success, null, false);

        // Hands this fragment to the layout binding, which gives the layout access to
        // onDialogClicked.
        mViewBinding.setDialog(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        builder.setView(mViewBinding.getRoot());
        mViewBinding.title.setText(requireArguments().getString("title"));
        mViewBinding.message.setText(requireArguments().getString("message"));
        mViewBinding.icon.setImageResource(requireArguments().getInt("icon", R.drawable.ic_success));
        Dialog dialog = builder.create();
        // Back and outside taps do nothing, so the dialog closes only through the timer below or
        // onDialogClicked. The fragment's own flag is the one DialogFragment applies to the dialog.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Closes itself three seconds after being shown, also when the screen is in the background
        // by then; onDestroy drops a pending close.
        dialog.setOnShowListener(dialogInterface -> {
            if (dialog.isShowing())
                mHandler.postDelayed(this::dismissAllowingStateLoss, 3000);
        });
        // A transparent window background lets the layout's own background shape show without the
        // default dialog frame.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    public void setTitle(String title) {
        requireArguments().putString("title", title);
    }

    public void setMessage(String message) {
        requireArguments().putString("message", message);
    }

    public void setIcon(int resId) {
        requireArguments().putInt("icon", resId);
    }

    public void onDialogClicked(View view) {
        dismiss();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs on every dismissal, whether from the timer or a click.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (this.onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
