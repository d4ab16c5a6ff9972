/*
 * Fetches a ConnectionState through ApiRepository.fetchSettings and keeps the last one that
 * arrived with data, so isInfoEnabled and getInfo answer from that cached copy between requests.
 * Results come back through InfoCallback, and queryVipState wraps the same request for callers
 * that use VipStateCallback.
 */
package app.session;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.renmeza.module_base.MyApplication;
import com.renmeza.module_common.api.DefaultCallback;

import api.service.ApiRepository;
import retrofit2.Response;
import response.ApiResponse;
import state.ConnectionState;

public class UserInfoManager {
    private static UserInfoManager instance;
    /**
     * Null until the first response with data arrives. A failed fetch keeps the previous value.
     */
    private ConnectionState info;

    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    public boolean isInfoEnabled() {
        // Returns false before the first successful fetch as well as when the server reports the
        // state as disabled.
        return info != null && info.enabled;
    }

    @Nullable
    public ConnectionState getInfo() {
        return info;
    }

    public void fetchInfo(LifecycleOwner owner, final InfoCallback callback) {
        ApiRepository.fetchSettings(owner, new DefaultCallback<ApiResponse<ConnectionState>>(MyApplication.getInstance()) {
            @Override
            public void onSuccess(Response<ApiResponse<ConnectionState>> response) {
                super.onSuccess(response);
                // A response with a missing body or missing data is reported as error code -1, and
                // the cached info is left as it was.
                if (response != null && response.body() != null && response.body().getData() != null) {
                    info = response.body().getData();
                    callback.onSuccess(info);
                } else {
                    callback.onError(-1);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // Runs DefaultCallback's own error handling first, then passes the server's code
                // on to the caller.
                super.onError(errorCode, message);
                callback.onError(errorCode);
            }
        });
    }

    public void fetchInfoWithoutOwner(InfoCallback callback) {
        // Passes a null LifecycleOwner, so the request is not tied to any screen's lifecycle.
        fetchInfo(null, callback);
    }

    public interface InfoCallback {
        void onSuccess(ConnectionState info);
        void onError(int code);
    }

    /** Reads the signed-in user's VIP state from the server (and keeps it as the info). */
    public void queryVipState(LifecycleOwner owner, final VipStateCallback callback) {
        // Forwards both outcomes unchanged. Because this goes through fetchInfo, a successful
        // result also replaces the cached info.
        fetchInfo(owner, new InfoCallback() {
            @Override
            public void onSuccess(ConnectionState state) {
                callback.onResult(state);
            }

            @Override
            public void onError(int code) {
                callback.onError(code);
            }
        });
    }

    public interface VipStateCallback {
        void onError(int code);

        void onResult(ConnectionState state);
    }
}
