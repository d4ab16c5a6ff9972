/*
 * Lazily created singleton that starts the NIM SDK and app-wide helpers from the Application. init
 * stores the context and configures the SDK in every process. The remaining setup runs only in the
 * main process. There it turns off the SDK's own new-message notifications in favour of
 * MessageNotifier, and registers the message filter, locale receiver and custom attachment parser.
 * It then attaches the notifier, float-window and session helpers, registering them as activity
 * lifecycle callbacks.
 */
package app.im;

import android.app.Application;
import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.util.NIMUtil;

import app.attachment.AttachmentParser;
import config.CoverCacheManager;
import config.NotificationSwitch;
import app.stats.StatInitializer;
import permission.OverlayPermission;
import sdk.SdkBootstrap;
import rtc.FloatWindowManager;

public class NimSdkManager {
    public static NimSdkManager instance;

    public Context appContext = null; //app 上下文

    /**
     * Double-checked locking: only the first caller that finds instance null creates it, and later
     * calls return the same object.
     */
    public static NimSdkManager getInstance() {
        if (instance == null) {
            synchronized (NimSdkManager.class) {
                if (instance == null) {
                    instance = new NimSdkManager();
                }
            }
        }
        return instance;
    }

    public void init(Application context) {
        appContext = context;
        NimConfig.initNimSdk(context);
        // Processes other than the main one receive only the SDK configuration from the line
        // above.
        if (NIMUtil.isMainProcess(context)) {
            OverlayPermission.getInstance().init(context);
            StatInitializer.init();

            //禁用系统的新消息通知 UI
            NIMClient.toggleNotification(false);

            //注册消息过滤器
            NimMessageUtils.registerMessageFilter();

            //注册多语言变化监听器
            NimMessageUtils.registerLocaleReceiver(context);

            //注册自定义消息附件解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new AttachmentParser());

            SdkBootstrap.init(context, false);

            MessageNotifier.getInstance().attachApplication(context);
            //activity是否在前后台显示
            IncomingMessageNotifier.getInstance().release();
            // release is called first, and the notifier is then registered to receive activity
            // lifecycle events.
            context.registerActivityLifecycleCallbacks(IncomingMessageNotifier.getInstance());

            //浮窗管理
            context.registerActivityLifecycleCallbacks(FloatWindowManager.getInstance());
            FloatWindowManager.getInstance().setApplication(context);
            SessionTracker.getInstance().attachContext(context);
            context.registerActivityLifecycleCallbacks(SessionTracker.getInstance());

            CoverCacheManager.getInstance().init(context);
            NotificationSwitch.getInstance().setEnabled(true);
        }
    }
}
