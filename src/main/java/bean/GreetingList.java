package bean;

import java.util.List;

/**
 * Greetings to send with one tap.
 */
public class GreetingList {
    /**
     * Null when the answer has no greetings field.
     */
    public List<String> greetings;
}
