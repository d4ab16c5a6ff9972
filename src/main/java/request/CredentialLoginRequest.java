package request;

/**
 * Signs in with account and password.
 */
public class CredentialLoginRequest {
    public String account;
    public String password;

    public CredentialLoginRequest(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
