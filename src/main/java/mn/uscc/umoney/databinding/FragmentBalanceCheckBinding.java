/*
 * Abstract binding base for the NFC balance-check fragment layout. It holds public final
 * references to the toolbar, the card balance and number texts, the transaction list and its
 * empty-state text, and three NFC state layouts (disabled, enabled, not supported). Two nested
 * ProgressOverlayBinding objects come from included layouts. The constructor registers both nested
 * bindings as contained bindings of this one. The bindable fragment is stored in mFragment, and
 * the static inflate and bind methods resolve the layout through R.layout.fragment_balance_check.
 */
package mn.uscc.umoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import mn.uscc.umoney.widgets.SwipeButton;

public abstract class FragmentBalanceCheckBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    /**
     * The custom swipe widget, handed in as an already constructed view from the layout.
     */
    @NonNull
    public final SwipeButton btnSwipe;
    @NonNull
    public final android.widget.RelativeLayout cardView;
    @NonNull
    public final android.widget.ImageView imgNfcGuidance;
    /**
     * A nested binding rather than a view; reach its views through its own fields. Its included
     * layout sits inside layoutNfcEnabled.
     */
    @NonNull
    public final ProgressOverlayBinding included;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutNfcDisabled;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutNfcEnabled;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutNfcNotSupported;
    /**
     * A second nested ProgressOverlayBinding of the same layout; its include sits directly in the
     * root parent.
     */
    @NonNull
    public final ProgressOverlayBinding loader;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout parent;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;
    @NonNull
    public final RecyclerView transactionList;
    @NonNull
    public final android.widget.TextView transactionListEmpty;
    @NonNull
    public final android.widget.TextView txtCardBalance;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtCardNumber;
    @NonNull
    public final android.widget.TextView txtCardNumberTitle;
    @NonNull
    public final android.widget.TextView txtNfcNotSupported;
    @NonNull
    public final android.widget.TextView txtNfcWarning;
    @NonNull
    public final android.widget.TextView txtTransactionsTitle;

    /**
     * Protected so the subclass's setFragment can write it; getFragment returns it, or null if
     * none was set.
     */
    @Bindable
    protected mn.uscc.umoney.view.main.NfcBalanceCheckFragment mFragment;

    /**
     * Parameters arrive in alphabetical field order, and the subclass passes its bindings-array
     * slots positionally in exactly this order. Reordering either side would misassign views, or
     * fail at the casts.
     */
    protected FragmentBalanceCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , SwipeButton btnSwipe
        , android.widget.RelativeLayout cardView
        , android.widget.ImageView imgNfcGuidance
        , ProgressOverlayBinding included
        , androidx.constraintlayout.widget.ConstraintLayout layoutNfcDisabled
        , androidx.constraintlayout.widget.ConstraintLayout layoutNfcEnabled
        , androidx.constraintlayout.widget.ConstraintLayout layoutNfcNotSupported
        , ProgressOverlayBinding loader
        , androidx.constraintlayout.widget.ConstraintLayout parent
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView toolbarTitle
        , RecyclerView transactionList
        , android.widget.TextView transactionListEmpty
        , android.widget.TextView txtCardBalance
        , androidx.appcompat.widget.AppCompatTextView txtCardNumber
        , android.widget.TextView txtCardNumberTitle
        , android.widget.TextView txtNfcNotSupported
        , android.widget.TextView txtNfcWarning
        , android.widget.TextView txtTransactionsTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnSwipe = btnSwipe;
        this.cardView = cardView;
        this.imgNfcGuidance = imgNfcGuidance;
        this.included = included;
        // Registers the nested binding as contained by this one; the subclass also forwards
        // invalidation, pending checks, lifecycle owner and execution to it.
        setContainedBinding(this.included);
        this.layoutNfcDisabled = layoutNfcDisabled;
        this.layoutNfcEnabled = layoutNfcEnabled;
        this.layoutNfcNotSupported = layoutNfcNotSupported;
        this.loader = loader;
        // The loader gets the same registration as the included binding, so both nested bindings
        // are handled alike.
        setContainedBinding(this.loader);
        this.parent = parent;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.transactionList = transactionList;
        this.transactionListEmpty = transactionListEmpty;
        this.txtCardBalance = txtCardBalance;
        this.txtCardNumber = txtCardNumber;
        this.txtCardNumberTitle = txtCardNumberTitle;
        this.txtNfcNotSupported = txtNfcNotSupported;
        this.txtNfcWarning = txtNfcWarning;
        this.txtTransactionsTitle = txtTransactionsTitle;
    }

    /**
     * Implemented by the generated subclass, which here only stores the reference.
     */
    public abstract void setFragment(@Nullable mn.uscc.umoney.view.main.NfcBalanceCheckFragment Fragment);

    @Nullable
    public mn.uscc.umoney.view.main.NfcBalanceCheckFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentBalanceCheckBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBalanceCheckBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Data binding creates the concrete binding from the layout id and casts it to this type.
        return ViewDataBinding.<FragmentBalanceCheckBinding>inflateInternal(inflater, mn.uscc.umoney.R.layout.fragment_balance_check, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBalanceCheckBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBalanceCheckBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent with no attach, leaving the caller to add the root view to a
        // container.
        return ViewDataBinding.<FragmentBalanceCheckBinding>inflateInternal(inflater, mn.uscc.umoney.R.layout.fragment_balance_check, null, false, component);
    }
    public static FragmentBalanceCheckBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBalanceCheckBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes it came from fragment_balance_check.
        return (FragmentBalanceCheckBinding)bind(component, view, mn.uscc.umoney.R.layout.fragment_balance_check);
    }
}
