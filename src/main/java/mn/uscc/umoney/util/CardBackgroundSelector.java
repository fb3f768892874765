/*
 * Picks the card background drawable for a style number.
 */
package mn.uscc.umoney.util;

import mn.uscc.umoney.R;

public enum CardBackgroundSelector {
    ;

    /**
     * Covers ids 0 to 15 with one drawable each, so adding a style needs both a drawable and a
     * case here.
     */
    public static int getBackground(final int id) {
        switch (id) {
            case 0:
                return R.drawable.card_style_0;
            case 1:
                return R.drawable.card_style_1;
            case 2:
                return R.drawable.card_style_2;
            case 3:
                return R.drawable.card_style_3;
            case 4:
                return R.drawable.card_style_4;
            case 5:
                return R.drawable.card_style_5;
            case 6:
                return R.drawable.card_style_6;
            case 7:
                return R.drawable.card_style_7;
            case 8:
                return R.drawable.card_style_8;
            case 9:
                return R.drawable.card_style_9;
            case 10:
                return R.drawable.card_style_10;
            case 11:
                return R.drawable.card_style_11;
            case 12:
                return R.drawable.card_style_12;
            case 13:
                return R.drawable.card_style_13;
            case 14:
                return R.drawable.card_style_14;
            case 15:
                return R.drawable.card_style_15;
            // Any id outside 0 to 15, such as 16 or -1, falls back to style 0 instead of failing.
            default:
                return R.drawable.card_style_0;
        }
    }
}
