/*
 * Holds typed handles for the terms-of-service detail screen: a toolbar, a scroll container and a
 * web view, plus the included progress overlay binding. It also offers factories that produce the
 * binding from the activity_terms_of_service_detail layout. The generated subclass fills the
 * fields through the protected constructor. Factories without a component argument delegate to the
 * overloads that take one, passing the default DataBindingComponent.
 */
package mn.uscc.umoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import mn.uscc.umoney.R;
import mn.uscc.umoney.widgets.CustomWebView;

public abstract class ActivityTermsOfServiceDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    /**
     * This is the child binding for the progress overlay include, not a plain view.
     */
    @NonNull
    public final ProgressOverlayBinding included;
    @NonNull
    public final ScrollView scrollBar;
    @NonNull
    public final CustomWebView termsOfService;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView toolbarTitle;

    /**
     * _localFieldCount is the number of observed child objects the base class tracks for this
     * binding.
     */
    protected ActivityTermsOfServiceDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBar, ProgressOverlayBinding included,
            ScrollView scrollBar, CustomWebView termsOfService, Toolbar toolbar,
            AppCompatTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.included = included;
        // Registering the overlay as a contained binding lets its changes and pending work flow
        // through this binding.
        setContainedBinding(this.included);
        this.scrollBar = scrollBar;
        this.termsOfService = termsOfService;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * attachToRoot decides whether the new view is added to root or only takes layout parameters
     * from it.
     */
    @NonNull
    public static ActivityTermsOfServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityTermsOfServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTermsOfServiceDetailBinding>inflateInternal(inflater, R.layout.activity_terms_of_service_detail, root, attachToRoot, component);
    }

    /**
     * With no parent, the view is returned detached and without container layout parameters.
     */
    @NonNull
    public static ActivityTermsOfServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityTermsOfServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityTermsOfServiceDetailBinding>inflateInternal(inflater, R.layout.activity_terms_of_service_detail, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from activity_terms_of_service_detail.
     */
    @NonNull
    public static ActivityTermsOfServiceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityTermsOfServiceDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the lookup which binding to produce, and the result is cast to this
        // type.
        return (ActivityTermsOfServiceDetailBinding)bind(component, view, R.layout.activity_terms_of_service_detail);
    }
}
