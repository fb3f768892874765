/*
 * Shows news items in a RecyclerView, with a thumbnail and title per row taken from the first
 * Content of each PayloadResponse. Image URLs pass through CommonUtils.fixImageUrl, and Picasso
 * loads them with a placeholder shown while loading and on failure. A row tap reports the adapter
 * position to the listener, and the caller turns it back into an item with getItem. updateItems
 * replaces the list and redraws every row.
 */
package mn.uscc.umoney.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.interfaces.OnRecyclerViewItemClickListener;
import mn.uscc.umoney.model.Content;
import mn.uscc.umoney.model.PayloadResponse;
import mn.uscc.umoney.util.CommonUtils;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.MyViewHolder> {

    private OnRecyclerViewItemClickListener mItemClickListener;
    private List<PayloadResponse> mNews;
    private final Context mContext;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public NewsListAdapter(Context context) {
        this.mNews = new ArrayList<>();
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final PayloadResponse payloadResponse = mNews.get(position);

        // Only the first content is shown. getContents() must hold at least one entry, and that
        // entry must be a Content or the cast throws ClassCastException.
        Content content = (Content) payloadResponse.getContents().get(0);

        holder.txtNewsTitle.setText(content.getTitle());

        String imageUrl = content.getThumb();

        imageUrl = CommonUtils.fixImageUrl(CommonUtils.fixImageUrl(imageUrl));

        // resize(500,500) with centerInside scales the image to fit inside 500x500 and keeps its
        // aspect ratio, e.g. 1000x600 becomes 500x300.
        Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .resize(500,500)
                .centerInside()
                .into(holder.imgNewsThumbnail);


    }

    @Override
    public int getItemCount() {
        return mNews.size();
    }

    /**
     * Stores the caller's list by reference and redraws every row.
     */
    public void updateItems(List<PayloadResponse> news) {
        this.mNews = news;
        notifyDataSetChanged();
    }

    public PayloadResponse getItem(int position) {
        return mNews.get(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        final AppCompatImageView imgNewsThumbnail;
        final AppCompatTextView txtNewsTitle;

        MyViewHolder(View itemView) {
            super(itemView);
            imgNewsThumbnail = itemView.findViewById(R.id.img_news_thumbnail);
            txtNewsTitle = itemView.findViewById(R.id.txt_news_title);

            // The listener field is read when the click happens, so setOnItemClickListener must
            // have been called before any row is tapped.
            itemView.findViewById(R.id.list_item).setOnClickListener(v -> mItemClickListener.onRecyclerViewItemClicked(getAdapterPosition()));
        }
    }
}
