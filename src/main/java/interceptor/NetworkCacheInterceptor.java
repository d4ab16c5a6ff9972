package interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Lets the HTTP cache keep answers that the server sends without cache headers.
 */
public class NetworkCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Only answers without Cache-Control get 60 seconds of caching. A server's own
        // Cache-Control is kept as is.
        if (response.header("Cache-Control") == null) {
            return response.newBuilder().header("Cache-Control", "public, max-age=60").build();
        }
        return response;
    }
}
