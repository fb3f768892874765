/*
 * Tests whether a touch lies left of a view's left edge, or right of its right edge, depending on
 * direction.
 */
package mn.uscc.umoney.util;

import android.view.MotionEvent;
import android.view.View;

@SuppressWarnings("unused")
public enum TouchUtils {
    ;

    public static boolean isTouchOutside(MotionEvent event, View view, boolean fromLeftToRight) {
        if (fromLeftToRight) {
            return event.getX() < view.getX();
        }

        return event.getX() > view.getX() + view.getWidth();
    }
}
