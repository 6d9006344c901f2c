/*
 * A Serializable bundle of privacy-page settings, so it can travel in an Intent extra. It is
 * filled through chained setters that each return this, and getUrl chooses between the two policy
 * URLs by locale.
 */
package privacy;

import java.io.Serializable;

/** What the privacy page shows: its title, the policy URL and the one for a Chinese locale. */
public class PrivacyConfigBuilder implements Serializable {

    private String title;
    private String url;
    private String urlCn;

    public PrivacyConfigBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public PrivacyConfigBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public PrivacyConfigBuilder setUrlCn(String urlCn) {
        this.urlCn = urlCn;
        return this;
    }

    public String getTitle() {
        return title;
    }

    /** The Cn URL for a Chinese locale (when there is one), the plain URL otherwise. */
    public String getUrl(java.util.Locale locale) {
        // Only the language code is compared. zh_TW with urlCn set gives urlCn, zh with no urlCn
        // gives url, and en_US always gives url.
        return "zh".equals(locale.getLanguage()) && urlCn != null ? urlCn : url;
    }
}
