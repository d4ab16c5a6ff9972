package request;

/**
 * Asks for the greetings of a kind (1: in a call).
 */
public class GreetingRequest {
    public int type;

    public GreetingRequest(int type) {
        this.type = type;
    }
}
