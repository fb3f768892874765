/*
 * Contract for input widgets that show an error message and report their value.
 */
package mn.uscc.umoney.widgets;

interface CustomValidator {

    void setErrorMsg(String message);

    String getText();
}
