/*
 * Declares the view fields and the NoNetworkDialog variable for the dialog_no_network layout, plus
 * static factories that inflate that layout or attach to a view already built from it. Each
 * inflate or bind overload without a component argument calls its deprecated twin with
 * DataBindingUtil's default component, and the twins reach ViewDataBinding's inflateInternal or
 * bind with the dialog_no_network layout id. A concrete subclass passes the resolved views in
 * through the constructor and must implement setDialog.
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

import mn.uscc.umoney.R;
import mn.uscc.umoney.widgets.NoNetworkDialog;

/**
 * Holds the views of dialog_no_network and the NoNetworkDialog variable.
 */
public abstract class DialogNoNetworkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout layoutActionButtons;

  @NonNull
  public final TextView title;

  /**
   * Holds null until a subclass's setDialog stores a value. getDialog returns it unchanged.
   */
  @Bindable
  protected NoNetworkDialog mDialog;

  protected DialogNoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSave, TextView description, LinearLayout layoutActionButtons,
      TextView title) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.description = description;
    this.layoutActionButtons = layoutActionButtons;
    this.title = title;
  }

  public abstract void setDialog(@Nullable NoNetworkDialog dialog);

  @Nullable
  public NoNetworkDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout params but the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNoNetworkBinding>inflateInternal(inflater, R.layout.dialog_no_network, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view gets no layout params
    // from a container.
    return ViewDataBinding.<DialogNoNetworkBinding>inflateInternal(inflater, R.layout.dialog_no_network, null, false, component);
  }

  @NonNull
  public static DialogNoNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_no_network hierarchy. The base bind looks up
    // the binding for that layout id.
    return (DialogNoNetworkBinding)bind(component, view, R.layout.dialog_no_network);
  }
}
