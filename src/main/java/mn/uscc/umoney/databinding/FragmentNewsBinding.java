/*
 * Gives typed access to the fragment_news views and to its NewsFragment variable. Every inflate
 * and bind overload ends by passing R.layout.fragment_news to ViewDataBinding, which returns the
 * concrete binding for that layout. The constructor then keeps the four views and links the
 * included overlay binding to this one. The fragment goes in through the abstract setFragment and
 * comes back through getFragment.
 */
package mn.uscc.umoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mn.uscc.umoney.R;
import mn.uscc.umoney.view.news.NewsFragment;

/**
 * Holds the views of fragment_news and the NewsFragment variable.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
  /**
   * Binding of the included progress_overlay layout, linked to this one in the constructor.
   */
  @NonNull
  public final ProgressOverlayBinding included;

  @NonNull
  public final RecyclerView listNews;

  @NonNull
  public final TextView newsListEmpty;

  @NonNull
  public final AppCompatSpinner spinnerMenu;

  @Bindable
  protected NewsFragment mFragment;

  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressOverlayBinding included, RecyclerView listNews, TextView newsListEmpty,
      AppCompatSpinner spinnerMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    // Makes this binding the overlay's container, so a rebind the overlay requests is carried out
    // through this binding.
    setContainedBinding(this.included);
    this.listNews = listNews;
    this.newsListEmpty = newsListEmpty;
    this.spinnerMenu = spinnerMenu;
  }

  public abstract void setFragment(@Nullable NewsFragment fragment);

  @Nullable
  public NewsFragment getFragment() {
    // Null until setFragment has stored a fragment.
    return mFragment;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout params and the caller must add the view
    // itself.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_news.
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}
