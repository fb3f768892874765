/*
 * Shows the balance and recent trips of a transit card read over NFC, hosted inside MainActivity.
 * When the view is created it sets up the toolbar, card view and transaction list, and registers a
 * receiver for NFC adapter state broadcasts. On onResume and on each final adapter state, it
 * chooses between the not-supported layout, the disabled or guidance layout and the card-data
 * layout, and it turns reader mode on or off to match. When a tag is found, a card reader reads it
 * and reports back through onCardReadSuccess or onCardReadFailed. On success, the records become
 * list rows, their station and route ids are sent to a web service, and the returned names are
 * filled in before the rows reach the adapter.
 */
package mn.uscc.umoney.view.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.adapters.NfcTransactionListAdapter;
import mn.uscc.umoney.databinding.FragmentBalanceCheckBinding;
import mn.uscc.umoney.interfaces.CardReaderListener;
import mn.uscc.umoney.model.CardDataHolder;
import mn.uscc.umoney.model.CardTransaction;
import mn.uscc.umoney.model.Credentials;
import mn.uscc.umoney.model.NfcTransaction;
import mn.uscc.umoney.model.TransactionDetail;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.OtherApi;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.util.CardSizeCalculator;
import mn.uscc.umoney.util.CommonUtils;
import mn.uscc.umoney.util.NfcUtils;
import mn.uscc.umoney.util.UmoneyCardReader;
import mn.uscc.umoney.widgets.FailedToastDialog;
import mn.uscc.umoney.widgets.RVEmptyObserver;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class NfcBalanceCheckFragment extends Fragment implements CardReaderListener, NfcAdapter.ReaderCallback {

    /**
     * Set in onCreateView, and every later method reaches the views through it, so they all rely
     * on the view already being created.
     */
    FragmentBalanceCheckBinding viewBinding;
    /**
     * Assigned only when the host is a MainActivity, yet the back navigation, NFC calls, receiver
     * registration and UI-thread posts all use it directly, so the fragment needs that host.
     */
    private MainActivity mMainActivity;
    /**
     * Null when the device has no NFC; onResume, enableNfcReader and disableNfcReader return early
     * in that case.
     */
    private NfcAdapter mNfcAdapter;

    /**
     * Receives rows only after the name lookup for a read card succeeds or fails, never straight
     * from the card.
     */
    NfcTransactionListAdapter transactionListAdapter;

    public static NfcBalanceCheckFragment newInstance() {
        return new NfcBalanceCheckFragment();
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance_check, container, false);
        viewBinding.setFragment(this);

        // The card-data layout starts hidden and is shown only after a successful read, and
        // onNfcEnabled and onNfcDisabled treat its visibility as meaning results are already on
        // screen.
        viewBinding.layoutNfcEnabled.setVisibility(View.GONE);

        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewBinding.toolbar.setTitle("");
        viewBinding.toolbarTitle.setText(Captions.get(getString(R.string.caption_nfc_card_balance_title)));

        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            mMainActivity = (MainActivity) activity;

            mMainActivity.setSupportActionBar(viewBinding.toolbar);
        }

        viewBinding.toolbar.setNavigationOnClickListener(v -> mMainActivity.onBackPressed());

        // The card view's existing layout params are resized in place from CardSizeCalculator.
        ViewGroup.LayoutParams layoutParams = viewBinding.cardView.getLayoutParams();
        layoutParams.width = CardSizeCalculator.getCardWidth();
        layoutParams.height = CardSizeCalculator.getCardHeight();

        viewBinding.txtCardNumberTitle.setText(Captions.get(getString(R.string.caption_card_number)));

        viewBinding.transactionListEmpty.setText(Captions.get(getString(R.string.caption_no_transaction_data)));
        transactionListAdapter = new NfcTransactionListAdapter(getContext());

        viewBinding.transactionList.setHasFixedSize(true);
        viewBinding.transactionList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.transactionList.setAdapter(transactionListAdapter);

        // Links the list and its empty-state label to the adapter's data changes.
        transactionListAdapter.registerAdapterDataObserver(new RVEmptyObserver(viewBinding.transactionList, viewBinding.transactionListEmpty));

        // Placeholder balance and number stay until a card is read.
        viewBinding.txtCardBalance.setText(getString(R.string.default_balance));
        viewBinding.txtCardNumber.setText(getString(R.string.default_card_number));

        viewBinding.txtCardNumberTitle.setText(Captions.get(getString(R.string.caption_card_number)));
        viewBinding.txtTransactionsTitle.setText(Captions.get(getString(R.string.caption_card_detail)));

        viewBinding.txtNfcNotSupported.setText(Captions.get(getString(R.string.caption_nfc_not_supported)));

        // A null result means the device has no NFC.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(mMainActivity);

        // This layout stays, because onResume returns before choosing any other layout when the
        // adapter is null.
        if (mNfcAdapter == null) {
            onNfcNotSupported();
        }

        IntentFilter filter = new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);
        // The receiver is registered on the activity and unregistered in onDestroy, where reader
        // mode is turned off too.
        mMainActivity.registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMainActivity.unregisterReceiver(mReceiver);
        disableNfcReader();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-checks NFC each time the fragment comes back, since the toggle sends the user to the
        // settings screen where the state may have changed.
        if (!isAdded()) return;

        if (null == mNfcAdapter) return;

        if (updateToggleButton()) {
            onNfcEnabled();
        } else {
            onNfcDisabled();
        }
    }

    /**
     * Syncs the toggle with the adapter's current state and returns that state. The listener is
     * detached while the toggle is set, so the change made here cannot reach the listener that
     * opens NFC settings. It is then reattached, and any later user change, on or off, opens the
     * settings screen.
     */
    private boolean updateToggleButton() {
        viewBinding.btnSwipe.setOnToggleChangedListener(null);
        boolean isNfcEnabled = mNfcAdapter.isEnabled();

        if (isNfcEnabled) {
            viewBinding.btnSwipe.setToggleOn();
        } else {
            viewBinding.btnSwipe.setToggleOff();
        }

        viewBinding.btnSwipe.setOnToggleChangedListener(checked -> startActivity(new Intent(Settings.ACTION_NFC_SETTINGS)));

        return isNfcEnabled;
    }

    /**
     * Shows the warning text with the guidance image made INVISIBLE so it keeps its space, then
     * stops reader mode. It returns at once while card results are shown, which also leaves reader
     * mode as it was.
     */
    private void onNfcDisabled() {
        if (viewBinding.layoutNfcEnabled.getVisibility() == View.VISIBLE) return;

        viewBinding.layoutNfcNotSupported.setVisibility(View.GONE);
        viewBinding.layoutNfcDisabled.setVisibility(View.VISIBLE);
        viewBinding.layoutNfcEnabled.setVisibility(View.GONE);

        viewBinding.txtNfcWarning.setText(Captions.get(getString(R.string.caption_nfc_warning)));

        viewBinding.imgNfcGuidance.setVisibility(View.INVISIBLE);

        disableNfcReader();
    }

    /**
     * Uses the same layout as the disabled case, but with guidance text and the image shown, then
     * starts reader mode. It is skipped while card results are on screen, so a state broadcast
     * cannot replace them.
     */
    private void onNfcEnabled() {
        if (viewBinding.layoutNfcEnabled.getVisibility() == View.VISIBLE) return;

        viewBinding.layoutNfcNotSupported.setVisibility(View.GONE);
        viewBinding.layoutNfcDisabled.setVisibility(View.VISIBLE);
        viewBinding.layoutNfcEnabled.setVisibility(View.GONE);

        viewBinding.txtNfcWarning.setText(Captions.get(getString(R.string.caption_nfc_guidance)));
        viewBinding.imgNfcGuidance.setVisibility(View.VISIBLE);

        enableNfcReader();
    }

    /**
     * Hides the other two layouts, and nothing later shows them again, because every path that
     * would re-check the adapter stops on null.
     */
    private void onNfcNotSupported() {
        viewBinding.layoutNfcNotSupported.setVisibility(View.VISIBLE);
        viewBinding.layoutNfcDisabled.setVisibility(View.GONE);
        viewBinding.layoutNfcEnabled.setVisibility(View.GONE);
    }

    private void enableNfcReader() {
        if (null == mNfcAdapter) return;

        // Hands each discovered tag to onTagDiscovered on this fragment, polling NFC-A only and
        // skipping the platform's NDEF check, since the card is read through its own reader.
        mNfcAdapter.enableReaderMode(
                mMainActivity,
                this,
                NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                null);
    }

    /**
     * Called both when NFC turns off and in onDestroy.
     */
    private void disableNfcReader() {
        if (null == mNfcAdapter) return;

        mNfcAdapter.disableReaderMode(mMainActivity);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)) {
                // If the extra is missing, the state falls back to STATE_OFF, which is then
                // handled as a final state.
                int state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE,
                        NfcAdapter.STATE_OFF);
                viewBinding.loader.progressBar.setVisibility(View.VISIBLE);

                // Transitional states keep the loader visible until a final state arrives
                switch (state) {
                    // Only the two final states hide the loader and rerun the same toggle sync and
                    // layout choice as onResume.
                    case NfcAdapter.STATE_OFF:
                    case NfcAdapter.STATE_ON:
                        viewBinding.loader.progressBar.setVisibility(View.GONE);
                        if (updateToggleButton()) {
                            onNfcEnabled();
                        } else {
                            onNfcDisabled();
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void onCardReadSuccess() {
        // The reader is started from onTagDiscovered, which the platform calls off the main
        // thread, so all view work is posted to the UI thread and skipped if the fragment was
        // detached meanwhile.
        mMainActivity.runOnUiThread(() -> {
            if (isAdded()) {
                // The progress bar stays up until the network callback below hides it.
                viewBinding.included.progressBar.setVisibility(View.VISIBLE);

                viewBinding.layoutNfcNotSupported.setVisibility(View.GONE);
                viewBinding.layoutNfcDisabled.setVisibility(View.GONE);
                viewBinding.layoutNfcEnabled.setVisibility(View.VISIBLE);

                // The card data comes from the shared CardDataHolder instance rather than from
                // this callback's arguments.
                CardDataHolder cardDataHolder = CardDataHolder.INSTANCE;

                viewBinding.txtCardNumber.setText(CommonUtils.formatCardNumber(String.valueOf(cardDataHolder.getCardNumber()), "-"));
                // intValue drops any fractional part of the balance before formatting.
                viewBinding.txtCardBalance.setText(getString(R.string.value_with_tugrug_sign, NfcUtils.formatBalance(cardDataHolder.getBalance().intValue())));

                List<CardTransaction> cardTransactions = cardDataHolder.getTransactions();
                // The loop below uses the same index i for both lists, so cardTransactions must be
                // at least as long as transactionDetails, or get throws.
                List<TransactionDetail> transactionDetails = NfcUtils.formatTransactions(cardTransactions);

                // These are three parallel lists, and every loop pass appends exactly one entry to
                // each, so stations.get(i) and routes.get(i) are the lookup keys for row i, which
                // the network callback relies on.
                List<NfcTransaction> nfcTransactions = new ArrayList<>();
                List<Integer> stations = new ArrayList<>();
                List<String> routes = new ArrayList<>();

                for (int i = 0; i < transactionDetails.size(); i++) {
                    TransactionDetail transactionDetail = transactionDetails.get(i);
                    CardTransaction cardTransaction = cardTransactions.get(i);

                    byte[] moreInfo = cardTransaction.getMoreInfo();

                    // Records without extra bytes get -1 keys to keep the lists aligned, and their
                    // station and route end up as "-" unless the server returns a name for key -1.
                    if (moreInfo == null) {
                        stations.add(-1);
                        routes.add("-1");

                        NfcTransaction nfcTransaction = new NfcTransaction();

                        String amount = transactionDetail.getAmount();
                        Timber.d("amount %s", amount);
                        nfcTransaction.setAmount(amount);

                        String balance = transactionDetail.getBalance();
                        Timber.d("balance %s", balance);
                        nfcTransaction.setBalance(balance);

                        String dateTime = transactionDetail.getDate();
                        Timber.d("date %s", dateTime);
                        nfcTransaction.setDateTime(dateTime);

                        // Trip-only fields are empty for these records.
                        nfcTransaction.setOnOffState("");

                        nfcTransaction.setPassengerNumber("");

                        nfcTransaction.setVehicleNumber("");

                        // Only these three ids set a record type, and any other id leaves the type
                        // unset on the row.
                        if ("556".equals(transactionDetail.getId())) {
                            nfcTransaction.setRecordType(TransactionDetail.RecordType.CHARGE_CARD);
                        } else if ("812".equals(transactionDetail.getId())) {
                            nfcTransaction.setRecordType(TransactionDetail.RecordType.UNLOAD);
                        } else if ("1068".equals(transactionDetail.getId())) {
                            nfcTransaction.setRecordType(TransactionDetail.RecordType.CANCEL_LOAD);
                        }

                        nfcTransaction.setExpandable(cardTransaction.isExpandable());

                        nfcTransactions.add(nfcTransaction);

                        Timber.d("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
                        Timber.d(" ");
                    } else {
                        // Fields are read at fixed offsets of the hex-encoded record
                        String moreInfoHex = NfcUtils.ByteArrayToHexString(moreInfo);
                        // Offsets count hex characters, so the hex string must be at least 72
                        // characters long, or substring throws.
                        String inOut = moreInfoHex.substring(10, 12);
                        Timber.d("inOut %s", inOut);

                        // Seven characters are taken here and parsed below as decimal, not hex.
                        String stationId = moreInfoHex.substring(12, 19);
                        Timber.d("stationId %s", stationId);

                        String routeId = moreInfoHex.substring(48, 56);
                        Timber.d("routeId %s", routeId);

                        String passengerSize = moreInfoHex.substring(58, 60);
                        Timber.d("passengers %s", passengerSize);

                        String vehicleId = moreInfoHex.substring(68, 72);
                        Timber.d("vehicleId %s", vehicleId);

                        // The route is read as hex: for example "0000001A" becomes 26, and the
                        // text "26" is the key that is sent and later looked up. Values above
                        // 7FFFFFFF make parseInt throw.
                        int routeIdInt = Integer.parseInt(routeId, 16);
                        Timber.d("routeKey %d", routeIdInt);

                        // Decimal parse: "0001234" gives 1234, and any hex letter A–F in these
                        // characters makes parseInt throw NumberFormatException.
                        int station = Integer.parseInt(stationId);
                        Timber.d("station %d", station);
                        stations.add(station);
                        routes.add(String.valueOf(routeIdInt));

                        NfcTransaction nfcTransaction = new NfcTransaction();

                        String amount = transactionDetail.getAmount();
                        Timber.d("amount %s", amount);
                        nfcTransaction.setAmount(amount);

                        String balance = transactionDetail.getBalance();
                        Timber.d("balance %s", balance);
                        nfcTransaction.setBalance(balance);

                        String dateTime = transactionDetail.getDate();
                        Timber.d("date %s", dateTime);
                        nfcTransaction.setDateTime(dateTime);

                        nfcTransaction.setOnOffState(inOut);

                        // Leading zeros are removed, so "03" becomes "3" and "00" becomes an empty
                        // string.
                        nfcTransaction.setPassengerNumber(StringUtils.stripStart(passengerSize, "0"));

                        nfcTransaction.setVehicleNumber(NfcUtils.formatVehicleNumber(vehicleId));

                        // Trip records never set a record type, unlike the branch above.
                        nfcTransaction.setExpandable(cardTransaction.isExpandable());

                        nfcTransactions.add(nfcTransaction);

                        Timber.d("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
                        Timber.d(" ");
                    }
                }

                // Carries the two parallel key lists, in row order, to the name lookup.
                Credentials credentials = new Credentials();
                credentials.setStationIds(stations);
                credentials.setLineIds(routes);

                OtherApi api = WebService.getInstance().create(OtherApi.class);
                Call<ResponseBody> call = api.getMoreInfo(credentials);
                // The request runs asynchronously, and station and route names are attached to the
                // rows only inside these callbacks.
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The loader is hidden first, so it goes away whichever branch follows.
                        viewBinding.included.progressBar.setVisibility(View.GONE);

                        JSONObject payload = null;
                        try {
                            ResponseBody body = response.body();
                            if (body != null) {
                                // Only the top-level "payload" object is kept, so a missing body,
                                // an unreadable body or malformed JSON all leave payload null.
                                payload = new JSONObject(body.string()).getJSONObject("payload");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Without a payload every row is still listed, with "-" for station and
                        // route.
                        if (null == payload) {
                            for (int i = 0; i < nfcTransactions.size(); i++) {
                                NfcTransaction nfcTransaction = nfcTransactions.get(i);

                                nfcTransaction.setStation("-");
                                nfcTransaction.setRoute("-");
                            }

                            transactionListAdapter.setItems(nfcTransactions);

                            return;
                        }

                        // Each name table is optional on its own, and a missing one just yields
                        // "-" for that column.
                        JSONObject lineNames = null;
                        try {
                            lineNames = payload.getJSONObject("lineNames");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        JSONObject stationNames = null;
                        try {
                            stationNames = payload.getJSONObject("stationNames");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        for (int i = 0; i < nfcTransactions.size(); i++) {
                            NfcTransaction nfcTransaction = nfcTransactions.get(i);

                            String stationName;
                            if (null != stationNames) {
                                try {
                                    // Keys are the decimal station number as text, so 1234 is
                                    // looked up as "1234", and a missing key gives "-".
                                    stationName = stationNames.getString("" + stations.get(i));
                                } catch (JSONException e) {
                                    stationName = "-";
                                }
                            } else {
                                stationName = "-";
                            }

                            nfcTransaction.setStation(stationName);

                            String lineName = "-";
                            if (null != lineNames) {
                                try {
                                    // Route keys are the decimal strings built from the hex route
                                    // ids, so 26 is looked up as "26".
                                    lineName = lineNames.getString(routes.get(i));
                                } catch (JSONException e) {
                                    lineName = "-";
                                }
                            } else {
                                lineName = "-";
                            }

                            nfcTransaction.setRoute(lineName);
                        }

                        // Rows reach the adapter only once every station and route name is filled
                        // in.
                        transactionListAdapter.setItems(nfcTransactions);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure ends the same way as a missing payload: every row is
                        // shown with "-" for station and route.
                        viewBinding.included.progressBar.setVisibility(View.GONE);

                        for (int i = 0; i < nfcTransactions.size(); i++) {
                            NfcTransaction nfcTransaction = nfcTransactions.get(i);

                            nfcTransaction.setStation("-");
                            nfcTransaction.setRoute("-");
                        }

                        transactionListAdapter.setItems(nfcTransactions);
                    }
                });
            }
        });
    }

    @Override
    public void onCardReadFailed() {
        // Shows a failure toast on the UI thread if still attached, and the layouts and any
        // earlier card data stay as they were.
        mMainActivity.runOnUiThread(() -> {
            if (isAdded()) {
                FailedToastDialog failedToastDialog = new FailedToastDialog(mMainActivity);
                failedToastDialog.setMessage(Captions.get(getString(R.string.validation_request_failed)));
                failedToastDialog.show();
            }
        });
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        UmoneyCardReader umoneyCardReader = new UmoneyCardReader(tag);
        umoneyCardReader.read(this);
    }
}
