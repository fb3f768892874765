/*
 * Displays customer centers in a RecyclerView, with an image, a title and a multi-line block of
 * address, timetable and phone in each row. The adapter starts with an empty list. setItems swaps
 * in a new list and redraws every row, and onBindViewHolder reads the entry at the bound position
 * and fills the holder's cached views. The phone label is resolved once in the constructor and
 * reused for every row.
 */
package mn.uscc.umoney.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.model.CustomerCenter;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.util.ImageLoader;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.MyViewHolder> {

    private final Context mContext;
    private final OnMapLinkListener onMapLinkListener;
    /**
     * Localized label written before each phone number; it is resolved through Captions once so
     * binding needs no lookup per row.
     */
    private final String phoneText;
    private List<CustomerCenter> mAddressList;

    public AddressListAdapter(Context context, OnMapLinkListener onMapLinkListener) {
        this.mContext = context;
        this.mAddressList = new ArrayList<>();
        this.onMapLinkListener = onMapLinkListener;
        this.phoneText = Captions.get(context.getString(R.string.caption_cell_phone));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // RecyclerView passes a position in 0..getItemCount()-1, so the list must not change size
        // without a notify call.
        CustomerCenter customerCenter = mAddressList.get(position);

        ImageLoader.loadWithDiskCache(mContext, customerCenter.getImage(), holder.addressImage);

        holder.title.setText(customerCenter.getTitle());
        // Gives three lines, e.g. address "A", timetable "9-18" and phone "123" become
        // "A\n9-18\n<label>:123". The address must not be null, because the StringBuilder(String)
        // constructor throws on null, while a null timetable or phone appends the text "null".
        StringBuilder stringBuilder = new StringBuilder(customerCenter.getAddress())
                .append("\n").append(customerCenter.getTimetable())
                .append("\n").append(phoneText).append(":").append(customerCenter.getPhone());

        holder.addressInfo.setText(stringBuilder.toString());

    }

    @Override
    public int getItemCount() {
        return mAddressList.size();
    }

    public void setItems(List<CustomerCenter> addressList) {
        // The caller's list is kept by reference, so later edits to it reach the screen only after
        // another notify.
        this.mAddressList = addressList;
        notifyDataSetChanged();
    }

    /**
     * Keeps the findViewById results so each bind skips searching the view tree.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView addressImage;
        private final TextView title;
        private final TextView addressInfo;

        MyViewHolder(View itemView) {
            super(itemView);
            addressImage = itemView.findViewById(R.id.img_address_image);
            title = itemView.findViewById(R.id.txt_address_title);
            addressInfo = itemView.findViewById(R.id.txt_address_info);
        }
    }

    public interface OnMapLinkListener {
        void OnMapLinkClicked(String link);
    }
}
