/*
 * Drives the sign-up screen reached from login. Each run fills the form, picks a birthdate,
 * chooses register letters, asks for a verification code and registers with it, then reads the
 * stored user from the server. The activity field holds the RegisterActivity each test starts, and
 * the helpers type, select, register and successDialog all act on it. Server-side validation
 * errors are checked field by field, and a last test covers the custom spinner with no items.
 */
package mn.uscc.umoney.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.R;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.view.login.LoginActivity;
import mn.uscc.umoney.view.login.LoginTest;
import mn.uscc.umoney.view.main.MainActivity;
import mn.uscc.umoney.widgets.CustomSpinnerLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class RegisterTest extends AppTest {

    /**
     * Set by openRegister, or directly in the spinner test; every helper reads it.
     */
    private RegisterActivity activity;

    /** Starts the app, opens login from the drawer, then its sign-up button. */
    private void openRegister() {
        LoginActivity login = LoginTest.openLogin(Robolectric.buildActivity(MainActivity.class).setup().get());
        login.findViewById(R.id.btn_sign_up).performClick();
        // The sign-up tap only records the intent, and building the activity from it starts
        // RegisterActivity with the intent the login screen made.
        Intent intent = shadowOf(login).getNextStartedActivity();
        activity = (RegisterActivity) Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        // Idling runs the work posted during setup before the test touches the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void select(int id, int position) {
        ((Spinner) activity.findViewById(id).findViewById(R.id.spinner)).setSelection(position);
    }

    /** Picks a date in the birthdate picker, as the user does. */
    static void pickDate(Activity activity, int year, int month, int day) {
        activity.findViewById(R.id.input_field_birthdate).performClick();
        // The tap shows the picker, so it is the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // The positive button runs the date listener, and idling lets its posted work finish
        // before the field is read.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the form (letters at the given positions), asks for a code, then registers with it. */
    private void register(String email, int... letters) {
        type(R.id.input_field_email, email);
        type(R.id.input_field_email_confirm, email);
        type(R.id.input_field_password, "Pass1234");
        type(R.id.input_field_password_confirm, "Pass1234");
        type(R.id.input_field_lastname, "Last");
        type(R.id.input_field_firstname, "First");
        pickDate(activity, 1995, 0, 5);
        // Position 2 in the gender spinner is stored as sex "1", as the checks below show.
        select(R.id.gender, 2);
        type(R.id.input_field_phone, "99001122");
        // Letters fill the spinners in order, so passing two letters leaves the third spinner
        // untouched.
        int[] ids = {R.id.register_letter_a, R.id.register_letter_b, R.id.register_letter_c};
        for (int i = 0; i < letters.length; i++) {
            select(ids[i], letters[i]);
        }
        type(R.id.input_field_register_number, "95010512");
        activity.findViewById(R.id.btn_send_verification_code).performClick();
        waitUntil(() -> successDialog() != null);
        assertEquals(Captions.get("toast.code.sent"), successMessage());
        // Dismissing removes the tagged fragment, so the next wait finds the new dialog rather
        // than this one.
        successDialog().dismiss();

        // server.verificationCode gives the code issued for this email, so the test needs no fixed
        // value.
        type(R.id.input_field_verify_code, server.verificationCode(email));
        activity.findViewById(R.id.btn_register).performClick();
        waitUntil(() -> successDialog() != null);
        assertEquals(Captions.get("caption.successfully.saved"), successMessage());
        // The success dialog finishes the screen after a delay; three seconds of looper time run
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private DialogFragment successDialog() {
        // Idling first commits pending fragment transactions, so the lookup by tag sees a dialog
        // just shown or dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SuccessDialog");
    }

    private String successMessage() {
        return ((TextView) successDialog().requireDialog().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void citizenRegistersWithMailedCode() {
        openRegister();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_country).getVisibility());
        register("new@example.com", 1, 2);
        JsonObject user = server.user("new@example.com");
        // The register id joins the chosen letters with the typed digits.
        assertEquals("АБ95010512", user.get("registerId").getAsString());
        // This tab never selected a country, yet "Mongolia" is stored.
        assertEquals("Mongolia", user.get("country").getAsString());
        // Month 0 from the picker is stored as 1.
        assertEquals("1995-1-5", user.get("birthdate").getAsString());
        assertEquals("1", user.get("sex").getAsString());
    }

    @Test
    public void foreignerTabSendsCountryAndThirdLetter() {
        openRegister();
        ((TabLayout) activity.findViewById(R.id.tab_nationality)).getTabAt(1).select();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_country).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.register_letter_c).getVisibility());
        // The toolbar title stays the same on this tab.
        assertEquals("Sign up", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        select(R.id.spinner_country, 16);
        register("guest@example.com", 10, 16, 14);
        JsonObject user = server.user("guest@example.com");
        // Three letters and the same digits form the id here.
        assertEquals("JPN95010512", user.get("registerId").getAsString());
        assertEquals("Japan", user.get("country").getAsString());
    }

    @Test
    public void registerErrorsShowOnTheirFields() {
        openRegister();
        type(R.id.input_field_email, "a@example.com");
        type(R.id.input_field_email_confirm, "b@example.com");
        type(R.id.input_field_verify_code, "1");
        // The IME action on the code field sends the incomplete form.
        LoginTest.pressImeAction(activity.findViewById(R.id.input_field_verify_code));
        waitUntil(() -> !error(activity, R.id.input_layout_verify_code).isEmpty());
        assertEquals(Captions.get("validation.code.invalid"), error(activity, R.id.input_layout_verify_code));
        assertEquals(Captions.get("validation.email.mismatch"), error(activity, R.id.input_layout_email_confirm));
        assertEquals(Captions.get("validation.required"), error(activity, R.id.input_layout_phone));
        // The email itself is valid; only its confirmation differs.
        assertEquals("", error(activity, R.id.input_layout_email));
        // The gender spinner shows its error in its own error_msg text view, not in a text-input
        // layout.
        TextView sex = activity.findViewById(R.id.gender).findViewById(R.id.error_msg);
        assertEquals(View.VISIBLE, sex.getVisibility());
        assertEquals(Captions.get("validation.required"), sex.getText().toString());
    }

    /** A spinner with no items reads as no choice; each redraw draws the same corner mark. */
    @Test
    public void spinnerWithoutItemsAndRedrawn() {
        // Built with no intent, unlike openRegister.
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        CustomSpinnerLayout country = activity.findViewById(R.id.spinner_country);
        country.setItems(new ArrayList<String>());
        // With no items getText gives an empty string rather than failing.
        assertEquals("", country.getText());
        View spinner = country.findViewById(R.id.spinner);
        // The view needs a size before it can draw.
        spinner.layout(0, 0, 300, 90);
        String[] drawn = new String[2];
        for (int i = 0; i < drawn.length; i++) {
            // Each pass uses a fresh canvas, so equal descriptions mean the two draw calls issued
            // the same operations.
            Canvas canvas = new Canvas(Bitmap.createBitmap(300, 90, Bitmap.Config.ARGB_8888));
            spinner.draw(canvas);
            drawn[i] = shadowOf(canvas).getDescription();
        }
        assertEquals(drawn[0], drawn[1]);
    }
}
