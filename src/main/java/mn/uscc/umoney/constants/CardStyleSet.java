package mn.uscc.umoney.constants;

import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.model.CardStyle;
import mn.uscc.umoney.util.CardBackgroundSelector;

public enum CardStyleSet {
    ;

    private static final int COUNT = 16;

    /**
     * The card styles, where a style's position in the list is its id.
     */
    public static List<CardStyle> getAll() {
        final List<CardStyle> styles = new ArrayList<>(COUNT);
        for (int id = 0; id < COUNT; id++) {
            styles.add(new CardStyle(CardBackgroundSelector.getBackground(id), "Style " + (id + 1)));
        }
        return styles;
    }
}
