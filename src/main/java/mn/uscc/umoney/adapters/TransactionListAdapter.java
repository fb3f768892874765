/*
 * Lists trip Transactions in a RecyclerView, one expandable row per trip. Bind parses the separate
 * date and time strings into a Date for the formatted labels, inserts a hyphen into the vehicle
 * number and maps the on/off code to text. It then styles the amount and the e-barimt label by
 * status code, and finally switches to the sent label when a send date is present. Tapping a row
 * flips its expanded flag, and the send button hands the transaction and position to
 * ItemActionListener. The listener's owner is expected to call updateItemAt afterward to store the
 * date and rebind that row.
 */
package mn.uscc.umoney.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mn.uscc.umoney.R;
import mn.uscc.umoney.model.Transaction;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.util.CommonUtils;

public class TransactionListAdapter extends RecyclerView.Adapter<TransactionListAdapter.MyViewHolder> {

    /**
     * Receives send-button taps; this adapter only forwards them and performs no sending itself.
     */
    private final ItemActionListener mItemActionListener;

    /**
     * Starts empty and is replaced wholesale by setItems, which keeps the caller's reference.
     */
    private List<Transaction> mTransactions = new ArrayList<>();
    private final Context mContext;

    public TransactionListAdapter(ItemActionListener itemActionListener,
                                  Context context) {
        mItemActionListener = itemActionListener;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_transaction_list_new, parent, false);
        return new MyViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Transaction transaction = mTransactions.get(position);
        holder.bind(transaction, mContext);

        // Unlike the button, a tap anywhere on the row always toggles expansion, with no condition
        // on the transaction.
        holder.itemView.setOnClickListener(view -> {
            transaction.setExpanded(!transaction.isExpanded());
            notifyItemChanged(position);
        });

        // The bind-time position is passed on so the caller can later hand it back to
        // updateItemAt.
        holder.btnSend.setOnClickListener(view -> mItemActionListener.onSendBtnClicked(transaction, position));
    }

    @Override
    public int getItemCount() {
        return mTransactions.size();
    }

    public void setItems(List<Transaction> items) {
        mTransactions = items;
        notifyDataSetChanged();
    }

    /**
     * Sets both the send date and the approve date to the given value. Once the send date is
     * non-empty, bind shows the sent label and hides the button. Expansion is flipped rather than
     * forced closed, so an expanded row collapses.
     */
    public void updateItemAt(int position, String date) {
        Transaction transaction = mTransactions.get(position);
        transaction.setEbrmtSendDt(date);
        transaction.setEbrmtApproveDt(date);

        transaction.setExpanded(!transaction.isExpanded());
        notifyItemChanged(position);
    }

    /**
     * Implemented by the screen that owns this adapter, which decides what sending means.
     */
    public interface ItemActionListener {
        void onSendBtnClicked(Transaction transaction, int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateTitle;
        private final TextView routeNumberTitle;
        private final TextView busStopTitle;
        private final TextView passengersTitle;
        private final TextView vehicleNumberTitle;
        private final TextView stateTitle;

        private final TextView day;
        private final TextView month;
        private final TextView busTransport;
        private final TextView routeWithDestination;
        private final TextView amount;
        private final TextView balance;

        private final TextView date;
        private final TextView routeNumber;
        private final TextView busStop;
        private final TextView passengers;
        private final TextView vehicleNumber;
        private final TextView state;

        private final View subItem;
        private final Button btnSend;
        private final TextView ebarimtState;

        /**
         * These labels are resolved once per holder and chosen per row in bind.
         */
        private final String getOffText;
        private final String getInText;
        private final String notSentText;
        private final String sentText;
        private final String transferText;
        private final String discountedText;
        private final String busTransportText;

        MyViewHolder(View view, Context context) {
            super(view);

            dateTitle = view.findViewById(R.id.txt_date_title);
            routeNumberTitle = view.findViewById(R.id.txt_route_number_title);
            busStopTitle = view.findViewById(R.id.txt_bus_stop_title);
            passengersTitle = view.findViewById(R.id.txt_passengers_title);
            vehicleNumberTitle = view.findViewById(R.id.txt_vehicle_number_title);
            stateTitle = view.findViewById(R.id.txt_state_title);

            day = view.findViewById(R.id.txt_day);
            month = view.findViewById(R.id.txt_month);
            busTransport = view.findViewById(R.id.txt_bus_transport);
            routeWithDestination = view.findViewById(R.id.txt_route_with_destination);
            amount = view.findViewById(R.id.txt_amount);
            balance = view.findViewById(R.id.txt_balance);

            date = view.findViewById(R.id.txt_date);
            routeNumber = view.findViewById(R.id.txt_route_number);
            busStop = view.findViewById(R.id.txt_bus_stop);
            passengers = view.findViewById(R.id.txt_passengers);
            vehicleNumber = view.findViewById(R.id.txt_vehicle_number);
            state = view.findViewById(R.id.txt_state);

            subItem = view.findViewById(R.id.sub_item);
            btnSend = view.findViewById(R.id.btn_send);
            ebarimtState = view.findViewById(R.id.txt_ebarimt_state);

            // Column titles are the same for every row, so they are set once here.
            dateTitle.setText(Captions.get(context.getString(R.string.caption_date)));
            routeNumberTitle.setText(Captions.get(context.getString(R.string.caption_direction_number)));
            busStopTitle.setText(Captions.get(context.getString(R.string.caption_terminal)));
            passengersTitle.setText(Captions.get(context.getString(R.string.caption_passenger_quant)));
            vehicleNumberTitle.setText(Captions.get(context.getString(R.string.caption_vehicle_number)));
            stateTitle.setText(Captions.get(context.getString(R.string.caption_get_off_in)));

            btnSend.setText(Captions.get(context.getString(R.string.caption_ebarimt_get_button)));

            getOffText = Captions.get(context.getString(R.string.caption_get_off));
            getInText = Captions.get(context.getString(R.string.caption_get_in));
            notSentText = Captions.get(context.getString(R.string.caption_transaction_status_travel));
            sentText = Captions.get(context.getString(R.string.caption_transaction_status_sent));

            transferText = Captions.get(context.getString(R.string.caption_transaction_status_transfered_mobile));
            discountedText = Captions.get(context.getString(R.string.caption_transaction_status_discounted_mobile));

            busTransportText = Captions.get(context.getString(R.string.caption_bus));
        }

        private void bind(Transaction transaction, Context context) {
            boolean isExpanded = transaction.isExpanded();
            subItem.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

            // The date and time strings are joined and parsed as one yyyyMMddHHmmss value, so they
            // need 8 and 6 digits respectively.
            final String tranOccrDt = transaction.getTranOccrDt();
            final String tranOccrTm = transaction.getTranOccrTm();

            Date date = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

            try {
                date = sdf.parse(tranOccrDt + tranOccrTm);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The output drops the seconds, and single-digit months and days lose their leading
            // zero.
            SimpleDateFormat outSdf = new SimpleDateFormat("yyyy/M/d HH:mm", Locale.getDefault());
            final String formattedDate = outSdf.format(date);

            final String grgNo = transaction.getGrgNo();
            // Inserts a hyphen after the first two characters, so "AB1234" becomes "AB-1234". The
            // value needs at least two characters.
            final String formattedGrgNo = grgNo.substring(0, 2) + "-" + grgNo.substring(2);

            // The day comes from the last two characters of the date string. parseInt strips the
            // leading zero, so "07" is shown as "7".
            final int len = tranOccrDt.length();
            final String dateOnly = tranOccrDt.substring(len - 2, len);

            day.setText(String.valueOf(Integer.parseInt(dateOnly)));
            // The month label is built from the parsed Date, not from the raw string.
            month.setText(CommonUtils.formatMonth(date, context));
            busTransport.setText(busTransportText);
            routeWithDestination.setText(transaction.getLineName() + " (" + transaction.getLineStart() + " - " + transaction.getLineEnd() + ")");

            this.date.setText(formattedDate);
            routeNumber.setText(transaction.getLineName());
            busStop.setText(transaction.getStationName());
            passengers.setText(String.valueOf(transaction.getPsngrCnt()));
            vehicleNumber.setText(formattedGrgNo);

            // The code "0" shows get-in and "1" shows get-off; any other code leaves the state
            // text as it is. "this.state" names the view field, because the local variable shadows
            // it.
            final String state = transaction.getGetOnoffCd();

            if (state.equals("0")) {
                this.state.setText(getInText);
            } else if (state.equals("1")) {
                this.state.setText(getOffText);
            }

            // Statuses 0 to 2 produce the same result: a not-sent label, with the amount bold, red
            // and prefixed by "- ". Status 3 shows a blue transfer label and status 4 a discounted
            // label, and both show the amount unsigned in normal weight. Any other status changes
            // none of these views.
            switch (transaction.getEbarimtStatus()) {
                case 0:
                    btnSend.setVisibility(View.INVISIBLE);
                    ebarimtState.setVisibility(View.VISIBLE);

                    ebarimtState.setText(notSentText);
                    ebarimtState.setTextColor(Color.parseColor("#212121"));

                    amount.setText("- " + transaction.getTranAmt());
                    amount.setTextColor(Color.parseColor("#ff0000"));
                    // Keeps the current face and adds bold style to it.
                    amount.setTypeface(amount.getTypeface(), Typeface.BOLD);

                    balance.setText(String.valueOf(transaction.getCardAftBalAmt()));
                    balance.setTextColor(Color.parseColor("#1e781e"));
                    break;
                case 1:
                    btnSend.setVisibility(View.INVISIBLE);
                    ebarimtState.setVisibility(View.VISIBLE);

                    ebarimtState.setText(notSentText);
                    ebarimtState.setTextColor(Color.parseColor("#212121"));

                    amount.setText("- " + transaction.getTranAmt());
                    amount.setTextColor(Color.parseColor("#ff0000"));
                    amount.setTypeface(amount.getTypeface(), Typeface.BOLD);

                    balance.setText(String.valueOf(transaction.getCardAftBalAmt()));
                    balance.setTextColor(Color.parseColor("#1e781e"));
                    break;
                case 2:
                    btnSend.setVisibility(View.INVISIBLE);
                    ebarimtState.setVisibility(View.VISIBLE);

                    ebarimtState.setText(notSentText);
                    ebarimtState.setTextColor(Color.parseColor("#212121"));

                    amount.setText("- " + transaction.getTranAmt());
                    amount.setTextColor(Color.parseColor("#ff0000"));
                    amount.setTypeface(amount.getTypeface(), Typeface.BOLD);

                    balance.setText(String.valueOf(transaction.getCardAftBalAmt()));
                    balance.setTextColor(Color.parseColor("#1e781e"));
                    break;
                case 3:
                    btnSend.setVisibility(View.INVISIBLE);
                    ebarimtState.setVisibility(View.VISIBLE);

                    ebarimtState.setText(transferText);
                    ebarimtState.setTextColor(Color.parseColor("#4472c4"));

                    amount.setText("" + transaction.getTranAmt());
                    amount.setTextColor(Color.parseColor("#212121"));
                    // Typeface.create builds a non-bold face from the current one. A recycled
                    // holder that last showed a bold amount therefore returns to normal weight.
                    amount.setTypeface(Typeface.create(amount.getTypeface(), Typeface.NORMAL));

                    balance.setText(String.valueOf(transaction.getCardAftBalAmt()));
                    balance.setTextColor(Color.parseColor("#1e781e"));
                    break;
                case 4:
                    btnSend.setVisibility(View.INVISIBLE);
                    ebarimtState.setVisibility(View.VISIBLE);

                    ebarimtState.setText(discountedText);
                    ebarimtState.setTextColor(Color.parseColor("#212121"));

                    // Like status 3, the amount has no minus sign, since these rows are not styled
                    // as charges.
                    amount.setText("" + transaction.getTranAmt());
                    amount.setTextColor(Color.parseColor("#212121"));
                    amount.setTypeface(Typeface.create(amount.getTypeface(), Typeface.NORMAL));

                    balance.setText(String.valueOf(transaction.getCardAftBalAmt()));
                    balance.setTextColor(Color.parseColor("#1e781e"));
                    break;
            }

            // A send date marks a trip whose e-barimt was sent, whatever its status.
            if (!TextUtils.isEmpty(transaction.getEbrmtSendDt())) {
                btnSend.setVisibility(View.INVISIBLE);
                ebarimtState.setVisibility(View.VISIBLE);
                // Only the text changes; the color chosen by the status switch above stays as it
                // was.
                ebarimtState.setText(sentText);
            }
        }
    }
}
