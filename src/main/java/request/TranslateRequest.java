package request;

/**
 * A text to translate into a language.
 */
public class TranslateRequest {
    public String text;
    public String language;

    public TranslateRequest(String text, String language) {
        this.text = text;
        this.language = language;
    }
}
