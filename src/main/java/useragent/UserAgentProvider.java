package useragent;

import android.os.Build;

import com.renmeza.module_base.MyApplication;

import utils.DeviceUtils;

/**
 * The user agent the app sends to its server and hands to its web pages.
 */
public class UserAgentProvider {

    private static final UserAgentProvider instance = new UserAgentProvider();

    public static UserAgentProvider getInstance() {
        return instance;
    }

    public String getUserAgent() {
        MyApplication app = MyApplication.getInstance();
        // For example, version name 1.2.0 and code 12 on Android 13 give "PassionAndroid/1.2.0_12
        // (Android 13; <model>)". The package is looked up again on every call.
        return String.format("PassionAndroid/%s_%s (Android %s; %s)", DeviceUtils.getVersionName(app),
                DeviceUtils.getVersionCode(app), Build.VERSION.RELEASE, Build.MODEL);
    }
}
