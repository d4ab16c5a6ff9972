package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.renmeza.module_base.MyApplication;

/**
 * How many private photos were bought after the first one (kept in preferences).
 */
public class PhotoCountStore {
    private static final PhotoCountStore INSTANCE = new PhotoCountStore();
    private static final String KEY = "private_photo_count";

    public static PhotoCountStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // This uses its own preferences file, "chat_photo", not the "session" one.
        return MyApplication.getInstance().getSharedPreferences("chat_photo", Context.MODE_PRIVATE);
    }

    public int getCount() {
        // 0 when it was never set.
        return prefs().getInt(KEY, 0);
    }

    public void setCount(int count) {
        prefs().edit().putInt(KEY, count).apply();
    }
}
