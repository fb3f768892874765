/*
 * Small helpers for stack-trace text, email and password checks, dp-to-pixel conversion, image URL
 * and card number formatting, and month labels that depend on the current language.
 */
package mn.uscc.umoney.util;

import android.content.Context;
import android.util.Patterns;
import android.util.TypedValue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mn.uscc.umoney.R;
import mn.uscc.umoney.service.AppConfigHolder;
import mn.uscc.umoney.service.AppManager;

import org.apache.commons.lang3.StringUtils;

public enum CommonUtils {
    ;

    /**
     * Prints the full stack trace, causes included, into a string; CrashLogUtils uses this text
     * for the crash log.
     */
    public static String convertExceptionToString(final Throwable t) {
        final StringWriter writer = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(writer);
        t.printStackTrace(printWriter);
        printWriter.close();
        return writer.toString();
    }

    /**
     * Empty or null input is rejected before the matcher, which would throw on null.
     */
    public static boolean isEmailValid(final String email) {

        return (  (StringUtils.isNotEmpty(email))
                  && (Patterns.EMAIL_ADDRESS.matcher(email).matches())
        );

    }

    public static boolean isEmailValid(final CharSequence email) {

        return (  (StringUtils.isNotEmpty(email))
                  && (Patterns.EMAIL_ADDRESS.matcher(email).matches())
        );

    }

    /**
     * Keeps the fractional float result, whereas dp2px truncates it to an int.
     */
    public static float dpToPixel(int dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isPasswordValid(final CharSequence password) {

        return (StringUtils.isNotEmpty(password));

    }

    /**
     * Only paths starting with "/images" get the configured prefix, e.g. "/images/a.png" becomes
     * prefix + "/images/a.png"; full URLs pass through unchanged.
     */
    public static String fixImageUrl(final String uri) {
        if (uri == null) {
            return null;
        }
        return uri.startsWith("/images") ? AppConfigHolder.appConfig.getImageUriPrefix() + uri : uri;
    }

    public static String formatCardNumber(final String number, final String replacement) {
        if (number == null) {
            return null;
        }
        // Inserts the replacement after every four characters except at the end:
        // "1234567812345678" with " " gives "1234 5678 1234 5678".
        return number.replaceAll("(.{4})(?!$)", "$1" + replacement);
    }

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static String formatMonth(final Date date, final Context context) {
        // For MN, the month is its number followed by the upper-cased month caption, e.g. "3 "
        // plus the caption. Other languages get the short month name upper-cased in the default
        // locale, e.g. "MAR".
        if (AppManager.INSTANCE.getLanguage().equals(Captions.MN)) {

            return new SimpleDateFormat("M", Locale.getDefault()).format(date)
                    + " " + Captions.get(context.getString(R.string.caption_month)).toUpperCase();
        }

        return new SimpleDateFormat("MMM", Locale.getDefault()).format(date).toUpperCase();

    }
}
