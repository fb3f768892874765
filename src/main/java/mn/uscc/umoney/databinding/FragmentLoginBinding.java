/*
 * Declares the views and the bindable fragment variable for the fragment_login layout, and leaves
 * setFragment to a subclass. The static inflate and bind methods are the entry points. The short
 * overloads pass DataBindingUtil's default component to the longer ones, which call the
 * ViewDataBinding helpers with R.layout.fragment_login and cast the result to this type. The
 * constructor only stores views that a subclass has already located.
 */
package mn.uscc.umoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import mn.uscc.umoney.R;
import mn.uscc.umoney.view.login.LoginFragment;
import mn.uscc.umoney.widgets.LoginInputField;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected LoginFragment mFragment;

  // views
  public final MaterialButton btnLogin;

  public final MaterialButton btnSignUp;

  public final TextView copyright;

  public final TextView forgotPassword;

  public final ImageView iconUmoney;

  public final ConstraintLayout layoutOptional;

  public final LinearLayout loginLayout;

  public final ImageView navigateBack;

  public final LoginInputField passwordInputField;

  public final RelativeLayout progressBar;

  public final MaterialCheckBox rememberMeCheckbox;

  public final LoginInputField usernameInputField;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. Each
   * view argument is stored exactly as given.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLogin, MaterialButton btnSignUp, TextView copyright, TextView forgotPassword,
      ImageView iconUmoney, ConstraintLayout layoutOptional, LinearLayout loginLayout,
      ImageView navigateBack, LoginInputField passwordInputField, RelativeLayout progressBar,
      MaterialCheckBox rememberMeCheckbox, LoginInputField usernameInputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.copyright = copyright;
    this.forgotPassword = forgotPassword;
    this.iconUmoney = iconUmoney;
    this.layoutOptional = layoutOptional;
    this.loginLayout = loginLayout;
    this.navigateBack = navigateBack;
    this.passwordInputField = passwordInputField;
    this.progressBar = progressBar;
    this.rememberMeCheckbox = rememberMeCheckbox;
    this.usernameInputField = usernameInputField;
  }

  /**
   * Abstract: the subclass decides how a new fragment reaches the views' click handlers.
   */
  public abstract void setFragment(@Nullable LoginFragment Fragment);

  @Nullable
  public LoginFragment getFragment() {
    // Returns null until a fragment has been stored.
    return mFragment;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout parameters but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on fragment_login resolving to this binding type.
    return (FragmentLoginBinding)ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false inflates the view with no parent, so no parent layout parameters
    // apply.
    return (FragmentLoginBinding)ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    // This is for a view already inflated from fragment_login; it binds that view with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The static ViewDataBinding.bind matches the view against fragment_login, and the result is
    // cast to this type.
    return (FragmentLoginBinding)bind(bindingComponent, view, R.layout.fragment_login);
  }
}
