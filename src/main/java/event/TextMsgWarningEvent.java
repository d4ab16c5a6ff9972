package event;

/**
 * The server flagged a sent text: the warning is shown under the message with this uuid.
 */
public class TextMsgWarningEvent {
    /**
     * The uuid ties the warning to one sent message, and warnHint is the text shown under it.
     */
    public final String uuid;
    public final String warnHint;

    public TextMsgWarningEvent(String uuid, String warnHint) {
        this.uuid = uuid;
        this.warnHint = warnHint;
    }
}
