/*
 * Shows the user's registered cards in a list, registers a new card from the name and number
 * inputs, and opens dialogs that restyle or delete an existing card. onViewCreated sets up the
 * binding, captions and adapter, then calls loadRegisteredCards, which fetches the card array
 * through CardApi and passes it to CardListAdapter. Each completed register, style edit or delete
 * shows a SuccessDialog and calls loadRegisteredCards again, so the list is refreshed from the
 * server rather than edited locally. The adapter reports item taps and edit and delete clicks back
 * through CardListItemListener.
 */
package mn.uscc.umoney.view.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;

import mn.uscc.umoney.R;
import mn.uscc.umoney.adapters.CardListAdapter;
import mn.uscc.umoney.databinding.FragmentMyCardsBinding;
import mn.uscc.umoney.model.BaseResponse;
import mn.uscc.umoney.model.Card;
import mn.uscc.umoney.model.Credentials;
import mn.uscc.umoney.model.PayloadToast;
import mn.uscc.umoney.model.ValidationErrors;
import mn.uscc.umoney.service.CCallback;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.CardApi;
import mn.uscc.umoney.util.ApiUtils;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.widgets.CardTypeDialog;
import mn.uscc.umoney.widgets.ConnectionProblemDialog;
import mn.uscc.umoney.widgets.DeleteCardDialog;
import mn.uscc.umoney.widgets.FailedToastDialog;
import mn.uscc.umoney.widgets.LoginRequiredDialog;
import mn.uscc.umoney.widgets.RVEmptyObserver;
import mn.uscc.umoney.widgets.SuccessDialog;

import okhttp3.ResponseBody;

/**
 * Lists the user's registered cards and handles adding, editing the style of, and
 * deleting cards; each change shows a dialog and reloads the list from the server.
 */
@SuppressWarnings("Convert2MethodRef")
public class CardManagementFragment extends Fragment implements CardListAdapter.CardListItemListener {

    /**
     * Created in onViewCreated; it holds the cards from the latest load and calls this fragment's
     * listener methods on clicks.
     */
    private CardListAdapter mCardListAdapter;
    /**
     * Array parsed by the latest successful load in loadRegisteredCards; each later success
     * replaces it.
     */
    private Card[] mCards;
    /**
     * Set only when the host activity is a MainActivity; showMainView, hideSoftKeyboard,
     * OnItemClicked and the failure dialogs use it without a null check.
     */
    private MainActivity mMainActivity;
    /**
     * Assigned in onCreateView and read by every later method, so none of them may run before the
     * view is created.
     */
    private FragmentMyCardsBinding mViewBinding;
    private Context mContext;

    public CardManagementFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments because the fragment loads its data itself once its view exists.
     */
    public static CardManagementFragment newInstance() {
        return new CardManagementFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_cards, container, false);
        // Exposes this fragment to the layout's binding expressions, so the layout can call its
        // public methods.
        mViewBinding.setFragment(this);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the toolbar's own title; the visible title is the separate toolbarTitle view set
        // below.
        mViewBinding.toolbar.setTitle("");
        FragmentActivity activity = getActivity();
        if(activity instanceof MainActivity) {
            mMainActivity = (MainActivity) activity;
            mMainActivity.setSupportActionBar(mViewBinding.toolbar);
        }
        mViewBinding.toolbarTitle.setText(Captions.get(getString(R.string.caption_ebarimt)));
        // The toolbar's navigation icon hides the keyboard and then hands off to the activity's
        // back handling.
        mViewBinding.toolbar.setNavigationOnClickListener(v -> showMainView());
        mContext = getContext();
        mViewBinding.inputLayoutCardName.setHint(Captions.get(getString(R.string.caption_card_name)));
        mViewBinding.inputCardNumber.setTitle(Captions.get(getString(R.string.caption_card_number)));
        mViewBinding.txtCardList.setText(Captions.get(getString(R.string.caption_my_cards)));
        mViewBinding.btnAddCard.setText(Captions.get(getString(R.string.caption_register_card)));

        // Passing this fragment as the listener routes item, edit and delete clicks back to the
        // methods below.
        mCardListAdapter = new CardListAdapter(this, getContext());
        mViewBinding.cardList.setHasFixedSize(true);
        mViewBinding.cardList.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.cardList.setAdapter(mCardListAdapter);

        /**
         * Set empty view caption
         * then register observer
         */
        mViewBinding.transactionListEmpty.setText(Captions.get(getString(R.string.caption_no_registered_card)));

        // Registered before the first load so the observer sees the setItems call and can switch
        // between the list and the empty-state text.
        mCardListAdapter.registerAdapterDataObserver(
                new RVEmptyObserver(mViewBinding.cardList, mViewBinding.transactionListEmpty)
        );

        // Runs on every view creation, so returning to this screen fetches a fresh list.
        loadRegisteredCards();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes focus from the card number input whenever the fragment resumes.
        mViewBinding.inputCardNumber.clearFocus();
    }

    private void showMainView() {
        hideSoftKeyboard();
        // The back press goes through the activity, so its back-stack handling decides which
        // screen appears next.
        mMainActivity.onBackPressed();
    }

    private void hideSoftKeyboard() {

        InputMethodManager inputMethodManager
                = (InputMethodManager) mMainActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE);

        View currentFocusedView = mMainActivity.getCurrentFocus();
        // getCurrentFocus returns null when no view in the window has focus; then there is no
        // window token and nothing is hidden.
        if(currentFocusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
    }

    /**
     * The request runs asynchronously; onStart shows the shared progress bar and onFinish hides it
     * again.
     */
    private void loadRegisteredCards(){
        WebService.getInstance()
                .create(CardApi.class)
                .cardList()
                .enqueue(new CCallback<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        mViewBinding.included.progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // The response payload is parsed as a JSON array of Card, and the
                        // adapter's items are replaced with a fixed-size list view over that
                        // array.
                        mCards = ApiUtils.convertJsonToPojo(response, Card[].class);
                        mCardListAdapter.setItems(Arrays.asList(mCards));
                    }

                    @Override
                    protected void onSuccessWithToast(PayloadToast toast) {

                        // getFragmentManager returns null once the fragment is detached; in that
                        // case the success dialog is skipped.
                        FragmentManager fm = getFragmentManager();
                        if(fm == null) return;

                        SuccessDialog successDialog = SuccessDialog.getInstance();
                        successDialog.setTitle(Captions.get(getString(R.string.caption_success)));
                        successDialog.setMessage(Captions.get(toast.getToast()));
                        successDialog.show(fm, SuccessDialog.class.getSimpleName());
                    }

                    @Override
                    protected void onFailedWithToast(PayloadToast toast){
                        FailedToastDialog failedToastDialog = new FailedToastDialog(mMainActivity);
                        failedToastDialog.setMessage(Captions.get(toast.getToast()));
                        failedToastDialog.show();
                    }

                    @Override
                    protected void onFinish() {
                        mViewBinding.included.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onAuthenticationRequired() {
                        // Both this dialog and the connection dialog take getActivity(), which is
                        // null if the fragment is no longer attached.
                        LoginRequiredDialog.showDialog(getActivity());
                    }

                    @Override
                    protected void onConnectionError() {
                        ConnectionProblemDialog.showDialog(getActivity());
                    }
                });
    }

    @Override
    public void OnItemClicked(Card card) {
        hideSoftKeyboard();
        Bundle args = new Bundle();
        args.putString("cardNumber", card.getNumber());
        mMainActivity.showFragment("RCF", args);
    }

    public void onCardAddButtonClicked(View view){
        // Clears earlier messages first so that only the errors returned for this attempt are
        // shown.
        clearErrorFields();
        String cardName = String.valueOf(mViewBinding.inputFieldCardName.getText());
        String cardNumber = String.valueOf(mViewBinding.inputCardNumber.getText());

        Credentials credentials = new Credentials();
        credentials.setName(cardName);
        credentials.setNumber(cardNumber);
        // Every new card is registered with style 0; the user then picks a style in the
        // CardTypeDialog opened on success.
        credentials.setStyle(0);

        WebService.getInstance()
                .create(CardApi.class)
                .registerCard(credentials)
                .enqueue(new CCallback<ResponseBody>() {
                    @Override
                    protected void onSuccessWithCard(Card card) {

                        FragmentManager fm = getFragmentManager();
                        if(fm == null) return;

                        CardTypeDialog cardEditDialog = CardTypeDialog.getInstance();

                        cardEditDialog.setTitle(Captions.get(getString(R.string.caption_select_card_style)));
                        cardEditDialog.setCard(card);
                        cardEditDialog.setType(CardTypeDialog.Type.CHOOSE);
                        cardEditDialog.show(fm, CardTypeDialog.class.getSimpleName());

                        // Called when the style dialog reports a save; it shows a success message
                        // and reloads the list so the new style appears.
                        cardEditDialog.setOnCardRegisterListener(() -> {
                            SuccessDialog successDialog = SuccessDialog.getInstance();
                            successDialog.setTitle(Captions.get(getString(R.string.caption_success)));
                            successDialog.setMessage(Captions.get(getString(R.string.caption_successfully_saved)));
                            successDialog.setIcon(R.drawable.ic_success_yellow);
                            successDialog.show(fm, SuccessDialog.class.getSimpleName());
                            loadRegisteredCards();
                        });



                        // Inputs are cleared and the list reloaded right away, so the new card
                        // appears even if the user never saves a style.
                        mViewBinding.inputCardNumber.clear();
                        mViewBinding.inputCardNumber.clearFocus();
                        mViewBinding.inputFieldCardName.setText("");
                        mViewBinding.inputFieldCardName.clearFocus();

                        loadRegisteredCards();
                    }

                    @Override
                    protected void onValidationErrors(ValidationErrors errors) {
                        // Each error names a field: "name" goes to the name input layout and
                        // "number" to the card number input; errors for any other name are
                        // ignored.
                        for(mn.uscc.umoney.model.Error error: errors.getErrors()){
                            String field = error.getName();
                            String message = error.getMessage();
                            if("name".equals(field)) {
                                // Error display is enabled explicitly here because
                                // clearErrorFields disables it before each attempt.
                                mViewBinding.inputLayoutCardName.setErrorEnabled(true);
                                mViewBinding.inputLayoutCardName.setError(Captions.get(message));
                            }
                            if("number".equals(field))
                                mViewBinding.inputCardNumber.setError(Captions.get(message));
                        }
                    }

                    @Override
                    protected void onFailedWithToast(PayloadToast toast){
                        FailedToastDialog failedToastDialog = new FailedToastDialog(mMainActivity);
                        failedToastDialog.setMessage(Captions.get(toast.getToast()));
                        failedToastDialog.show();
                    }

                    @Override
                    protected void onAuthenticationRequired() {
                        LoginRequiredDialog.showDialog(getActivity());
                    }

                    @Override
                    protected void onConnectionError() {
                        ConnectionProblemDialog.showDialog(getActivity());
                    }
                });
    }

    @Override
    public void OnCardEditButtonClicked(Card card) {
        // Without a fragment manager the dialog cannot be shown, so a click made after detaching
        // is ignored.
        FragmentManager fm = getFragmentManager();
        if(fm == null) return;

        CardTypeDialog cardEditDialog = CardTypeDialog.getInstance();
        cardEditDialog.setTitle(Captions.get(getString(R.string.caption_edit_card_title)));
        cardEditDialog.setCard(card);
        // EDIT mode uses the same CardTypeDialog as registration, but for an existing card and
        // with the edit title.
        cardEditDialog.setType(CardTypeDialog.Type.EDIT);
        cardEditDialog.show(fm, CardTypeDialog.class.getSimpleName());
        cardEditDialog.setOnCardRegisterListener(() -> {
            SuccessDialog successDialog = SuccessDialog.getInstance();
            successDialog.setTitle(
                    Captions.get(getString(R.string.caption_success))
            );
            successDialog.setMessage(
                    Captions.get(getString(R.string.caption_successfully_saved))
            );
            successDialog.setIcon(
                    R.drawable.ic_success_yellow
            );
            successDialog.show(fm, SuccessDialog.class.getSimpleName());
            // Reloads the list after a saved style change so the card's new look comes from the
            // server's data.
            loadRegisteredCards();
        });

    }

    @Override
    public void OnCardDeleteButtonClicked(Card card) {
        FragmentManager fm = getFragmentManager();
        if(fm == null) return;

        DeleteCardDialog deleteCardDialog = DeleteCardDialog.getInstance();
        // The dialog gets the card itself; it reports back through the success listener set below.
        deleteCardDialog.setCard(card);
        deleteCardDialog.show(fm, DeleteCardDialog.class.getSimpleName());
        deleteCardDialog.setOnSuccessListener(() -> {
            SuccessDialog successDialog = SuccessDialog.getInstance();
            successDialog.setTitle(Captions.get(getString(R.string.caption_success)));
            successDialog.setMessage(Captions.get(getString(R.string.caption_successfully_deleted)));
            successDialog.show(fm, SuccessDialog.class.getSimpleName());
            // The removed card disappears only through this reload; the adapter's current list is
            // never changed directly.
            loadRegisteredCards();
        });
    }

    private void clearErrorFields() {
        // Disabling the error also removes the space reserved for the message under the name
        // field, not just the text.
        mViewBinding.inputLayoutCardName.setErrorEnabled(false);
        mViewBinding.inputLayoutCardName.setError(null);
        mViewBinding.inputCardNumber.removeError();
    }
}
