/*
 * Reads a contactless card over ISO-DEP. read sends fixed NfcCommands for the card number, then
 * the balance, then pairs of main and auxiliary transaction records, checking each status word
 * through NfcUtils. Results go into the shared CardDataHolder.INSTANCE before the listener hears
 * of success. If neither number nor balance reads, or any exchange throws IOException, the
 * listener hears of failure instead. The TRT constants are load, unload and cancel-load ids in the
 * signed-short decimal text NfcUtils produces.
 */
package mn.uscc.umoney.util;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.constants.NfcCommands;
import mn.uscc.umoney.interfaces.CardReaderListener;
import mn.uscc.umoney.model.CardDataHolder;
import mn.uscc.umoney.model.CardTransaction;

import timber.log.Timber;

@SuppressWarnings({"deprecation", "unused", "WeakerAccess"})
public class UmoneyCardReader {

    public static final String TRT_CANCEL_LOAD = "1068";
    public static final String TRT_LOAD = "556";
    public static final String TRT_UNLOAD = "812";

    private final Tag mTag;

    public UmoneyCardReader(Tag tag) {
        mTag = tag;
    }

    public void read(CardReaderListener cardReaderListener) {
        // try-with-resources closes the connection on every exit. The 10-second timeout is set
        // only when this call makes the connection.
        try (IsoDep isoDep = IsoDep.get(mTag)) {
            if (!isoDep.isConnected()) {
                isoDep.connect();
                isoDep.setTimeout(10000);
            }

            Long cardNumber = readCardNumber(isoDep);
            Timber.d("CARD NUMBER %d", cardNumber);

            Timber.d("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
            Timber.d(" ");

            Integer balance = readBalance(isoDep);
            Timber.d("CARD BALANCE %d", balance);

            Timber.d("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
            Timber.d(" ");

            // Either value alone may be null and is stored as null. Only when both fail are the
            // transactions skipped and the holder left untouched.
            if (cardNumber == null && balance == null) {
                cardReaderListener.onCardReadFailed();
                return;
            }

            List<CardTransaction> transactions = readTransactions(isoDep);


            // The holder is written only after every exchange has succeeded, so a failure part way
            // leaves its earlier contents in place.
            CardDataHolder cardDataHolder = CardDataHolder.INSTANCE;
            cardDataHolder.setCardNumber(cardNumber);
            cardDataHolder.setBalance(balance);
            cardDataHolder.setTransactions(transactions);

            cardReaderListener.onCardReadSuccess();
        } catch (IOException e) {
            e.printStackTrace();
            cardReaderListener.onCardReadFailed();
        }
    }

    // Needs status OK. Hex characters 16 to 31 (bytes 8 to 15) are then parsed as a base-10 long,
    // so "0000000000001234" gives 1234, while a digit A-F makes Long.valueOf throw
    // NumberFormatException.
    private Long readCardNumber(IsoDep isoDep) throws IOException {
        byte[] result = isoDep.transceive(NfcCommands.CARD_NUMBER);

        Timber.d("CARD NUMBER");
        Timber.d("COMMAND: %s", NfcUtils.ByteArrayToHexString(NfcCommands.CARD_NUMBER));
        Timber.d("RESULT: %s", NfcUtils.ByteArrayToHexString(result));

        short transceiveResult = NfcUtils.getTransceiveResult(result);
        if (transceiveResult != NfcUtils.RESULT_OK) {
            return null;
        }

        return Long.valueOf(NfcUtils.ByteArrayToHexString(result).substring(16, 32));
    }

    private Integer readBalance(IsoDep isoDep) throws IOException {
        byte[] result = isoDep.transceive(NfcCommands.BALANCE);

        Timber.d("CARD BALANCE");
        Timber.d("COMMAND: %s", NfcUtils.ByteArrayToHexString(NfcCommands.BALANCE));
        Timber.d("RESULT: %s", NfcUtils.ByteArrayToHexString(result));

        short transceiveResult = NfcUtils.getTransceiveResult(result);
        if (transceiveResult != NfcUtils.RESULT_OK) {
            return null;
        }

        return NfcUtils.getBalance(result);
    }

    // Walks record numbers from 1, sending a main and an auxiliary command per step. After each
    // step it writes the next record numbers into byte 2 of each command.
    private List<CardTransaction> readTransactions(IsoDep isoDep) throws IOException {
        Timber.d("CARD TRANSACTIONS");

        List<CardTransaction> transactions = new ArrayList<>();
        int mainRecordNumber = 1;
        int auxRecordNumber = 1;

        // The clones keep the shared NfcCommands arrays unchanged while byte 2 is rewritten below.
        byte[] mainCommand = NfcCommands.TRANSACTIONS.clone();
        byte[] auxCommand = NfcCommands.TRANSACTION_MORE_INFO.clone();

        while (true) {
            byte[] result = isoDep.transceive(mainCommand);
            // The auxiliary command is sent every step, even when the main response ends the loop
            // or is a load record.
            byte[] auxData = isoDep.transceive(auxCommand);

            Timber.d("COMMAND_A: %s", NfcUtils.ByteArrayToHexString(mainCommand));
            Timber.d("RESULT_A: %s", NfcUtils.ByteArrayToHexString(result));
            Timber.d(" ");
            Timber.d("COMMAND_B: %s", NfcUtils.ByteArrayToHexString(auxCommand));
            Timber.d("RESULT_B: %s", NfcUtils.ByteArrayToHexString(auxData));
            Timber.d("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
            Timber.d(" ");

            short transceiveResult = NfcUtils.getTransceiveResult(result);
            // Checked after sending, so record 30 is requested but never kept: at most 29
            // transactions. Any status other than OK, record-not-found among them, ends the list.
            if (transceiveResult != NfcUtils.RESULT_OK || mainRecordNumber == NfcUtils.MAX_TRANS_LIMIT) {
                break;
            } else {
                int transactionCode = ByteBuffer.wrap(result, 0, 2).getShort();

                CardTransaction transaction = new CardTransaction();
                transaction.setTransactionInfo(result);

                ++mainRecordNumber;
                Timber.d("CALLED: %s", transactionCode);

                String transactionCodeStr = String.valueOf(transactionCode);
                // Only records other than load, unload and cancel-load advance the auxiliary
                // number. So with main records 1 ride, 2 load, 3 ride, the auxiliary records used
                // are 1, 2, 2, and the second ride gets auxiliary record 2.
                if (!TRT_LOAD.equals(transactionCodeStr)
                        && !TRT_UNLOAD.equals(transactionCodeStr)
                        && !TRT_CANCEL_LOAD.equals(transactionCodeStr)) {
                    ++auxRecordNumber;
                    String auxDataStr = NfcUtils.ByteArrayToHexString(auxData);
                    Timber.d("CALLED: %s", auxDataStr);

                    // A response that is only the record-not-found status carries no extra info,
                    // so the row is not expandable.
                    if (auxDataStr.equals("6A83")) {
                        transaction.setMoreInfo(null);
                        transaction.setExpandable(false);
                    } else {
                        transaction.setMoreInfo(auxData);
                        transaction.setExpandable(true);
                    }
                } else {
                    Timber.d("CALLED: %s", "null");
                    transaction.setMoreInfo(null);
                    transaction.setExpandable(false);
                }

                transactions.add(transaction);
            }

            mainCommand[2] = (byte) mainRecordNumber;
            auxCommand[2] = (byte) auxRecordNumber;
        }

        return transactions;
    }
}
