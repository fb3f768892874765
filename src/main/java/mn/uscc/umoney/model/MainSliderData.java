/*
 * Holds one slider image URL, set and read through its accessors.
 */
package mn.uscc.umoney.model;

public class MainSliderData {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
