package mainapi;

import com.renmeza.module_common.api.ErrorHandlingCallAdapter;

import dialogmodel.ExitRetentionData;
import dialogmodel.RegisterGuideData;
import response.ApiResponse;
import retrofit2.http.POST;

/**
 * The main screen's server calls: the sign-up guide and the exit dialog's data.
 */
public interface MainApiService {

    /**
     * Both calls are POST with no body. The leading slash resolves the path from the host root,
     * dropping any path in the base url.
     */
    @POST("/api/main/registerGuide")
    ErrorHandlingCallAdapter.Call<ApiResponse<RegisterGuideData>> requestRegisterGuide();

    @POST("/api/main/exitRetention")
    ErrorHandlingCallAdapter.Call<ApiResponse<ExitRetentionData>> requestExitRetention();
}
