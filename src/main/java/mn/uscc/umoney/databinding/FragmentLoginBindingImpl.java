/*
 * Connects the login layout to a LoginFragment. The private constructor takes the 13-slot array
 * from mapBindings, passes the views to the base class and invalidates everything. setFragment
 * stores the fragment, sets dirty bit 0x1 and requests a rebind. executeBindings then copies and
 * clears the flags under the lock. When bit 0x1 or the full-invalidate bit 0x2 is set, it attaches
 * login, sign-up and forgot-password listeners that forward to the fragment, or removes them if
 * the fragment is null.
 */
package mn.uscc.umoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mn.uscc.umoney.BR;
import mn.uscc.umoney.R;

@SuppressWarnings("unchecked")
public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl2 mFragmentOnLoginClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mFragmentOnSignUpClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentOnForgotPasswordClickedAndroidViewViewOnClickListener;

    static {
        // There are no included layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Views found by id take slots 4 to 12; slots 0 to 3 hold the root, the forgot-password
        // text and the two buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigate_back, 4);
        sViewsWithIds.put(R.id.icon_umoney, 5);
        sViewsWithIds.put(R.id.login_layout, 6);
        sViewsWithIds.put(R.id.username_input_field, 7);
        sViewsWithIds.put(R.id.password_input_field, 8);
        sViewsWithIds.put(R.id.layout_optional, 9);
        sViewsWithIds.put(R.id.remember_me_checkbox, 10);
        sViewsWithIds.put(R.id.copyright, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
    }

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which matches
        // onFieldChange always returning false. Slot 2 is the login button, slot 3 is sign-up and
        // slot 1 is the forgot-password text.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (mn.uscc.umoney.widgets.LoginInputField) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[10]
            , (mn.uscc.umoney.widgets.LoginInputField) bindings[7]
            );
        // These three views and the root were located by tag, and their tags are cleared after
        // mapping.
        this.btnLogin.setTag(null);
        this.btnSignUp.setTag(null);
        this.forgotPassword.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, which still falls inside the 0x3 mask, so
        // the first bind sets the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is no included binding, so only this object's flags are checked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "fragment" variable
        if (BR.fragment == variableId) {
            // Null is accepted and removes all three listeners on the next bind; an object of
            // another type fails the cast.
            setFragment((mn.uscc.umoney.view.login.LoginFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable mn.uscc.umoney.view.login.LoginFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Example: flags of 0x1 give 0x1 & 0x3 = 0x1, so the next executeBindings rebuilds the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps any bits set meanwhile for the
            // following pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        mn.uscc.umoney.view.login.LoginFragment Fragment = mFragment;
        android.view.View.OnClickListener fragmentOnLoginClickedAndroidViewViewOnClickListener = null;
        // fragment != null
        boolean FragmentJavaLangObjectNull = false;
        android.view.View.OnClickListener fragmentOnSignUpClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnForgotPasswordClickedAndroidViewViewOnClickListener = null;


        // fragment != null
        FragmentJavaLangObjectNull = (Fragment) != (null);
        // The fragment bit and the invalidate bit both fall inside 0x3. With a null fragment, all
        // three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(FragmentJavaLangObjectNull) {
                    // Each listener is created once and reused, and setValue retargets it to the
                    // current fragment.
                    if (mFragmentOnSignUpClickedAndroidViewViewOnClickListener == null) {
                        mFragmentOnSignUpClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    fragmentOnSignUpClickedAndroidViewViewOnClickListener = mFragmentOnSignUpClickedAndroidViewViewOnClickListener.setValue(Fragment);

                    if (mFragmentOnForgotPasswordClickedAndroidViewViewOnClickListener == null) {
                        mFragmentOnForgotPasswordClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    fragmentOnForgotPasswordClickedAndroidViewViewOnClickListener = mFragmentOnForgotPasswordClickedAndroidViewViewOnClickListener.setValue(Fragment);

                    if (mFragmentOnLoginClickedAndroidViewViewOnClickListener == null) {
                        mFragmentOnLoginClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    fragmentOnLoginClickedAndroidViewViewOnClickListener = mFragmentOnLoginClickedAndroidViewViewOnClickListener.setValue(Fragment);
            }
        }

        // The three listeners are only ever set here, together, so they all follow the same
        // fragment or are all removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLogin.setOnClickListener(fragmentOnLoginClickedAndroidViewViewOnClickListener);
            this.btnSignUp.setOnClickListener(fragmentOnSignUpClickedAndroidViewViewOnClickListener);
            this.forgotPassword.setOnClickListener(fragmentOnForgotPasswordClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the fragment that receives clicks on btnSignUp, where this listener is attached.
         */
        private mn.uscc.umoney.view.login.LoginFragment value;
        public OnClickListenerImpl setValue(mn.uscc.umoney.view.login.LoginFragment value) {
            this.value = value;
            // Returning null for a null fragment means the caller installs no listener, rather
            // than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to onSignUpClicked.
            this.value.onSignUpClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but attached to forgotPassword and calling
     * onForgotPasswordClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private mn.uscc.umoney.view.login.LoginFragment value;
        public OnClickListenerImpl1 setValue(mn.uscc.umoney.view.login.LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onForgotPasswordClicked(arg0); 
        }
    }
    /**
     * Same pattern again, attached to btnLogin and calling onLoginClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private mn.uscc.umoney.view.login.LoginFragment value;
        public OnClickListenerImpl2 setValue(mn.uscc.umoney.view.login.LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
