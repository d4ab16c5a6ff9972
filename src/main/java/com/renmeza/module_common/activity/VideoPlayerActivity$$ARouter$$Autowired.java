/*
 * Injects VideoPlayerActivity's three routed string fields from its intent extras. Each field
 * keeps its current value when the extras are absent or lack its key. VideoPlayerActivity triggers
 * this through Router inject in onCreate.
 */
package com.renmeza.module_common.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class VideoPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    VideoPlayerActivity substitute = (VideoPlayerActivity)target;
    substitute.videoUrl = substitute.getIntent().getExtras() == null ? substitute.videoUrl : substitute.getIntent().getExtras().getString("go_to_video_player_video_url", substitute.videoUrl);
    // videoUrl is the required field, so a null result only logs an error here; the activity
    // itself finishes on null.
    if (null == substitute.videoUrl) {
      Log.e("ARouter::", "The field 'videoUrl' is null, in class '" + VideoPlayerActivity.class.getName() + "!");
    }
    substitute.coverUrl = substitute.getIntent().getExtras() == null ? substitute.coverUrl : substitute.getIntent().getExtras().getString("go_to_video_player_cover_url", substitute.coverUrl);
    substitute.userStringId = substitute.getIntent().getExtras() == null ? substitute.userStringId : substitute.getIntent().getExtras().getString("go_to_video_player_user_string_id", substitute.userStringId);
  }
}
