/*
 * Robolectric tests of how the main screen and the terms detail behave when the server cannot be
 * reached. The first test clears the shadow ConnectivityManager's active network, so the home
 * buttons take their no-network path. The second points the terms detail at closedAddress(), so
 * its request fails and the connection-problem dialog appears. Both drive the main looper by hand,
 * because dialog fragments and delayed dismissals only take effect when queued work runs.
 */
package mn.uscc.umoney.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.time.Duration;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.R;
import mn.uscc.umoney.view.settings.TermsOfServiceDetailActivity;
import mn.uscc.umoney.widgets.NoNetworkDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class OfflineTest extends AppTest {

    @Test
    public void homeButtonsOfflineShowNoNetworkDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before the activity is built, so every click below runs with no active network.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Each of these three buttons must open the same dialog instead of its screen; the balance
        // button is not among them.
        for (int button : new int[] {R.id.btn_connect_ebarimt, R.id.btn_refer_transaction, R.id.btn_news_info}) {
            activity.findViewById(button).performClick();
            // Showing a dialog fragment commits its transaction asynchronously; idling runs it so
            // findFragmentByTag can find the dialog.
            shadowOf(Looper.getMainLooper()).idle();
            NoNetworkDialog dialog = (NoNetworkDialog) fm.findFragmentByTag("NoNetworkDialog");
            assertEquals("Интернэт холболт алга. Сүлжээгээ асаана уу.",
                    ((TextView) dialog.getDialog().findViewById(R.id.description)).getText().toString());
            // The save button starts the Wi-Fi settings screen; reading the intent removes it from
            // the queue, which keeps the check after the loop meaningful.
            dialog.getDialog().findViewById(R.id.btn_save).performClick();
            assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
            // Cancel dismisses the dialog, and its removal is queued again, hence the idle before
            // checking that the tag is gone.
            dialog.getDialog().findViewById(R.id.btn_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(fm.findFragmentByTag("NoNetworkDialog"));
        }
        // Every started intent was consumed inside the loop, so any leftover would mean a button
        // also launched a screen such as login.
        assertNull(shadowOf(activity).getNextStartedActivity()); // no login screen
        // None of these fragment tags may have been added by the offline clicks; NF is the tag the
        // news button adds when it can reach the network.
        for (String tag : new String[] {"MCF", "RCF", "NF"}) {
            assertNull(fm.findFragmentByTag(tag));
        }
    }

    @Test
    public void connectionErrorShowsConnectionProblemDialog() throws Exception {
        // The URL is built on closedAddress(), so the detail's page request ends in a connection
        // error rather than a response.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsOfServiceDetailActivity.class)
                .putExtra("terms_of_service", 1)
                .putExtra("tosUrl", closedAddress() + "/m/terms");
        Robolectric.buildActivity(TermsOfServiceDetailActivity.class, intent).setup();
        // The failure is reported after a background request, so the test polls for the dialog
        // instead of idling once.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Сервертэй холбогдож чадсангүй. Дахин оролдоно уу.",
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // Advancing the looper clock by 3 seconds lets the dialog's delayed dismissal run; nothing
        // is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(dialog.isShowing()); // closes by itself
    }
}
