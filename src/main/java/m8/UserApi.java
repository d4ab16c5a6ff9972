package m8;

import androidx.lifecycle.LifecycleOwner;

import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.api.ErrorHandlingCallAdapter.Call;

import net.jalvovia.RetrofitProvider;

import java.io.File;

import model.AvatarResult;
import model.LoginResult;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import request.CrashReportRequest;
import request.CredentialLoginRequest;
import request.LogoutRequest;
import request.RecordStatusRequest;
import request.RegisterRequest;
import request.ThirdPartyLoginRequest;
import response.ApiResponse;

/**
 * Calls of the user endpoints, each bound to the owner's lifecycle.
 */
public class UserApi {
    public static app.api2.UserApi service;

    public static app.api2.UserApi getService() {
        if (service == null) {
            service = RetrofitProvider.getRetrofit().create(app.api2.UserApi.class);
        }
        return service;
    }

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

    public static Call<ApiResponse<Void>> setPassword(LifecycleOwner owner, RecordStatusRequest request, DefaultCallback<ApiResponse<Void>> callback) {
        Call<ApiResponse<Void>> call = getService().postRecordStatus(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    public static Call<ApiResponse<Void>> changePassword(LifecycleOwner owner, RecordStatusRequest request, DefaultCallback<ApiResponse<Void>> callback) {
        Call<ApiResponse<Void>> call = getService().postReadStatus(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    public static Call<ApiResponse<Void>> logout(LifecycleOwner owner, DefaultCallback<ApiResponse<Void>> callback) {
        Call<ApiResponse<Void>> call = getService().postLogout(new LogoutRequest());
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }

    /** Blocks the user named in the request. */
    public static Call<ApiResponse<Void>> requestUserAction(LifecycleOwner owner, CrashReportRequest request, DefaultCallback<ApiResponse<Void>> callback) {
        Call<ApiResponse<Void>> call = getService().postCrashReport(request);
        call.enqueueWithLifecycle(owner, callback);
        return call;
    }
}
