/*
 * Mutable holder for one card record: id, balance, amount and date as strings plus a RecordType,
 * all null until set. NfcTransaction rows reuse RecordType.
 */
package mn.uscc.umoney.model;

/**
 * A record read from the card; id is the record type as decimal text.
 */
public class TransactionDetail {

    private String id;
    /**
     * balance and amount are text, so any arithmetic on them needs parsing first.
     */
    private String balance;
    private String amount;
    private String date;
    private RecordType recordType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public RecordType getRecordType() {
        return recordType;
    }

    public void setRecordType(RecordType recordType) {
        this.recordType = recordType;
    }

    /**
     * Six kinds of record; ordinal() follows this order, with GET_ON_BUS being 0.
     */
    public enum RecordType {
        GET_ON_BUS, GET_OUT_BUS, TRANSFER_BUS, CHARGE_CARD, UNLOAD, CANCEL_LOAD
    }
}
