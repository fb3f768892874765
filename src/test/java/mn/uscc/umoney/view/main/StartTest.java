/*
 * Robolectric tests of the main screen's first state and of its navigation drawer, first as a
 * guest and then with a user set. The drawer test checks that the guest entries start their
 * screens. It then puts a User into UserDataHolder, so the profile and password entries start
 * theirs, and opens and closes the MTA fragment. The drawer's slide and fragment transactions only
 * finish when the main looper runs, which settle and the explicit idles provide.
 */
package mn.uscc.umoney.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.R;
import mn.uscc.umoney.model.User;
import mn.uscc.umoney.model.UserDataHolder;
import mn.uscc.umoney.view.account.UserDetailActivity;
import mn.uscc.umoney.view.login.ChangePasswordActivity;
import mn.uscc.umoney.view.login.LoginActivity;
import mn.uscc.umoney.view.settings.AddressActivity;
import mn.uscc.umoney.view.settings.FAQActivity;
import mn.uscc.umoney.view.settings.TermServiceActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsHomeScreen() {
        // setup() takes the activity through create, start, resume and visible, so its layout is
        // in place and its first loads have begun.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int button : new int[] {R.id.btn_connect_ebarimt, R.id.btn_refer_transaction,
                R.id.btn_check_balance, R.id.btn_news_info}) {
            assertEquals(View.VISIBLE, activity.findViewById(button).getVisibility());
        }
        // The pagers fill asynchronously, so the test polls until the slider has 3 pages and the
        // banner 2.
        waitUntil(() -> pageCount(activity, R.id.slider_container) == 3
                && pageCount(activity, R.id.banner_container) == 2);
        // the captions of the stored language, not their keys
        TextView news = activity.findViewById(R.id.txt_news_info);
        assertEquals("Мэдээ", news.getText().toString());
    }

    /**
     * Each container holds its own view with id pager; an adapter not yet set counts as 0 pages,
     * so waitUntil keeps polling instead of throwing.
     */
    private static int pageCount(MainActivity activity, int container) {
        ViewPager pager = activity.findViewById(container).findViewById(R.id.pager);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the drawer through the toolbar's navigation button.
        clickNavigation(activity.findViewById(R.id.toolbar));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // With no user set, logout is hidden, and each guest entry below must start its screen.
        assertFalse(menu.findItem(R.id.nav_logout).isVisible());
        assertOpens(activity, menu, R.id.nav_login, LoginActivity.class);
        assertOpens(activity, menu, R.id.nav_terms, TermServiceActivity.class);
        assertOpens(activity, menu, R.id.nav_faq, FAQActivity.class);
        assertOpens(activity, menu, R.id.nav_address, AddressActivity.class);

        // With a user in UserDataHolder, the profile and password entries below are expected to
        // start their screens.
        UserDataHolder.setUserData(new User());
        // Back with the drawer open only closes the drawer, as the next assertion checks.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertOpens(activity, menu, R.id.nav_profile, UserDetailActivity.class);
        assertOpens(activity, menu, R.id.nav_change_password, ChangePasswordActivity.class);
        // This entry adds a fragment tagged MTA instead of starting an activity, so it is checked
        // through the fragment manager after idling.
        menu.performIdentifierAction(R.id.nav_mta, 0);
        shadowOf(activity.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("MTA"));
        // Back now pops the MTA fragment and leaves the activity in place.
        activity.onBackPressed();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("MTA"));
    }

    /**
     * The slide settles as frames are drawn, which this host does not do by itself.
     */
    private static void settle(DrawerLayout drawer) {
        // idleFor runs the drawer's posted slide work over one second of looper time;
        // computeScroll applies the resulting scroller position, and the final idle runs whatever
        // that posts.
        shadowOf(drawer.getContext().getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(drawer.getContext().getMainLooper()).idle();
    }

    /**
     * Performs the item as a tap would and compares the class of the next started activity; it
     * fails with a NullPointerException if nothing was started.
     */
    private static void assertOpens(MainActivity activity, Menu menu, int item, Class<? extends Activity> screen) {
        menu.performIdentifierAction(item, 0);
        // getNextStartedActivity removes the intent it returns, so each call sees only the one
        // started by its own item.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
