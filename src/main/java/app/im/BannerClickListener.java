/*
 * Handles a tap on an in-app message banner: it starts the launch intent built for the tapped
 * message, then posts a task that removes the banner from its parent frame.
 */
package app.im;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_base.MyApplication;
import com.renmeza.module_chat.databinding.ChatNotifyMsgLayoutBinding;

public class BannerClickListener implements View.OnClickListener {

    public final IMMessage message;
    public final FrameLayout layout;
    public final ChatNotifyMsgLayoutBinding binding;
    public final IncomingMessageNotifier notifier;

    public BannerClickListener(IncomingMessageNotifier notifier, IMMessage message, FrameLayout layout, ChatNotifyMsgLayoutBinding binding) {
        super();
        this.notifier = notifier;
        this.message = message;
        this.layout = layout;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // The intent carries FLAG_ACTIVITY_NEW_TASK, which Android needs when an activity is
        // started from the application context.
        Intent intent = notifier.createLaunchIntent(message);
        // 直接启动
        MyApplication.getInstance().startActivity(intent);

        // 移除视图
        notifier.mainHandler.post(new BannerDismissTask(this));
    }
}
