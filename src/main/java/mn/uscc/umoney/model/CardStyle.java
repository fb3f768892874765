package mn.uscc.umoney.model;

/**
 * A card background choice: its drawable and a caption.
 */
public class CardStyle {

    private final int imgResId;
    private final String description;

    public CardStyle(int imgResId, String description) {
        this.imgResId = imgResId;
        this.description = description;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getDescription() {
        return description;
    }
}
