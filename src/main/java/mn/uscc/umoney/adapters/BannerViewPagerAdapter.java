/*
 * Supplies ViewPager pages, inflating one banner view per Banner with an image and a click that
 * passes the banner's URL to the listener. The isDefault flag picks the image source. When it is
 * set, the banner's image string is resolved to a drawable resource through ImageLoader; otherwise
 * it is loaded as a remote image. instantiateItem returns the page view itself as the key object,
 * so isViewFromObject compares the view to it and destroyItem removes it.
 */
package mn.uscc.umoney.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.model.Banner;
import mn.uscc.umoney.util.ImageLoader;

public class BannerViewPagerAdapter extends PagerAdapter {

    private List<Banner> banners = null;
    /**
     * Read only when a page is instantiated, and setDefault does not notify. Set it before
     * setBanners so the new pages use the intended image source.
     */
    private boolean isDefault = false;
    private final OnItemClickListener onItemClickListener;

    private Context context;

    public BannerViewPagerAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;

        if (banners == null) {
            this.banners = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view.equals(o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_banner_item, container, false);
        // Declared final so the click lambda below captures the banner of this page.
        final Banner banner = banners.get(position);

        AppCompatImageView imageView = view.findViewById(R.id.image_view);


        if (isDefault) {
            int drawableResId = ImageLoader.getDrawableResId(context, banner.getImage());
            ImageLoader.loadDrawable(context, drawableResId, imageView);
        } else {
            ImageLoader.load(context, banner.getImage(), imageView);
        }

        imageView.setOnClickListener(v -> onItemClickListener.OnItemClicked(banner.getUrl()));

        // PagerAdapter expects instantiateItem to attach the view itself, which is why inflate was
        // given false for attachToRoot.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public interface OnItemClickListener {
        void OnItemClicked(String url);
    }
}
