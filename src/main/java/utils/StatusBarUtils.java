package utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import screen.ScreenUtils;

/**
 * Status-bar placeholders: a view sized to the status bar's height.
 */
public class StatusBarUtils {

    public static void setStatusBarHeight(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight(activity);
        view.setLayoutParams(params);
    }
}
