package request;

/**
 * A text sent to a user, checked by the server.
 */
public class TextCheckRequest {
    public String account;
    public String text;

    public TextCheckRequest(String account, String text) {
        this.account = account;
        this.text = text;
    }
}
