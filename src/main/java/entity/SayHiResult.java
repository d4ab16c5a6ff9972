package entity;

/**
 * The server's answer to a greeting: the appendix the chat greeting carries.
 */
public class SayHiResult {
    /**
     * There is no setter, so this stays null unless deserialisation fills it.
     */
    private String appendix;

    public String getAppendix() {
        return appendix;
    }
}
