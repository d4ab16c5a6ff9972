/*
 * Binds chat messages shown during a video session into rows, one IMMessage per row, using a
 * single layout. convert fills in the text, the sender name and colour, and a warning banner for
 * outgoing messages; for incoming messages it also fills a translation area, and it finishes with
 * updateStatusViews, which hides draft or flagged rows and shows the send state. Translation
 * results never reach the views directly: translateMessage stores them in the message's local
 * extension, saves the message through MsgService and posts a MessageUpdateEvent. A later bind
 * reads the stored result back in bindTranslation.
 */
package com.renmeza.module_chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_chat.databinding.ChatVideoTextMsgItemBinding;

import event.MessageUpdateEvent;

import model.UserInfo;

import translate.MessageTranslator;

import java.util.HashMap;
import java.util.Map;

import app.session.SessionManager;

import org.greenrobot.eventbus.EventBus;

import com.renmeza.module_base.R;

import androidx.annotation.NonNull;

public class VideoTextMsgAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {
    /**
     * Passed to every MessageTranslator that translateMessage creates.
     */
    public FragmentActivity activity;
    /**
     * Null until setCurrentUser is called; while it is null, incoming rows do not get a name set
     * and the hide rule in updateStatusViews is skipped.
     */
    public UserInfo currentUser;

    public VideoTextMsgAdapter(FragmentActivity activity) {
        super(R.layout.chat_video_text_msg_item);
        this.activity = activity;
    }

    // 点击翻译按钮
    private void onTranslateClicked(ChatVideoTextMsgItemBinding binding, IMMessage message, View v) {
        // 显示加载中
        setPairVisibility(binding.translateLoading, View.VISIBLE, binding.translateButton, View.GONE);
        // The retry button is only visible when the stored translate_state is false, so this path
        // starts a second attempt. The spinner stays until a later bind reads the new stored
        // state.
        translateMessage(message);
    }

    // 控制两个控件的显隐
    public final void setPairVisibility(View view1, int v1, View view2, int v2) {
        view1.setVisibility(v1);
        view2.setVisibility(v2);
    }

    /**
     * Runs last in convert, so its decisions on row visibility and height override anything set
     * earlier in the same bind.
     */
    public final void updateStatusViews(BaseViewHolder helper, IMMessage item) {
        // 消息状态
        MsgStatusEnum msgStatus = item.getStatus();
        // Every non-draft row is set visible again, and given back its height, because recycled
        // holders may still carry GONE from an earlier draft row or zero height from a hidden one.
        if (msgStatus.getValue() == MsgStatusEnum.draft.getValue()) {
            helper.itemView.setVisibility(View.GONE);
        } else {
            helper.itemView.setVisibility(View.VISIBLE);
            helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The send-state views are optional: getViewOrNull returns null when the layout lacks
        // them, and then the whole switch is skipped.
        if (helper.getViewOrNull(R.id.pb_sending) != null &&
                helper.getViewOrNull(R.id.iv_failed) != null) {
            // A sending message shows only the progress bar and a failed one shows only the failed
            // icon; any other status shows neither.
            switch (msgStatus) {
                case fail:
                    helper.setGone(R.id.pb_sending, true);
                    helper.setGone(R.id.iv_failed, false);
                    break;
                case sending:
                    helper.setGone(R.id.pb_sending, false);
                    helper.setGone(R.id.iv_failed, true);
                    break;
                default:
                    helper.setGone(R.id.pb_sending, true);
                    helper.setGone(R.id.iv_failed, true);
                    break;
            }
        }

        // A row is hidden when its local extension holds isShow set to false and rAccId equal to
        // currentUser's account id. For example, isShow false with a matching rAccId hides the
        // row, while the same flags with a different rAccId leave it shown.
        Map<String, Object> localExt = item.getLocalExtension();
        if (localExt != null) {
            if (localExt.containsKey("isShow")) {
                if (localExt.get("isShow") != null && !(boolean) localExt.get("isShow")) {
                    if (localExt.containsKey("rAccId")) {
                        if (currentUser != null && localExt.get("rAccId").equals(currentUser.getAccId())) {
                            ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
                            // The height is set to 0 as well as GONE so the hidden row takes no
                            // space; a later non-draft bind of this holder restores it above.
                            params.height = 0;
                            helper.itemView.setLayoutParams(params);
                            helper.itemView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IMMessage item) {
        ChatVideoTextMsgItemBinding binding = ChatVideoTextMsgItemBinding.bind(helper.itemView);
        binding.contentText.setText(item.getContent());
        // 举报警告
        binding.warnLayout.setVisibility(View.GONE);

        // Stays false for incoming messages and for outgoing ones without a local extension, so
        // the banner appears only on outgoing rows that carry a non-empty warnHintStr.
        boolean showWarning = false;
        // Incoming rows use the color_F24B8A colour and currentUser's name; outgoing rows use
        // color_4B8EF2 and the name of the user held by SessionManager.
        if (item.getDirect() == MsgDirectionEnum.In) {
            binding.nameText.setTextColor(getContext().getResources().getColor(R.color.color_F24B8A));
            binding.nameSuffixText.setTextColor(getContext().getResources().getColor(R.color.color_F24B8A));
            if (currentUser != null) {
                String name = currentUser.getName();
                binding.nameText.setText(name);
            }
            bindTranslation(item, binding);
        } else {
            if (item.getLocalExtension() != null) {
                String warnHint = (String) item.getLocalExtension().get("warnHintStr");
                if (!TextUtils.isEmpty(warnHint)) {
                    binding.warnText.setText(warnHint);
                    showWarning = true;
                } else {
                    showWarning = false;
                }
            }
            binding.nameText.setTextColor(getContext().getResources().getColor(R.color.color_4B8EF2));
            binding.nameSuffixText.setTextColor(getContext().getResources().getColor(R.color.color_4B8EF2));
            binding.nameText.setText(SessionManager.getInstance().getUser().getName());
        }
        setWarnVisible(binding, showWarning);
        updateStatusViews(helper, item);
    }

    /**
     * 绑定翻译视图
     */
    public final void bindTranslation(IMMessage message, ChatVideoTextMsgItemBinding binding) {
        // 翻译视图
        if (message.getRemoteExtension() != null && !TextUtils.isEmpty((String) message.getRemoteExtension().get("transformContent"))) {
            //使用已翻译的
            binding.translateText.setText((String) message.getRemoteExtension().get("transformContent"));
            // A translation in the remote extension under transformContent wins over any locally
            // stored result, and both the spinner and the retry button are hidden.
            setViewsVisibility(binding.translateText, binding.translateDivider, View.VISIBLE);
            setPairVisibility(binding.translateLoading, View.GONE, binding.translateButton, View.GONE);
        } else {
            // translate_state exists only after translateMessage has reported a result. If it is
            // true and translate_content is present, the stored text is shown; any other
            // combination shows the retry button.
            if (message.getLocalExtension() != null && message.getLocalExtension().get("translate_state") != null) {
                //消息之前翻译过
                boolean state = (boolean) message.getLocalExtension().get("translate_state");
                if (state && message.getLocalExtension().get("translate_content") != null) {
                    //使用已翻译的
                    String content = (String) message.getLocalExtension().get("translate_content");
                    binding.translateText.setText(content);
                    setViewsVisibility(binding.translateText, binding.translateDivider, View.VISIBLE);
                    setPairVisibility(binding.translateLoading, View.GONE, binding.translateButton, View.GONE);
                } else {
                    setViewsVisibility(binding.translateText, binding.translateDivider, View.GONE);
                    setPairVisibility(binding.translateLoading, View.GONE, binding.translateButton, View.VISIBLE);
                }
            } else {
                // There is no remote translation and no recorded attempt, so the spinner is shown
                // and a translation starts from the bind itself, without waiting for a tap.
                setViewsVisibility(binding.translateText, binding.translateDivider, View.GONE);
                setPairVisibility(binding.translateLoading, View.VISIBLE, binding.translateButton, View.GONE);
                translateMessage(message);
            }
        }
        // The listener is set again on every bind, so a recycled holder's button acts on the
        // message bound now rather than an earlier one.
        binding.translateButton.setOnClickListener(v -> {
            onTranslateClicked(binding, message, v);
        });
    }

    public final void setViewsVisibility(View view1, View view2, int v) {
        setPairVisibility(view1, v, view2, v);
    }

    /**
     * 举报提示是否显隐
     */
    public final void setWarnVisible(ChatVideoTextMsgItemBinding binding, boolean show) {
        binding.warnLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setCurrentUser(UserInfo currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * 翻译
     */
    public final void translateMessage(IMMessage message) {
        // The translator is built with this listener and no reference to it is kept. Both
        // callbacks end the same way: they store state, save the message and post an event.
        new MessageTranslator(activity, message, new MessageTranslator.TranslateListener() {
            @Override
            public void onTranslateFailed(IMMessage message, String sourceContent) {
                // Keys are added to the existing local extension map when there is one, so entries
                // such as isShow or warnHintStr stay alongside them; a new map is made only when
                // it is null.
                Map<String, Object> map;
                if (message.getLocalExtension() != null) {
                    map = message.getLocalExtension();
                } else {
                    map = new HashMap<>();
                }
                // A false state makes bindTranslation show the retry button instead of starting
                // another translation on its own.
                map.put("translate_state", false);
                message.setLocalExtension(map);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBus.getDefault().post(new MessageUpdateEvent(message));
            }

            @Override
            public void onTranslateSuccess(IMMessage message, String translateContent) {
                Map<String, Object> map;
                if (message.getLocalExtension() != null) {
                    map = message.getLocalExtension();
                } else {
                    map = new HashMap<>();
                }
                map.put("translate_state", true);
                // translate_content is written together with the true state, because
                // bindTranslation shows stored text only when both are present.
                map.put("translate_content", translateContent);

                message.setLocalExtension(map);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBus.getDefault().post(new MessageUpdateEvent(message));
            }
        });
    }
}
