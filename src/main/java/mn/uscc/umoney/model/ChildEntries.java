/*
 * Wraps the rows array of child nodes; each row is itself a PayloadResponse, so nodes can nest.
 */
package mn.uscc.umoney.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChildEntries {

    @Expose
    @SerializedName("rows")
    private List<PayloadResponse> rows;

    public List<PayloadResponse> getRows() {
        return rows;
    }
}
