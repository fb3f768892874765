package mn.uscc.umoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.net.ServerSocket;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import mn.uscc.umoney.model.User;
import mn.uscc.umoney.model.UserDataHolder;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.UserApi;
import mn.uscc.umoney.util.ApiUtils;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.view.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
     * An address on this machine where nothing listens: a call to it fails to connect.
     */
    protected static String closedAddress() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    protected static String caption(int id) {
        return Captions.get(RuntimeEnvironment.getApplication().getString(id));
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The error a TextInputLayout shows, or "".
     */
    protected static String error(Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        return error == null ? "" : error.toString();
    }

    /**
     * The row at the position, scrolled into view.
     */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Starts the screen that the activity asked for last, after checking that it is that screen.
     */
    protected static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T fromDrawer(MainActivity main, int item, Class<T> screen) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return started(main, screen);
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
