/*
 * Drives the login screen through Robolectric. The static helpers start MainActivity, open
 * LoginActivity from the drawer, fill the username and password fields and click login. Each test
 * then checks shared singletons (the AppManager session, UserSettings and UserDataHolder) and the
 * drawer menu's visible items, so a result depends on what the login stored as well as on what the
 * screens show. The restart test destroys the activity, clears the in-memory user and reruns the
 * application's onCreate, so the remembered login can only come back from storage. The error tests
 * check which field or form each caption appears on.
 */
package mn.uscc.umoney.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.R;
import mn.uscc.umoney.model.UserDataHolder;
import mn.uscc.umoney.service.AppManager;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.util.UserSettings;
import mn.uscc.umoney.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class LoginTest extends AppTest {

    /** Starts the app and opens the login screen from the drawer. */
    public static LoginActivity openLogin(MainActivity main) {
        return fromDrawer(main, R.id.nav_login, LoginActivity.class);
    }

    /** Starts the app and logs in through the drawer's login screen. */
    public static MainActivity startLoggedIn(String email, String password) {
        // setup() takes the activity through create, start and resume, so the drawer and its menu
        // exist before openLogin uses them.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = openLogin(main.get());
        // Both fields are compound views; type reaches into each one's inner input_field to set
        // the text.
        type(login.findViewById(R.id.username_input_field), email);
        type(login.findViewById(R.id.password_input_field), password);
        login.findViewById(R.id.btn_login).performClick();
        // The login finishes after the click returns. The activity finishing is taken as success,
        // because a failed login keeps the screen open, as loginErrorsShowOnTheirFields checks.
        waitUntil(login::isFinishing);
        // Pausing and resuming MainActivity mimics coming back from the login screen, so its
        // resume handling can refresh the drawer for the new session.
        return main.pause().resume().get();
    }

    /** Sends the action the field's keyboard offers (Done), as the keyboard does. */
    public static void pressImeAction(TextView field) {
        // Masking with IME_MASK_ACTION keeps only the action bits, so flags set alongside them
        // don't change the code passed to onEditorAction. A field with no action set passes 0,
        // which is IME_ACTION_UNSPECIFIED.
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }

    private static void type(View field, String text) {
        ((EditText) field.findViewById(R.id.input_field)).setText(text);
    }

    private static String error(View field) {
        TextView error = field.findViewById(R.id.txt_error);
        // A hidden error view counts as no error, so text left on a hidden view is ignored and
        // callers just compare against the empty string.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : "";
    }

    @Test
    public void rememberedLoginKeepsSessionAndUserAfterRestart() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = openLogin(main.get());
        type(login.findViewById(R.id.username_input_field), "bat@example.com");
        type(login.findViewById(R.id.password_input_field), "Passw0rd");
        // Ticking remember-me is what makes isRemembered and the stored username hold after the
        // login.
        login.findViewById(R.id.remember_me_checkbox).performClick();
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);

        assertTrue(AppManager.INSTANCE.hasSession());
        assertTrue(UserSettings.INSTANCE.isRemembered());
        assertEquals("bat@example.com", UserSettings.INSTANCE.getUsername());
        // Resuming lets the activity rebuild its drawer for the logged-in state before the menu is
        // read.
        main.pause().resume();
        NavigationView nav = main.get().findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.nav_logout).isVisible());

        // Restart: the screens and the in-memory user are gone, the start reads what was stored.
        main.pause().stop().destroy();
        UserDataHolder.setUserData(null);
        RuntimeEnvironment.getApplication().onCreate();
        // Resets the default uncaught-exception handler so that any handler set while the
        // application restarts doesn't carry over into later tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The user is filled in after setup returns, so the first name is read only once
        // UserDataHolder holds a user.
        waitUntil(() -> UserDataHolder.getUserData() != null);
        assertEquals("Бат", UserDataHolder.getUserData().getFirstName());
        nav = restarted.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.nav_profile).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.nav_login).isVisible());
    }

    @Test
    public void loginErrorsShowOnTheirFields() {
        LoginActivity login = openLogin(Robolectric.buildActivity(MainActivity.class).setup().get());
        View username = login.findViewById(R.id.username_input_field);
        View password = login.findViewById(R.id.password_input_field);
        type(username, "nobody@example.com");
        type(password, "x");
        login.findViewById(R.id.btn_login).performClick();
        // The validation answer arrives after the click returns, so each check waits for the error
        // text to appear first.
        waitUntil(() -> !error(username).isEmpty());
        assertEquals(Captions.get("validation.user.not_exist"), error(username));

        type(username, "bat@example.com");
        // The second attempt is sent from the password field's keyboard action instead of the
        // button. By then the first attempt's username error must be cleared, which the assert
        // below checks.
        pressImeAction(password.findViewById(R.id.input_field));
        waitUntil(() -> !error(password).isEmpty());
        assertEquals(Captions.get("validation.password.wrong"), error(password));
        assertEquals("", error(username));
        // A wrong password neither closes the screen nor creates a session.
        assertFalse(login.isFinishing());
        assertFalse(AppManager.INSTANCE.hasSession());
    }

    @Test
    public void forgotPasswordSendsMailOrShowsError() {
        LoginActivity login = openLogin(Robolectric.buildActivity(MainActivity.class).setup().get());
        login.findViewById(R.id.forgot_password).performClick();
        // Idling the main looper lets the switch to the forgot-password form finish before its
        // views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextInputLayout layout = login.findViewById(R.id.input_layout_email);
        EditText email = login.findViewById(R.id.input_field_email);

        email.setText("nobody@example.com");
        login.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> layout.getError() != null);
        assertEquals(Captions.get("validation.user.not_exist"), layout.getError().toString());

        email.setText("bat@example.com");
        pressImeAction(email);
        // On success a dialog is shown under the tag SuccessDialog, and its message view holds the
        // sent-mail caption.
        waitUntil(() -> login.getSupportFragmentManager().findFragmentByTag("SuccessDialog") != null);
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("SuccessDialog");
        TextView message = dialog.requireDialog().findViewById(R.id.message);
        assertEquals(Captions.get("toast.password.sent"), message.getText().toString());

        // The toolbar's back arrow returns to the login form.
        clickNavigation(login.findViewById(R.id.toolbar));
        shadowOf(Looper.getMainLooper()).idle();
        // isShown is true only when the button and all its ancestors are visible, so this proves
        // the login form is back on screen.
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }
}
