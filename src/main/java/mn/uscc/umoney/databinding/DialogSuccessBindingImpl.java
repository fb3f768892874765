/*
 * Makes a tap anywhere on the success dialog's root RelativeLayout call
 * SuccessDialog.onDialogClicked. setDialog stores the dialog, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under a
 * lock. When either bit is set, it attaches a cached listener retargeted at the current dialog, or
 * detaches it when the dialog is null.
 */
package mn.uscc.umoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mn.uscc.umoney.BR;
import mn.uscc.umoney.R;

public class DialogSuccessBindingImpl extends DialogSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Fills slots 1 to 3 from layout ids; slot 0 is the root parent layout, which is not
        // listed and whose tag the constructor clears.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.message, 3);
    }
    // cached click listener
    @Nullable
    private mn.uscc.umoney.databinding.DialogSuccessBindingImpl.OnClickListenerImpl dialogClickListener;

    public DialogSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus title, icon and message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional order must match the base constructor: icon, message, parent, title. Slot 0,
        // the root, becomes parent.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1, which is harmless because executeBindings acts on
                // either bit through the mask 0x3.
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
        // Any id other than BR.dialog returns false; a non-SuccessDialog value throws
        // ClassCastException.
        if (BR.dialog == variableId) {
            setDialog((mn.uscc.umoney.widgets.SuccessDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable mn.uscc.umoney.widgets.SuccessDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock lets a concurrent setDialog set a new bit that schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        mn.uscc.umoney.databinding.DialogSuccessBindingImpl.OnClickListenerImpl dialogOnDialogClickedListener = null;
        mn.uscc.umoney.widgets.SuccessDialog dialog = mDialog;

        // Also true on the very first pass, because mDirtyFlags starts with every bit set.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null dialog the listener local stays null, so the root's click listener
                // is removed.
                if (dialog != null) {
                    mn.uscc.umoney.databinding.DialogSuccessBindingImpl.OnClickListenerImpl listener = dialogClickListener;
                    if (listener == null) {
                        listener = new mn.uscc.umoney.databinding.DialogSuccessBindingImpl.OnClickListenerImpl();
                        this.dialogClickListener = listener;
                    }
                    dialogOnDialogClickedListener = listener.setValue(dialog);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.parent.setOnClickListener(dialogOnDialogClickedListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private mn.uscc.umoney.widgets.SuccessDialog value;
        public OnClickListenerImpl setValue(mn.uscc.umoney.widgets.SuccessDialog value) {
            this.value = value;
            // A null return for a null dialog means the caller passes null to setOnClickListener,
            // clearing the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached after executeBindings set a non-null dialog.
            this.value.onDialogClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
