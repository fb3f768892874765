/*
 * Abstract binding base for the success dialog layout. It exposes the icon, message, parent and
 * title views as public final fields and holds the bindable SuccessDialog that subclasses set
 * through setDialog. The static inflate and bind methods resolve the layout through
 * R.layout.dialog_success and return whatever concrete binding the data binding library creates
 * for it. Overloads without a component argument pass DataBindingUtil's default component.
 */
package mn.uscc.umoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSuccessBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.RelativeLayout parent;
    @NonNull
    public final android.widget.TextView title;

    @Bindable
    protected mn.uscc.umoney.widgets.SuccessDialog mDialog;

    protected DialogSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , android.widget.TextView message
        , android.widget.RelativeLayout parent
        , android.widget.TextView title
    ) {
        // _localFieldCount is how many observed fields the subclass tracks; the success dialog's
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.message = message;
        this.parent = parent;
        this.title = title;
    }

    public abstract void setDialog(@Nullable mn.uscc.umoney.widgets.SuccessDialog Dialog);

    @Nullable
    public mn.uscc.umoney.widgets.SuccessDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; either way the returned binding covers
        // the inflated layout.
        return ViewDataBinding.<DialogSuccessBinding>inflateInternal(inflater, mn.uscc.umoney.R.layout.dialog_success, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the layout's root params are not resolved
        // against any container.
        return ViewDataBinding.<DialogSuccessBinding>inflateInternal(inflater, mn.uscc.umoney.R.layout.dialog_success, null, false, component);
    }
    public static DialogSuccessBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSuccessBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view was inflated from
        // dialog_success.
        return (DialogSuccessBinding)bind(component, view, mn.uscc.umoney.R.layout.dialog_success);
    }
}
