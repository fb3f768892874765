/*
 * Concrete binding for the terms-of-service detail screen. Its constructor maps the inflated tree
 * into seven slots, gives them to the abstract base and schedules a first pass. The layout has no
 * binding expressions, so each pass only clears mDirtyFlags and runs the included progress
 * overlay's bindings. Bit 0x1 marks an overlay change and bit 0x2 a full rebind request, and both
 * are touched only under the instance lock.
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
public class ActivityTermsOfServiceDetailBindingImpl extends ActivityTermsOfServiceDetailBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 the overlay include, and 2 through 6 the five
        // views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The overlay include is a direct child of slot 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"progress_overlay"},
            new int[] {1},
            new int[] {R.layout.progress_overlay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.scroll_bar, 5);
        sViewsWithIds.put(R.id.terms_of_service, 6);
    }
    private final ConstraintLayout mboundView0;
    /**
     * mapBindings builds the slot array once per inflation, and the private constructor unpacks
     * it.
     */
    public ActivityTermsOfServiceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTermsOfServiceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the overlay, matching case 0 in onFieldChange. Each cast must
        // match the type at its slot.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (mn.uscc.umoney.databinding.ProgressOverlayBinding) bindings[1]
            , (android.widget.ScrollView) bindings[5]
            , (mn.uscc.umoney.widgets.CustomWebView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Requests a full rebind: sets bit 0x2, invalidates the overlay, then asks for a pass.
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
     * Checks its own bits first, then the overlay; either one pending gives true.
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
     * Keeps the overlay on the same lifecycle owner as this binding.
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
     * A whole-object change (BR._all) in the overlay sets bit 0x1 and requests a rebind; narrower
     * field ids are ignored.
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
        // Reads and resets the flags as one step under the lock, then runs the overlay outside the
        // lock.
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
