/*
 * Stand-in for the phone's NFC radio with a transit card held to it (the card is a device that
 * cannot be had here). A Robolectric shadow of IsoDep, registered by tests with
 * @Config(shadows = ShadowCardIsoDep.class): transceive goes to the TransitCard in the field.
 * setNfc sets up the adapter; tap delivers an ISO-DEP tag to the reader-mode callback.
 */
package stub.nfc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;

@Implements(IsoDep.class)
public class ShadowCardIsoDep extends ShadowIsoDep {

    private static volatile TransitCard inField;

    @Implementation
    @Override
    protected byte[] transceive(byte[] data) throws IOException {
        TransitCard card = inField;
        if (card == null) {
            throw new TagLostException();
        }
        return card.transceive(data);
    }

    /** The phone's NFC: absent, or present and switched on or off. Call before the activity starts. */
    public static void setNfc(boolean present, boolean enabled) {
        Context app = RuntimeEnvironment.getApplication();
        ShadowNfcAdapter.setNfcHardwareExists(present);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, present);
        if (present) {
            shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(enabled);
        }
    }

    /**
     * Holds the card to the phone: the reader-mode callback gets the tag on a thread of its own,
     * as on a device, and the card stays in the field until the callback returns.
     */
    public static void tap(Activity activity, TransitCard card) throws InterruptedException {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        Tag tag = Tag.createMockTag(new byte[] {1, 2, 3, 4}, new int[] {TagTechnology.ISO_DEP},
                new Bundle[] {new Bundle()}, 0L);
        inField = card;
        Thread thread = new Thread(() -> shadowOf(adapter).dispatchTagDiscovered(tag));
        thread.start();
        thread.join();
        inField = null;
    }
}
