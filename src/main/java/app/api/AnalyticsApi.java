package app.api;

import com.renmeza.module_common.api.ErrorHandlingCallAdapter;

import model.UserInfo;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

import paging.PageRequest;

import params.BaseRequest;

import params.ShowVideoRequest;

import response.ApiResponse;

import model.ShowVideo;

/**
 * Declares three Retrofit POST endpoints, each taking a JSON request body and returning an
 * ErrorHandlingCallAdapter.Call around ApiResponse. They fetch a page of UserInfo, report an
 * action, and fetch ShowVideo items.
 */
public interface AnalyticsApi {

    @POST("/U8JHQJzby7c08PoNGbpkRw==/laMlc0M6P77olVXuQMKDTCX8C-P-8CK3Y1SJHR4y_SQ=")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<UserInfo>>>
    fetchUsers(@Body PageRequest request);

    /**
     * The Void payload means only the ApiResponse envelope carries information back to the caller.
     */
    @POST("/FXOb5BemyOpTsjp8FhfchA==/yh2m0a2EbFXNtk3TjKnIJQ==")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>>
    reportAction(@Body BaseRequest request);


    @POST("/U8JHQJzby7c08PoNGbpkRw==/sJi2QiueVdP7HmEMHf9RI1x5zFbNSgvH_4_KRDmnNhE=")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<ShowVideo>>>
    fetchShowVideos(@Body ShowVideoRequest request);

}
