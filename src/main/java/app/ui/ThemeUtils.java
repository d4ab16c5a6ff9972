/*
 * Reads the theme's primary and accent colors and checks whether a dimension resource is set, all
 * through the given context.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.renmeza.module_base.R;

public class ThemeUtils {

    @ColorInt
    public static int getColorPrimary(@NonNull Context context) {
        TypedValue typedValue = new TypedValue();
        // The boolean result of resolveAttribute is ignored, so an attribute that does not resolve
        // is not reported to the caller.
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    @ColorInt
    public static int getColorAccent(@NonNull Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
        return typedValue.data;
    }

    public static boolean hasDimension(@NonNull Context context, int dimenResId) {
        try {
            // A missing resource throws and is caught as false, and a dimension of exactly 0 also
            // reports false.
            return context.getResources().getDimension(dimenResId) != 0f;
        } catch (Exception ignored) {
            return false;
        }
    }
}
