/*
 * Declares typed, non-null references to the views with ids in activity_user_edit, plus the
 * binding of the included progress_overlay layout, along with static factories that produce
 * instances. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_user_edit, and every bind overload ends in ViewDataBinding.bind with the same
 * layout id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * The fields are filled only through the protected constructor, which the concrete subclass calls
 * with views cast from its mapped array.
 */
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mn.uscc.umoney.R;
import mn.uscc.umoney.widgets.CustomSpinnerLayout;

/**
 * Holds the views of activity_user_edit: the profile form and the update button.
 */
public abstract class ActivityUserEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final CustomSpinnerLayout gender;

  /**
   * Child binding for the included overlay layout rather than a plain view. It is registered as a
   * contained binding in the constructor, and the subclass forwards rebinds and the lifecycle
   * owner to it.
   */
  @NonNull
  public final ProgressOverlayBinding included;

  @NonNull
  public final TextInputEditText inputFieldBirthdate;

  @NonNull
  public final TextInputEditText inputFieldEmail;

  @NonNull
  public final TextInputEditText inputFieldFirstname;

  @NonNull
  public final TextInputEditText inputFieldLastname;

  @NonNull
  public final TextInputEditText inputFieldPhone;

  @NonNull
  public final TextInputEditText inputFieldRegisterNumber;

  @NonNull
  public final TextInputLayout inputLayoutBirthdate;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutFirstname;

  @NonNull
  public final TextInputLayout inputLayoutLastname;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final TextInputLayout inputLayoutRegisterNumber;

  @NonNull
  public final LinearLayout layoutCountry;

  /**
   * The three register_letter spinners are separate CustomSpinnerLayout views, each mapped to its
   * own slot by the subclass.
   */
  @NonNull
  public final CustomSpinnerLayout registerLetterA;

  @NonNull
  public final CustomSpinnerLayout registerLetterB;

  @NonNull
  public final CustomSpinnerLayout registerLetterC;

  @NonNull
  public final CustomSpinnerLayout spinnerCountry;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks. The subclass passes 1,
   * for the included binding. The view arguments must arrive in exactly this parameter order,
   * because the subclass casts each one from a fixed index of its bindings array.
   */
  protected ActivityUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate, CustomSpinnerLayout gender, ProgressOverlayBinding included,
      TextInputEditText inputFieldBirthdate, TextInputEditText inputFieldEmail,
      TextInputEditText inputFieldFirstname, TextInputEditText inputFieldLastname,
      TextInputEditText inputFieldPhone, TextInputEditText inputFieldRegisterNumber,
      TextInputLayout inputLayoutBirthdate, TextInputLayout inputLayoutEmail,
      TextInputLayout inputLayoutFirstname, TextInputLayout inputLayoutLastname,
      TextInputLayout inputLayoutPhone, TextInputLayout inputLayoutRegisterNumber,
      LinearLayout layoutCountry, CustomSpinnerLayout registerLetterA,
      CustomSpinnerLayout registerLetterB, CustomSpinnerLayout registerLetterC,
      CustomSpinnerLayout spinnerCountry, Toolbar toolbar, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.gender = gender;
    this.included = included;
    // Links the included binding to this one as its container, so that the child's rebind requests
    // are routed through this binding. It reads the field, so it must come after the assignment
    // above.
    setContainedBinding(this.included);
    this.inputFieldBirthdate = inputFieldBirthdate;
    this.inputFieldEmail = inputFieldEmail;
    this.inputFieldFirstname = inputFieldFirstname;
    this.inputFieldLastname = inputFieldLastname;
    this.inputFieldPhone = inputFieldPhone;
    this.inputFieldRegisterNumber = inputFieldRegisterNumber;
    this.inputLayoutBirthdate = inputLayoutBirthdate;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstname = inputLayoutFirstname;
    this.inputLayoutLastname = inputLayoutLastname;
    this.inputLayoutPhone = inputLayoutPhone;
    this.inputLayoutRegisterNumber = inputLayoutRegisterNumber;
    this.layoutCountry = layoutCountry;
    this.registerLetterA = registerLetterA;
    this.registerLetterB = registerLetterB;
    this.registerLetterC = registerLetterC;
    this.spinnerCountry = spinnerCountry;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, and delegates to the component
   * overload with the default component.
   */
  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component to inflateInternal unchanged. A null root means the inflated view gets no
   * layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserEditBinding>inflateInternal(inflater, R.layout.activity_user_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with the root fixed to null and attachToRoot fixed
    // to false.
    return ViewDataBinding.<ActivityUserEditBinding>inflateInternal(inflater, R.layout.activity_user_edit, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_user_edit, because the layout id is what
   * ViewDataBinding.bind uses to pick the binding class.
   */
  @NonNull
  public static ActivityUserEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserEditBinding)bind(component, view, R.layout.activity_user_edit);
  }
}
