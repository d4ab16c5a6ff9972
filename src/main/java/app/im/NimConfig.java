/*
 * Builds the NIM SDK configuration for the app and starts the client: storage path, thumbnail
 * size, notification texts, status-bar behavior, push settings, server endpoints and app key.
 * initNimSdk is the entry point and calls the other helpers to fill one SDKOptions before init,
 * while buildLoginInfo separately turns stored credentials into a LoginInfo.
 */
package app.im;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;

import config.AgoraConfig;
import com.renmeza.module_base.R;
import router.Router;
import app.session.SessionManager;
import screen.ScreenUtils;

public class NimConfig {

    /**
     * 配置缓存路径
     */
    public static String getCacheDirPath(Context context) {
        // Prefers the canonical path of the external cache dir; a null dir or an IOException
        // leaves str null, and the fallback becomes a package-named folder under external storage.
        String str = null;
        try {
            if (context.getExternalCacheDir() != null) {
                str = context.getExternalCacheDir().getCanonicalPath();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(str)) {
            str = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }
        return str;
    }

    public static LoginInfo buildLoginInfo() {
        String userAccount = SessionManager.getInstance().getUserId();
        String userToken = SessionManager.getInstance().getToken();

        LoginInfo info = null;

        // Returns null unless both id and token are non-empty, so callers must handle a missing
        // login.
        if (!TextUtils.isEmpty(userAccount) && !TextUtils.isEmpty(userToken)) {
            info = new LoginInfo(userAccount, userToken);
        }
        return info;
    }

    public static ServerAddresses createServerAddresses() {
        // Sets explicit link, LBS and NOS upload and download endpoints for the SDK, with HTTPS
        // enabled for NOS.
        ServerAddresses addresses = new ServerAddresses();
        addresses.defaultLink = "link-kaixuan.netease.im:7001";
        addresses.lbs = "https://lbs.netease.im/lbs/conf.jsp";
        addresses.nosUploadLbs = "http://wannos.127.net/lbs";
        addresses.nosUploadDefaultLink = "https://nosup-hz1.127.net";
        addresses.nosDownloadUrlFormat = "{bucket}-nosdn.netease.im/{object}";
        addresses.nosUpload = "nosup-hz1.127.net";
        addresses.nosSupportHttps = true;
        // 设置服务器地址
        return addresses;
    }

    /**
     * Thumbnail size is 0.515625 of screen width: a screen 1080 px wide gives 556.875, and the int
     * cast truncates it to 556.
     */
    public static void initNimSdk(Context context) {

        // 初始化SDK
        SDKOptions options = new SDKOptions();
        // 配置sdk的推送通知信息
        configureStatusBar(options);
        // 配置sdk存储路径
        options.sdkStorageRootPath = getCacheDirPath(context) + "/passion";
        // 预下载语音\视频\文件\缩略图
        options.preloadAttach = true;
        // 缩略图尺寸
        options.thumbnailSize = (int) (ScreenUtils.getScreenWidth(context) * 0.515625);
        // notification config 配置
        options.messageNotifierCustomization = new MessageNotifierCustomization() {
            @Override
            public String makeNotifyContent(String nick, IMMessage message) {
                // Uses the same NimMessageUtils text as the app's own alerts; the context is
                // captured from initNimSdk, and the result is empty only when that context is
                // null.
                return context != null ? NimMessageUtils.getNotificationText(message.getMsgType(), message.getAttachment(), message.getContent()) : "";
            }

            @Override
            public String makeTicker(String nick, IMMessage message) {
                return null;
            }

            @Override
            public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
                return "";
            }
        };
        options.sessionReadAck = true;
        options.animatedImageThumbnailEnabled = true;
        options.asyncInitSDK = true;
        options.reducedIM = false;
        options.checkManifestConfig = false;
        options.enableTeamMsgAck = true;
        options.shouldConsiderRevokedMessageUnreadCount = true;
        // 厂商推送配置
        options.mixPushConfig = createMixPushConfig();
        options.loginCustomTag = "passion_login_custom";
        options.useXLog = false;
        options.notifyStickTopSession = true;
        options.disableAwake = true;
        options.serverConfig = createServerAddresses();
        options.appKey = getAppKey(context);
        // The null LoginInfo means init logs in no one; IncomingMessageNotifier.onActivityCreated
        // logs in later from stored credentials.
        NIMClient.init(context, null, options);
    }

    /**
     * 配置 APP 的Status Bar Notification行为
     */
    public static void configureStatusBar(SDKOptions options) {
        // status bar
        StatusBarNotificationConfig statusBarConfig = new StatusBarNotificationConfig();
        // 点击通知需要跳转到的界面
        RouteMeta routeMeta = Router.getInstance().getRouteMeta("/main/splash/activity");
        // The click target is set only when the splash route is registered, and the unchecked cast
        // assumes its destination is an Activity.
        if (null != routeMeta && null != routeMeta.getDestination()) {
            statusBarConfig.notificationEntrance = (Class<? extends Activity>) routeMeta.getDestination();
        }
        // 状态栏中的图标。
        statusBarConfig.notificationSmallIconId = R.drawable.common_icon_logo;
        // 设为 0 代表着使用系统默认的配色，否则用对应的颜色值作为 Smallicon 的颜色
        statusBarConfig.notificationColor = Color.argb(255, 255, 255, 255);
        // 多条通知的折叠样式
        statusBarConfig.notificationFoldStyle = NotificationFoldStyle.EXPAND;
        statusBarConfig.downTimeEnableNotification = true;
        // notificationColor, set above, is opaque white rather than 0, so the small icon takes a
        // white tint; the LED is green, on for 1000 ms and off for 1500 ms.
        statusBarConfig.ledARGB = Color.GREEN;
        // 呼吸灯灯光亮－熄灭的时间 (ms)
        statusBarConfig.ledOnMs = 1000;
        // 呼吸灯灯光熄灭－亮的重置时间（ms)
        statusBarConfig.ledOffMs = 1500;
        statusBarConfig.showBadge = true;
        statusBarConfig.notificationExtraType = NotificationExtraTypeEnum.MESSAGE;
        options.statusBarNotificationConfig = statusBarConfig;
    }

    /**
     * Only the FCM certificate name is configured; no other vendor push is set up here.
     */
    public static MixPushConfig createMixPushConfig() {
        MixPushConfig config = new MixPushConfig();

        // 谷歌推送
        config.fcmCertificateName = "passion_fcm";
        return config;
    }


    /**
     * The key comes from AgoraConfig.APP_KEY, whatever context is passed.
     */
    public static String getAppKey(Context context) {
        return AgoraConfig.APP_KEY;
    }
}
