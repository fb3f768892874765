// Stand-in for androidx.databinding:databinding-runtime (not served here), with only the members this app calls.
package androidx.databinding;

/**
 * Holds binding adapters. The app has none, so the bindings only pass it through.
 */
public interface DataBindingComponent {
}
