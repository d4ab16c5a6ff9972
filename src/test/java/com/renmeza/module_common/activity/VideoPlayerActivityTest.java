package com.renmeza.module_common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import router.Router;
import testing.Tests;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void playsTheVideoPausesWhileAwayAndReportsItsOwner() {
        Application app = RuntimeEnvironment.getApplication();
        Router.getInstance().build("/common/videoPlayer/activity")
                .withString("go_to_video_player_video_url", "https://v.example/u10002/1.mp4")
                .withString("go_to_video_player_user_string_id", "u10002").navigation(app);
        // The router's interceptors run off the main thread, so the intent is awaited, then used
        // to build the screen so it carries the URL and user id extras.
        Tests.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<VideoPlayerActivity> screen =
                Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        VideoPlayerActivity player = screen.get();
        // Playback starts after setup returns, so the URL is checked only once the player reports
        // playing.
        Tests.until(() -> player.binding.videoView.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertEquals("https://v.example/u10002/1.mp4", player.binding.videoView.getUrl());

        // leaving the screen pauses this player (its own key), coming back plays on
        screen.pause().stop();
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.binding.videoView.getCurrentState());
        screen.restart().start().resume();
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.binding.videoView.getCurrentState());

        assertEquals(View.VISIBLE, player.binding.ivReport.getVisibility());
        // The report button finishes the screen.
        player.binding.ivReport.performClick();
        assertTrue(player.isFinishing());
        // closing the screen releases its player
        screen.pause().stop().destroy();
        // After release the player is back in NORMAL, not PAUSE.
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, player.binding.videoView.getCurrentState());
    }
}
