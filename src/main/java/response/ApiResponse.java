package response;

/**
 * The server's answer: code 0 with the data, or an error code with its message.
 */
public class ApiResponse<T> {
    /**
     * A missing code stays 0, which reads the same as success.
     */
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
