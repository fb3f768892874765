/*
 * Declares typed view handles for the terms-of-service screen and the static factories that
 * inflate or bind that layout. A generated subclass fills the final fields through the protected
 * constructor, and callers then read views straight from those fields. Every factory resolves to
 * the activity_term_service layout, either by inflating it or by wrapping a view already built
 * from it. The overloads without a component use the default DataBindingComponent.
 */
package mn.uscc.umoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import mn.uscc.umoney.R;
import mn.uscc.umoney.widgets.CustomWebView;

public abstract class ActivityTermServiceBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatButton btnShowUserTos;
    @NonNull
    public final AppCompatButton btnShowWebTos;
    /**
     * This is the binding of the included progress overlay layout, not a view, and it tracks its
     * own pending bindings.
     */
    @NonNull
    public final ProgressOverlayBinding included;
    @NonNull
    public final ScrollView scrollBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView toolbarTitle;
    @NonNull
    public final CustomWebView userTosDesc;
    @NonNull
    public final TextView userTosTitle;
    @NonNull
    public final CustomWebView webTosDesc;
    @NonNull
    public final TextView webTosTitle;

    /**
     * _localFieldCount tells the base class how many observed fields, here child bindings, it must
     * track for this binding.
     */
    protected ActivityTermServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, AppCompatButton btnShowUserTos, AppCompatButton btnShowWebTos,
            ProgressOverlayBinding included, ScrollView scrollBar, Toolbar toolbar,
            AppCompatTextView toolbarTitle, CustomWebView userTosDesc, TextView userTosTitle,
            CustomWebView webTosDesc, TextView webTosTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnShowUserTos = btnShowUserTos;
        this.btnShowWebTos = btnShowWebTos;
        this.included = included;
        // Registers the overlay as a child binding so its changes reach this binding and its
        // pending work runs together with the parent's.
        setContainedBinding(this.included);
        this.scrollBar = scrollBar;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.userTosDesc = userTosDesc;
        this.userTosTitle = userTosTitle;
        this.webTosDesc = webTosDesc;
        this.webTosTitle = webTosTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static ActivityTermServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityTermServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, typed by the
        // generic parameter.
        return ViewDataBinding.<ActivityTermServiceBinding>inflateInternal(inflater, R.layout.activity_term_service, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTermServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityTermServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityTermServiceBinding>inflateInternal(inflater, R.layout.activity_term_service, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from activity_term_service instead of inflating
     * a new one.
     */
    @NonNull
    public static ActivityTermServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityTermServiceBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the lookup which binding to produce, and the result is cast to this
        // type.
        return (ActivityTermServiceBinding)bind(component, view, R.layout.activity_term_service);
    }
}
