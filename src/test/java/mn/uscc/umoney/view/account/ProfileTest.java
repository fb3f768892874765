/*
 * Drives the account screens reached from the drawer of a logged-in MainActivity: profile view,
 * profile edit, password change, logout and an expired session. Each flow types into fields and
 * clicks buttons, then waits for replies with waitUntil. It checks both the screen and the user
 * record the server holds. openEdit and successDialogCloses hold the steps the edit and password
 * flows share. pickDate comes from RegisterTest and the login helpers from LoginTest.
 */
package mn.uscc.umoney.view.account;

import static mn.uscc.umoney.view.login.LoginTest.openLogin;
import static mn.uscc.umoney.view.login.LoginTest.pressImeAction;
import static mn.uscc.umoney.view.login.LoginTest.startLoggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.R;
import mn.uscc.umoney.data.UserTable;
import mn.uscc.umoney.model.UserDataHolder;
import mn.uscc.umoney.service.AppManager;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.view.login.ChangePasswordActivity;
import mn.uscc.umoney.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends AppTest {

    /** Picks a drawer entry and starts the screen it opens. */
    private static UserEditActivity openEdit(String email, String password) {
        // The detail screen must be open first, since its edit button is what starts the edit
        // screen.
        UserDetailActivity detail = fromDrawer(startLoggedIn(email, password), R.id.nav_profile, UserDetailActivity.class);
        detail.findViewById(R.id.btn_edit).performClick();
        UserEditActivity edit = started(detail, UserEditActivity.class);
        // The form is filled only once the user data arrives, so a filled email field is the sign
        // that loading has finished.
        waitUntil(() -> text(edit, R.id.input_field_email).equals(email));
        return edit;
    }

    /** Waits for the success dialog, then for it to close itself. */
    private static void successDialogCloses(AppCompatActivity activity) {
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SuccessDialog") != null);
        // The dialog closes the screen on its own after a delay; advancing the main looper three
        // seconds runs that timer so the finish and result code can be checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void profileOpensFromDrawer() {
        UserDetailActivity detail = fromDrawer(startLoggedIn("bat@example.com", "Passw0rd"),
                R.id.nav_profile, UserDetailActivity.class);
        waitUntil(() -> text(detail, R.id.input_field_email).equals("bat@example.com"));
        assertEquals("Бат", text(detail, R.id.input_field_firstname));
        assertEquals("Эр", text(detail, R.id.input_field_gender));
        assertEquals("УБ90051212", text(detail, R.id.input_field_register_number));
        // For this user the country field stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.input_layout_country).getVisibility());
    }

    @Test
    public void editProfileWithDatePicker() {
        UserEditActivity edit = openEdit("bat@example.com", "Passw0rd");
        ((EditText) edit.findViewById(R.id.input_field_firstname)).setText("Батаа");
        // DatePicker months count from zero, so month 1 is stored as "1991-2-3": the month plus
        // one, with no zero padding.
        RegisterTest.pickDate(edit, 1991, 1, 3);
        edit.findViewById(R.id.btn_update).performClick();
        successDialogCloses(edit);
        assertEquals("Батаа", server.user("bat@example.com").get("firstName").getAsString());
        assertEquals("1991-2-3", server.user("bat@example.com").get("birthdate").getAsString());
        // The register number is sent back unchanged although the form did not touch it.
        assertEquals("УБ90051212", server.user("bat@example.com").get("registerId").getAsString());
        // The local copy of the user is updated too, not only the server's record.
        assertEquals("Батаа", UserDataHolder.getUserData().getFirstName());
    }

    @Test
    public void foreignerEditShowsErrorsThenKeepsCountryAndId() {
        UserEditActivity edit = openEdit("yuki@example.com", "Secret123");
        // This user's form shows the country field and the third register letter.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layout_country).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.register_letter_c).getVisibility());
        EditText phone = edit.findViewById(R.id.input_field_phone);
        phone.setText("");
        // The IME action on the register number field triggers the update, so the empty phone is
        // rejected and its error appears under that field.
        pressImeAction(edit.findViewById(R.id.input_field_register_number));
        waitUntil(() -> !error(edit, R.id.input_layout_phone).isEmpty());
        assertEquals(Captions.get("validation.required"), error(edit, R.id.input_layout_phone));

        phone.setText("88009900");
        edit.findViewById(R.id.btn_update).performClick();
        successDialogCloses(edit);
        // A successful update clears the earlier phone error.
        assertEquals("", error(edit, R.id.input_layout_phone));
        assertEquals("JPN1234567", server.user("yuki@example.com").get("registerId").getAsString());
        assertEquals("Japan", server.user("yuki@example.com").get("country").getAsString());
        // Sex and country are kept from the loaded profile although only the phone changed.
        assertEquals("1", server.user("yuki@example.com").get("sex").getAsString());
    }

    @Test
    public void changePasswordFromDrawer() {
        ChangePasswordActivity change = fromDrawer(startLoggedIn("bat@example.com", "Passw0rd"),
                R.id.nav_change_password, ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.input_field_old_password)).setText("Passw0rd");
        ((EditText) change.findViewById(R.id.input_field_new_password)).setText("NewPass1");
        ((EditText) change.findViewById(R.id.input_field_new_password_confirm)).setText("NewPass1");
        change.findViewById(R.id.btn_change_password).performClick();
        successDialogCloses(change);
        // The server now holds the new password.
        assertEquals("NewPass1", server.user("bat@example.com").get("password").getAsString());
    }

    @Test
    public void changePasswordErrorsShowOnTheirFields() {
        ChangePasswordActivity change = fromDrawer(startLoggedIn("bat@example.com", "Passw0rd"),
                R.id.nav_change_password, ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.input_field_old_password)).setText("wrong");
        ((EditText) change.findViewById(R.id.input_field_new_password)).setText("NewPass1");
        ((EditText) change.findViewById(R.id.input_field_new_password_confirm)).setText("Other");
        // As in the edit flow, the IME action on the last field sends the form.
        pressImeAction(change.findViewById(R.id.input_field_new_password_confirm));
        waitUntil(() -> !error(change, R.id.input_layout_old_password).isEmpty());
        assertEquals(Captions.get("validation.password.wrong"), error(change, R.id.input_layout_old_password));
        assertEquals(Captions.get("validation.password.mismatch"),
                error(change, R.id.input_layout_new_password_confirm));
        // Each error lands only on its own field; the new password itself has none.
        assertEquals("", error(change, R.id.input_layout_new_password));
        // With errors the screen stays open.
        assertFalse(change.isFinishing());
    }

    @Test
    public void logoutFromDrawerForgetsUser() {
        MainActivity main = startLoggedIn("bat@example.com", "Passw0rd");
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction runs the drawer item's handler as a tap would.
        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        waitUntil(() -> UserDataHolder.getUserData() == null);
        assertFalse(AppManager.INSTANCE.hasSession());
        // The drawer switches to its logged-out items.
        assertTrue(nav.getMenu().findItem(R.id.nav_login).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.nav_profile).isVisible());
        // The reference starts as the test object itself, so a null from the callback can be told
        // apart from no callback yet.
        AtomicReference<Object> stored = new AtomicReference<>(this);
        new UserTable(main).select(stored::set);
        waitUntil(() -> stored.get() != this);
        // The stored user is gone from the local table.
        assertNull(stored.get());
        // The login form offers the last user again.
        EditText username = openLogin(main).findViewById(R.id.username_input_field).findViewById(R.id.input_field);
        // The username field is still prefilled with the last email although the table is empty.
        assertEquals("bat@example.com", username.getText().toString());
    }

    @Test
    public void expiredSessionAsksToLogInAgain() {
        MainActivity main = startLoggedIn("bat@example.com", "Passw0rd");
        // The app still holds its session id, so opening the profile is what finds it expired.
        server.reset(); // the server forgets the session
        UserDetailActivity detail = fromDrawer(main, R.id.nav_profile, UserDetailActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text is the caption whose key is stored in the caption_token_expired string
        // resource.
        assertEquals(Captions.get(detail.getString(R.string.caption_token_expired)),
                ((TextView) dialog.findViewById(R.id.txt_description)).getText().toString());
        // Confirming the dialog ends the session on the app side, closes the profile screen and
        // starts MainActivity.
        dialog.findViewById(R.id.btn_ok).performClick();
        waitUntil(detail::isFinishing);
        assertFalse(AppManager.INSTANCE.hasSession());
        assertNull(UserDataHolder.getUserData());
        started(detail, MainActivity.class);
    }
}
