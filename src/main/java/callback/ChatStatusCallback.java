package callback;

/**
 * The outcome of a chat status request: success, failure with a code, or an exception.
 */
public interface ChatStatusCallback {

    void onSuccess();

    void onFailed(int code);

    void onException(Throwable throwable);
}
