package request;

/**
 * Blocks the user with this string id.
 */
public class CrashReportRequest {
    public String userStringId;

    public CrashReportRequest(String userStringId) {
        this.userStringId = userStringId;
    }
}
