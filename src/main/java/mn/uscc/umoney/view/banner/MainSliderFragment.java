/*
 * Shows the main image slider, with MainSliderTable as the source of what is displayed. When
 * online, it fetches slide URLs from the server, writes them to the table and then reads every row
 * back. With no network, an empty reply or a connection error, it reads the table directly. The
 * rows feed the adapter, and an empty table is replaced by one built-in slide in default mode. As
 * with the banners, a timer advances the pages and wraps at the end, and it stops when the view is
 * destroyed.
 */
package mn.uscc.umoney.view.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mn.uscc.umoney.R;
import mn.uscc.umoney.adapters.SlideViewPagerAdapter;
import mn.uscc.umoney.data.MainSliderTable;
import mn.uscc.umoney.model.BaseResponse;
import mn.uscc.umoney.model.MainSliderData;
import mn.uscc.umoney.service.CCallback;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.OtherApi;
import mn.uscc.umoney.util.ApiUtils;
import mn.uscc.umoney.util.NetworkUtils;
import mn.uscc.umoney.widgets.DotsIndicator;

import okhttp3.ResponseBody;

public class MainSliderFragment extends Fragment {
    private SlideViewPagerAdapter slideViewPagerAdapter;
    private ViewPager viewPager;
    /**
     * Bound to the pager only if setDotsIndicator was called before onViewCreated; a later call
     * leaves it unbound.
     */
    private DotsIndicator dotsIndicator;
    private Timer switchTimer;
    private boolean hasSingleItem = false;

    public MainSliderFragment() {
    }

    public static MainSliderFragment newInstance() {
        return new MainSliderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_slider, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        slideViewPagerAdapter = new SlideViewPagerAdapter(getContext());

        viewPager = view.findViewById(R.id.pager);
        viewPager.setAdapter(slideViewPagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setClipChildren(false);

        if (dotsIndicator != null) {
            dotsIndicator.setViewPager(viewPager);
        }

        if (NetworkUtils.isNetAvailable(getContext())) {
            updateSliderData();
        } else {
            loadFromLocalData();
        }
    }

    public void setDotsIndicator(DotsIndicator dotsIndicator) {
        this.dotsIndicator = dotsIndicator;
    }

    private void loadFromLocalData() {
        // Reads all stored slides and passes the result, typed as Object, to loadMainSliderData.
        new MainSliderTable(getContext()).selectAll(this::loadMainSliderData);
    }

    /**
     * Ignores any result that is not a List. hasSingleItem is computed before the built-in slide
     * is added, so an empty table counts as a single item and no timer runs.
     */
    private void loadMainSliderData(Object object) {
        if (!(object instanceof List)) {
            return;
        }

        List<MainSliderData> dataList = (List<MainSliderData>) object;

        hasSingleItem = (dataList.size() <= 1);
        if (dataList.isEmpty()) {
            final MainSliderData data = new MainSliderData();
            data.setImageUrl("card_style_0");
            dataList.add(data);

            slideViewPagerAdapter.setDefault(true);
            slideViewPagerAdapter.setImageURLs(dataList);
        } else {
            slideViewPagerAdapter.setDefault(false);
            slideViewPagerAdapter.setImageURLs(dataList);
        }

        startSlideSwitcher();
    }

    private void updateSliderData() {
        OtherApi otherApi = WebService.getInstance().create(OtherApi.class);
        otherApi.getSliderData().enqueue(new CCallback<ResponseBody>() {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                // Extracts the list of slide image URLs from the response.
                List<String> imgUrlList = ApiUtils.getSliderData(baseResponse);
                if (imgUrlList.isEmpty()) {
                    loadFromLocalData();
                } else {
                    // Recomputed in loadMainSliderData from the rows read back from the table.
                    hasSingleItem = (imgUrlList.size() <= 1);

                    List<MainSliderData> sliderDataList = new ArrayList<>();
                    for (String imgUrl : imgUrlList) {
                        MainSliderData data = new MainSliderData();
                        data.setImageUrl(imgUrl);
                        sliderDataList.add(data);
                    }

                    // Store the fresh slides locally, then show them from the local table
                    new MainSliderTable(getContext()).update(sliderDataList, result -> {
                        // The update result is not inspected; the table is read back in any case.
                        loadFromLocalData();
                    });
                }
            }

            @Override
            protected void onConnectionError() {
                // Falls back to whatever rows the table already holds.
                loadFromLocalData();
            }
        });
    }

    /**
     * Same rotation as in the banner pager: it skips the tick when there is no activity and wraps
     * from the last page to page 0 on the UI thread.
     */
    private class SlideSwitchTimer extends TimerTask {
        @Override
        public void run() {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            activity.runOnUiThread(() -> {
                if (viewPager.getCurrentItem() < slideViewPagerAdapter.getCount() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    viewPager.setCurrentItem(0);
                }
            });
        }
    }

    /**
     * Replaces any running timer. Ticks start after 4 seconds and repeat every 6 seconds.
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
     * A cancelled Timer cannot be reused, so startSlideSwitcher always creates a new one.
     */
    public void stopSlideSwitcher() {
        if (switchTimer != null ) {
            switchTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopSlideSwitcher();
    }
}
