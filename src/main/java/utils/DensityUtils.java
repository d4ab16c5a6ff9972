package utils;

import android.content.res.Resources;

/**
 * dp to pixels on this device's screen density.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        // This uses the system density, not the app's resources. For example, 1.5 dp at density
        // 3.0 is 4.5, which rounds to 5 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }
}
