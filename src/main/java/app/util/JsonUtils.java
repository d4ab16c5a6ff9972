package app.util;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Gson helpers.
 */
public class JsonUtils {

    /**
     * Gson is thread-safe, so one instance serves all calls.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Gson returns null for a null or empty string.
        return GSON.fromJson(json, clazz);
    }

    /** The map as JSONObject takes it (an empty one for null). */
    public static Map<String, Object> toJsonMap(HashMap<String, Object> map) {
        // A non-null map is returned as it is, not copied.
        return map == null ? new HashMap<String, Object>() : map;
    }
}
