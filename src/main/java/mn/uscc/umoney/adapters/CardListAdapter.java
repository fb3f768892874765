/*
 * Lists cards in a RecyclerView, showing name, number and created date per row, with edit and
 * delete buttons. Each row forwards three actions to the CardListItemListener: edit, delete and a
 * tap on the row, each with the Card bound to that row. setItems replaces the list and redraws all
 * rows. Button captions are set once per holder through Captions.
 */
package mn.uscc.umoney.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.model.Card;
import mn.uscc.umoney.util.Captions;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.MyViewHolder> {

    private List<Card> mCardList;
    private final CardListItemListener mCardListItemListener;
    private final Context mContext;

    public CardListAdapter(CardListItemListener cardListItemListener, Context context) {
        mCardList = new ArrayList<>();
        mCardListItemListener = cardListItemListener;
        mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_list, parent, false);
        return new MyViewHolder(itemView, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Declared final so the three lambdas capture this bind's card. Since the listeners are
        // replaced on every bind, a recycled holder reports the card it currently shows, not one
        // it showed before.
        final Card card = mCardList.get(position);

        holder.txtCardName.setText(card.getName());
        holder.txtCardNumber.setText(card.getNumber());
        holder.txtCardCreatedDate.setText(card.getCreated());

        holder.btnCardEdit.setOnClickListener(v -> mCardListItemListener.OnCardEditButtonClicked(card));

        holder.btnCardDelete.setOnClickListener(v -> mCardListItemListener.OnCardDeleteButtonClicked(card));

        holder.itemView.setOnClickListener(v -> mCardListItemListener.OnItemClicked(card));

    }

    @Override
    public int getItemCount() {
        return mCardList.size();
    }

    /**
     * Stores the caller's list without copying it, then redraws every row.
     */
    public void setItems(List<Card> cards) {
        this.mCardList = cards;
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView txtCardName;
        final TextView txtCardNumber;
        final TextView txtCardCreatedDate;
        final AppCompatButton btnCardEdit;
        final AppCompatButton btnCardDelete;

        /**
         * Takes a Context so the localized captions are resolved once when the holder is created,
         * not on every bind.
         */
        MyViewHolder(View itemView, Context context) {
            super(itemView);
            txtCardName = itemView.findViewById(R.id.txt_card_name);
            txtCardNumber = itemView.findViewById(R.id.txt_card_number);
            txtCardCreatedDate = itemView.findViewById(R.id.txt_card_created_date);

            btnCardEdit = itemView.findViewById(R.id.btn_card_edit);
            btnCardDelete = itemView.findViewById(R.id.btn_card_delete);

            btnCardEdit.setText(Captions.get(context.getString(R.string.caption_edit_card)));
            btnCardDelete.setText(Captions.get(context.getString(R.string.caption_delete_card)));
        }
    }

    /**
     * Each callback receives the Card of the row whose button or body was tapped.
     */
    public interface CardListItemListener {
        void OnCardEditButtonClicked(Card card);
        void OnCardDeleteButtonClicked(Card card);
        void OnItemClicked(Card card);
    }
}
