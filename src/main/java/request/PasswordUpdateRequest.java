package request;

/**
 * Sets the password, or changes it from the current one.
 */
public class PasswordUpdateRequest {
    public String oldPassword;
    public String password;

    /**
     * Here oldPassword stays null, for setting a password when the user has none.
     */
    public PasswordUpdateRequest(String password) {
        this.password = password;
    }

    public PasswordUpdateRequest(String oldPassword, String password) {
        this.oldPassword = oldPassword;
        this.password = password;
    }
}
