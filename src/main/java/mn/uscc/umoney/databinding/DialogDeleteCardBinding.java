/*
 * Declares the binding for dialog_delete_card: non-null references to the cancel and delete
 * buttons, the card number input, the card name field and layout, and the description and title
 * texts. It also holds a DeleteCardDialog variable in mDialog. The abstract setDialog is left to
 * the concrete subclass, and getDialog returns the stored value. The inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.dialog_delete_card, and bind routes to
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package mn.uscc.umoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mn.uscc.umoney.R;
import mn.uscc.umoney.widgets.CardNumberInputView;
import mn.uscc.umoney.widgets.DeleteCardDialog;

/**
 * Holds the views of dialog_delete_card and the DeleteCardDialog variable.
 */
public abstract class DialogDeleteCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CardNumberInputView inputCardNumber;

  @NonNull
  public final TextInputEditText inputFieldCardName;

  @NonNull
  public final TextInputLayout inputLayoutCardName;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected DeleteCardDialog mDialog;

  /**
   * The subclass supplies the views cast from fixed slots of its bindings array, so this parameter
   * order must stay in step with that mapping.
   */
  protected DialogDeleteCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnDelete, CardNumberInputView inputCardNumber,
      TextInputEditText inputFieldCardName, TextInputLayout inputLayoutCardName,
      TextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.inputCardNumber = inputCardNumber;
    this.inputFieldCardName = inputFieldCardName;
    this.inputLayoutCardName = inputLayoutCardName;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations must assign mDialog, or getDialog keeps returning the previous value.
   */
  public abstract void setDialog(@Nullable DeleteCardDialog dialog);

  @Nullable
  public DeleteCardDialog getDialog() {
    return mDialog;
  }

  /**
   * Delegates to the component overload with the default component, attaching to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static DialogDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteCardBinding>inflateInternal(inflater, R.layout.dialog_delete_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DialogDeleteCardBinding>inflateInternal(inflater, R.layout.dialog_delete_card, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_delete_card, because
   * R.layout.dialog_delete_card selects the binding class.
   */
  @NonNull
  public static DialogDeleteCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeleteCardBinding)bind(component, view, R.layout.dialog_delete_card);
  }
}
