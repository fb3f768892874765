/*
 * Concrete binding for dialog_card_type. It maps the layout into nine slots, stores the
 * CardTypeDialog variable and, on each rebind, points the cancel and save buttons at that dialog's
 * onCancelClicked and onSaveClicked. Both setDialog and invalidateAll set dirty bits and request a
 * rebind; executeBindings consumes those bits and applies the listeners. The two listener objects
 * are created once and reused, with only their target dialog replaced on later passes.
 */
package mn.uscc.umoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mn.uscc.umoney.BR;
import mn.uscc.umoney.R;

/**
 * Binds dialog_card_type: wires the cancel and save buttons to the dialog's handlers.
 */
public class DialogCardTypeBindingImpl extends DialogCardTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 hold the views with ids, and slot 0 is the root LinearLayout. For example,
        // btn_cancel maps to slot 7, which is cast to btnCancel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.layout_card_list, 2);
        sViewsWithIds.put(R.id.layout_card_edit_fields, 3);
        sViewsWithIds.put(R.id.input_card_number, 4);
        sViewsWithIds.put(R.id.input_layout_card_name, 5);
        sViewsWithIds.put(R.id.input_field_card_name, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mDialogOnCancelClickedAndroidViewViewOnClickListener;
    /**
     * Cached listener instances, created on the first pass with a non-null dialog and retargeted
     * afterwards.
     */
    private OnClickListenerImpl1 mDialogOnSaveClickedAndroidViewViewOnClickListener;

    public DialogCardTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight views listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogCardTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is tracked; only the dialog variable
        // drives rebinds.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (mn.uscc.umoney.widgets.CardNumberInputView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means a full rebind. Bit 0 is reserved for a changed dialog.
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
        if (BR.dialog == variableId) {
            setDialog((mn.uscc.umoney.widgets.CardTypeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable mn.uscc.umoney.widgets.CardTypeDialog Dialog) {
        // Stores the value first so that the scheduled executeBindings reads the new dialog. It
        // then marks bit 0, notifies BR.dialog observers and requests a rebind.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setDialog arriving during execution sets
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mn.uscc.umoney.widgets.CardTypeDialog dialog = mDialog;
        android.view.View.OnClickListener dialogOnCancelClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dialogOnSaveClickedAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers a dialog change (0x1) or a full rebind (0x2). Either one rebuilds
        // and reapplies the listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null dialog, both listeners stay null, and the buttons below get null
                // listeners. For example, setDialog(null) sets flags to 0x1, so the next pass
                // clears both buttons' click handlers.
                if (dialog != null) {
                    // dialog::onCancelClicked
                    dialogOnCancelClickedAndroidViewViewOnClickListener = (((mDialogOnCancelClickedAndroidViewViewOnClickListener == null) ? (mDialogOnCancelClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogOnCancelClickedAndroidViewViewOnClickListener).setValue(dialog));
                    // dialog::onSaveClicked
                    dialogOnSaveClickedAndroidViewViewOnClickListener = (((mDialogOnSaveClickedAndroidViewViewOnClickListener == null) ? (mDialogOnSaveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDialogOnSaveClickedAndroidViewViewOnClickListener).setValue(dialog));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Applied outside the null check, so a null dialog actively removes the previous
            // listeners.
            this.btnCancel.setOnClickListener(dialogOnCancelClickedAndroidViewViewOnClickListener);
            this.btnSave.setOnClickListener(dialogOnSaveClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private mn.uscc.umoney.widgets.CardTypeDialog value;
        /**
         * Retargets the shared instance. It returns null for a null dialog so that the caller
         * installs no listener, and returns itself otherwise.
         */
        public OnClickListenerImpl setValue(mn.uscc.umoney.widgets.CardTypeDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the dialog set in the last pass.
            this.value.onCancelClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private mn.uscc.umoney.widgets.CardTypeDialog value;
        public OnClickListenerImpl1 setValue(mn.uscc.umoney.widgets.CardTypeDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the save button click and its view to the dialog's onSaveClicked.
            this.value.onSaveClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
