/*
 * Turns the fragment_news view tree into this binding. The two static tables tell mapBindings
 * which of five slots each view fills, the private constructor casts those slots into the parent's
 * fields, and a dirty-flag word decides whether a bind is pending. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the included overlay.
 * An overlay change reported through onFieldChange sets bit 0x1 here.
 */
package mn.uscc.umoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mn.uscc.umoney.BR;
import mn.uscc.umoney.R;

/**
 * Binds fragment_news. The fragment is only stored; the included overlay is run here.
 */
public class FragmentNewsBindingImpl extends FragmentNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the included overlay, and 2 to 4 the views mapped by id
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits directly under the root (slot 0) and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"progress_overlay"},
            new int[] {1},
            new int[] {R.layout.progress_overlay});
        // The slot numbers here must match the indices the private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinner_menu, 2);
        sViewsWithIds.put(R.id.list_news, 3);
        sViewsWithIds.put(R.id.news_list_empty, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0: the included overlay, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (mn.uscc.umoney.databinding.ProgressOverlayBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag word starts at all ones; assigning 0x4 rather than OR-ing leaves only
                // that bit, which keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the overlay as well means one call schedules both layouts.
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
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.fragment is the only id accepted; any other returns false and changes nothing.
        if (BR.fragment == variableId) {
            setFragment((mn.uscc.umoney.view.news.NewsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable mn.uscc.umoney.view.news.NewsFragment Fragment) {
        // Sets no dirty bit and requests no rebind, and executeBindings never reads the fragment.
        this.mFragment = Fragment;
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
                return onChangeIncluded((mn.uscc.umoney.databinding.ProgressOverlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(mn.uscc.umoney.databinding.ProgressOverlayBinding Included, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; any other field id returns false.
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
        synchronized(this) {
            // Copy and clear under the lock, so a bit set during the bind is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirtyFlags goes unused; the only work is running the overlay's pending bindings.
        executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
