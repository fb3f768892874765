package mn.uscc.umoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mn.uscc.umoney.BR;
import mn.uscc.umoney.R;
import mn.uscc.umoney.widgets.CustomSpinnerLayout;

@SuppressWarnings("unchecked")
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {
    /**
     * Tells mapBindings which slots hold nested include bindings; it is built once in the static
     * block and shared by all instances.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to its slot in the bindings array, so mapBindings can place
     * the views it finds by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 37 slots: 0 is the root, 1 the inner LinearLayout, 2 and 3 the two includes,
        // and 4 through 36 the views with ids listed below. The same count is passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // The progress_overlay include sits under slot 0, the root, and its binding is stored in
        // slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"progress_overlay"},
            new int[] {3},
            new int[] {R.layout.progress_overlay});
        sIncludes.setIncludes(1, 
            new String[] {"copyright"},
            new int[] {2},
            new int[] {R.layout.copyright});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.tab_nationality, 6);
        sViewsWithIds.put(R.id.input_layout_email, 7);
        sViewsWithIds.put(R.id.input_field_email, 8);
        sViewsWithIds.put(R.id.input_layout_email_confirm, 9);
        sViewsWithIds.put(R.id.input_field_email_confirm, 10);
        sViewsWithIds.put(R.id.input_layout_password, 11);
        sViewsWithIds.put(R.id.input_field_password, 12);
        sViewsWithIds.put(R.id.input_layout_password_confirm, 13);
        sViewsWithIds.put(R.id.input_field_password_confirm, 14);
        sViewsWithIds.put(R.id.input_layout_lastname, 15);
        sViewsWithIds.put(R.id.input_field_lastname, 16);
        sViewsWithIds.put(R.id.input_layout_firstname, 17);
        sViewsWithIds.put(R.id.input_field_firstname, 18);
        sViewsWithIds.put(R.id.input_layout_phone, 19);
        sViewsWithIds.put(R.id.input_field_phone, 20);
        sViewsWithIds.put(R.id.input_layout_birthdate, 21);
        sViewsWithIds.put(R.id.input_field_birthdate, 22);
        sViewsWithIds.put(R.id.gender, 23);
        sViewsWithIds.put(R.id.layout_country, 24);
        sViewsWithIds.put(R.id.spinner_country, 25);
        sViewsWithIds.put(R.id.register_letter_a, 26);
        sViewsWithIds.put(R.id.register_letter_b, 27);
        sViewsWithIds.put(R.id.register_letter_c, 28);
        sViewsWithIds.put(R.id.input_layout_register_number, 29);
        sViewsWithIds.put(R.id.input_field_register_number, 30);
        sViewsWithIds.put(R.id.input_layout_email_verify, 31);
        sViewsWithIds.put(R.id.input_field_email_verify, 32);
        sViewsWithIds.put(R.id.btn_send_verification_code, 33);
        sViewsWithIds.put(R.id.input_layout_verify_code, 34);
        sViewsWithIds.put(R.id.input_field_verify_code, 35);
        sViewsWithIds.put(R.id.btn_register, 36);
    }
    /**
     * The root and the inner container have no id, so they are reached only through binding slots
     * 0 and 1.
     */
    private final CoordinatorLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * This is the public entry used after inflation. mapBindings walks the tree once and fills the
     * 37-slot array that the private constructor unpacks.
     */
    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (Button) bindings[36]
            , (Button) bindings[33]
            , (CopyrightBinding) bindings[2]
            , (CustomSpinnerLayout) bindings[23]
            , (ProgressOverlayBinding) bindings[3]
            , (TextInputEditText) bindings[22]
            , (TextInputEditText) bindings[8]
            , (TextInputEditText) bindings[10]
            , (TextInputEditText) bindings[32]
            , (TextInputEditText) bindings[18]
            , (TextInputEditText) bindings[16]
            , (TextInputEditText) bindings[12]
            , (TextInputEditText) bindings[14]
            , (TextInputEditText) bindings[20]
            , (TextInputEditText) bindings[30]
            , (TextInputEditText) bindings[35]
            , (TextInputLayout) bindings[21]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[31]
            , (TextInputLayout) bindings[17]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[19]
            , (TextInputLayout) bindings[29]
            , (TextInputLayout) bindings[34]
            , (LinearLayout) bindings[24]
            , (CustomSpinnerLayout) bindings[26]
            , (CustomSpinnerLayout) bindings[27]
            , (CustomSpinnerLayout) bindings[28]
            , (CustomSpinnerLayout) bindings[25]
            , (TabLayout) bindings[6]
            , (Toolbar) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to identify this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Schedules the first binding pass, so the child bindings run without waiting for some
        // other invalidation.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, the whole-binding bit, and invalidates both children before asking for a
     * rebind. The next pass then covers this binding and both children.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        copyright.invalidateAll();
        included.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own bits first, then each child in turn; pending work in any of them makes the
     * answer true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (copyright.hasPendingBindings()) {
            return true;
        }
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner down so the included layouts observe data with the same lifecycle owner as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        copyright.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered child reports a change. localFieldId picks the child, and returning
     * true asks the framework for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((ProgressOverlayBinding) object, fieldId);
            case 1 :
                return onChangeCopyright((CopyrightBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change to the overlay binding reported as BR._all sets bit 0x1. Any other field id is
     * ignored and returns false.
     */
    private boolean onChangeIncluded(ProgressOverlayBinding IncludedBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCopyright(CopyrightBinding CopyrightBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step. A change that arrives during this pass
        // therefore sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(copyright);
        executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): copyright
        flag 2 (0x4L): null
    flag mapping end*/
}
