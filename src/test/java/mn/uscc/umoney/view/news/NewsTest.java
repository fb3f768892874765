/*
 * Robolectric tests of the news features: the news list fragment, the detail screen, the hot-news
 * ticker on the main screen and the detail's failure path. The tests drive MainActivity to a row
 * or ticker item and then build NewsDetailActivity from the intent it started, so both screens are
 * checked as one path. The ticker tests also call the TextSwitcher directly, with Gson-built items
 * and short switch intervals, to see when switching stops. Background loads are awaited with
 * waitUntil, and the looper clock is advanced by hand.
 */
package mn.uscc.umoney.view.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.R;
import mn.uscc.umoney.model.PayloadResponse;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.view.main.MainActivity;
import mn.uscc.umoney.widgets.NoNetworkDialog;
import mn.uscc.umoney.widgets.TextSwitcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class NewsTest extends AppTest {

    /**
     * The path carried by the holiday item's row and ticker entry; the share links are built from
     * the server property plus this path.
     */
    private static final String HOLIDAY = "/m/news/zarlal/1";

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The ticker's line: the first child of the TextSwitcher. */
    private static TextView ticker(MainActivity activity) {
        return (TextView) ((ViewGroup) activity.findViewById(R.id.hot_news_slider)).getChildAt(0);
    }

    @Test
    public void newsSectionRowOpensDetailWithShareLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_news_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // NF is the fragment the news button adds; requireView throws if it has no view yet, hence
        // the idle before it.
        View news = main.getSupportFragmentManager().findFragmentByTag("NF").requireView();
        Spinner spinner = news.findViewById(R.id.spinner_menu);
        RecyclerView list = news.findViewById(R.id.list_news);
        // The list loads asynchronously; the first category has 2 rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, spinner.getCount());
        // Choosing the second category reloads the list, which then holds 1 row.
        spinner.setSelection(1);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Lets the RecyclerView lay out, so a view holder exists at position 0.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Баярын өдрүүдийн хуваарь", text(row.findViewById(R.id.txt_news_title)));
        row.performClick();

        // The row starts the detail for a result, so the intent is read with
        // getNextStartedActivityForResult.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(HOLIDAY, started.getStringExtra("newsUrl"));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, started).setup().get();
        TextView title = detail.findViewById(R.id.toolbar_title);
        // The title is filled in only after the detail's own request answers.
        waitUntil(() -> title.getText().length() > 0);
        assertEquals("Баярын өдрүүдийн хуваарь", text(title));
        // The body reaches the WebView through loadDataWithBaseURL, and the shadow records the
        // last such call.
        String html = shadowOf(detail.<WebView>findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h3>2020-05-08</h3>"));
        assertTrue(html.contains("Баярын өдрүүдэд автобус 22:00 цаг хүртэл явна."));

        // The shared link is the full server URL: the umoney.server system property followed by
        // the news path.
        String link = System.getProperty("umoney.server") + HOLIDAY;
        ViewGroup share = detail.findViewById(R.id.layout_share);
        // The first share child starts a view intent whose u query parameter is the link; the
        // second starts a twitter.com URL with the link in url.
        share.getChildAt(0).performClick();
        Intent facebook = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(link, facebook.getData().getQueryParameter("u"));
        share.getChildAt(1).performClick();
        Uri twitter = shadowOf(detail).getNextStartedActivity().getData();
        assertEquals("twitter.com", twitter.getHost());
        assertEquals(link, twitter.getQueryParameter("url"));
    }

    /** The ticker shows the hot items in turn and a tap opens the one shown; offline, the no-network dialog. */
    @Test
    public void hotNewsTickerOpensTheShownItem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // newest hot item first
        waitUntil(() -> text(ticker(main)).equals("Шинэ чиглэл нээгдлээ"));
        // the timer (5 s) moves on to the next item; its slide animations run on the looper's clock
        waitUntil(() -> {
            // Each poll advances the looper clock by 100 ms, which is what moves the 5 s timer and
            // the slide animation; waiting alone would not move that clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text(ticker(main)).equals("Баярын өдрүүдийн хуваарь");
        });
        // A tap opens the item shown at that moment, here the second one.
        ticker(main).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(HOLIDAY, started.getStringExtra("newsUrl"));

        // Going offline after the first tap checks that the same tap now shows NoNetworkDialog and
        // starts nothing.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ticker(main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(NoNetworkDialog.class.getSimpleName()));
        // The first tap's intent was already consumed, so null shows that the offline tap started
        // nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Runs the clock and the main looper for about the given time. */
    private static void runFor(int millis) throws InterruptedException {
        // The step count rounds down: runFor(1500) makes 15 steps of 100 ms, and runFor(150) makes
        // only one. The sleep gives other threads real time while idleFor moves the looper clock
        // by the same amount.
        for (int i = 0; i < millis / 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A refresh to a shorter list shows its first item; one item, or a closed screen, stops the switching. */
    @Test
    public void tickerRefreshAndCloseStopTheSwitching() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Waits until the server's hot items are shown before replacing them with test items.
        waitUntil(() -> text(ticker(main)).equals("Шинэ чиглэл нээгдлээ"));
        TextSwitcher switcher = main.findViewById(R.id.hot_news_slider);
        // Gson's fromJson parses leniently, so the unquoted names and values are accepted; the
        // result is two items titled A and B.
        List<PayloadResponse> items = Arrays.asList(new Gson().fromJson(
                "[{contents: [{title: A}]}, {contents: [{title: B}]}]", PayloadResponse[].class));
        switcher.setData(items);
        // The short interval of 10 lets the position reach 1 quickly.
        switcher.setSwitchDuration(10, main);
        waitUntil(() -> switcher.getPosition() == 1);
        // Refreshing to a one-item list while at position 1 must show that list's first item, A,
        // at once.
        switcher.setData(items.subList(0, 1));
        assertEquals("A", text(ticker(main)));
        // With one item, starting the timer again must not switch; setDefault's text then has to
        // survive 1.5 s of looper time.
        switcher.setSwitchDuration(10, main);
        runFor(300);
        switcher.setDefault("still");
        runFor(1500);
        assertEquals("still", text(ticker(main)));

        // Two items again, so switching resumes until position 1; after that the activity is torn
        // down.
        switcher.setData(items);
        switcher.setSwitchDuration(10, main);
        waitUntil(() -> switcher.getPosition() == 1);
        controller.pause().stop().destroy();
        runFor(1500);
        // The position still being 1 after destroy plus 1.5 s shows that the timer stopped with
        // the screen.
        assertEquals(1, switcher.getPosition());
    }

    /** A detail without a URL, or with one the server does not know, shows a failure and closes. */
    @Test
    public void detailWithoutNewsShowsFailureAndCloses() {
        // null sends no URL at all, and /m/news/none is a path with no news; each case expects its
        // own caption key.
        for (String url : new String[] {null, "/m/news/none"}) {
            Intent intent = new Intent().putExtra("newsUrl", url);
            NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
            // The dialog appears only after the failed load, so the test polls until it is
            // showing.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
            assertEquals(Captions.get(url == null ? "caption.no.news.data" : "validation.request.failed"), text(message));
            // OK dismisses the dialog and finishes the detail screen.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            assertTrue(detail.isFinishing());
        }
    }
}
