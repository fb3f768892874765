/*
 * Ends the app by killing its own process, then calls System.exit(1).
 */
package mn.uscc.umoney.util;

import android.os.Process;

enum AppUtils {
    ;

    public static void killRunningProcess() {
        Process.killProcess(Process.myPid());
        System.exit(1);
    }
}
