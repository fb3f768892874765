/*
 * A confirmation dialog for removing a saved card. It shows the card's name and number, with the
 * number field disabled, and on delete sends the card's id to the card API. Create it with
 * getInstance, then call setCard and optionally setOnSuccessListener before showing. The card
 * travels in the fragment arguments, while the listener is held only in a field. On a successful
 * response the dialog closes and notifies the listener. A failure shows a toast dialog, and
 * authentication or connection problems open the shared dialogs for those cases.
 */
package mn.uscc.umoney.widgets;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import mn.uscc.umoney.R;
import mn.uscc.umoney.databinding.DialogDeleteCardBinding;
import mn.uscc.umoney.interfaces.OnSuccessListener;
import mn.uscc.umoney.model.Card;
import mn.uscc.umoney.model.Credentials;
import mn.uscc.umoney.model.PayloadToast;
import mn.uscc.umoney.service.CCallback;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.CardApi;
import mn.uscc.umoney.util.Captions;

import okhttp3.ResponseBody;

public class DeleteCardDialog extends DialogFragment {

    private Card card;
    private DialogDeleteCardBinding mViewBinding;
    /**
     * Not stored in the arguments, so it is lost if the framework recreates the fragment, and the
     * owner must set it again.
     */
    private OnSuccessListener onSuccessListener;

    public static DeleteCardDialog getInstance() {
        DeleteCardDialog dialog = new DeleteCardDialog();
        // setCard keeps the card here, so a dialog that the framework recreates gets it back.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // setCard must have run before the dialog is created. Otherwise card is null and the field
        // setup below fails.
        card = (Card) requireArguments().getSerializable("card");
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_delete_card, null, false);
        // Hands this fragment to the binding, which gives the layout access to the click methods
        // below.
        mViewBinding.setDialog(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        builder.setView(mViewBinding.getRoot());
        // -- set captions
        mViewBinding.txtTitle.setText(Captions.get(getString(R.string.caption_delete_card_title)));
        mViewBinding.txtDescription.setText(Captions.get(getString(R.string.caption_delete_card_warning)));
        mViewBinding.inputLayoutCardName.setHint(Captions.get(getString(R.string.caption_card_name)));
        mViewBinding.inputCardNumber.setTitle(Captions.get(getString(R.string.caption_card_number)));
        mViewBinding.btnDelete.setText(Captions.get(getString(R.string.caption_delete_card)));
        mViewBinding.btnCancel.setText(Captions.get(getString(R.string.caption_cancel)));
        // -- setText inputs
        mViewBinding.inputFieldCardName.setText(card.getName());
        mViewBinding.inputCardNumber.setText(card.getNumber(), false);
        // Disabled so the number is only shown for confirmation and cannot be edited.
        mViewBinding.inputCardNumber.setEnabled(false);


        AlertDialog dialog = builder.create();
        // Fragment-level non-cancelable blocks back-press, and the call below blocks outside taps,
        // so only the dialog's own actions close it.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    public void setCard(Card card) {
        // Requires the arguments bundle created in getInstance. requireArguments throws if the
        // dialog was built another way.
        requireArguments().putSerializable("card", card);
    }

    public void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Only the card id is sent. The dialog stays open until a response arrives, so a failure
     * leaves it up for another try.
     */
    public void onDeleteClicked(View view) {
        Credentials credentials = new Credentials();
        credentials.setId(card.getId());
        // -- Create api instance
        WebService.getInstance().create(CardApi.class)
                .deleteCard(credentials)
                .enqueue(new CCallback<ResponseBody>() {
                    @Override
                    protected void onSuccessWithToast(PayloadToast payloadToast) {
                        // The dialog is dismissed before the listener runs, so the listener sees
                        // it already closing.
                        DeleteCardDialog.this.dismiss();
                        if (null != onSuccessListener) {
                            onSuccessListener.onSuccess();
                        }
                    }

                    @Override
                    protected void onFailedWithToast(PayloadToast payloadToast) {
                        // The fragment may have been detached while the request was pending. In
                        // that case getActivity is null and no toast is shown.
                        FragmentActivity activity = DeleteCardDialog.this.getActivity();
                        if (null != activity) {
                            FailedToastDialog dialog = new FailedToastDialog(activity);
                            dialog.setMessage(Captions.get(payloadToast.getToast()));
                            dialog.show();
                        }
                    }

                    @Override
                    protected void onAuthenticationRequired() {
                        LoginRequiredDialog.showDialog(DeleteCardDialog.this.getActivity());
                    }

                    @Override
                    protected void onConnectionError() {
                        ConnectionProblemDialog.showDialog(DeleteCardDialog.this.getActivity());

                    }
                });
    }

}
