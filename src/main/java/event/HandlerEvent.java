package event;

import android.os.Message;

/**
 * Posted on the event bus to hand a message to the handler of the fragment whose class is target.
 */
public class HandlerEvent {
    /**
     * Only the fragment whose class equals target gets the message, and delayMillis delays the
     * send.
     */
    public Class<?> target;
    public Message message;
    public long delayMillis;
}
