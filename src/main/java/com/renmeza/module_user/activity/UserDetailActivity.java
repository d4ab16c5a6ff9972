/*
 * Shows another user's profile: it reads the target id from the launch intent, loads that profile
 * over the network and binds it into a header, an info section and a two-tab pager of photo and
 * video cards. onCreate injects the id, wires the action bar, scroll, menu and pager, then calls
 * loadData, which calls UserInfoManager.fetchInfo first and only then requests the profile. The
 * loaded UserInfo is kept in a field that click handlers and EventBus subscribers read and update,
 * and null there means nothing has loaded yet. Actions (block, report, gift, say-hi, message,
 * video call) go through ARouter paths, the chat service and REST calls, and their results return
 * as EventBus events that close the screen, switch buttons or reload.
 */
package com.renmeza.module_user.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_base.view.SuperActionBar;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.dialog.CommonDialogFragment;
import com.renmeza.module_common.dialog.GiftDialogFragment;
import com.renmeza.module_common.dialog.VipInterceptDialog;
import com.renmeza.module_common.route.service.interfaces.msg.ChatService;
import com.renmeza.module_common.view.EmptyView;
import com.renmeza.module_user.databinding.UserActivityUserDetailBinding;
import com.renmeza.module_user.fragment.UserDetailCardFragment;
import com.renmeza.module_user.view.ScaleTransitionPagerTitleView;

import model.UserInfo;

import retrofit2.Response;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;

import com.renmeza.module_base.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import app.session.ImageOptions;
import app.session.UserInfoManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ClickUtils;
import utils.DensityUtils;
import app.util.TimeUtils;

import request.BlockUserRequest;
import request.ProfileRequest;

import card.CardType;
import report.ReportPosition;
import userapi.UserApi;
import response.ApiResponse;
import toast.ToastUtils;
import event.BlockEvent;
import event.PurchaseEvent;
import event.SayHiEvent;
import model.ChatMessage;
import state.ConnectionState;
import entity.SayHiResult;
import callback.GiftSendCallback;
import api.service.ApiRepository;
import request.SayHiToUserRequest;

/**
 * Opened through this ARouter path; callers must pass a non-empty "userStringId" string extra, or
 * onCreate closes the screen immediately.
 */
@Route(path = "/user/detail/activity", name = "User Detail")
public class UserDetailActivity extends BaseActivity<UserActivityUserDetailBinding> implements View.OnClickListener {

    /**
     * Filled by ARouter.inject in onCreate from the extra of the same name; every request, card
     * fragment and event check on this screen keys off it.
     */
    @Autowired(name = "userStringId", desc = "userStringId", required = true)
    public String userStringId;
    /**
     * Parallel to titles: index 0 is the photo card page and index 1 the video card page; both
     * lists are created in initPager and read by the two adapters.
     */
    public List<Fragment> fragments;
    public List<String> titles;
    /**
     * Profile from the last successful fetch; null until then, or when the response carried no
     * data, which onClick, bindUserInfo and onSayHiEvent check before use.
     */
    public UserInfo userInfo;

    @Override
    public UserActivityUserDetailBinding createBinding() {
        return UserActivityUserDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Flips the dropdown between shown and hidden; any state other than GONE, including INVISIBLE,
     * counts as shown and becomes GONE.
     */
    public final void toggleMenuPanel() {
        binding.menuLayout.getRoot().setVisibility(binding.menuLayout.getRoot().getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * Called on touches outside the menu and before each menu action; the check skips the
     * visibility write when the menu is already closed.
     */
    public final void hideMenuPanel() {
        if (binding.menuLayout.getRoot().getVisibility() != View.GONE) {
            binding.menuLayout.getRoot().setVisibility(View.GONE);
        }
    }

    public final void initPager() {
        fragments = new ArrayList<>();
        fragments.add(UserDetailCardFragment.newInstance(userStringId, CardType.PHOTO));
        fragments.add(UserDetailCardFragment.newInstance(userStringId, CardType.VIDEO));
        titles = new ArrayList<>();
        titles.add(getString(R.string.user_detail_photo_album));
        titles.add(getString(R.string.user_detail_my_video));
        // With two pages this is 1, so the off-screen tab stays attached; ViewPager2 rejects a
        // limit of 0, so the list must hold at least two fragments.
        binding.pagerLayout.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // Returns the instances built above by position, so page i always matches titles index i.
        binding.pagerLayout.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int pos) {
                return fragments.get(pos);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setLeftPadding(DensityUtils.dp(6.0f));
        commonNavigator.setRightPadding(DensityUtils.dp(6.0f));
        // Builds one tab per title; getCount reports no tabs if titles is null.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(UserDetailActivity.this);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setTextSize(17.0f);
                titleView.setNormalColor(ContextCompat.getColor(UserDetailActivity.this, R.color.theme_gray_999999));
                titleView.setSelectedColor(Color.BLACK);
                titleView.setText(titles.get(position));
                // Tapping a tab only moves the pager; the indicator then follows through the page
                // callback registered in bindIndicatorToPager.
                titleView.setOnClickListener(v -> onTabClick(position, v));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context c) {
                LinePagerIndicator indicator = new LinePagerIndicator(UserDetailActivity.this);
                // MODE_EXACTLY keeps the underline at the fixed 16 dp width instead of matching
                // each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dp(16.0f));
                indicator.setLineHeight(DensityUtils.dp(6.0f));
                indicator.setRoundRadius(DensityUtils.dp(3.0f));
                indicator.setColors(ContextCompat.getColor(UserDetailActivity.this, R.color.theme_color));
                return indicator;
            }

            private void onTabClick(int p, View v) {
                binding.pagerLayout.viewPager.setCurrentItem(p);
            }
        });
        binding.pagerLayout.magicIndicator.setNavigator(commonNavigator);
        // Without this registration the indicator would not move on swipes, since nothing else
        // here feeds it page events.
        bindIndicatorToPager(binding.pagerLayout.magicIndicator, binding.pagerLayout.viewPager);
    }

    // Forwards the pager's page events to the indicator.
    public final void bindIndicatorToPager(MagicIndicator indicator, ViewPager2 pager) {
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
            }
        });
    }

    /**
     * Starts in the transparent look used while the header is at the top: white-background back
     * icon, light more icon, hidden title and a fully transparent bar; the scroll listener swaps
     * these past the threshold.
     */
    public final void initActionBar() {
        getSuperActionBar().setActions(null,
                R.drawable.super_action_bar_back_white_bg,
                new SuperActionBar.Style(),
                R.mipmap.user_detail_icon_more,
                this::onMoreClicked);
        getSuperActionBar().getMiddleTitle().setAlpha(0f);
        getSuperActionBar().setBackgroundColor(0x00000000);
    }

    private void onMoreClicked(View v) {
        toggleMenuPanel();
    }

    public final void initClickListeners() {
        // Any touch on the scrolling content or a tap on the bar closes the menu; see
        // onContentTouch for why the touch is not consumed.
        binding.scrollView.setOnTouchListener(this::onContentTouch);
        getSuperActionBar().setOnClickListener(this::onTitleBarClick);
        binding.menuLayout.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMenuPanel();
                // Passes the viewed id and the POSITION_PERSONALINFO value as "position" to the
                // report screen.
                ARouter.getInstance().build("/user/report/activity").withString("userStringId", userStringId).withInt("position", ReportPosition.POSITION_PERSONALINFO.getValue()).navigation(UserDetailActivity.this);
            }
        });
        binding.menuLayout.blockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenuPanel();

                // Blocking needs confirmation in a dialog; cancel does nothing.
                CommonDialogFragment.showDialog(getSupportFragmentManager(),
                        getString(R.string.block_content), new CommonDialogFragment.ActionListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                //block
                                UserApi.blockUser(UserDetailActivity.this,
                                        new BlockUserRequest(userStringId),
                                        new DefaultCallback<ApiResponse<Void>>(UserDetailActivity.this) {
                                            @Override
                                            public void onSuccess(Response<ApiResponse<Void>> response) {
                                                super.onSuccess(response);
                                                ToastUtils.showSuccess(R.string.block_success);
                                                EventBus.getDefault().post(new BlockEvent(userStringId));
                                            }

                                            @Override
                                            public void onError(int code, String message) {
                                                super.onError(code, message);
                                                ToastUtils.showError(R.string.block_failure);
                                            }
                                        });
                            }
                        });
            }
        });
    }

    /**
     * Returns false so the touch is not consumed and the NestedScrollView still scrolls; closing
     * the menu is only a side effect.
     */
    private boolean onContentTouch(View view, MotionEvent motionEvent) {
        hideMenuPanel();
        return false;
    }

    private void onTitleBarClick(View view) {
        hideMenuPanel();
    }

    @Override
    public void onClick(View view) {
        // A tap that ClickUtils reports as too fast after the previous one is dropped.
        if (ClickUtils.isFastClick()) return;
        // All four actions need the loaded profile, so before it arrives a tap just shows the
        // error state, whose status click retries loadData.
        if (userInfo == null) {
            binding.emptyView.showError();
            return;
        }
        if (view.getId() == R.id.iv_gift) {
            // Opens the gift dialog with type 2 for this user; after a gift is sent, the chat
            // service sends it as a message and returns an animation URL that is played over the
            // screen.
            showGiftDialog(getSupportFragmentManager(), 2, userStringId,
                    new GiftSendCallback() {
                        @Override
                        public void onGiftSent(ChatMessage msg) {
                            // If no chat service resolves at this path, the gift is not forwarded
                            // and nothing plays.
                            ChatService service = (ChatService) ARouter.getInstance().build("/chat/service").navigation(UserDetailActivity.this);
                            if (service != null) {
                                String url = service.sendGift(msg, userInfo.getUserId(), UserDetailActivity.this);
                                playGiftAnimation(url);
                            }
                        }
                    });
        } else if (view.getId() == R.id.iv_hi) {
            sendSayHi(userInfo);
        } else if (view.getId() == R.id.iv_msg) {
            // The whole profile is serialized with Gson into one string extra for the chat screen.
            ARouter.getInstance().build("/chat/social_contact/activity")
                    .withString("jump_into_chat_act", new Gson().toJson(userInfo))
                    .navigation(this);
        } else if (view.getId() == R.id.tv_video_call) {
            // The video call request goes through the chat service with a fixed argument of 1;
            // nothing happens if no service resolves.
            ChatService service = (ChatService) ARouter.getInstance().build("/chat/service").navigation(UserDetailActivity.this);
            if (service != null) {
                service.requestChat(UserDetailActivity.this, this, userInfo, 1);
            }
        }
    }

    /**
     * Created on the first showGiftDialog call and reused afterwards.
     */
    public GiftDialogFragment giftDialog;

    /**
     * Only the first call builds the dialog and stores its arguments and callback; later calls
     * show the same instance, so the type, userId and callback passed then have no effect. The
     * instance's toString serves as the fragment tag.
     */
    public final void showGiftDialog(FragmentManager fm, int type, String userId, GiftSendCallback callback) {
        if (giftDialog == null) {
            giftDialog = new GiftDialogFragment();
            Bundle args = new Bundle();
            args.putInt("giftType", type);
            args.putString("send_someone", userId);
            giftDialog.setArguments(args);
            giftDialog.setSendCallback(callback);
        }

        giftDialog.show(fm, giftDialog.toString());
    }

    /**
     * Decodes an SVGA animation from the URL and, when parsing completes, shows and starts
     * giftAnimView. A parse error is ignored and a malformed URL only prints a stack trace, so in
     * both cases nothing is shown. The onFinished callback set in initScrollAndStatus hides the
     * view again.
     */
    public final void playGiftAnimation(String url) {
        SVGAParser parser = new SVGAParser(UserDetailActivity.this);
        try {
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {

                }

                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    binding.giftAnimView.setImageDrawable(new SVGADrawable(videoItem));
                    binding.giftAnimView.setVisibility(View.VISIBLE);
                    binding.giftAnimView.startAnimation();
                }
            }, null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the check below, since it is what fills userStringId from the
        // intent.
        ARouter.getInstance().inject(this);
        // With no id there is nothing to load, so the screen closes before any views are wired.
        if (TextUtils.isEmpty(userStringId)) {
            finish();
            return;
        }
        // Listeners are wired before loadData so that the empty view's retry handler and the
        // scroll behaviour are in place when results arrive.
        initActionBar();
        initScrollAndStatus();
        initClickListeners();
        initPager();
        loadData();
    }

    public final void initScrollAndStatus() {
        // Any tap on the empty view's status restarts the whole load, whatever the status is.
        binding.emptyView.setOnClickStatusListener(new EmptyView.OnStatusClickListener() {
            @Override
            public void onStatusClick(View view, EmptyView.Status status) {
                loadData();
            }
        });
        // Converted once to pixels; at a density of 3, for example, this is 990 px.
        final float scaleThreshold = DensityUtils.dp(330f);
        final int titleBarBackgroundColor = ContextCompat.getColor(this, R.color.genuine_action_bar_background_color);
        // The action bar turns opaque once the header has scrolled past the threshold.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the clamped value 1 changes the look, so the bar has just two states: with
                // a 990 px threshold, scrollY 495 gives 0.5 and keeps the transparent style, while
                // scrollY 1200 gives 1.21, clamped to 1, and switches to the opaque style.
                float rate = scrollY / scaleThreshold;
                if (rate > 1f) {
                    rate = 1f;
                }
                if (rate == 1f) {
                    // Dark icons, a visible title and the themed background replace the initial
                    // look from initActionBar.
                    getSuperActionBar().getLeftImgBtn().setImageDrawable(ContextCompat.getDrawable(UserDetailActivity.this, R.mipmap.super_action_bar_back_black_bg));
                    getSuperActionBar().getRightImgBtn().setImageDrawable(ContextCompat.getDrawable(UserDetailActivity.this, R.drawable.user_detail_icon_more_black));
                    getSuperActionBar().getMiddleTitle().setAlpha(1f);
                    getSuperActionBar().setBackgroundColor(titleBarBackgroundColor);
                } else {
                    // Restores exactly the look set in initActionBar, so scrolling back above the
                    // threshold undoes the change.
                    getSuperActionBar().getLeftImgBtn().setImageDrawable(ContextCompat.getDrawable(UserDetailActivity.this, R.drawable.super_action_bar_back_white_bg));
                    getSuperActionBar().getRightImgBtn().setImageDrawable(ContextCompat.getDrawable(UserDetailActivity.this, R.mipmap.user_detail_icon_more));
                    getSuperActionBar().getMiddleTitle().setAlpha(0f);
                    getSuperActionBar().setBackgroundColor(0x00000000);
                }
            }
        });

        // Each gift animation plays once, and onFinished hides the view so it no longer covers the
        // profile.
        binding.giftAnimView.setLoops(1);
        binding.giftAnimView.setCallback(new SVGACallback() {
            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onFinished() {
                binding.giftAnimView.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {

            }
        });
    }

    /**
     * Shows the loading state, then chains two requests: UserInfoManager.fetchInfo must succeed
     * before the profile request is made, and a failure at either stage shows the error state.
     * Also runs on retry and after a PurchaseEvent.
     */
    public final void loadData() {
        binding.emptyView.showLoading();
        UserInfoManager.getInstance().fetchInfo(this, new UserInfoManager.InfoCallback() {
            @Override
            public void onSuccess(ConnectionState state) {
                // The ConnectionState is not inspected; any success moves on to the profile
                // request.
                fetchUserDetail();
            }

            @Override
            public void onError(int code) {
                binding.emptyView.showError();
            }
        });
    }

    /**
     * Requests the profile for userStringId; the result replaces userInfo and is bound in full.
     */
    public final void fetchUserDetail() {
        UserApi.fetchUserProfile(this, new ProfileRequest(userStringId),
                new DefaultCallback<ApiResponse<UserInfo>>(this) {
                    @Override
                    public void onSuccess(Response<ApiResponse<UserInfo>> response) {
                        super.onSuccess(response);
                        // This can be null. In that case bindUserInfo shows the error state, so
                        // the empty view is hidden before it.
                        userInfo = response.body().getData();
                        binding.emptyView.hide();
                        bindUserInfo();
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        binding.emptyView.showError();
                    }
                });
    }

    /**
     * Requires a non-null userInfo; both callers check that first.
     */
    public final void updateButtonVisibility() {
        // Say-hi and message are mutually exclusive and are decided only by the greeted flag.
        binding.headerLayout.sayHiButton.setVisibility(userInfo.hasSayHi() ? View.GONE : View.VISIBLE);
        binding.headerLayout.messageButton.setVisibility(userInfo.hasSayHi() ? View.VISIBLE : View.GONE);
    }

    /**
     * Writes every profile field into the header and info views and hides each optional row whose
     * value is empty or not positive, so a rebind after a reload leaves no old rows showing.
     */
    public final void bindUserInfo() {
        if (userInfo == null) {
            binding.emptyView.showError();
            return;
        }
        // INVISIBLE keeps the icon's space in the layout, unlike the verified icon, which is GONE
        // when unset.
        binding.headerLayout.vipIcon.setVisibility(userInfo.isVip() ? View.VISIBLE : View.INVISIBLE);
        Glide.with(this).load(userInfo.getAvatar()).apply(ImageOptions.circleCrop()).into(binding.headerLayout.avatarImage);
        Glide.with(this).load(userInfo.getCoverUrl()).apply(ImageOptions.defaultOptions()).into(binding.headerLayout.coverImage);
        binding.headerLayout.nameText.setText(userInfo.getName());
        // The bar title is filled here but stays invisible until scrolling past the threshold sets
        // its alpha to 1.
        getSuperActionBar().getMiddleTitle().setText(userInfo.getName());
        binding.headerLayout.verifiedIcon.setVisibility(userInfo.isVerified() ? View.VISIBLE : View.GONE);
        // Gender "1" selects the male icon; any other value, including null, selects the female
        // icon.
        binding.headerLayout.ageText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                TextUtils.equals("1", userInfo.getGender()) ? R.mipmap.common_icon_gender_man : R.mipmap.common_icon_gender_woman,
                0, 0, 0);
        binding.headerLayout.ageText.setText(userInfo.getAge() + "");
        // Location wins over hometown; the row hides only when both are empty.
        if (!TextUtils.isEmpty(userInfo.getLocation())) {
            binding.headerLayout.locationText.setVisibility(View.VISIBLE);
            binding.headerLayout.locationText.setText(userInfo.getLocation());
        } else if (!TextUtils.isEmpty(userInfo.getHometown())) {
            binding.headerLayout.locationText.setVisibility(View.VISIBLE);
            binding.headerLayout.locationText.setText(userInfo.getHometown());
        } else {
            binding.headerLayout.locationText.setVisibility(View.GONE);
        }
        // Distance is text placed into the _km resource; an empty or null value hides the row.
        if (!TextUtils.isEmpty(userInfo.getDistance())) {
            binding.headerLayout.distanceText.setVisibility(View.VISIBLE);
            binding.headerLayout.distanceText.setText(getString(R.string._km, userInfo.getDistance()));
        } else {
            binding.headerLayout.distanceText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getSignature())) {
            binding.headerLayout.signatureText.setText(userInfo.getSignature());
            binding.headerLayout.signatureText.setVisibility(View.VISIBLE);
        } else {
            binding.headerLayout.signatureText.setVisibility(View.GONE);
        }
        // A timestamp of 0 or less hides the row; otherwise it is formatted as year.month.day
        // hour:minute:second.
        if (userInfo.getLastOnlineTime() > 0) {
            binding.infoLayout.lastOnlineText.setVisibility(View.VISIBLE);
            String lastOnlineTime = TimeUtils.format(userInfo.getLastOnlineTime(), "yyyy.MM.dd HH:mm:ss");
            binding.infoLayout.lastOnlineText.setText(getString(R.string.user_detail_last_online_time_param, lastOnlineTime));
        } else {
            binding.infoLayout.lastOnlineText.setVisibility(View.GONE);
        }
        // Height, weight and birthday follow the same rule: only positive values are shown.
        if (userInfo.getHeight() > 0) {
            binding.infoLayout.heightText.setVisibility(View.VISIBLE);
            binding.infoLayout.heightText.setText(getString(R.string.user_detail_height_param, userInfo.getHeight() + ""));
        } else {
            binding.infoLayout.heightText.setVisibility(View.GONE);
        }
        if (userInfo.getWeight() > 0) {
            binding.infoLayout.weightText.setVisibility(View.VISIBLE);
            binding.infoLayout.weightText.setText(getString(R.string.user_detail_weight_param, userInfo.getWeight() + ""));
        } else {
            binding.infoLayout.weightText.setVisibility(View.GONE);
        }
        if (userInfo.getBirthday() > 0) {
            binding.infoLayout.birthdayText.setVisibility(View.VISIBLE);
            String birthday = TimeUtils.format(userInfo.getBirthday(), "yyyy.MM.dd");
            binding.infoLayout.birthdayText.setText(getString(R.string.user_detail_birthday_param, birthday));
        } else {
            binding.infoLayout.birthdayText.setVisibility(View.GONE);
        }
        // Job and the two love fields appear only when non-empty, each formatted into its own
        // string resource.
        if (!TextUtils.isEmpty(userInfo.getJob())) {
            binding.infoLayout.jobText.setVisibility(View.VISIBLE);
            binding.infoLayout.jobText.setText(getString(R.string.user_detail_job_param, userInfo.getJob()));
        } else {
            binding.infoLayout.jobText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getLoveConcept())) {
            binding.infoLayout.loveConceptText.setVisibility(View.VISIBLE);
            binding.infoLayout.loveConceptText.setText(getString(R.string.user_detail_concept_of_love_param, userInfo.getLoveConcept()));
        } else {
            binding.infoLayout.loveConceptText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getLoveMotive())) {
            binding.infoLayout.loveMotiveText.setVisibility(View.VISIBLE);
            binding.infoLayout.loveMotiveText.setText(getString(R.string.user_detail_motive_of_love_param, userInfo.getLoveMotive()));
        } else {
            binding.infoLayout.loveMotiveText.setVisibility(View.GONE);
        }
        // Runs last so the say-hi and message buttons follow the freshly fetched flag.
        updateButtonVisibility();
    }

    /**
     * Also fires after a block started from this screen's menu, closing it; block events for other
     * users are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockEvent event) {
        if (event.userId.equals(userStringId)) {
            finish();
        }
    }

    /**
     * Receives the SayHiEvent posted by sendSayHi here or elsewhere and flips the flag locally, so
     * the buttons switch to message without a refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSayHiEvent(SayHiEvent event) {
        // An event that arrives before the profile has loaded is dropped: the profile comes with the flag.
        if (userStringId.equals(event.userId) && userInfo != null) {
            userInfo.setSayHiSent(true);
            updateButtonVisibility();
        }
    }

    /**
     * Any purchase reloads the whole profile, re-running both requests, so fields such as the VIP
     * icon are refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusRefreshEvent(PurchaseEvent event) {
        loadData();
    }

    /**
     * The parameter shadows the field of the same name; onClick passes the loaded profile.
     */
    public final void sendSayHi(UserInfo userInfo) {
        ApiRepository.sayHi(this, new SayHiToUserRequest(userInfo.getStringId()), new DefaultCallback<ApiResponse<SayHiResult>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<SayHiResult>> response) {
                super.onSuccess(response);
                ToastUtils.showSuccessText(getString(R.string.home_say_hi_success_prompt));
                // Posting the event instead of changing the buttons directly lets this screen and
                // any other subscriber update the same user.
                EventBus.getDefault().post(new SayHiEvent(userInfo.getStringId()));
                // When the response carries data, its appendix goes to launchChat as the session
                // id with no message, so the default greeting text is sent.
                if (response.body().getData() != null) {
                    launchChat(userInfo, null, response.body().getData().getAppendix());
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Error code 14 opens a VIP prompt: its cancel action navigates to the VIP page
                // and dismisses, and its confirm action only dismisses.
                if (code == 14) {
                    final VipInterceptDialog dialog = VipInterceptDialog.newInstance();
                    dialog.setTitle(getResources().getString(R.string.five_say_hello_to_recharge));
                    dialog.setListener(new VipInterceptDialog.VipActionListener() {
                        @Override
                        public void onCancel() {
                            ARouter.getInstance().build("/user/login/vip/activity").navigation(UserDetailActivity.this);
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "vipInterceptDialog");
                } else if (code == 27) {
                    EventBus.getDefault().post(new SayHiEvent(userInfo.getStringId()));
                } else {
                    // Every other error code shows only a failure toast.
                    ToastUtils.showErrorText(getString(R.string.home_dialog_say_hi_failure_prompt));
                }
            }
        });
    }

    /**
     * A null or empty message falls back to the default greeting string; the greeting goes out
     * through the chat service if one resolves, and otherwise nothing is sent.
     */
    public final void launchChat(UserInfo userInfo, String message, String sessionId) {
        String say = message;
        if (TextUtils.isEmpty(message)) {
            say = getString(R.string.home_dialog_say_hi_content_default);
        }

        ChatService service = (ChatService) ARouter.getInstance().build("/chat/service").navigation(this);
        if (service != null) {
            service.sendGreeting(this, userInfo.getUserId(), userInfo.getNickname(), say, sessionId);
        }
    }


}
