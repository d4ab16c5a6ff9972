/*
 * Report form for a user: the user picks a reason from a two-column grid and writes a description.
 * A screenshot is also required except for photo and video reports, and everything is sent to the
 * report API. onCreate injects userStringId and position, closes if either is missing, and builds
 * the grid. The photo tap and onActivityResult fill imageFile. submitReport validates the input
 * and chooses the upload with or without an image; both uploads share the callback from
 * createReportCallback. On success that callback posts a ReportEvent, opens the success page and
 * closes this form.
 */
package com.renmeza.module_user.activity;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.api.DefaultCallback;
import com.renmeza.module_user.adapter.ReportReasonAdapter;
import com.renmeza.module_user.databinding.UserActivityReportBinding;
import com.renmeza.module_user.utils.ReportReasonSpaceItemDecoration;

import report.ReportPosition;

import retrofit2.Response;

import event.ReportEvent;

import com.renmeza.module_base.R;

import java.io.File;
import java.util.List;

import com.bumptech.glide.Glide;

import photo.PictureSelectorHelper;

import org.greenrobot.eventbus.EventBus;

import app.session.ImageOptions;

import utils.ClickUtils;
import utils.DensityUtils;

import toast.ToastUtils;

import com.fastaccess.permission.base.PermissionHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import response.ApiResponse;

import androidx.annotation.NonNull;

@Route(name = "Report", path = "/user/report/activity")
public class ReportActivity extends BaseActivity<UserActivityReportBinding> implements View.OnClickListener {
    /**
     * The id of the user being reported; when it is null or empty the screen closes at once.
     */
    @Autowired(desc = "userStringId", name = "userStringId", required = true)
    public String userStringId;
    /**
     * A ReportPosition value telling where the report came from. 0 means it was not passed, and
     * the photo and video values drop the screenshot requirement.
     */
    @Autowired(desc = "Report Position", name = "position", required = true)
    public int position;
    /**
     * Created in initReasonList; submitReport turns its selected index into the reason id.
     */
    public ReportReasonAdapter reasonAdapter;
    /**
     * The screenshot from the latest pick; when it is set, submitReport uses the upload with an
     * image.
     */
    public File imageFile;

    @Override
    public UserActivityReportBinding createBinding() {
        return  UserActivityReportBinding.inflate(getLayoutInflater());
    }

    public final void initReasonList() {
        // Vertical scrolling of the reason grid itself is turned off.
        binding.rvReason.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Two columns, with 20dp and 15dp spacings converted to pixels.
        binding.rvReason.addItemDecoration(new ReportReasonSpaceItemDecoration(
                        2,
                        DensityUtils.dp2px(20.0F),
                        DensityUtils.dp2px(15.0F)));
        reasonAdapter = new ReportReasonAdapter();
        binding.rvReason.setAdapter(reasonAdapter);
        // Photo and video reports already point at the reported media, so no screenshot is asked for
        if (position == ReportPosition.POSITION_PERSONALINFO_PHOTO.getValue() || position == ReportPosition.POSITION_PERSONALINFO_VIDEO.getValue()) {
            binding.tvReportUpload.setVisibility(View.GONE);
            binding.ivPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Same picker setup as the avatar picker, but without a crop step, so results normally carry
     * the real path.
     */
    public final void openImagePicker() {
        PictureSelectionModel model = PictureSelectorHelper.applyDefaultConfig(PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage()));
        model.setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(false)
                .isDisplayCamera(false);
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                // An empty selection keeps any earlier imageFile.
                if (selectList.size() != 0) {
                    LocalMedia media = selectList.get(0);
                    if (media.isCut()) {
                        imageFile = new File(media.getCutPath());
                    } else {
                        imageFile = new File(media.getRealPath());
                    }
                }
                if (imageFile != null) {
                    Glide.with(this)
                            .load(imageFile.getAbsolutePath())
                            .apply(ImageOptions.photoOptions())
                            .into(binding.ivPhoto);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored so the picker or a second submit is not started.
        if (ClickUtils.isFastClick()) return;
        if (v.getId() == R.id.iv_photo) {
            // The permission depends on the Android version (READ_MEDIA_IMAGES from 13 on). When
            // it is missing, this tap only requests it.
            if (PermissionHelper.getInstance(this).isPermissionGranted(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? READ_MEDIA_IMAGES : WRITE_EXTERNAL_STORAGE)) {
                openImagePicker();
            } else {
                PermissionHelper.getInstance(this).request(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? READ_MEDIA_IMAGES : WRITE_EXTERNAL_STORAGE);
            }
        } else if (v.getId() == R.id.btn_submit) {
            submitReport();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Both extras are required: an empty id or a position of 0 ends the screen before any view
        // setup.
        if (TextUtils.isEmpty(userStringId) || position == 0) {
            finish();
            return;
        }
        getSuperActionBar().setTitleText(getString(R.string.report));
        initReasonList();
    }

    public final void submitReport() {
        // Reason ids start at 1, so adapter index 0 is sent as reason 1.
        int reasonId = reasonAdapter.getSelectedPosition() + 1;
        // The text is trimmed, so whitespace-only input counts as empty.
        String content = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showWarning(R.string.user_report_content_empty_prompt);
            return;
        }
        // A screenshot is required for every position except the photo and video ones, whose
        // upload views are hidden.
        if (imageFile == null
                && position != ReportPosition.POSITION_PERSONALINFO_PHOTO.getValue()
                && position != ReportPosition.POSITION_PERSONALINFO_VIDEO.getValue()
        ) {
            ToastUtils.showWarning(R.string.user_report_image_empty_prompt);
            return;
        }
        showDefaultProgressDialog();
        // Each call gets a fresh callback from createReportCallback.
        if (imageFile != null)
            userapi.UserApi.reportWithImage(this, userStringId, position, reasonId, content, imageFile, createReportCallback());
        else
            userapi.UserApi.report(this, userStringId, position, reasonId, content, createReportCallback());

    }

    @NonNull
    public final DefaultCallback<ApiResponse<Void>> createReportCallback() {
        return new DefaultCallback<ApiResponse<Void>>(ReportActivity.this) {
            @Override
            public void onSuccess(Response<ApiResponse<Void>> response) {
                super.onSuccess(response);
                // The event carries the reported user's id for whoever listens on the EventBus.
                EventBus.getDefault().post(new ReportEvent(userStringId));
                ARouter.getInstance().build("/user/report/success/activity").navigation(ReportActivity.this);
                // Closing the form means that going back from the success page does not return to
                // it.
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                ToastUtils.showError(R.string.user_report_failure_prompt);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog is closed here, not in the success and error handlers.
                dismissProgressDialog();
            }
        };
    }
}
