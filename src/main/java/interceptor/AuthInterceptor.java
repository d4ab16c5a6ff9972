package interceptor;

import java.io.IOException;

import app.session.SessionManager;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session token of a signed-in user.
 */
public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read on every request, so a new login's token is used at once.
        String token = SessionManager.getInstance().getNonEmptyToken();
        Request request = chain.request();
        // Without a token the request goes out with no token header, for example before sign-in.
        if (token != null) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
