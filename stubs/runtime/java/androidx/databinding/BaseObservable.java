// Stand-in for androidx.databinding:databinding-runtime (not served here), with only the members this app calls.
package androidx.databinding;

/**
 * The bindings report their variable changes (fieldId, a BR id) here; nothing in this app listens.
 */
public class BaseObservable {

    public void notifyPropertyChanged(int fieldId) {
    }
}
