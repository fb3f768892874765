/*
 * Declares the binding for dialog_card_type: non-null references to its buttons, the card number
 * input, the card name field and layout, the edit-fields container, the card list and the title.
 * It also holds a CardTypeDialog variable. The variable is stored in mDialog through the abstract
 * setDialog, which the subclass implements to trigger a rebind, and getDialog reads it back. The
 * inflate overloads route to ViewDataBinding.inflateInternal with R.layout.dialog_card_type, and
 * bind routes to ViewDataBinding.bind.
 */
package mn.uscc.umoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mn.uscc.umoney.R;
import mn.uscc.umoney.widgets.CardNumberInputView;
import mn.uscc.umoney.widgets.CardTypeDialog;

/**
 * Holds the views of dialog_card_type and the CardTypeDialog variable.
 */
public abstract class DialogCardTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardNumberInputView inputCardNumber;

  @NonNull
  public final TextInputEditText inputFieldCardName;

  @NonNull
  public final TextInputLayout inputLayoutCardName;

  @NonNull
  public final LinearLayout layoutCardEditFields;

  @NonNull
  public final RecyclerView layoutCardList;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected CardTypeDialog mDialog;

  /**
   * The view arguments must keep this order, because the subclass casts each one from a fixed slot
   * index.
   */
  protected DialogCardTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSave, CardNumberInputView inputCardNumber,
      TextInputEditText inputFieldCardName, TextInputLayout inputLayoutCardName,
      LinearLayout layoutCardEditFields, RecyclerView layoutCardList, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.inputCardNumber = inputCardNumber;
    this.inputFieldCardName = inputFieldCardName;
    this.inputLayoutCardName = inputLayoutCardName;
    this.layoutCardEditFields = layoutCardEditFields;
    this.layoutCardList = layoutCardList;
    this.txtTitle = txtTitle;
  }

  /**
   * Subclasses must store the value in mDialog and request a rebind, because the button click
   * handlers are rebuilt from it during executeBindings.
   */
  public abstract void setDialog(@Nullable CardTypeDialog dialog);

  @Nullable
  public CardTypeDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCardTypeBinding>inflateInternal(inflater, R.layout.dialog_card_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller places the returned root view.
    return ViewDataBinding.<DialogCardTypeBinding>inflateInternal(inflater, R.layout.dialog_card_type, null, false, component);
  }

  @NonNull
  public static DialogCardTypeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_card_type, since the layout id chooses the
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCardTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCardTypeBinding)bind(component, view, R.layout.dialog_card_type);
  }
}
