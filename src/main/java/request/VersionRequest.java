package request;

import java.util.Locale;

/**
 * Asks for the texts of this app version.
 */
public class VersionRequest {
    public String language;

    public static VersionRequest create() {
        VersionRequest request = new VersionRequest();
        // This is the language code alone, like "en", without the country.
        request.language = Locale.getDefault().getLanguage();
        return request;
    }
}
