/*
 * Shows NFC card transactions in a RecyclerView, one row per NfcTransaction. Each row shows the
 * date and time, the balance, and a type label and signed amount, chosen first by the on/off code
 * and then overridden by the record type. Tapping a row that can expand flips its expanded flag
 * and records whether the network is available at that moment. The row is then rebound, and those
 * two flags decide which detail panels appear. Each holder resolves its captions and the green
 * color once, when it is built, and reuses them on every bind.
 */
package mn.uscc.umoney.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.model.NfcTransaction;
import mn.uscc.umoney.model.TransactionDetail;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.util.NetworkUtils;

import org.apache.commons.lang3.StringUtils;

public class NfcTransactionListAdapter extends RecyclerView.Adapter<NfcTransactionListAdapter.MyViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setItems replaces the whole list.
     */
    private List<NfcTransaction> mTransactions = new ArrayList<>();
    private final Context mContext;

    public NfcTransactionListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_nfc_transaction_list, parent, false);
        // The holder gets the adapter's context so it can resolve its caption strings and color a
        // single time, not once per bind.
        return new MyViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The click lambda captures both this transaction object and this bind's position.
        final NfcTransaction transaction = mTransactions.get(position);
        holder.bind(transaction, mContext);

        // The listener is set again on every bind, so a recycled holder always acts on the row it
        // currently shows.
        holder.itemView.setOnClickListener(view -> {
            // Charge, unload and cancel-load rows ignore taps and never expand, whatever
            // isExpandable returns.
            if (TransactionDetail.RecordType.CHARGE_CARD == transaction.getRecordType()) {
                return;
            }

            if (TransactionDetail.RecordType.UNLOAD == transaction.getRecordType()) {
                return;
            }

            if (TransactionDetail.RecordType.CANCEL_LOAD == transaction.getRecordType()) {
                return;
            }

            if (!transaction.isExpandable()) {
                return;
            }

            // The expanded and network flags live on the model, not the holder, so they survive
            // recycling. The network check runs on each tap, and bind reads the result to choose
            // the success or failed panel.
            transaction.setExpanded(!transaction.isExpanded());
            transaction.setHasNetwork(NetworkUtils.isNetAvailable(mContext));
            // Rebinds only this row, which applies the new expanded and network flags.
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return mTransactions.size();
    }

    /**
     * Keeps the caller's list reference as given and redraws every row.
     */
    public void setItems(List<NfcTransaction> items) {
        mTransactions = items;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views and the labels that do not change from row to row, all looked up once
     * per inflated view.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView time;
        private final TextView date;
        private final TextView type;
        private final TextView balanceTitle;
        private final TextView amount;
        private final TextView balance;

        private final View subItem;
        private final View subItemSuccess;
        private final View subItemFailed;

        private final TextView routeNumberTitle;
        private final TextView routeNumber;
        private final TextView busStopTitle;
        private final TextView busStop;
        private final TextView passengersTitle;
        private final TextView passengers;
        private final TextView vehicleNumberTitle;
        private final TextView vehicleNumber;
        private final TextView stateTitle;
        private final TextView state;
        private final TextView noInternetTitle;
        private final TextView noInternetBody;

        private final String getOffText;
        private final String getInText;

        private final String paymentText;
        private final String chargeText;
        private final String unloadText;
        private final String cancelLoadText;

        private final int lightGreen;

        MyViewHolder(View view, Context context) {
            super(view);

            time = view.findViewById(R.id.txt_time);
            date = view.findViewById(R.id.txt_date);
            type = view.findViewById(R.id.txt_type);
            balanceTitle = view.findViewById(R.id.txt_balance_title);
            amount = view.findViewById(R.id.txt_amount);
            balance = view.findViewById(R.id.txt_balance);

            subItem = view.findViewById(R.id.sub_item);
            subItemSuccess = view.findViewById(R.id.sub_item_success);
            subItemFailed = view.findViewById(R.id.sub_item_failed);

            routeNumberTitle = view.findViewById(R.id.txt_route_number_title);
            routeNumber = view.findViewById(R.id.txt_route_number);
            busStopTitle = view.findViewById(R.id.txt_bus_stop_title);
            busStop = view.findViewById(R.id.txt_bus_stop);
            passengersTitle = view.findViewById(R.id.txt_passengers_title);
            passengers = view.findViewById(R.id.txt_passengers);
            vehicleNumberTitle = view.findViewById(R.id.txt_vehicle_number_title);
            vehicleNumber = view.findViewById(R.id.txt_vehicle_number);
            stateTitle = view.findViewById(R.id.txt_state_title);
            state = view.findViewById(R.id.txt_state);

            noInternetTitle = view.findViewById(R.id.no_internet_title);
            noInternetBody = view.findViewById(R.id.no_internet_body);

            // Title captions are the same for every row, so they are set here and never touched in
            // bind.
            routeNumberTitle.setText(Captions.get(context.getString(R.string.caption_direction_number)));
            busStopTitle.setText(Captions.get(context.getString(R.string.caption_terminal)));
            passengersTitle.setText(Captions.get(context.getString(R.string.caption_passenger_quant)));
            vehicleNumberTitle.setText(Captions.get(context.getString(R.string.caption_vehicle_number)));
            stateTitle.setText(Captions.get(context.getString(R.string.caption_get_off_in)));

            balanceTitle.setText(Captions.get(context.getString(R.string.caption_card_balance)));

            noInternetTitle.setText(Captions.get(context.getString(R.string.caption_nfc_network_error_title)));
            noInternetBody.setText(Captions.get(context.getString(R.string.caption_nfc_network_error_body)));

            // These labels are kept in fields because bind picks among them for each row.
            getOffText = Captions.get(context.getString(R.string.caption_get_off));
            getInText = Captions.get(context.getString(R.string.caption_get_in));

            paymentText = Captions.get(context.getString(R.string.caption_mobile_payment));
            chargeText = Captions.get(context.getString(R.string.caption_mobile_charge));
            unloadText = Captions.get(context.getString(R.string.caption_mobile_unload));
            cancelLoadText = Captions.get(context.getString(R.string.caption_mobile_cancel_load));

            // Resolved once through ContextCompat so bind can apply it without a context lookup.
            lightGreen = ContextCompat.getColor(context, R.color.light_green);
        }

        private void bind(NfcTransaction transaction, Context context) {
            // The network flag chooses which of the two inner panels shows. The outer sub item's
            // visibility, set next, decides whether either can be seen.
            if (transaction.isHasNetwork()) {
                subItemSuccess.setVisibility(View.VISIBLE);
                subItemFailed.setVisibility(View.GONE);
            } else {
                subItemSuccess.setVisibility(View.GONE);
                subItemFailed.setVisibility(View.VISIBLE);
            }

            boolean isExpanded = transaction.isExpanded();
            subItem.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

            // The value is split on spaces. For "A B", A goes to date and B to time; for "A B C",
            // only A and B are used. A value with no space goes wholly to date, with an empty
            // time.
            String dateStr = transaction.getDateTime();

            // A null or empty value shows "-" for both date and time.
            if (StringUtils.isEmpty(dateStr)) {
                date.setText("-");
                time.setText("-");
            } else {
                String[] parts = dateStr.split(" ");

                if (parts.length > 1) {
                    date.setText(parts[0]);
                    time.setText(parts[1]);
                } else {
                    date.setText(dateStr);
                    time.setText("");
                }
            }

            balance.setText(transaction.getBalance());

            routeNumber.setText(transaction.getRoute());
            busStop.setText(transaction.getStation());
            passengers.setText(transaction.getPassengerNumber());
            vehicleNumber.setText(transaction.getVehicleNumber());

            // Defaults are written first because holders are recycled, and a previous row's label,
            // color or state text must not carry over.
            type.setText(paymentText);
            amount.setTextColor(Color.RED);
            this.state.setText("");

            // The code "00" shows get-in and "01" shows get-off, giving a label such as "payment
            // (get in)". Any other code keeps the plain payment label and an empty state. The code
            // must be non-null, since equals is called on it.
            final String state = transaction.getOnOffState();
            if (state.equals("00")) {
                this.state.setText(getInText);
                type.setText(String.format("%s (%s)", paymentText, getInText));
                amount.setTextColor(Color.RED);
            } else if (state.equals("01")) {
                this.state.setText(getOffText);
                type.setText(String.format("%s (%s)", paymentText, getOffText));
                amount.setTextColor(Color.RED);
            }

            // Default amount format for payments: a minus sign and a space before the amount.
            amount.setText(String.format("- %s", transaction.getAmount()));

            // The record type overrides the label and amount set above. A charge shows "+" with no
            // space, in light green. Unload and cancel-load show "- " in red, and the on/off
            // suffix is dropped.
            if (TransactionDetail.RecordType.CHARGE_CARD == transaction.getRecordType()) {
                type.setText(chargeText);
                amount.setTextColor(lightGreen);
                amount.setText(String.format("+%s", transaction.getAmount()));
            } else if (TransactionDetail.RecordType.UNLOAD == transaction.getRecordType()) {
                type.setText(unloadText);
                amount.setTextColor(Color.RED);
                amount.setText(String.format("- %s", transaction.getAmount()));
            } else if (TransactionDetail.RecordType.CANCEL_LOAD == transaction.getRecordType()) {
                type.setText(cancelLoadText);
                amount.setTextColor(Color.RED);
                amount.setText(String.format("- %s", transaction.getAmount()));
            }
        }
    }
}
