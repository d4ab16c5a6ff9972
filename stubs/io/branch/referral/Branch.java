/* Stand-in for Branch deep links, written for this project: no server; a session reports the link's own query
   parameters as its referring params (an empty object when there is no link) on the main looper. */
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Activity activity) { this.activity = activity; }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) { this.callback = callback; return this; }

        public InitSessionBuilder withData(Uri data) { this.data = data; return this; }

        public void init() {
            // Only the link's query parameters are given; the real SDK adds keys of its own, such
            // as +clicked_branch_link.
            final JSONObject params = new JSONObject();
            try {
                if (data != null && data.isHierarchical()) {
                    for (String name : data.getQueryParameterNames()) params.put(name, data.getQueryParameter(name));
                }
            } catch (JSONException ignored) {
            }
            final BranchReferralInitListener listener = callback;
            if (listener == null) return;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitFinished(params, null);
                }
            });
        }

        /** Starts a new session from the activity's current intent. */
        public boolean reInit() {
            if (data == null && activity != null && activity.getIntent() != null) data = activity.getIntent().getData();
            init();
            return true;
        }
    }
}
