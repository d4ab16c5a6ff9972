/*
 * Static entry points for the app's HTTP calls: each method asks the shared ApiService for a call,
 * enqueues it so the callback receives the ApiResponse asynchronously, and returns that same call
 * as a handle. The service is built once from the standard-timeout Retrofit and reused by every
 * method. Most methods bind delivery to a LifecycleOwner, while fetchSettings falls back to plain
 * enqueueing when the owner is null and updateProfile never uses a lifecycle.
 */
package api.service;

import androidx.lifecycle.LifecycleOwner;

import app.analytics.EventBatch;

import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.api.ErrorHandlingCallAdapter.Call;

import config.AppConfig;

import net.jalvovia.RetrofitProvider;

import java.util.List;

import model.ChatMessage;
import state.ConnectionState;
import model.GiftInfo;
import entity.SayHiResult;

import request.DeleteItemRequest;
import request.GiftListRequest;
import request.GiftSendRequest;
import request.UpdateProfileRequest;
import request.SayHiToUserRequest;

import response.ApiResponse;

/**
 * api接口请求仓库
 */
public class ApiRepository {

    /**
     * Cached ApiService proxy; it is public and mutable, so setting it to null makes the next
     * getService call build a new one.
     */
    public static ApiService service;

    /**
     * Builds the proxy on first use from RetrofitProvider.getRetrofit, which uses the 10-second
     * client and never the fast one, then returns the cached instance.
     */
    public static ApiService getService() {
        if (service == null) {
            service = RetrofitProvider.getRetrofit().create(ApiService.class);
        }
        return service;
    }

    public static Call<ApiResponse<AppConfig>> fetchConfig(LifecycleOwner owner, DefaultCallback<ApiResponse<AppConfig>> callback) {
        Call<ApiResponse<AppConfig>> call = getService().fetchConfig();
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }


    /**
     * Callbacks are tied to the owner's lifecycle, so none runs after the owner is gone.
     */
    public static Call<ApiResponse<List<GiftInfo>>> fetchList(LifecycleOwner owner, GiftListRequest request, DefaultCallback<ApiResponse<List<GiftInfo>>> callback) {
        Call<ApiResponse<List<GiftInfo>>> call = getService().fetchList(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }


    /**
     * A null owner is accepted here: the call is then enqueued without lifecycle binding, so the
     * callback can run after any screen that started the request is gone.
     */
    public static Call<ApiResponse<ConnectionState>> fetchSettings(LifecycleOwner owner, DefaultCallback<ApiResponse<ConnectionState>> callback) {
        Call<ApiResponse<ConnectionState>> call = getService().fetchSettings();
        if (owner != null) {
            call.enqueueWithLifecycle(owner, callback);
        } else {
            call.enqueue(callback);
        }
        return call;
    }

    /**
     * The batch is sent as the JSON request body, and the callback receives no payload beyond the
     * ApiResponse wrapper itself.
     */
    public static Call<ApiResponse<Void>> uploadEvents(LifecycleOwner owner, EventBatch body, DefaultCallback<ApiResponse<Void>> callback) {
        Call<ApiResponse<Void>> call = getService().uploadEvents(body);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }


    public static Call<ApiResponse<Void>> deleteItem(LifecycleOwner owner, DeleteItemRequest request, DefaultCallback<ApiResponse<Void>> callback) {
        Call<ApiResponse<Void>> call = getService().deleteItem(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    public static Call<ApiResponse<SayHiResult>> sayHi(LifecycleOwner owner, SayHiToUserRequest request, DefaultCallback<ApiResponse<SayHiResult>> callback) {
        Call<ApiResponse<SayHiResult>> call = getService().sayHi(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    public static Call<ApiResponse<ChatMessage>> sendGift(LifecycleOwner owner, GiftSendRequest request, DefaultCallback<ApiResponse<ChatMessage>> callback) {
        Call<ApiResponse<ChatMessage>> call = getService().sendGift(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /**
     * Takes no owner and always enqueues plainly, so the callback is delivered regardless of any
     * screen's lifecycle.
     */
    public static Call<ApiResponse<Void>> updateProfile(UpdateProfileRequest request, DefaultCallback<ApiResponse<Void>> callback) {
        Call<ApiResponse<Void>> call = getService().updateProfile(request);
        call.enqueue(callback);
        return call;
    }

}
