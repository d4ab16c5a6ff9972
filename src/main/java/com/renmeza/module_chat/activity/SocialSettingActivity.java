/*
 * Shows a settings screen for one user with their avatar and name, a switch that blocks them
 * through the user service found by route, and a button that opens the report screen. start()
 * passes the UserInfo as a serializable extra, and onCreate closes the screen when that extra is
 * missing. A successful block posts a BlockEvent on the default EventBus, and onBlockEvent closes
 * this screen when the event's id matches its user.
 */
package com.renmeza.module_chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_chat.databinding.ChatSocialSettingActivityBinding;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.route.service.interfaces.user.UserService;

import response.ApiResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.BlockEvent;

import retrofit2.Response;

import org.greenrobot.eventbus.ThreadMode;

import report.ReportPosition;

import request.BlockUserRequest;

import com.renmeza.module_base.R;

import router.Router;

import toast.ToastUtils;

import model.UserInfo;

import com.bumptech.glide.Glide;
import app.session.ImageOptions;

public class SocialSettingActivity extends BaseActivity<ChatSocialSettingActivityBinding> {
    /**
     * Filled from the intent in onCreate and read later by onBlockEvent, the block callback and
     * reportUser.
     */
    public UserInfo user;

    public static void start(Context context, UserInfo userInfo){
        Intent intent = new Intent(context, SocialSettingActivity.class);
        intent.putExtra("user", userInfo);
        context.startActivity(intent);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public ChatSocialSettingActivityBinding createBinding() {
        return ChatSocialSettingActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Runs on the main thread because it calls finish(). Ids are compared as strings, so a block
     * of this user posted from any screen, this one included, closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockEvent event){
        if(event.userId.equals(user.getStringId())){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = (UserInfo) getIntent().getSerializableExtra("user");
        // Without a user there is nothing to show, so the activity closes before it touches the
        // binding.
        if(user == null){
            finish();
            return;
        }
        getSuperActionBar().setTitle("");
        Glide.with(this)
                .load(user.getAvatarUrl())
                .apply(ImageOptions.avatar(user.getAvatarType()))
                .into(binding.ivAvatar);
        binding.tvName.setText(user.getName());
        // Turning the switch on blocks the user
        binding.blockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unchecking does nothing, because there is no unblock call, so only the checked
                // state sends a request.
                if(isChecked){
                    // The service is looked up by route path on each toggle; if the router returns
                    // null, no request is sent.
                    UserService userService = (UserService) Router.getInstance().build("/user/service").navigation(SocialSettingActivity.this);
                    if(userService!=null){
                        userService.blockUser(SocialSettingActivity.this, new BlockUserRequest(user.getStringId()), new DefaultCallback<ApiResponse<Void>>(SocialSettingActivity.this) {
                            @Override
                            public void onSuccess(Response<ApiResponse<Void>> response) {
                                // After the base DefaultCallback handling, the block is broadcast
                                // so other subscribers can react; then a toast confirms it and the
                                // screen closes.
                                super.onSuccess(response);
                                EventBus.getDefault().post(new BlockEvent(user.getStringId()));
                                ToastUtils.show(R.string.block_success);
                                finish();
                            }
                        });
                    }
                }
            }
        });

        binding.report.setOnClickListener(this::reportUser);
    }

    /**
     * Opens the report screen by route and passes the user's string id and the personal-info
     * report position as its int value.
     */
    private void reportUser(View v) {
        Router.getInstance()
            .build("/user/report/activity")
            .withString("userStringId", user.getStringId())
            .withInt("position", ReportPosition.POSITION_PERSONALINFO.getValue()).navigation(this);
    }
}
