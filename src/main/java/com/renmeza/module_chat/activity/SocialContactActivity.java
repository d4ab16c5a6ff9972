/*
 * Runs a one-to-one chat screen with a single peer whose profile arrives as JSON in the launching
 * intent. Rows reach the list through paged history queries to the NIM message service, through
 * SDK observers for new messages, status changes and custom notifications registered in onCreate
 * and removed in onDestroy, and through EventBus events; rows are matched by UUID and placed by
 * time. Outgoing text, image, audio, gift, answer and review messages are added to the list first
 * and then handed to MessageSender with the peer's session id. A VIP flag gates most input
 * controls, and private photos go through a purchase flow backed by a shared counter and API
 * calls. The hold-to-talk button drives an AudioRecorder, a Timer for the elapsed label, and the
 * willCancel and isRecording flags that decide whether a recording is kept.
 */
package com.renmeza.module_chat.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_chat.adapter.AnswerAdapter;
import com.renmeza.module_chat.adapter.ExpressionAdapter;
import com.renmeza.module_chat.adapter.MsgAdapter;
import com.renmeza.module_chat.databinding.ChatSocialContactActivityBinding;
import com.renmeza.module_chat.databinding.ChatSocialContactTitleBarMiddleBinding;
import com.renmeza.module_chat.dialog.PriPhotoDialog;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.dialog.GiftDialogFragment;

import event.MessageRefreshEvent;
import event.MessageSaveEvent;
import event.MessageUpdateEvent;

import app.im.MessageSender;

import model.UserInfo;

import app.model.GiftItem;

import retrofit2.Response;

import app.util.JsonUtils;

import event.BlockEvent;
import event.PurchaseEvent;

import rtc.ChatLauncher;

import config.AppConfig;
import util.AudioPlayer;
import helper.ProximitySensorHelper;
import util.UnansweredListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.renmeza.module_base.R;

import app.session.PhotoCountStore;
import app.session.UserInfoManager;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import photo.PhotoLoader;
import api.service.ApiRepository;
import photo.PictureSelectorHelper;
import org.greenrobot.eventbus.Subscribe;
import request.BuyPhotoRequest;
import request.UserIdsRequest;
import request.VipInfoRequest;
import util.log.Logger;
import request.GiftSendRequest;
import toast.ToastUtils;
import com.fastaccess.permission.base.PermissionHelper;
import router.Router;
import response.ApiResponse;
import api.ApiClient;
import model.BuyPhotoResult;
import model.PriPhotoInfo;
import app.attachment.AnswerAttachment;
import app.attachment.CallAttachment;
import app.attachment.GiftAttachment;
import app.attachment.PhotoAttachment;
import app.attachment.PictureReviewAttachment;
import app.attachment.QuestionAttachment;
import app.attachment.CoverVideoAttachment;
import model.ChatMessage;
import state.ConnectionState;

/**
 * Registered under this route path so Router navigation can open it; the static start helpers
 * below open it with an explicit Intent that carries the same extra key.
 */
@Route(path = "/chat/social_contact/activity", name = "social_contact_activity")
public class SocialContactActivity extends BaseActivity<ChatSocialContactActivityBinding> implements View.OnClickListener {

    /**
     * Filled by Router.getInstance().inject in initUserData; the screen closes when it is still
     * empty, and otherwise it is parsed into userInfo.
     */
    @Autowired(name = "jump_into_chat_act", desc = "UserResponse的Json字符串", required = true)
    public String userResponseJson;

    //定时器task
    public TimerTask timerTask;
    /**
     * Shared by startTimer, stopRecord and onDestroy; startTimer cancels any previous Timer before
     * making a new one, so only one tick loop updates the record time label.
     */
    public Timer timer;
    //消息适配器
    public MsgAdapter msgAdapter;
    //语音录音
    public AudioRecorder audioRecorder;
    //如果是首次加载，则在加载完，直接滚动到最下面
    public boolean firstLoad = true;
    /**
     * Peer profile parsed from userResponseJson; its session id addresses most outgoing messages
     * and filters incoming SDK callbacks, so most methods assume it is non-null once onCreate has
     * passed the finishing check.
     */
    public UserInfo userInfo;
    public ChatSocialContactTitleBarMiddleBinding titleBar;
    public PriPhotoDialog priPhotoDialog;
    /**
     * Starts false and is set only by the checkVipState callbacks; the voice switch, send, more
     * and album buttons send non-VIP users to the VIP route instead of acting.
     */
    public boolean isVip;
    /**
     * Null until loadVipInfo succeeds; while null, showPrivatePhoto always asks through the dialog
     * and a confirm leaves PhotoCountStore unchanged.
     */
    public PriPhotoInfo priPhotoInfo;
    /**
     * Set from the picked media in onActivityResult, preferring the cropped path, and kept as a
     * field between picks.
     */
    public String mediaPath;
    public GiftDialogFragment giftDialog;
    /**
     * Created in initProximitySensor, started in onResume and stopped in onPause, so the sensor is
     * only read while the screen is in front.
     */
    public ProximitySensorHelper proximityHelper;

    /**
     * 创建订阅者对象custom_notification
     */
    public Observer<CustomNotification> customNotificationObserver = notification -> onCustomNotification(notification);

    /**
     * The observers are kept in fields so onDestroy can pass the same instances back with false to
     * unregister them; a fresh lambda there would not match the registered one.
     */
    public Observer<List<IMMessage>> messageObserver = list -> onNewMessages(list);

    /**
     * Main-thread handler shared by the typing indicator (what 101 shows statusText in place of
     * nameText, 102 restores the name), delayed scrolling, the delayed keyboard and history
     * posting; onDestroy removes everything still queued on it.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    // titleBar is assigned in initTitleBar; the null check skips the swap if a
                    // message is handled before that.
                    if (titleBar != null) {
                        titleBar.statusText.setVisibility(View.VISIBLE);
                        titleBar.nameText.setVisibility(View.GONE);
                    }
                    break;

                case 102:
                    if (titleBar != null) {
                        titleBar.statusText.setVisibility(View.GONE);
                        titleBar.nameText.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * 消息状态变化的 Observer
     */
    public final Observer<IMMessage> msgStatusObserver = message -> onMessageStatus(message);
    /**
     * True while a finger is on the hold-to-talk button; onRecordStart reads it to skip the record
     * bar and timer when the finger was lifted before the recorder reported its start.
     */
    public boolean touchDown = false;

    // 只看历史记录
    public final RequestCallback<List<IMMessage>> historyCallback = new RequestCallbackWrapper<List<IMMessage>>() {
        // Any code other than 200, or any throwable, only ends the pull-to-refresh spinner; a
        // successful page goes to postHistory, which moves the work onto the main handler.
        @Override
        public void onResult(int code, List<IMMessage> messages, Throwable throwable) {
            if (code != 200 || throwable != null) {
                //加载失败，停止刷新
                binding.refreshLayout.setRefreshing(false);
                return;
            }

            if (messages != null) {
                postHistory(messages);
            }
        }
    };
    /**
     * willCancel is the discard decision handed to completeRecord; isRecording is true from
     * onRecordStart until stopRecord; elapsedSeconds is the counter shown in the record time
     * label.
     */
    public boolean willCancel = false;
    public boolean isRecording = false;
    public int elapsedSeconds = 0;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public ChatSocialContactActivityBinding createBinding() {
        return ChatSocialContactActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initUserData();
        // Without this return, initTitleBar would read getName() on a null userInfo after an empty
        // extra.
        if (isFinishing()) {
            return;
        }
        // Order matters: initViews builds msgAdapter in initMessageList, and initMessages then
        // queries history and VIP info, which read and refresh that adapter.
        initTitleBar();
        initViews();
        initMessages();
        // 注册自定义通知的监听
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, true);
        // 注册接收消息的监听
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
        // 注册消息状态变化的监听
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //释放播放音频的资源
        AudioPlayer.getInstance(getApplicationContext()).release();

        // Also cancelled by stopRecord from onStop; calling cancel again on an already cancelled
        // Timer or TimerTask has no effect.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        handler.removeCallbacksAndMessages(null); // 避免内存泄漏

        // 取消注册自定义通知的监听
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, false);
        // 取消注册接收消息的监听
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
        // 取消注册消息状态变化的监听
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageTranslateEvent(MessageUpdateEvent event) {
        //替换翻译数据刷新item
        if (event.message == null) {
            return;
        }

        // Replaces only the first row with the same UUID; when none matches, the list is unchanged
        // but still scrolls to the end.
        List<IMMessage> messages = msgAdapter.getData();
        int i = 0;
        for (IMMessage message : messages) {
            if (message.getUuid().equals(event.message.getUuid())) {
                msgAdapter.setData(i, event.message);
                break;
            }
            i++;
        }

        scrollToLatest();
    }

    @Override
    public void onPause() {
        super.onPause();
        //离开界面时取消当前聊天账号
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);

        if (proximityHelper != null) {
            proximityHelper.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Marks this peer's P2P session as the one being viewed while resumed; onPause resets it
        // to MSG_CHATTING_ACCOUNT_NONE.
        if (userInfo != null) {
            NIMClient.getService(MsgService.class).setChattingAccount(userInfo.getSessionId(), SessionTypeEnum.P2P);
        }

        if (proximityHelper != null) {
            proximityHelper.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Flags a recording in progress as cancelled first, so the completeRecord call inside
        // stopRecord discards the audio instead of keeping it when the screen stops.
        updateRecordCancel(true);
        stopRecord(true);
    }

    private void onTitleMoreClick(View v) {
        //跳转到个人更多信息页面：
        SocialSettingActivity.start(this, userInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results from the album picker started by openAlbum and from the camera request
        // code; only the first selected item is used.
        if (resultCode == Activity.RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {

            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList.size() != 0) {
                LocalMedia media = selectList.get(0);
                if (media.isCut()) {
                    //裁剪后的图片路径
                    mediaPath = media.getCutPath();
                } else {
                    //原图路径
                    mediaPath = media.getRealPath();
                }
            }

            // Sending goes through sendImage, which shows the row before the upload starts.
            if (!TextUtils.isEmpty(mediaPath)) {
                sendImage(mediaPath);
            }
        }
    }

    public final void initUserData() {
        // Fills userResponseJson from the intent extras through the injector class for this
        // activity.
        Router.getInstance().inject(this);
        // Without the peer's data the screen closes; onCreate stops once it is finishing.
        if (TextUtils.isEmpty(userResponseJson)) {
            ToastUtils.show(R.string.net_error_click_again);
            finish();
        }

        // The parsed userInfo supplies the name, certification flag and session id that the rest
        // of the screen uses.
        userInfo = JsonUtils.fromJson(userResponseJson, UserInfo.class);

    }

    public final void initTitleBar() {
        // Puts the more icon on the right and replaces the action bar's middle area with the
        // custom title binding, whose name and status views the handler later swaps.
        getSuperActionBar().setRightIcon("", R.drawable.chat_more, v -> onTitleMoreClick(v));
        titleBar = ChatSocialContactTitleBarMiddleBinding.inflate(getLayoutInflater());
        getSuperActionBar().getMiddleContainer().removeAllViews();
        getSuperActionBar().getMiddleContainer().addView(titleBar.getRoot());

        titleBar.nameText.setText(userInfo.getName());

        if (userInfo.certified) {
            titleBar.certifiedIcon.setVisibility(View.VISIBLE);
        } else {
            titleBar.certifiedIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Step order: VIP state first so the input row reflects the stored flag, then listeners, the
     * message adapter, the hold-to-talk touch, the proximity sensor and the emoji pages.
     */
    public final void initViews() {
        initVipState();
        bindClickListeners();
        initMessageList();
        bindVoiceTouch();
        initProximitySensor();
        initEmojiPanel();
    }

    public final void initVipState() {
        // Shows the text box or the buy-VIP button from UserInfoManager's stored flag right away;
        // checkVipState then replaces it with the result of queryVipState.
        setInputMode(UserInfoManager.getInstance().isInfoEnabled());
        checkVipState();
    }

    public final void checkVipState() {
        // onError only resets isVip and redraws the list, leaving the input mode from the stored
        // flag; onResult copies state.vip, switches the input mode and redraws.
        UserInfoManager.getInstance().queryVipState(this, new UserInfoManager.VipStateCallback() {
            @Override
            public void onError(int code) {
                isVip = false;
                msgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResult(ConnectionState state) {
                isVip = state.vip;
                setInputMode(isVip);
                msgAdapter.notifyDataSetChanged();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindClickListeners() {
        binding.voiceSwitch.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
        // The input box takes a touch listener instead of a click listener so every touch opens
        // the keyboard and closes the more panel while the EditText still handles the event.
        binding.inputEdit.setOnTouchListener((v, event) -> onInputTouch(v, event));
        binding.albumButton.setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);
        binding.giftButton.setOnClickListener(this);
        binding.buyVipButton.setOnClickListener(this);
        binding.callButton.setOnClickListener(this);
        binding.callMenu.setOnClickListener(this);
        binding.voiceCallButton.setOnClickListener(this);
        binding.videoCallButton.setOnClickListener(this);
        binding.callCancelButton.setOnClickListener(this);
    }

    public final void initMessages() {
        // Pull-to-refresh and the first load both call loadHistory, which pages older messages
        // starting from the oldest row on screen.
        binding.refreshLayout.setOnRefreshListener(this::loadHistory);
        loadHistory();
        loadVipInfo();
    }

    public final void initMessageList() {
        // The adapter receives the peer and this activity; its UnansweredListener routes an
        // unanswered question to the answer panel and a gift purchase to the sendGift API.
        msgAdapter = new MsgAdapter(userInfo, this);
        binding.messageList.setLayoutManager(new LinearLayoutManager(this));
        binding.messageList.setAdapter(msgAdapter);
        msgAdapter.setListener(new UnansweredListener() {
            @Override
            public void onUnanswered(IMMessage unAnswered) {
                showQaMessage(unAnswered);
            }

            @Override
            public void onGiftPurchase(GiftItem item) {
                GiftSendRequest request = new GiftSendRequest();
                request.receiver = userInfo.getUserId();
                request.giftId = item.id;
                // The gift message is built and sent only after the API call succeeds; nothing is
                // added to the list on failure.
                ApiRepository.sendGift(SocialContactActivity.this, request, new DefaultCallback<ApiResponse<ChatMessage>>(SocialContactActivity.this) {
                    @Override
                    public void onSuccess(Response<ApiResponse<ChatMessage>> response) {
                        super.onSuccess(response);

                        GiftAttachment gift = new GiftAttachment(
                                item.name,
                                item.icon,
                                item.id,
                                item.price,
                                item.animation,
                                item.count,
                                item.type,
                                item.desc
                        );

                        IMMessage customMessage = MessageBuilder.createCustomMessage(userInfo.getSessionId(), SessionTypeEnum.P2P, gift);
                        sendLocalMessage(customMessage);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // Error code 9 shows the not-enough-diamonds toast and opens the diamond
                        // route; other codes only show a send failure toast.
                        if (code == 9) {
                            ToastUtils.show(R.string.diamonds_not_enough);
                            Router.getInstance().build("/user/login/diamond/activity").navigation(SocialContactActivity.this);
                        } else {
                            ToastUtils.show(R.string.Sending_failed);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
            }
        });

        // Only these child views report clicks to onItemChildClick; a new clickable view in a row
        // needs its id added here.
        msgAdapter.addChildClickViewIds(R.id.iv_avatar, R.id.fl_locationMap, R.id.fl_priPhoto, R.id.iv_failed, R.id.ll_call);
        msgAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindVoiceTouch() {
        binding.holdToTalkButton.setOnTouchListener((v, event) -> onRecordTouch(v, event));
    }

    /**
     * vip true shows the text box and hides the buy-VIP button; false does the reverse. The
     * hold-to-talk button is not touched here.
     */
    public final void setInputMode(boolean vip) {
        if (vip) {
            binding.buyVipButton.setVisibility(View.GONE);
            binding.inputEdit.setVisibility(View.VISIBLE);
        } else {
            binding.buyVipButton.setVisibility(View.VISIBLE);
            binding.inputEdit.setVisibility(View.GONE);
        }
    }

    public final void startTimer() {
        if (timer != null) {//保证唯一性
            timer.cancel();
        }
        // Resets the counter, then schedules a tick every 1000 ms starting at once; the label
        // update and increment run on the UI thread, so the first tick shows 0:00, the second
        // 0:01, and so on.
        elapsedSeconds = 0;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String formatTime = formatDuration(elapsedSeconds);
                        binding.recordTimeText.setText(formatTime);
                        elapsedSeconds++;
                    }
                });
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
    }

    public final void initProximitySensor() {
        proximityHelper = new ProximitySensorHelper(new ProximitySensorHelper.ProximityListener() {
            @Override
            public void onProximityChanged(float[] v) {
                // The near flag is set only when the first sensor value equals exactly zero;
                // Float.compare counts 0.0f as equal and -0.0f as not.
                AudioPlayer.getInstance(getApplicationContext()).setNearProximity(Float.compare(0, v[0]) == 0);
            }
        });
    }

    public final void initEmojiPanel() {
        List<Integer> iconArray = new ArrayList<>();
        // Collects the integers 0x1F601 up to 0x1F64F, 79 values in all, as the panel's items.
        for (int i = 0x1F601; i < 0x1F650; i++) {
            iconArray.add(i);
        }
        //表情盒子 27 个一页，末尾再加一个删除占位
        int pageSize = 27;
        List<List<Integer>> pageList = new ArrayList<>();
        // A page starts at every index divisible by 27, so 79 items give pages starting at 0, 27
        // and 54; each page fills 27 slots, pads missing ones with 0 and appends -1, making 28
        // entries. The last page holds items 54 to 78, two zeros and the -1.
        for (int i = 0; i < iconArray.size(); i++) {
            if (i % pageSize == 0) {
                List<Integer> boxPage = new ArrayList<>();
                for (int j = i; j < i + pageSize; j++) {
                    if (j < iconArray.size()) {
                        boxPage.add(iconArray.get(j));
                    } else {
                        boxPage.add(0);
                    }
                }
                boxPage.add(-1);
                pageList.add(boxPage);
            }
        }
        //初始化点
        List<ImageView> pointViews = new ArrayList<>();
        // One dot view per page is inflated into pointContainer; onPageSelected marks only the dot
        // at the current position as selected.
        for (int i = 0; i < pageList.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.chat_item_point, null, false);
            ImageView imageView = view.findViewById(R.id.iv_point);
            pointViews.add(imageView);

            binding.pointContainer.addView(view);
        }

        ExpressionAdapter expressionAdapter = new ExpressionAdapter(pageList);
        binding.expressionPager.setAdapter(expressionAdapter);

        // Selections go to insertEmoji, which treats the string "/delete" as a backspace.
        expressionAdapter.setOnExpressionSelectedListener(emoji -> insertEmoji(emoji));

        binding.expressionPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                for (int i = 0; i < pointViews.size(); i++) {
                    if (i == position) {
                        pointViews.get(i).setSelected(true);
                    } else {
                        pointViews.get(i).setSelected(false);
                    }
                }
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveLocalMessage(MessageSaveEvent event) {
        //如果界面已经有这条消息，则更新不添加，不然就按时间排序加入到消息列表
        int index = -1;
        // Scans the whole list with no break, so the last index whose UUID matches the event's
        // message wins.
        for (int i = 0; i < msgAdapter.getData().size(); i++) {
            if (TextUtils.equals(msgAdapter.getData().get(i).getUuid(), event.message.getUuid())) {
                index = i;
            }
        }
        // An unknown incoming message is ignored. An unknown outgoing message is dropped when the
        // list is non-empty and its time is not later than the first row; otherwise it goes before
        // the first row with a later time. Example with row times 100, 200, 300: a message at 250
        // lands at index 2, and one at 50 is skipped.
        if (index < 0) {
            if (event.message.getDirect() == MsgDirectionEnum.Out) {
                int insertIndex = 0;
                boolean needInsert = true;
                List<IMMessage> list = msgAdapter.getData();
                if (list.size() != 0 && event.message.getTime() <= list.get(0).getTime()) {
                    needInsert = false;//如果不晚于消息列表里面的第一条消息，则不插入本地
                }
                if (needInsert) {
                    for (int j = 0; j < list.size(); j++) {
                        IMMessage msg = list.get(j);
                        if (event.message.getTime() < msg.getTime()) {
                            break;
                        }
                        insertIndex++;
                    }
                    msgAdapter.addData(insertIndex, event.message);
                }
            }

        } else if (index >= 0 && index < msgAdapter.getData().size()) {//界面上有该条消息则更新显示
            msgAdapter.setData(index, event.message);
        }
    }


    /**
     * 刷新本地消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessage(MessageRefreshEvent event) {
        // Replaces the first row whose UUID matches, then scrolls to the end whether or not a row
        // matched.
        int i = 0;
        List<IMMessage> list = msgAdapter.getData();
        for (IMMessage msg : list) {
            if (msg.getUuid().equals(event.message.getUuid())) {
                msgAdapter.setData(i, event.message);
                break;
            }
            i++;
        }

        scrollToLatest();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void block(BlockEvent event) {
        // Closes the chat only when the blocked user id equals this peer's id.
        if (TextUtils.equals(event.userId, userInfo.getUserId()))
            finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVip(PurchaseEvent event) {
        // A purchase re-runs the VIP query so the input row and the list follow the new state.
        checkVipState();
    }

    @Override
    public void onClick(View v) {

        // Each branch returns after handling, so one click runs at most one action.
        if (v == binding.voiceSwitch) {
            if (isVip) {//切换语音和输入
                toggleVoiceInput();
            } else {
                Router.getInstance().build("/user/login/vip/activity").navigation(this);
            }
            return;
        }

        if (v == binding.sendButton) {
            if (isVip) {
                sendText();
            } else {
                Router.getInstance().build("/user/login/vip/activity").navigation(this);
            }
            return;
        }


        if (v == binding.giftButton) {
            showGiftDialog();
            return;
        }

        if (v == binding.buyVipButton) {//买会员
            Router.getInstance().build("/user/login/vip/activity").navigation(this);
            return;
        }


        if (v == binding.moreButton) {
            if (isVip) {
                toggleMore();
            } else {
                Router.getInstance().build("/user/login/vip/activity").navigation(this);
            }
            return;
        }

        if (v == binding.albumButton) {
            if (isVip) {
                // Checks READ_MEDIA_IMAGES on API 33 and later and WRITE_EXTERNAL_STORAGE before
                // that; when it is missing, this tap only requests it, so the album opens on a
                // later tap once granted.
                if (PermissionHelper.getInstance(this).isPermissionGranted(
                        Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE
                )) {
                    openAlbum();
                } else {
                    PermissionHelper.getInstance(this).request(
                            Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE
                    );
                }
            } else {
                Router.getInstance().build("/user/login/vip/activity").navigation(this);
            }


            return;
        }

        if (v == binding.callButton) {
            binding.callMenu.setVisibility(View.VISIBLE);
            return;
        }

        if (v == binding.callCancelButton) {
            binding.callMenu.setVisibility(View.GONE);
            return;
        }

        if (v == binding.voiceCallButton) {
            ChatLauncher.requestChat(this, this, userInfo, 2);
            binding.callMenu.setVisibility(View.GONE);
            return;
        }

        if (v == binding.videoCallButton) {
            ChatLauncher.requestChat(this, this, userInfo, 1);
            binding.callMenu.setVisibility(View.GONE);
            return;
        }

    }

    public final void openAlbum() {
        // Single selection with direct return and no preview or camera item, so one tap in the
        // gallery finishes with CHOOSE_REQUEST into onActivityResult.
        PictureSelectionModel model = PictureSelectorHelper.configure(PictureSelector.create(this).openGallery(SelectMimeType.ofImage()));
        model.setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(false)
                .isDisplayCamera(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public final void toggleMore() {
        // Opening the more panel also hides the keyboard; closing it leaves the keyboard as it is.
        if (binding.morePanel.getVisibility() == View.GONE) {
            binding.morePanel.setVisibility(View.VISIBLE);
            hideKeyboard();
        } else {
            binding.morePanel.setVisibility(View.GONE);
        }
    }

    public final void toggleVoiceInput() {
        //隐藏更多功能
        binding.morePanel.setVisibility(View.GONE);

        // Decides by the current visibility of inputEdit: visible means switch to hold-to-talk and
        // hide the keyboard, otherwise restore the text box and open the keyboard after a short
        // delay. Both paths close the more panel first.
        if (binding.inputEdit.getVisibility() == View.VISIBLE) {//显示语音
            binding.holdToTalkButton.setVisibility(View.VISIBLE);
            binding.inputEdit.setVisibility(View.GONE);
            binding.voiceSwitch.setImageResource(R.drawable.chat_icon_text_input);
            hideKeyboard();
        } else {//显示输入
            binding.holdToTalkButton.setVisibility(View.GONE);
            binding.inputEdit.setVisibility(View.VISIBLE);
            binding.voiceSwitch.setImageResource(R.drawable.chat_icon_voice_input);
            showInputDelayed();
        }
    }

    public final void sendText() {
        // The text is trimmed and blank input returns before the box is cleared; the row is added
        // and scrolled to before MessageSender gets the message with resend false.
        String text = binding.inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) return;
        binding.inputEdit.setText("");

        IMMessage msg = MessageBuilder.createTextMessage(userInfo.getSessionId(), SessionTypeEnum.P2P, text);

        msgAdapter.addData(msg);
        scrollToLatest();
        sendMessageCore(msg, false);
    }


    public final void sendImage(String imagePathMobile) {
        // The image message is built from the local file and shown at once; sendFileMessage then
        // passes the same file to MessageSender.
        File file = new File(imagePathMobile);
        IMMessage msg = MessageBuilder.createImageMessage(userInfo.getSessionId(), SessionTypeEnum.P2P, file);

        msgAdapter.addData(msg);
        scrollToLatest();
        sendFileMessage(msg, false, file);
    }


    public final void showInputDelayed() {

        // A 100 ms delay on the main handler before focusing and showing the keyboard; onDestroy's
        // removeCallbacksAndMessages drops it if the screen closes first.
        handler.postDelayed(() -> showKeyboard(), 100);
    }

    private void showKeyboard() {
        binding.inputEdit.requestFocus();
        binding.inputEdit.setSelection(binding.inputEdit.getText().length());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.inputEdit, 0);
    }


    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.inputEdit.getWindowToken(), 0);
        binding.inputEdit.clearFocus();
    }


    public final void initRecorder() {
        // Created lazily on the first press and reused afterwards. AAC format with a limit of 120;
        // reaching it calls onRecordReachedMaxTime, which hides the bars and ends the recording
        // through handleEndRecord.
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(this, RecordType.AAC, 120, new IAudioRecordCallback() {
                @Override
                public void onRecordReady() {
                }

                @Override
                public void onRecordStart(File audioFile, RecordType recordType) {
                    // isRecording turns on even when the finger is already up, but the record bar
                    // and timer start only while touchDown is still true.
                    isRecording = true;
                    if (!touchDown) {
                        return;
                    }
                    showRecordBar();
                    switchRecordBar(false);
                    //启动计时器
                    startTimer();
                }

                @Override
                public void onRecordSuccess(File audioFile, long duration, RecordType recordType) {
                    // Each success callback sends the file with its duration through sendAudio.
                    sendAudio(audioFile, duration);
                }

                @Override
                public void onRecordFail() {
                    // The failure toast shows only while isRecording is set; once stopRecord has
                    // cleared it, failures stay silent.
                    if (isRecording) {
                        ToastUtils.show(R.string.recordFailed);
                    }
                }

                @Override
                public void onRecordCancel() {
                }

                @Override
                public void onRecordReachedMaxTime(int maxTime) {
                    hideRecordBar();
                    audioRecorder.handleEndRecord(true, maxTime);
                }
            });
        }
    }

    public final void loadHistory() {
        // Pages 20 messages older than the anchor; the final true asks for ascending order, so
        // onHistoryLoaded can insert the whole block at index 0 and keep the list oldest first.
        IMMessage anchor = getOldestMessage();
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 20, true)
                .setCallback(historyCallback);
    }

    public final IMMessage getOldestMessage() {
        // With no rows yet, an empty message for this session with time 0 serves as the anchor;
        // otherwise row 0, the oldest shown, is used.
        if (msgAdapter.getItemCount() == 0) {
            return MessageBuilder.createEmptyMessage(
                    userInfo.getSessionId(), SessionTypeEnum.P2P, 0
            );
        }
        return msgAdapter.getItem(0);
    }

    public final void scrollToLatest() {
        // Scrolling is deferred 200 ms on the main handler, after any adds queued just before it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.messageList.scrollToPosition(
                        msgAdapter.getItemCount() - 1
                );
            }
        }, 200);
    }

    public final void onIncomingMessage(IMMessage message) {
        // Status updates land here: a known UUID replaces that row, an unknown outgoing message is
        // inserted by time through addMessageSorted, and an unknown incoming one is ignored.
        int existingIndex = indexOfMessage(message.getUuid());
        if (existingIndex < 0) {
            if (message.getDirect() != MsgDirectionEnum.Out) {
                return;
            }
            addMessageSorted(message);
        } else if (existingIndex >= 0 && existingIndex < msgAdapter.getItemCount()) {
            updateMessageAt(message, existingIndex);
        }
    }

    public final void addMessageSorted(IMMessage message) {
        List<IMMessage> messages = msgAdapter.getData();
        // Same rule as saveLocalMessage: not later than the first row means skip, else insert
        // before the first later row, so equal times go after existing rows. Example: rows at 100,
        // 200, 200 and a new message at 200 insert at index 3.
        if (messages.size() != 0 && message.getTime() <= messages.get(0).getTime()) {
            return;
        }

        int insertIndex = 0;
        for (IMMessage existingMessage : messages) {
            if (message.getTime() < existingMessage.getTime()) {
                break;
            }
            insertIndex++;
        }

        // A message whose local extension holds isDeletedMsg set to true is not shown; the value
        // is cast to Boolean, so it must be stored as a Boolean.
        Map<String, Object> localExtension = message.getLocalExtension();
        boolean deletedMessage = localExtension != null
                && localExtension.containsKey("isDeletedMsg")
                && (Boolean) localExtension.get("isDeletedMsg");
        if (!deletedMessage) {
            msgAdapter.addData(insertIndex, message);
        }
    }

    public final void updateMessageAt(IMMessage message, int index) {
        msgAdapter.setData(index, message);
    }

    /**
     * Linear scan returning the first matching index, or -1 when none matches; TextUtils.equals
     * also matches two null UUIDs.
     */
    public final int indexOfMessage(String uuid) {
        List<IMMessage> messages = msgAdapter.getData();
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messages.get(i).getUuid(), uuid)) {
                return i;
            }
        }
        return -1;
    }

    private void insertEmoji(String emoji) {
        Editable editable = binding.inputEdit.getText();
        // The "/delete" item sends a DEL key-down event to the box instead of editing the text
        // directly.
        if (emoji.equals("/delete")) {
            binding.inputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            return;
        }

        // Otherwise the emoji replaces the current selection, or is inserted at the cursor when
        // start equals end; a selection start of -1 is moved to 0.
        int start = binding.inputEdit.getSelectionStart();
        int end = binding.inputEdit.getSelectionEnd();
        if (start < 0) start = 0;
        editable.replace(start, start >= 0 ? end : 0, emoji);
    }

    private boolean onInputTouch(View v, MotionEvent event) {
        // Returns false so the EditText still handles the touch itself; the keyboard request is
        // delayed and the more panel closes.
        showInputDelayed();
        binding.morePanel.setVisibility(View.GONE);
        return false;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The avatar opens the profile of this chat's peer, read from userInfo rather than from
        // the tapped row.
        if (view.getId() == R.id.iv_avatar) {
            Router.getInstance().build("/user/detail/activity").withString("userStringId", userInfo.getUserId()).navigation(this);
        } else if (view.getId() == R.id.iv_failed) {
            onFailedClick(msgAdapter.getItem(position));
        } else if (view.getId() == R.id.ll_call) {
            // 2 为语音通话，1 为视频通话
            IMMessage item = msgAdapter.getItem(position);
            // A NetCallAttachment of the audio channel type and a CallAttachment with call type 1
            // both request with 2; other values of those two attachments, and any
            // CoverVideoAttachment, request with 1.
            if (item.getAttachment() instanceof NetCallAttachment) {
                if (((NetCallAttachment) item.getAttachment()).getType() == ChannelType.AUDIO.getValue()) {
                    ChatLauncher.requestChat(this, this, userInfo, 2);
                } else {
                    ChatLauncher.requestChat(this, this, userInfo, 1);
                }
            } else if (item.getAttachment() instanceof CallAttachment) {
                if (((CallAttachment) item.getAttachment()).getCallType() == 1) {
                    ChatLauncher.requestChat(this, this, userInfo, 2);
                } else {
                    ChatLauncher.requestChat(this, this, userInfo, 1);
                }
            } else if (item.getAttachment() instanceof CoverVideoAttachment) {
                ChatLauncher.requestChat(this, this, userInfo, 1);
            }
        } else if (view.getId() == R.id.fl_priPhoto) {
            onPriPhotoClick(position, view.findViewById(R.id.iv_pic));
        } else if (view.getId() == R.id.fl_locationMap) {
            // The location row opens MapActivity for VIP users with the peer JSON and the tapped
            // message; others go to the VIP route.
            if (isVip) {
                MapActivity.launch(this, JsonUtils.toJson(userInfo), msgAdapter.getItem(position));
            } else {
                Router.getInstance().build("/user/login/vip/activity").navigation(this);
            }
        }
    }

    public final void showQaMessage(IMMessage message) {
        // The message must carry a QuestionAttachment, since the cast throws otherwise; a new
        // AnswerAdapter is built on every call from its answer list.
        binding.questionPanel.setVisibility(View.VISIBLE);
        QuestionAttachment attachment = (QuestionAttachment) message.getAttachment();
        LinearLayoutManager layoutManager = new LinearLayoutManager(SocialContactActivity.this);
        binding.answerList.setLayoutManager(layoutManager);
        AnswerAdapter answerAdapter = new AnswerAdapter(attachment.getAnswers());
        binding.answerList.setAdapter(answerAdapter);

        binding.questionText.setText(attachment.getQuestion());

        // The click handler captures this question message and this adapter, so the chosen answer
        // belongs to the question last shown.
        answerAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onAnswerClick(message, answerAdapter, baseQuickAdapter, view, position));
    }

    private void onAnswerClick(IMMessage message, AnswerAdapter answerAdapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Hides the panel, marks the question message answered in its local extension and saves
        // that through updateIMMessage, then sends the chosen answer text and ids back in the
        // question's session.
        binding.questionPanel.setVisibility(View.GONE);
        Map<String, Object> localExtension = message.getLocalExtension();
        if (localExtension == null) localExtension = new HashMap<>();
        localExtension.put("answered", true);
        message.setLocalExtension(localExtension);
        NIMClient.getService(MsgService.class).updateIMMessage(message);

        AnswerAttachment answerAttachment = new AnswerAttachment();
        answerAttachment.setAnswer(answerAdapter.getItem(position).answer);
        answerAttachment.setIds(answerAdapter.getItem(position).ids);
        sendQaAnswer(message.getSessionId(), answerAttachment);
    }

    public final void sendQaAnswer(String sessionId, AnswerAttachment answerAttachment) {
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, answerAttachment);

        // The answer goes out as a custom message tagged qaAnswer "1" in its remote extension,
        // shown in the list before it is sent.
        Map<String, Object> remoteExtensions = message.getRemoteExtension();
        if (remoteExtensions == null) remoteExtensions = new HashMap<>();
        remoteExtensions.put("qaAnswer", "1");
        message.setRemoteExtension(remoteExtensions);

        msgAdapter.addData(message);
        scrollToLatest();
        sendMessage(message);
    }

    public final void sendMessage(IMMessage message) {
        sendMessageCore(message, false);
    }

    public final void sendFileMessage(IMMessage message, boolean resend, File file) {
        // Image and audio sends go through MessageSender with their files. Plain messages use
        // sendMessageCore.
        MessageSender.getInstance().sendImage(message, userInfo.getSessionId(), resend, this, file);
    }

    public final void sendAudio(File file, long duration) {
        // Audio messages carry the recorded duration; the row is shown before
        // MessageSender.sendAudio gets the file.
        IMMessage msg = MessageBuilder.createAudioMessage(userInfo.getSessionId(), SessionTypeEnum.P2P, file, duration);

        msgAdapter.addData(msg);
        scrollToLatest();
        sendAudioMessage(msg, false, file, duration);
    }

    /**
     * Shared by both gift paths: adds the built custom message, scrolls, and sends it as a plain
     * message.
     */
    public final void sendLocalMessage(IMMessage message) {
        msgAdapter.addData(message);
        scrollToLatest();
        sendMessage(message);
    }

    /**
     * Gifts picked in GiftDialogFragment become a message here directly, including the extra
     * field; gifts bought through the adapter listener go through ApiRepository.sendGift first.
     */
    private void sendGift(ChatMessage gift) {
        GiftAttachment giftAttachment = new GiftAttachment(
                gift.name,
                gift.icon,
                gift.id,
                gift.price,
                gift.animation,
                gift.count,
                gift.type,
                gift.desc,
                gift.extra
        );
        IMMessage giftMessage = MessageBuilder.createCustomMessage(userInfo.getSessionId(), SessionTypeEnum.P2P, giftAttachment);
        sendLocalMessage(giftMessage);
    }


    public final void resendMessage(IMMessage message) {
        // Finds the last row with the same UUID, marks it sending, removes it and appends the
        // passed message at the end, so a resent message moves to the bottom. When no row matches,
        // the message is still sent but not shown.
        Iterator<IMMessage> iterator = msgAdapter.getData().iterator();
        IMMessage existingMessage = null;
        while (iterator.hasNext()) {
            IMMessage candidate = iterator.next();
            if (TextUtils.equals(candidate.getUuid(), message.getUuid())) {
                existingMessage = candidate;//拿到这条消息原来的消息
            }
        }
        if (existingMessage != null) {
            existingMessage.setStatus(MsgStatusEnum.sending);//设置状态为发送中

            msgAdapter.remove(existingMessage);//在界面上移除原来消息
            msgAdapter.addData(message);//在界面上添加现在重新发送了的消息
            scrollToLatest();
        }

        if (message.getMsgType() == MsgTypeEnum.image) {
            sendMessageCore(message, true);
        } else if (message.getMsgType() == MsgTypeEnum.audio) {
            sendMessageCore(message, true);
        } else {
            sendMessageCore(message, true);
        }
    }

    public final void onFailedClick(IMMessage message) {
        // Only outgoing messages resend. A failed one always resends; one in another status
        // resends unless its attachment is a FileAttachment, and a null attachment counts as not a
        // file.
        if (message.getDirect() == MsgDirectionEnum.Out) {
            if (message.getStatus() == MsgStatusEnum.fail) {
                resendMessage(message);
            } else if (!(message.getAttachment() instanceof FileAttachment)) {
                resendMessage(message);
            }
        }
    }

    public final void onPriPhotoClick(int position, ImageView imageView) {
        IMMessage message = msgAdapter.getItem(position);
        //点击公开和私密图片
        MsgAttachment msgAttachment = message.getAttachment();
        if (msgAttachment instanceof PhotoAttachment) {

            // Starts from the attachment's image URL; for a private photo, a privatePhotoUrl saved
            // in the local extension by buyPrivatePhoto replaces it and marks the photo as already
            // bought.
            String url = ((PhotoAttachment) msgAttachment).getImage();
            boolean hasLocalPic = false;
            if (((PhotoAttachment) msgAttachment).isPrivate()) {

                Map<String, Object> localExtension = message.getLocalExtension();
                if (localExtension != null && localExtension.containsKey("privatePhotoUrl")) {
                    url = (String) localExtension.get("privatePhotoUrl");
                    hasLocalPic = true;
                }
            }

            //私密图片 并且本地没有购买记录
            if (((PhotoAttachment) msgAttachment).isPrivate() && !hasLocalPic) {
                showPrivatePhoto(message);
            } else {
                // With a target ImageView the photo loads into it, otherwise PhotoLoader.load is
                // used; both pass the peer's user id.
                if (imageView != null) {
                    PhotoLoader.loadInto(this, imageView, url, userInfo.getUserId());

                } else {
                    PhotoLoader.load(SocialContactActivity.this, url, userInfo.getUserId());
                }
            }
        }
    }

    public final void showPrivatePhoto(IMMessage message) {

        // Worked cases: no priPhotoInfo yet or a first purchase always shows the dialog; otherwise
        // a stored count of 0 shows the dialog and any other count buys at once. After one
        // confirmed purchase that was not a first purchase, the count goes from 0 to 1, so the
        // next private photo is bought without asking.
        if (priPhotoInfo != null && !priPhotoInfo.firstPurchase) {
            //查看购买次数
            if (PhotoCountStore.getInstance().getCount() == 0) {
                //弹dialog 询问是否购买
                showPrivatePhotoDialog(message);
            } else {
                //直接购买
                buyPrivatePhoto(message);
            }

        } else {
            //弹dialog 询问是否购买
            showPrivatePhotoDialog(message);
        }
    }

    public final void showPrivatePhotoDialog(IMMessage message) {
        // The dialog is created once and reused; its listener is replaced on every call so confirm
        // buys the message passed this time.
        if (priPhotoDialog == null) {
            priPhotoDialog = new PriPhotoDialog();
        }
        priPhotoDialog.setConfirmListener(new PriPhotoDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                //确认购买，并增加一次购买记录
                buyPrivatePhoto(message);

                // The counter changes on confirm, before buyPrivatePhoto's result arrives; a null
                // priPhotoInfo leaves it untouched.
                if (priPhotoInfo != null && !priPhotoInfo.firstPurchase) {// 非首次
                    int hasBought = PhotoCountStore.getInstance().getCount() + 1;
                    PhotoCountStore.getInstance().setCount(hasBought);

                } else if (priPhotoInfo != null && priPhotoInfo.firstPurchase) {// 首次
                    PhotoCountStore.getInstance().setCount(0);
                }

            }

            @Override
            public void onCancel() {

            }
        });

        if (!priPhotoDialog.isAdded()) {
            priPhotoDialog.show(getSupportFragmentManager(), "PriPicPhoto");
        }
    }


    public final void buyPrivatePhoto(IMMessage message) {

        PhotoAttachment photoAttachment = (PhotoAttachment) message.getAttachment();
        BuyPhotoRequest buyPhotoRequest = new BuyPhotoRequest();
        // getPhotoId must hold a decimal long; Long.parseLong throws NumberFormatException
        // otherwise, before any request is made.
        buyPhotoRequest.photoId = Long.parseLong(photoAttachment.getPhotoId());
        buyPhotoRequest.sessionId = userInfo.getSessionId();
        buyPhotoRequest.uuid = message.getUuid();
        ApiClient.post(this, buyPhotoRequest, new DefaultCallback<ApiResponse<BuyPhotoResult>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<BuyPhotoResult>> response) {
                super.onSuccess(response);
                // On success the bought URL and diamonds are saved in the message's local
                // extension and persisted, which lets onPriPhotoClick open it next time without
                // buying; each row with the same UUID is redrawn.
                Map<String, Object> localExtension = message.getLocalExtension();
                if (localExtension == null) localExtension = new HashMap<>();
                localExtension.put("privatePhotoUrl", response.body().getData().photoUrl);
                localExtension.put("buydiamonds", response.body().getData().diamonds);
                message.setLocalExtension(localExtension);
                NIMClient.getService(MsgService.class).updateIMMessage(message);

                int i = 0;
                List<IMMessage> messages = msgAdapter.getData();

                for (IMMessage imMessage : messages) {
                    if (message.getUuid().equals(imMessage.getUuid())) {
                        msgAdapter.notifyItemChanged(i);
                    }
                    i++;
                }

                // A PictureReviewAttachment carrying the bought message's UUID, the review info
                // and the diamonds is sent to the peer, then the photo opens.
                PictureReviewAttachment pictureReviewAttachment = new PictureReviewAttachment(message.getUuid(),
                        response.body().getData().reviewInfo,
                        response.body().getData().diamonds
                );
                IMMessage msg = MessageBuilder.createCustomMessage(userInfo.getSessionId(), SessionTypeEnum.P2P, pictureReviewAttachment);
                sendMessage(msg);

                ToastUtils.show(R.string.buy_pri_photo_success);

                //打开购买到的图片
                PhotoLoader.load(SocialContactActivity.this, response.body().getData().photoUrl, userInfo.getUserId());

            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Code 9 goes to the diamond route without a toast; other codes show the purchase
                // failure toast.
                if (code == 9) {
                    Router.getInstance().build("/user/login/diamond/activity").navigation(SocialContactActivity.this);
                } else {
                    ToastUtils.show(R.string.buy_pri_photo_failed);
                }
            }
        });
    }

    public final void sendAudioMessage(IMMessage message, boolean resend, File file, long duration) {
        MessageSender.getInstance().sendAudio(message, userInfo.getSessionId(), resend, this, file, duration);
    }

    public final void sendMessageCore(IMMessage message, boolean resend) {
        // Each send path ends in MessageSender with the peer's session id, the resend flag and
        // this activity.
        MessageSender.getInstance().sendMessage(message, userInfo.getSessionId(), resend, this);
    }

    /**
     * 状态有更新，处理发送状态是否成功不成功
     */
    private void onMessageStatus(IMMessage message) {
        // Status callbacks for other sessions are ignored.
        if (!message.getSessionId().equals(userInfo.getSessionId())) {
            return;
        }

        onIncomingMessage(message);
    }

    private void onNewMessages(List<IMMessage> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        addNewMessages(list);
    }

    /**
     * 接收自定义通知
     */
    private void onCustomNotification(CustomNotification customNotification) {
        // 判断是否是当前会话（根据 sessionId 判断当前会话）
        if (!TextUtils.equals(userInfo.getSessionId(), customNotification.getSessionId())) {
            return;
        }

        // Notifications for this session are dropped unless the screen is RESUMED.
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }

        String content = customNotification.getContent();
        try {
            JSONObject json = new JSONObject(content);
            // Only an id of "1001" is handled: pending 101 and 102 messages are cancelled, the
            // status text shows now, and the name returns after showTime seconds. showTime 3 gives
            // 3000 ms; 0 falls back to 2000 ms. Malformed JSON or missing fields end in the empty
            // catch with nothing changed.
            if (TextUtils.equals(json.getString("id"), "1001")) {
                JSONObject data = json.getJSONObject("data");
                int showTime = data.getInt("showTime");
                handler.removeMessages(101);
                handler.removeMessages(102);
                handler.sendEmptyMessage(101);

                long delayMillis = showTime * 1000;
                if (delayMillis == 0) {
                    delayMillis = 2000;
                }
                handler.sendEmptyMessageDelayed(102, delayMillis);
            }

        } catch (Exception e) {
        }
    }

    public final void addNewMessages(List<IMMessage> list) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.messageList.getLayoutManager();
        // isBottom is measured before adding: the last fully visible row must be the last row, so
        // a user reading older messages is not pulled to the end.
        int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
        boolean isBottom = lastVisiblePosition >= msgAdapter.getItemCount() - 1;
        //如果是本会话的消息，刷新界面
        boolean result = false;
        Logger.debug("索要礼物", "newMessageCome");
        for (IMMessage msg : list) {

            // Custom CallAttachment messages that have a video URL are set to draft status before
            // being listed.
            if (msg.getMsgType().getValue() == MsgTypeEnum.custom.getValue() && msg.getAttachment() instanceof CallAttachment && ((CallAttachment) msg.getAttachment()).hasVideoUrl()) {
                //标记为草稿状态
                msg.setStatus(MsgStatusEnum.draft);
            }

            // Messages of this session are appended straight to the adapter's backing list without
            // per-item notifications; the sort and notifyDataSetChanged below then order them by
            // time and redraw once.
            if (msg.getSessionId().equals(userInfo.getSessionId())) {
                msgAdapter.getData().add(msg);
                result = true;
            }
        }

        if (result) {
            if (msgAdapter.getData().size() > 0) {
                Collections.sort(msgAdapter.getData(), (left, right) -> {
                    long leftTime = left.getTime();
                    long rightTime = right.getTime();
                    // Compares by the sign of the time difference instead of casting it to int;
                    // Collections.sort is stable, so equal times keep their current order.
                    long diff = leftTime - rightTime;
                    return diff == 0 ? 0 : (diff < 0 ? -1 : 1);
                });
            }
            msgAdapter.notifyDataSetChanged();
        }

        //刷新界面。并处理显示滚动到最底部
        if (result && isBottom) {
            scrollToLatest();
        }

    }

    public final void postHistory(List<IMMessage> messages) {
        // Moves history handling onto the main thread through the handler.
        handler.post(() -> onHistoryLoaded(messages));
    }

    private void onHistoryLoaded(List<IMMessage> messages) {

        // The spinner stops first, since the load has ended either way.
        binding.refreshLayout.setRefreshing(false);
        if (messages == null) {
            return;
        }

        // Only on the first page and only when rows already exist, such as rows added by the
        // observers, each history message removes one matching row via isTheSame before the page
        // is prepended, so those messages are not shown twice.
        if (firstLoad && msgAdapter.getItemCount() > 0) {
            for (IMMessage message : messages) {
                for (IMMessage oldMessage : msgAdapter.getData()) {
                    if (oldMessage.isTheSame(message)) {
                        msgAdapter.remove(oldMessage);
                        break;
                    }
                }
            }
        }
        msgAdapter.addData(0, messages);
        //首次加载，全部刷新，直接滚动到列表底部
        if (firstLoad) {
            scrollToLatest();
        }
        // Cleared after the first page whether or not it held messages, so later pages skip the
        // dedup and the scroll.
        firstLoad = false;
    }

    private boolean onRecordTouch(View v, MotionEvent event) {
        // When recording is switched off in AppConfig, a press only shows a toast and the recorder
        // is not touched.
        if (!AppConfig.recorderEnabled) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ToastUtils.show(R.string.can_not_recorder_voice);
            }
            return false;
        }

        // Permissions are checked one at a time; the first missing one is requested and the touch
        // ends there, so recording starts only on a press made after all are granted. On API 33
        // and later that means RECORD_AUDIO plus READ_MEDIA_IMAGES, READ_MEDIA_AUDIO and
        // READ_MEDIA_VIDEO; below it, RECORD_AUDIO and WRITE_EXTERNAL_STORAGE.
        if (!PermissionHelper.getInstance(this).isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
            PermissionHelper.getInstance(this).request(Manifest.permission.RECORD_AUDIO);
            return false;
        }
        if (!PermissionHelper.getInstance(this).isPermissionGranted(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper.getInstance(this).request(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return false;
        }
        if (!PermissionHelper.getInstance(this).isPermissionGranted(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper.getInstance(this).request(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return false;
        }
        if (!PermissionHelper.getInstance(this).isPermissionGranted(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper.getInstance(this).request(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return false;
        }

        // Down starts recording; up or cancel stops it; a move updates willCancel from whether the
        // finger left the button. Every path returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDown = true;
            initRecorder();
            startRecording();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            touchDown = false;
            stopRecord(isOutsideView(v, event));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            touchDown = true;
            updateRecordCancel(isOutsideView(v, event));
        }
        return false;
    }

    public final boolean isOutsideView(View view, MotionEvent event) {

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int viewX = location[0]; // X坐标（绝对坐标）
        int viewY = location[1]; // Y坐标（绝对坐标）
        int viewWidth = view.getWidth();

        float touchX = event.getRawX();
        float touchY = event.getRawY();
        // Outside means left of the view, right of its right edge, or more than 40 px above its
        // top; anything below the view counts as inside. Example: a top at y 1500 makes y 1470
        // inside and 1450 outside.
        return touchX < viewX || touchX > viewX + viewWidth || touchY < viewY - 40;
    }


    public final void startRecording() {
        // Keeps the screen on while recording until stopRecord clears the flag; willCancel is
        // reset for the new recording after startRecord.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        audioRecorder.startRecord();
        willCancel = false;
    }

    public final void showRecordBar() {
        binding.recordingBar.setVisibility(View.VISIBLE);
    }

    public final void switchRecordBar(boolean needCancel) {
        // showRecordBar runs first, then the two bars are set so exactly one is visible: the
        // cancel bar when needCancel is true, the recording bar otherwise.
        showRecordBar();
        if (needCancel) {
            binding.recordingBar.setVisibility(View.GONE);
            binding.recordCancelBar.setVisibility(View.VISIBLE);
        } else {
            binding.recordingBar.setVisibility(View.VISIBLE);
            binding.recordCancelBar.setVisibility(View.GONE);
        }
    }

    public final void hideRecordBar() {
        binding.recordingBar.setVisibility(View.GONE);
        binding.recordCancelBar.setVisibility(View.GONE);
    }

    public final void stopRecord(boolean flag) {
        if (timer != null) timer.cancel();
        if (timerTask != null) timerTask.cancel();
        isRecording = false;
        // setFlags with 0 and FLAG_KEEP_SCREEN_ON clears just that flag.
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Whether the audio is kept is decided by willCancel as last set through
        // updateRecordCancel.
        if (audioRecorder != null) audioRecorder.completeRecord(willCancel);
        hideRecordBar();
    }

    public final void updateRecordCancel(boolean isCancelled) {
        // Ignored outside a recording and when the state is unchanged, so repeated move events
        // only switch the bars when the finger crosses the boundary.
        if (!isRecording) {
            return;
        }
        if (willCancel == isCancelled) {
            return;
        }
        willCancel = isCancelled;
        switchRecordBar(willCancel);
    }

    public static String formatDuration(int seconds) {
        // Minutes without padding, seconds padded to two digits: 5 gives "0:05", 75 gives "1:15",
        // 600 gives "10:00".
        int minutes = seconds / 60;
        int secondsPart = seconds - minutes * 60;

        final StringBuffer formatDuration = new StringBuffer("");
        formatDuration.append(minutes + "");
        formatDuration.append(":");
        if (secondsPart >= 0 && secondsPart < 10) {
            formatDuration.append("0");
            formatDuration.append(secondsPart + "");
        } else {
            formatDuration.append(secondsPart + "");
        }

        return formatDuration.toString();
    }


    public static void start(Context context, UserInfo info) {
        Intent intent = new Intent(context, SocialContactActivity.class);
        // Serializes the profile to JSON under the extra key that the Autowired field reads.
        intent.putExtra("jump_into_chat_act", JsonUtils.toJson(info));
        context.startActivity(intent);
    }

    public static void startByUid(Context context, String userId) {
        List<String> ids = new ArrayList<>();
        ids.add(userId);
        // Looks up the user by id and starts the chat with the first profile returned; a null or
        // empty list starts nothing, and an error only shows a toast.
        ApiClient.call(null, new UserIdsRequest(ids), new DefaultCallback<ApiResponse<List<UserInfo>>>(context) {
            @Override
            public void onSuccess(Response<ApiResponse<List<UserInfo>>> response) {
                super.onSuccess(response);
                Intent intent = new Intent(context, SocialContactActivity.class);

                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    intent.putExtra("jump_into_chat_act", JsonUtils.toJson(response.body().getData().get(0)));
                    context.startActivity(intent);
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                ToastUtils.show(R.string.net_error_click_again);
            }
        });
    }


    //获取对方私密照信息
    public final void loadVipInfo() {
        VipInfoRequest request = new VipInfoRequest(userInfo.getUserId());
        ApiClient.request(SocialContactActivity.this, request, new DefaultCallback<ApiResponse<PriPhotoInfo>>(SocialContactActivity.this) {
            @Override
            public void onSuccess(Response<ApiResponse<PriPhotoInfo>> response) {
                super.onSuccess(response);
                // Stores the peer's private photo info and writes its price and photo id into
                // static fields on PriPhotoDialog and PhotoAttachment, which every instance
                // shares; the list and an existing dialog are then refreshed to match.
                priPhotoInfo = response.body().getData();
                //更新dialog中的价格
                PriPhotoDialog.price = response.body().getData().price;
                //更新用户上传的私密照 id
                PhotoAttachment.lastPhotoId = response.body().getData().photoId;

                //刷新用户私密照
                msgAdapter.notifyDataSetChanged();

                //刷新弹窗中的价格
                if (priPhotoDialog != null) {
                    priPhotoDialog.setPrice(response.body().getData().price);
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }
        });
    }

    public final void showGiftDialog() {

        // Built once with gift type 1 and the peer's id as arguments; later calls reuse it and
        // show it only when it is not already added.
        if (giftDialog == null) {
            giftDialog = new GiftDialogFragment();
            giftDialog.setSendCallback(chatMessage -> sendGift(chatMessage));

            Bundle args = new Bundle();
            args.putInt("giftType", 1);
            args.putString("send_someone", userInfo.getUserId());
            giftDialog.setArguments(args);
        }

        if (!giftDialog.isAdded()) {
            giftDialog.show(getSupportFragmentManager(), giftDialog.toString());
        }
    }
}
