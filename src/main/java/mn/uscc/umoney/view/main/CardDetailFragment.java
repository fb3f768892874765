/*
 * Shows the user's cards in a swipeable pager, and below it the transaction list and e-barimt
 * count of the selected card. getCardDetails fetches the card list and substitutes localized
 * sample cards when it is empty. It then picks the card to show and calls getCardDetail, which
 * loads that card's transactions. Swiping the pager calls getCardDetail again. mCards,
 * currentCardIndex and cardNumber are shared by these calls, onResume and the pager listener.
 * isExecuting and pendingCardId let a newer selection cancel a running detail request.
 * onSendBtnClicked, invoked by the transaction adapter, submits one transaction and then refreshes
 * the count and list.
 */
package mn.uscc.umoney.view.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.adapters.CardViewPagerAdapter;
import mn.uscc.umoney.adapters.TransactionListAdapter;
import mn.uscc.umoney.databinding.FragmentCardDetailBinding;
import mn.uscc.umoney.model.BaseResponse;
import mn.uscc.umoney.model.Card;
import mn.uscc.umoney.model.CardDetail;
import mn.uscc.umoney.model.Credentials;
import mn.uscc.umoney.model.PayloadToast;
import mn.uscc.umoney.model.Transaction;
import mn.uscc.umoney.model.ValidationErrors;
import mn.uscc.umoney.service.AppManager;
import mn.uscc.umoney.service.CCallback;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.CardApi;
import mn.uscc.umoney.util.ApiUtils;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.util.CardSizeCalculator;
import mn.uscc.umoney.util.NetworkUtils;
import mn.uscc.umoney.widgets.CPDialog;
import mn.uscc.umoney.widgets.CheckMtaDialog;
import mn.uscc.umoney.widgets.ConnectionProblemDialog;
import mn.uscc.umoney.widgets.FailedToastDialog;
import mn.uscc.umoney.widgets.LoginRequiredDialog;
import mn.uscc.umoney.widgets.RVEmptyObserver;
import mn.uscc.umoney.widgets.SuccessDialog;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CardDetailFragment extends Fragment
        implements TransactionListAdapter.ItemActionListener {

    private MainActivity mMainActivity;
    private FragmentCardDetailBinding mViewBinding;

    private TransactionListAdapter mTransactionListAdapter;
    private CardViewPagerAdapter mCardViewPagerAdapter;
    private ViewPager mViewPager;
    /**
     * Cards from the last list response, or the sample cards when the user has none; null until
     * the first list response arrives, which onResume checks before using it.
     */
    private Card[] mCards;
    /**
     * Position of the shown card within mCards; kept across list reloads and clamped to the new
     * length in getCardDetails.
     */
    private int currentCardIndex = 0;
    /**
     * Number of the card to select, taken from the "cardNumber" argument in onResume or from the
     * swiped card; getCardDetails prefers the card with this number.
     */
    private String cardNumber;

    /**
     * The most recent detail request, kept so that a newer selection can cancel it.
     */
    private Call<ResponseBody> cardDetailCall = null;
    /**
     * Card id to load once the running request is cancelled; it is read only in onCancelled, and
     * each newer selection overwrites it.
     */
    private long pendingCardId;
    /**
     * True from the detail request's onStart until it finishes or is cancelled; while true,
     * getCardDetail cancels instead of starting a second request.
     */
    private boolean isExecuting = false;

    public CardDetailFragment() {
    }

    public static CardDetailFragment newInstance() {
        return new CardDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mViewBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_card_detail, container, false);
        mViewBinding.setFragment(this);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hidden until the card list has loaded; getCardDetails makes it visible.
        mViewBinding.layoutMtaAccountFound.setVisibility(View.GONE);

        mViewBinding.toolbarTitle.setText(
                Captions.get(getString(
                R.string.caption_card_reference)));

        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            mViewBinding.toolbar.setTitle("");
            mMainActivity = (MainActivity) activity;
            mMainActivity.setSupportActionBar(mViewBinding.toolbar);
        }
        mViewBinding.toolbar.setNavigationOnClickListener(v ->
                mMainActivity.onBackPressed());

        mViewBinding.txtTransactionsTitle.setText(
                Captions.get(getString(
                R.string.caption_card_detail)));
        // Shows a count of 0 until a card's details arrive.
        mViewBinding.txtEbarimtNumber.setText(
                Captions.get(getString(
                        R.string.caption_ebarimt_count))
                + ": 0");
        mViewBinding.transactionListEmpty.setText(
                Captions.get(getString(
                        R.string.caption_no_transaction_data)));
        mTransactionListAdapter = new TransactionListAdapter(this, getContext());
        mTransactionListAdapter.registerAdapterDataObserver(new RVEmptyObserver(
                mViewBinding.transactionList, mViewBinding.transactionListEmpty));
        mViewBinding.transactionList.setHasFixedSize(true);
        LinearLayoutManager llm =
                new LinearLayoutManager(getContext());
        mViewBinding.transactionList.setLayoutManager(llm);
        mViewBinding.transactionList.setAdapter(mTransactionListAdapter);

        mCardViewPagerAdapter = new CardViewPagerAdapter(getContext());

        mViewPager = mViewBinding.pagerContainer.getViewPager();
        ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
        // The pager is sized to a single card using the sizes from CardSizeCalculator.
        lp.width = CardSizeCalculator.getCardWidth();
        lp.height = CardSizeCalculator.getCardHeight();
        mViewPager.setAdapter(mCardViewPagerAdapter);
        mViewPager.setClipChildren(false);
        // Keeps two pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override public void onPageScrollStateChanged(int state) { }
            @Override
            public void onPageSelected(int position) {
                // Each page change records the new index and number and loads that card's
                // transactions; it indexes mCards directly, so the cards must already be loaded.
                currentCardIndex = position;
                Card card = mCards[position];
                cardNumber = card.getNumber();
                getCardDetail(card.getId());
            }
        });
        mViewBinding.dotsIndicator.setViewPager(mViewPager);

        // The card list is requested only when a network is available; otherwise the connection
        // dialog is shown and nothing loads.
        if (NetworkUtils.isNetAvailable(getContext())) {
            getCardDetails();
        } else {
            ConnectionProblemDialog.showDialog(getActivity());
        }
    }

    /**
     * Loads one card's transactions into the list, with at most one detail request in flight.
     * Example: quick swipes from card A to B to C start A. B cancels A and stores B. C arrives
     * while the flag is still set, so it cancels again and overwrites pendingCardId. C is then the
     * card loaded when A's cancellation is reported.
     */
    private void getCardDetail(final long cardId) {
        if (isExecuting) {
            cardDetailCall.cancel();
            // the pending card is loaded once the running request reports cancellation
            pendingCardId = cardId;
            return;
        }
        Credentials body = new Credentials();
        body.setId(cardId);
        cardDetailCall = WebService.getInstance()
                .create(CardApi.class)
                .cardDetail(body);
        cardDetailCall.enqueue(new CCallback<ResponseBody>() {
            @Override
            protected void onStart() {
                isExecuting = true;
                // While the request runs, the loading bar covers the area and both the list and
                // the empty text are hidden.
                mViewBinding.transactionLoadingBar
                        .setVisibility(View.VISIBLE);
                mViewBinding.transactionListEmpty
                        .setVisibility(View.INVISIBLE);
                mViewBinding.transactionList.setVisibility(View.INVISIBLE);
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                mViewBinding.transactionLoadingBar
                        .setVisibility(View.INVISIBLE);
                mViewBinding.transactionList.setVisibility(View.VISIBLE);
                JsonElement json = response.getPayload();
                JsonArray transactionArray;
                // The payload is either an object holding a "transactions" array or a bare array.
                // Gson's getAsJsonObject throws IllegalStateException on an array, which selects
                // the second form. Example: payload [t1, t2] fails the object read, so
                // transactionArray becomes that two-element array.
                try {
                    transactionArray = json.getAsJsonObject()
                            .getAsJsonArray("transactions");
                } catch (IllegalStateException e) {
                    transactionArray = json.getAsJsonArray();
                }
                // An empty array clears the list and resets the count to 0 without reading any
                // card.
                if (transactionArray.size() == 0)
                {
                    mTransactionListAdapter.setItems(
                            new ArrayList<Transaction>());
                    mViewBinding.txtEbarimtNumber.setText(
                            Captions.get(getString(
                                    R.string.caption_ebarimt_count))
                                    + ": " + "0");
                } else {
                    // A bare array holds only the transactions; the count is then the listed card's.
                    Card card = json.isJsonArray() ? mCards[currentCardIndex]
                            : ApiUtils.convertJsonToPojo(response, CardDetail.class).getCard();

                    mViewBinding.txtEbarimtNumber.setText(
                            Captions.get(getString(
                                    R.string.caption_ebarimt_count))
                            + ": " + card.getEbarimtCount());

                    // Each array element becomes a Transaction, and the adapter's items are
                    // replaced as a whole.
                    List<Transaction> transactions = ApiUtils.convertJsonToList(transactionArray, Transaction.class);
                    mTransactionListAdapter.setItems(transactions);
                }
            }

            @Override
            protected void onValidationErrors(ValidationErrors errors) {
                mViewBinding.transactionLoadingBar
                        .setVisibility(View.INVISIBLE);
                mViewBinding.transactionList.setVisibility(View.VISIBLE);
                // Only errors named "fatal" are shown, and the others are ignored. A missing card
                // opens a warning whose dismissal reloads the whole card list. Any other fatal
                // message is shown as a failure toast.
                for (mn.uscc.umoney.model.Error e : errors.getErrors()) {
                    String key = e.getName();
                    String message = e.getMessage();
                    if ("fatal".equals(key)) {
                        if ("validation.card.not_exist".equals(message)) {
                            CPDialog cpDialog =  new CPDialog(mMainActivity);
                            cpDialog.setTitle(
                                    Captions.get(getString(R.string.caption_warning)));
                            cpDialog.setMessage(
                                    Captions.get(getString(R.string.validation_card_not_exist)));
                            cpDialog.setOnDismissListener(dialog -> getCardDetails());
                            cpDialog.show();
                        } else {
                            FailedToastDialog ft = new FailedToastDialog(mMainActivity);
                            ft.setMessage(Captions.get(message));
                            ft.show();
                        }
                    }
                }
            }

            @Override
            protected void onAuthenticationRequired() {
                // Shows only the login-required dialog and leaves the loading bar as it is.
                LoginRequiredDialog.showDialog(getActivity());
            }

            @Override
            protected void onConnectionError() {
                // Restores the list before reporting the connection problem, so the previous items
                // stay visible.
                mViewBinding.transactionLoadingBar
                        .setVisibility(View.INVISIBLE);
                mViewBinding.transactionList.setVisibility(View.VISIBLE);
                ConnectionProblemDialog.showDialog(getActivity());
            }

            @Override
            protected void onCancelled() {
                // Clears the flag first, so the repeated getCardDetail call starts a new request
                // instead of cancelling again.
                isExecuting = false;
                getCardDetail(pendingCardId);
            }

            @Override
            protected void onFinish() {
                // Clears the flag once the request ends, so the next selection starts its request
                // directly.
                isExecuting = false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();
        if (args != null) {
            cardNumber = args.getString("cardNumber");
            if (mCards != null && mCards.length > 0) {
                for (int i = 0; i < mCards.length; i++) {
                    if (mCards[i].getNumber().equals(cardNumber)) {
                        mViewPager.setCurrentItem(i);
                        mViewBinding.dotsIndicator.refreshDots(i);
                    }
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not run onResume, so the argument-based selection is
        // applied here when the fragment becomes visible again.
        if (!hidden) {
            onResume();
        }
    }

    /**
     * Fetches the user's card list, fills the pager and selects a card. For real cards it also
     * refreshes the page dots and loads that card's transactions through getCardDetail.
     */
    private void getCardDetails() {
        WebService.getInstance()
                .create(CardApi.class)
                .cardList()
                .enqueue(new CCallback<ResponseBody>() {
            @Override
            protected void onStart() {
                mViewBinding.included.progressBar
                        .setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                // The list payload is read directly as an array of cards.
                mCards = ApiUtils.convertJsonToPojo(
                        response,
                        Card[].class
                );
                boolean hasCards = true;
                if (mCards.length == 0) {
                    //Loading sample data if user has no card
                    String sampleData = "";
                    // Picks the Mongolian sample when the app language is "lang-mon", and the
                    // English one otherwise.
                    if (AppManager.INSTANCE.getLanguage()
                            .equals("lang-mon")) {
                        sampleData = getString(R.string.empty_card_json_mn);
                    } else {
                        sampleData = getString(R.string.empty_card_json_en);
                    }
                    JsonParser parser = new JsonParser();
                    // The sample JSON replaces the payload, so the same conversion reads it into
                    // Card objects.
                    response.setPayload(parser.parse(sampleData));
                    mCards = ApiUtils.convertJsonToPojo(
                            response,
                            Card[].class);
                    // Marks sample data, so no detail request is sent and the page dots are hidden
                    // instead of refreshed.
                    hasCards = false;
                }
                mViewBinding.layoutMtaAccountFound.setVisibility(View.VISIBLE);
                mCardViewPagerAdapter.setCards(Arrays.asList(mCards));
                // Keeps the previous currentCardIndex, within the new list, unless a card matches
                // cardNumber.
                if (mCards != null && mCards.length > 0) {
                    // Example: with currentCardIndex 3 and a reloaded list of two cards, min(3, 1)
                    // gives 1; a card matching cardNumber at index 0 then replaces that with 0.
                    currentCardIndex = Math.min(currentCardIndex, mCards.length - 1);
                    for (int i = 0; i < mCards.length; i++) {
                        if (mCards[i].getNumber().equals(cardNumber)) {
                            currentCardIndex = i;
                            break;
                        }
                    }
                }
                // Moves the pager to the chosen card before its details are requested.
                mViewPager.setCurrentItem(currentCardIndex);
                if (hasCards) {
                    mViewBinding.dotsIndicator.refreshDots(currentCardIndex);
                    getCardDetail(mCards[currentCardIndex].getId());
                } else {
                    mViewBinding.dotsIndicator.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            protected void onSuccessWithToast(PayloadToast payload) {
                // Returns early when detached, since the success dialog needs a FragmentManager to
                // be shown.
                FragmentManager fm = getFragmentManager();
                if (fm == null) {
                    return;
                }
                SuccessDialog success =
                        SuccessDialog.getInstance();
                success.setTitle(Captions.get(
                        getString(R.string.caption_success)));
                success.setMessage(
                        Captions.get(payload.getToast()));
                success.show(fm, SuccessDialog.class.getSimpleName());
            }

            @Override
            protected void onFailedWithToast(PayloadToast payload) {
                FailedToastDialog ft = new FailedToastDialog(mMainActivity);
                ft.setMessage(
                        Captions.get(payload.getToast()));
                ft.show();
            }

            @Override
            protected void onFinish() {
                // The progress bar is hidden once the list request ends.
                mViewBinding.included.progressBar.setVisibility(View.GONE);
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
    public void onSendBtnClicked(Transaction transaction, int position) {
        if (!NetworkUtils.isNetAvailable(getContext())) {
            ConnectionProblemDialog.showDialog(mMainActivity);
            return;
        }
        final CheckMtaDialog checkMtaDialog = new CheckMtaDialog(getActivity());
        checkMtaDialog.setTitle(Captions.get(getString(
                R.string.caption_sending)));
        checkMtaDialog.setWarningTxt(Captions.get(getString(
                R.string.caption_wait_moment)));
        checkMtaDialog.setIcon(R.drawable.ic_success);
        checkMtaDialog.showWarningText(true);
        Credentials body = new Credentials();
        // The request identifies the transaction only by its tranUnqNo.
        body.setTranUnqNo(transaction.getTranUnqNo());
        WebService.getInstance()
                .create(CardApi.class)
                .cardSendEbarimt(body)
                .enqueue(new CCallback<ResponseBody>() {
            @Override
            protected void onStart() {
                checkMtaDialog.show();
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                // Success reuses the sending dialog, switching it to a success title and message.
                checkMtaDialog.setTitle(Captions.get(getString(R.string.caption_success)));
                checkMtaDialog.setWarningTxt(Captions.get(
                        getString(R.string.caption_ebarimt_success)));
                checkMtaDialog.onFinish(false);

                // The success payload is read as the updated Card. Its count is shown at once, and
                // its transactions are reloaded by id through getCardDetail.
                Card card = ApiUtils.convertJsonToPojo(response, Card.class);

                mViewBinding.txtEbarimtNumber.setText(
                        Captions.get(getString(R.string.caption_ebarimt_count))
                        + ": " + card.getEbarimtCount());
                getCardDetail(card.getId());
            }

            @Override
            protected void onValidationErrors(ValidationErrors errors) {
                checkMtaDialog.onFinish(true);
                FailedToastDialog ft = new FailedToastDialog(mMainActivity);
                // Only the first returned error is shown, and afterwards the whole card list is
                // reloaded.
                mn.uscc.umoney.model.Error error = errors.getErrors().get(0);
                ft.setMessage(Captions.get(error.getMessage()));
                ft.show();
                getCardDetails();
            }

            @Override
            protected void onAuthenticationRequired() {
                checkMtaDialog.onFinish(true);
                LoginRequiredDialog.showDialog(getActivity());
            }

            @Override
            protected void onConnectionError() {
                // Runs the base class's connection-error handling before finishing the sending
                // dialog.
                super.onConnectionError();
                checkMtaDialog.onFinish(true);
            }
        });
    }

}
