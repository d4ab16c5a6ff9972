package photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The app's settings for the picture selector: Glide loads the album images, and a square crop of
 * the picked image can be added.
 */
public class PictureSelectorHelper {

    /** Loads album and preview images with Glide. */
    public static PictureSelectionModel applyDefaultConfig(PictureSelectionModel model) {
        return model.setImageEngine(new GlideEngine());
    }

    /** The same settings under the name the chat screen uses. */
    public static PictureSelectionModel configure(PictureSelectionModel model) {
        return applyDefaultConfig(model);
    }

    /** Crops the picked image to its centred square before it is handed back. */
    public static PictureSelectionModel withCrop(Activity activity, PictureSelectionModel model) {
        // The crop runs at once inside onStartCrop, and no crop screen is shown.
        return model.setCropEngine(new SquareCropEngine());
    }

    static class GlideEngine implements ImageEngine {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // override caps the decoded size at the given bounds, keeping large originals small in
            // memory.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // Album covers and grid cells are cropped to fill their cells.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Pausing and resuming act on every Glide request of this context, not only the
            // selector's.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }

    /** Writes the centred square of the source to the destination and reports it as the crop result. */
    static class SquareCropEngine implements CropFileEngine {
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            Context context = fragment.requireContext();
            try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
                // decodeStream returns null for data it cannot decode. The NullPointerException
                // that follows is caught below and reported as a crop error.
                Bitmap source = BitmapFactory.decodeStream(in);
                // For example, a 4000x3000 source gives side 3000 and offsets (500, 0), and a
                // 3000x4000 one gives (0, 500).
                int side = Math.min(source.getWidth(), source.getHeight());
                Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
                try (OutputStream out = context.getContentResolver().openOutputStream(destinationUri)) {
                    // The output is always JPEG at quality 90, whatever the source format.
                    square.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                // The selector reads the output uri and the square size from these extras of a
                // crop result.
                Intent result = new Intent()
                        .putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                        .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side)
                        .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side);
                // The result goes straight to the fragment on this thread, as if a crop activity
                // had returned it.
                fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
            } catch (Exception e) {
                // Any failure, whether an unreadable uri, an undecodable image or a failed write,
                // returns RESULT_CROP_ERROR with the exception attached.
                fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
            }
        }
    }
}
