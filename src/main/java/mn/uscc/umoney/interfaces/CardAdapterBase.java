/*
 * Lets a caller count card views, fetch each one by position, and read their base elevation.
 */
package mn.uscc.umoney.interfaces;

import androidx.cardview.widget.CardView;

public interface CardAdapterBase {

    int MAX_ELEVATION_FACTOR = 8;

    int getCount();

    float getBaseElevation();

    CardView getCardViewAt(int position);

}
