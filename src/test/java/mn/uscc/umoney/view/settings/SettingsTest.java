/*
 * Robolectric tests of the settings screens reached from the drawer: the terms of service list and
 * details, the FAQ page and the branch addresses. Each test first loads a screen online through
 * fromDrawer and waits for its content. It then switches the connectivity shadow offline and
 * builds a fresh activity, which must show the same content from what the first load stored. The
 * last test goes offline before anything is stored and expects each screen to show NoNetworkDialog
 * and finish. Once offline() runs, every activity built later in that test sees no active network.
 */
package mn.uscc.umoney.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.R;
import mn.uscc.umoney.view.main.MainActivity;
import mn.uscc.umoney.widgets.NoNetworkDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL;

public class SettingsTest extends AppTest {

    /**
     * Base path of the terms pages; each detail URL is this path plus user or web.
     */
    private static final String TERMS = "/m/uilchilgeenii-nukhtsul_1/";

    /** Starts the app, picks the drawer entry and sets up the screen it starts. */
    private static void offline() {
        // With no active network, screens built afterwards must either show stored content or show
        // the no-network dialog.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The HTML the page's web view was last given, or null. */
    private static String html(Activity activity, int id) {
        // getLastLoadDataWithBaseURL is null until the web view has been given HTML, which is what
        // the waits below poll on.
        LoadDataWithBaseURL data = shadowOf(activity.<WebView>findViewById(id)).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    /** Terms list and both details, then the same from the cache offline. */
    @Test
    public void termsOfServiceListAndDetailsAlsoOffline() {
        // Opens the terms list through the nav_terms drawer entry as a signed-out user.
        TermServiceActivity terms = fromDrawer(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.nav_terms, TermServiceActivity.class);
        waitUntil(() -> html(terms, R.id.web_tos_desc) != null);
        // For each row: the URL suffix, the title, text in the list's description, and text in the
        // detail page.
        String[][] expected = {
                {"user", "Хэрэглэгчийн нөхцөл", "Аппликейшн ашиглах нөхцөл.", "Хэрэглэгч бүртгэлийн мэдээллээ"},
                {"web", "Цахим үйлчилгээний нөхцөл", "Цахим үйлчилгээний нөхцөл.", "Зорчлын баримтыг"}};
        // For each row: the button that opens the detail, the title view and the description web
        // view.
        int[][] views = {{R.id.btn_show_user_tos, R.id.user_tos_title, R.id.user_tos_desc},
                {R.id.btn_show_web_tos, R.id.web_tos_title, R.id.web_tos_desc}};
        Intent[] details = new Intent[2];
        for (int i = 0; i < 2; i++) {
            terms.findViewById(views[i][0]).performClick();
            details[i] = shadowOf(terms).getNextStartedActivity();
            // The user row passes 1 and the web row 0: for i = 0 the expected extra is 1 - 0 = 1,
            // and for i = 1 it is 0.
            assertEquals(1 - i, details[i].getIntExtra("terms_of_service", -1));
            assertEquals(TERMS + expected[i][0], details[i].getStringExtra("tosUrl"));
            TermsOfServiceDetailActivity detail =
                    Robolectric.buildActivity(TermsOfServiceDetailActivity.class, details[i]).setup().get();
            // Building each detail online lets it fetch its page, so the offline pass below has
            // something to show.
            waitUntil(() -> html(detail, R.id.terms_of_service) != null);
        }
        // From here on there is no network, so everything below must come from what the online
        // pass stored.
        offline();
        TermServiceActivity cached = Robolectric.buildActivity(TermServiceActivity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            assertEquals(expected[i][1], text(cached, views[i][1]));
            assertTrue(html(cached, views[i][2]).contains(expected[i][2]));
            // The same intents are reused, so the offline details ask for the same URLs.
            TermsOfServiceDetailActivity detail =
                    Robolectric.buildActivity(TermsOfServiceDetailActivity.class, details[i]).setup().get();
            assertEquals(expected[i][1], text(detail, R.id.toolbar_title));
            assertTrue(html(detail, R.id.terms_of_service).contains(expected[i][3]));
        }
    }

    /** FAQ page, from the cache offline; its http links open outside, others stay in the page. */
    @Test
    public void faqPageAlsoOfflineWithOutsideLinks() {
        FAQActivity faq = fromDrawer(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.nav_faq, FAQActivity.class);
        // The FAQ page is also rendered in the web view whose id is terms_of_service.
        waitUntil(() -> html(faq, R.id.terms_of_service) != null);
        offline();
        FAQActivity cached = Robolectric.buildActivity(FAQActivity.class).setup().get();
        assertEquals("Түгээмэл асуулт", text(cached, R.id.toolbar_title));
        assertTrue(html(cached, R.id.terms_of_service).contains("Картаа хэрхэн бүртгэх вэ?"));

        WebView page = cached.findViewById(R.id.terms_of_service);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // An https link is handled outside the page: shouldOverrideUrlLoading returns true and a
        // view intent for that URL starts.
        assertTrue(client.shouldOverrideUrlLoading(page, request("https://example.com/help")));
        assertEquals("https://example.com/help", shadowOf(cached).getNextStartedActivity().getDataString());
        // A file URL stays in the web view: the method returns false and nothing is started.
        assertFalse(client.shouldOverrideUrlLoading(page, request("file:///android_asset/a.html")));
        assertNull(shadowOf(cached).getNextStartedActivity());
    }

    /**
     * A dynamic proxy implements WebResourceRequest and answers every method call with the parsed
     * Uri of url.
     */
    private static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(SettingsTest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> Uri.parse(url));
    }

    /** Customer centres with address, hours and phone, from the cache offline. */
    @Test
    public void branchAddressesAlsoOffline() {
        AddressActivity online = fromDrawer(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.nav_address, AddressActivity.class);
        RecyclerView list = online.findViewById(R.id.address_list);
        // Two branches load online before the screen is rebuilt offline.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        offline();
        AddressActivity cached = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView rows = cached.findViewById(R.id.address_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Idling lets the RecyclerView lay out its rows, so getChildAt(1) is the second branch.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = rows.getChildAt(1).findViewById(R.id.txt_address_title);
        TextView info = rows.getChildAt(1).findViewById(R.id.txt_address_info);
        assertEquals("Баянзүрх салбар", title.getText().toString());
        // Address, hours and phone are joined with newlines into one text.
        assertEquals("Баянзүрх дүүрэг, 4-р хороо\nДа-Бя 10:00-19:00\nУтас:75002222", info.getText().toString());
    }

    /** Offline with nothing cached, each screen shows the no-network dialog and closes with it. */
    @Test
    public void offlineWithoutCacheShowsNoNetworkAndCloses() {
        offline();
        // Each screen is built with no intent extras and with nothing stored from an earlier load.
        for (Class<? extends AppCompatActivity> screen : Arrays.asList(TermServiceActivity.class,
                TermsOfServiceDetailActivity.class, FAQActivity.class, AddressActivity.class)) {
            AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
            // The dialog is found under its class's simple name as the tag.
            NoNetworkDialog dialog = (NoNetworkDialog) activity.getSupportFragmentManager()
                    .findFragmentByTag(NoNetworkDialog.class.getSimpleName());
            assertTrue(dialog.getDialog().isShowing());
            // Cancel dismisses the dialog and must also finish the screen; idling runs the
            // dismissal. The assertion message names any screen that stays open.
            dialog.getDialog().findViewById(R.id.btn_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
