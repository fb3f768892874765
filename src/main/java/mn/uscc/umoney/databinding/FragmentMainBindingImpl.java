/*
 * Connects the main screen layout to a MainFragment so that five views call fragment methods when
 * clicked: the banner slider image and four menu cards. The constructor resolves 21 views into
 * slots. setFragment stores the fragment and sets dirty bit 0x1, and executeBindings, run later by
 * the base class, builds or reuses one listener object per handler and installs them on the views.
 * The mDirtyFlags bitmask, guarded by the instance lock, is the only state linking setFragment and
 * invalidateAll to executeBindings. A null fragment leaves all five views without click listeners
 * after the next rebind.
 */
package mn.uscc.umoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mn.uscc.umoney.BR;
import mn.uscc.umoney.R;

/**
 * Binds fragment_main: wires the four menu cards and the banner slide button to MainFragment's handlers.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the ids in order after the root at slot 0. Twenty ids plus the root
        // give the 21 passed to mapBindings, so adding an id here means raising that count too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.slider_container, 5);
        sViewsWithIds.put(R.id.dots_indicator, 6);
        sViewsWithIds.put(R.id.hot_news_slider, 7);
        sViewsWithIds.put(R.id.layout_main_menu, 8);
        sViewsWithIds.put(R.id.column_first, 9);
        sViewsWithIds.put(R.id.btn_connect_ebarimt, 10);
        sViewsWithIds.put(R.id.txt_connect_ebarimt, 11);
        sViewsWithIds.put(R.id.btn_refer_transaction, 12);
        sViewsWithIds.put(R.id.txt_refer_transaction, 13);
        sViewsWithIds.put(R.id.column_second, 14);
        sViewsWithIds.put(R.id.btn_check_balance, 15);
        sViewsWithIds.put(R.id.txt_check_balance, 16);
        sViewsWithIds.put(R.id.btn_news_info, 17);
        sViewsWithIds.put(R.id.txt_news_info, 18);
        sViewsWithIds.put(R.id.banner_container, 19);
        sViewsWithIds.put(R.id.banner_slider_button, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnBannerSlideButtonClickedAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on the first rebind with a non-null fragment and kept
     * afterwards, so later rebinds change its target instead of allocating a new object.
     */
    private OnClickListenerImpl1 mFragmentOnCardManagementClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentOnCardDetailClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentOnNfcBalanceCheckClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mFragmentOnNewsClickedAndroidViewViewOnClickListener;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. For example,
        // bindings[15], the btn_check_balance card, comes before bindings[10],
        // btn_connect_ebarimt. A wrong index here would hand a view to the wrong field or throw on
        // the cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (mn.uscc.umoney.widgets.DotsIndicator) bindings[6]
            , (mn.uscc.umoney.widgets.TextSwitcher) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first executeBindings runs the listener step even before
        // any fragment is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2 rather than adding to them. The 0x3 test in
                // executeBindings still covers this.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            // The cast throws ClassCastException if an object other than a MainFragment arrives
            // under BR.fragment.
            setFragment((mn.uscc.umoney.view.main.MainFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable mn.uscc.umoney.view.main.MainFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is the fragment bit in the flag mapping at the end of the class.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells this binding's observers about the change. requestRebind
        // then schedules executeBindings instead of running it now.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so every rebind comes from setFragment or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock lets a setFragment made during the pass set
            // fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mn.uscc.umoney.view.main.MainFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnBannerSlideButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnCardManagementClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnCardDetailClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnNfcBalanceCheckClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnNewsClickedAndroidViewViewOnClickListener = null;

        // Example: if setFragment runs while the constructor's invalidate is still pending,
        // dirtyFlags is 0x3, and this block runs once, rebinding all five listeners together.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null fragment the five locals stay null, and the step below strips the
                // listeners from every view.
                if (fragment != null) {
                    // fragment::onBannerSlideButtonClicked
                    fragmentOnBannerSlideButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnBannerSlideButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnBannerSlideButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnBannerSlideButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // fragment::onCardManagementClicked
                    fragmentOnCardManagementClickedAndroidViewViewOnClickListener = (((mFragmentOnCardManagementClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnCardManagementClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnCardManagementClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // fragment::onCardDetailClicked
                    fragmentOnCardDetailClickedAndroidViewViewOnClickListener = (((mFragmentOnCardDetailClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnCardDetailClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentOnCardDetailClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // fragment::onNfcBalanceCheckClicked
                    fragmentOnNfcBalanceCheckClickedAndroidViewViewOnClickListener = (((mFragmentOnNfcBalanceCheckClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnNfcBalanceCheckClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentOnNfcBalanceCheckClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // fragment::onNewsClicked
                    fragmentOnNewsClickedAndroidViewViewOnClickListener = (((mFragmentOnNewsClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnNewsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mFragmentOnNewsClickedAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Wiring: the banner slider image calls onBannerSlideButtonClicked,
            // btn_connect_ebarimt calls onCardManagementClicked, btn_refer_transaction calls
            // onCardDetailClicked, btn_check_balance calls onNfcBalanceCheckClicked, and
            // btn_news_info calls onNewsClicked.
            this.bannerSliderButton.setOnClickListener(fragmentOnBannerSlideButtonClickedAndroidViewViewOnClickListener);
            this.btnConnectEbarimt.setOnClickListener(fragmentOnCardManagementClickedAndroidViewViewOnClickListener);
            this.btnReferTransaction.setOnClickListener(fragmentOnCardDetailClickedAndroidViewViewOnClickListener);
            this.btnCheckBalance.setOnClickListener(fragmentOnNfcBalanceCheckClickedAndroidViewViewOnClickListener);
            this.btnNewsInfo.setOnClickListener(fragmentOnNewsClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private mn.uscc.umoney.view.main.MainFragment value;
        public OnClickListenerImpl setValue(mn.uscc.umoney.view.main.MainFragment value) {
            this.value = value;
            // setValue changes the target of the shared listener. The null return keeps a listener
            // with no fragment from being installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time, so a listener kept across rebinds calls whichever
            // fragment was set last.
            this.value.onBannerSlideButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private mn.uscc.umoney.view.main.MainFragment value;
        public OnClickListenerImpl1 setValue(mn.uscc.umoney.view.main.MainFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the btn_connect_ebarimt card. It passes the clicked view on to the
            // fragment's handler.
            this.value.onCardManagementClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private mn.uscc.umoney.view.main.MainFragment value;
        public OnClickListenerImpl2 setValue(mn.uscc.umoney.view.main.MainFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the btn_refer_transaction card.
            this.value.onCardDetailClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private mn.uscc.umoney.view.main.MainFragment value;
        public OnClickListenerImpl3 setValue(mn.uscc.umoney.view.main.MainFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the btn_check_balance card.
            this.value.onNfcBalanceCheckClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private mn.uscc.umoney.view.main.MainFragment value;
        public OnClickListenerImpl4 setValue(mn.uscc.umoney.view.main.MainFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the btn_news_info card.
            this.value.onNewsClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
