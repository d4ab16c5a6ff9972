package photo;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shows a photo full screen (a dialog over the activity); a tap closes it.
 */
public class PhotoLoader {
    public static Dialog lastShown;

    public static Dialog show(Activity activity, ImageView from, String url, RequestOptions options) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image, new ViewGroup.LayoutParams(-1, -1));
        if (options != null) {
            Glide.with(activity).load(url).apply(options).into(image);
        } else {
            Glide.with(activity).load(url).into(image);
        }
        dialog.show();
        lastShown = dialog;
        return dialog;
    }

    /** The photo of a user's message, opened from its row. */
    public static Dialog loadInto(Activity activity, ImageView from, String url, String userId) {
        return show(activity, from, url, null);
    }

    public static Dialog load(Activity activity, String url, String userId) {
        return show(activity, null, url, null);
    }
}
