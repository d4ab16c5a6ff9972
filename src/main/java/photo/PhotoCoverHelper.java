package photo;

import android.widget.ImageView;

/**
 * How a photo sits in its card.
 */
public class PhotoCoverHelper {

    public static class Loader {

        /** The photo covers its whole card (centre crop), on whichever page of the carousel it is. */
        public static void applyCover(int position, ImageView cover) {
            // The photo fills the card and trims its longer side, so no empty bands show.
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
