package app.common;

import android.graphics.Color;

/**
 * Colour comparisons.
 */
public class ColorUtils {
    private static final int THRESHOLD = 180;

    /** Whether two colours are close (the sum of the channel differences is small). */
    public static boolean isSameColor(int a, int b) {
        // Alpha is ignored. (255,0,0) against (200,40,30) gives 55+40+30 = 125, under 180, so they
        // count as the same.
        int d = Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
        return d < THRESHOLD;
    }
}
