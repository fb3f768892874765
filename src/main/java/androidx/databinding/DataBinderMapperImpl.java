/*
 * Turns a layout resource id into the binding object for a view already inflated from that layout.
 * getDataBinder compares the id with each bound layout of the app in turn and constructs the
 * matching Impl class, passing on the component and the root view. Each Impl constructor then maps
 * its own view tree and schedules its first binding, so this class keeps no state between calls. A
 * layout that has no entry here gets null, which tells the caller the view cannot be bound.
 */
package androidx.databinding;

import android.view.View;

import mn.uscc.umoney.R;
import mn.uscc.umoney.databinding.ActivityAddressBindingImpl;
import mn.uscc.umoney.databinding.ActivityChangePasswordBindingImpl;
import mn.uscc.umoney.databinding.ActivityCrashBindingImpl;
import mn.uscc.umoney.databinding.ActivityFaqBindingImpl;
import mn.uscc.umoney.databinding.ActivityNewsDetailBindingImpl;
import mn.uscc.umoney.databinding.ActivityRegisterBindingImpl;
import mn.uscc.umoney.databinding.ActivityTermServiceBindingImpl;
import mn.uscc.umoney.databinding.ActivityTermsOfServiceDetailBindingImpl;
import mn.uscc.umoney.databinding.ActivityUserDetailBindingImpl;
import mn.uscc.umoney.databinding.ActivityUserEditBindingImpl;
import mn.uscc.umoney.databinding.CopyrightBindingImpl;
import mn.uscc.umoney.databinding.DialogCardTypeBindingImpl;
import mn.uscc.umoney.databinding.DialogDeleteCardBindingImpl;
import mn.uscc.umoney.databinding.DialogNoNetworkBindingImpl;
import mn.uscc.umoney.databinding.DialogSuccessBindingImpl;
import mn.uscc.umoney.databinding.FragmentBalanceCheckBindingImpl;
import mn.uscc.umoney.databinding.FragmentCardDetailBindingImpl;
import mn.uscc.umoney.databinding.FragmentCheckMtaAccountBindingImpl;
import mn.uscc.umoney.databinding.FragmentForgotPasswordBindingImpl;
import mn.uscc.umoney.databinding.FragmentLoginBindingImpl;
import mn.uscc.umoney.databinding.FragmentMainBindingImpl;
import mn.uscc.umoney.databinding.FragmentMyCardsBindingImpl;
import mn.uscc.umoney.databinding.FragmentNewsBindingImpl;
import mn.uscc.umoney.databinding.ProgressOverlayBindingImpl;

/**
 * Maps each bound layout of the app to its binding class. The runtime's DataBindingUtil creates
 * one instance and asks it for every layout it binds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * view is the root of a layout already inflated from layoutId, and component is passed on
   * unchanged, even when it is null. Each check stands alone because different layouts have
   * different resource ids, so the order of the checks does not change the result.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_address) {
      return new ActivityAddressBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_change_password) {
      return new ActivityChangePasswordBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_crash) {
      return new ActivityCrashBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_faq) {
      return new ActivityFaqBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_news_detail) {
      return new ActivityNewsDetailBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_register) {
      return new ActivityRegisterBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_term_service) {
      return new ActivityTermServiceBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_terms_of_service_detail) {
      return new ActivityTermsOfServiceDetailBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_user_detail) {
      return new ActivityUserDetailBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_user_edit) {
      return new ActivityUserEditBindingImpl(component, view);
    }
    if (layoutId == R.layout.copyright) {
      return new CopyrightBindingImpl(component, view);
    }
    if (layoutId == R.layout.dialog_card_type) {
      return new DialogCardTypeBindingImpl(component, view);
    }
    if (layoutId == R.layout.dialog_delete_card) {
      return new DialogDeleteCardBindingImpl(component, view);
    }
    if (layoutId == R.layout.dialog_no_network) {
      return new DialogNoNetworkBindingImpl(component, view);
    }
    if (layoutId == R.layout.dialog_success) {
      return new DialogSuccessBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_balance_check) {
      return new FragmentBalanceCheckBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_card_detail) {
      return new FragmentCardDetailBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_check_mta_account) {
      return new FragmentCheckMtaAccountBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_forgot_password) {
      return new FragmentForgotPasswordBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_login) {
      return new FragmentLoginBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_main) {
      return new FragmentMainBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_my_cards) {
      return new FragmentMyCardsBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_news) {
      return new FragmentNewsBindingImpl(component, view);
    }
    if (layoutId == R.layout.progress_overlay) {
      return new ProgressOverlayBindingImpl(component, view);
    }
    // Reached for any id not listed above, such as a layout with no data binding root; callers get
    // null instead of an exception.
    return null;
  }
}
