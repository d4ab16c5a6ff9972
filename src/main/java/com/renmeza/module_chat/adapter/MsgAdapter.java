/*
 * Binds chat messages to RecyclerView rows. convert picks a per-type binder from the holder's view
 * type, then bindCommonViews applies avatars, the time label, send status and row hiding to every
 * row. Binders read each message's attachment and its local or remote extension maps, load images
 * through Glide against the activity, and ask the IM SDK to download attachments when no local
 * file exists. Voice rows take their animation from the shared AudioPlayer on each bind, and taps
 * call notifyItemChanged so the row is rebound. Translation results and voice read state are
 * written back to the message and persisted, and later binds read them to decide what to show;
 * unanswered messages and gift choices go out through the listener set by setListener.
 */
package com.renmeza.module_chat.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_base.MyApplication;
import com.renmeza.module_chat.activity.ChatVideoPlayerActivity;
import com.renmeza.module_chat.databinding.ChatItemAskTributeAnchorBinding;
import com.renmeza.module_chat.databinding.ChatItemCallBillAnchorBinding;
import com.renmeza.module_chat.databinding.ChatItemCallBillCustomerBinding;
import com.renmeza.module_chat.databinding.ChatItemFakeVideoBinding;
import com.renmeza.module_chat.databinding.ChatItemMapAnchorBinding;
import com.renmeza.module_chat.databinding.ChatItemPicAnchorBinding;
import com.renmeza.module_chat.databinding.ChatItemPicCustomerBinding;
import com.renmeza.module_chat.databinding.ChatItemPriPicAnchorBinding;
import com.renmeza.module_chat.databinding.ChatItemTextAnchorBinding;
import com.renmeza.module_chat.databinding.ChatItemTextCustomerBinding;
import com.renmeza.module_chat.databinding.ChatItemTributeCustomerBinding;
import com.renmeza.module_chat.databinding.ChatItemVideoAnchorBinding;
import com.renmeza.module_chat.databinding.ChatItemVoiceAnchorBinding;
import com.renmeza.module_chat.databinding.ChatItemVoiceCustomerBinding;
import com.renmeza.module_common.view.RoundImageView;


import app.attachment.AnswerAttachment;
import app.attachment.CallAttachment;
import app.attachment.GiftListAttachment;
import app.attachment.PhotoAttachment;
import app.attachment.GiftAttachment;

import org.greenrobot.eventbus.EventBus;

import event.MessageUpdateEvent;

import app.im.ChatItemRegistry;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import photo.PhotoLoader;

import com.renmeza.module_base.R;

import app.session.ImageOptions;
import app.session.SessionManager;
import app.session.UserInfoManager;

import span.TextSpanBuilder;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import translate.MessageTranslator;

import model.UserInfo;

import config.AppConfig;
import util.AudioPlayListener;
import util.AudioPlayer;
import util.TimeFormatter;
import util.UnansweredListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Items are IMMessage objects, and each row's layout follows from its item view type. Most binders
 * cast the attachment to the class that goes with their type without checking it first.
 */
public class MsgAdapter extends BaseDelegateMultiAdapter<IMMessage, BaseViewHolder> {

    /**
     * Receives onUnanswered from notifyUnanswered and onGiftPurchase from the gift grid. Every
     * call site checks it for null, so an unset listener just drops those events.
     */
    public UnansweredListener listener;
    /**
     * Supplies the avatar for iv_avatar, the name in gift and wish texts, the photo option for the
     * image viewer, and the account id compared with rAccId when rows are hidden.
     */
    public UserInfo currentUser;
    public FragmentActivity activity;
    /**
     * Taken once from SessionManager when the adapter is built. Its account id picks which
     * duration entry a call bill shows, and its avatar fills iv_mAvatar.
     */
    public UserInfo partnerUser;

    /**
     * Stores the user and the activity that every Glide load and dialog uses, reads partnerUser
     * from SessionManager, then hands the adapter to ChatItemRegistry.
     */
    public MsgAdapter(UserInfo currentUser, FragmentActivity activity) {
        this.currentUser = currentUser;
        this.activity = activity;
        this.partnerUser = SessionManager.getInstance().getUser();
        ChatItemRegistry.registerItemTypes(this);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IMMessage msg) {
        // The view type reported by the holder chooses the binder. A type with no case here, such
        // as 118, gets no specific binding and only receives bindCommonViews.
        switch (helper.getItemViewType()) {
            case 101:
                bindTextAnchor(helper, msg);
                break;
            case 102:
                bindTextCustomer(helper, msg);
                break;
            case 103:
                // Type 103 has no content binding of its own. Binding it only reports the message
                // to the listener when it is not marked answered, and it does this again every
                // time the row is rebound.
                notifyUnanswered(helper, msg);
                break;
            case 104:
                bindCustomTextAttachment(helper, msg);
                break;
            case 105:
                bindPicAnchor(helper, msg);
                break;
            case 106:
                bindPicCustomer(helper, msg);
                break;
            case 107:
                bindCallBillAnchor(helper, msg);
                break;
            case 108:
                bindCallBillCustomer(helper, msg);
                break;
            case 109:
                bindFakeVideo(helper, msg);
                break;
            case 110:
                bindVoiceAnchor(helper, msg);
                break;
            case 111:
                bindVoiceCustomer(helper, msg);
                break;
            case 112:
                bindTributeCustomerGive(helper, msg);
                break;
            case 113:
                bindTributeCustomerReceive(helper, msg);
                break;
            case 114:
                bindPrivatePic(helper, msg);
                break;
            case 115:
                bindAskForTribute(helper, msg);
                break;
            case 116:
                bindVideoAnchor(helper, msg);
                break;
            case 117:
                bindMapAnchor(helper, msg);
                break;
            case 119:
                bindVideoInvitation(helper, msg);
                break;
            default:
                break;
        }
        // Runs after the specific binder for every type, so its hiding of drafts and isShow rows
        // has the final say over the row's visibility.
        bindCommonViews(helper, msg);
    }

    /**
     * 格式化通话计费时长（自动适配时分秒）
     */
    public final String formatDuration(int totalSec) {
        // 非正数处理
        if (totalSec <= 0) return "00:00";
        // 计算分钟数
        int minutes = totalSec / 60;

        // 1. 不足1小时：格式化为【分:秒】
        if (minutes < 60) {
            // Below one hour only minutes and seconds are shown. Example: 125 s gives minutes 2
            // and seconds 5, so "02:05"; 3599 s gives "59:59".
            int seconds = totalSec % 60;
            return padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        }

        // 2. 超过1小时：格式化为【时:分:秒】
        int hours = minutes / 60;
        // 超过99小时：截断为99:59:59
        if (hours > 99) {
            // Example: 360000 s is 100 hours and is capped. 359999 s is 99 hours, 59 minutes and
            // 59 seconds and formats normally to the same text.
            return "99:59:59";
        }
        int remainMins = minutes % 60; // 剩余分钟
        // Example: 3725 s gives minutes 62, hours 1, remainMins 2 and seconds 3725 − 3600 − 120 =
        // 5, so the result is "01:02:05".
        int seconds = totalSec - hours * 3600 - remainMins * 60; // 剩余秒数

        // 拼接【时:分:秒】，每段补0
        return padTwoDigits(hours) + ":" + padTwoDigits(remainMins) + ":" + padTwoDigits(seconds);
    }

    /**
     * 仅负责0-9补0（不处理时/分转换）
     */
    public final String padTwoDigits(int num) {
        // Only 0 to 9 get a leading zero. Larger values such as 100, and negatives such as -5,
        // come back as "100" and "-5".
        if (num >= 0 && num < 10) {
            return "0" + String.valueOf(num);
        }
        return String.valueOf(num);
    }

    /**
     * The failed marker is updated only when neither a local path nor a thumbnail exists. It shows
     * when either the attachment or the message has failed; when a path exists, the marker keeps
     * its current visibility. The sending marker follows a sending message or a transferring
     * attachment.
     */
    public final void refreshPicCustomerStatus(ChatItemPicCustomerBinding binding, IMMessage msg) {
        FileAttachment fileAttachment = (FileAttachment) msg.getAttachment();
        String thumbPath = fileAttachment.getPath();
        if (TextUtils.isEmpty(thumbPath)) {
            thumbPath = fileAttachment.getThumbPath();
        }
        if (TextUtils.isEmpty(thumbPath)) {
            if (msg.getAttachStatus() == AttachStatusEnum.fail || msg.getStatus() == MsgStatusEnum.fail) {
                binding.failed.setVisibility(View.VISIBLE);
            } else {
                binding.failed.setVisibility(View.GONE);
            }
        }
        if (msg.getStatus() == MsgStatusEnum.sending || msg.getAttachStatus() == AttachStatusEnum.transferring) {
            binding.sending.setVisibility(View.VISIBLE);
        } else {
            binding.sending.setVisibility(View.GONE);

        }
    }

    /**
     * Called at the end of bindPicAnchor, and again when a thumbnail download succeeds for the
     * same row.
     */
    public final void refreshPicAnchorStatus(ChatItemPicAnchorBinding binding, IMMessage item) {
        if (item.getStatus() == MsgStatusEnum.sending || item.getAttachStatus() == AttachStatusEnum.transferring) {
            binding.pbPicture.setVisibility(View.VISIBLE);
        } else {
            binding.pbPicture.setVisibility(View.GONE);
        }
    }

    /**
     * The play icon and the progress bar never show together: during sending or transfer only the
     * progress bar shows, otherwise only the play icon.
     */
    public final void refreshVideoAnchorStatus(ChatItemVideoAnchorBinding binding, IMMessage item) {
        if (item.getStatus() == MsgStatusEnum.sending || item.getAttachStatus() == AttachStatusEnum.transferring) {
            binding.ivPlay.setVisibility(View.GONE);
            binding.pbVideo.setVisibility(View.VISIBLE);
        } else {
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.pbVideo.setVisibility(View.GONE);
        }
    }

    public final void bindCustomTextAttachment(BaseViewHolder holder, IMMessage msg) {
        // Uses the customer text layout but fills it with the AnswerAttachment's answer rather
        // than the message content.
        ChatItemTextCustomerBinding b = ChatItemTextCustomerBinding.bind(holder.itemView);
        AnswerAttachment attachment = (AnswerAttachment) msg.getAttachment();
        b.tvContent.setText(attachment.getAnswer());
    }

    public final void bindAskForTribute(BaseViewHolder holder, IMMessage msg) {
        // Returns before touching the layout when the message, its attachment or currentUser is
        // missing, so the row keeps what it showed before.
        if (msg == null || msg.getAttachment() == null || currentUser == null) {
            return;
        }
        ChatItemAskTributeAnchorBinding b = ChatItemAskTributeAnchorBinding.bind(holder.itemView);
        GiftListAttachment attachment = (GiftListAttachment) msg.getAttachment();
        // The hope_gift string is filled with two theme-coloured spans: the current user's name
        // and the localised "you" string.
        b.tvHopeGift.setFormatText(R.string.hope_gift, new TextSpanBuilder[]{TextSpanBuilder.create().text(currentUser.getName()).color(R.color.theme_color), TextSpanBuilder.create().text(getContext().getResources().getString(R.string.you)).color(R.color.theme_color)});
        // A new three-column grid and a new AskForTributeAdapter are created on every bind. They
        // replace those of any earlier message shown in this row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        b.rvGifts.setLayoutManager(gridLayoutManager);
        AskForTributeAdapter tributeAdapter = new AskForTributeAdapter(attachment.getGifts());
        b.rvGifts.setAdapter(tributeAdapter);
        tributeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    // tributeAdapter is the one created in this bind, so the item comes from this
                    // message's gift list.
                    listener.onGiftPurchase(tributeAdapter.getItem(position));
                }
            }
        });
    }

    public final void bindCallBillAnchor(BaseViewHolder holder, IMMessage msg) {
        ChatItemCallBillAnchorBinding b = ChatItemCallBillAnchorBinding.bind(holder.itemView);
        NetCallAttachment attachment = (NetCallAttachment) msg.getAttachment();
        // Only the audio channel value gets the audio icon. Every other type value, video
        // included, gets the video icon.
        if (attachment.getType() == ChannelType.AUDIO.getValue()) {
            b.ivCallType.setImageResource(R.mipmap.chat_icon_audio_call_bill_anchor);
        } else {
            b.ivCallType.setImageResource(R.mipmap.chat_icon_video_call_bill_anchor);
        }
        // Status 1 shows the talk time from the durations list, and 2 to 5 show fixed strings; in
        // this layout both 4 and 5 show the no-answer text. Any other value clears the text.
        if (attachment.getStatus() == 1) {
            if (attachment.getDurations() != null) {
                // Each entry whose account id equals the partner's overwrites the text, so the
                // last match wins. With no match, or a null list, the text is not set here.
                // Example: a matching duration of 65 gives "01:05".
                for (NetCallAttachment.Duration next : attachment.getDurations()) {
                    if (TextUtils.equals(next.getAccid(), partnerUser.getAccId())) {
                        int duration = next.getDuration();
                        b.tvCallState.setText(formatDuration(duration));
                    }
                }
            }
        } else if (attachment.getStatus() == 2) {
            b.tvCallState.setText(R.string.call_bill_cancel);
        } else if (attachment.getStatus() == 3) {
            b.tvCallState.setText(R.string.call_bill_reject);
        } else if (attachment.getStatus() == 4) {
            b.tvCallState.setText(R.string.call_bill_no_answer);
        } else if (attachment.getStatus() == 5) {
            //被叫方忙线
            b.tvCallState.setText(R.string.call_bill_no_answer);
        } else {
            b.tvCallState.setText("");
        }
    }

    public final void bindCallBillCustomer(BaseViewHolder holder, IMMessage msg) {
        ChatItemCallBillCustomerBinding b = ChatItemCallBillCustomerBinding.bind(holder.itemView);
        NetCallAttachment attachment = (NetCallAttachment) msg.getAttachment();
        if (attachment.getType() == ChannelType.AUDIO.getValue()) {
            b.ivCallType.setImageResource(R.mipmap.chat_icon_audio_call_bill_customer);
        } else {
            b.ivCallType.setImageResource(R.mipmap.chat_icon_video_call_bill_customer);
        }
        // Same mapping as bindCallBillAnchor except for status 5, which here shows the other-busy
        // text.
        if (attachment.getStatus() == 1) {
            if (attachment.getDurations() != null) {
                for (NetCallAttachment.Duration next : attachment.getDurations()) {
                    if (TextUtils.equals(next.getAccid(), partnerUser.getAccId())) {
                        b.tvCallState.setText(formatDuration(next.getDuration()));
                    }
                }
            }
        } else if (attachment.getStatus() == 2) {
            //主动方取消通话
            b.tvCallState.setText(R.string.call_bill_cancel);
        } else if (attachment.getStatus() == 3) {
            b.tvCallState.setText(R.string.call_bill_reject);
        } else if (attachment.getStatus() == 4) {
            b.tvCallState.setText(R.string.call_bill_no_answer);
        } else if (attachment.getStatus() == 5) {
            //被叫方忙线
            b.tvCallState.setText(R.string.call_bill_other_busy);
        } else {
            b.tvCallState.setText("");
        }
    }

    public final void bindFakeVideo(BaseViewHolder holder, IMMessage msg) {
        ChatItemFakeVideoBinding b = ChatItemFakeVideoBinding.bind(holder.itemView);
        CallAttachment attachment = (CallAttachment) msg.getAttachment();
        // Call type 1 selects the audio text and icon; any other value is shown as a video
        // invitation.
        if (attachment.getCallType() == 1) {
            b.tvInvitation.setText(R.string.audio_invitation);
            b.ivCallType.setImageResource(R.mipmap.chat_icon_audio_fake_video);
        } else {
            b.tvInvitation.setText(R.string.video_invitation);
            b.ivCallType.setImageResource(R.mipmap.chat_icon_video_fake_video);
        }
    }

    public final void bindVideoInvitation(BaseViewHolder holder, IMMessage msg) {
        // Reuses the fake video layout with a fixed video text and icon. Unlike bindFakeVideo, it
        // also sets the background of b.call.
        ChatItemFakeVideoBinding b = ChatItemFakeVideoBinding.bind(holder.itemView);
        b.tvInvitation.setText(R.string.video_invitation);
        b.call.setBackgroundResource(R.drawable.chat_bg_bottom_fake_video);
        b.ivCallType.setImageResource(R.mipmap.chat_icon_video_fake_video);
    }

    public final void bindMapAnchor(BaseViewHolder holder, IMMessage msg) {
        ChatItemMapAnchorBinding b = ChatItemMapAnchorBinding.bind(holder.itemView);
        // When isInfoEnabled is true, the map shows without its mask and with the current user's
        // avatar on it. Otherwise a different map image sits under the mask and the avatar frame
        // is hidden.
        if (UserInfoManager.getInstance().isInfoEnabled()) {
            b.ivMap.setImageResource(R.mipmap.chat_map_has_vip);
            b.vMapMask.setVisibility(View.GONE);
            b.flMapAvatar.setVisibility(View.VISIBLE);
            Glide.with(activity).load(currentUser.getAvatar()).apply(ImageOptions.avatar(currentUser.getGender())).into(b.ivMapAvatar);
        } else {
            b.ivMap.setImageResource(R.mipmap.chat_map_no_vip);
            b.vMapMask.setVisibility(View.VISIBLE);
            b.flMapAvatar.setVisibility(View.GONE);
        }
    }

    public final void bindTextAnchor(BaseViewHolder holder, IMMessage msg) {
        ChatItemTextAnchorBinding b = ChatItemTextAnchorBinding.bind(holder.itemView);
        // The translation state is bound before the content. A message with no translate_state yet
        // starts a translation during this bind.
        bindTextAnchorTranslation(msg, b);
        b.tvContent.setText(msg.getContent());
    }

    public final void bindTextCustomer(BaseViewHolder holder, IMMessage msg) {
        ChatItemTextCustomerBinding b = ChatItemTextCustomerBinding.bind(holder.itemView);
        b.tvContent.setText(msg.getContent());
        // A non-empty warnHintStr in the local extension shows the warning line. A missing
        // extension, a missing key or an empty string hides it, so a reused row does not keep an
        // old warning.
        if (msg.getLocalExtension() != null) {
            String warnStr = (String) msg.getLocalExtension().get("warnHintStr");
            if (!TextUtils.isEmpty(warnStr)) {
                b.tvWarn.setText(warnStr);
                b.tvWarn.setVisibility(View.VISIBLE);
            } else {
                b.tvWarn.setVisibility(View.GONE);
            }
        } else {
            b.tvWarn.setVisibility(View.GONE);
        }
    }

    public final void bindTributeCustomerGive(BaseViewHolder holder, IMMessage msg) {
        // Same as bindTributeCustomerReceive except for the format string, other_give_you. In
        // both, the name span is currentUser's name and the gift name span is larger and
        // theme-coloured.
        ChatItemTributeCustomerBinding b = ChatItemTributeCustomerBinding.bind(holder.itemView);
        GiftAttachment attachment = (GiftAttachment) msg.getAttachment();
        String iconUrl = attachment.getGiftIcon();
        Glide.with(activity).load(iconUrl).into(b.ivGift);
        b.tvGiftText.setFormatText(R.string.other_give_you, new TextSpanBuilder[]{TextSpanBuilder.create().text(currentUser.getName()).size(12).color(R.color.theme_black_333333), TextSpanBuilder.create().text(attachment.getGiftName()).size(15).color(R.color.theme_color)});
        // An empty remark clears the text, so a reused holder does not keep another message's.
        if (!TextUtils.isEmpty(attachment.getRemark())) {
            b.tvRemark.setText(attachment.getRemark());
        } else {
            b.tvRemark.setText("");
        }
    }

    public final void bindTributeCustomerReceive(BaseViewHolder holder, IMMessage msg) {
        ChatItemTributeCustomerBinding b = ChatItemTributeCustomerBinding.bind(holder.itemView);
        GiftAttachment attachment = (GiftAttachment) msg.getAttachment();
        String iconUrl = attachment.getGiftIcon();
        Glide.with(activity).load(iconUrl).into(b.ivGift);
        b.tvGiftText.setFormatText(R.string.you_give_other, new TextSpanBuilder[]{TextSpanBuilder.create().text(currentUser.getName()).size(12).color(R.color.theme_black_333333), TextSpanBuilder.create().text(attachment.getGiftName()).size(15).color(R.color.theme_color)});
        if (!TextUtils.isEmpty(attachment.getRemark())) {
            b.tvRemark.setText(attachment.getRemark());
        } else {
            b.tvRemark.setText("");
        }
    }

    public final void bindVoiceAnchor(BaseViewHolder holder, IMMessage msg) {
        ChatItemVoiceAnchorBinding b = ChatItemVoiceAnchorBinding.bind(holder.itemView);
        AudioAttachment attachment = (AudioAttachment) msg.getAttachment();
        // getDuration is divided by 1000 with integer division, so 2500 gives 2" and any value
        // under 1000 gives 0".
        b.tvDuration.setText((attachment.getDuration() / 1000) + "\"");
        // The unread dot needs the audio to have finished transferring and the message not to be
        // read. onVoiceAnchorClick hides the dot at once and marks the message read when playback
        // finishes.
        if (msg.getAttachStatus() == AttachStatusEnum.transferred && msg.getStatus() != MsgStatusEnum.read) {
            b.vUnread.setVisibility(View.VISIBLE);
        } else {
            b.vUnread.setVisibility(View.GONE);
        }

        b.llVoice.setOnClickListener(v -> onVoiceAnchorClick(msg, b, v));
        // The animation is rebuilt from the shared AudioPlayer on each bind. It runs only when
        // this message's path is the player's current path and the player is playing; otherwise
        // the stop call resets a row that was animating for another message.
        boolean isPlaying = AudioPlayer.getInstance(MyApplication.getInstance()).isCurrentPath(attachment.getPath());
        if (isPlaying) {
            if (AudioPlayer.getInstance(MyApplication.getInstance()).isPlaying()) {
                startAnchorVoiceAnimation(b.ivVoice);
            } else {
                stopAnchorVoiceAnimation(b.ivVoice);
            }
        } else {
            stopAnchorVoiceAnimation(b.ivVoice);

        }
    }

    public final void bindVoiceCustomer(BaseViewHolder holder, IMMessage msg) {
        ChatItemVoiceCustomerBinding b = ChatItemVoiceCustomerBinding.bind(holder.itemView);
        AudioAttachment attachment = (AudioAttachment) msg.getAttachment();
        b.tvDuration.setText((attachment.getDuration() / 1000) + "\"");
        // A tap plays the file, or starts a download when the file is missing; see
        // onVoiceCustomerClick.
        b.llVoice.setOnClickListener(v -> onVoiceCustomerClick(msg, v));
        boolean isPlaying = AudioPlayer.getInstance(MyApplication.getInstance()).isCurrentPath(attachment.getPath());
        if (isPlaying) {
            if (AudioPlayer.getInstance(MyApplication.getInstance()).isPlaying()) {
                startCustomerVoiceAnimation(b.ivVoice);
            } else {
                stopCustomerVoiceAnimation(b.ivVoice);
            }
        } else {
            stopCustomerVoiceAnimation(b.ivVoice);
        }

        MsgStatusEnum status = msg.getStatus();
        AttachStatusEnum attachStatus = msg.getAttachStatus();
        // As in refreshPicCustomerStatus, the failed marker changes only while no local path
        // exists. The sending marker follows a sending message or a transferring attachment.
        if (TextUtils.isEmpty(attachment.getPath())) {
            if (attachStatus == AttachStatusEnum.fail || status == MsgStatusEnum.fail) {
                b.failed.setVisibility(View.VISIBLE);
            } else {
                b.failed.setVisibility(View.GONE);
            }
        }
        if (status == MsgStatusEnum.sending || attachStatus == AttachStatusEnum.transferring) {
            b.sending.setVisibility(View.VISIBLE);
        } else {
            b.sending.setVisibility(View.GONE);
        }
    }

    /**
     * The image source is chosen in this order: thumbnail, then original path, then placeholder. A
     * thumbnail download is requested only in the placeholder case, and only when the attachment
     * is transferred or in its default state.
     */
    public final void bindPicAnchor(BaseViewHolder holder, IMMessage msg) {
        ChatItemPicAnchorBinding b = ChatItemPicAnchorBinding.bind(holder.itemView);
        FileAttachment fileAttachment = (FileAttachment) msg.getAttachment();
        String path = fileAttachment.getPath();
        String thumbPath = fileAttachment.getThumbPath();
        if (!TextUtils.isEmpty(thumbPath)) {
            Glide.with(activity).load(thumbPath).apply(ImageOptions.standard()).into(b.ivPicture);
        } else if (!TextUtils.isEmpty(path)) {
            Glide.with(activity).load(path).apply(ImageOptions.standard()).into(b.ivPicture);
        } else {
            b.ivPicture.setImageResource(R.mipmap.common_img_place_holder);
            if (msg.getAttachStatus() == AttachStatusEnum.transferred || msg.getAttachStatus() == AttachStatusEnum.def) {
                if (msg.getAttachment() != null && msg.getAttachment() instanceof FileAttachment) {
                    // The SDK download runs asynchronously. onFailed and onException do nothing,
                    // so a failed download leaves the placeholder in place.
                    NIMClient.getService(MsgService.class).downloadAttachment(msg, true).setCallback(new RequestCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            // The download callback can arrive after the screen has closed, or after
                            // this holder was reused for another message. Glide must not be given a
                            // finishing or destroyed activity, nor another message's row.
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()
                                    && getItemPosition(msg) == holder.getAdapterPosition()) {
                                // The thumbnail path is read again from fileAttachment when the
                                // callback runs, instead of using the empty value read above.
                                Glide.with(activity).load(fileAttachment.getThumbPath()).apply(ImageOptions.standard()).into(b.ivPicture);
                                refreshPicAnchorStatus(b, msg);
                            }
                        }

                        @Override
                        public void onFailed(int i) {

                        }

                        @Override
                        public void onException(Throwable throwable) {

                        }
                    });
                }
            }
        }
        // The click handler and the status refresh are set on every bind, including while a
        // download is still pending.
        b.ivPicture.setOnClickListener(v -> onPicAnchorClick(msg, b, v));
        refreshPicAnchorStatus(b, msg);
    }

    public final void bindPicCustomer(BaseViewHolder holder, IMMessage msg) {
        // Mirrors bindPicAnchor for the customer layout. It uses refreshPicCustomerStatus, which
        // also handles the failed marker.
        ChatItemPicCustomerBinding b = ChatItemPicCustomerBinding.bind(holder.itemView);
        FileAttachment fileAttachment = (FileAttachment) msg.getAttachment();
        String path = fileAttachment.getPath();
        String thumbPath = fileAttachment.getThumbPath();
        if (!TextUtils.isEmpty(thumbPath)) {
            Glide.with(activity).load(thumbPath).apply(ImageOptions.standard()).into(b.ivPicture);
        } else if (!TextUtils.isEmpty(path)) {
            Glide.with(activity).load(path).apply(ImageOptions.standard()).into(b.ivPicture);
        } else {
            b.ivPicture.setImageResource(R.mipmap.common_img_place_holder);
            if (msg.getAttachStatus() == AttachStatusEnum.transferred || msg.getAttachStatus() == AttachStatusEnum.def) {
                if (msg.getAttachment() != null && msg.getAttachment() instanceof FileAttachment) {
                    NIMClient.getService(MsgService.class).downloadAttachment(msg, true).setCallback(new RequestCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            // Same guard as in bindPicAnchor: the activity must still be usable
                            // and the holder must still show this message.
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()
                                    && getItemPosition(msg) == holder.getAdapterPosition()) {
                                Glide.with(activity).load(fileAttachment.getThumbPath()).apply(ImageOptions.standard()).into(b.ivPicture);
                                refreshPicCustomerStatus(b, msg);
                            }
                        }

                        @Override
                        public void onFailed(int i) {

                        }

                        @Override
                        public void onException(Throwable throwable) {

                        }
                    });
                }
            }
        }
        b.ivPicture.setOnClickListener(v -> onPicCustomerClick(msg, b, v));
        refreshPicCustomerStatus(b, msg);
    }

    public final void bindPrivatePic(BaseViewHolder holder, IMMessage msg) {
        // Shows a photo attachment that may be private, with a lock over photos the user has not
        // obtained.
        ChatItemPriPicAnchorBinding b = ChatItemPriPicAnchorBinding.bind(holder.itemView);
        PhotoAttachment attachment = (PhotoAttachment) msg.getAttachment();
        String photoUrl = attachment.getImage();
        Map<String, Object> map = msg.getLocalExtension();
        boolean isGetPhoto = false;
        if (attachment.isPrivate()) {
            // Only a private photo looks at privatePhotoUrl. When the key is present, its URL
            // replaces the attachment image and counts as obtained, which hides the lock. A public
            // photo always uses attachment.getImage().
            if (map != null && map.containsKey("privatePhotoUrl")) {
                isGetPhoto = true;
                photoUrl = (String) map.get("privatePhotoUrl");
            }
        }
        // The progress bar shows on every bind and is hidden only in onResourceReady, when the
        // file has been fetched.
        b.pbPhoto.setVisibility(View.VISIBLE);
        b.ivLock.setVisibility(attachment.isPrivate() && !isGetPhoto ? View.VISIBLE : View.GONE);
        // The image is first fetched as a File and then displayed from that file through
        // ImageLoader. A fetch still running for the message this holder showed before is
        // cancelled first.
        if (b.ivPic.getTag() instanceof CustomTarget) {
            Glide.with(activity).clear((CustomTarget<?>) b.ivPic.getTag());
        }
        // The returned target is stored as the view's tag, so the next bind of this view can find
        // it and clear it.
        b.ivPic.setTag(Glide.with(activity).asFile().load(photoUrl).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // The fetched file is loaded into the same ImageView by a second Glide request.
                Glide.with(activity).load(resource).apply(ImageOptions.standard()).into(b.ivPic);
                b.pbPhoto.setVisibility(View.GONE);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        }));
    }

    public final void bindVideoAnchor(BaseViewHolder holder, IMMessage msg) {
        // The cover choice and the download follow bindPicAnchor. The status refresh here swaps
        // the play icon and the progress bar.
        ChatItemVideoAnchorBinding b = ChatItemVideoAnchorBinding.bind(holder.itemView);
        FileAttachment fileAttachment = (FileAttachment) msg.getAttachment();
        String path = fileAttachment.getPath();
        String thumbPath = fileAttachment.getThumbPath();
        if (!TextUtils.isEmpty(thumbPath)) {
            Glide.with(activity).load(thumbPath).apply(ImageOptions.standard()).into(b.ivCover);
        } else if (!TextUtils.isEmpty(path)) {
            Glide.with(activity).load(path).apply(ImageOptions.standard()).into(b.ivCover);
        } else {
            b.ivCover.setImageResource(R.mipmap.common_img_place_holder);
            if (msg.getAttachStatus() == AttachStatusEnum.transferred || msg.getAttachStatus() == AttachStatusEnum.def) {
                if (msg.getAttachment() != null && msg.getAttachment() instanceof FileAttachment) {
                    NIMClient.getService(MsgService.class).downloadAttachment(msg, true).setCallback(new RequestCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()
                                    && getItemPosition(msg) == holder.getAdapterPosition()) {
                                Glide.with(activity).load(fileAttachment.getThumbPath()).apply(ImageOptions.standard()).into(b.ivCover);
                                refreshVideoAnchorStatus(b, msg);
                            }
                        }

                        @Override
                        public void onFailed(int i) {

                        }

                        @Override
                        public void onException(Throwable throwable) {

                        }
                    });
                }
            }
        }
        // A tap opens ChatVideoPlayerActivity for this message, whatever its transfer state.
        b.ivCover.setOnClickListener(v -> onVideoClick(msg, v));
        refreshVideoAnchorStatus(b, msg);
    }

    public final void notifyUnanswered(BaseViewHolder holder, IMMessage msg) {
        // 没有"answered"标记时同样视为未应答
        boolean isAnswered = false;
        Map<String, Object> map = msg.getLocalExtension();
        if (map != null) {
            if (map.containsKey("answered")) {
                // The stored value is unboxed straight to boolean, so when the key exists it must
                // hold a Boolean.
                isAnswered = (boolean) map.get("answered");
            }
        }
        if (!isAnswered) {
            if (listener != null) {
                // This fires on each bind while the message is unanswered, so the listener can see
                // the same message more than once as rows rebind.
                listener.onUnanswered(msg);
            }
        }
    }

    private void onTextAnchorClick(ChatItemTextAnchorBinding b, IMMessage item, View view) {
        // Shows the progress bar in place of the translate button, then starts a new translation.
        // The result reaches the row only through a later bind.
        setViewPairVisibility(b.pbTranslation, View.VISIBLE, b.ivTranslate, View.GONE);
        translateMessage(item);
    }

    private void onPicAnchorClick(IMMessage item, ChatItemPicAnchorBinding b, View view) {
        // Casts to ImageAttachment, so the message must be an image message. A null local path
        // falls back to the remote URL; an empty path does not.
        String path = ((ImageAttachment) item.getAttachment()).getPath();
        if (path == null) {
            path = ((ImageAttachment) item.getAttachment()).getUrl();
        }
        // currentUser.getPhotoOption() is passed to PhotoLoader as it is.
        PhotoLoader.show(activity, b.ivPicture, path, currentUser.getPhotoOption());
    }

    private void onPicCustomerClick(IMMessage item, ChatItemPicCustomerBinding b, View view) {
        String path = ((ImageAttachment) item.getAttachment()).getPath();
        if (path == null) {
            path = ((ImageAttachment) item.getAttachment()).getUrl();
        }
        PhotoLoader.show(activity, b.ivPicture, path, currentUser.getPhotoOption());
    }

    private void onVideoClick(IMMessage item, View view) {
        ChatVideoPlayerActivity.start(activity, item);
    }

    private void onVoiceAnchorClick(IMMessage msg, ChatItemVoiceAnchorBinding b, View view) {
        AudioAttachment audioAttachment = (AudioAttachment) msg.getAttachment();
        // The tap first checks that the audio file exists at getPathForSave. If not, a download
        // without the thumbnail flag starts and the tap ends, so playback needs another tap once
        // the file is saved.
        File file = new File(audioAttachment.getPathForSave());
        if (!file.exists()) {
            if (msg.getAttachment() == null || !(msg.getAttachment() instanceof FileAttachment)) {
                return;
            }

            // 尝试下载附件
            NIMClient.getService(MsgService.class).downloadAttachment(msg, false);
            return;
        }
        // With AppConfig.enabled false, an existing file is not played.
        if (!AppConfig.enabled) {
            return;
        }
        if (msg.getStatus() != MsgStatusEnum.read) {
            b.vUnread.setVisibility(View.GONE);
        }
        // play is called before the listener is installed. onFinish clears the listener, marks the
        // message read, saves that status and rebinds the row, so the dot and the animation
        // update.
        AudioPlayer.getInstance(view.getContext().getApplicationContext()).play(audioAttachment.getPath());
        AudioPlayer.getInstance(view.getContext().getApplicationContext()).setPlayListener(new AudioPlayListener() {
            @Override
            public void onProgress(long currentPosition, long totalDuration) {
            }

            @Override
            public void onFinish(long duration) {
                AudioPlayer.getInstance(view.getContext().getApplicationContext()).setPlayListener(null);
                msg.setStatus(MsgStatusEnum.read);
                NIMClient.getService(MsgService.class).updateIMMessageStatus(msg);
                notifyItemChanged(getItemPosition(msg));
            }
        });
        // Rebinding the row at once lets bindVoiceAnchor read the new player state for this path.
        notifyItemChanged(getItemPosition(msg));
    }

    private void onVoiceCustomerClick(IMMessage msg, View view) {
        // Same flow as onVoiceAnchorClick without unread handling: onFinish only clears the
        // listener and rebinds the row; the message is not marked read.
        AudioAttachment audioAttachment = (AudioAttachment) msg.getAttachment();
        File file = new File(audioAttachment.getPathForSave());
        if (!file.exists()) {
            if (msg.getAttachment() == null || !(msg.getAttachment() instanceof FileAttachment)) {
                return;
            }

            // 尝试下载附件
            NIMClient.getService(MsgService.class).downloadAttachment(msg, false);
            return;
        }
        if (!AppConfig.enabled) {
            return;
        }
        AudioPlayer.getInstance(view.getContext().getApplicationContext()).play(audioAttachment.getPath());
        AudioPlayer.getInstance(view.getContext().getApplicationContext()).setPlayListener(new AudioPlayListener() {
            @Override
            public void onProgress(long currentPosition, long totalDuration) {
            }

            @Override
            public void onFinish(long duration) {
                AudioPlayer.getInstance(view.getContext().getApplicationContext()).setPlayListener(null);
                notifyItemChanged(getItemPosition(msg));
            }
        });
        notifyItemChanged(getItemPosition(msg));
    }

    /**
     * 设置视图对的可见性
     *
     * @param view1       第一个视图
     * @param visibility1 第一个视图的可见性
     * @param view2       第二个视图
     * @param visibility2 第二个视图的可见性
     */
    public final void setViewPairVisibility(View view1, int visibility1, View view2, int visibility2) {
        view1.setVisibility(visibility1);
        view2.setVisibility(visibility2);
    }


    /**
     * 同时设置两个视图的可见性
     *
     * @param textView   文本视图
     * @param buttonView 第二个视图
     * @param visibility 可见性
     */
    public final void setTranslationVisibility(View textView, View buttonView, int visibility) {
        // Shows or hides the translation text and its divider together.
        setViewPairVisibility(textView, visibility, buttonView, visibility);
    }

    /**
     * Picks one of four states in priority order: remote transformContent, no local
     * translate_state (starts an automatic translation), a successful local translation, and a
     * failed one. translateMessage writes the local keys this method reads.
     */
    public final void bindTextAnchorTranslation(IMMessage msg, ChatItemTextAnchorBinding b) {
        // 检查远程扩展中是否有"transformContent"内容
        if (msg.getRemoteExtension() != null && !TextUtils.isEmpty((String) msg.getRemoteExtension().get("transformContent"))) {
            // 如果远程扩展中有转换内容，则显示转换后的内容
            b.tvTranslation.setText((String) msg.getRemoteExtension().get("transformContent"));
            setTranslationVisibility(b.tvTranslation, b.vDivider, View.VISIBLE);
            setViewPairVisibility(b.pbTranslation, View.GONE, b.ivTranslate, View.GONE);
        } else if (msg.getLocalExtension() == null || msg.getLocalExtension().get("translate_state") == null) {
            // 如果本地扩展为空或者没有翻译状态，则发起翻译
            setTranslationVisibility(b.tvTranslation, b.vDivider, View.GONE);
            setViewPairVisibility(b.pbTranslation, View.VISIBLE, b.ivTranslate, View.GONE);
            translateMessage(msg);
        } else if ((Boolean) msg.getLocalExtension().get("translate_state") && msg.getLocalExtension().get("translate_content") != null) {
            // 如果本地扩展中有翻译状态和翻译内容，则显示翻译内容
            b.tvTranslation.setText((String) msg.getLocalExtension().get("translate_content"));
            setTranslationVisibility(b.tvTranslation, b.vDivider, View.VISIBLE);
            setViewPairVisibility(b.pbTranslation, View.GONE, b.ivTranslate, View.GONE);

        } else {
            // Reached when translate_state is false. No automatic retry happens; a click on b.ivTranslate
            // starts one.
            setTranslationVisibility(b.tvTranslation, b.vDivider, View.GONE);
            setViewPairVisibility(b.pbTranslation, View.GONE, b.ivTranslate, View.VISIBLE);
        }
        // 设置按钮点击事件，点击后处理消息翻译
        b.ivTranslate.setOnClickListener(v -> onTextAnchorClick(b, msg, v));
    }

    /**
     * Looks up optional views by id, so a layout without an avatar, time label or status views
     * simply skips those parts.
     */
    public final void bindCommonViews(BaseViewHolder helper, IMMessage msg) {

        RoundImageView ivAvatar = helper.getViewOrNull(R.id.iv_avatar);
        if (ivAvatar != null) {
            if (currentUser != null) {
                if (!TextUtils.isEmpty(currentUser.getAvatar())) {
                    // Only a non-empty avatar URL is loaded; otherwise the view keeps its current
                    // image.
                    Glide.with(activity).load(currentUser.getAvatar()).apply(ImageOptions.avatar(currentUser.getGender())).into(ivAvatar);
                }
            }
        }

        RoundImageView partnerAvatar = helper.getViewOrNull(R.id.iv_mAvatar);
        if (partnerAvatar != null) {
            if (partnerUser != null) {
                if (!TextUtils.isEmpty(partnerUser.getAvatar())) {
                    Glide.with(activity).load(partnerUser.getAvatar()).apply(ImageOptions.avatar(partnerUser.getGender())).into(partnerAvatar);
                }
            }
        }

        TextView tvMsgComingTime = helper.getViewOrNull(R.id.tv_msgComingTime);
        if (tvMsgComingTime != null) {
            // The time label shows for the first row, and whenever this message is more than 5 ×
            // 60 × 1000 = 300000 ms after the previous one. Example: a gap of 360000 ms shows it,
            // and a gap of exactly 300000 ms hides it.
            if (helper.getAdapterPosition() > 0) {
                IMMessage lastMsg = getItem(helper.getAdapterPosition() - 1);
                if (msg.getTime() - lastMsg.getTime() > 5 * 60 * 1000L) {
                    tvMsgComingTime.setText(TimeFormatter.format(msg.getTime(), false));
                    tvMsgComingTime.setVisibility(View.VISIBLE);
                } else {
                    tvMsgComingTime.setVisibility(View.GONE);
                }
            } else {
                tvMsgComingTime.setText(TimeFormatter.format(msg.getTime(), false));
                tvMsgComingTime.setVisibility(View.VISIBLE);
            }
        }

        MsgStatusEnum messageStatus = msg.getStatus();
        // Draft messages stay in the list but their row is hidden. The else branch restores
        // visibility and the height a hidden row collapses below, because holders are reused for
        // other messages.
        if (messageStatus.getValue() == MsgStatusEnum.draft.getValue()) {
            helper.itemView.setVisibility(View.GONE);
        } else {
            helper.itemView.setVisibility(View.VISIBLE);
            helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        int pb_sendingId = R.id.pb_sending;
        int iv_failedId = R.id.iv_failed;
        View pb_sending = helper.getViewOrNull(pb_sendingId);
        View iv_failed = helper.getViewOrNull(iv_failedId);
        // Both status views must exist. A failed message shows only the failed icon, a sending one
        // only the spinner, and any other status hides both.
        if (pb_sending != null && iv_failed != null) {
            switch (messageStatus) {
                case fail:
                    helper.setGone(pb_sendingId, true);
                    helper.setGone(iv_failedId, false);
                    break;
                case sending:
                    helper.setGone(pb_sendingId, false);
                    helper.setGone(iv_failedId, true);
                    break;
                default:
                    helper.setGone(pb_sendingId, true);
                    helper.setGone(iv_failedId, true);
                    break;
            }
        }

        // A row whose local extension holds isShow = false and whose rAccId equals the current
        // user's account is collapsed to height 0 and hidden. This runs after the draft check, so
        // it can undo the height that branch restored.
        Map map = msg.getLocalExtension();
        if (map != null) {
            if (map.containsKey("isShow")) {
                if (map.get("isShow") != null && !(Boolean) map.get("isShow")) {
                    if (map.containsKey("rAccId") && map.get("rAccId").equals(currentUser.getAccId())) {
                        // 获取当前ViewHolder的LayoutParams
                        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
                        // 设置高度为0
                        params.height = 0;
                        // 应用新的LayoutParams
                        helper.itemView.setLayoutParams(params);
                        // 隐藏View
                        helper.itemView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public final void startAnchorVoiceAnimation(ImageView target) {
        // Sets the animation list as the background before starting it, so the animation starts
        // even when the view showed the static icon.
        target.setBackgroundResource(R.drawable.chat_voice_animation_list_anchor);
        Drawable background = target.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }
    }

    public final void startCustomerVoiceAnimation(ImageView target) {
        target.setBackgroundResource(R.drawable.chat_voice_animation_list_customer);
        Drawable background = target.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }
    }

    public final void stopAnchorVoiceAnimation(ImageView target) {
        // Acts only when an animation is the current background: it stops it and puts back the
        // static anchor icon. Otherwise the view is left alone.
        Drawable background = target.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).stop();
            target.setBackgroundResource(R.mipmap.chat_icon_voice_anchor);
        }
    }

    public final void stopCustomerVoiceAnimation(ImageView target) {
        // Same as stopAnchorVoiceAnimation, but restores the customer icon.
        Drawable background = target.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).stop();
            target.setBackgroundResource(R.mipmap.chat_icon_voice_customer);
        }
    }

    /**
     * 翻译消息
     */
    public final void translateMessage(IMMessage msg) {
        // 使用TranslateDialog类进行翻译操作
        new MessageTranslator(activity, msg, new MessageTranslator.TranslateListener() {
            // Both callbacks add to the message's existing local extension, or to a new map when
            // it is null, so keys already stored there are kept.
            @Override
            public void onTranslateFailed(IMMessage message, String text) {
                // 翻译失败时的回调
                Map<String, Object> map = new HashMap<>();
                if (message.getLocalExtension() != null) {
                    map = message.getLocalExtension();
                }
                // Storing false makes the next bind show the translate button instead of
                // translating again.
                map.put("translate_state", false);
                message.setLocalExtension(map);
                // The change is saved through MsgService and announced with a MessageUpdateEvent
                // on the default EventBus. This adapter does not rebind the row here.
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBus.getDefault().post(new MessageUpdateEvent(message));
            }

            @Override
            public void onTranslateSuccess(IMMessage message, String text) {
                Map<String, Object> map = new HashMap<>();
                if (message.getLocalExtension() != null) {
                    map = message.getLocalExtension();
                }
                // translate_state true together with translate_content is what the third branch of
                // bindTextAnchorTranslation needs to show the text.
                map.put("translate_state", true);
                map.put("translate_content", text);
                message.setLocalExtension(map);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBus.getDefault().post(new MessageUpdateEvent(message));
            }
        });
    }

    /**
     * Can be called at any time: notifyUnanswered reads the field when it runs, and the gift click
     * reads it at click time.
     */
    public void setListener(UnansweredListener listener) {
        this.listener = listener;
    }

}
