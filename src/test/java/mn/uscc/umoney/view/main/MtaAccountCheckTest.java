/*
 * Tests the tax account check screen, opened from the drawer under the tag MTA. check logs in,
 * confirms the drawer item is visible, presses the check button and returns the checking dialog.
 * Each test then follows that dialog to its result. A registered account closes the dialog, shows
 * success and replaces MTA with the card list screen MCF. An unknown account keeps the dialog open
 * with a warning and stays on MTA.
 */
package mn.uscc.umoney.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Menu;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import mn.uscc.umoney.R;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.widgets.SuccessDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MtaAccountCheckTest extends CardTestBase {

    /** Opens the tax account check from the drawer and presses its button; returns the checking dialog. */
    private Dialog check(String email, String password) throws Exception {
        startLoggedIn(email, password);
        activity.openDrawer();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The item must be visible after login before it is triggered, so the test fails early if
        // the drawer hides it.
        assertTrue(menu.findItem(R.id.nav_mta).isVisible());
        menu.performIdentifierAction(R.id.nav_mta, 0);
        idle();
        View screen = activity.getSupportFragmentManager().findFragmentByTag("MTA").requireView();
        assertEquals(caption(R.string.caption_mta_check_button), text(screen, R.id.btn_check));
        screen.findViewById(R.id.btn_check).performClick();
        // The latest dialog is taken right after the click, before the check answers, so it is the
        // checking dialog.
        Dialog checking = ShadowDialog.getLatestDialog();
        assertEquals(caption(R.string.caption_ebarimt_checking), text(checking.getWindow().getDecorView(), R.id.title));
        return checking;
    }

    @Test
    public void registeredAccountLeadsToMyCards() throws Exception {
        Dialog checking = check("bat@example.com", "Passw0rd");
        // Success needs both conditions: the checking dialog has closed and a SuccessDialog is
        // shown.
        waitUntil(() -> !checking.isShowing() && dialog(SuccessDialog.class) != null);
        assertEquals(Captions.get("caption.success"),
                text(dialog(SuccessDialog.class).requireDialog().getWindow().getDecorView(), R.id.message));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("MCF"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MTA"));
    }

    @Test
    public void unknownAccountStaysOnCheck() throws Exception {
        Dialog checking = check("yuki@example.com", "Secret123");
        String notRegistered = caption(R.string.caption_ebarimt_not_registered);
        // For an unknown account the same dialog stays open, and its title changes to the
        // not-registered caption.
        waitUntil(() -> notRegistered.equals(text(checking.getWindow().getDecorView(), R.id.title)));
        assertEquals(View.VISIBLE, checking.findViewById(R.id.warning_txt).getVisibility());
        assertEquals(caption(R.string.caption_ebarimt_must_register), text(checking.getWindow().getDecorView(), R.id.warning_txt));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("MTA"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MCF"));
    }
}
