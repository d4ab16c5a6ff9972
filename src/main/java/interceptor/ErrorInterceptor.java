package interceptor;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns a timed-out request into an HTTP 504 answer, which the callbacks report as a timeout.
 */
public class ErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Only timeouts are caught here; other IOExceptions still reach the caller.
        try {
            return chain.proceed(chain.request());
        } catch (SocketTimeoutException e) {
            // The built 504 names the original request and carries an empty text/plain body.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(504).message("Gateway Timeout")
                    .body(ResponseBody.create(MediaType.get("text/plain"), "")).build();
        }
    }
}
