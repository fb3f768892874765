/*
 * Exposes the FAQ screen's toolbar, its title, the scroll container, a CustomWebView and the
 * included progress overlay's binding, with static factories that inflate activity_faq or bind an
 * existing tree of it. The overlay is a nested binding rather than a view, so the constructor
 * registers it as contained. After that, the outer binding drives the overlay's invalidation and
 * rebinding.
 */
package mn.uscc.umoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mn.uscc.umoney.R;
import mn.uscc.umoney.widgets.CustomWebView;

/**
 * Holds the views of activity_faq: the FAQ page in a web view under a toolbar.
 */
public abstract class ActivityFaqBinding extends ViewDataBinding {
  /**
   * Nested binding of the included progress overlay. Its views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final ProgressOverlayBinding included;

  @NonNull
  public final ScrollView scrollBar;

  @NonNull
  public final CustomWebView termsOfService;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  protected ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressOverlayBinding included, ScrollView scrollBar, CustomWebView termsOfService,
      Toolbar toolbar, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    // Registers the overlay as a child binding, so its rebind requests are routed through this
    // binding instead of scheduling a separate pass of their own.
    setContainedBinding(this.included);
    this.scrollBar = scrollBar;
    this.termsOfService = termsOfService;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root is returned unattached and its XML layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, null, false, component);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of an activity_faq
    // tree.
    return (ActivityFaqBinding)bind(component, view, R.layout.activity_faq);
  }
}
