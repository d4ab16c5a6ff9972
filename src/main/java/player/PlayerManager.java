package player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

import java.io.File;
import java.util.Map;

/**
 * The player of one video view (see app.video.VideoManagers): GSY's base manager with the app
 * context and the view's cache setting.
 */
public class PlayerManager extends GSYVideoBaseManager {
    private Context context;
    private boolean cacheEnabled;

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * The manager's cache setting decides whether the source is cached while it plays.
     */
    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension) {
        super.prepare(url, mapHeadData, loop, speed, cacheEnabled, cachePath, overrideExtension);
    }
}
