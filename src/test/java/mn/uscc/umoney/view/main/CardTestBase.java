package mn.uscc.umoney.view.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import mn.uscc.umoney.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the app and logs in through the server. */
abstract class CardTestBase extends AppTest {

    protected MainActivity activity;
    protected ActivityController<MainActivity> controller;

    protected void startLoggedIn(String email, String password) throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        logIn(email, password);
        // back from the login screen
        controller.pause().resume();
    }

    /** Clicks a view and returns the root of the screen shown under the tag. */
    protected View open(View button, String tag) {
        button.performClick();
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    protected DialogFragment dialog(Class<?> cls) {
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(cls.getSimpleName());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
