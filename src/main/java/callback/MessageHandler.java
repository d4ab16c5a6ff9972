package callback;

/**
 * The answer of a permission request.
 */
public interface MessageHandler {
    void onResult(boolean granted);
}
