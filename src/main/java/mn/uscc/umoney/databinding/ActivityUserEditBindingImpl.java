/*
 * Concrete binding for activity_user_edit. The constructor maps the layout into a 23-slot array,
 * hands the views to the abstract parent and then schedules a full rebind. The layout declares no
 * variables or expressions of its own, so each rebind only clears the dirty flags and runs the
 * included overlay binding. The included binding is the only observed field; its changes set a
 * dirty bit that makes the next pass execute it again. The lifecycle owner, invalidation and
 * pending-state checks are all forwarded to that child.
 */
package mn.uscc.umoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mn.uscc.umoney.BR;
import mn.uscc.umoney.R;

/**
 * Binds activity_user_edit. The update button's click is set in the layout.
 */
public class ActivityUserEditBindingImpl extends ActivityUserEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 23 slots: 0 for the root, 1 for the included overlay binding and
        // 2 to 22 for the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include sits inside the view at slot 0 (the root). Its binding goes into slot 1 and
        // is inflated from R.layout.progress_overlay.
        sIncludes.setIncludes(0, 
            new String[] {"progress_overlay"},
            new int[] {1},
            new int[] {R.layout.progress_overlay});
        // Maps each view id to its slot. The constructor's casts rely on these indexes; for
        // example, btn_update maps to 22, and bindings[22] becomes btnUpdate.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.input_layout_email, 4);
        sViewsWithIds.put(R.id.input_field_email, 5);
        sViewsWithIds.put(R.id.input_layout_lastname, 6);
        sViewsWithIds.put(R.id.input_field_lastname, 7);
        sViewsWithIds.put(R.id.input_layout_firstname, 8);
        sViewsWithIds.put(R.id.input_field_firstname, 9);
        sViewsWithIds.put(R.id.input_layout_birthdate, 10);
        sViewsWithIds.put(R.id.input_field_birthdate, 11);
        sViewsWithIds.put(R.id.gender, 12);
        sViewsWithIds.put(R.id.layout_country, 13);
        sViewsWithIds.put(R.id.spinner_country, 14);
        sViewsWithIds.put(R.id.register_letter_a, 15);
        sViewsWithIds.put(R.id.register_letter_b, 16);
        sViewsWithIds.put(R.id.register_letter_c, 17);
        sViewsWithIds.put(R.id.input_layout_register_number, 18);
        sViewsWithIds.put(R.id.input_field_register_number, 19);
        sViewsWithIds.put(R.id.input_layout_phone, 20);
        sViewsWithIds.put(R.id.input_field_phone, 21);
        sViewsWithIds.put(R.id.btn_update, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityUserEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 must match the slot range used in the static block, or mapBindings cannot
        // place every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityUserEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count: slot 0 observes the included binding, as handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[22]
            , (mn.uscc.umoney.widgets.CustomSpinnerLayout) bindings[12]
            , (mn.uscc.umoney.databinding.ProgressOverlayBinding) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (mn.uscc.umoney.widgets.CustomSpinnerLayout) bindings[15]
            , (mn.uscc.umoney.widgets.CustomSpinnerLayout) bindings[16]
            , (mn.uscc.umoney.widgets.CustomSpinnerLayout) bindings[17]
            , (mn.uscc.umoney.widgets.CustomSpinnerLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root carries no bound expressions, so its layout tag is cleared. setRootTag then
        // ties the binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 1 only, which stands for a full
                // rebind. The child is then invalidated as well, so both rebind.
                mDirtyFlags = 0x2L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit set, or if the included
            // binding has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so nothing is stored; true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagates the owner to the child so that its LiveData observation follows the same
        // lifecycle.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; no other ids are tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((mn.uscc.umoney.databinding.ProgressOverlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(mn.uscc.umoney.databinding.ProgressOverlayBinding Included, int fieldId) {
        // Only a BR._all change from the child is treated as a change here. It sets bit 0 and
        // returns true to request a rebind. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that writers use, so a change made during
        // execution sets fresh bits for the next pass. The value read is not used further, because
        // there is nothing of its own to bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): null
    flag mapping end*/
}
