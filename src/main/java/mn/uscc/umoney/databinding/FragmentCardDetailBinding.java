/*
 * Holds typed references to the views of the fragment_card_detail layout, plus a nested binding
 * for its included progress overlay, so the owning fragment can reach them without lookups. The
 * static inflate and bind methods are the entry points: they inflate the layout or attach to an
 * already inflated view, and return a binding of this type. The subclass passes the resolved views
 * in through the protected constructor once, and the fields never change afterwards. The host
 * fragment is handed over through setFragment, which the subclass implements.
 */
package mn.uscc.umoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import mn.uscc.umoney.R;
import mn.uscc.umoney.util.PagerContainer;
import mn.uscc.umoney.view.main.CardDetailFragment;
import mn.uscc.umoney.widgets.DotsIndicator;

public abstract class FragmentCardDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ProgressOverlayBinding included;

  @NonNull
  public final ConstraintLayout layoutMtaAccountFound;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerContainer pagerContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView transactionListEmpty;

  @NonNull
  public final ContentLoadingProgressBar transactionLoadingBar;

  @NonNull
  public final TextView txtEbarimtNumber;

  @NonNull
  public final TextView txtTransactionsTitle;

  @Bindable
  protected CardDetailFragment mFragment;

  /**
   * The views arrive already resolved, so construction only stores them; _localFieldCount tells
   * the base class how many observed slots the subclass tracks.
   */
  protected FragmentCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, DotsIndicator dotsIndicator, ProgressOverlayBinding included,
      ConstraintLayout layoutMtaAccountFound, ViewPager pager, PagerContainer pagerContainer,
      Toolbar toolbar, AppCompatTextView toolbarTitle, RecyclerView transactionList,
      TextView transactionListEmpty, ContentLoadingProgressBar transactionLoadingBar,
      TextView txtEbarimtNumber, TextView txtTransactionsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.dotsIndicator = dotsIndicator;
    this.included = included;
    // Links the overlay binding to this one so its rebind requests go through this binding; the
    // field must be assigned first because the call reads it.
    setContainedBinding(this.included);
    this.layoutMtaAccountFound = layoutMtaAccountFound;
    this.pager = pager;
    this.pagerContainer = pagerContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.transactionList = transactionList;
    this.transactionListEmpty = transactionListEmpty;
    this.transactionLoadingBar = transactionLoadingBar;
    this.txtEbarimtNumber = txtEbarimtNumber;
    this.txtTransactionsTitle = txtTransactionsTitle;
  }

  public abstract void setFragment(@Nullable CardDetailFragment fragment);

  @Nullable
  public CardDetailFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_card_detail and creates its binding in one step.
    return ViewDataBinding.<FragmentCardDetailBinding>inflateInternal(inflater, R.layout.fragment_card_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the view tree detached, with no parent layout
    // params.
    return ViewDataBinding.<FragmentCardDetailBinding>inflateInternal(inflater, R.layout.fragment_card_detail, null, false, component);
  }

  @NonNull
  public static FragmentCardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_card_detail instead of inflating a new
    // one; the cast narrows the base return type.
    return (FragmentCardDetailBinding)bind(component, view, R.layout.fragment_card_detail);
  }
}
