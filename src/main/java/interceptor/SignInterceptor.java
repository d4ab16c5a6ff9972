package interceptor;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Signs each request: the MD5 of its path, timestamp and body, sent with the timestamp.
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The timestamp is in milliseconds. The same string is hashed and sent, so the server can
        // recompute the sign.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Buffer body = new Buffer();
        // A request without a body is signed over its path and timestamp only.
        if (request.body() != null) {
            request.body().writeTo(body);
        }
        // encodedPath leaves out the query, so query parameters are not signed. Example: path /a,
        // timestamp 123, no body gives MD5("/a123").
        String sign = md5(request.url().encodedPath() + timestamp + body.readUtf8());
        return chain.proceed(request.newBuilder().header("timestamp", timestamp).header("sign", sign).build());
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x keeps leading zeros, so the hex is always 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
