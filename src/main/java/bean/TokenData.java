package bean;

/**
 * The media token of a call channel.
 */
public class TokenData {
    /**
     * Null when the answer has no token field.
     */
    public String token;
}
