package toast;

import android.content.Context;
import android.widget.Toast;

import com.renmeza.module_base.MyApplication;

/**
 * Toasts; the typed ones (warning, success, error, info) are plain toasts of their text.
 */
public class ToastUtils {

    /**
     * The application context lets toasts be shown from anywhere without holding an activity.
     */
    private static Context app() {
        return MyApplication.getInstance().getApplicationContext();
    }

    /**
     * This and the typed variants return the toast without showing it, so the caller must call
     * show(). The typed ones differ from makeText only in name.
     */
    public static Toast normal(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, String text) {
        return normal(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast warning(Context context, String text) {
        return makeText(context, text);
    }

    public static Toast success(Context context, String text) {
        return makeText(context, text);
    }

    public static Toast error(Context context, String text) {
        return makeText(context, text);
    }

    public static Toast info(Context context, String text) {
        return makeText(context, text);
    }

    /**
     * The resource and text variants show the toast at once. Like any Toast, they must run on a
     * thread with a Looper, normally the main one.
     */
    public static void show(int resId) {
        makeText(app(), app().getString(resId)).show();
    }

    public static void showShort(int resId) {
        show(resId);
    }

    /**
     * This is the only variant that uses LENGTH_LONG; every other one is short.
     */
    public static void showLong(int resId) {
        normal(app(), app().getString(resId), Toast.LENGTH_LONG).show();
    }

    public static void showWarning(int resId) {
        show(resId);
    }

    public static void showError(int resId) {
        show(resId);
    }

    public static void showSuccess(int resId) {
        show(resId);
    }

    public static void showErrorText(String text) {
        makeText(app(), text).show();
    }

    public static void showSuccessText(String text) {
        makeText(app(), text).show();
    }
}
