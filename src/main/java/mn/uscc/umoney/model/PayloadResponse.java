/*
 * Gson maps a node's contents list, its nested childEntries, a url, and publishDate as raw text,
 * each null when absent. Nodes nest through ChildEntries.getRows, so a tree is walked by recursing
 * into each row.
 */
package mn.uscc.umoney.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A content node (news item, page, branch) as the server sends it.
 */
public class PayloadResponse {

    @Expose
    @SerializedName("contents")
    private List<Content> contents;
    @Expose
    @SerializedName("childEntries")
    private ChildEntries childEntries;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("publishDate")
    private String publishDate;

    public List<Content> getContents() {
        return contents;
    }

    public ChildEntries getChildEntries() {
        return childEntries;
    }

    public String getUrl() {
        return url;
    }

    public String getPublishDate() {
        return publishDate;
    }
}
