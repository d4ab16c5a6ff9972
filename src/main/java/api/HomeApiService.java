package api;

import com.renmeza.module_common.api.ErrorHandlingCallAdapter;

import java.util.List;

import bean.HotData;
import bean.Region;
import request.RegionListRequest;
import model.UserInfo;
import request.SayHiRequest;
import response.ApiResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The main screen tabs' server calls: regions, bulk greeting, the hot list's "Today" header, the
 * nearby users, and the users behind IM accounts (conversation list).
 */
public interface HomeApiService {

    @POST("/api/home/regions")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<Region>>> getRegionList(@Body RegionListRequest request);

    @POST("/api/home/sayHi")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> sayHi(@Body SayHiRequest request);

    /**
     * No wrapper in HomeApi; callers reach it through HomeApi.getService().
     */
    @POST("/api/home/hotHeader")
    ErrorHandlingCallAdapter.Call<ApiResponse<HotData>> fetchHotHeader();

    /**
     * Lives under /api/show, not under /api/home like the others here.
     */
    @POST("/api/show/nearby")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<UserInfo>>> fetchNearby();
}
