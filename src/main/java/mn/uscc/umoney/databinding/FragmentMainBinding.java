/*
 * Declares the views and the bindable fragment variable for the fragment_main layout, and leaves
 * setFragment abstract for a subclass. The static inflate and bind methods build instances. The
 * shorter overloads pass DataBindingUtil's default component to the longer ones, which call the
 * ViewDataBinding helpers with R.layout.fragment_main and cast the result. The constructor stores
 * views that the subclass has already located in the inflated tree.
 */
package mn.uscc.umoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import mn.uscc.umoney.R;
import mn.uscc.umoney.view.main.MainFragment;
import mn.uscc.umoney.widgets.DotsIndicator;
import mn.uscc.umoney.widgets.TextSwitcher;

/**
 * Abstract, so setFragment and the binding logic come from a subclass; instances are obtained
 * through inflate or bind.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MainFragment mFragment;

  // views
  public final AppBarLayout appBar;

  public final FrameLayout bannerContainer;

  public final AppCompatImageView bannerSliderButton;

  /**
   * The card buttons and their txt labels are public final fields, and this class sets no
   * listeners or text on them.
   */
  public final MaterialCardView btnCheckBalance;

  public final MaterialCardView btnConnectEbarimt;

  public final MaterialCardView btnNewsInfo;

  public final MaterialCardView btnReferTransaction;

  public final ConstraintLayout columnFirst;

  public final ConstraintLayout columnSecond;

  public final DotsIndicator dotsIndicator;

  public final TextSwitcher hotNewsSlider;

  public final ConstraintLayout layoutMainMenu;

  public final ScrollView scrollView;

  public final FrameLayout sliderContainer;

  public final Toolbar toolbar;

  public final AppCompatTextView toolbarTitle;

  public final TextView txtCheckBalance;

  public final TextView txtConnectEbarimt;

  public final TextView txtNewsInfo;

  public final TextView txtReferTransaction;

  /**
   * _localFieldCount goes to the base class as the number of observed fields. Every view is stored
   * as passed, including a null one.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout bannerContainer, AppCompatImageView bannerSliderButton,
      MaterialCardView btnCheckBalance, MaterialCardView btnConnectEbarimt,
      MaterialCardView btnNewsInfo, MaterialCardView btnReferTransaction,
      ConstraintLayout columnFirst, ConstraintLayout columnSecond, DotsIndicator dotsIndicator,
      TextSwitcher hotNewsSlider, ConstraintLayout layoutMainMenu, ScrollView scrollView,
      FrameLayout sliderContainer, Toolbar toolbar, AppCompatTextView toolbarTitle,
      TextView txtCheckBalance, TextView txtConnectEbarimt, TextView txtNewsInfo,
      TextView txtReferTransaction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bannerContainer = bannerContainer;
    this.bannerSliderButton = bannerSliderButton;
    this.btnCheckBalance = btnCheckBalance;
    this.btnConnectEbarimt = btnConnectEbarimt;
    this.btnNewsInfo = btnNewsInfo;
    this.btnReferTransaction = btnReferTransaction;
    this.columnFirst = columnFirst;
    this.columnSecond = columnSecond;
    this.dotsIndicator = dotsIndicator;
    this.hotNewsSlider = hotNewsSlider;
    this.layoutMainMenu = layoutMainMenu;
    this.scrollView = scrollView;
    this.sliderContainer = sliderContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtCheckBalance = txtCheckBalance;
    this.txtConnectEbarimt = txtConnectEbarimt;
    this.txtNewsInfo = txtNewsInfo;
    this.txtReferTransaction = txtReferTransaction;
  }

  /**
   * Abstract: the subclass decides how a new fragment reaches the views.
   */
  public abstract void setFragment(@Nullable MainFragment Fragment);

  @Nullable
  public MainFragment getFragment() {
    // Returns null until setFragment stores a value.
    return mFragment;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view stays out of root while root still supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates fragment_main through the given component, and the cast assumes
    // that layout maps to this binding.
    return (FragmentMainBinding)ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes null and false, so the view is created without a parent.
    return (FragmentMainBinding)ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View view) {
    // This is for a view already inflated from fragment_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds the view against fragment_main, then casts the result to this type.
    return (FragmentMainBinding)bind(bindingComponent, view, R.layout.fragment_main);
  }
}
