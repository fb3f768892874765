/*
 * Keeps a reference to the resumed activity through lifecycle callbacks, so the crash path can
 * decide whether to show the crash screen. For that reason the constructor needs an Application on
 * which to register the callbacks.
 */
package mn.uscc.umoney.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import mn.uscc.umoney.view.crash.CrashActivity;

/**
 * Handles uncaught exceptions for the process. It saves the crash log, opens CrashActivity
 * if an activity is in the foreground, then exits.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Context mContext;
    private final Thread.UncaughtExceptionHandler mOldHandler;
    /**
     * Set on resume and cleared on pause, so it is non-null only while an activity is in the
     * foreground. It is written on the main thread and read on whichever thread crashes.
     */
    private Activity lastActivity = null;

    public ExceptionHandler(final Context context, final Thread.UncaughtExceptionHandler oldHandler, final Application application) {
        mContext = context;
        mOldHandler = oldHandler;

        application.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {

                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
                    public void onActivityStarted(Activity activity) { }
                    public void onActivityResumed(Activity activity) {
                        lastActivity = activity;
                    }
                    public void onActivityPaused(Activity activity) {
                        lastActivity = null;
                    }
                    public void onActivityStopped(Activity activity) { }
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                    public void onActivityDestroyed(Activity activity) { }
                }
        );
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // Written here, before System.exit below, so the next start finds the log to send.
        CrashLogUtils.save(mContext, e);
        if (lastActivity != null) {
            final Intent intent = new Intent(mContext, CrashActivity.class);
            // CLEAR_TASK with NEW_TASK starts CrashActivity in a fresh task and drops the existing
            // activities. NEW_TASK is also required because mContext need not be an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        System.exit(0);
    }
}
