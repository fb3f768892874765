/*
 * Concrete binding for the terms-of-service screen. It maps the inflated view tree into 12 slots,
 * passes them to the abstract base, and forwards binding work to the single included progress
 * overlay. The layout carries no binding expressions, so mDirtyFlags only records a full rebind
 * request (bit 0x2) or an overlay change (bit 0x1). Flag reads and writes happen under the
 * instance lock, and each pass clears the flags before running the child.
 */
package mn.uscc.umoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import mn.uscc.umoney.BR;
import mn.uscc.umoney.R;

@SuppressWarnings("unchecked")
public class ActivityTermServiceBindingImpl extends ActivityTermServiceBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots: 0 is the root ConstraintLayout, 1 the overlay include, and 2 through
        // 11 the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The progress_overlay include hangs off the root at slot 0, and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"progress_overlay"},
            new int[] {1},
            new int[] {R.layout.progress_overlay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.scroll_bar, 5);
        sViewsWithIds.put(R.id.user_tos_title, 6);
        sViewsWithIds.put(R.id.user_tos_desc, 7);
        sViewsWithIds.put(R.id.btn_show_user_tos, 8);
        sViewsWithIds.put(R.id.web_tos_title, 9);
        sViewsWithIds.put(R.id.web_tos_desc, 10);
        sViewsWithIds.put(R.id.btn_show_web_tos, 11);
    }
    private final ConstraintLayout mboundView0;
    /**
     * mapBindings fills the slot array by walking the tree once; the private constructor only
     * unpacks it.
     */
    public ActivityTermServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTermServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the overlay binding, which onFieldChange handles as id 0. Each
        // cast must match the view type at its slot.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (mn.uscc.umoney.databinding.ProgressOverlayBinding) bindings[1]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (mn.uscc.umoney.widgets.CustomWebView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (mn.uscc.umoney.widgets.CustomWebView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs the overlay's bindings.
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x2, invalidates the overlay too, then asks for a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        included.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either this binding or the overlay has work waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the owner to the overlay so both observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((mn.uscc.umoney.databinding.ProgressOverlayBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, a whole-object change, sets bit 0x1 and asks for a rebind; any other field id
     * returns false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so changes raised during the pass
        // set fresh bits instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): null
    flag mapping end*/
}
