package request;

/**
 * Sets the password, or changes it from the current one.
 */
public class RecordStatusRequest {
    public String oldPassword;
    public String password;

    public RecordStatusRequest(String password) {
        this.password = password;
    }

    public RecordStatusRequest(String oldPassword, String password) {
        this.oldPassword = oldPassword;
        this.password = password;
    }
}
