package userapi;

import androidx.lifecycle.LifecycleOwner;

import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.api.ErrorHandlingCallAdapter.Call;

import net.jalvovia.RetrofitProvider;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import entity.ListItem;
import model.BannerItem;
import model.HomeInfo;
import model.GiftRecords;
import model.ItemSummary;
import model.UserPhoto;
import model.NotifyItem;
import model.OrderDetail;
import model.SearchItem;
import model.UserVideo;
import model.UserInfo;
import model.VersionInfo;
import query.RecommendRequest;
import request.DetailRequest;
import request.ListRequest;
import request.OrderRequest;
import request.ProfileRequest;
import request.SearchRequest;
import request.VersionRequest;

import model.AvatarResult;
import model.LoginResult;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import request.BlockUserRequest;
import request.CredentialLoginRequest;
import request.PasswordUpdateRequest;
import request.RegisterRequest;
import request.ThirdPartyLoginRequest;
import response.ApiResponse;

/**
 * Calls of the user endpoints, each bound to the owner's lifecycle.
 */
public class UserApi {
    public static app.api.UserApi service;

    /**
     * The service is built from the shared Retrofit on first use and then reused by every method
     * below. The field is public, so any value assigned to it is used as is.
     */
    public static app.api.UserApi getService() {
        if (service == null) {
            service = RetrofitProvider.getRetrofit().create(app.api.UserApi.class);
        }
        return service;
    }

    /**
     * Every method here enqueues its call at once, bound to the owner. The returned call is
     * already enqueued, so callers can keep it to cancel it but should not enqueue it again.
     */
    public static Call<ApiResponse<LoginResult>> loginWithCredentials(LifecycleOwner owner, CredentialLoginRequest request, DefaultCallback<ApiResponse<LoginResult>> callback) {
        Call<ApiResponse<LoginResult>> call = getService().loginWithCredentials(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    public static Call<ApiResponse<LoginResult>> loginWithThirdParty(LifecycleOwner owner, ThirdPartyLoginRequest request, DefaultCallback<ApiResponse<LoginResult>> callback) {
        Call<ApiResponse<LoginResult>> call = getService().loginWithThirdParty(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    public static Call<ApiResponse<LoginResult>> registerAccount(LifecycleOwner owner, RegisterRequest request, DefaultCallback<ApiResponse<LoginResult>> callback) {
        Call<ApiResponse<LoginResult>> call = getService().registerAccount(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    public static Call<ApiResponse<AvatarResult>> uploadAvatar(LifecycleOwner owner, File file, DefaultCallback<ApiResponse<AvatarResult>> callback) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.get("image/*"), file));
        Call<ApiResponse<AvatarResult>> call = getService().uploadAvatar(part);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /**
     * setPassword and changePassword take the same PasswordUpdateRequest; only the service call
     * differs.
     */
    public static Call<ApiResponse<Void>> setPassword(LifecycleOwner owner, PasswordUpdateRequest request, DefaultCallback<ApiResponse<Void>> callback) {
        Call<ApiResponse<Void>> call = getService().setPassword(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    public static Call<ApiResponse<Void>> changePassword(LifecycleOwner owner, PasswordUpdateRequest request, DefaultCallback<ApiResponse<Void>> callback) {
        Call<ApiResponse<Void>> call = getService().changePassword(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /** Blocks the user named in the request. */
    public static Call<ApiResponse<Void>> blockUser(LifecycleOwner owner, BlockUserRequest request, DefaultCallback<ApiResponse<Void>> callback) {
        Call<ApiResponse<Void>> call = getService().blockUser(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /** Another user's profile. */
    public static Call<ApiResponse<UserInfo>> fetchUserProfile(LifecycleOwner owner, ProfileRequest request, DefaultCallback<ApiResponse<UserInfo>> callback) {
        Call<ApiResponse<UserInfo>> call = getService().updateUserProfile(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    public static Call<ApiResponse<List<UserPhoto>>> fetchPhotos(LifecycleOwner owner, ListRequest request, DefaultCallback<ApiResponse<List<UserPhoto>>> callback) {
        Call<ApiResponse<List<UserPhoto>>> call = getService().fetchPhotos(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    public static Call<ApiResponse<List<UserVideo>>> fetchVideos(LifecycleOwner owner, ListRequest request, DefaultCallback<ApiResponse<List<UserVideo>>> callback) {
        Call<ApiResponse<List<UserVideo>>> call = getService().fetchVideos(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /** The text of the prompt shown when leaving an offer. */
    public static Call<ApiResponse<VersionInfo>> getVersion(LifecycleOwner owner, VersionRequest request, DefaultCallback<ApiResponse<VersionInfo>> callback) {
        Call<ApiResponse<VersionInfo>> call = getService().fetchVersionInfo(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /**
     * The reply is a list of ListItem from the recommendations call. The BannerItem type belongs
     * to fetchPayMethods.
     */
    public static Call<ApiResponse<List<ListItem>>> getBanners(LifecycleOwner owner, RecommendRequest request, DefaultCallback<ApiResponse<List<ListItem>>> callback) {
        Call<ApiResponse<List<ListItem>>> call = getService().fetchRecommendations(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /** The VIP plans. */
    public static Call<ApiResponse<ItemSummary>> searchGoods(LifecycleOwner owner, SearchRequest request, DefaultCallback<ApiResponse<ItemSummary>> callback) {
        Call<ApiResponse<ItemSummary>> call = getService().fetchItemSummary(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /** The diamond packs. */
    public static Call<ApiResponse<List<SearchItem>>> searchItems(LifecycleOwner owner, SearchRequest request, DefaultCallback<ApiResponse<List<SearchItem>>> callback) {
        Call<ApiResponse<List<SearchItem>>> call = getService().searchItems(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /**
     * No request is sent, and the list comes from the service's fetchFriendList.
     */
    public static Call<ApiResponse<List<UserInfo>>> getVisitors(LifecycleOwner owner, DefaultCallback<ApiResponse<List<UserInfo>>> callback) {
        Call<ApiResponse<List<UserInfo>>> call = getService().fetchFriendList();
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    public static Call<ApiResponse<Integer>> fetchUnreadCount(LifecycleOwner owner, DefaultCallback<ApiResponse<Integer>> callback) {
        Call<ApiResponse<Integer>> call = getService().fetchUnreadCount();
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /** The signed-in user as the server has it now. */
    public static Call<ApiResponse<UserInfo>> fetchUserInfo(LifecycleOwner owner, DefaultCallback<ApiResponse<UserInfo>> callback) {
        Call<ApiResponse<UserInfo>> call = getService().fetchCurrentUser();
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /** Whether the signed-in user is asked to set an avatar. */
    public static Call<ApiResponse<HomeInfo>> fetchAvatarUpdate(LifecycleOwner owner, DefaultCallback<ApiResponse<HomeInfo>> callback) {
        Call<ApiResponse<HomeInfo>> call = getService().fetchHomeInfo();
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    public static Call<ApiResponse<List<NotifyItem>>> fetchNotifications(LifecycleOwner owner, DefaultCallback<ApiResponse<List<NotifyItem>>> callback) {
        Call<ApiResponse<List<NotifyItem>>> call = getService().fetchNotifications();
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /** The gifts the signed-in user sent and received. */
    public static Call<ApiResponse<GiftRecords>> fetchGiftRecords(LifecycleOwner owner, DefaultCallback<ApiResponse<GiftRecords>> callback) {
        // An empty DetailRequest is always sent, so nothing from the caller narrows the records.
        Call<ApiResponse<GiftRecords>> call = getService().fetchGiftRecords(new DetailRequest());
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /**
     * Pay methods arrive as BannerItem entries from fetchBannerList.
     */
    public static Call<ApiResponse<List<BannerItem>>> fetchPayMethods(LifecycleOwner owner, DefaultCallback<ApiResponse<List<BannerItem>>> callback) {
        Call<ApiResponse<List<BannerItem>>> call = getService().fetchBannerList();
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /** Places an order, or asks for the state of one. */
    public static Call<ApiResponse<OrderDetail>> order(LifecycleOwner owner, OrderRequest request, DefaultCallback<ApiResponse<OrderDetail>> callback) {
        Call<ApiResponse<OrderDetail>> call = getService().fetchOrderDetail(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /** Reports a user; a screenshot goes with reportWithImage. */
    public static Call<ApiResponse<Void>> report(LifecycleOwner owner, String userStringId, int position, int reasonId, String content, DefaultCallback<ApiResponse<Void>> callback) {
        // The report is sent as form fields only, with no file part; reportWithImage adds one.
        Call<ApiResponse<Void>> call = getService().uploadFormFields(reportFields(userStringId, position, reasonId, content));
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    public static Call<ApiResponse<Void>> reportWithImage(LifecycleOwner owner, String userStringId, int position, int reasonId, String content, File image, DefaultCallback<ApiResponse<Void>> callback) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", image.getName(),
                RequestBody.create(MediaType.get("image/*"), image));
        Call<ApiResponse<Void>> call = getService().uploadFormWithFile(reportFields(userStringId, position, reasonId, content), part);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /**
     * Each field is a text/plain part, and numbers are sent as decimal strings, so position 3
     * sends "3". userStringId and content must be non-null, because each body is built from the
     * string. Parts follow HashMap order, not the order of the puts.
     */
    private static Map<String, RequestBody> reportFields(String userStringId, int position, int reasonId, String content) {
        MediaType text = MediaType.get("text/plain");
        Map<String, RequestBody> fields = new HashMap<>();
        fields.put("userStringId", RequestBody.create(text, userStringId));
        fields.put("position", RequestBody.create(text, String.valueOf(position)));
        fields.put("reasonId", RequestBody.create(text, String.valueOf(reasonId)));
        fields.put("content", RequestBody.create(text, content));
        return fields;
    }
}
