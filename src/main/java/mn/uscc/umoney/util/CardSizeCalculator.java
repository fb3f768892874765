/*
 * Computes and caches the card size from the screen width. init must run first; until then both
 * getters return 0.
 */
package mn.uscc.umoney.util;

import android.content.Context;

import mn.uscc.umoney.R;

public enum CardSizeCalculator {
    ;

    private static int cardWidth;
    private static int cardHeight;
    private static final String TAG = CardSizeCalculator.class.getSimpleName();

    public static void init(final Context context, final int screenWidth) {
        final int maxWidth = (int) context.getResources().getDimension(R.dimen.card_width);
        final int maxHeight = (int) context.getResources().getDimension(R.dimen.card_height);

        // Width is 85% of the screen and height 63% of that width, using integer math: a 1080 px
        // screen gives 918 by 578.
        final int calculatedWidth = screenWidth * 85 / 100;
        final int calculatedHeight = calculatedWidth * 63 / 100;

        // Past the cap, both dimensions switch together to the card_width and card_height
        // resources, so the ratio then follows those values.
        if (calculatedWidth > maxWidth) {
            cardWidth = maxWidth;
            cardHeight = maxHeight;
        } else {
            cardWidth = calculatedWidth;
            cardHeight = calculatedHeight;
        }
    }

    public static int getCardWidth() {
        return cardWidth;
    }

    public static int getCardHeight() {
        return cardHeight;
    }
}
