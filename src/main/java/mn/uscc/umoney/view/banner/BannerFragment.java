/*
 * Shows a pager of tappable banners and reports the size of the narrowest banner image. When the
 * view is created it checks the network: if online it fetches the banner list from the server,
 * otherwise it uses one built-in banner. Each banner image is decoded as a bitmap through Glide,
 * and the callbacks share maxWidth, maxHeight and downloadCounter. Once every image of the list
 * has arrived, onMaxBannerImageFound receives the list and that size. loadBannerData fills the
 * adapter and starts a timer that advances the page and wraps at the end. The timer is stopped in
 * onDestroyView, and a tap opens the banner's link with ACTION_VIEW.
 */
package mn.uscc.umoney.view.banner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mn.uscc.umoney.R;
import mn.uscc.umoney.adapters.BannerViewPagerAdapter;
import mn.uscc.umoney.model.Banner;
import mn.uscc.umoney.model.BaseResponse;
import mn.uscc.umoney.service.AppConfigHolder;
import mn.uscc.umoney.service.AppManager;
import mn.uscc.umoney.service.CCallback;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.OtherApi;
import mn.uscc.umoney.util.ApiUtils;
import mn.uscc.umoney.util.CommonUtils;
import mn.uscc.umoney.util.ImageLoader;
import mn.uscc.umoney.util.NetworkUtils;
import mn.uscc.umoney.widgets.DotsIndicator;
import mn.uscc.umoney.widgets.FadePageTransformer;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class BannerFragment extends Fragment implements BannerViewPagerAdapter.OnItemClickListener {
    private static final String TAG = BannerFragment.class.getSimpleName();

    /**
     * Set in onAttach, so it is available to onViewCreated, Glide and the network checks.
     */
    private Context mContext;
    private BannerViewPagerAdapter bannerViewPagerAdapter;
    private ViewPager viewPager;
    private Timer switchTimer;
    /**
     * True for a list of zero or one entries; startSlideSwitcher then returns early and no timer
     * is created.
     */
    private boolean hasSingleItem = false;
    /**
     * Zero means no bitmap has been measured yet; the first result replaces it.
     */
    private int maxWidth = 0;
    private int maxHeight = 0;
    /**
     * Counts finished image loads across all callbacks and is compared with the list size to find
     * the last one.
     */
    private int downloadCounter = 0;
    /**
     * Stays null until setOnBannerFragmentListener is called.
     */
    private OnBannerFragmentListener onBannerFragmentListener;

    public BannerFragment() {
    }

    public static BannerFragment newInstance() {
        return new BannerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_banner, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before any request starts, so later replies always find it set.
        bannerViewPagerAdapter = new BannerViewPagerAdapter(mContext, this);

        viewPager = view.findViewById(R.id.pager);
        viewPager.setPageTransformer(false, new FadePageTransformer());
        viewPager.setAdapter(bannerViewPagerAdapter);
        // Keeps two pages on each side of the current one alive, so the fade between neighbours
        // has views to draw.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setClipChildren(false);

        DotsIndicator dotsIndicator = view.findViewById(R.id.dots_indicator);
        dotsIndicator.setViewPager(viewPager);

        if (NetworkUtils.isNetAvailable(mContext)) {
            downloadBannerImages();
        } else {
            downloadLocalBannerImages();
        }
    }

    /**
     * Shows the single built-in banner in the adapter's default mode. Because the list has one
     * entry, hasSingleItem becomes true and no timer starts.
     */
    private void loadLocalBanner() {
        List<Banner> banners = new ArrayList<>();
        Banner banner = new Banner();
        banner.setImage("card_style_0");
        banner.setUrl("https://www.google.com/");
        banners.add(banner);
        hasSingleItem = (banners.size() <= 1);
        bannerViewPagerAdapter.setDefault(true);
        bannerViewPagerAdapter.setBanners(banners);
        startSlideSwitcher();
    }

    /**
     * Checks the network again. An empty list, or no network, falls back to the built-in banner.
     * For example, three banners give hasSingleItem false, so the page timer starts.
     */
    public void loadBannerData(List<Banner> banners) {
        if (NetworkUtils.isNetAvailable(mContext)) {
            if (banners.isEmpty()) {
                loadLocalBanner();
            } else {
                hasSingleItem = (banners.size() <= 1);
                bannerViewPagerAdapter.setDefault(false);
                bannerViewPagerAdapter.setBanners(banners);
                startSlideSwitcher();
            }
        } else {
            loadLocalBanner();
        }
    }

    /**
     * Measures the built-in banner image the same way the server images are measured, so the
     * listener gets a size even when offline.
     */
    private void downloadLocalBannerImages() {
        List<Banner> banners = new ArrayList<>();
        Banner banner = new Banner();
        banner.setImage("card_style_0");
        banner.setUrl("https://www.google.com/");
        banners.add(banner);

        for (Banner tmpBanner : banners) {

            // Scales each decoded bitmap to fit within 1024 by 1024 while keeping its aspect
            // ratio, so the reported sizes are scaled sizes.
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .override(1024, 1024);

            // Turns the stored image name into a drawable resource id, which Glide loads in place
            // of a URL.
            int resid = ImageLoader.getDrawableResId(mContext, tmpBanner.getImage());
            // With both caches off, every load decodes the image again.
            Glide.with(mContext)
                    .asBitmap()
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .load(resid)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                            int w = bitmap.getWidth();
                            int h = bitmap.getHeight();

                            // Keep the size of the narrowest banner image
                            if (maxWidth == 0) {
                                maxWidth = w;
                                maxHeight = h;
                            }

                            // For example, bitmaps arriving as 1024x512, then 768x1024, then
                            // 1024x341 leave maxWidth 768 and maxHeight 1024; a width tie keeps
                            // the earlier pair.
                            if (w < maxWidth) {
                                maxWidth = w;
                                maxHeight = h;
                            }

                            downloadCounter++;


                            // Results can arrive in any order, so only the load that brings the
                            // counter up to the list size reports.
                            if (downloadCounter == banners.size()) {
                                onBannerFragmentListener.onMaxBannerImageFound(banners, maxWidth, maxHeight);
                            }
                        }
                    });
        }
    }

    /**
     * Fetches the banner list from the server. An empty list falls back to the built-in banner.
     * Otherwise each image URL is passed through CommonUtils.fixImageUrl and measured as described
     * above.
     */
    private void downloadBannerImages() {
        OtherApi api = WebService.getInstance().create(OtherApi.class);
        Call<ResponseBody> call = api.getBannerData();
        call.enqueue(new CCallback<ResponseBody>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                // Glide refuses a load for a destroyed activity, so a late reply is dropped.
                if (!isAdded()) {
                    return;
                }
                // The payload is parsed into Banner objects; their image fields hold the URLs
                // loaded below.
                final List<Banner> banners = ApiUtils.convertJsonToList(baseResponse.getPayload(), Banner.class);
                if (banners.isEmpty()) {
                    downloadLocalBannerImages();
                    return;
                }

                for (Banner tmpBanner : banners) {
                    RequestOptions options = new RequestOptions()
                            .fitCenter()
                            .override(1024, 1024);

                    Glide.with(mContext)
                            .asBitmap()
                            .apply(options)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .load(CommonUtils.fixImageUrl(tmpBanner.getImage()))
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    int w = bitmap.getWidth();
                                    int h = bitmap.getHeight();

                                    // Keep the size of the narrowest banner image
                                    if (maxWidth == 0) {
                                        maxWidth = w;
                                        maxHeight = h;
                                    }

                                    if (w < maxWidth) {
                                        maxWidth = w;
                                        maxHeight = h;
                                    }

                                    downloadCounter++;

                                    if (downloadCounter == banners.size()) {
                                        // Reports only when a listener has been set.
                                        if (onBannerFragmentListener != null) {
                                            onBannerFragmentListener.onMaxBannerImageFound(banners, maxWidth, maxHeight);
                                        }
                                    }
                                }
                            });
                }
            }

            @Override
            protected void onConnectionError() {
                // On a connection error the built-in banner is measured instead, and only while
                // the fragment is still added.
                if (isAdded()) {
                    downloadLocalBannerImages();
                }
            }
        });
    }

    @Override
    public void OnItemClicked(String url) {
        // A banner without a link does nothing when tapped.
        if (url == null) {
            return;
        }

        // The session token goes only to the app's own site, not to an outside link.
        String link = TextUtils.equals(Uri.parse(url).getHost(),
                Uri.parse(AppConfigHolder.appConfig.getImageUriPrefix()).getHost())
                ? url + "?token=" + AppManager.INSTANCE.getSessionID() : url;

        // ACTION_VIEW passes the link to whichever installed app handles that URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }

    /**
     * Runs on the Timer's own thread. It skips the tick when the fragment has no activity, and
     * posts the page change to the UI thread because the ViewPager must be changed there. For
     * example, with three pages the pager goes 0, 1, 2, then back to 0.
     */
    private class SlideSwitchTimer extends TimerTask {
        @Override
        public void run() {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            activity.runOnUiThread(() -> {
                if (viewPager.getCurrentItem() < bannerViewPagerAdapter.getCount() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            });
        }
    }

    /**
     * Cancels any running timer first so two timers never advance the same pager. The first tick
     * comes after 4 seconds, and later ticks every 6 seconds.
     */
    public void startSlideSwitcher() {
        if (hasSingleItem) {
            return;
        }

        stopSlideSwitcher();
        switchTimer = new Timer();
        switchTimer.scheduleAtFixedRate(new SlideSwitchTimer(), 4000, 6000);
    }

    /**
     * A cancelled Timer cannot be scheduled again, which is why startSlideSwitcher always creates
     * a new one.
     */
    public void stopSlideSwitcher() {
        if (switchTimer != null ) {
            switchTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks together with the view, so no page change targets a destroyed pager.
        stopSlideSwitcher();
    }

    public void setOnBannerFragmentListener(OnBannerFragmentListener listener) {
        this.onBannerFragmentListener = listener;
    }

    /**
     * Called once per banner list, after the last image is measured, with the narrowest width and
     * its matching height.
     */
    public interface OnBannerFragmentListener {
        void onMaxBannerImageFound(List<Banner> banners, int maxWidth, int maxHeight);
    }
}
