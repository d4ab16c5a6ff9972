/*
 * A routed screen that plays one video with its cover in the bound video view and offers a report
 * button for the video's owner. Injected extras supply the video url, the cover url and the user
 * id, and a missing video url finishes the screen at once. The view's video key ties the player to
 * VideoManagers, which pauses it on stop, resumes it on resume and releases it on destroy.
 */
package com.renmeza.module_common.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_common.databinding.CommonActivityVideoPlayerBinding;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import com.renmeza.module_base.R;

import app.video.VideoManagers;

import utils.StringUtils;

import router.Router;

import report.ReportPosition;

@Route(path = "/common/videoPlayer/activity", name = "VideoPlayer")
public class VideoPlayerActivity extends BaseActivity<CommonActivityVideoPlayerBinding> {

    @Autowired(
            desc = "video_url",
            required = true,
            name = "go_to_video_player_video_url")
    public String videoUrl;

    @Autowired(
            desc = "cover_url",
            name = "go_to_video_player_cover_url")
    public String coverUrl;


    @Autowired(
            desc = "userStringId",
            name = "go_to_video_player_user_string_id")
    public String userStringId;

    public String videoKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the videoUrl check, because the fields are filled from the
        // extras only here.
        Router.getInstance().inject(this);
        if (videoUrl == null) {
            finish();
            return;
        }
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        // The key is read before playback starts. When onCreate returns early it stays null, which
        // the checks in onResume and onStop cover.
        videoKey = binding.videoView.getVideoKey();
        binding.videoView.setVideoUrl(videoUrl, coverUrl);
        binding.videoView.startPlayLogic();
        // The report button shows only for a non-empty user id.
        if(!StringUtils.isEmpty(userStringId)) {
            binding.ivReport.setVisibility(View.VISIBLE);
            binding.ivReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.getInstance()
                            .build("/user/report/activity")
                            .withString("userStringId", userStringId)
                            .withInt("position", ReportPosition.POSITION_PERSONALINFO_VIDEO.getValue())
                            .navigation(VideoPlayerActivity.this);
                    // The player closes right after the report screen opens, so going back from
                    // the report screen does not land on this player.
                    finish();
                }
            });
        }  else {
            binding.ivReport.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Releases this screen's player, registered under its video key.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoManagers.release(videoKey);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The show type is a global player setting, reset to the default each time this screen
        // resumes.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        if (videoKey != null) {
            VideoManagers.resume(videoKey);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (videoKey != null) {
            VideoManagers.pause(videoKey);
        }
    }

    @Override
    public CommonActivityVideoPlayerBinding createBinding() {
        return CommonActivityVideoPlayerBinding.inflate(this.getLayoutInflater());
    }

    private void onBackClick(View v) {
        finish();
    }
}
