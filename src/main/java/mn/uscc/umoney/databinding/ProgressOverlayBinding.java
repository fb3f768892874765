/*
 * Gives typed access to the progress_overlay layout, which declares no variables. Every inflate
 * and bind overload ends by passing R.layout.progress_overlay to ViewDataBinding, which returns
 * the concrete binding. The constructor only keeps the root view in progressBar.
 * FragmentNewsBinding holds one of these for its include.
 */
package mn.uscc.umoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mn.uscc.umoney.R;

/**
 * Holds the progress_overlay layout, whose root is the overlay shown during network calls.
 */
public abstract class ProgressOverlayBinding extends ViewDataBinding {
  /**
   * The layout's root RelativeLayout, not a ProgressBar widget; showing or hiding it affects the
   * whole overlay.
   */
  @NonNull
  public final RelativeLayout progressBar;

  protected ProgressOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout params and the caller must add the view
    // itself.
    return ViewDataBinding.<ProgressOverlayBinding>inflateInternal(inflater, R.layout.progress_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the overlay's root gets no layout params from a container.
    return ViewDataBinding.<ProgressOverlayBinding>inflateInternal(inflater, R.layout.progress_overlay, null, false, component);
  }

  @NonNull
  public static ProgressOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from progress_overlay.
    return (ProgressOverlayBinding)bind(component, view, R.layout.progress_overlay);
  }
}
