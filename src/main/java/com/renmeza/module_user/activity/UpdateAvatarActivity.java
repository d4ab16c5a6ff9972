package com.renmeza.module_user.activity;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.fastaccess.permission.base.PermissionHelper;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renmeza.module_base.R;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_user.databinding.UserActivityUpdateAvatarBinding;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import app.session.ImageOptions;
import app.session.SessionManager;
import event.UserEvent;
import model.AvatarResult;
import model.UserInfo;
import photo.PictureSelectorHelper;
import response.ApiResponse;
import retrofit2.Response;
import toast.ToastUtils;

/**
 * The user's avatar: pick a picture, crop it square and upload it; the session user takes the new
 * address and the avatar event tells the other screens.
 */
public class UpdateAvatarActivity extends BaseActivity<UserActivityUpdateAvatarBinding> {

    public static void startUpdateAvatarActivity(Context context) {
        context.startActivity(new Intent(context, UpdateAvatarActivity.class));
    }

    @Override
    public UserActivityUpdateAvatarBinding createBinding() {
        return UserActivityUpdateAvatarBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSuperActionBar().setTitleText(getString(R.string.user_update_avatar));
        UserInfo user = SessionManager.getInstance().getUser();
        if (user != null) {
            showAvatar(user.getAvatar());
        }
        binding.tvUpdateAvatar.setOnClickListener(v -> pickPicture());
    }

    private void showAvatar(String url) {
        Glide.with(this).load(url).apply(ImageOptions.avatarOptions()).into(binding.ivHead);
    }

    private void pickPicture() {
        // Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES; earlier versions use
        // WRITE_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? READ_MEDIA_IMAGES : WRITE_EXTERNAL_STORAGE;
        // Without the permission it is requested and the pick stops here. onPermissionGranted
        // calls pickPicture again, which then passes this check.
        if (!PermissionHelper.getInstance(this).isPermissionGranted(permission)) {
            PermissionHelper.getInstance(this).request(permission);
            return;
        }
        PictureSelectionModel model = PictureSelectorHelper.applyDefaultConfig(PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage()));
        // Only one picture is picked and returned at once, with no preview and no camera entry.
        model.setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(false)
                .isDisplayCamera(false);
        // The cropped result arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelectorHelper.withCrop(this, model).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onPermissionGranted(String[] permissions) {
        pickPicture();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker and results for other requests are ignored.
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        List<LocalMedia> picked = PictureSelector.obtainSelectorList(data);
        // An empty selection uploads nothing.
        if (picked.isEmpty()) {
            return;
        }
        LocalMedia media = picked.get(0);
        // A cropped picture uploads its crop file; otherwise the original file is used.
        upload(new File(media.isCut() ? media.getCutPath() : media.getRealPath()));
    }

    private void upload(File file) {
        showDefaultProgressDialog();
        userapi.UserApi.uploadAvatar(this, file, new DefaultCallback<ApiResponse<AvatarResult>>() {
            @Override
            public void onSuccess(Response<ApiResponse<AvatarResult>> response) {
                AvatarResult avatar = response.body().getData();
                // Without a session user only the shown avatar changes; nothing is saved.
                UserInfo user = SessionManager.getInstance().getUser();
                if (user != null) {
                    user.setAvatar(avatar.getAvatar());
                    user.setAvatarThumb(avatar.getAvatarThumb());
                    user.setAvatarLarge(avatar.getAvatarLarge());
                    // All three addresses are set before the user is saved back, so the session
                    // never holds a mix of old and new addresses.
                    SessionManager.getInstance().setUser(user);
                }
                showAvatar(avatar.getAvatar());
                // Posted after the session is saved, so a screen that reads the session user on
                // this event finds the new addresses.
                EventBus.getDefault().post(UserEvent.UPDATE_AVATAR);
                ToastUtils.success(UpdateAvatarActivity.this, getString(R.string.user_update_avatar_success_prompt)).show();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Any failure shows the same fixed prompt, without the server's message.
                ToastUtils.error(UpdateAvatarActivity.this, getString(R.string.user_register_step_2_photo_failure_prompt)).show();
            }

            @Override
            public void onFinish() {
                // This runs after both success and error, so the progress dialog always closes.
                dismissProgressDialog();
            }
        });
    }
}
