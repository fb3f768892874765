/*
 * Single no-argument callback that signals an operation succeeded.
 */
package mn.uscc.umoney.interfaces;

public interface OnSuccessListener {

    void onSuccess();

}
