/*
 * Callback that receives the chosen date as a plain string value.
 */
package mn.uscc.umoney.interfaces;

public interface OnDateSelectedListener {

    void onDateSelected(String date);

}
