/*
 * Dialog fragment that shows a card's name, number and style list and saves the name and chosen
 * style. Callers get it from getInstance, call setCard, setType and setTitle (which write into the
 * arguments), then show it. onCreateDialog reads those arguments, fills the layout, sets it up for
 * CHOOSE or EDIT, and selects the card's style in the list. Save calls editCard. Success dismisses
 * the dialog and notifies the listener, name errors appear on the name field, and other failures
 * show dialogs while the fragment is still attached.
 */
package mn.uscc.umoney.widgets;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

import mn.uscc.umoney.R;
import mn.uscc.umoney.adapters.CardTypeListAdapter;
import mn.uscc.umoney.constants.CardStyleSet;
import mn.uscc.umoney.databinding.DialogCardTypeBinding;
import mn.uscc.umoney.interfaces.OnSuccessListener;
import mn.uscc.umoney.model.Card;
import mn.uscc.umoney.model.Credentials;
import mn.uscc.umoney.model.PayloadToast;
import mn.uscc.umoney.model.ValidationErrors;
import mn.uscc.umoney.service.CCallback;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.CardApi;
import mn.uscc.umoney.util.Captions;

import okhttp3.ResponseBody;

public class CardTypeDialog extends DialogFragment {

    /**
     * Read from the arguments in onCreateDialog. It supplies the id, name, number and style.
     */
    private Card mCard;
    /**
     * Not kept in the arguments, so a dialog the framework recreates has no listener; the null
     * check in onSuccessWithToast covers that.
     */
    private OnSuccessListener onSuccessListener;

    /**
     * setCard and setType must be called before showing. They keep their values in the arguments,
     * so a dialog that the framework recreates gets them back; onCreateDialog reads mCard from
     * there and switches on mType, and a switch on null throws.
     */
    private Type mType;
    private String mTitleText;
    private CardTypeListAdapter mCardTypeListAdapter;
    private DialogCardTypeBinding mViewBinding;

    public CardTypeDialog() {
    }

    /**
     * The empty Bundle lets the setters call requireArguments; with the bare constructor alone
     * there are no arguments and requireArguments throws IllegalStateException.
     */
    public static CardTypeDialog getInstance() {
        CardTypeDialog dialog = new CardTypeDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mCard = (Card) requireArguments().getSerializable("card");
        mType = (Type) requireArguments().getSerializable("type");
        mTitleText = requireArguments().getString("title");
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_card_type, null, false);
        mViewBinding.setDialog(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        builder.setView(mViewBinding.getRoot());

        mViewBinding.txtTitle.setText(mTitleText);
        mViewBinding.inputLayoutCardName.setHint(Captions.get(getString(R.string.caption_card_name)));
        mViewBinding.inputCardNumber.setTitle(Captions.get(getString(R.string.caption_card_number)));

        mViewBinding.btnSave.setText(Captions.get(getString(R.string.caption_save_button)));
        mViewBinding.btnCancel.setText(Captions.get(getString(R.string.caption_cancel)));

        mViewBinding.inputFieldCardName.setText(mCard.getName());

        // CHOOSE shows the number in the visitor layout, hides the edit fields and Cancel, and
        // stretches Save full width with 16dp margins. EDIT shows the number in four groups and
        // disables the number field.
        switch (mType) {
            case CHOOSE:
                mViewBinding.inputCardNumber.setText(mCard.getNumber(), true);
                mViewBinding.layoutCardEditFields.setVisibility(View.GONE);
                mViewBinding.btnCancel.setVisibility(View.GONE);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.button_height));
                int margin = (int) getResources().getDimension(R.dimen.size_16dp);
                params.setMargins(margin, margin, margin, margin);
                mViewBinding.btnSave.setLayoutParams(params);
                // The height is changed on the existing LayoutParams object; it applies when the
                // dialog is first laid out.
                mViewBinding.layoutCardList.getLayoutParams().height = (int) getResources().getDimension(R.dimen.card_list_height);
                break;
            case EDIT:
                mViewBinding.inputCardNumber.setText(mCard.getNumber(), false);
                mViewBinding.inputCardNumber.setEnabled(false);
                break;
            default:
                break;
        }

        mViewBinding.layoutCardList.setHasFixedSize(true);
        mViewBinding.layoutCardList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCardTypeListAdapter = new CardTypeListAdapter(getContext());
        mViewBinding.layoutCardList.setAdapter(mCardTypeListAdapter);
        mCardTypeListAdapter.setItems(CardStyleSet.getAll());
        // The card's style value is used directly as a list index. editCard sends the selected
        // index back as the style, so style numbers and CardStyleSet.getAll() positions must
        // match.
        mCardTypeListAdapter.setSelectedPosition((int) mCard.getStyle());

        AlertDialog dialog = builder.create();
        // Outside taps and Back do nothing. The dialog closes only through Cancel or a successful
        // save. The fragment's own flag is the one DialogFragment applies to the dialog.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        if (dialog.getWindow() != null) {
            // A transparent window background means only the inflated layout's own background is
            // drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    public void setTitle(String title) {
        requireArguments().putString("title", title);
    }

    /**
     * Only the id, the typed name and the selected style are sent; the card number is not.
     * String.valueOf turns a null text into "null".
     */
    private void editCard() {
        String cardName = String.valueOf(mViewBinding.inputFieldCardName.getText());

        Credentials credentials = new Credentials();
        credentials.setId(mCard.getId());
        credentials.setName(cardName);
        credentials.setStyle(mCardTypeListAdapter.getSelectedPosition());

        WebService
                .getInstance()
                .create(CardApi.class)
                .editCard(credentials)
                .enqueue(new CCallback<ResponseBody>() {
                    @Override
                    protected void onSuccessWithToast(PayloadToast payload) {
                        // The dialog is dismissed before the listener runs.
                        dismiss();
                        if (onSuccessListener != null) {
                            onSuccessListener.onSuccess();
                        }
                    }

                    @Override
                    protected void onValidationErrors(ValidationErrors validationErrors) {
                        // Only errors whose name is "name" are shown, on the name field; errors
                        // with any other name are dropped.
                        for (mn.uscc.umoney.model.Error error : validationErrors.getErrors()) {
                            String key = error.getName();
                            String message = error.getMessage();
                            if ("name".equals(key)) {
                                mViewBinding.inputLayoutCardName.setError(Captions.get(message));
                            }
                        }
                    }

                    @Override
                    protected void onFailedWithToast(PayloadToast payloadToast) {
                        // The response can arrive after the fragment has detached; getActivity is
                        // then null and no dialog is shown.
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            FailedToastDialog dialog = new FailedToastDialog(activity);
                            dialog.setMessage(Captions.get(payloadToast.getToast()));
                            dialog.show();
                        }
                    }

                    @Override
                    protected void onAuthenticationRequired() {
                        // As above, a detached fragment shows no dialog.
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            LoginRequiredDialog.showDialog(activity);
                        }
                    }

                    @Override
                    protected void onConnectionError() {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            ConnectionProblemDialog.showDialog(activity);
                        }
                    }
                });
    }


    public void setOnCardRegisterListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    public void setCard(Card mCard) {
        requireArguments().putSerializable("card", mCard);
    }

    public void setType(Type mType) {
        requireArguments().putSerializable("type", mType);
    }

    /**
     * Enum constants are Serializable, which lets setType store them in the arguments Bundle.
     */
    public enum Type {CHOOSE, EDIT};

    /**
     * Closes without saving; it is the only way out besides a successful save.
     */
    public void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * The dialog stays open until the server accepts the edit.
     */
    public void onSaveClicked(View view) {
        editCard();
    }
}
