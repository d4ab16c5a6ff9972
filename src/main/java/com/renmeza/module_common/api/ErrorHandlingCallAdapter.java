/*
 * Lets Retrofit service methods return the custom Call interface. MyCallAdapter wraps a
 * retrofit2.Call and reports its result through CallbackDelegate to a MyCallback.
 * CallAdapterFactory must be added to the Retrofit builder so methods declared as Call<X> are
 * adapted. With enqueueWithLifecycle, the request is canceled when the given LifecycleOwner
 * reaches ON_DESTROY, and its callbacks are then suppressed. The negative constants are local
 * error codes passed to onError beside the server's own codes.
 */
package com.renmeza.module_common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;

public final class ErrorHandlingCallAdapter {

    /**
     * Negative values so they are not mistaken for server business codes like 0 or 1.
     */
    public static final int SERVICE_ERROR_CODE = -77581;
    public static final int FAIL_RETRY_ERROR_CODE = -77582;
    public static final int TIMEOUT_ERROR_CODE = -77583;
    public static final int UNKNOWN_ERROR_CODE = -77584;

    /**
     * 回调接口
     * @param <T> 返回数据类型
     */
    public interface MyCallback<T> {
        void onSuccess(Response<T> response);//成功回调

        void onError(int code, String message);//失败回调

        void onCancel();//取消请求回调

        void onFinish();//请求结束回调
    }

    public interface Call<T>{
        void enqueue(MyCallback<T> callback);

        void enqueueWithLifecycle(LifecycleOwner owner, MyCallback<T> callback);

        void cancel();

        Call<T> clone();

        Request request();
    }

    public static class MyCallAdapter<T> implements Call<T> {
        public final retrofit2.Call<T> delegate;
        public final Executor callbackExecutor;

        /**
         * Set only by the lifecycle observer; CallbackDelegate checks it on the main thread before
         * delivering anything.
         */
        public volatile boolean canceled = false;

        public MyCallAdapter(retrofit2.Call<T> delegate, Executor callbackExecutor) {
            this.delegate = delegate;
            this.callbackExecutor = callbackExecutor;
        }

        @Override
        public void enqueue(MyCallback<T> callback) {
            // A null owner skips lifecycle observation, so the request runs until it completes or
            // cancel() is called.
            enqueueWithLifecycle(null, callback);
        }

        @Override
        public void enqueueWithLifecycle(LifecycleOwner owner, MyCallback<T> callback) {
            // The observer is registered before the request is enqueued.
            observeLifecycle(owner);

            delegate.enqueue(new CallbackDelegate(this, owner, callback));
        }

        public final void observeLifecycle(LifecycleOwner owner) {
            if (null == owner) {
                return;
            }

            // addObserver is done on the main thread; from another thread it is posted there.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                owner.getLifecycle().addObserver(lifecycleObserver);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        owner.getLifecycle().addObserver(lifecycleObserver);
                    }
                });
            }
        }

        // 生命周期监听
        public final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                // 在 LifecycleOwner 处于 DESTROYED 状态时自动取消请求
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The flag is set before cancelling so the failure that cancel triggers is
                    // dropped by CallbackDelegate instead of reaching onCancel.
                    canceled = true;
                    delegate.cancel();
                    owner.getLifecycle().removeObserver(this);
                }
            }
        };

        @Override
        public void cancel() {
            // Does not set canceled, so the callback still receives the resulting failure and, by
            // its message, onCancel and onFinish.
            delegate.cancel();
        }

        @Override
        public Call<T> clone() {
            // The copy wraps a cloned retrofit2.Call and starts with canceled false, so it can be
            // enqueued again after the original ran or was canceled.
            return new MyCallAdapter<>(this.delegate.clone(), this.callbackExecutor);
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        /**
         * Called by CallbackDelegate once a result arrives; a null owner means nothing was
         * registered.
         */
        public final void removeLifecycleObserver(LifecycleOwner owner) {
            if (null == owner) {
                return;
            }

            owner.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    /*----------------------------Retrofit工厂类----------------------------*/
    public static class CallAdapterFactory extends CallAdapter.Factory {

        @Override
        public CallAdapter<?, Call<?>> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {

            // 只处理 MyCall 类型
            if (getRawType(returnType) != Call.class) {
                return null;
            }

            // 确保返回类型是参数化类型
            if (!(returnType instanceof ParameterizedType)) {
                // A raw Call gives no body type to convert the response into.
                throw new IllegalStateException("Call must have generic type (e.g., Call<ResponseBody>)");
            }

            // 提取泛型类型
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            final Executor callbackExecutor = retrofit.callbackExecutor();

            return new CallAdapter<Object, Call<?>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public Call<?> adapt(retrofit2.Call<Object> call) {
                    // Each service method call gets its own wrapper, with its own canceled flag
                    // and lifecycle observer.
                    return new MyCallAdapter<>(call, callbackExecutor);
                }
            };
        }
    }
}
