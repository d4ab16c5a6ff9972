package api;

import com.renmeza.module_common.api.ErrorHandlingCallAdapter;

import java.util.List;

import bean.ChatSession;
import bean.GreetingList;
import bean.SuccessBool;
import bean.TokenData;
import model.BuyPhotoResult;
import model.PriPhotoInfo;
import model.TeamMessagePage;
import model.UserInfo;
import paging.PageRequest;
import request.BuyPhotoRequest;
import request.ChatRequest;
import request.ConsumeDiamondRequest;
import request.GreetingRequest;
import request.HangUpRequest;
import request.UserIdsRequest;
import request.TokenRequest;
import request.TextCheckRequest;
import request.TranslateRequest;
import request.VipInfoRequest;
import model.TextCheckResult;
import model.TranslateResult;
import response.ApiResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The chat and call endpoints of the app server.
 */
public interface ChatApi {
    /**
     * Every path here starts with "/", so Retrofit resolves it against the host root of the base
     * URL and drops any path the base URL carries. Each request object is sent as the POST body.
     */
    @POST("/api/chat/users")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<UserInfo>>> getUsers(@Body UserIdsRequest request);

    @POST("/api/chat/session")
    ErrorHandlingCallAdapter.Call<ApiResponse<ChatSession>> requestChatSession(@Body ChatRequest request);

    /**
     * Also the endpoint behind ApiClient.requestVideoChat.
     */
    @POST("/api/chat/allow_call")
    ErrorHandlingCallAdapter.Call<ApiResponse<ChatSession>> allowCall(@Body ChatRequest request);

    @POST("/api/chat/token")
    ErrorHandlingCallAdapter.Call<ApiResponse<TokenData>> token(@Body TokenRequest request);

    @POST("/api/chat/greetings")
    ErrorHandlingCallAdapter.Call<ApiResponse<GreetingList>> getGreetings(@Body GreetingRequest request);

    /**
     * ApiClient.costDiamonds sends one of these for each billed minute of a call.
     */
    @POST("/api/chat/cost_diamonds")
    ErrorHandlingCallAdapter.Call<ApiResponse<SuccessBool>> costDiamonds(@Body ConsumeDiamondRequest request);

    /**
     * Reached through ApiClient.hangUp, which never ties it to a lifecycle.
     */
    @POST("/api/chat/hang_up")
    ErrorHandlingCallAdapter.Call<ApiResponse<SuccessBool>> hangUp(@Body HangUpRequest request);

    @POST("/api/chat/team_messages")
    ErrorHandlingCallAdapter.Call<ApiResponse<TeamMessagePage>> getTeamMessages(@Body PageRequest request);

    @POST("/api/chat/private_photo")
    ErrorHandlingCallAdapter.Call<ApiResponse<PriPhotoInfo>> privatePhotoInfo(@Body VipInfoRequest request);

    @POST("/api/chat/buy_photo")
    ErrorHandlingCallAdapter.Call<ApiResponse<BuyPhotoResult>> buyPhoto(@Body BuyPhotoRequest request);

    @POST("/api/chat/check_text")
    ErrorHandlingCallAdapter.Call<ApiResponse<TextCheckResult>> checkText(@Body TextCheckRequest request);

    @POST("/api/chat/translate")
    ErrorHandlingCallAdapter.Call<ApiResponse<TranslateResult>> translate(@Body TranslateRequest request);
}
