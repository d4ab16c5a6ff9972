/*
 * Resolves the app's storage directory layout, creates its folders, and clears its caches.
 * getInstance picks three base paths once and stores them in static fields: a root, a files base
 * and a cache base, taken from external storage when it is available (with fallbacks to the root)
 * and from internal storage otherwise. It then creates the subfolders and .nomedia files. The path
 * getters call getInstance first, then append folder names that end in a separator. The clear
 * methods delete folders and swallow any failure, and clearAllCaches runs them in a fixed
 * sequence, with part of the work posted to the main thread.
 */
package app.storage;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.renmeza.module_base.MyApplication;

import java.io.File;

import app.session.HashUtils;
import com.bumptech.glide.Glide;

import net.jalvovia.HttpClientProvider;

import app.util.StorageUtils;
import app.util.FileUtils;
import app.util.TimeUtils;

public class CacheManager {

    /**
     * Set only inside getInstance. The path fields reached through instance are static, so
     * instance.rootDir and rootDir are the same variable.
     */
    public static CacheManager instance;

    // 根目录
    public static volatile String rootDir;
    // 文件目录
    public static volatile String filesDir;
    // 缓存目录
    public static volatile String cacheDir;

    //应用文件夹
    public static final String APP_FOLDER      = "passion";
    //隐藏文件夹
    public static final String HIDDEN_DIR      = ".passion";
    //.nomedia 文件名
    public static final String NO_MEDIA        = ".nomedia";
    //数据库文件夹
    public static final String DATABASE_DIR    = "database";
    //OkHttp缓存文件夹
    public static final String OKHTTP_DIR      = "okHttp";
    //图片文件夹
    public static final String IMAGE_DIR       = "image";
    //头像文件夹
    public static final String AVATAR_DIR      = "avatar";
    //更新文件夹
    public static final String UPDATE_DIR      = "update";
    //资源文件夹
    public static final String RESOURCE_DIR    = "resource";
    //用户图片文件夹
    public static final String USER_IMAGES_DIR = "user_images";
    //反馈文件夹
    public static final String FEEDBACK_DIR    = "feedback";
    //日志文件夹
    public static final String LOGGER_DIR      = "logger";
    //临时文件夹
    public static final String TEMP_DIR        = "temp";

    // 获取单例实例
    public static CacheManager getInstance() {
        // Double-checked creation under the class lock. instance is published before its paths
        // are set, so a thread that finds a path not yet set waits on the lock for them.
        if (instance == null || rootDir == null || filesDir == null || cacheDir == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                    Context context = MyApplication.getInstance().getApplicationContext();
                    // With external storage, the root is the external storage root and the files
                    // and cache bases are the app-specific external folders. Without it, all three
                    // come from internal storage.
                    if (StorageUtils.isExternalStorageAvailable()) {
                        if (instance.rootDir == null || instance.filesDir == null || instance.cacheDir == null) {
                            instance.rootDir = StorageUtils.getExternalStorageRoot();
                            //获取不到外部文件目录时退回根目录
                            try {
                                // getExternalFilesDir can return null when shared storage cannot
                                // be used. The NullPointerException from getAbsolutePath then
                                // selects rootDir as the files base.
                                instance.filesDir = context.getExternalFilesDir("app").getAbsolutePath() + File.separator;
                            } catch (NullPointerException e) {
                                instance.filesDir = instance.rootDir;
                            }

                            try {
                                // The broad catch also covers a null from getExternalCacheDir,
                                // which leaves cacheDir equal to rootDir.
                                instance.cacheDir = context.getExternalCacheDir().getAbsolutePath() + File.separator;
                            } catch (Exception e) {
                                instance.cacheDir = instance.rootDir;
                            }

                            // createAllDirs runs while the class lock is held. Its getters
                            // re-enter getInstance, which returns at once because the lock is
                            // reentrant and all three paths are already set.
                            instance.createAllDirs(context.getExternalCacheDir());
                        }
                    } else {
                        if (instance.rootDir == null || instance.filesDir == null || instance.cacheDir == null) {
                            instance.filesDir = context.getFilesDir().getAbsolutePath() + File.separator;
                            instance.cacheDir = context.getCacheDir().getAbsolutePath() + File.separator;
                            // Internally the root and the files base coincide, so the passion/ and
                            // .passion/ folders under the root land in internal files storage.
                            instance.rootDir = instance.filesDir;

                            instance.createAllDirs(context.getCacheDir());
                        }
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 获取根目录
     * 外部存储可用时为外部存储根路径，否则为应用内部文件目录
     */
    public static String getRootDir() {
        // getInstance is called only so the paths are resolved before the static field is read.
        getInstance();
        return instance.rootDir;
    }

    /**
     * 获取文件目录
     * 外部存储可用时为外部文件目录下的 app/（获取失败时为根目录）
     * 否则为应用内部文件目录
     */
    public static String getFilesRoot() {
        getInstance();
        return instance.filesDir;
    }

    /**
     * 获取缓存目录
     * 外部存储可用时为外部缓存目录（获取失败时为根目录）
     * 否则为应用内部缓存目录
     */
    public static String getCacheRoot() {
        getInstance();
        return instance.cacheDir;
    }

    /**
     * 获取文件目录下的隐藏目录 .passion/
     */
    public static String getFilesHiddenDir() {
        // For example, a files base of "/x/files/app/" gives "/x/files/app/.passion/".
        return getFilesRoot() + HIDDEN_DIR + File.separator;
    }

    /**
     * 获取根目录下的隐藏目录 .passion/
     */
    public static String getRootHiddenDir() {
        return getRootDir() + HIDDEN_DIR + File.separator;
    }

    /**
     * 获取根目录下的应用目录 passion/
     */
    public static String getAppDir() {
        return getRootDir() + APP_FOLDER + File.separator;
    }

    /**
     * 获取缓存路径下的数据库目录 database/
     */
    public static String getDatabaseDir(Context appContext) {
        // Built from getCachePath, which is recomputed from the context on each call, not from
        // cacheDir. It can therefore differ from cacheDir when cacheDir fell back to the root.
        return CacheManager.getCachePath(appContext) + "database" + File.separator;
    }

    /**
     * 获取缓存路径下的 OkHttp 缓存目录 okHttp/
     */
    public static String getOkHttpDir(Context appContext) {
        return CacheManager.getCachePath(appContext) + "okHttp" + File.separator;
    }

    /**
     * 获取根目录下的图片目录 .passion/image/
     */
    public static String getImageDir() {
        // Image sits under the root, while avatar and feedback sit under the cache base. The
        // avatar folder is inside this one only when the root and cache base are the same path.
        return getRootDir() + HIDDEN_DIR + File.separator + IMAGE_DIR + File.separator;
    }

    /**
     * 获取缓存目录下的头像目录 .passion/image/avatar/
     */
    public static String getAvatarDir() {
        return getCacheRoot() + HIDDEN_DIR + File.separator + IMAGE_DIR + File.separator + AVATAR_DIR + File.separator;
    }

    /**
     * 获取缓存目录下的反馈图片目录 .passion/image/feedback/
     */
    public static String getFeedbackDir() {
        return getCacheRoot() + HIDDEN_DIR + File.separator + IMAGE_DIR + File.separator + FEEDBACK_DIR + File.separator;
    }

    /**
     * 获取根目录下的用户图片目录 passion/user_images/
     */
    public static String getUserImagesDir() {
        // A visible folder, unlike the hidden .passion ones.
        return getRootDir() + APP_FOLDER + File.separator + USER_IMAGES_DIR + File.separator;
    }

    /**
     * 获取文件目录下的更新目录 .passion/update/
     */
    public static String getUpdateDir() {
        return getFilesRoot() + HIDDEN_DIR + File.separator + UPDATE_DIR + File.separator;
    }

    /**
     * 获取缓存目录下的临时目录 .passion/temp/
     */
    public static String getTempDir() {
        return getCacheRoot() + HIDDEN_DIR + File.separator + TEMP_DIR + File.separator;
    }

    /**
     * 获取根目录下的资源目录 .passion/resource/
     */
    public static String getResourceDir() {
        return getRootDir() + HIDDEN_DIR + File.separator + RESOURCE_DIR + File.separator;
    }

    /**
     * 获取根目录下的日志目录 .passion/logger/
     */
    public static String getLoggerDir() {
        return getRootDir() + HIDDEN_DIR + File.separator + LOGGER_DIR + File.separator;
    }

    /**
     * 获取外部文件目录下的 yssdk/ 目录
     */
    public static String getYssdkDir() {
        // Not resolved through getInstance and has no fallback. A null from getExternalFilesDir
        // surfaces as a NullPointerException, which clearYssdkCache swallows.
        return MyApplication.getInstance().getApplicationContext().getExternalFilesDir("yssdk").getAbsolutePath() + File.separator;
    }

    //===========================================清空缓存======================================================

    /**
     * 获取缓存目录
     *
     * @param context 上下文
     * @return 缓存目录
     */
    public static String getCachePath(Context context) {
        // Storage availability is checked again on every call, so the result can differ from the
        // base chosen in getInstance.
        if (StorageUtils.isExternalStorageAvailable()) {
            return context.getExternalCacheDir().getPath() + File.separator;
        }
        return context.getCacheDir().getPath() + File.separator;
    }

    /**
     * 初始化时依次处理应用使用的各个目录及 .nomedia 文件
     */
    public static void createAllDirs(File mExternalCacheDir) {
        // 应用主目录
        FileUtils.createDir(getInstance().getAppDir());
        // 隐藏目录
        FileUtils.createDir(getInstance().getRootHiddenDir());
        // 图片缓存目录
        FileUtils.createDir(getInstance().getImageDir());
        // 头像缓存目录
        FileUtils.createDir(getInstance().getAvatarDir());
        // 意见反馈图片目录
        FileUtils.createDir(getInstance().getFeedbackDir());
        // 用户图片目录
        FileUtils.createDir(getInstance().getUserImagesDir());
        // 更新目录
        FileUtils.createDir(getInstance().getUpdateDir());
        // 临时目录
        FileUtils.createDir(getInstance().getTempDir());
        // 资源目录
        FileUtils.createDir(getInstance().getResourceDir());
        // 日志目录
        FileUtils.createDir(getInstance().getLoggerDir());
        // .nomedia 文件
        FileUtils.createFile(getInstance().getAvatarDir(), getInstance().NO_MEDIA);
        // The avatar, resource and feedback folders each get a .nomedia file, which by Android
        // convention keeps media scanners from indexing their images.
        FileUtils.createFile(getInstance().getResourceDir(), getInstance().NO_MEDIA);
        FileUtils.createFile(getInstance().getFeedbackDir(), getInstance().NO_MEDIA);

        // 数据库目录
        FileUtils.createDir(mExternalCacheDir + File.separator + DATABASE_DIR);
        // OkHttp缓存目录
        FileUtils.createDir(mExternalCacheDir + File.separator + OKHTTP_DIR);
    }

    /**
     * 清除头像
     */
    public static void clearAvatarCache() {
        // Any failure is ignored. After the delete, .nomedia is created again so the folder stays
        // hidden from media scanning.
        try {
            File file = new File(getAvatarDir());
            FileUtils.deleteDir(file);
            FileUtils.createFile(file.getAbsolutePath(), NO_MEDIA);
        } catch (Exception e) {
        }
    }

    /**
     * 清除反馈图片
     */
    public static void clearFeedbackCache() {
        try {
            File file = new File(getFeedbackDir());
            FileUtils.deleteDir(file);
            FileUtils.createFile(file.getAbsolutePath(), NO_MEDIA);
        } catch (Exception e) {
        }
    }

    /**
     * 按当天日期清除反馈图片
     */
    public static void clearFeedbackByDate() {
        try {
            File file = new File(getFeedbackDir());
            // Passes today's date in yyyy-MM-dd form; deleteFilesByDate decides which files match
            // it.
            FileUtils.deleteFilesByDate(file, TimeUtils.formatNow("yyyy-MM-dd"));
            FileUtils.createFile(file.getAbsolutePath(), NO_MEDIA);
        } catch (Exception e) {
        }
    }

    /**
     * 清除日志
     */
    public static void clearLoggerCache() {
        try {
            // No .nomedia is recreated here because this folder never had one.
            FileUtils.deleteDir(new File(getLoggerDir()));
        } catch (Exception e) {
        }
    }

    /**
     * 清除网络请求缓存
     */
    public static void clearAppCache() {
        try {
            // Deletes the folder of the shared OkHttp client's own cache, which need not equal
            // getOkHttpDir. If no cache is configured, cache() is null and the resulting exception
            // is swallowed.
            FileUtils.deleteDir(HttpClientProvider.getHttpClient().cache().directory());
        } catch (Exception e) {
        }
    }

    /**
     * 清除资源缓存
     */
    public static void clearResourceCache() {
        try {
            File file = new File(getResourceDir());
            FileUtils.deleteDir(file);
            FileUtils.createFile(file.getAbsolutePath(), NO_MEDIA);
        } catch (Exception e) {
        }
    }

    /**
     * 清除临时缓存
     */
    public static void clearTempCache() {
        try {
            FileUtils.deleteDir(new File(getTempDir()));
        } catch (Exception e) {
        }
    }

    /**
     * 清除更新缓存
     */
    public static void clearUpdateCache() {
        try {
            FileUtils.deleteDir(new File(getUpdateDir()));
        } catch (Exception e) {
        }
    }

    /**
     * 清除 yssdk 目录
     */
    public static void clearYssdkCache() {
        try {
            FileUtils.deleteDir(new File(getYssdkDir()));
        } catch (Exception e) {
        }
    }

    /**
     * 清除所有缓存
     *
     * @param activity 活动
     */
    public static void clearAllCaches(Activity activity) {
        // clearImageCaches calls Glide's clearDiskCache on the calling thread, and Glide requires
        // that to be a background thread, so this method must be called off the main thread. The
        // WebView work in clearWebCaches is posted and may finish after this method returns.
        CacheManager.clearImageCaches(activity);
        CacheManager.clearWebCaches(activity);
        CacheManager.clearAppCache();
        CacheManager.clearResourceCache();
        CacheManager.clearUpdateCache();
        CacheManager.clearTempCache();
        CacheManager.clearLoggerCache();
        CacheManager.clearYssdkCache();
    }

    /**
     * 清除图片缓存
     *
     * @param activity 活动
     */
    public static void clearImageCaches(Activity activity) {
        // Glide's clearMemory must run on the main thread, hence the post. It may execute after
        // the rest of this method.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //清空图片缓存
                Glide.get(activity).clearMemory();
            }
        });

        // This call blocks and is not inside the try. An exception here propagates and skips the
        // avatar, feedback and picture clearing below, and, from clearAllCaches, every later
        // clear.
        Glide.get(activity).clearDiskCache();
        //删除头像
        clearAvatarCache();
        //删除意见反馈的图片
        clearFeedbackCache();
        try {
            //删除图库缓存文件
            PictureCacheManager.deleteCacheDirFile(activity, SelectMimeType.ofAll());
            // Both picture-cache deletions share one try, so if the first throws, the second is
            // skipped.
            PictureCacheManager.deleteAllCacheDirFile(activity);
        } catch (Exception e) {
        }
    }

    /**
     * 清除 WebViews 缓存
     *
     * @param context 上下文对象
     */
    public static void clearWebCaches(final Context context) {
        // A WebView must be created and used on the main thread, so the storage wipe and the
        // throwaway WebView run in a posted Runnable. Everything after this post runs immediately
        // on the calling thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 清除数据
                    WebStorage.getInstance().deleteAllData();

                    // 清空WebView缓存
                    WebView webView = new WebView(context);
                    // clearCache(true) also removes disk files. The WebView exists only to reach
                    // these clearing methods and is destroyed right after.
                    webView.clearCache(true);
                    webView.clearHistory();
                    webView.clearFormData();
                    webView.clearSslPreferences();
                    webView.removeAllViews();
                    webView.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /// 清除缓存
        try {
            // deleteDatabase returns false rather than failing when no database of that name
            // exists.
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        /// 清除所有Cookie
        try {
            // A null callback means no completion notice. flush() then writes the cookie removal
            // to persistent storage.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 清除缓存路径下的数据库目录
        try {
            // Resolves under getCachePath, the same base on which createAllDirs made the database
            // folder when external storage is available.
            FileUtils.deleteDir(new File(CacheManager.getDatabaseDir(context)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===========================================================文件缓存===============================

    /**
     * 删除指定URL对应的okhttp缓存文件
     *
     * @param url 缓存的KEY
     */
    public static boolean deleteOkHttpEntry(Context context, String url) {
        try {
            // The file name is HashUtils.hash(url) plus ".1" under getOkHttpDir. Returns true even
            // if no file existed or delete() failed; it returns false only when an exception is
            // thrown.
            String key = HashUtils.hash(url);
            File file = new File(getOkHttpDir(context) + key + ".1");
            if (file.exists()) {
                file.delete();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取okhttp缓存
     *
     * @param url 缓存的URL
     */
    public static String readOkHttpEntry(Context context, String url) {
        try {
            // 获取指定缓存键值的缓存数据
            String key = HashUtils.hash(url);//生成文件名
            // Returns the file's text, or null when the file is absent or reading throws.
            File file = new File(getOkHttpDir(context) + key + ".1");
            if (file.exists()) {
                return FileUtils.readFile(file.getAbsolutePath());
            }
        } catch (Exception e) {
        }
        return null;
    }

}
