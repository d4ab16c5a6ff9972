package app.common;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.renmeza.module_common.api.DefaultCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import model.UserInfo;
import request.UserIdsRequest;
import response.ApiResponse;
import retrofit2.Response;

/**
 * The profile behind an IM account, from a cache or the server (users by ids). The callback gets
 * null when the server has no such user or fails.
 */
public class SessionInfoFetcher {
    private static final SessionInfoFetcher INSTANCE = new SessionInfoFetcher();
    /**
     * Entries never expire; only clear() empties the cache. Only found users are stored, so the
     * server is asked about an unknown account every time.
     */
    private final Map<String, UserInfo> cache = new HashMap<>();

    public interface Callback {
        void onResult(UserInfo userInfo);
    }

    public static SessionInfoFetcher getInstance() {
        return INSTANCE;
    }

    public void fetch(String account, LifecycleOwner owner, Context context, Callback callback) {
        UserInfo cached;
        synchronized (cache) {
            cached = cache.get(account);
        }
        // A cache hit or a null account calls back at once on the caller's thread. A miss calls
        // back later, from the request.
        if (cached != null || account == null) {
            callback.onResult(cached);
            return;
        }
        // Two fetches of the same uncached account both go to the server, and the later answer
        // replaces the earlier entry.
        ApiClient.getUsers(owner, new UserIdsRequest(Collections.singletonList(account)),
                new DefaultCallback<ApiResponse<List<UserInfo>>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse<List<UserInfo>>> response) {
                        List<UserInfo> users = response.body() == null ? null : response.body().getData();
                        // Only one id is sent, so only the first user is kept.
                        UserInfo user = users == null || users.isEmpty() ? null : users.get(0);
                        if (user != null) {
                            synchronized (cache) {
                                cache.put(account, user);
                            }
                        }
                        callback.onResult(user);
                    }

                    @Override
                    public void onError(int code, String message) {
                        callback.onResult(null);
                    }
                });
    }

    /**
     * Same as fetch, with context and owner swapped in the argument list.
     */
    public void fetchInfo(String account, Context context, LifecycleOwner owner, Callback callback) {
        fetch(account, owner, context, callback);
    }

    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }
}
