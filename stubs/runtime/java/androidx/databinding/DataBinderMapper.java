// Stand-in for androidx.databinding:databinding-runtime (not served here), with only the members this app calls.
package androidx.databinding;

import android.view.View;

/**
 * Creates the binding class of a layout id for an inflated view.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
