/*
 * Gson maps one name and value string pair; with getters only it is read-only, and either is null
 * when absent.
 */
package mn.uscc.umoney.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NameValueEntity {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
