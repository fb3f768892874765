/*
 * Gson maps one content entry's title, thumb, body and description as raw strings, each null when
 * absent; PayloadResponse holds a list of these per node.
 */
package mn.uscc.umoney.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("thumb")
    private String thumb;
    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("description")
    private String description;

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getBody() {
        return body;
    }

    public String getDescription() {
        return description;
    }
}
