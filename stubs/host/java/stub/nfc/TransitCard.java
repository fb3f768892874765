/*
 * Stand-in for the physical transit card, a device that cannot be had here. It holds a card
 * number, a balance and its records, and answers the ISO 7816-4 commands the app's reader sends
 * with responses in the layout the app parses (data, then status word 9000; 6A83 past the last
 * record). Record 1 is the newest.
 */
package stub.nfc;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;

public class TransitCard {

    /** Transaction types: a bus trip, and the charge, unload and cancel-load the app names. */
    public static final int TRIP = 0x012C, LOAD = 556, UNLOAD = 812, CANCEL_LOAD = 1068;
    public static final int BOARDING = 0, ALIGHTING = 1;

    private static final byte[] AID = {(byte) 0xF0, 0x00, 0x00, 0x00, 0x01, 0x00, 0x01};
    private static final int TRANSACTION_FILE = 1, DETAIL_FILE = 2;
    private static final HexFormat HEX = HexFormat.of();

    private final String number;
    private int balance;
    private final List<byte[]> transactions = new ArrayList<>();
    private final List<byte[]> details = new ArrayList<>();

    /** number: 16 decimal digits. */
    public TransitCard(String number) {
        this.number = number;
    }

    /** A LOAD adds the amount, an UNLOAD or CANCEL_LOAD takes it off; no trip detail. */
    public TransitCard load(int type, int amount, String yyyyMMddHHmmss) {
        balance += type == LOAD ? amount : -amount;
        transactions.add(0, transaction(type, amount, yyyyMMddHHmmss));
        return this;
    }

    /** A trip: the fare is taken off, and a detail record (stop, line, passengers, bus) is kept. */
    public TransitCard trip(int inOut, int fare, String yyyyMMddHHmmss, int station, int line,
                            int passengers, int vehicle) {
        balance -= fare;
        transactions.add(0, transaction(TRIP, fare, yyyyMMddHHmmss));
        ByteBuffer b = ByteBuffer.allocate(36);
        b.put(5, (byte) inOut);
        b.put(6, HEX.parseHex(String.format("%07d0", station)));
        b.putInt(24, line);
        b.put(29, HEX.parseHex(String.format("%02d", passengers)));
        b.putShort(34, (short) vehicle);
        details.add(0, b.array());
        return this;
    }

    /** Type, balance after, operator (0 here), amount, then the date in BCD at byte 26. */
    private byte[] transaction(int type, int amount, String yyyyMMddHHmmss) {
        ByteBuffer b = ByteBuffer.allocate(33);
        b.putShort(0, (short) type).putInt(2, balance).putInt(10, amount);
        b.put(26, HEX.parseHex(yyyyMMddHHmmss));
        return b.array();
    }

    public byte[] transceive(byte[] apdu) {
        int cla = apdu[0] & 0xFF, ins = apdu[1] & 0xFF, p1 = apdu[2] & 0xFF, p2 = apdu[3] & 0xFF;
        if (cla == 0x00 && ins == 0xA4 && p1 == 0x04) {
            // SELECT by AID: 8 bytes of issuer data the app does not read, then the number in BCD.
            if (!Arrays.equals(Arrays.copyOfRange(apdu, 5, 5 + apdu[4]), AID)) {
                return status(0x6A82);
            }
            return ok(ByteBuffer.allocate(16).put(8, HEX.parseHex(number)).array());
        }
        if (cla == 0x90 && ins == 0x4C) {
            return ok(ByteBuffer.allocate(4).putInt(balance).array());
        }
        if (cla == 0x00 && ins == 0xB2 && (p2 & 0x07) == 0x04) {
            List<byte[]> file = p2 >> 3 == TRANSACTION_FILE ? transactions
                    : p2 >> 3 == DETAIL_FILE ? details : null;
            if (file == null) {
                return status(0x6A82);
            }
            return p1 >= 1 && p1 <= file.size() ? ok(file.get(p1 - 1)) : status(0x6A83);
        }
        return status(0x6D00);
    }

    private static byte[] ok(byte[] data) {
        byte[] out = Arrays.copyOf(data, data.length + 2);
        out[data.length] = (byte) 0x90;
        return out;
    }

    private static byte[] status(int sw) {
        return new byte[] {(byte) (sw >> 8), (byte) sw};
    }
}
