/*
 * Immutable bundle of the web service base URL, the image URL prefix and the production flag;
 * getWebServiceUrl returns the stored prefix unchanged.
 */
package mn.uscc.umoney.service;

public class AppConfig {

    private final boolean isProd;
    private final String webServiceUriPrefix;
    private final String imageUriPrefix;

    /**
     * The web service prefix becomes Retrofit's base URL in WebService, and Retrofit rejects a
     * base URL without a trailing slash.
     */
    public AppConfig(String webServiceUriPrefix, String imageUriPrefix, boolean isProd) {
        this.webServiceUriPrefix = webServiceUriPrefix;
        this.imageUriPrefix = imageUriPrefix;
        this.isProd = isProd;
    }

    public String getWebServiceUrl() {
        return webServiceUriPrefix;
    }

    public boolean isProd() {
        return isProd;
    }

    public String getImageUriPrefix() {
        return imageUriPrefix;
    }
}
