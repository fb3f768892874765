/*
 * Exposes the user detail screen's views as final fields: eight pairs of TextInputLayout and
 * TextInputEditText, an edit button, a toolbar with its title, and the nested progress overlay
 * binding. Static factories inflate activity_user_detail or bind an existing tree of it. The
 * constructor stores the views and registers the overlay as a contained binding, so the overlay
 * rebinds with this screen.
 */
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
 * Holds the views of activity_user_detail: the read-only profile fields and the edit button.
 */
public abstract class ActivityUserDetailBinding extends ViewDataBinding {
  /**
   * No click handler is set for btnEdit in this class, so the holder of the binding must attach
   * it.
   */
  @NonNull
  public final Button btnEdit;

  /**
   * Nested overlay binding of the same type that the register and FAQ screens use. Its views are
   * reached through this object.
   */
  @NonNull
  public final ProgressOverlayBinding included;

  /**
   * Country and gender are plain edit texts here, whereas the register screen uses spinner layouts
   * for them.
   */
  @NonNull
  public final TextInputEditText inputFieldBirthdate;

  @NonNull
  public final TextInputEditText inputFieldCountry;

  @NonNull
  public final TextInputEditText inputFieldEmail;

  @NonNull
  public final TextInputEditText inputFieldFirstname;

  @NonNull
  public final TextInputEditText inputFieldGender;

  @NonNull
  public final TextInputEditText inputFieldLastname;

  @NonNull
  public final TextInputEditText inputFieldPhone;

  @NonNull
  public final TextInputEditText inputFieldRegisterNumber;

  /**
   * There are eight layouts, one for each edit-text suffix, such as inputLayoutPhone paired with
   * inputFieldPhone.
   */
  @NonNull
  public final TextInputLayout inputLayoutBirthdate;

  @NonNull
  public final TextInputLayout inputLayoutCountry;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutFirstname;

  @NonNull
  public final TextInputLayout inputLayoutGender;

  @NonNull
  public final TextInputLayout inputLayoutLastname;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final TextInputLayout inputLayoutRegisterNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Parameters are in alphabetical field order, not layout order. btnEdit comes first even though
   * the subclass finds it in the last slot.
   */
  protected ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, ProgressOverlayBinding included, TextInputEditText inputFieldBirthdate,
      TextInputEditText inputFieldCountry, TextInputEditText inputFieldEmail,
      TextInputEditText inputFieldFirstname, TextInputEditText inputFieldGender,
      TextInputEditText inputFieldLastname, TextInputEditText inputFieldPhone,
      TextInputEditText inputFieldRegisterNumber, TextInputLayout inputLayoutBirthdate,
      TextInputLayout inputLayoutCountry, TextInputLayout inputLayoutEmail,
      TextInputLayout inputLayoutFirstname, TextInputLayout inputLayoutGender,
      TextInputLayout inputLayoutLastname, TextInputLayout inputLayoutPhone,
      TextInputLayout inputLayoutRegisterNumber, Toolbar toolbar, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.included = included;
    // Registers the overlay as contained right after storing it, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.included);
    this.inputFieldBirthdate = inputFieldBirthdate;
    this.inputFieldCountry = inputFieldCountry;
    this.inputFieldEmail = inputFieldEmail;
    this.inputFieldFirstname = inputFieldFirstname;
    this.inputFieldGender = inputFieldGender;
    this.inputFieldLastname = inputFieldLastname;
    this.inputFieldPhone = inputFieldPhone;
    this.inputFieldRegisterNumber = inputFieldRegisterNumber;
    this.inputLayoutBirthdate = inputLayoutBirthdate;
    this.inputLayoutCountry = inputLayoutCountry;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstname = inputLayoutFirstname;
    this.inputLayoutGender = inputLayoutGender;
    this.inputLayoutLastname = inputLayoutLastname;
    this.inputLayoutPhone = inputLayoutPhone;
    this.inputLayoutRegisterNumber = inputLayoutRegisterNumber;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, null, false, component);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_user_detail tree, because the layout id selects the
    // binding class.
    return (ActivityUserDetailBinding)bind(component, view, R.layout.activity_user_detail);
  }
}
