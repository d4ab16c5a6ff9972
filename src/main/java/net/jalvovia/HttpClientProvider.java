/*
 * Holds two lazily built, process-wide OkHttp clients that differ in timeouts and caching. The
 * standard client has 10-second limits and a disk cache; the fast one has 5-second limits and no
 * cache. Both run the header, auth, signing and error interceptors plus a network cache
 * interceptor, and each gets its own SessionCookieJar instance. RetrofitProvider hands each client
 * to one of its two Retrofit builders.
 */
package net.jalvovia;

import android.util.Log;

import androidx.annotation.NonNull;

import app.storage.CacheManager;
import com.renmeza.module_base.MyApplication;

import interceptor.AuthInterceptor;
import interceptor.ErrorInterceptor;
import interceptor.HeaderInterceptor;
import interceptor.NetworkCacheInterceptor;
import interceptor.SessionCookieJar;
import interceptor.SignInterceptor;
import interceptor.UserAgentInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientProvider {
    /**
     * Throws, so the class is used only through its static members.
     */
    public HttpClientProvider() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Values are in milliseconds, so each standard timeout is 10 seconds.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = 10000;

    public static final int DEFAULT_READ_TIMEOUT = 10000;

    public static final int DEFAULT_WRITE_TIMEOUT = 10000;

    public static OkHttpClient httpClient = null;

    public static OkHttpClient getHttpClient() {
        // Double-checked creation: the outer test skips locking once the client exists, and the
        // inner test stops a thread that waited on the lock from building a second client. Both
        // getters lock the same class monitor.
        if (httpClient == null) {
            synchronized (HttpClientProvider.class) {
                if (httpClient == null) {

                    // The interceptors added below see each request in the order listed, logging
                    // first and UserAgentInterceptor last, and see responses in reverse order.
                    // NetworkCacheInterceptor runs only when a request actually reaches the
                    // network, not on cache hits. The cache holds 10 * 1024 * 1024 = 10,485,760
                    // bytes in the directory CacheManager returns for the application instance, so
                    // that instance must exist before the first call.
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(@NonNull String message) {
                            Log.d("okhttp", message);
                        }
                    });
                    // At Level.NONE the interceptor logs nothing, so the Log.d callback above
                    // never runs; a higher level would route request and response lines to the
                    // "okhttp" tag.
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

                    // 构建 OkHttpClient 实例并返回
                    httpClient = new OkHttpClient.Builder()
                            .addInterceptor(loggingInterceptor)
                            .addInterceptor(new HeaderInterceptor())
                            .addInterceptor(new AuthInterceptor())
                            .addInterceptor(new SignInterceptor())
                            .addInterceptor(new ErrorInterceptor())
                            .addInterceptor(new UserAgentInterceptor())
                            .addNetworkInterceptor(new NetworkCacheInterceptor())
                            .cookieJar(new SessionCookieJar())
                            .cache(new Cache(new File(CacheManager.getOkHttpDir(MyApplication.getInstance())), 10 * 1024 * 1024))
                            .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                            .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.MILLISECONDS)
                            .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                            .build();
                }
            }
        }
        return httpClient;
    }


    public static OkHttpClient fastHttpClient = null;

    /**
     * 获取短超时的 OkHttpClient 实例（单例模式）
     *
     * @return OkHttpClient 实例
     */
    public static OkHttpClient getFastHttpClient() {
        if (fastHttpClient == null) {
            synchronized (HttpClientProvider.class) {
                if (fastHttpClient == null) {

                    // Builds the same chain as the standard client minus UserAgentInterceptor,
                    // with no Cache configured so responses are never stored on disk, and uses
                    // 5000 ms connect, read and write timeouts.
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(@NonNull String message) {
                            Log.d("okhttp", message);
                        }
                    });
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

                    // 构建 OkHttpClient 实例并返回
                    fastHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(loggingInterceptor)
                            .addInterceptor(new HeaderInterceptor())
                            .addInterceptor(new AuthInterceptor())
                            .addInterceptor(new SignInterceptor())
                            .addInterceptor(new ErrorInterceptor())
                            .addNetworkInterceptor(new NetworkCacheInterceptor())
                            .cookieJar(new SessionCookieJar())
                            .connectTimeout(5000, TimeUnit.MILLISECONDS)
                            .readTimeout(5000, TimeUnit.MILLISECONDS)
                            .writeTimeout(5000, TimeUnit.MILLISECONDS)
                            .build();
                }
            }
        }
        return fastHttpClient;
    }

}
