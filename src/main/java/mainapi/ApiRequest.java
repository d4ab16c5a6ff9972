package mainapi;

import androidx.fragment.app.FragmentActivity;

import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.api.ErrorHandlingCallAdapter.Call;

import net.jalvovia.RetrofitProvider;

import dialogmodel.ExitRetentionData;
import dialogmodel.RegisterGuideData;
import response.ApiResponse;

/**
 * Static wrapper over MainApiService; callbacks are tied to the activity's lifecycle.
 */
public class ApiRequest {

    private static MainApiService service;

    /**
     * The service is created on first use and then reused.
     */
    public static MainApiService getService() {
        if (service == null) {
            service = RetrofitProvider.getRetrofit().create(MainApiService.class);
        }
        return service;
    }

    /**
     * The call is enqueued at once and also returned, so the caller can cancel it. The callback is
     * bound to the activity's lifecycle.
     */
    public static Call<ApiResponse<RegisterGuideData>> requestRegisterGuide(FragmentActivity activity, DefaultCallback<ApiResponse<RegisterGuideData>> callback) {
        Call<ApiResponse<RegisterGuideData>> call = getService().requestRegisterGuide();
        call.enqueueWithLifecycle(activity, callback);
        return call;
    }

    public static Call<ApiResponse<ExitRetentionData>> requestExitRetention(FragmentActivity activity, DefaultCallback<ApiResponse<ExitRetentionData>> callback) {
        Call<ApiResponse<ExitRetentionData>> call = getService().requestExitRetention();
        call.enqueueWithLifecycle(activity, callback);
        return call;
    }
}
