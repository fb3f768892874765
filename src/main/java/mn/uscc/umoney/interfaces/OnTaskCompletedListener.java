/*
 * Callback that receives a task's result as an untyped Object, which the receiver must cast.
 */
package mn.uscc.umoney.interfaces;

public interface OnTaskCompletedListener {

    void onTaskCompleted(Object output);

}
