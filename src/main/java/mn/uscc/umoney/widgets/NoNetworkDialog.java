/*
 * Dialog fragment warning that the network is unavailable. It inflates a data-bound layout, gives
 * the binding this fragment, fills the title, description and buttons from Captions, and hosts the
 * view in an AlertDialog with a transparent window. onCancelClicked and onSaveClicked take a View,
 * as click handlers do: cancel dismisses, while enable opens Wi-Fi settings and leaves the dialog
 * up. An optional listener is told of each dismissal.
 */
package mn.uscc.umoney.widgets;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import java.util.Objects;

import mn.uscc.umoney.R;
import mn.uscc.umoney.databinding.DialogNoNetworkBinding;
import mn.uscc.umoney.util.Captions;

public class NoNetworkDialog extends DialogFragment {

    private DialogNoNetworkBinding viewBinding;
    /**
     * Held only in a field, so it is not restored if the system recreates the fragment.
     */
    private DialogInterface.OnDismissListener onDismissListener;

    public static NoNetworkDialog getInstance(){
        return new NoNetworkDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // There is no parent and attachToRoot is false, because the AlertDialog takes the root
        // view through setView.
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_no_network, null, false);
        viewBinding.setDialog(this);
        viewBinding.title.setText(Captions.get(getString(R.string.caption_warning)));
        viewBinding.description.setText(Captions.get(getString(R.string.caption_network_problem)));
        viewBinding.btnCancel.setText(Captions.get(getString(R.string.caption_cancel)));
        viewBinding.btnSave.setText(Captions.get(getString(R.string.caption_enable)));
        // requireNonNull throws if the fragment isn't attached to an activity when the dialog is
        // built.
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        builder.setView(viewBinding.getRoot());
        AlertDialog dialog = builder.create();
        if(dialog.getWindow() != null) {
            // A transparent window lets the layout's own background show instead of the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener){
        onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The caller's listener runs before the fragment's own dismissal handling in super.
        if(onDismissListener != null){
            onDismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    public void onCancelClicked(View v){
        dismiss();
    }

    public void onSaveClicked(View v){
        // The dialog stays open, so the user comes back to it after leaving settings.
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
