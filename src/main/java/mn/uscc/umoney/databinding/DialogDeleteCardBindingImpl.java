/*
 * Connects the delete-card dialog layout to a DeleteCardDialog. The constructor resolves the
 * layout's views into numbered slots. setDialog stores the dialog and raises a dirty bit, and
 * executeBindings later gives the cancel and delete buttons listener objects that forward clicks
 * to the dialog. The only state linking these steps is the mDirtyFlags bitmask, which is read and
 * cleared under the instance lock. Each button's listener object is created once and then reused,
 * with setValue changing its target, and a null dialog leaves both buttons with no click listener
 * after the next rebind.
 */
package mn.uscc.umoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mn.uscc.umoney.BR;
import mn.uscc.umoney.R;

/**
 * Binds dialog_delete_card: wires the cancel and delete buttons to the dialog's handlers.
 */
public class DialogDeleteCardBindingImpl extends DialogDeleteCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the 8 passed
        // to mapBindings is the root plus these 7 ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_description, 2);
        sViewsWithIds.put(R.id.input_card_number, 3);
        sViewsWithIds.put(R.id.input_layout_card_name, 4);
        sViewsWithIds.put(R.id.input_field_card_name, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_delete, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mDialogOnCancelClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mDialogOnDeleteClickedAndroidViewViewOnClickListener;

    public DialogDeleteCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogDeleteCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not in slot order, so each cast must
        // match the slot given to that id above. For example, btn_cancel was put at 6, so
        // bindings[6] is the Button handed over first, and a wrong index would give a view to the
        // wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (mn.uscc.umoney.widgets.CardNumberInputView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read, then setRootTag stores this binding on the
        // root so it can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the buttons' listeners even if
        // setDialog is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any pending bits are replaced by the
                // invalidate-all bit 0x2, which executeBindings treats like a dialog change
                // because it tests 0x3.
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
        // Only the dialog variable is known here. Any other id returns false, so the caller can
        // tell the variable was not applied.
        if (BR.dialog == variableId) {
            setDialog((mn.uscc.umoney.widgets.DeleteCardDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable mn.uscc.umoney.widgets.DeleteCardDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is the dialog bit in the flag mapping at the end of the class. requestRebind
            // below schedules executeBindings rather than running it at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (local field count 0), so only setDialog and
        // invalidateAll ever mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing the flags under the lock means a change made during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mn.uscc.umoney.widgets.DeleteCardDialog dialog = mDialog;
        android.view.View.OnClickListener dialogOnCancelClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dialogOnDeleteClickedAndroidViewViewOnClickListener = null;

        // Either bit 0x1 (dialog set) or bit 0x2 (invalidate all) causes rewiring. With a null
        // dialog both listener locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dialog != null) {
                    // dialog::onCancelClicked
                    dialogOnCancelClickedAndroidViewViewOnClickListener = (((mDialogOnCancelClickedAndroidViewViewOnClickListener == null) ? (mDialogOnCancelClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogOnCancelClickedAndroidViewViewOnClickListener).setValue(dialog));
                    // dialog::onDeleteClicked
                    dialogOnDeleteClickedAndroidViewViewOnClickListener = (((mDialogOnDeleteClickedAndroidViewViewOnClickListener == null) ? (mDialogOnDeleteClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDialogOnDeleteClickedAndroidViewViewOnClickListener).setValue(dialog));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here removes any earlier listener, so a dialog cleared to null stops
            // receiving clicks from these buttons.
            this.btnCancel.setOnClickListener(dialogOnCancelClickedAndroidViewViewOnClickListener);
            this.btnDelete.setOnClickListener(dialogOnDeleteClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private mn.uscc.umoney.widgets.DeleteCardDialog value;
        public OnClickListenerImpl setValue(mn.uscc.umoney.widgets.DeleteCardDialog value) {
            this.value = value;
            // Returning null for a null target lets the caller give the button no listener rather
            // than one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private mn.uscc.umoney.widgets.DeleteCardDialog value;
        public OnClickListenerImpl1 setValue(mn.uscc.umoney.widgets.DeleteCardDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
