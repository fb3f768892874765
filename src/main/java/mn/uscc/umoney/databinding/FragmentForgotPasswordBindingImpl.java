/*
 * Connects the forgot-password layout to a ForgotPasswordFragment. The public constructor maps the
 * inflated views into a 9-slot array, and the private one hands them to the base class and
 * schedules a full bind. setFragment stores the fragment, sets a dirty bit and requests a rebind.
 * executeBindings then reads and clears the bits under the object's lock and attaches or removes
 * the send button's click listener. An included progress overlay binding is kept in step:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on to it.
 */
package mn.uscc.umoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mn.uscc.umoney.BR;
import mn.uscc.umoney.R;

@SuppressWarnings("unchecked")
public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnSendButtonClickedAndroidViewViewOnClickListener;

    static {
        // Slot 0, the root, contains the progress_overlay include, and its binding is stored in
        // slot 2 of the 9-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"progress_overlay"},
            new int[] {2},
            new int[] {R.layout.progress_overlay});
        // Views found by id fill slots 3 to 8; slots 0 to 2 hold the root, the send button and the
        // include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.icon_umoney, 5);
        sViewsWithIds.put(R.id.layout_email, 6);
        sViewsWithIds.put(R.id.input_layout_email, 7);
        sViewsWithIds.put(R.id.input_field_email, 8);
    }

    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot; that
        // array feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the overlay binding, watched as local
        // field 0 (see onFieldChange). Slot order here must match the base constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (mn.uscc.umoney.databinding.ProgressOverlayBinding) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The button and root were located by their tags, and the tags are cleared once mapping is
        // done.
        this.btnSend.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set every flag bit, but invalidateAll overwrites it with 0x4, and
        // 0x4 & 0x6 is non-zero, so the first bind still sets the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because the full-invalidate bit
                // subsumes any earlier bits.
                mDirtyFlags = 0x4L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the overlay counts as pending here, even when this binding's own flags
        // are clear.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "fragment" variable
        if (BR.fragment == variableId) {
            // An object of another type fails the cast; null is accepted and clears the button's
            // listener on the next bind.
            setFragment((mn.uscc.umoney.view.login.ForgotPasswordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable mn.uscc.umoney.view.login.ForgotPasswordFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask in executeBindings, so the next bind re-evaluates
            // the send listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the overlay binding; any other id is ignored.
                return onChangeIncluded((mn.uscc.umoney.databinding.ProgressOverlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(mn.uscc.umoney.databinding.ProgressOverlayBinding Included, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change is recorded, as bit 0x1. That bit is outside the 0x6
            // mask, so the resulting bind refreshes the overlay but not the listener.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps any bits set by another thread during
            // the bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        mn.uscc.umoney.view.login.ForgotPasswordFragment Fragment = mFragment;
        android.view.View.OnClickListener fragmentOnSendButtonClickedAndroidViewViewOnClickListener = null;
        // fragment != null
        boolean FragmentJavaLangObjectNull = false;

        // fragment != null
        FragmentJavaLangObjectNull = (Fragment) != (null);
        // Example: after setFragment the flags are 0x2, and 0x2 & 0x6 = 0x2, so the listener is
        // rebuilt. After only an overlay change they are 0x1, and 0x1 & 0x6 = 0, so this block is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            if(FragmentJavaLangObjectNull) {
                    // One listener object is created lazily and reused, and setValue points it at
                    // the current fragment.
                    if (mFragmentOnSendButtonClickedAndroidViewViewOnClickListener == null) {
                        mFragmentOnSendButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    fragmentOnSendButtonClickedAndroidViewViewOnClickListener = mFragmentOnSendButtonClickedAndroidViewViewOnClickListener.setValue(Fragment);
            }
        }

        // With a null fragment the local stays null, so this call removes any listener set
        // earlier.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnSend.setOnClickListener(fragmentOnSendButtonClickedAndroidViewViewOnClickListener);
        }
        // The overlay's bindings run after this binding's own on every pass.
        executeBindingsOn(included);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private mn.uscc.umoney.view.login.ForgotPasswordFragment value;
        public OnClickListenerImpl setValue(mn.uscc.umoney.view.login.ForgotPasswordFragment value) {
            this.value = value;
            // Returning null for a null fragment makes the caller install no listener rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSendButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
