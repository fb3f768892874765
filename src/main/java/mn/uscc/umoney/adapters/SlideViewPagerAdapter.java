/*
 * Pages slider images in a ViewPager, inflating one image page per MainSliderData entry. When the
 * default flag is set, the image URL field is treated as the name of a local drawable; otherwise
 * the image is fetched remotely with disk caching. Returning POSITION_NONE makes every page
 * rebuild whenever the list changes.
 */
package mn.uscc.umoney.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.model.MainSliderData;
import mn.uscc.umoney.util.ImageLoader;

public class SlideViewPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * The constructor replaces the null with an empty list, so getCount is 0 before setImageURLs
     * is called.
     */
    private List<MainSliderData> imageURLs = null;
    private boolean isDefault = false;

    public SlideViewPagerAdapter(Context context) {
        this.context = context;
        if (imageURLs == null) imageURLs = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return imageURLs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated view itself, because instantiateItem returns that view.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = LayoutInflater.from(context).inflate(R.layout.fragment_slider_item, container, false);

        final AppCompatImageView imageView = view.findViewById(R.id.image_view);
        final String imgUrl = imageURLs.get(position).getImageUrl();

        // The flag is read only when a page is built. setDefault does not notify the pager, so
        // call it before setImageURLs for it to take effect on the new pages.
        if (isDefault) {
            final int resourceId = ImageLoader.getDrawableResId(context, imgUrl);
            ImageLoader.loadDrawable(context, resourceId, imageView);
        } else {
            ImageLoader.loadWithDiskCache(context, imgUrl, imageView);
        }

        // A PagerAdapter must add the page to the container itself; destroyItem undoes this.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE makes the pager recreate every page on each notify, so a replaced list shows
     * its own images.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Stores the caller's list as given, and the notify rebuilds every page.
     */
    public void setImageURLs(List<MainSliderData> imageURLs) {
        this.imageURLs = imageURLs;
        notifyDataSetChanged();
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }
}
