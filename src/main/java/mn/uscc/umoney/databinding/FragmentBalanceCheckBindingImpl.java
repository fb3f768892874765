/*
 * Maps the balance-check fragment layout into 20 view slots, two of which hold nested
 * progress_overlay bindings. It forwards invalidation, pending-binding checks, lifecycle owner and
 * execution to those two nested bindings and has no bound expressions of its own. The fragment
 * variable is only stored. Dirty bit 0x1 tracks the included binding, 0x2 the loader and 0x8 a
 * full invalidate. executeBindings clears the flags and then runs both nested bindings.
 */
package mn.uscc.umoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mn.uscc.umoney.BR;
import mn.uscc.umoney.R;

public class FragmentBalanceCheckBindingImpl extends FragmentBalanceCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 20 slots of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 0, the root parent, contains one progress_overlay include, which fills slot 3
        // (loader).
        sIncludes.setIncludes(0, 
            new String[] {"progress_overlay"},
            new int[] {3},
            new int[] {mn.uscc.umoney.R.layout.progress_overlay});
        // Slot 1, layoutNfcEnabled, contains a progress_overlay include that fills slot 2
        // (included); both includes use the same layout.
        sIncludes.setIncludes(1, 
            new String[] {"progress_overlay"},
            new int[] {2},
            new int[] {mn.uscc.umoney.R.layout.progress_overlay});
        // Fills slots 4 to 19 from ids. Slots 0 to 3 (root, enabled layout and the two includes)
        // come from the include table or the constructor's tag clearing instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.card_view, 7);
        sViewsWithIds.put(R.id.txt_card_balance, 8);
        sViewsWithIds.put(R.id.txt_card_number_title, 9);
        sViewsWithIds.put(R.id.txt_card_number, 10);
        sViewsWithIds.put(R.id.txt_transactions_title, 11);
        sViewsWithIds.put(R.id.transaction_list, 12);
        sViewsWithIds.put(R.id.transaction_list_empty, 13);
        sViewsWithIds.put(R.id.layout_nfc_disabled, 14);
        sViewsWithIds.put(R.id.txt_nfc_warning, 15);
        sViewsWithIds.put(R.id.img_nfc_guidance, 16);
        sViewsWithIds.put(R.id.btn_swipe, 17);
        sViewsWithIds.put(R.id.layout_nfc_not_supported, 18);
        sViewsWithIds.put(R.id.txt_nfc_not_supported, 19);
    }

    public FragmentBalanceCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the total number of slots, matching the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBalanceCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields are the two nested bindings, numbered 0 and 1, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (mn.uscc.umoney.widgets.SwipeButton) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (mn.uscc.umoney.databinding.ProgressOverlayBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (mn.uscc.umoney.databinding.ProgressOverlayBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            );
        // Only these two plain views lack entries in the id table, and their tags are cleared
        // after mapping.
        this.layoutNfcEnabled.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Besides setting its own full-invalidate bit, it invalidates both nested bindings
                // so the whole tree rebinds together.
                mDirtyFlags = 0x8L;
        }
        included.invalidateAll();
        loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either its own flags or either nested binding has pending
        // work, checking included before loader.
        if (included.hasPendingBindings()) {
            return true;
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((mn.uscc.umoney.view.main.NfcBalanceCheckFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable mn.uscc.umoney.view.main.NfcBalanceCheckFragment Fragment) {
        // Only stores the reference: no dirty bit, property notification or rebind follows, and
        // executeBindings never reads it.
        this.mFragment = Fragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the nested bindings use the same lifecycle as this one.
        included.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is included and field 1 is loader; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((mn.uscc.umoney.databinding.ProgressOverlayBinding) object, fieldId);
            case 1 :
                return onChangeLoader((mn.uscc.umoney.databinding.ProgressOverlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(mn.uscc.umoney.databinding.ProgressOverlayBinding Included, int fieldId) {
        // Only a whole-binding change (BR._all) marks bit 0x1 and returns true, asking for a
        // rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoader(mn.uscc.umoney.databinding.ProgressOverlayBinding Loader, int fieldId) {
        // Same rule as onChangeIncluded, recorded in bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are cleared under the lock; no expression here depends on them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work, included first and then
        // loader.
        executeBindingsOn(included);
        executeBindingsOn(loader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
