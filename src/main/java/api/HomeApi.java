package api;

import androidx.lifecycle.LifecycleOwner;

import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.api.ErrorHandlingCallAdapter.Call;

import net.jalvovia.RetrofitProvider;

import java.util.List;

import bean.Region;
import request.RegionListRequest;
import model.UserInfo;
import request.SayHiRequest;
import response.ApiResponse;

/**
 * Static wrapper over HomeApiService; callbacks are tied to the owner's lifecycle.
 */
public class HomeApi {

    /**
     * Created on the first getService call and reused after that.
     */
    private static HomeApiService service;

    public static HomeApiService getService() {
        if (service == null) {
            service = RetrofitProvider.getRetrofit().create(HomeApiService.class);
        }
        return service;
    }

    /**
     * owner goes straight to enqueueWithLifecycle. Unlike ApiClient, there is no plain enqueue for
     * a null owner, so every callback here follows a lifecycle.
     */
    public static Call<ApiResponse<List<Region>>> getRegionList(LifecycleOwner owner, RegionListRequest request, DefaultCallback<ApiResponse<List<Region>>> callback) {
        Call<ApiResponse<List<Region>>> call = getService().getRegionList(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    public static Call<ApiResponse<Void>> sayHi(LifecycleOwner owner, SayHiRequest request, DefaultCallback<ApiResponse<Void>> callback) {
        Call<ApiResponse<Void>> call = getService().sayHi(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /**
     * No request object: the nearby list is posted with no parameters.
     */
    public static Call<ApiResponse<List<UserInfo>>> fetchNearby(LifecycleOwner owner, DefaultCallback<ApiResponse<List<UserInfo>>> callback) {
        Call<ApiResponse<List<UserInfo>>> call = getService().fetchNearby();
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }
}
