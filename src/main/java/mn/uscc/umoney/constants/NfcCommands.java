package mn.uscc.umoney.constants;

/**
 * Command APDUs sent to the transit card. The two READ RECORD commands start at record 1; the
 * reader copies them and writes the record number at index 2 (P1).
 */
public enum NfcCommands {
    ;

    /** SELECT by AID (F0 00 00 00 01 00 01); the reply carries the card number at bytes 8-15. */
    public static final byte[] CARD_NUMBER = {
            0x00, (byte) 0xA4, 0x04, 0x00, 0x07,
            (byte) 0xF0, 0x00, 0x00, 0x00, 0x01, 0x00, 0x01,
            0x00};

    /** GET BALANCE: a 4-byte balance. */
    public static final byte[] BALANCE = {(byte) 0x90, 0x4C, 0x00, 0x00, 0x04};

    /** READ RECORD 1 of the transaction file, SFI 1. */
    public static final byte[] TRANSACTIONS = {0x00, (byte) 0xB2, 0x01, 0x0C, 0x00};

    /** READ RECORD 1 of the trip detail file, SFI 2. */
    public static final byte[] TRANSACTION_MORE_INFO = {0x00, (byte) 0xB2, 0x01, 0x14, 0x00};
}
