/*
 * Renders an HTML fragment inside a fixed page styled by a local quill stylesheet and a bundled
 * font. Padding, an optional date heading and compact text are set through setters and take effect
 * only on the next setData call. setData builds the page, prefixes image paths and loads the
 * result.
 */
package mn.uscc.umoney.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;

import mn.uscc.umoney.service.AppConfigHolder;

public class CustomWebView extends WebView {

    private static final String TAG = CustomWebView.class.getSimpleName();
    /**
     * Used as CSS pixel padding with the vertical value first. For example, setPadding(16, 8)
     * produces "padding: 8px 16px;".
     */
    private int marginHorizontal = 0;
    private int marginVertical = 0;

    private String date = null;

    private boolean isTextSmall = false;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomWebView(Context context, AttributeSet attributeSet, int styleAttr) {
        super(context, attributeSet, styleAttr);
    }

    public void setPadding(int horizontal, int vertical) {
        marginHorizontal = horizontal;
        marginVertical = vertical;
    }

    public void setDateTop(String date) {
        this.date = date;
    }

    public void isTextSmall(boolean isSmall) {
        this.isTextSmall = isSmall;
    }

    public void setData(String data) {
        // Plain substring replacement puts the configured prefix before every "/images", so
        // "/images/a.png" becomes prefix + "/images/a.png". AppConfigHolder.appConfig must be set
        // before this is called.
        String newData = data.replace("/images", AppConfigHolder.appConfig.getImageUriPrefix() + "/images");
        // When a date is set, it is placed as an h3 heading above the content inside the editor
        // div.
        String header = date != null ? "<h3>" + date + "</h3><br>" : "";
        String htmlSource = "<html>" +
                "<head>" +
                "<LINK href=\"quill.snow.css\" type=\"text/css\" rel=\"stylesheet\"/>" +
                "<style>" +
                ".ql-editor {" +
                "padding: " + marginVertical + "px " + marginHorizontal + "px;" +
                (isTextSmall ? "line-height: 1em; font-size: 1em;" : "") +
                " height: auto !important; " +
                "font-family: MyFont;" +
                "}" +
                "@font-face {" +
                "font-family: MyFont; " +
                "src: url(\"file:///android_res/font/roboto_condensed_light.ttf\")" +
                "}" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<div class=\"ql-editor html-content\">" +
                header +
                newData +
                "</div>" +
                "</body>" +
                "</html>";
        setBackgroundColor(Color.TRANSPARENT);
        setVerticalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        // With the asset folder as base URL, the relative quill.snow.css link resolves to the
        // app's bundled assets.
        loadDataWithBaseURL("file:///android_asset/", htmlSource, "text/html", "utf-8", null);
    }

}
