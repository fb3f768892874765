/*
 * Gson fills a card from the JSON keys named in the annotations; there are only getters, so it is
 * read-only after parsing. Serializable lets a whole Card be put in a Bundle or Intent extra.
 */
package mn.uscc.umoney.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Card implements Serializable {

    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("created")
    private String created;
    /**
     * style is a long here, while Credentials sends style as an Integer.
     */
    @Expose
    @SerializedName("style")
    private long style;
    @Expose
    @SerializedName("ebarimtCount")
    private int ebarimtCount;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getCreated() {
        return created;
    }

    public long getStyle() {
        return style;
    }

    public int getEbarimtCount() {
        return ebarimtCount;
    }
}
