/*
 * Lazily builds two shared Retrofit instances on the same base URL: one over the standard OkHttp
 * client and one over the fast client. Each has the error-handling call adapter and a Gson
 * converter that keeps null fields. A converter wrapper placed ahead of Gson turns any
 * response-parsing failure into a null body.
 */
package net.jalvovia;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renmeza.module_common.api.ErrorHandlingCallAdapter;

import constant.ApiConfig;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    public RetrofitProvider() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static Retrofit retrofit = null;

    /**
     * @return retrofit
     */
    public static Retrofit getRetrofit() {
        // Double-checked creation under the class monitor that getFastRetrofit also uses.
        // getHttpClient is called inside, so the OkHttp client is built no later than this
        // Retrofit.
        if (retrofit == null) synchronized (RetrofitProvider.class) {
            if (retrofit == null) {
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls(); // 改变null的序列化方式，使得序列化时保留null。
                Gson gson = builder.create();
                // Factories are consulted in registration order, so NullOnErrorConverterFactory is
                // asked first for every response type and hands the actual parsing to Gson.
                retrofit = new Retrofit.Builder()
                        .baseUrl(ApiConfig.BASE_URL).addCallAdapterFactory(new ErrorHandlingCallAdapter.CallAdapterFactory())
                        .addConverterFactory(new NullOnErrorConverterFactory())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(HttpClientProvider.getHttpClient())
                        .build();
            }
        }
        return retrofit;
    }

    public static Retrofit fastRetrofit = null;

    /**
     * @return retrofit
     */
    public static Retrofit getFastRetrofit() {
        if (fastRetrofit == null) synchronized (RetrofitProvider.class) {
            if (fastRetrofit == null) {
                GsonBuilder gson = new GsonBuilder();
                gson.serializeNulls(); // 改变null的序列化方式，使得序列化时保留null。
                fastRetrofit = new Retrofit.Builder()
                        .baseUrl(ApiConfig.BASE_URL).addCallAdapterFactory(new ErrorHandlingCallAdapter.CallAdapterFactory())
                        .addConverterFactory(new NullOnErrorConverterFactory())
                        .addConverterFactory(GsonConverterFactory.create(gson.create()))
                        .client(HttpClientProvider.getFastHttpClient())
                        .build();
            }
        }
        return fastRetrofit;
    }

    /**
     * 解析响应体失败时返回 null，而不是抛出异常
     */
    public static class NullOnErrorConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // nextResponseBodyConverter skips this factory and returns the next one able to handle
            // the type, here Gson. Only response bodies are wrapped; request bodies go straight to
            // Gson.
            final Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    // Any Exception from the delegate, such as malformed JSON, yields null.
                    // Callers then get a successful response with a null body instead of a
                    // failure, so they must check for it.
                    try {
                        return delegate.convert(value);
                    } catch (Exception e) {
                        return null;
                    }
                }
            };
        }
    }

}
