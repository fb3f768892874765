package mn.uscc.umoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mn.uscc.umoney.R;
import mn.uscc.umoney.widgets.CustomSpinnerLayout;

/**
 * Holds the views of activity_register: the citizen/foreigner form, the included overlay and copyright.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * btnRegister and btnSendVerificationCode have no click handler set in this class, so whoever
   * holds the binding must attach their listeners.
   */
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnSendVerificationCode;

  @NonNull
  public final CopyrightBinding copyright;

  @NonNull
  public final CustomSpinnerLayout gender;

  /**
   * Nested binding of the progress overlay, the same ProgressOverlayBinding type the FAQ and user
   * detail screens hold.
   */
  @NonNull
  public final ProgressOverlayBinding included;

  /**
   * There are eleven edit texts in all, one per input suffix, from Birthdate through VerifyCode.
   * Each is paired with the inputLayout field of the same suffix.
   */
  @NonNull
  public final TextInputEditText inputFieldBirthdate;

  @NonNull
  public final TextInputEditText inputFieldEmail;

  @NonNull
  public final TextInputEditText inputFieldEmailConfirm;

  /**
   * inputFieldEmailVerify and inputFieldVerifyCode are separate fields with separate layouts, so
   * code that reads one does not see the other.
   */
  @NonNull
  public final TextInputEditText inputFieldEmailVerify;

  @NonNull
  public final TextInputEditText inputFieldFirstname;

  @NonNull
  public final TextInputEditText inputFieldLastname;

  @NonNull
  public final TextInputEditText inputFieldPassword;

  /**
   * Password and PasswordConfirm are two independent fields, and nothing in this class compares
   * their contents.
   */
  @NonNull
  public final TextInputEditText inputFieldPasswordConfirm;

  @NonNull
  public final TextInputEditText inputFieldPhone;

  @NonNull
  public final TextInputEditText inputFieldRegisterNumber;

  @NonNull
  public final TextInputEditText inputFieldVerifyCode;

  /**
   * There are eleven TextInputLayouts, matching the edit-text suffixes one for one, for example
   * inputLayoutEmailConfirm with inputFieldEmailConfirm.
   */
  @NonNull
  public final TextInputLayout inputLayoutBirthdate;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutEmailConfirm;

  @NonNull
  public final TextInputLayout inputLayoutEmailVerify;

  @NonNull
  public final TextInputLayout inputLayoutFirstname;

  @NonNull
  public final TextInputLayout inputLayoutLastname;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutPasswordConfirm;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final TextInputLayout inputLayoutRegisterNumber;

  @NonNull
  public final TextInputLayout inputLayoutVerifyCode;

  /**
   * A LinearLayout held apart from spinnerCountry, so the two can be shown, hidden or read
   * separately.
   */
  @NonNull
  public final LinearLayout layoutCountry;

  /**
   * registerLetterA, registerLetterB and registerLetterC share one type and one prefix. Together
   * with gender and spinnerCountry, they make five CustomSpinnerLayout fields.
   */
  @NonNull
  public final CustomSpinnerLayout registerLetterA;

  @NonNull
  public final CustomSpinnerLayout registerLetterB;

  @NonNull
  public final CustomSpinnerLayout registerLetterC;

  @NonNull
  public final CustomSpinnerLayout spinnerCountry;

  /**
   * No tab listener is attached here, so any reaction to a change of selected tab belongs to the
   * code holding the binding.
   */
  @NonNull
  public final TabLayout tabNationality;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Parameters come in alphabetical field order, and the subclass must pass its slots in exactly
   * this sequence. Swapping two arguments of the same type, such as inputFieldEmail and
   * inputFieldEmailConfirm, would still compile but would bind the wrong views.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister, Button btnSendVerificationCode, CopyrightBinding copyright,
      CustomSpinnerLayout gender, ProgressOverlayBinding included,
      TextInputEditText inputFieldBirthdate, TextInputEditText inputFieldEmail,
      TextInputEditText inputFieldEmailConfirm, TextInputEditText inputFieldEmailVerify,
      TextInputEditText inputFieldFirstname, TextInputEditText inputFieldLastname,
      TextInputEditText inputFieldPassword, TextInputEditText inputFieldPasswordConfirm,
      TextInputEditText inputFieldPhone, TextInputEditText inputFieldRegisterNumber,
      TextInputEditText inputFieldVerifyCode, TextInputLayout inputLayoutBirthdate,
      TextInputLayout inputLayoutEmail, TextInputLayout inputLayoutEmailConfirm,
      TextInputLayout inputLayoutEmailVerify, TextInputLayout inputLayoutFirstname,
      TextInputLayout inputLayoutLastname, TextInputLayout inputLayoutPassword,
      TextInputLayout inputLayoutPasswordConfirm, TextInputLayout inputLayoutPhone,
      TextInputLayout inputLayoutRegisterNumber, TextInputLayout inputLayoutVerifyCode,
      LinearLayout layoutCountry, CustomSpinnerLayout registerLetterA,
      CustomSpinnerLayout registerLetterB, CustomSpinnerLayout registerLetterC,
      CustomSpinnerLayout spinnerCountry, TabLayout tabNationality, Toolbar toolbar,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.btnSendVerificationCode = btnSendVerificationCode;
    this.copyright = copyright;
    setContainedBinding(this.copyright);
    this.gender = gender;
    this.included = included;
    // The overlay is registered the same way. Both nested bindings now depend on this binding for
    // their rebind passes.
    setContainedBinding(this.included);
    this.inputFieldBirthdate = inputFieldBirthdate;
    this.inputFieldEmail = inputFieldEmail;
    this.inputFieldEmailConfirm = inputFieldEmailConfirm;
    this.inputFieldEmailVerify = inputFieldEmailVerify;
    this.inputFieldFirstname = inputFieldFirstname;
    this.inputFieldLastname = inputFieldLastname;
    this.inputFieldPassword = inputFieldPassword;
    this.inputFieldPasswordConfirm = inputFieldPasswordConfirm;
    this.inputFieldPhone = inputFieldPhone;
    this.inputFieldRegisterNumber = inputFieldRegisterNumber;
    this.inputFieldVerifyCode = inputFieldVerifyCode;
    this.inputLayoutBirthdate = inputLayoutBirthdate;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutEmailConfirm = inputLayoutEmailConfirm;
    this.inputLayoutEmailVerify = inputLayoutEmailVerify;
    this.inputLayoutFirstname = inputLayoutFirstname;
    this.inputLayoutLastname = inputLayoutLastname;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutPasswordConfirm = inputLayoutPasswordConfirm;
    this.inputLayoutPhone = inputLayoutPhone;
    this.inputLayoutRegisterNumber = inputLayoutRegisterNumber;
    this.inputLayoutVerifyCode = inputLayoutVerifyCode;
    this.layoutCountry = layoutCountry;
    this.registerLetterA = registerLetterA;
    this.registerLetterB = registerLetterB;
    this.registerLetterC = registerLetterC;
    this.spinnerCountry = spinnerCountry;
    this.tabNationality = tabNationality;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and its layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view must be the root of an activity_register
    // tree.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
