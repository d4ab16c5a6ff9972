package callback;

/**
 * The answer of a permission request.
 */
public interface PermissionCallback {
    /**
     * true when the permission was given.
     */
    void onResult(boolean granted);
}
