package r7;

import com.luck.picture.lib.basic.PictureSelectionModel;

/**
 * The app's settings of the picture picker: one image, no camera.
 */
public class PictureSelectorHelper {
    public static PictureSelectionModel configure(PictureSelectionModel model) {
        return model.setMaxSelectNum(1).isDisplayCamera(false);
    }
}
