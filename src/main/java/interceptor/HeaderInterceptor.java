package interceptor;

import com.renmeza.module_base.MyApplication;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Response;
import utils.DeviceUtils;

/**
 * Adds the app's common headers: version and language.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Both values are read on each request, so a system language change applies to the next
        // call. header() replaces any value already set.
        return chain.proceed(chain.request().newBuilder()
                .header("version", DeviceUtils.getVersionName(MyApplication.getInstance()))
                .header("language", Locale.getDefault().getLanguage())
                .build());
    }
}
