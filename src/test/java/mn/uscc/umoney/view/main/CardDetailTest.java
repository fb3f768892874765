/*
 * Tests the card detail screen, opened under the fragment tag RCF. It shows a pager of the user's
 * cards above a list of trips for the current card, with an ebarimt count. openDetail stores the
 * screen, pager and trip list in fields after each open, and the tests read them from there. The
 * tests log in through CardTestBase and change server state either through the card API or by
 * rewriting replies with an OkHttp interceptor. They wait for the list or pager counts to settle
 * before asserting.
 */
package mn.uscc.umoney.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;

import mn.uscc.umoney.R;
import mn.uscc.umoney.model.Credentials;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.CardApi;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CardDetailTest extends CardTestBase {

    private View screen;
    private ViewPager pager;
    private RecyclerView trips;

    private void openDetail(View button) {
        screen = open(button, "RCF");
        pager = screen.findViewById(R.id.pager);
        trips = screen.findViewById(R.id.transaction_list);
    }

    private String count(int n) {
        // Builds the exact label the screen shows; for example count(1) gives the caption followed
        // by ": 1".
        return caption(R.string.caption_ebarimt_count) + ": " + n;
    }

    private static void deleteCard(long id) throws Exception {
        // Only the id is set on the request body sent to the delete call.
        Credentials card = new Credentials();
        card.setId(id);
        // execute runs the call synchronously, so the card is gone on the server before the test
        // continues.
        WebService.getInstance().create(CardApi.class).deleteCard(card).execute();
    }

    @Test
    public void detailShowsTripsOfEachCard() throws Exception {
        startLoggedIn("bat@example.com", "Passw0rd");
        openDetail(activity.findViewById(R.id.btn_refer_transaction));
        waitUntil(() -> trips.getAdapter().getItemCount() == 3);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(count(1), text(screen, R.id.txt_ebarimt_number));
        // The row is clicked and then looked up again, so the date, stop and vehicle are read from
        // the view as shown after the click.
        row(trips, 0).performClick();
        View newest = row(trips, 0);
        assertEquals("2020/5/12 09:00", text(newest, R.id.txt_date));
        assertEquals("Сансар", text(newest, R.id.txt_bus_stop));
        assertEquals("20-456", text(newest, R.id.txt_vehicle_number));

        // Moving to the second card reloads the list with that card's trips only: one trip and an
        // ebarimt count of 0.
        pager.setCurrentItem(1);
        waitUntil(() -> trips.getAdapter().getItemCount() == 1);
        assertEquals(count(0), text(screen, R.id.txt_ebarimt_number));
    }

    @Test
    public void detailAsBareArrayOfTripsShowsThem() throws Exception {
        // The Retrofit singleton sits in a private static field named instance. Reflection swaps
        // in a copy whose client reshapes replies, and the finally block puts the original back so
        // later tests get the unmodified client.
        Field field = WebService.class.getDeclaredField("instance");
        field.setAccessible(true);
        Retrofit retrofit = WebService.getInstance();
        // The server's other reply form: the payload is the trips alone.
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain -> {
            Response reply = chain.proceed(chain.request());
            // Only the card detail reply is rewritten; every other call passes through untouched.
            if (!chain.request().url().encodedPath().endsWith("/card/detail")) {
                return reply;
            }
            // Reading body().string() consumes the original body, so a new body is built from the
            // edited JSON with the same content type.
            JsonObject body = JsonParser.parseString(reply.body().string()).getAsJsonObject();
            // Replaces the payload object with its own transactions array; for example
            // {payload:{transactions:[...]}} becomes {payload:[...]}.
            body.add("payload", body.getAsJsonObject("payload").get("transactions"));
            return reply.newBuilder().body(ResponseBody.create(reply.body().contentType(), body.toString())).build();
        }).build();
        field.set(null, retrofit.newBuilder().client(client).build());
        try {
            startLoggedIn("bat@example.com", "Passw0rd");
            openDetail(activity.findViewById(R.id.btn_refer_transaction));
            waitUntil(() -> trips.getAdapter().getItemCount() == 3);
            // The count must read the same as with the object form, even though the reply now
            // carries only the trips.
            assertEquals(count(1), text(screen, R.id.txt_ebarimt_number));
        } finally {
            field.set(null, retrofit);
        }
    }

    @Test
    public void cardRowOpensDetailOfThatCard() throws Exception {
        startLoggedIn("bat@example.com", "Passw0rd");
        View cards = open(activity.findViewById(R.id.btn_connect_ebarimt), "MCF");
        RecyclerView list = cards.findViewById(R.id.card_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Opening the detail from the second card row must land the pager on that card (index 1)
        // and show only its trip.
        openDetail(row(list, 1));
        waitUntil(() -> trips.getAdapter().getItemCount() == 1);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2020/5/9 07:20", text(row(trips, 0), R.id.txt_date));
    }

    @Test
    public void sentTripCountsOnCard() throws Exception {
        startLoggedIn("bat@example.com", "Passw0rd");
        openDetail(activity.findViewById(R.id.btn_refer_transaction));
        waitUntil(() -> trips.getAdapter().getItemCount() == 3);
        row(trips, 0).performClick();
        // The send button is checked on the newest trip after the click. Sending it raises the
        // count from 1 to 2.
        View send = row(trips, 0).findViewById(R.id.btn_send);
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        // The dialog is taken right after the click, before the server answers; the same dialog
        // later carries the success title.
        Dialog sending = ShadowDialog.getLatestDialog();
        waitUntil(() -> count(2).equals(text(screen, R.id.txt_ebarimt_number)));
        assertEquals(caption(R.string.caption_success), text(sending.getWindow().getDecorView(), R.id.title));
        // Once sent, the row loses its send button and shows the sent status.
        waitUntil(() -> row(trips, 0).findViewById(R.id.btn_send).getVisibility() != View.VISIBLE);
        assertEquals(caption(R.string.caption_transaction_status_sent),
                text(row(trips, 0), R.id.txt_ebarimt_state));
    }

    @Test
    public void removedCardWarnsThenListReloads() throws Exception {
        startLoggedIn("bat@example.com", "Passw0rd");
        openDetail(activity.findViewById(R.id.btn_refer_transaction));
        waitUntil(() -> trips.getAdapter().getItemCount() == 3);
        // Card 2 is removed on the server while the screen still lists it, so paging to it brings
        // the not-exists warning.
        deleteCard(2);
        pager.setCurrentItem(1);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(caption(R.string.validation_card_not_exist), text(warning.getWindow().getDecorView(), R.id.message));
        warning.findViewById(R.id.btn_ok).performClick();
        // Confirming the warning reloads the cards, which leaves one page.
        waitUntil(() -> pager.getAdapter().getCount() == 1);
    }

    @Test
    public void userWithoutCardsSeesSampleCards() throws Exception {
        startLoggedIn("yuki@example.com", "Secret123");
        // The test expects this user to have no cards once card 3 is deleted. The pager still
        // shows two sample cards with a balance and hides its dots indicator.
        deleteCard(3);
        openDetail(activity.findViewById(R.id.btn_refer_transaction));
        waitUntil(() -> pager.getAdapter().getCount() == 2);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.dots_indicator).getVisibility());
        assertTrue(text(pager.getChildAt(0), R.id.txt_card_balance).length() > 0);
    }
}
