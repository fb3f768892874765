/*
 * Connects the no-network dialog layout to a NoNetworkDialog so the cancel and save buttons call
 * its onCancelClicked and onSaveClicked. setDialog (or setVariable with BR.dialog) stores the
 * dialog, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings later reads and clears the flags under the same lock and reattaches both button
 * listeners. The listener objects are created once and cached, and each rebind only retargets them
 * at the current dialog. A null dialog removes both listeners.
 */
package mn.uscc.umoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mn.uscc.umoney.BR;
import mn.uscc.umoney.R;

public class DialogNoNetworkBindingImpl extends DialogNoNetworkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array: title goes to 3, description to 4 and the
     * button row to 5. Slots 0 to 2 (root, cancel, save) are not listed here, and the constructor
     * clears their tags after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.layout_action_buttons, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // cached click listeners
    @Nullable
    private mn.uscc.umoney.databinding.DialogNoNetworkBindingImpl.OnClickListenerImpl cancelClickListener;
    /**
     * Kept across rebinds so that switching dialogs reuses one listener per button instead of
     * allocating new ones.
     */
    @Nullable
    private mn.uscc.umoney.databinding.DialogNoNetworkBindingImpl.OnClickListenerImpl1 saveClickListener;

    public DialogNoNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total slot count, one per bound view, indexed 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogNoNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings wires the buttons even if
        // setDialog is never called; with no dialog, both listeners stay null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1. No work is lost, because
                // executeBindings tests the mask 0x3, which covers both bits.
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
        // Only BR.dialog is accepted; any other id returns false and leaves the binding unchanged.
        // A value of the wrong type throws ClassCastException here.
        if (BR.dialog == variableId) {
            setDialog((mn.uscc.umoney.widgets.NoNetworkDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable mn.uscc.umoney.widgets.NoNetworkDialog Dialog) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new dialog.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observed fields (count 0 in the constructor), so no field
        // change ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setDialog that arrives during binding
            // sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        mn.uscc.umoney.widgets.NoNetworkDialog dialog = mDialog;
        mn.uscc.umoney.databinding.DialogNoNetworkBindingImpl.OnClickListenerImpl dialogOnCancelClickedListener = null;
        mn.uscc.umoney.databinding.DialogNoNetworkBindingImpl.OnClickListenerImpl1 dialogOnSaveClickedListener = null;

        // True after setDialog (0x1), after invalidateAll (0x2), and on the first pass, since the
        // flags start with all bits set.
        if ((dirtyFlags & 0x3L) != 0) {
                // When the dialog is null both locals stay null, so the later setOnClickListener
                // calls remove any earlier listeners.
                if (dialog != null) {
                    mn.uscc.umoney.databinding.DialogNoNetworkBindingImpl.OnClickListenerImpl cancelListener = cancelClickListener;
                    if (cancelListener == null) {
                        cancelListener = new mn.uscc.umoney.databinding.DialogNoNetworkBindingImpl.OnClickListenerImpl();
                        this.cancelClickListener = cancelListener;
                    }
                    dialogOnCancelClickedListener = cancelListener.setValue(dialog);
                    mn.uscc.umoney.databinding.DialogNoNetworkBindingImpl.OnClickListenerImpl1 saveListener = saveClickListener;
                    if (saveListener == null) {
                        saveListener = new mn.uscc.umoney.databinding.DialogNoNetworkBindingImpl.OnClickListenerImpl1();
                        this.saveClickListener = saveListener;
                    }
                    dialogOnSaveClickedListener = saveListener.setValue(dialog);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCancel.setOnClickListener(dialogOnCancelClickedListener);
            this.btnSave.setOnClickListener(dialogOnSaveClickedListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private mn.uscc.umoney.widgets.NoNetworkDialog value;
        public OnClickListenerImpl setValue(mn.uscc.umoney.widgets.NoNetworkDialog value) {
            this.value = value;
            // Returning null for a null dialog lets the caller hand the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only attaches this listener after giving it a non-null dialog.
            this.value.onCancelClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private mn.uscc.umoney.widgets.NoNetworkDialog value;
        public OnClickListenerImpl1 setValue(mn.uscc.umoney.widgets.NoNetworkDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
