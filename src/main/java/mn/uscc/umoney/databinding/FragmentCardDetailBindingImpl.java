/*
 * Concrete binding for the card-detail layout: it locates the views by index, passes them to the
 * base class, and keeps a dirty-flag word that decides whether a rebind is pending. Its only bound
 * work is the included progress overlay, so a rebind here amounts to running the overlay's pending
 * bindings. The fragment reference is stored but read by no expression. Change notices from the
 * overlay set flag 0x1, invalidateAll sets 0x4, and executeBindings clears the word before
 * delegating to the overlay.
 */
package mn.uscc.umoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mn.uscc.umoney.BR;
import mn.uscc.umoney.R;

public class FragmentCardDetailBindingImpl extends FragmentCardDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots in all: index 0 is the root, index 1 the included overlay, and indexes 2
        // to 13 the views found by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root view (index 0) holds one include, tagged progress_overlay, whose binding is
        // placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"progress_overlay"},
            new int[] {1},
            new int[] {R.layout.progress_overlay});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each ID maps to the bindings[] slot that the constructor casts for the matching field,
        // so an index changed here must change there too.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.layout_mta_account_found, 5);
        sViewsWithIds.put(R.id.pager_container, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.dots_indicator, 8);
        sViewsWithIds.put(R.id.txt_ebarimt_number, 9);
        sViewsWithIds.put(R.id.txt_transactions_title, 10);
        sViewsWithIds.put(R.id.transaction_list, 11);
        sViewsWithIds.put(R.id.transaction_loading_bar, 12);
        sViewsWithIds.put(R.id.transaction_list_empty, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 14-entry array using sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the included overlay, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (mn.uscc.umoney.widgets.DotsIndicator) bindings[8]
            , (mn.uscc.umoney.databinding.ProgressOverlayBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (mn.uscc.umoney.util.PagerContainer) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag then stores this binding on root
        // so later bind calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind pushes state into the overlay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) stands for a full invalidation and replaces any earlier bits.
                mDirtyFlags = 0x4L;
        }
        // The overlay keeps its own dirty state, so it has to be invalidated separately.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding or the overlay has unapplied changes; the lock guards
            // only this binding's flags.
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
        // Only BR.fragment is accepted; any other id returns false, so the caller knows the
        // variable does not belong here.
        if (BR.fragment == variableId) {
            setFragment((mn.uscc.umoney.view.main.CardDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable mn.uscc.umoney.view.main.CardDetailFragment Fragment) {
        // Only stores the reference: no flag is set, and executeBindings reads no fragment value.
        this.mFragment = Fragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the overlay's observers follow the same lifecycle owner.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the included overlay, the single slot reserved by the local field count of
            // 1.
            case 0 :
                return onChangeIncluded((mn.uscc.umoney.databinding.ProgressOverlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(mn.uscc.umoney.databinding.ProgressOverlayBinding Included, int fieldId) {
        switch (fieldId) {
            // Only whole-object change notices (BR._all) set flag 0x1 and report true; any other
            // field id is ignored.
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
            // Flags are copied and cleared under the lock, so changes that arrive during the
            // rebind start a new pending round.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the overlay's own pending bindings, which is the only work done here.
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
