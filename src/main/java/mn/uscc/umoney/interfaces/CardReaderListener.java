/*
 * Callback pair that reports only whether a card read succeeded or failed.
 */
package mn.uscc.umoney.interfaces;

public interface CardReaderListener {

    void onCardReadSuccess();

    void onCardReadFailed();

}
