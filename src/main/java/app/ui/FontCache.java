/*
 * Loads font files from the app assets once per path and hands out the same Typeface for later
 * requests of that path, applying it to text views on demand.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public class FontCache {
    public static final Map<String, Typeface> typefaceCache = new LinkedHashMap<>();

    public static Typeface getTypeface(@NonNull Context context, @Nullable String fontPath) {
        if (TextUtils.isEmpty(fontPath))
            return null;
        // The check and the insert happen under one lock, so two threads asking for the same path
        // load the asset only once.
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(fontPath)) {
                typefaceCache.put(fontPath, Typeface.createFromAsset(context.getAssets(), fontPath));
            }
            return typefaceCache.get(fontPath);
        }
    }

    public static void applyTypeface(@NonNull TextView v, @Nullable String fontPath) {
        Typeface typeface = getTypeface(v.getContext(), fontPath);
        // A null or empty path gives null, and the view then keeps its current typeface.
        if (typeface != null)
            v.setTypeface(typeface);
    }

    /**
     * This clear runs under the same lock that getTypeface holds.
     */
    public static void clearCache() {
        synchronized (typefaceCache) {
            typefaceCache.clear();
        }
    }
}
