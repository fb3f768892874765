/*
 * Checks the two ViewPager carousels on the home screen: the slider, fed by server images and a
 * local cache, and the banner, whose pages open links. Connectivity is switched by setting the
 * shadow ConnectivityManager's active network to null. Each test starts a fresh MainActivity and
 * waits until the pager in a container has the expected page count. The last test reads each
 * fragment's private switchTimer by reflection to check that destroying the activity cancels it.
 */
package mn.uscc.umoney.view.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.R;
import mn.uscc.umoney.adapters.SlideViewPagerAdapter;
import mn.uscc.umoney.model.MainSliderData;
import mn.uscc.umoney.service.AppManager;
import mn.uscc.umoney.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class HomeSlidesTest extends AppTest {

    /**
     * Taken from the application, so its shadow's network state is the one the activities see.
     */
    private final ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);

    private static ViewPager pager(MainActivity activity, int container) {
        return activity.findViewById(container).findViewById(R.id.pager);
    }

    /** Starts the app and waits until the pager in the container has the number of pages. */
    private static MainActivity startWith(int container, int pages) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pages arrive after background loads, so the count is polled rather than read once.
        waitUntil(() -> pager(activity, container).getAdapter().getCount() == pages);
        return activity;
    }

    /** Taps the first page of the pager and returns the link opened. */
    private static String tapFirst(MainActivity activity, int container) {
        pager(activity, container).getChildAt(0).performClick();
        // The page tap starts a view intent, which the shadow records instead of running.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void sliderShowsServerImagesThenTheCachedOnesOffline() {
        // Kept so the network can be restored after the offline start.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        startWith(R.id.slider_container, 1); // nothing cached yet: the default picture
        shadowOf(cm).setActiveNetworkInfo(online);
        // Online, the server's three images replace the default page.
        ViewPager pager = pager(startWith(R.id.slider_container, 3), R.id.slider_container);
        // a replaced list gets pages of its own, not the old images
        View first = pager.getChildAt(0);
        MainSliderData slide = new MainSliderData();
        slide.setImageUrl("/images/new.png");
        ((SlideViewPagerAdapter) pager.getAdapter()).setImageURLs(new ArrayList<>(List.of(slide)));
        shadowOf(Looper.getMainLooper()).idle();
        // The old page view is no longer a child of the pager.
        assertEquals(-1, pager.indexOfChild(first));
        shadowOf(cm).setActiveNetworkInfo(null);
        // Offline after one online load, the three images come from the cache.
        startWith(R.id.slider_container, 3);
    }

    @Test
    public void bannerTapOpensItsLinkWithTheSession() throws Exception {
        logIn("bat@example.com", "Passw0rd");
        assertTrue(AppManager.INSTANCE.hasSession());
        String token = AppManager.INSTANCE.getSessionID();
        MainActivity activity = startWith(R.id.banner_container, 2);
        // The link is the server address plus the news path, with the session token appended as a
        // query parameter.
        assertEquals(System.getProperty("umoney.server") + "/m/news/medee/1?token=" + token,
                tapFirst(activity, R.id.banner_container));

        shadowOf(cm).setActiveNetworkInfo(null); // offline: the bundled banner, an outside site
        // Offline, only one banner is shown.
        activity = startWith(R.id.banner_container, 1);
        assertEquals("https://www.google.com/", tapFirst(activity, R.id.banner_container));
    }

    @Test
    public void slideTimersEndWithTheHomeScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Both pagers must be filled before the fragments are read, so that both timers exist.
        waitUntil(() -> pager(controller.get(), R.id.banner_container).getAdapter().getCount() == 2
                && pager(controller.get(), R.id.slider_container).getAdapter().getCount() == 3);
        // The slider and banner fragments are children of the fragment in R.id.container, not of
        // the activity.
        FragmentManager slides = controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager();
        Timer[] timers = {switchTimer(slides.findFragmentById(R.id.slider_container)),
                switchTimer(slides.findFragmentById(R.id.banner_container))};
        // Taking the activity through pause, stop and destroy is the step whose effect on each
        // timer is checked.
        controller.pause().stop().destroy();
        for (Timer timer : timers) {
            // a cancelled timer takes no more tasks
            assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 60_000));
        }
    }

    private static Timer switchTimer(Fragment fragment) throws Exception {
        // getDeclaredField looks only at the fragment's own class, so the field must be declared
        // there, not in a superclass.
        Field field = fragment.getClass().getDeclaredField("switchTimer");
        field.setAccessible(true);
        return (Timer) field.get(fragment);
    }
}
