/*
 * Builds a share-page address for a social service, percent-encoding each caller value into its
 * query, and opens it with a view intent. Whatever app handles that address shows the page.
 */
package mn.uscc.umoney.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.apache.commons.lang3.StringUtils;

/**
 * Shares a link by opening the web share page of the service; a null argument is sent empty.
 */
public enum ShareUtils {
    ;

    public static void shareFacebook(final Activity activity, final String text, final String url) {
        open(activity, "https://www.facebook.com/sharer/sharer.php?u=" + encode(url)
                + "&quote=" + encode(text));
    }

    public static void shareTwitter(final Activity activity, final String text, final String url,
                                    final String via, final String hashtags) {
        open(activity, "https://twitter.com/intent/tweet?text=" + encode(text) + "&url=" + encode(url)
                + "&via=" + encode(via) + "&hashtags=" + encode(hashtags));
    }

    /**
     * Uri.encode escapes "&" and "=", so a value such as "a&b" becomes "a%26b" and cannot split
     * into an extra query parameter.
     */
    private static String encode(final String value) {
        return Uri.encode(StringUtils.defaultString(value));
    }

    private static void open(final Activity activity, final String link) {
        // If no installed app can view the link, startActivity throws ActivityNotFoundException to
        // the caller.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
