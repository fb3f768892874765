/*
 * Connects the card management layout to a CardManagementFragment and drives the included progress
 * overlay binding alongside it. The constructor resolves 11 slots, one holding the overlay's
 * binding, and tracks that binding as observed field 0. setFragment and changes to the overlay set
 * bits in mDirtyFlags, which executeBindings reads and clears under the instance lock. Only the
 * fragment bit and the invalidate-all bit rewire the add button, while the overlay is rebound on
 * every pass. Invalidation, pending checks and the lifecycle owner are all passed on to the
 * overlay.
 */
package mn.uscc.umoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mn.uscc.umoney.BR;
import mn.uscc.umoney.R;

/**
 * Binds fragment_my_cards: wires the add button to the fragment and runs the included overlay.
 */
public class FragmentMyCardsBindingImpl extends FragmentMyCardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under the root at slot 0, and its binding takes slot 1. So bindings[1]
        // is a ProgressOverlayBinding rather than a view, and the view ids start at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"progress_overlay"},
            new int[] {1},
            new int[] {R.layout.progress_overlay});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.input_card_number, 4);
        sViewsWithIds.put(R.id.input_layout_card_name, 5);
        sViewsWithIds.put(R.id.input_field_card_name, 6);
        sViewsWithIds.put(R.id.btn_add_card, 7);
        sViewsWithIds.put(R.id.txt_card_list, 8);
        sViewsWithIds.put(R.id.card_list, 9);
        sViewsWithIds.put(R.id.transaction_list_empty, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnCardAddButtonClickedAndroidViewViewOnClickListener;

    public FragmentMyCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMyCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The overlay binding is tracked as field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (mn.uscc.umoney.databinding.ProgressOverlayBinding) bindings[1]
            , (mn.uscc.umoney.widgets.CardNumberInputView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In this binding, 0x4 is the invalidate-all bit, because 0x1 belongs to the
                // overlay and 0x2 to the fragment.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the overlay, so a full rebind of this layout refreshes its views too.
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
        // Reports pending work even when this binding's own flags are zero, if the overlay still
        // has changes that are not yet bound.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((mn.uscc.umoney.view.main.CardManagementFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable mn.uscc.umoney.view.main.CardManagementFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Here 0x2 is the fragment bit, because 0x1 belongs to the overlay.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the overlay the same owner, so any lifecycle-aware observation inside it follows
        // this screen.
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
        // Only a whole-binding change (BR._all) sets bit 0x1. Any specific field id returns false
        // and marks nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mn.uscc.umoney.view.main.CardManagementFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnCardAddButtonClickedAndroidViewViewOnClickListener = null;

        // Mask 0x6 covers the fragment and invalidate-all bits. A change only to the overlay (0x1)
        // skips this step and leaves the add button's listener as it is.
        if ((dirtyFlags & 0x6L) != 0) {
                if (fragment != null) {
                    // fragment::onCardAddButtonClicked
                    fragmentOnCardAddButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnCardAddButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnCardAddButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnCardAddButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnAddCard.setOnClickListener(fragmentOnCardAddButtonClickedAndroidViewViewOnClickListener);
        }
        // Runs on every pass after this layout's own work, so the overlay's pending changes are
        // applied in the same frame.
        executeBindingsOn(included);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private mn.uscc.umoney.view.main.CardManagementFragment value;
        public OnClickListenerImpl setValue(mn.uscc.umoney.view.main.CardManagementFragment value) {
            this.value = value;
            // A null target yields no listener, so btnAddCard has none while the fragment is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCardAddButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
