/*
 * Second registration screen: the user picks an avatar, it is uploaded, and the sign-in finishes
 * before the main page opens. onCreate injects loginResponse through ARouter and closes if it is
 * missing. Tapping the photo checks the media permission and opens a single-image gallery with
 * cropping; onActivityResult stores the pick in photoFile and previews it. The continue button
 * runs submitAvatar, which writes the returned avatar URLs into loginResponse, logs into the chat
 * service, then saves the session and navigates. Setting isSuccess on that path makes finish() use
 * a fade transition.
 */
package com.renmeza.module_user.activity;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_common.route.service.interfaces.msg.ChatService;
import com.renmeza.module_user.databinding.UserActivityRegisterStep2Binding;

import model.AvatarResult;
import model.LoginResult;
import model.UserInfo;

import retrofit2.Response;

import event.AuthEvent;
import event.UserEvent;

import com.renmeza.module_base.R;

import callback.ChatStatusCallback;

import com.bumptech.glide.Glide;
import app.session.SessionManager;

import util.AppManager;

import photo.PictureSelectorHelper;

import org.greenrobot.eventbus.EventBus;

import app.session.ImageOptions;

import utils.ClickUtils;

import toast.ToastUtils;

import com.fastaccess.permission.base.PermissionHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import response.ApiResponse;

import java.io.File;
import java.util.List;

@Route(name = "Register Step 2", path = "/user/register/step2/activity")
public class RegisterStep2Activity extends BaseActivity<UserActivityRegisterStep2Binding>
        implements View.OnClickListener {
    /**
     * Holds the cropped or original image of the latest pick; stays null until a pick returns, and
     * submitAvatar refuses to upload while it is null. A later pick replaces it, and an empty
     * result keeps the previous one.
     */
    public File photoFile;
    /**
     * Set only after the chat login succeeds; finish() reads it to choose the fade animation.
     */
    public boolean isSuccess;
    /**
     * Filled by ARouter.inject from the "loginResponse" extra. Its user info receives the uploaded
     * avatar URLs, and the whole object is saved to the session once the chat login succeeds.
     */
    @Autowired(desc = "Login Response", name = "loginResponse", required = true)
    public LoginResult loginResponse;


    @Override
    public UserActivityRegisterStep2Binding createBinding() {
        return UserActivityRegisterStep2Binding.inflate(getLayoutInflater());
    }

    @Override
    public void finish() {
        super.finish();
        // Without a completed registration the default transition is kept.
        if (isSuccess) {
            overridePendingTransition(R.anim.common_activity_fade_in, R.anim.common_activity_fade_out);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Both gallery and camera request codes are handled the same way.
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList.size() != 0) {
                    LocalMedia media = selectList.get(0);
                    // A cropped pick uses the crop output path; otherwise the original file path
                    // is used.
                    if (media.isCut()) {
                        photoFile = new File(media.getCutPath());
                    } else {
                        photoFile = new File(media.getRealPath());
                    }
                }
                // The preview also redraws when the selection was empty but an earlier photo is
                // still held.
                if (photoFile != null) {
                    Glide.with(this)
                            .load(photoFile.getAbsolutePath())
                            .apply(ImageOptions.avatarOptions())
                            .into(binding.ivPhoto);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored so the picker or the upload is not started twice.
        if (ClickUtils.isFastClick()) return;

        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_photo) {
            // Android 13 (TIRAMISU) and later checks READ_MEDIA_IMAGES, older versions
            // WRITE_EXTERNAL_STORAGE. When the permission is missing, this tap only requests it
            // and does not open the picker.
            if (PermissionHelper.getInstance(this).isPermissionGranted(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? READ_MEDIA_IMAGES : WRITE_EXTERNAL_STORAGE)) {
                openPhotoPicker();
            } else {
                PermissionHelper.getInstance(this).request(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? READ_MEDIA_IMAGES : WRITE_EXTERNAL_STORAGE);
            }
        } else if (v.getId() == R.id.btn_continue) {
            submitAvatar();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inject must run before the null check because it is what fills loginResponse. Returning
        // right after finish() keeps showDescriptionText from reading a null response.
        ARouter.getInstance().inject(this);
        if (loginResponse == null) {
            finish();
            return;
        }
        showDescriptionText();
    }

    /**
     * Single selection with direct return, no preview and no camera tile, plus the helper's crop
     * step; the result comes back to onActivityResult under CHOOSE_REQUEST.
     */
    public final void openPhotoPicker() {
        PictureSelectionModel model = PictureSelectorHelper.applyDefaultConfig(PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage()));
        model.setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(false)
                .isDisplayCamera(false);
        PictureSelectorHelper.withCrop(this, model)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public final void submitAvatar() {
        if (photoFile == null) {
            ToastUtils.warning(this, getString(R.string.user_register_step_2_photo_choose_prompt)).show();
            return;
        }
        // The dialog stays up until one of the upload or chat-login outcomes dismisses it.
        showDefaultProgressDialog();
        userapi.UserApi.uploadAvatar(this, photoFile, new DefaultCallback<ApiResponse<AvatarResult>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<AvatarResult>> response) {
                super.onSuccess(response);
                // A failure while copying the avatar URLs is only printed, and the flow still goes
                // on to the chat login.
                try {
                    UserInfo info = loginResponse.getUserInfo();
                    info.setAvatar(response.body().getData().getAvatar());
                    info.setAvatarThumb(response.body().getData().getAvatarThumb());
                    info.setAvatarLarge(response.body().getData().getAvatarLarge());
                    loginResponse.setUserInfo(info);
                    EventBus.getDefault().post(UserEvent.UPDATE_AVATAR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The chat service is looked up by route. When it is not found, the dialog is
                // closed and the user stays on this screen.
                ChatService chatService = (ChatService) ARouter.getInstance().build("/chat/service")
                        .navigation(RegisterStep2Activity.this);
                if (chatService != null) {
                    chatService.login(loginResponse.getUserInfo().getUserId(), loginResponse.getToken(), new ChatStatusCallback() {
                        @Override
                        public void onSuccess() {
                            RegisterStep2Activity.this.isSuccess = true;
                            // The session is saved only after the chat login succeeds, so a chat
                            // failure leaves no saved login.
                            SessionManager.getInstance().saveLoginResult(loginResponse, false);
                            EventBus.getDefault().post(AuthEvent.LOGIN);
                            ARouter.getInstance().build("/main/activity").navigation(RegisterStep2Activity.this, new NavigationCallback() {
                                @Override
                                public void onFound(Postcard postcard) {

                                }

                                @Override
                                public void onLost(Postcard postcard) {

                                }

                                @Override
                                public void onArrival(Postcard postcard) {
                                    // The main page is shown, so the login and register pages behind it can close
                                    AppManager.getInstance().finishOtherActivities();
                                }

                                @Override
                                public void onInterrupt(Postcard postcard) {

                                }
                            });
                            // The dialog closes as soon as navigation is started, without waiting
                            // for onArrival.
                            dismissProgressDialog();
                        }

                        @Override
                        public void onException(Throwable t) {
                            // A chat failure closes the dialog with no message; tapping continue
                            // again uploads the same photoFile once more.
                            dismissProgressDialog();
                        }

                        @Override
                        public void onFailed(int t) {
                            dismissProgressDialog();
                        }
                    });
                } else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                dismissProgressDialog();
                // photoFile is kept, so a retry resends the same image.
                ToastUtils.error(RegisterStep2Activity.this, RegisterStep2Activity.this.getString(R.string.user_register_step_2_photo_failure_prompt)).show();
            }
        });

    }

    public final void showDescriptionText() {
        // The nickname from the injected user info is formatted into the description string.
        binding.tvDesc.setText(getString(R.string.user_register_step_2_desc_param, loginResponse.getUserInfo().getNickname()));
    }
}
