package mn.uscc.umoney;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import java.io.IOException;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import mn.uscc.umoney.model.User;
import mn.uscc.umoney.model.UserDataHolder;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.UserApi;
import mn.uscc.umoney.util.ApiUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StandInServer;

/**
 * The host's part for every test: the server stand-in on 127.0.0.1, started before the app's own
 * Application reads its address, and Android's VM name, by which Retrofit delivers replies on the
 * main thread as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StandInServer server;

    @BeforeClass
    public static void startHost() throws Exception {
        server = StandInServer.start();
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }

    @Before
    public void freshState() throws Exception {
        server.reset();
        UserDataHolder.setUserData(null);
        // Each test is a fresh install: the database helper, a static of the process, opens anew.
        Field database = Class.forName("mn.uscc.umoney.data.DatabaseHelper").getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
        // The app's crash handler ends the process; a stray background failure must not end the run.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // A device creates the manifest's providers at start, Robolectric on first use: Picasso's now.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("mn.uscc.umoney.com.squareup.picasso").close();
    }

    /**
     * Logs in through the server as LoginFragment does: the app's own client keeps the cookie.
     */
    protected static void logIn(String email, String password) throws IOException {
        User user = new User();
        user.setEmail(email);
        user.setPassword(password);
        UserDataHolder.setUserData(ApiUtils.convertJsonToPojo(ApiUtils.convertBody2BaseResponse(
                WebService.getInstance().create(UserApi.class).authenticate(user).execute().body()), User.class));
    }

    /**
     * Clicks a toolbar's navigation button.
     */
    protected static void clickNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Runs the main looper until the condition holds, while replies arrive from other threads.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
