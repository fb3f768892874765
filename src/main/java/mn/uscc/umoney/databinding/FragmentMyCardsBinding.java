/*
 * Declares the views of the fragment_my_cards layout and its CardManagementFragment variable, with
 * static factories that inflate that layout or attach to a view already built from it. The
 * constructor stores the views passed in by the concrete subclass and registers the included
 * progress overlay binding as a child of this one. Overloads without a component argument call
 * their deprecated twins with DataBindingUtil's default component. The twins reach
 * ViewDataBinding's inflateInternal or bind with the fragment_my_cards layout id.
 */
package mn.uscc.umoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mn.uscc.umoney.R;
import mn.uscc.umoney.view.main.CardManagementFragment;
import mn.uscc.umoney.widgets.CardNumberInputView;

/**
 * Holds the views of fragment_my_cards and the CardManagementFragment variable.
 */
public abstract class FragmentMyCardsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final RecyclerView cardList;

  /**
   * Holds the binding of the included progress_overlay layout rather than a plain view. The
   * overlay's own views are reached through it.
   */
  @NonNull
  public final ProgressOverlayBinding included;

  @NonNull
  public final CardNumberInputView inputCardNumber;

  @NonNull
  public final TextInputEditText inputFieldCardName;

  @NonNull
  public final TextInputLayout inputLayoutCardName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView transactionListEmpty;

  @NonNull
  public final TextView txtCardList;

  /**
   * Holds null until the subclass's setFragment stores a value. getFragment returns it unchanged.
   */
  @Bindable
  protected CardManagementFragment mFragment;

  protected FragmentMyCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddCard, RecyclerView cardList, ProgressOverlayBinding included,
      CardNumberInputView inputCardNumber, TextInputEditText inputFieldCardName,
      TextInputLayout inputLayoutCardName, Toolbar toolbar, AppCompatTextView toolbarTitle,
      TextView transactionListEmpty, TextView txtCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCard = btnAddCard;
    this.cardList = cardList;
    this.included = included;
    // Makes this binding the container of the overlay binding, so rebind requests from the overlay
    // are routed through this one instead of running on their own.
    setContainedBinding(this.included);
    this.inputCardNumber = inputCardNumber;
    this.inputFieldCardName = inputFieldCardName;
    this.inputLayoutCardName = inputLayoutCardName;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.transactionListEmpty = transactionListEmpty;
    this.txtCardList = txtCardList;
  }

  public abstract void setFragment(@Nullable CardManagementFragment fragment);

  @Nullable
  public CardManagementFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root supplies layout params only and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCardsBinding>inflateInternal(inflater, R.layout.fragment_my_cards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view gets no container layout params.
    return ViewDataBinding.<FragmentMyCardsBinding>inflateInternal(inflater, R.layout.fragment_my_cards, null, false, component);
  }

  @NonNull
  public static FragmentMyCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_my_cards hierarchy.
    return (FragmentMyCardsBinding)bind(component, view, R.layout.fragment_my_cards);
  }
}
