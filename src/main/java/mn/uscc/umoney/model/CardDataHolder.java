package mn.uscc.umoney.model;

import java.util.List;

/**
 * The last card read over NFC. Written on the reader's thread, read on the main thread.
 */
public enum CardDataHolder {
    INSTANCE;

    private volatile Long cardNumber;
    private volatile Integer balance;
    private volatile List<CardTransaction> transactions;

    public Long getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(Long cardNumber) {
        this.cardNumber = cardNumber;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public List<CardTransaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<CardTransaction> transactions) {
        this.transactions = transactions;
    }
}
