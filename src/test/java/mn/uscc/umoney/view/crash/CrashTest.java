/*
 * Follows one crash from start to end. The ExceptionHandler the application installs writes a
 * crash log, starts CrashActivity and exits. The crash screen shows its texts in the chosen
 * language and restarts MainActivity. That start sends the log to the server and deletes the file.
 * The handler is called directly inside a SecurityManager that turns System.exit into an
 * exception.
 */
package mn.uscc.umoney.view.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import java.io.File;
import java.security.Permission;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.R;
import mn.uscc.umoney.service.AppManager;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.util.ExceptionHandler;
import mn.uscc.umoney.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CrashTest extends AppTest {

    /**
     * Each pair maps a view to the string resource it must show, so the three views are checked in
     * one loop.
     */
    private static void assertTexts(Activity screen, int title, int description, int restart) {
        for (int[] view : new int[][] {{R.id.title, title}, {R.id.description, description}, {R.id.restart_btn, restart}}) {
            assertEquals(screen.getString(view[1]), ((TextView) screen.findViewById(view[0])).getText().toString());
        }
    }

    @Test
    public void crashScreenRelaunchesAndLogIsSentAtNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        // the app's start installs the crash handler, which AppTest takes off again
        app.onCreate();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof ExceptionHandler);
        // Clearing the default keeps the handler from catching anything else the test throws.
        Thread.setDefaultUncaughtExceptionHandler(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // the handler's System.exit must not end the test's JVM
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is allowed, including the later call that removes this
            // manager; only exit is refused.
            @Override public void checkPermission(Permission permission) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            fail("the handler exits");
        } catch (SecurityException exit) {
            // The message carries the exit status, so this checks that the handler exits with 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        File log = new File(app.getCacheDir(), "crash-log.txt");
        assertTrue(log.exists());
        // The handler starts the crash screen from the application context.
        Intent crashScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), crashScreen.getComponent().getClassName());

        AppManager.INSTANCE.setLanguage(Captions.EN);
        // Built without the crash intent, the screen still follows AppManager's language, so it
        // shows the English strings.
        assertTexts(Robolectric.buildActivity(CrashActivity.class).setup().get(),
                R.string.sorry_bug_found_en, R.string.restart_app_en, R.string.restart_en);
        AppManager.INSTANCE.setLanguage(Captions.MN);
        // Built from the handler's intent, with Mongolian chosen.
        CrashActivity crash = Robolectric.buildActivity(CrashActivity.class, crashScreen).setup().get();
        assertTexts(crash, R.string.sorry_bug_found, R.string.restart_app, R.string.restart);

        crash.findViewById(R.id.restart_btn).performClick();
        // Restarting closes the crash screen and starts MainActivity.
        assertTrue(crash.isFinishing());
        Intent next = shadowOf(crash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // Starting MainActivity uploads the log and deletes the file, so both are polled together.
        waitUntil(() -> server.crashLog() != null && !log.exists());
        // The sent text begins with a platform prefix, the exception class and its message, then a
        // newline.
        assertTrue(server.crashLog().startsWith("Android java.lang.IllegalStateException: boom\n"));
    }
}
