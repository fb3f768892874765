/*
 * Tests the balance check screen (tag BCF) against a shadowed NFC stack. ShadowCardIsoDep.setNfc
 * sets whether NFC is present and whether it is on. tap hands the activity a TransitCard with
 * scripted load and trip records. With NFC on, the screen enters reader mode and reads the card.
 * It lists the records newest first, with the card number, the balance and details for each row,
 * and leaving the screen ends reader mode. The other tests cover a card that refuses one record,
 * no NFC at all, and NFC turned off.
 */
package mn.uscc.umoney.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stub.nfc.ShadowCardIsoDep;
import stub.nfc.TransitCard;

@Config(shadows = ShadowCardIsoDep.class)
public class NfcBalanceCheckTest extends AppTest {

    private MainActivity activity;

    /** Starts the app and opens the balance check from the home screen's button. */
    private View openBalanceCheck() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_check_balance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("BCF").requireView();
    }

    @Test
    public void tappedCardShowsBalanceNumberAndTrips() throws Exception {
        // The first flag is NFC present and the second NFC enabled, as the (false, false) and
        // (true, false) tests show through the not-supported and disabled layouts.
        ShadowCardIsoDep.setNfc(true, true);
        View view = openBalanceCheck();
        assertTrue(shadowOf(NfcAdapter.getDefaultAdapter(activity)).isInReaderMode());
        assertEquals(caption(R.string.caption_nfc_guidance), text(view, R.id.txt_nfc_warning));

        // The card holds a 10,000 load and then a 500 boarding, which leaves the 9,500 balance
        // asserted below; the alighting trip costs 0.
        ShadowCardIsoDep.tap(activity, new TransitCard("9496000012345678")
                .load(TransitCard.LOAD, 10000, "20200509180000")
                .trip(TransitCard.BOARDING, 500, "20200510081502", 123, 300, 1, 11234)
                .trip(TransitCard.ALIGHTING, 0, "20200510084210", 4567, 12, 1, 11234));

        RecyclerView list = view.findViewById(R.id.transaction_list);
        // Three records give three rows: the two trips and the load.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_nfc_enabled).getVisibility());
        // The sixteen digits are shown in four groups of four joined by dashes.
        assertEquals("9496-0000-1234-5678", text(view, R.id.txt_card_number));
        assertTrue(text(view, R.id.txt_card_balance).contains("9,500"));

        // Newest first: alighting at Их дэлгүүр on М7, boarding at Сансар on Т11, then the charge.
        String[][] rows = {{"2020/5/10", "- 0", "Их дэлгүүр", "М7"},
                {"2020/5/10", "- 500", "Сансар", "Т11"}, {"2020/5/9", "+10,000", "-", "-"}};
        for (int i = 0; i < rows.length; i++) {
            // Each row is clicked to open its sub item. The two trip rows show it, and the load
            // row keeps it gone.
            row(list, i).performClick();
            View row = row(list, i);
            assertEquals(rows[i][0], text(row, R.id.txt_date));
            assertEquals(rows[i][1], text(row, R.id.txt_amount));
            assertEquals(rows[i][2], text(row, R.id.txt_bus_stop));
            assertEquals(rows[i][3], text(row, R.id.txt_route_number));
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.sub_item).getVisibility());
        }
        assertEquals(caption(R.string.caption_mobile_payment) + " (" + caption(R.string.caption_get_off) + ")",
                text(row(list, 0), R.id.txt_type));
        assertEquals(caption(R.string.caption_mobile_charge), text(row(list, 2), R.id.txt_type));

        activity.onBackPressed(); // leaving the screen ends reader mode
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(NfcAdapter.getDefaultAdapter(activity)).isInReaderMode());
    }

    @Test
    public void recordTheCardRefusesEndsTheTrips() throws Exception {
        ShadowCardIsoDep.setNfc(true, true);
        View view = openBalanceCheck();
        // A one-element array lets the anonymous card count refusals, because a local captured by
        // the inner class must be effectively final.
        int[] refused = {0};
        // The card answers an access error (6982) for its second transaction record; past five
        // asks it gives the record, so a reader that keeps asking still ends.
        ShadowCardIsoDep.tap(activity, new TransitCard("9496000012345678") {
            @Override
            public byte[] transceive(byte[] apdu) {
                // The counter is incremented only once the three byte checks match, because &&
                // stops at the first false one. So refused counts only asks for that one record.
                if (apdu[1] == (byte) 0xB2 && apdu[2] == 2 && apdu[3] >> 3 == 1 && ++refused[0] <= 5) {
                    return new byte[] {0x69, (byte) 0x82};
                }
                return super.transceive(apdu);
            }
        }.load(TransitCard.LOAD, 10000, "20200509180000")
                .trip(TransitCard.BOARDING, 500, "20200510081502", 123, 300, 1, 11234));

        RecyclerView list = view.findViewById(R.id.transaction_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Exactly one refusal means the reader asked for the record once and did not ask again.
        // The list keeps only what was read before the refused record: the 500 trip.
        assertEquals(1, refused[0]);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("- 500", text(row(list, 0), R.id.txt_amount));
    }

    @Test
    public void withoutNfcShowsNotSupported() {
        ShadowCardIsoDep.setNfc(false, false);
        View view = openBalanceCheck();
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_nfc_not_supported).getVisibility());
        // Without NFC hardware the not-supported layout shows and the disabled layout stays gone.
        assertEquals(View.GONE, view.findViewById(R.id.layout_nfc_disabled).getVisibility());
        assertEquals(caption(R.string.caption_nfc_not_supported), text(view, R.id.txt_nfc_not_supported));
    }

    @Test
    public void nfcOffShowsWarningWithoutReaderMode() {
        ShadowCardIsoDep.setNfc(true, false);
        View view = openBalanceCheck();
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_nfc_disabled).getVisibility());
        // With NFC off, the guidance image is made invisible (it still keeps its space) and reader
        // mode stays off.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.img_nfc_guidance).getVisibility());
        assertEquals(caption(R.string.caption_nfc_warning), text(view, R.id.txt_nfc_warning));
        assertFalse(shadowOf(NfcAdapter.getDefaultAdapter(activity)).isInReaderMode());
    }
}
