/*
 * Records analytics events on two channels at once. Each tracked event becomes a one-item
 * EventBatch uploaded through ApiRepository.uploadEvents, and also a Firebase Analytics log whose
 * Bundle carries the same app and device fields. trackEventName and trackEventWithStrategyId pass
 * zeros down to trackEvent. For page_to_VIP and page_to_diamond, trackEvent reads the shared
 * vipSource or diamondSource field, which callers set beforehand with the matching setter and
 * which is cleared after one send. logConditionalEvent and trackPurchase write only to Firebase.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renmeza.module_base.MyApplication;
import com.renmeza.module_common.api.DefaultCallback;

import model.UserInfo;

import retrofit2.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.stats.StatInitializer;

import response.ApiResponse;
import com.renmeza.module_base.R;
import app.session.SessionManager;
import api.service.ApiRepository;

public class AnalyticsTracker {

    public final String eventsTag = "events";
    /**
     * This is created lazily by the first logFirebaseEvent call, using the application context.
     */
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Pending source for the next page_to_diamond event. trackEvent empties it after sending, so
     * one setDiamondSource call covers exactly one event.
     */
    public String diamondSource;
    /**
     * Pending source for the next page_to_VIP event; it is consumed the same way as diamondSource.
     */
    public String vipSource;

    /**
     * Returns the single instance from InstanceHolder. The JVM builds it when that holder class is
     * first loaded, and that class initialisation is thread-safe.
     */
    public static AnalyticsTracker getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 获取AAID
     */
    public final String getAaid() {
        // The result fills the aaid field in both the Firebase Bundle and the EventPayload.
        return StatInitializer.getAaid();
    }

    /**
     * The source is stored as source1 for page_to_VIP and as source2 for page_to_diamond, and it
     * is dropped for any other event. Example: buildBundle("page_to_diamond", "mine", 0, 7) yields
     * the six common fields, source2=mine and anchor_id=7, with no strategy_id.
     */
    public final Bundle buildBundle(String event, String source, long strategyId, long anchorId) {
        Bundle bundle = new Bundle();
        bundle.putLong("timestamp", getCurrentTimeMillis());
        bundle.putString("app", getAppName());
        bundle.putString("version", getAppVersion());
        bundle.putString("aaid", getAaid());
        bundle.putString("phone_model", getPhoneModel());
        bundle.putString("language", getLanguage());
        if (!TextUtils.isEmpty(event) && event.equals("page_to_VIP")) {
            bundle.putString("source1", source);
        } else if (!TextUtils.isEmpty(event) && event.equals("page_to_diamond")) {
            bundle.putString("source2", source);
        }

        // Zero means "not given", so strategy_id and anchor_id are left out of the bundle rather
        // than sent as 0.
        if (strategyId != 0) {
            bundle.putLong("strategy_id", strategyId);
        }
        if (anchorId != 0) {
            bundle.putLong("anchor_id", anchorId);
        }
        return bundle;
    }

    /**
     * Copies each map entry into the Bundle according to its runtime type. Null values and types
     * not listed, such as a List, are skipped. param must be non-null. Because map entries are
     * written after the common fields, a key such as "language" in the map overwrites the common
     * value.
     */
    public final Bundle buildBundleFromMap(String event, HashMap<String, Object> param) {
        Bundle bundle = new Bundle();
        bundle.putLong("timestamp", getCurrentTimeMillis());
        bundle.putString("app", getAppName());
        bundle.putString("version", getAppVersion());
        bundle.putString("aaid", getAaid());
        bundle.putString("phone_model", getPhoneModel());
        bundle.putString("language", getLanguage());
//每一条参数必须做类型上的自动转化
        for (String key : param.keySet()) {
            Object value = param.get(key);

            if (value != null && value instanceof CharSequence) {
                // The cast expects a String, so any other CharSequence, such as a StringBuilder,
                // throws ClassCastException here.
                bundle.putString(key, (String) value);
            } else if (value != null && value instanceof Long) {
                bundle.putLong(key, (long) value);
            } else if (value != null && value instanceof Integer) {
                bundle.putInt(key, (int) value);
            } else if (value != null && value instanceof Float) {
                bundle.putFloat(key, (float) value);
            } else if (value != null && value instanceof Double) {
                bundle.putDouble(key, (double) value);
            } else if (value != null && value instanceof Boolean) {
                bundle.putBoolean(key, (boolean) value);
            } else if (value != null && value instanceof BigDecimal) {
                // BigDecimal is narrowed to float, so digits beyond float precision are lost; for
                // example, 19.99 is stored as the nearest float value.
                bundle.putFloat(key, ((BigDecimal) value).floatValue());
            }
        }

        return bundle;
    }

    /**
     * Builds a batch that holds exactly one payload. Unlike the Bundle, it carries the event name
     * and user id, and it sets a source only when that source is non-empty.
     */
    public final EventBatch buildEventBatch(String event, String source, long strategyId, long anchorId) {
        EventBatch eventBatch = new EventBatch();
        List<EventPayload> eventPayloads = new ArrayList<>();
        EventPayload eventPayload = new EventPayload();
        eventPayload.aaid = getAaid();
        eventPayload.app = getAppName();
        eventPayload.language = getLanguage();
        eventPayload.phoneModel = getPhoneModel();
        eventPayload.timestamp = getCurrentTimeMillis();
        // The long uid is cast to int, so an id above Integer.MAX_VALUE wraps to a different
        // value. With no logged-in user the id is 0.
        eventPayload.userId = (int) getCurrentUserId();
        eventPayload.event = event;
        eventPayload.version = getAppVersion();
        if (strategyId != 0) {
            eventPayload.strategyId = strategyId;
        }
        if (anchorId != 0) {
            eventPayload.anchorId = anchorId;
        }
        // An empty source leaves vipSource and diamondSource null, so they are absent from the
        // payload rather than sent as empty strings.
        if (!TextUtils.isEmpty(event) && event.equals("page_to_VIP") && !TextUtils.isEmpty(source)) {
            eventPayload.vipSource = source;
        } else if (!TextUtils.isEmpty(event) && event.equals("page_to_diamond") && !TextUtils.isEmpty(source)) {
            eventPayload.diamondSource = source;
        }
        eventPayloads.add(eventPayload);
        eventBatch.events = eventPayloads;
        return eventBatch;
    }

    public final long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public final String getAppName() {
        // Reads the app_name string resource, so the value follows the current resource
        // configuration.
        return MyApplication.getInstance().getString(R.string.app_name);
    }

    public final String getAppVersion() {
        try {
            String pkName = MyApplication.getInstance().getApplicationContext().getPackageName();
            // Returns the versionName from the package manager's entry for this app's own package.
            return MyApplication.getInstance()
                    .getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, "0.0" is sent as the version instead of propagating the
            // error.
            return "0.0";
        }
    }

    public final String getPhoneModel() {
        return Build.MODEL;
    }

    public final String getLanguage() {
        return Locale.getDefault().getLanguage();
    }


    /**
     * Returns 0 when SessionManager has no current user, and buildEventBatch then sends userId 0.
     */
    public final long getCurrentUserId() {
        UserInfo user = SessionManager.getInstance().getUser();
        if (user != null) {
            return user.getUid();
        }
        return 0;
    }

    /**
     * Writes only to Firebase and never to the backend batch. A null condition is treated as
     * false.
     */
    public void logConditionalEvent(String eventName, HashMap<String, Object> param
            , Boolean value, Boolean condition) {
        //第四个参数为是否要上传数据

        if (condition != null && condition == true) {
            logFirebaseEvent(eventName, buildBundleFromMap(eventName, param));
        }
    }

    /**
     * For the two page events, nothing is sent on either channel when the matching source is null
     * or empty, so tracking without calling the setter first drops the event. All other events go
     * out with an empty source, which both builders ignore.
     */
    public void trackEvent(String event, long strategyId, long anchorId) {
        if (!TextUtils.isEmpty(event) && event.equals("page_to_VIP")) {
            if (!TextUtils.isEmpty(vipSource)) {
                sendEventBatch(buildEventBatch(event, vipSource, strategyId, anchorId));
                logFirebaseEvent(event, buildBundle(event, vipSource, strategyId, anchorId));
                // Clearing the source ensures a later page_to_VIP without a fresh setVipSource
                // call is dropped instead of being reported with a stale source.
                vipSource = "";
            }
        } else if (!TextUtils.isEmpty(event) && event.equals("page_to_diamond")) {
            if (!TextUtils.isEmpty(diamondSource)) {
                sendEventBatch(buildEventBatch(event, diamondSource, strategyId, anchorId));
                logFirebaseEvent(event, buildBundle(event, diamondSource, strategyId, anchorId));
                diamondSource = "";
            }
        } else {
            sendEventBatch(buildEventBatch(event, "", strategyId, anchorId));
            logFirebaseEvent(event, buildBundle(event, "", strategyId, anchorId));
        }
    }

    /**
     * The Firebase instance is fetched only on first use and then reused for every later call.
     */
    public final void logFirebaseEvent(String event, Bundle bundle) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics
                    .getInstance(MyApplication.getInstance().getApplicationContext());
        }
        firebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * money is stored as a String, so it reaches the Bundle through the CharSequence branch. The
     * event is logged as INITIATE_PURCHASE to Firebase only.
     */
    public void trackPurchase(String goodsId, String money) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("goods_id", goodsId);
        hashMap.put("money", money);
        logFirebaseEvent(AnalyticsKeys.INITIATE_PURCHASE, buildBundleFromMap(AnalyticsKeys.INITIATE_PURCHASE, hashMap));
    }

    @SuppressLint("CheckResult")
    public final void sendEventBatch(EventBatch eventBatch) {
        // This call does not wait for the upload. Both callbacks only delegate to DefaultCallback,
        // and no result reaches the caller of sendEventBatch.
        ApiRepository.uploadEvents(null, eventBatch,
                new DefaultCallback<ApiResponse<Void>>(MyApplication.getInstance()) {
                    @Override
                    public void onSuccess(Response<ApiResponse<Void>> response) {
                        super.onSuccess(response);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                    }
                });
    }

    public void trackEventName(String event) {
        // A strategy id of 0 means buildEventBatch and buildBundle omit it.
        trackEventWithStrategyId(event, 0);
    }

    public void trackEventWithStrategyId(String event, long strategyId) {
        // An anchor id of 0 is omitted from both payloads.
        trackEvent(event, strategyId, 0);
    }

    public void setDiamondSource(String diamondSource) {
        this.diamondSource = diamondSource;
    }

    public void setVipSource(String vipSource) {
        this.vipSource = vipSource;
    }

    //线程安全有序的单例模式
    public static class InstanceHolder {
        /**
         * Initialization-on-demand holder: the instance is built when getInstance first touches
         * this class.
         */
        public static final AnalyticsTracker instance = new AnalyticsTracker();
    }

}
