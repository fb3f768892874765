/*
 * Callback pair that reports only whether a card management action succeeded or failed.
 */
package mn.uscc.umoney.interfaces;

public interface CardRegisterListener {

    void onCardManageSuccess();

    void onCardManageFailed();

}
