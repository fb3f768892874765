package mn.uscc.umoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mn.uscc.umoney.R;

/**
 * Holds the views of activity_change_password: the three password fields and the change button.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final CopyrightBinding copyright;

  @NonNull
  public final ProgressOverlayBinding included;

  /**
   * The edit fields hold the entered text. Each one sits in the TextInputLayout of the matching
   * name, which the Impl maps to the slot just before it.
   */
  @NonNull
  public final TextInputEditText inputFieldNewPassword;

  @NonNull
  public final TextInputEditText inputFieldNewPasswordConfirm;

  @NonNull
  public final TextInputEditText inputFieldOldPassword;

  @NonNull
  public final TextInputLayout inputLayoutNewPassword;

  @NonNull
  public final TextInputLayout inputLayoutNewPasswordConfirm;

  @NonNull
  public final TextInputLayout inputLayoutOldPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * The parameters are ordered alphabetically by field name, not by their position in the layout.
   * The Impl must pass its slots in exactly this order, so the button comes first even though it
   * is the last view.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnChangePassword, CopyrightBinding copyright,
      ProgressOverlayBinding included, TextInputEditText inputFieldNewPassword,
      TextInputEditText inputFieldNewPasswordConfirm, TextInputEditText inputFieldOldPassword,
      TextInputLayout inputLayoutNewPassword, TextInputLayout inputLayoutNewPasswordConfirm,
      TextInputLayout inputLayoutOldPassword, Toolbar toolbar, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.copyright = copyright;
    // Both included bindings are registered as children, so their rebind requests pass through
    // this binding.
    setContainedBinding(this.copyright);
    this.included = included;
    setContainedBinding(this.included);
    this.inputFieldNewPassword = inputFieldNewPassword;
    this.inputFieldNewPasswordConfirm = inputFieldNewPasswordConfirm;
    this.inputFieldOldPassword = inputFieldOldPassword;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.inputLayoutNewPasswordConfirm = inputLayoutNewPasswordConfirm;
    this.inputLayoutOldPassword = inputLayoutOldPassword;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the overload that takes a component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back detached, and the
    // caller must add it to a parent.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view was inflated from activity_change_password, because the mapper then
    // builds the matching Impl.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
