package rtc;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * Builds log file paths for the RTC and RTM engines.
 */
public class LogFiles {
    public static final String LOG_DIR_NAME = "log";


    public static final String RTM_LOG_FILE_NAME = "agora-rtm.log";
    public static final String RTC_LOG_FILE_NAME = "agora-rtc.log";

    /**
     * Android Q 以下，写在sdcard里面以fileName命名的目录
     * Android Q 以上，写在getExternalFilesDir目录里面
     * @param context 上下文对象
     * @param fileName 文件名，目前有agora-rtc.log,agora-rtm.log，Android Q 以下用作目录名
     * @return log路径，目录创建失败时返回空字符串
     */
    public static String getLogDirPath(Context context, String fileName) {
        // Stays null when the pre-Q directory cannot be created, and then the result is a bare
        // file name.
        File targetParentFile = null;
        // Android Q
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and above the path is <app external files>/Documents/log, so fileName is not
            // used for the directory.
            targetParentFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                    LOG_DIR_NAME);
        } else {
            //Android Q以下，添加到sdcard里面
            String externalStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
            // Below Q, for example "/storage/emulated/0/com.example.app/agora-rtc.log" becomes a
            // directory, not a file.
            String logDirPathExternal = externalStorageDirectory + File.separator + context.getPackageName() + File.separator + fileName;
            targetParentFile = new File(logDirPathExternal);
            if (!targetParentFile.exists()) {
                // mkdirs also creates the package-name directory on the first run.
                if (!targetParentFile.mkdirs()) {
                    targetParentFile = null;
                }
            }
        }
        // 当log文件夹不存在，则创建
        if (targetParentFile != null && !targetParentFile.exists() && !targetParentFile.mkdir()) {
            // Empty string signals that the directory could not be created.
            return "";
        }
        // log文件名称为fileName
        File logFile = new File(targetParentFile, fileName);
        // The file is named after fileName, so the RTC and RTM logs differ on every version.
        return logFile.getAbsolutePath();
    }

    /**
     * 获取Rtc的log路径
     */
    public static String getRtcLogPath(Context context) {
        return getLogDirPath(context, RTC_LOG_FILE_NAME);
    }

    /**
     * 获取Rtm的log路径
     */
    public static String getRtmLogPath(Context context) {
        return getLogDirPath(context, RTM_LOG_FILE_NAME);
    }
}
