package app.api2;

import com.renmeza.module_common.api.ErrorHandlingCallAdapter;

import entity.ListItem;

import gf.a_2;
import gf.l_2;
import gf.o_2;
import gf.q_2;
import gf.r_2;

import java.util.List;
import java.util.Map;

import model.AccountInfo;
import model.AddressItem;
import model.AppConfig;
import model.AvatarResult;
import model.BannerItem;
import model.BindResult;
import model.HomeInfo;
import model.ItemDetail;
import model.ItemSummary;
import model.LoginResult;
import model.MessageItem;
import model.OrderDetail;
import model.PasswordResult;
import model.RegionItem;
import model.SearchItem;
import model.TagItem;
import model.UserInfo;
import model.VersionInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import query.RecommendRequest;
import request.AccountSettingsRequest;
import request.ActionRequest;
import request.CouponRequest;
import request.CrashReportRequest;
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
import request.RecordStatusRequest;
import request.RegisterRequest;
import request.SearchRequest;
import request.ThirdPartyLoginRequest;
import request.VersionRequest;
import response.ApiResponse;

public interface UserApi {

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/fLyquQUHQrxT8tRtmscFSppAz8i6Vtmh3sE4kzH8PtY=")
    ErrorHandlingCallAdapter.Call<ApiResponse<AccountInfo>> postAccountSettings(@a_2 AccountSettingsRequest request);

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/OOWTCmshuK9hHhYyxp4yigB_WPuzXa_gIAnioGpbqzM=")
    ErrorHandlingCallAdapter.Call<ApiResponse<PasswordResult>> postDeviceInfo(@a_2 DeviceInfoRequest request);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/jXsFbLNJx5sgBpPCbXiMdQ==")
    ErrorHandlingCallAdapter.Call<ApiResponse<LoginResult>> loginWithCredentials(@a_2 CredentialLoginRequest request);

    @o_2("/U8JHQJzby7c08PoNGbpkRw==/p25agpUSZYJQPGbcbY_EIQ==")
    ErrorHandlingCallAdapter.Call<ApiResponse<UserInfo>> updateUserProfile(@a_2 ProfileRequest request);

    @l_2
    @o_2("/FXOb5BemyOpTsjp8FhfchA==/84NdwBmURuXB-PYRDlJbQA==")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> uploadFormFields(@r_2 Map<String, RequestBody> request);

    @l_2
    @o_2("/FXOb5BemyOpTsjp8FhfchA==/84NdwBmURuXB-PYRDlJbQA==")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> uploadFormWithFile(@r_2 Map<String, RequestBody> fields,
                                                                       @q_2 MultipartBody.Part file);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/YnPqMZ1ogDtPksgjMT4Gcw==")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> postFeedback(@a_2 FeedbackRequest request);

    @o_2("/U8JHQJzby7c08PoNGbpkRw==/JDo5-U0RvAR56AqqdNOem8SrQMBuhX6mPoyPbCtI3R0=")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<MessageItem>>> fetchMessageList(@a_2 ListRequest request);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/SO1_fcN9zuX99lLXc89X2w9GTqaMV7qhZKx3JYZTfHA=")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> postReadStatus(@a_2 RecordStatusRequest request);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/tgl_bqEWmvYxOElhhiRF5FsbAZ8DXh-FNTf3aUwPDY4=")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> postUserSetting(@a_2 UserInfo request);

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/MrXQkeD1uvsDnk7STfJYyJpAz8i6Vtmh3sE4kzH8PtY=")
    ErrorHandlingCallAdapter.Call<ApiResponse<AppConfig>> fetchConfig();

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/PqC1to_ICAG3RqAXytTQtTYiK7QLPTiJFcFM-CyNQyo=")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> postLogout(@a_2 LogoutRequest request);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/-YSnZ7_PLhExxSIF-ZQ-hMpdu1waOm1iNccepOESa88=")
    ErrorHandlingCallAdapter.Call<ApiResponse<LoginResult>> loginWithPhone(@a_2 PhoneLoginRequest request);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/EJ1GLdR18LBlhsr2GyunjISq1y-ZbkzJO9Z1TBcTSo0=")
    ErrorHandlingCallAdapter.Call<ApiResponse<RegionItem>> fetchRegionList();

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/YPeNzp-QqCvLx54pi4TqKQ==")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<BannerItem>>> fetchBannerList();

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/d9SYft3jokWUylcXCo6w0NNM9RVU4c9cNofaPfwvJNk=")
    ErrorHandlingCallAdapter.Call<ApiResponse<HomeInfo>> fetchHomeInfo();

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/gV3OETMS7CQJ71p-MCUtXCKVpVtPjovbGdinzgqZrrM=")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<ListItem>>> fetchCategoryList();

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/jI95zdoYrvqGU19joC6MiA==")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<SearchItem>>> searchItems(@a_2 SearchRequest request);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/ViXVG0k7IXsKtymzZN4mJQ==")
    ErrorHandlingCallAdapter.Call<ApiResponse<LoginResult>> registerAccount(@a_2 RegisterRequest request);

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/w6fz6LYt0e8UxssWP7gudqpm4aBvCUmLHUKwZyu26ws=")
    ErrorHandlingCallAdapter.Call<ApiResponse<ItemDetail>> fetchDetailById(@a_2 DetailRequest request);

    @o_2("/DJhnc17doRrdGud3yP8Jgw==/vgo18wsYoGmmofs8rwtWpg==")
    ErrorHandlingCallAdapter.Call<ApiResponse<Integer>> fetchServerTime();

    @o_2("/U8JHQJzby7c08PoNGbpkRw==/fMypFfew1gWXpOpe0OWcGoFUx40roeVlrhKwZV9yeoU=")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<TagItem>>> fetchTagList(@a_2 ListRequest request);

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/hb5xWkZ8lvgzGKGu_FfbdF-J1cYGOBEVTqcMuNturaM=")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<ListItem>>> fetchRecommendations(@a_2 RecommendRequest request);

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/7-TfaJfmocyitbJoUQMM-XZeLXe0lO9rGMuSt4tTMH0=")
    ErrorHandlingCallAdapter.Call<ApiResponse<VersionInfo>> fetchVersionInfo(@a_2 VersionRequest request);

    @o_2("/FXOb5BemyOpTsjp8FhfchA==/itMEVMbETAmtj1IX5Ppl6A==")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> postCrashReport(@a_2 CrashReportRequest request);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/E-MiAp11xRm2kOkREPwRjSd-WAcYxqPp55xP31pOpjY=")
    ErrorHandlingCallAdapter.Call<ApiResponse<LoginResult>> loginWithThirdParty(@a_2 ThirdPartyLoginRequest request);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/p25agpUSZYJQPGbcbY_EIQ==")
    ErrorHandlingCallAdapter.Call<ApiResponse<UserInfo>> fetchCurrentUser();

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/q_sYUVDEPuMCgrdbaMYG39HA0vujmOwzhE8wVPQfqSo=")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> postRecordStatus(@a_2 RecordStatusRequest request);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/4QyjCFe_2_hUj5TPToYv6g2G-qJbX9OrjUpGvXMlJDA=")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> postPasswordChange(@a_2 PasswordRequest request);

    @o_2("/DJhnc17doRrdGud3yP8Jgw==/Rnxsz4Bb4dnIDAlYP3g9h5pAz8i6Vtmh3sE4kzH8PtY=")
    ErrorHandlingCallAdapter.Call<ApiResponse<OrderDetail>> fetchOrderDetail(@a_2 OrderRequest request);

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/ijN2_mFRh0I4VqIkR2l9SQKoz7ZhuqUhq4BnJWHQqj4=")
    ErrorHandlingCallAdapter.Call<ApiResponse<ItemSummary>> fetchItemSummary(@a_2 SearchRequest request);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/qi0Gn9kr59eefjrq27Xlq0QSAsjwv8dlcMxPBinj-UI=")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<AddressItem>>> fetchAddressList();

    @l_2
    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/s2PN_gdEVA3w6LCEEmC-IZpAz8i6Vtmh3sE4kzH8PtY=")
    ErrorHandlingCallAdapter.Call<ApiResponse<AvatarResult>> uploadAvatar(@q_2 MultipartBody.Part file);

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/IXJ2AIgK_KIkR1Goau3dg43RUhQXa8uH5HglfZbHN84=")
    ErrorHandlingCallAdapter.Call<ApiResponse<BindResult>> fetchCouponInfo(@a_2 CouponRequest request);

    @o_2("/U8JHQJzby7c08PoNGbpkRw==/5szo53fASaY0M4gpiT8hUanukpcqQyiKzW34Bzz5J_I=")
    ErrorHandlingCallAdapter.Call<ApiResponse<List<UserInfo>>> fetchFriendList();

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/PqC1to_ICAG3RqAXytTQtQUKkIZVI7IhMuBTugj_e0k=")
    ErrorHandlingCallAdapter.Call<ApiResponse<Void>> postAction(@a_2 ActionRequest request);
}
