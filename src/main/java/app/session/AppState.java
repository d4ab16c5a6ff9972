package app.session;

/**
 * The signed-in state of the running app; reset at logout.
 */
public class AppState {

    private static final AppState instance = new AppState();

    public static AppState getInstance() {
        return instance;
    }

    /**
     * This object holds no state of its own; logout clears through SessionManager.
     */
    public void reset() {
        SessionManager.getInstance().clearSession();
    }
}
