package interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import useragent.UserAgentProvider;

public class UserAgentInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any User-Agent already set, with the provider's value taken on each
        // request.
        return chain.proceed(chain.request().newBuilder()
                .header("User-Agent", UserAgentProvider.getInstance().getUserAgent()).build());
    }
}
