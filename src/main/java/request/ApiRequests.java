/*
 * Static helpers that start network calls tied to a lifecycle owner. Each builds a call from a
 * service interface, enqueues it with the given callback through enqueueWithLifecycle, and returns
 * that same call to the caller. Most of them go through one lazily created AnalyticsApi instance,
 * while the hot header call uses HomeApi instead.
 */
package request;

import androidx.lifecycle.LifecycleOwner;

import api.HomeApi;

import app.api.AnalyticsApi;

import bean.HotData;

import model.ShowVideo;

import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.api.ErrorHandlingCallAdapter;

import model.UserInfo;

import net.jalvovia.RetrofitProvider;

import paging.PageRequest;

import params.BaseRequest;
import params.ShowVideoRequest;

import response.ApiResponse;

import java.util.List;

public class ApiRequests {
    /**
     * Public and mutable, so it can be set from outside; getApiService only creates an instance
     * while this is still null.
     */
    public static AnalyticsApi apiService;

    public static ErrorHandlingCallAdapter.Call<ApiResponse<Void>> requestVoid(
            LifecycleOwner lifecycleOwner,
            BaseRequest baseRequest,
            DefaultCallback<ApiResponse<Void>> callback
    ) {
        ErrorHandlingCallAdapter.Call<ApiResponse<Void>> call = getApiService().reportAction(baseRequest);
        // The call is enqueued before it is returned, so the caller receives a call that has
        // already started, with its result routed to callback.
        call.enqueueWithLifecycle(lifecycleOwner, callback);
        return call;
    }

    public static AnalyticsApi getApiService() {
        // The service is created on first use from the shared Retrofit instance and reused by
        // every later request.
        if (apiService == null) {
            apiService = RetrofitProvider.getRetrofit().create(AnalyticsApi.class);
        }
        return apiService;
    }

    public static ErrorHandlingCallAdapter.Call<ApiResponse<List<UserInfo>>> requestList(
            LifecycleOwner lifecycleOwner,
            PageRequest pageRequest,
            DefaultCallback<ApiResponse<List<UserInfo>>> callback
    ) {
        // The page request is passed to fetchUsers as is; paging values are not checked or
        // adjusted here.
        ErrorHandlingCallAdapter.Call<ApiResponse<List<UserInfo>>> call = getApiService().fetchUsers(pageRequest);
        call.enqueueWithLifecycle(lifecycleOwner, callback);
        return call;
    }

    public static ErrorHandlingCallAdapter.Call<ApiResponse<List<ShowVideo>>> requestShowVideos(
            LifecycleOwner lifecycleOwner,
            ShowVideoRequest showVideoRequest,
            DefaultCallback<ApiResponse<List<ShowVideo>>> callback
    ) {
        ErrorHandlingCallAdapter.Call<ApiResponse<List<ShowVideo>>> call = getApiService().fetchShowVideos(showVideoRequest);
        call.enqueueWithLifecycle(lifecycleOwner, callback);
        return call;
    }

    /**
     * The hot list's "Today" header (its users and whether greeting them all is still possible).
     */
    public static ErrorHandlingCallAdapter.Call<ApiResponse<HotData>> fetchHotHeader(
            LifecycleOwner lifecycleOwner,
            DefaultCallback<ApiResponse<HotData>> callback
    ) {
        // Unlike the other helpers, this does not use apiService and sends no request parameters.
        ErrorHandlingCallAdapter.Call<ApiResponse<HotData>> call = HomeApi.getService().fetchHotHeader();
        call.enqueueWithLifecycle(lifecycleOwner, callback);
        return call;
    }
}
