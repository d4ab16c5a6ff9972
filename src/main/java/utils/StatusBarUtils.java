package utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import screen.ScreenUtils;

/**
 * Status-bar placeholders: a view sized to the status bar's height.
 */
public class StatusBarUtils {

    /**
     * Sizes the view to the status bar's height so content laid out under it starts below the bar.
     * A null activity or view leaves everything as it is.
     */
    public static void setStatusBarHeight(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight(activity);
        view.setLayoutParams(params);
    }

    /** White status-bar text and icons, for a dark page top. */
    public static void setStatusBarLightText(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Only this flag is cleared. Every other system UI flag on the decor view is kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Dark status-bar text and icons, for a light page top. */
    public static void setStatusBarDarkText(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
