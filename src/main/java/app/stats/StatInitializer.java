package app.stats;

import android.content.Context;
import android.content.SharedPreferences;

import com.renmeza.module_base.MyApplication;

import java.util.UUID;

/**
 * The id the analytics report this installation under: made once and kept in the app's
 * preferences (there is no advertising-id service here).
 */
public class StatInitializer {
    private static final String PREFS = "stats";
    private static final String KEY_AAID = "aaid";

    /** Makes the id at start, in the main process. */
    public static void init() {
        getAaid();
    }

    /**
     * synchronized so two first calls cannot each make and store a different id.
     */
    public static synchronized String getAaid() {
        SharedPreferences prefs = MyApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String aaid = prefs.getString(KEY_AAID, null);
        if (aaid == null) {
            aaid = UUID.randomUUID().toString();
            // A new id is made only when none is stored. Clearing the app's data loses it, and the
            // next call makes another.
            prefs.edit().putString(KEY_AAID, aaid).apply();
        }
        return aaid;
    }
}
