/*
 * Plain holder for one card transaction: two raw byte arrays and an expandable flag, with no
 * parsing. The getters return the stored arrays themselves, so a change made through one reference
 * is seen by every holder of it.
 */
package mn.uscc.umoney.model;

public class CardTransaction {

    private byte[] transactionInfo;
    private byte[] moreInfo;
    private boolean expandable;

    public byte[] getTransactionInfo() {
        return transactionInfo;
    }

    public void setTransactionInfo(byte[] transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    public void setMoreInfo(byte[] moreInfo) {
        this.moreInfo = moreInfo;
    }

    public byte[] getMoreInfo() {
        return moreInfo;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public boolean isExpandable() {
        return expandable;
    }
}
