package api;

import androidx.lifecycle.LifecycleOwner;

import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.api.ErrorHandlingCallAdapter.Call;

import net.jalvovia.RetrofitProvider;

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

/**
 * Calls of the chat and call endpoints; with an owner they end with its lifecycle.
 */
public class ApiClient {
    /**
     * Created on first use by getService and reused for every later call.
     */
    private static ChatApi service;

    /**
     * Synchronized so threads making their first call at the same moment still create only one
     * service.
     */
    public static synchronized ChatApi getService() {
        if (service == null) {
            service = RetrofitProvider.getRetrofit().create(ChatApi.class);
        }
        return service;
    }

    /**
     * With a null owner the callback is bound to no lifecycle and runs even after the asking
     * screen is gone. Otherwise it follows the owner's lifecycle. The call handed in is returned,
     * already enqueued.
     */
    private static <T> Call<T> enqueue(LifecycleOwner owner, Call<T> call, DefaultCallback<T> callback) {
        if (owner == null) {
            call.enqueue(callback);
        } else {
            call.enqueueWithLifecycle(owner, callback);
        }
        return call;
    }

    /** The users with the given ids. */
    public static Call<ApiResponse<List<UserInfo>>> getUsers(LifecycleOwner owner, UserIdsRequest request, DefaultCallback<ApiResponse<List<UserInfo>>> callback) {
        return enqueue(owner, getService().getUsers(request), callback);
    }

    /**
     * Same request and callback as getUsers; it only delegates.
     */
    public static Call<ApiResponse<List<UserInfo>>> call(LifecycleOwner owner, UserIdsRequest request, DefaultCallback<ApiResponse<List<UserInfo>>> callback) {
        return getUsers(owner, request, callback);
    }

    /** Pre-check of an outgoing call. */
    public static Call<ApiResponse<ChatSession>> requestChatSession(LifecycleOwner owner, ChatRequest request, DefaultCallback<ApiResponse<ChatSession>> callback) {
        return enqueue(owner, getService().requestChatSession(request), callback);
    }

    /** Whether the signed-in user may answer a call (VIP, diamonds). */
    public static Call<ApiResponse<ChatSession>> allowCall(LifecycleOwner owner, ChatRequest request, DefaultCallback<ApiResponse<ChatSession>> callback) {
        return enqueue(owner, getService().allowCall(request), callback);
    }

    /**
     * Posts to allow_call, exactly like allowCall, not to the session endpoint that
     * requestChatSession uses.
     */
    public static Call<ApiResponse<ChatSession>> requestVideoChat(LifecycleOwner owner, ChatRequest request, DefaultCallback<ApiResponse<ChatSession>> callback) {
        return allowCall(owner, request, callback);
    }

    /** The media token of a channel. */
    public static Call<ApiResponse<TokenData>> fetchToken(TokenRequest request, DefaultCallback<ApiResponse<TokenData>> callback) {
        // Takes no owner, so the token callback still runs after the asking screen ends.
        return enqueue(null, getService().token(request), callback);
    }

    public static Call<ApiResponse<GreetingList>> getGreetings(LifecycleOwner owner, GreetingRequest request, DefaultCallback<ApiResponse<GreetingList>> callback) {
        return enqueue(owner, getService().getGreetings(request), callback);
    }

    /** Bills one minute of a call. */
    public static Call<ApiResponse<SuccessBool>> costDiamonds(LifecycleOwner owner, ConsumeDiamondRequest request, DefaultCallback<ApiResponse<SuccessBool>> callback) {
        return enqueue(owner, getService().costDiamonds(request), callback);
    }

    public static Call<ApiResponse<SuccessBool>> hangUp(HangUpRequest request, DefaultCallback<ApiResponse<SuccessBool>> callback) {
        // Never bound to a lifecycle, so the hang-up is sent and its callback runs even while the
        // call screen is closing.
        return enqueue(null, getService().hangUp(request), callback);
    }

    public static Call<ApiResponse<TeamMessagePage>> getTeamMessages(LifecycleOwner owner, PageRequest request, DefaultCallback<ApiResponse<TeamMessagePage>> callback) {
        return enqueue(owner, getService().getTeamMessages(request), callback);
    }

    /** A user's private photo offer. */
    public static Call<ApiResponse<PriPhotoInfo>> request(LifecycleOwner owner, VipInfoRequest request, DefaultCallback<ApiResponse<PriPhotoInfo>> callback) {
        // Posts to private_photo. The method named post below is the one that buys.
        return enqueue(owner, getService().privatePhotoInfo(request), callback);
    }

    /** Buys a private photo. */
    public static Call<ApiResponse<BuyPhotoResult>> post(LifecycleOwner owner, BuyPhotoRequest request, DefaultCallback<ApiResponse<BuyPhotoResult>> callback) {
        return enqueue(owner, getService().buyPhoto(request), callback);
    }

    public static Call<ApiResponse<TextCheckResult>> checkText(TextCheckRequest request, DefaultCallback<ApiResponse<TextCheckResult>> callback) {
        // Like fetchToken and hangUp, checkText takes no owner.
        return enqueue(null, getService().checkText(request), callback);
    }

    public static Call<ApiResponse<TranslateResult>> translate(LifecycleOwner owner, TranslateRequest request, DefaultCallback<ApiResponse<TranslateResult>> callback) {
        return enqueue(owner, getService().translate(request), callback);
    }
}
