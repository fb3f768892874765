package mn.uscc.umoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mn.uscc.umoney.R;

/**
 * Holds the copyright layout, whose root is the copyright text.
 */
public abstract class CopyrightBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyright;

  protected CopyrightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyright) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyright = copyright;
  }

  @NonNull
  public static CopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CopyrightBinding>inflateInternal(inflater, R.layout.copyright, root, attachToRoot, component);
  }

  @NonNull
  public static CopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot set to false, so the caller attaches the view.
    return ViewDataBinding.<CopyrightBinding>inflateInternal(inflater, R.layout.copyright, null, false, component);
  }

  @NonNull
  public static CopyrightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CopyrightBinding bind(@NonNull View view, @Nullable Object component) {
    return (CopyrightBinding)bind(component, view, R.layout.copyright);
  }
}
