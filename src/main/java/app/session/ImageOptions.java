package app.session;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.renmeza.module_base.R;

import java.security.MessageDigest;

/**
 * The app's Glide request options: placeholders for pictures and avatars, circle crop, blur.
 */
public class ImageOptions {

    /**
     * The same picture shows while loading and on failure.
     */
    public static RequestOptions standard() {
        return new RequestOptions().placeholder(R.drawable.common_ph_image).error(R.drawable.common_ph_image);
    }

    public static RequestOptions defaultOptions() {
        return standard();
    }

    public static RequestOptions normalOptions() {
        return standard();
    }

    public static RequestOptions photoOptions() {
        return standard().centerCrop();
    }

    public static RequestOptions banner() {
        return standard().centerCrop();
    }

    /**
     * Hides the picture behind a strong blur.
     */
    public static RequestOptions blurOptions() {
        return standard().transform(new Blur());
    }

    /**
     * The placeholder avatar of the gender ("1" man, "2" woman).
     */
    public static RequestOptions avatar(String gender) {
        // Any value other than "1", null included, gets the woman placeholder.
        return forAvatar("1".equals(gender) ? R.drawable.common_ph_avatar_man : R.drawable.common_ph_avatar_woman);
    }

    public static RequestOptions forGender(String gender) {
        return avatar(gender);
    }

    public static RequestOptions forAvatar(int placeholder) {
        return new RequestOptions().placeholder(placeholder).error(placeholder).circleCrop();
    }

    public static RequestOptions avatarOptions() {
        return forAvatar(R.drawable.common_ph_avatar_woman);
    }

    public static RequestOptions circleOptions() {
        // Unlike forAvatar, this keeps the picture placeholder.
        return standard().transform(new CircleCrop());
    }

    public static RequestOptions circleCrop() {
        return circleOptions();
    }

    /**
     * Blurs by scaling the picture down to a few pixels and back up.
     */
    static class Blur extends BitmapTransformation {
        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Each side shrinks to about 1/24; for example, 480x480 becomes 20x20 and is stretched
            // back. max(1, ...) keeps a target under 24 px from a zero size, which
            // createScaledBitmap rejects.
            Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, outWidth / 24), Math.max(1, outHeight / 24), true);
            // Filtering on both scalings smooths the blocks into a blur.
            return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // This is Glide's disk cache key for the transformation. Changing the factor without
            // changing this string would serve old blurred pictures from the cache.
            messageDigest.update("ImageOptions.Blur".getBytes());
        }

        @Override
        public boolean equals(Object o) {
            // All Blur instances are equal, which matches the fixed cache key so Glide can reuse
            // cached results.
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            return Blur.class.hashCode();
        }
    }
}
