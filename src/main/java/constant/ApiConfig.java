package constant;

/**
 * The app's server: the system property api.base.url points it at a host; it is this machine by default.
 */
public class ApiConfig {
    /**
     * This is read once when the class loads, so setting the property later has no effect.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://localhost:8080/");

    /** The server address pages read through the web bridge (JsTools.getApiUrl). */
    public static String apiUrl = BASE_URL;
}
