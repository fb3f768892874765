/*
 * Gives typed access to the views of the fragment_check_mta_account layout, which has no included
 * layouts. The static inflate and bind methods create the binding or attach it to an existing
 * view. The protected constructor stores the resolved views once, and the host fragment is handed
 * over through setFragment, which a subclass implements.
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

import com.google.android.material.appbar.AppBarLayout;

import mn.uscc.umoney.R;
import mn.uscc.umoney.view.login.MtaAccountCheckFragment;

public abstract class FragmentCheckMtaAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView txtDescription;

  @Bindable
  protected MtaAccountCheckFragment mFragment;

  /**
   * The views arrive already resolved, so construction only stores them; no contained binding is
   * registered because this layout has no include.
   */
  protected FragmentCheckMtaAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button btnCheck, Toolbar toolbar,
      AppCompatTextView toolbarTitle, TextView txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnCheck = btnCheck;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtDescription = txtDescription;
  }

  public abstract void setFragment(@Nullable MtaAccountCheckFragment fragment);

  @Nullable
  public MtaAccountCheckFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentCheckMtaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckMtaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckMtaAccountBinding>inflateInternal(inflater, R.layout.fragment_check_mta_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckMtaAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckMtaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach yields a detached view tree.
    return ViewDataBinding.<FragmentCheckMtaAccountBinding>inflateInternal(inflater, R.layout.fragment_check_mta_account, null, false, component);
  }

  @NonNull
  public static FragmentCheckMtaAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckMtaAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_check_mta_account instead of inflating a new
    // one; the cast narrows the base return type.
    return (FragmentCheckMtaAccountBinding)bind(component, view, R.layout.fragment_check_mta_account);
  }
}
