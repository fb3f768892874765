/*
 * Helpers that decode raw NFC card responses and turn them into display text. Status words come
 * from the last two bytes of a response and are compared with RESULT_OK or RECORD_NOT_FOUND.
 * Balance, card number and record fields are read big-endian from fixed byte offsets.
 * formatTransactions turns the raw records on CardTransaction objects into TransactionDetail rows,
 * choosing a type from the amount, the previous row and the id. The hex helpers convert between
 * bytes and upper-case hex text in both directions.
 */
package mn.uscc.umoney.util;

import android.text.TextUtils;
import android.util.Log;

import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mn.uscc.umoney.model.CardTransaction;
import mn.uscc.umoney.model.TransactionDetail;

public class NfcUtils {

    public static final short RECORD_NOT_FOUND = 0x6a83;
    /**
     * Cast needed because 0x9000 exceeds Short.MAX_VALUE; stored as -28672, matching the signed
     * value getTransceiveResult returns.
     */
    public static final short RESULT_OK = (short) 0x9000;
    public static final int MAX_TRANS_LIMIT = 30;
    /**
     * Lookup table for printHexBinary: index 0 to 15 gives the upper-case digit.
     */
    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();

    /**
     * Reads the last two bytes as a signed big-endian short, so a response ending 90 00 gives
     * -28672, equal to RESULT_OK. A response shorter than two bytes makes arraycopy throw.
     */
    public static short getTransceiveResult(byte[] transceive) {
        byte[] resByte = new byte[2];
        System.arraycopy(transceive, transceive.length - 2, resByte, 0, 2);

        return ByteBuffer.wrap(resByte).getShort();
    }

    /**
     * The value is the first four bytes, big-endian, so a response starting 00 00 01 F4 gives 500.
     * arraycopy needs at least six bytes to be present.
     */
    public static int getBalance(byte[] transceive) {
        byte[] balanceByte = new byte[6];
        System.arraycopy(transceive, 0, balanceByte, 0, 6);

        return ByteBuffer.wrap(balanceByte).getInt();
    }

    /**
     * Takes bytes 8 to 15 as one big-endian long, so the response needs at least 16 bytes.
     */
    public static long getCardNumber(byte[] transceive) {
        byte[] cardNumberFull = new byte[8];
        System.arraycopy(transceive, 8, cardNumberFull, 0, 8);

        return ByteBuffer.wrap(cardNumberFull).getLong();
    }

    /**
     * Prints the value as upper-case hex without leading zeros and groups it from the left in
     * fours. For example, 0x1234567890ABCDEF gives "1234 5678 90AB CDEF", and 0x12345 gives "1234
     * 5".
     */
    public static String formatCardNumber(long cardNumber) {
        String hex = String.format("%X", cardNumber);

        return TextUtils.join(" ", splitToNChar(hex, 4));
    }

    /**
     * Thousands use the default locale's separator. Zero prints as "0", the text
     * formatTransactions checks for.
     */
    public static String formatBalance(int balance) {
        DecimalFormat formatter = new DecimalFormat("#,###");

        return formatter.format(balance);
    }

    /**
     * Reads the seven bytes as 14 hex digits in yyyyMMddHHmmss order, so each nibble must be a
     * decimal digit. All-FF bytes mark no date and give "", as does text the parser rejects.
     */
    private static String formatDate(byte[] date) {
        String hex = ByteArrayToHexString(date);
        if (hex.equals("FFFFFFFFFFFFFF")) {
            return "";
        }

        try {
            DateFormat originalFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            Date parse = originalFormat.parse(hex);
            DateFormat targetFormat = new SimpleDateFormat("yyyy/M/d HH:mm", Locale.getDefault());

            return targetFormat.format(parse);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Builds one row per CardTransaction in list order, and may relabel the previous row as it
     * goes. With amounts 500, 0, 0 the rows start as GET_ON_BUS, GET_OUT_BUS, GET_OUT_BUS. The
     * third row then turns the second into TRANSFER_BUS.
     */
    public static List<TransactionDetail> formatTransactions(List<CardTransaction> transactions) {
        TransactionDetail previousDetail = null;
        List<TransactionDetail> transactionDetails = new ArrayList<>();

        for (int i = 0; i < transactions.size(); i++) {
            TransactionDetail transactionDetail = getTransactionDetail(transactions.get(i).getTransactionInfo());

            String amount = transactionDetail.getAmount();
            // amount holds the text from formatBalance, so a zero amount is matched as the string
            // "0".
            if ("0".equals(amount)) {
                transactionDetail.setRecordType(TransactionDetail.RecordType.GET_OUT_BUS);
            } else {
                transactionDetail.setRecordType(TransactionDetail.RecordType.GET_ON_BUS);
            }

            // Two zero-amount records in a row mark the earlier one as a transfer
            if (previousDetail != null && "0".equals(amount)) {
                String prevAmount = previousDetail.getAmount();
                if ("0".equals(prevAmount)) {
                    previousDetail.setRecordType(TransactionDetail.RecordType.TRANSFER_BUS);
                }
            }

            // Load, unload and cancel-load ids override the bus types.
            String id = transactionDetail.getId();
            if (UmoneyCardReader.TRT_LOAD.equals(id)) {
                transactionDetail.setRecordType(TransactionDetail.RecordType.CHARGE_CARD);
            } else if (UmoneyCardReader.TRT_UNLOAD.equals(id)) {
                transactionDetail.setRecordType(TransactionDetail.RecordType.UNLOAD);
            } else if (UmoneyCardReader.TRT_CANCEL_LOAD.equals(id)) {
                transactionDetail.setRecordType(TransactionDetail.RecordType.CANCEL_LOAD);
            }

            transactionDetails.add(transactionDetail);
            previousDetail = transactionDetail;
        }

        return transactionDetails;
    }

    /**
     * Fixed offsets in a raw record, all big-endian: bytes 0-1 hold the id, 2-5 the balance, 10-13
     * the amount and 26-32 the date.
     */
    private static TransactionDetail getTransactionDetail(byte[] transceive) {
        TransactionDetail transactionDetail = new TransactionDetail();

        // String.valueOf of the signed short gives text such as "556", the form compared with the
        // TRT constants in UmoneyCardReader.
        String transactionType = String.valueOf(ByteBuffer.wrap(transceive, 0, 2).getShort());
        int balance = ByteBuffer.wrap(transceive, 2, 4).getInt();
        int transactionAmount = ByteBuffer.wrap(transceive, 10, 4).getInt();
        byte[] dateByte = Arrays.copyOfRange(transceive, 26, 26 + 7);

        transactionDetail.setId(transactionType);
        transactionDetail.setBalance(formatBalance(balance));
        transactionDetail.setAmount(formatBalance(transactionAmount));
        transactionDetail.setDate(formatDate(dateByte));

        return transactionDetail;
    }

    /**
     * Parses the text as hex and prints the value in decimal with a dash. For example, "3039"
     * (12345) gives "12-345", 1234 gives "01-234", 123 gives "01-23", 12 gives "01-02" and 5 gives
     * "05". Text that is not hex, null included, comes back unchanged.
     */
    public static String formatVehicleNumber(String vehicleNumberRaw) {
        String vehicleNumber = vehicleNumberRaw;

        try {
            int intId = Integer.parseInt(vehicleNumberRaw, 16);
            String id = Integer.toString(intId);

            if (id.length() > 4) {
                vehicleNumber = id.substring(0, id.length() - 3) + "-" + id.substring(id.length() - 3);
            } else if (id.length() == 4) {
                vehicleNumber = "0" + id.substring(0, id.length() - 3) + "-" + id.substring(id.length() - 3);
            } else if (id.length() == 3) {
                vehicleNumber = "0" + id.substring(0, id.length() - 2) + "-" + id.substring(id.length() - 2);
            } else if (id.length() == 2) {
                vehicleNumber = "0" + id.substring(0, id.length() - 1) + "-0" + id.substring(id.length() - 1);
            } else {
                vehicleNumber = "0" + id;
            }
        } catch (NumberFormatException e) {
            // not a hex number: keep the raw value
        }

        return vehicleNumber;
    }

    /**
     * Same layout as the String overload, but the value is already decimal, so 1234 gives
     * "01-234".
     */
    public static String formatVehicleNumber(int vehicleNumberRaw) {
        String vehicleNumber = "";
        String id = Integer.toString(vehicleNumberRaw);
        if (id.length() > 4) {
            vehicleNumber = id.substring(0, id.length() - 3) + "-" + id.substring(id.length() - 3);
        } else if (id.length() == 4) {
            vehicleNumber = "0" + id.substring(0, id.length() - 3) + "-" + id.substring(id.length() - 3);
        } else if (id.length() == 3) {
            vehicleNumber = "0" + id.substring(0, id.length() - 2) + "-" + id.substring(id.length() - 2);
        } else if (id.length() == 2) {
            vehicleNumber = "0" + id.substring(0, id.length() - 1) + "-0" + id.substring(id.length() - 1);
        } else {
            vehicleNumber = "0" + id;
        }

        return vehicleNumber;
    }

    private void logTransceiveResults(byte[] cardNumberResponse, byte[] balanceResponse) {
        Log.d("Umoney App", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
        Log.d("Umoney App", "transceiveCardNumberFull: " + ByteArrayToHexString(cardNumberResponse));
        Log.d("Umoney App", "*********************************");
        long anInt1 = ByteBuffer.wrap(cardNumberResponse).getLong();
        String format1 = String.format("%X", anInt1);
        Log.d("Umoney App", "anInt1: " + anInt1);
        Log.d("Umoney App", "format1: " + format1);
        Log.d("Umoney App", "*********************************");
        long anInt2 = ByteBuffer.wrap(cardNumberResponse, 8, 8).getLong();
        String format2 = String.format("%X", anInt2);
        Log.d("Umoney App", "anInt2: " + anInt2);
        Log.d("Umoney App", "format2: " + format2);
        Log.d("Umoney App", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");

        Log.d("Umoney App", "transceiveBalanceFull: " + ByteArrayToHexString(balanceResponse));
        Log.d("Umoney App", "*********************************");
        int anInt3 = ByteBuffer.wrap(balanceResponse).getInt();
        String format3 = String.format("%X", anInt3);
        Log.d("Umoney App", "anInt3: " + anInt3);
        Log.d("Umoney App", "format3: " + format3);
        Log.d("Umoney App", "*********************************");
        int anInt4 = ByteBuffer.wrap(balanceResponse, 0, 6).getInt();
        String format4 = String.format("%X", anInt4);
        Log.d("Umoney App", "anInt4: " + anInt4);
        Log.d("Umoney App", "format4: " + format4);
        Log.d("Umoney App", "*********************************");

        Log.d("Umoney App", "doTransceiveUTF8: " + ByteArrayToHexString(cardNumberResponse));
    }

    /**
     * Two upper-case characters per byte, with the leading zero kept: {0x0A, (byte) 0xFF} gives
     * "0AFF". The 0xFF mask stops negative bytes from sign-extending before the shift.
     */
    public static String ByteArrayToHexString(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Cuts text from the left into pieces of size characters, the last one possibly shorter:
     * "ABCDEFGHI" with 4 gives ABCD, EFGH, I. Empty text gives an empty list, and size must be
     * positive for the loop to advance.
     */
    public static List<String> splitToNChar(String text, int size) {
        List<String> parts = new ArrayList<>();

        int length = text.length();
        for (int i = 0; i < length; i += size) {
            parts.add(text.substring(i, Math.min(length, i + size)));
        }

        return parts;
    }

    /**
     * Inverse of printHexBinary, accepting either case: "0a1F" gives {0x0A, 0x1F}.
     */
    public static byte[] parseHexBinary(String s) {
        final int len = s.length();

        // "111" is not a valid hex encoding.
        if (len % 2 != 0) {
            throw new IllegalArgumentException("hexBinary needs to be even-length: " + s);
        }

        byte[] out = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            int h = hexToBin(s.charAt(i));
            int l = hexToBin(s.charAt(i + 1));
            if (h == -1 || l == -1) {
                throw new IllegalArgumentException("contains illegal character for hexBinary: " + s);
            }

            // h * 16 + l ranges from 0 to 255, and the byte cast wraps values above 127, so "FF"
            // becomes -1.
            out[i / 2] = (byte) (h * 16 + l);
        }

        return out;
    }

    public static String printHexBinary(byte[] data) {
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
        }
        return r.toString();
    }

    /**
     * Returns the value of one hex digit, or -1 for anything else, which parseHexBinary turns into
     * an exception.
     */
    private static int hexToBin(char ch) {
        if ('0' <= ch && ch <= '9') {
            return ch - '0';
        }
        if ('A' <= ch && ch <= 'F') {
            return ch - 'A' + 10;
        }
        if ('a' <= ch && ch <= 'f') {
            return ch - 'a' + 10;
        }
        return -1;
    }
}
