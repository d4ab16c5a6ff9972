package app.util;

import android.os.Environment;

import java.io.File;

public class StorageUtils {

    public static boolean isExternalStorageAvailable() {
        // Only a read-write mount counts; a read-only card is unavailable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The external storage root, ending with a separator.
     */
    public static String getExternalStorageRoot() {
        // For example "/storage/emulated/0/".
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
