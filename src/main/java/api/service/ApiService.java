/*
 * Retrofit interface that declares every endpoint as a POST. Retrofit generates the implementation
 * and Gson writes each @Body parameter as JSON, keeping null fields. The Call type returned here
 * comes from the ErrorHandlingCallAdapter factory registered in RetrofitProvider.
 */
package api.service;

import app.analytics.EventBatch;

import com.renmeza.module_common.api.ErrorHandlingCallAdapter.Call;

import config.AppConfig;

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

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path part of that URL.
     */
    @POST("/FFucoTIShXEWvGxmwur3Nw==/MrXQkeD1uvsDnk7STfJYyJpAz8i6Vtmh3sE4kzH8PtY=")
    Call<ApiResponse<AppConfig>> fetchConfig();


    @POST("/U8JHQJzby7c08PoNGbpkRw==/ayk2Cxr3jlPqpy4KUhQ6Rw==")
    Call<ApiResponse<SayHiResult>> sayHi(@Body SayHiToUserRequest request);

    @POST("/FFucoTIShXEWvGxmwur3Nw==/RpToSuquW4pc_1OXzcizcA==")
    Call<ApiResponse<List<GiftInfo>>> fetchList(@Body GiftListRequest request);

    @POST("/FFucoTIShXEWvGxmwur3Nw==/o7LP0HhvVkHepGcsUjn6STNd84ukaCaUTJ_-IWjHTHY=")
    Call<ApiResponse<ConnectionState>> fetchSettings();

    @POST("/8Ik2BrLNiQbdNSDpuR_tQQ==/gXilimPOkqiHYF_5AfuHuA==")
    Call<ApiResponse<Void>> uploadEvents(@Body EventBatch body);

    @POST("/8Ik2BrLNiQbdNSDpuR_tQQ==/P5-GBPV4QMtYiwvbWTyK3A==")
    Call<ApiResponse<Void>> deleteItem(@Body DeleteItemRequest request);

    @POST("/FFucoTIShXEWvGxmwur3Nw==/VI3urxLXk071kg4s_lGVuQ==")
    Call<ApiResponse<ChatMessage>> sendGift(@Body GiftSendRequest request);

    @POST("/w7wkqU7eiNj13x8-2Ac3Tw==/T84KUPO0OttDB6oexPX9FA==")
    Call<ApiResponse<Void>> updateProfile(@Body UpdateProfileRequest request);


}
