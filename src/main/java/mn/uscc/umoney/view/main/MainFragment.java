/*
 * Builds the home screen. In onCreate it measures the screen and sizes the slider, menu and banner
 * areas from it, then hosts a main slider and a banner slider as child fragments and fills a
 * hot-news slider from a NewsApi request. The layout receives this fragment through setFragment,
 * so the click handlers take a View; they check the network and sometimes the login state before
 * asking MainActivity to show another fragment by tag. Hiding the fragment stops both child
 * sliders, and showing it again refreshes the captions and news and restarts them. The banner
 * fragment reports its largest image size back through onMaxBannerImageFound, which resizes the
 * banner container before loading the banners.
 */
package mn.uscc.umoney.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.databinding.FragmentMainBinding;
import mn.uscc.umoney.model.Banner;
import mn.uscc.umoney.model.BaseResponse;
import mn.uscc.umoney.model.PayloadResponse;
import mn.uscc.umoney.model.UserDataHolder;
import mn.uscc.umoney.service.CCallback;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.NewsApi;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.util.CardSizeCalculator;
import mn.uscc.umoney.util.MainSliderSizeCalculator;
import mn.uscc.umoney.util.NetworkUtils;
import mn.uscc.umoney.view.banner.BannerFragment;
import mn.uscc.umoney.view.banner.MainSliderFragment;
import mn.uscc.umoney.view.login.LoginActivity;
import mn.uscc.umoney.view.news.NewsDetailActivity;
import mn.uscc.umoney.widgets.NoNetworkDialog;

import okhttp3.ResponseBody;

public class MainFragment extends Fragment implements BannerFragment.OnBannerFragmentListener {

    private FragmentMainBinding mDataBinding;
    private MainActivity mActivity;
    private float mWidth;
    private MainSliderFragment mainSliderFragment;
    private BannerFragment bannerSliderFragment;
    private float mHeight;
    private static final String TAG = MainFragment.class.getSimpleName();
    private Context mContext;
    private FragmentManager mFragmentManager;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dividing by density and then applying a DIP conversion multiplies the density back in,
        // so mHeight and mWidth end up as the pixel size of the display. For example, 2340 px at
        // density 3 gives 780 dp, and converting that yields 2340 px again.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float deviceHeightDp = displayMetrics.heightPixels / displayMetrics.density;
        float deviceWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        mHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, deviceHeightDp, getResources().getDisplayMetrics());
        mWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, deviceWidthDp, getResources().getDisplayMetrics());

        // Both calculators are initialised here, before onViewCreated reads
        // MainSliderSizeCalculator.getSliderHeight for the slider layout params.
        MainSliderSizeCalculator.init((int) mWidth);
        CardSizeCalculator.init(getContext(), (int) mWidth);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        mDataBinding.setFragment(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached so the click handlers can show NoNetworkDialog and run network checks without
        // looking these up again.
        mContext = getContext();
        mFragmentManager = getFragmentManager();
        mDataBinding.toolbarTitle.setText(Captions.get(getString(R.string.caption_top_title)));
        mDataBinding.toolbar.setTitle("");

        FragmentActivity activity = getActivity();
        // mActivity is only assigned when the host is a MainActivity. The navigation listener, the
        // menu handlers and setSwitchDuration all use it.
        if (activity instanceof MainActivity) {
            mActivity = (MainActivity) activity;
            mActivity.setSupportActionBar(mDataBinding.toolbar);
        }

        mDataBinding.toolbar.setNavigationOnClickListener(navigationView -> mActivity.openDrawer());

        if (mDataBinding.sliderContainer != null) {
            // Child fragments are tied to this fragment's lifecycle, and replace swaps out
            // whatever already sits in the container.
            FragmentManager fm = getChildFragmentManager();
            mainSliderFragment = MainSliderFragment.newInstance();
            // The dots indicator is handed over before the commit, so the slider has it by the
            // time it starts.
            mainSliderFragment.setDotsIndicator(mDataBinding.dotsIndicator);
            fm.beginTransaction().replace(R.id.slider_container, mainSliderFragment).commit();
        }

        if (mDataBinding.bannerContainer != null) {
            FragmentManager fm = getChildFragmentManager();
            bannerSliderFragment = BannerFragment.newInstance();
            // Registering this fragment is what later triggers onMaxBannerImageFound.
            bannerSliderFragment.setOnBannerFragmentListener(this);
            fm.beginTransaction().replace(R.id.banner_container, bannerSliderFragment).commit();
        }

        mDataBinding.sliderContainer.setLayoutParams(new LinearLayout.LayoutParams((int) mWidth, MainSliderSizeCalculator.getSliderHeight()));
        // The cast happens before the division, so this is integer division. A 2340 px tall screen
        // gives the menu 585 px.
        mDataBinding.layoutMainMenu.setLayoutParams(new LinearLayout.LayoutParams((int) mWidth, (int) mHeight / 4));
        updateCaptions();
        updateHotNews();

        mDataBinding.bannerSliderButton.setVisibility(View.VISIBLE);

        // Hide the scroll-down button once the bottom of the content is reached
        mDataBinding.scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            View content = mDataBinding.scrollView.getChildAt(0);
            // The bottom is reached once the content's bottom edge is no lower than the visible
            // height plus the scroll offset. For example, a bottom of 3000 with a height of 2000
            // and scrollY of 1000 hides the button.
            if (content.getBottom() <= mDataBinding.scrollView.getHeight() + mDataBinding.scrollView.getScrollY()) {
                mDataBinding.bannerSliderButton.setVisibility(View.INVISIBLE);
            } else {
                mDataBinding.bannerSliderButton.setVisibility(View.VISIBLE);
            }
        });

        Glide.with(mContext).load(R.drawable.doublearrow).into(mDataBinding.bannerSliderButton);
    }

    public void onBannerSlideButtonClicked(View view) {
        // Scrolling to the content's bottom edge makes the scroll listener above hide this button.
        mDataBinding.scrollView.smoothScrollTo(0, mDataBinding.scrollView.getChildAt(0).getBottom());
    }

    public void onCardManagementClicked(View view) {
        // The network is checked before the login state, so with no connection the dialog shows
        // even to users who are not logged in.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            NoNetworkDialog dialog = NoNetworkDialog.getInstance();
            dialog.show(mFragmentManager, NoNetworkDialog.class.getSimpleName());
            return;
        }

        // A null user record means nobody is logged in, so LoginActivity opens instead of the card
        // screen.
        if (UserDataHolder.getUserData() == null) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            startActivity(intent);
        } else {
            mActivity.showFragment("MCF");
        }
    }

    public void onCardDetailClicked(View view) {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            NoNetworkDialog dialog = NoNetworkDialog.getInstance();
            dialog.show(mFragmentManager, NoNetworkDialog.class.getSimpleName());
            return;
        }

        // Same gate as card management, leading to the "RCF" screen instead.
        if (UserDataHolder.getUserData() == null) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            startActivity(intent);
        } else {
            mActivity.showFragment("RCF");
        }
    }

    // NFC Balance check
    public void onNfcBalanceCheckClicked(View view) {
        // No network or login check here, unlike the other menu entries.
        mActivity.showFragment("BCF");
    }

    public void onNewsClicked(View view) {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            NoNetworkDialog dialog = NoNetworkDialog.getInstance();
            dialog.show(mFragmentManager, NoNetworkDialog.class.getSimpleName());
            return;
        }
        // News needs a connection but no login.
        mActivity.showFragment("NF");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Both slider fields are set in onViewCreated, only when their containers exist, and
            // are used here without a check.
            mainSliderFragment.stopSlideSwitcher();
            bannerSliderFragment.stopSlideSwitcher();
        } else {
            // onResume is called directly because a hide/show transaction does not resume the
            // fragment. This refreshes the captions and the hot news.
            onResume();
            mainSliderFragment.startSlideSwitcher();
            bannerSliderFragment.startSlideSwitcher();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCaptions();
    }

    void updateCaptions() {
        // getString and the binding need an attached fragment, so a detached call changes nothing.
        if (isAdded()) {
            mDataBinding.toolbarTitle.setText(Captions.get(getString(R.string.caption_top_title)));
            mDataBinding.txtConnectEbarimt.setText(Captions.get(getString(R.string.caption_ebarimt_mobile)));
            mDataBinding.txtReferTransaction.setText(Captions.get(getString(R.string.caption_card_reference)));
            mDataBinding.txtCheckBalance.setText(Captions.get(getString(R.string.caption_nfc_card_balance)));
            mDataBinding.txtNewsInfo.setText(Captions.get(getString(R.string.caption_news)));
            updateHotNews();
        }
    }

    private void updateHotNews() {
        // The request runs asynchronously. The callbacks below may arrive after the fragment has
        // been detached, which is why each one checks isAdded.
        WebService.getInstance()
                .create(NewsApi.class)
                .getHotNews()
                .enqueue(new CCallback<ResponseBody>() {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // getString needs the fragment to be attached, so a late reply is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        JsonElement jsonElement = response.getPayload();
                        Gson gson = new GsonBuilder().create();
                        // TypeToken keeps the generic list type, which Java erasure would
                        // otherwise lose, so Gson builds PayloadResponse items rather than plain
                        // maps.
                        List<PayloadResponse> payloadResponses = gson.fromJson(jsonElement, new TypeToken<List<PayloadResponse>>() {
                        }.getType());

                        // An empty list shows the same default caption used for connection errors,
                        // instead of slides.
                        if (payloadResponses.isEmpty()) {
                            mDataBinding.hotNewsSlider.setDefault(Captions.get(getString(R.string.caption_mobile_network_enable)));
                        } else {
                            mDataBinding.hotNewsSlider.setData(payloadResponses);
                            mDataBinding.hotNewsSlider.setAnimationDuration(1000);
                            // The slider is passed 1000 as its animation duration and 5000 as its
                            // switch duration, along with the host activity.
                            mDataBinding.hotNewsSlider.setSwitchDuration(5000, mActivity);
                            // The listener captures this exact list, so the slider position chosen
                            // on click indexes into the same data given to setData.
                            mDataBinding.hotNewsSlider.setOnClickListener(v -> showSelectedNewsDetail(payloadResponses));
                        }
                    }

                    @Override
                    protected void onConnectionError() {
                        if (isAdded()) {
                            mDataBinding.hotNewsSlider.setDefault(Captions.get(getString(R.string.caption_mobile_network_enable)));
                        }
                    }
                });
    }

    private void showSelectedNewsDetail(List<PayloadResponse> payloadResponses) {
        // The network is re-checked at click time because it may have dropped since the news
        // loaded.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            NoNetworkDialog noNetworkDialog = NoNetworkDialog.getInstance();
            noNetworkDialog.show(mFragmentManager, NoNetworkDialog.class.getSimpleName());
            return;
        }

        int position = mDataBinding.hotNewsSlider.getPosition();
        // The position is read from the slider that was filled from this same list.
        PayloadResponse response = payloadResponses.get(position);
        Intent intent = new Intent(getContext(), NewsDetailActivity.class);
        intent.putExtra("newsUrl", response.getUrl());
        startActivity(intent);
    }

    @Override
    public void onMaxBannerImageFound(List<Banner> banners, int width, int height) {
        // Scales the reported banner size to the full screen width and keeps its aspect ratio. For
        // example, a 1200x400 banner on a 1080 px wide screen gets 1080 * 400 / 1200 = 360 px of
        // height.
        float newHeight = (mWidth * height) / width;
        // The width stays the full screen width and only the height follows the banner's aspect
        // ratio.
        mDataBinding.bannerContainer.setLayoutParams(new LinearLayout.LayoutParams((int) mWidth, (int) newHeight));
        // The banners are loaded only after the container has its final size.
        bannerSliderFragment.loadBannerData(banners);
    }
}
