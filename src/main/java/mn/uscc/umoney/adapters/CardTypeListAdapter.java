/*
 * Presents card styles as a single-choice list, with a radio button, description and image in each
 * row. selectedPosition holds the selection state. onBindViewHolder checks the radio button of the
 * row that matches it. A tap on either the row or its radio button stores the tapped position,
 * redraws all rows so the previous choice unchecks, and then reports the position to the listener
 * if one is set. Callers can preset or read the choice with setSelectedPosition and
 * getSelectedPosition, and fetch the chosen CardStyle with getItem.
 */
package mn.uscc.umoney.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.interfaces.OnRecyclerViewItemClickListener;
import mn.uscc.umoney.model.CardStyle;

import timber.log.Timber;

public class CardTypeListAdapter extends RecyclerView.Adapter<CardTypeListAdapter.MyViewHolder> {

    private OnRecyclerViewItemClickListener mItemClickListener;
    /**
     * Starts at 0, so the first style appears chosen before any tap. setSelectedPosition does not
     * redraw, so call it before binding or notify afterwards.
     */
    private int selectedPosition = 0;
    private List<CardStyle> cardStyles;
    private final Context mContext;

    public CardTypeListAdapter(Context context) {
        this.cardStyles = new ArrayList<>();
        this.mContext = context;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_type_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final CardStyle card = cardStyles.get(position);

        Timber.d("selected pos: %d", selectedPosition);
        Timber.d("pos: %d", position);

        // Set on every bind because holders are recycled; otherwise a reused row could keep the
        // check state of the row it showed before.
        holder.radioButton.setChecked(position == selectedPosition);
        holder.txtDescription.setText(card.getDescription());

        // The style's image is loaded as a resource id. fit() waits for the view to be measured,
        // and centerInside() keeps the whole image visible.
        Picasso.get()
                .load(card.getImgResId())
                .fit()
                .centerInside()
                .into(holder.imgCard);

    }

    @Override
    public int getItemCount() {
        return cardStyles.size();
    }

    public void setItems(List<CardStyle> cardStyles) {
        this.cardStyles = cardStyles;
        notifyDataSetChanged();
    }

    public CardStyle getItem(int position) {
        return cardStyles.get(position);
    }

    /**
     * Not static, so the click handlers can write the adapter's selectedPosition and call its
     * notifyDataSetChanged.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        final RadioButton radioButton;
        final TextView txtDescription;
        final ImageView imgCard;

        MyViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radio_button);
            txtDescription = itemView.findViewById(R.id.txt_description);
            imgCard = itemView.findViewById(R.id.img_card);

            itemView.findViewById(R.id.list_item).setOnClickListener(v -> {
                // The position is NO_POSITION while the holder is being removed or an update is
                // awaiting layout, and such clicks are ignored.
                if (RecyclerView.NO_POSITION == getAdapterPosition()) {
                    return;
                }

                selectedPosition = getAdapterPosition();
                Timber.d("clicked pos: %d", selectedPosition);
                // A full redraw is used because the row that was checked before may be anywhere in
                // the list and must be unchecked.
                notifyDataSetChanged();
                if (mItemClickListener != null) {
                    mItemClickListener.onRecyclerViewItemClicked(selectedPosition);
                }
            });


            // The radio button handles its own clicks, which do not reach the row's listener. It
            // therefore repeats the same steps so that tapping the circle also moves the
            // selection.
            radioButton.setOnClickListener(v -> {
                if (RecyclerView.NO_POSITION == getAdapterPosition()) {
                    return;
                }

                selectedPosition = getAdapterPosition();
                Timber.d("clicked pos: %d", selectedPosition);
                notifyDataSetChanged();
                if (mItemClickListener != null) {
                    mItemClickListener.onRecyclerViewItemClicked(selectedPosition);
                }
            });
        }
    }
}
