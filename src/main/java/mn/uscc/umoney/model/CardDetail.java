/*
 * Gson maps one card and its list of transactions; either is null when its key is missing from the
 * JSON.
 */
package mn.uscc.umoney.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardDetail {

    @Expose
    @SerializedName("card")
    private Card card;
    @Expose
    @SerializedName("transactions")
    private List<Transaction> transactions;

    public Card getCard() {
        return card;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }
}
