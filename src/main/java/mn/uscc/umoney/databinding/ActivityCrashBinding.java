/*
 * Exposes the three views of the crash screen as final fields and offers static factories that
 * either inflate activity_crash or bind a tree already inflated from it. Every factory ends in
 * ViewDataBinding with R.layout.activity_crash, which decides the concrete subclass that finds the
 * views and calls the constructor. Use inflate when the views must be created, and bind when the
 * layout already exists.
 */
package mn.uscc.umoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import mn.uscc.umoney.R;

/**
 * Holds the views of activity_crash: the message and the restart button.
 */
public abstract class ActivityCrashBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton restartBtn;

  @NonNull
  public final TextView title;

  /**
   * Stores views that the subclass has already pulled from the inflated tree, and the field count
   * tells the base class how many observed local fields to track.
   */
  protected ActivityCrashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, MaterialButton restartBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.restartBtn = restartBtn;
    this.title = title;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which stays null unless one was set through DataBindingUtil,
    // and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCrashBinding>inflateInternal(inflater, R.layout.activity_crash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a window or container itself.
    return ViewDataBinding.<ActivityCrashBinding>inflateInternal(inflater, R.layout.activity_crash, null, false, component);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCrashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_crash tree, because the layout id picks
    // the binding class that is built.
    return (ActivityCrashBinding)bind(component, view, R.layout.activity_crash);
  }
}
