/*
 * Holds a slider size computed once from a width, with the height a fixed percentage of it.
 */
package mn.uscc.umoney.util;

import timber.log.Timber;

@SuppressWarnings("unused")
public enum MainSliderSizeCalculator {
    ;

    private static final String TAG = MainSliderSizeCalculator.class.getSimpleName();

    private static int sliderWidth;
    private static int sliderHeight;

    public static void init(float width) {
        float heightPercent = 57.416267F;
        Timber.d("onCreate: heightPercent %s", heightPercent);
        // A width of 1000 gives a height of 574.16, stored as 574 by the int cast. Both getters
        // return 0 before init.
        float height = (heightPercent * width) / 100;
        Timber.d("onCreate: height %s", height);
        sliderWidth = (int) width;
        sliderHeight = (int) height;
    }

    public static int getSliderWidth() {
        return sliderWidth;
    }

    public static int getSliderHeight() {
        return sliderHeight;
    }
}
