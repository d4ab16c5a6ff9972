/*
 * Declares the app's HTTP endpoints as Retrofit methods. Every method is a POST that returns an
 * ErrorHandlingCallAdapter.Call wrapping an ApiResponse of the payload type, so the Retrofit
 * instance that builds this interface must have a call adapter that produces that Call type. A
 * method with a @Body parameter sends that one object through the configured converter, and a
 * method with no parameter sends a POST with an empty body. Three methods send multipart bodies
 * instead. Each path starts with a slash, so Retrofit resolves it from the host of the base URL
 * and drops any path segment the base URL carries.
 */
package app.api;

import com.renmeza.module_common.api.ErrorHandlingCallAdapter;

import entity.ListItem;


import java.util.List;
import java.util.Map;

import model.AccountInfo;
import model.AddressItem;
import config.AppConfig;
import model.AvatarResult;
import model.BannerItem;
import model.BindResult;
import model.HomeInfo;
import model.GiftRecords;
import model.ItemSummary;
import model.LoginResult;
import model.UserPhoto;
import model.NotifyItem;
import model.OrderDetail;
import model.PasswordResult;
import model.RegionItem;
import model.SearchItem;
import model.UserVideo;
import model.UserInfo;
import model.VersionInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import query.RecommendRequest;
import request.AccountSettingsRequest;
import request.ActionRequest;
import request.CouponRequest;
import request.BlockUserRequest;
import request.CredentialLoginRequest;
import request.DetailRequest;
import request.DeviceInfoRequest;
import request.FeedbackRequest;
import request.LogoutRequest;
import request.ListRequest;
import request.OrderRequest;
import request.PasswordRequest;
import request.PhoneLoginRequest;
import request.ProfileRequest;
import request.PasswordUpdateRequest;
import request.RegisterRequest;
import request.SearchRequest;
import request.ThirdPartyLoginRequest;
import request.VersionRequest;
import response.ApiResponse;

public interface UserApi {

    /**
     * Sends an AccountSettingsRequest as the JSON-style body and returns the account data as
     * AccountInfo.
     */
    @POST("/FFucoTIShXEWvGxmwur3Nw==/fLyquQUHQrxT8tRtmscFSppAz8i6Vtmh3sE4kzH8PtY=")
    ErrorHandlingCallAdapter.Call<ApiResponse<AccountInfo>> postAccountSettings(@Body AccountSettingsRequest request);

    @POST("/FFucoTIShXEWvGxmwur3Nw==/OOWTCmshuK9hHhYyxp4yigB_WPuzXa_gIAnioGpbqzM=")
    ErrorHandlingCallAdapter.Call<ApiResponse<PasswordResult>> postDeviceInfo(@Body DeviceInfoRequest request);

    /**
     * loginWithPhone, registerAccount and loginWithThirdParty also return
     * ApiResponse<LoginResult>, which is the type that SessionManager.saveLoginResult stores.
     */
    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/jXsFbLNJx5sgBpPCbXiMdQ==")
    ErrorHandlingCallAdapter.Call<ApiResponse<LoginResult>> loginWithCredentials(@Body CredentialLoginRequest request);

    /**
     * Returns a UserInfo, the same payload type that fetchCurrentUser returns, so the caller can
     * replace the cached user with the response.
     */
    @POST("/U8JHQJzby7c08PoNGbpkRw==/p25agpUSZYJQPGbcbY_EIQ==")
    ErrorHandlingCallAdapter.Call<ApiResponse<UserInfo>> updateUserProfile(@Body ProfileRequest request);

    @Multipart
    @POST("/FXOb5BemyOpTsjp8FhfchA==/84NdwBmURuXB-PYRDlJbQA==")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> uploadFormFields(@PartMap Map<String, RequestBody> request);

    @Multipart
    @POST("/FXOb5BemyOpTsjp8FhfchA==/84NdwBmURuXB-PYRDlJbQA==")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> uploadFormWithFile(@PartMap Map<String, RequestBody> fields,
                                                                       @Part MultipartBody.Part file);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/YnPqMZ1ogDtPksgjMT4Gcw==")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> postFeedback(@Body FeedbackRequest request);

    /**
     * fetchPhotos and fetchVideos take the same ListRequest body, and each returns a list wrapped
     * in one ApiResponse.
     */
    @POST("/U8JHQJzby7c08PoNGbpkRw==/JDo5-U0RvAR56AqqdNOem8SrQMBuhX6mPoyPbCtI3R0=")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<UserPhoto>>> fetchPhotos(@Body ListRequest request);

    /**
     * changePassword and setPassword take the same PasswordUpdateRequest type but post to
     * different paths. postPasswordChange takes a PasswordRequest instead.
     */
    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/SO1_fcN9zuX99lLXc89X2w9GTqaMV7qhZKx3JYZTfHA=")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> changePassword(@Body PasswordUpdateRequest request);

    /**
     * The request body is a whole UserInfo object, not a dedicated request type.
     */
    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/tgl_bqEWmvYxOElhhiRF5FsbAZ8DXh-FNTf3aUwPDY4=")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> postUserSetting(@Body UserInfo request);

    /**
     * Has no parameter, so the POST is sent with an empty body.
     */
    @POST("/FFucoTIShXEWvGxmwur3Nw==/MrXQkeD1uvsDnk7STfJYyJpAz8i6Vtmh3sE4kzH8PtY=")
    ErrorHandlingCallAdapter.Call<ApiResponse<AppConfig>> fetchConfig();

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/PqC1to_ICAG3RqAXytTQtTYiK7QLPTiJFcFM-CyNQyo=")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> postLogout(@Body LogoutRequest request);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/-YSnZ7_PLhExxSIF-ZQ-hMpdu1waOm1iNccepOESa88=")
    ErrorHandlingCallAdapter.Call<ApiResponse<LoginResult>> loginWithPhone(@Body PhoneLoginRequest request);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/EJ1GLdR18LBlhsr2GyunjISq1y-ZbkzJO9Z1TBcTSo0=")
    ErrorHandlingCallAdapter.Call<ApiResponse<RegionItem>> fetchRegionList();

    @POST("/FFucoTIShXEWvGxmwur3Nw==/YPeNzp-QqCvLx54pi4TqKQ==")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<BannerItem>>> fetchBannerList();

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/d9SYft3jokWUylcXCo6w0NNM9RVU4c9cNofaPfwvJNk=")
    ErrorHandlingCallAdapter.Call<ApiResponse<HomeInfo>> fetchHomeInfo();

    @POST("/FFucoTIShXEWvGxmwur3Nw==/gV3OETMS7CQJ71p-MCUtXCKVpVtPjovbGdinzgqZrrM=")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<ListItem>>> fetchCategoryList();

    /**
     * searchItems and fetchItemSummary send the same SearchRequest type. The first returns
     * matching items and the second returns one ItemSummary.
     */
    @POST("/FFucoTIShXEWvGxmwur3Nw==/jI95zdoYrvqGU19joC6MiA==")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<SearchItem>>> searchItems(@Body SearchRequest request);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/ViXVG0k7IXsKtymzZN4mJQ==")
    ErrorHandlingCallAdapter.Call<ApiResponse<LoginResult>> registerAccount(@Body RegisterRequest request);

    @POST("/FFucoTIShXEWvGxmwur3Nw==/w6fz6LYt0e8UxssWP7gudqpm4aBvCUmLHUKwZyu26ws=")
    ErrorHandlingCallAdapter.Call<ApiResponse<GiftRecords>> fetchGiftRecords(@Body DetailRequest request);

    @POST("/DJhnc17doRrdGud3yP8Jgw==/vgo18wsYoGmmofs8rwtWpg==")
    ErrorHandlingCallAdapter.Call<ApiResponse<Integer>> fetchUnreadCount();

    @POST("/U8JHQJzby7c08PoNGbpkRw==/fMypFfew1gWXpOpe0OWcGoFUx40roeVlrhKwZV9yeoU=")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<UserVideo>>> fetchVideos(@Body ListRequest request);

    /**
     * Returns List<ListItem>, the same element type as fetchCategoryList, so both lists can feed
     * the same list code.
     */
    @POST("/FFucoTIShXEWvGxmwur3Nw==/hb5xWkZ8lvgzGKGu_FfbdF-J1cYGOBEVTqcMuNturaM=")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<ListItem>>> fetchRecommendations(@Body RecommendRequest request);

    @POST("/FFucoTIShXEWvGxmwur3Nw==/7-TfaJfmocyitbJoUQMM-XZeLXe0lO9rGMuSt4tTMH0=")
    ErrorHandlingCallAdapter.Call<ApiResponse<VersionInfo>> fetchVersionInfo(@Body VersionRequest request);

    @POST("/FXOb5BemyOpTsjp8FhfchA==/itMEVMbETAmtj1IX5Ppl6A==")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> blockUser(@Body BlockUserRequest request);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/E-MiAp11xRm2kOkREPwRjSd-WAcYxqPp55xP31pOpjY=")
    ErrorHandlingCallAdapter.Call<ApiResponse<LoginResult>> loginWithThirdParty(@Body ThirdPartyLoginRequest request);

    /**
     * Has no body, so the server must pick the user from the request itself rather than from a
     * parameter.
     */
    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/p25agpUSZYJQPGbcbY_EIQ==")
    ErrorHandlingCallAdapter.Call<ApiResponse<UserInfo>> fetchCurrentUser();

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/q_sYUVDEPuMCgrdbaMYG39HA0vujmOwzhE8wVPQfqSo=")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> setPassword(@Body PasswordUpdateRequest request);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/4QyjCFe_2_hUj5TPToYv6g2G-qJbX9OrjUpGvXMlJDA=")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> postPasswordChange(@Body PasswordRequest request);

    @POST("/DJhnc17doRrdGud3yP8Jgw==/Rnxsz4Bb4dnIDAlYP3g9h5pAz8i6Vtmh3sE4kzH8PtY=")
    ErrorHandlingCallAdapter.Call<ApiResponse<OrderDetail>> fetchOrderDetail(@Body OrderRequest request);

    @POST("/FFucoTIShXEWvGxmwur3Nw==/ijN2_mFRh0I4VqIkR2l9SQKoz7ZhuqUhq4BnJWHQqj4=")
    ErrorHandlingCallAdapter.Call<ApiResponse<ItemSummary>> fetchItemSummary(@Body SearchRequest request);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/qi0Gn9kr59eefjrq27Xlq0QSAsjwv8dlcMxPBinj-UI=")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<AddressItem>>> fetchAddressList();

    /**
     * The avatar is the only part of this multipart request. The file's name and content type come
     * from the Part the caller builds.
     */
    @Multipart
    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/s2PN_gdEVA3w6LCEEmC-IZpAz8i6Vtmh3sE4kzH8PtY=")
    ErrorHandlingCallAdapter.Call<ApiResponse<AvatarResult>> uploadAvatar(@Part MultipartBody.Part file);

    @POST("/FFucoTIShXEWvGxmwur3Nw==/IXJ2AIgK_KIkR1Goau3dg43RUhQXa8uH5HglfZbHN84=")
    ErrorHandlingCallAdapter.Call<ApiResponse<BindResult>> fetchCouponInfo(@Body CouponRequest request);

    @POST("/U8JHQJzby7c08PoNGbpkRw==/5szo53fASaY0M4gpiT8hUanukpcqQyiKzW34Bzz5J_I=")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<UserInfo>>> fetchFriendList();

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/PqC1to_ICAG3RqAXytTQtQUKkIZVI7IhMuBTugj_e0k=")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> postAction(@Body ActionRequest request);

    /**
     * Takes no body and returns the notifications as a list.
     */
    @POST("/api/user/notifications")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<NotifyItem>>> fetchNotifications();
}
