/*
 * Concrete binding for the MTA account check layout that connects btnCheck to the fragment's
 * onCheckButtonClicked handler. setFragment sets dirty flag 0x1 and requests a rebind.
 * executeBindings then creates or reuses a single OnClickListenerImpl that holds the fragment, and
 * installs it on the button. A null fragment leaves the button with no click listener.
 */
package mn.uscc.umoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mn.uscc.umoney.BR;
import mn.uscc.umoney.R;

public class FragmentCheckMtaAccountBindingImpl extends FragmentCheckMtaAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and six slots: 0 is the root LinearLayout, 1 is btnCheck,
        // and 2 to 5 are the views found by ID.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.txt_description, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mFragmentOnCheckButtonClickedAndroidViewViewOnClickListener;

    public FragmentCheckMtaAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-entry array by walking the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCheckMtaAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; btnCheck in slot 1 has no entry in
        // sViewsWithIds, so it is located during mapping rather than by ID.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the mapping tags on btnCheck and the root now that both are resolved.
        this.btnCheck.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag; called from the constructor, it replaces the
                // all-ones starting value.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((mn.uscc.umoney.view.login.MtaAccountCheckFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable mn.uscc.umoney.view.login.MtaAccountCheckFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Flag 0 marks the fragment as changed; notifyPropertyChanged(BR.fragment) tells
            // observers of the fragment property, and then a rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setFragment calls in a row lead to one rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setFragment arriving during the rebind
            // schedules a fresh round.
            mDirtyFlags = 0;
        }
        mn.uscc.umoney.view.login.MtaAccountCheckFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnCheckButtonClickedAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers the fragment flag and the full-invalidation flag. For example, after
        // setFragment on a clean binding the flags are 0x1, 0x1 & 0x3 is non-zero, and the
        // listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the listener stays null; otherwise the single
                // OnClickListenerImpl is created on first use and then reused, with only its
                // target replaced.
                if (fragment != null) {
                    // read fragment::onCheckButtonClicked
                    fragmentOnCheckButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnCheckButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnCheckButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnCheckButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs under the same mask, so a null listener also removes any earlier click
            // handler from the button.
            this.btnCheck.setOnClickListener(fragmentOnCheckButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private mn.uscc.umoney.view.login.MtaAccountCheckFragment value;
        /**
         * Returns null for a null fragment, so the caller installs no listener at all instead of
         * one with no target.
         */
        public OnClickListenerImpl setValue(mn.uscc.umoney.view.login.MtaAccountCheckFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the fragment set by the last setValue.
            this.value.onCheckButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
