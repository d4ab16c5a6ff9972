/*
 * Shows a draggable floating call window on top of the app's activities and returns to the call
 * screen when the window is tapped. As activity lifecycle callbacks, it runs attachFloatView when
 * an activity is created or resumed. attachFloatView adds or repositions the window in each
 * non-ignored activity while floatVisible is set, and removes it otherwise. showFloatWindow sets
 * the flag and the target class, and removeFloatView clears the flag. floatX and floatY carry the
 * window's position from one activity to the next. A tap calls moveToFrontOrHide, which needs
 * setApplication and showFloatWindow to have been called first.
 */
package rtc;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmeza.module_base.MyApplication;
import com.renmeza.module_chat.databinding.ChatFloatAudioBinding;
import com.renmeza.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.renmeza.module_chat.rtc_features.ui.SocialContactVideoActivity;
import com.paytm.pgsdk.AioMatchUserActivity;
import com.paytm.pgsdk.PaytmPGActivity;

import java.util.ArrayList;
import java.util.List;

import screen.ScreenUtils;
import com.renmeza.module_base.R;

/**
 * 悬浮窗管理
 */
public class FloatWindowManager implements Application.ActivityLifecycleCallbacks {
    public static class SingletonHolder{
        /**
         * Created eagerly with the holder class; both getInstance methods return this same object.
         */
        public static FloatWindowManager instance = new FloatWindowManager();
        public static FloatWindowManager getInstance() {
            return instance;
        }
    }

    public static FloatWindowManager getInstance(){
        return SingletonHolder.getInstance();
    }

    /**
     * Used only by moveTargetToFront to reach the ActivityManager, so it must be set through
     * setApplication before the window can be tapped.
     */
    public Application application;
    /**
     * The last resumed activity; it is cleared when that activity is destroyed. removeFloatView
     * can only take the view out of this one.
     */
    public Activity currentActivity;
    /**
     * Class whose task is brought to the front on a tap. It is matched by name against each task's
     * base activity.
     */
    public Class<?> targetActivity;

    /**
     * Shared translation of the window in pixels, starting at (0, 200). It is updated only when
     * the finger is lifted, so every activity shows the window where the last drag left it.
     */
    public float floatX = 0f;
    public float floatY = 200f;

    /**
     * Matched by exact class in attachFloatView, so a subclass of a listed activity still gets the
     * window. The call screens themselves are listed and never show it.
     */
    public List<Class<?>> ignoredActivities = new ArrayList<>();

    /**
     * Read on every create and resume to decide whether the window is added or removed there.
     */
    public boolean floatVisible = false;

    public FloatWindowManager() {
        addIgnoredActivity(SocialContactVideoActivity.class);
        addIgnoredActivity(SocialContactAudioActivity.class);
        addIgnoredActivity(PaytmPGActivity.class);
        addIgnoredActivity(AioMatchUserActivity.class);
    }

    public void addIgnoredActivity(Class<?> activity){
        ignoredActivities.add(activity);
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * Only the current activity loses its view right away. Activities further back lose theirs
     * when they next resume, because attachFloatView removes the view once floatVisible is false.
     */
    public void removeFloatView(){
        floatVisible = false;
        if(currentActivity!=null){
            FrameLayout rootView = (FrameLayout) currentActivity.findViewById(android.R.id.content);
            View floatView = currentActivity.findViewById(R.id.ll_out_float_window);
            if(floatView!=null){
                rootView.removeView(floatView);
            }
        }
    }

    /**
     * Walks the running tasks and moves the first one whose base activity has targetActivity's
     * class name to the front, returning true. Returns false when no task matches or no
     * ActivityManager is available.
     */
    public final boolean moveTargetToFront() {
        ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if(activityManager!=null){
            List<ActivityManager.RunningTaskInfo> infos = activityManager.getRunningTasks(Integer.MAX_VALUE);
            if(infos!=null && !infos.isEmpty()){
                for (ActivityManager.RunningTaskInfo info : infos) {
                    ComponentName baseActivity = info.baseActivity;
                    if(baseActivity==null){
                        continue;
                    }
                    if (TextUtils.equals(targetActivity.getName(), baseActivity.getClassName())) {
                        activityManager.moveTaskToFront(info.id, ActivityManager.MOVE_TASK_NO_USER_ACTION);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * If the target's task cannot be found, the window is removed rather than left with nothing to
     * return to.
     */
    public final void moveToFrontOrHide() {
        if (!this.moveTargetToFront()) {
            this.removeFloatView();
        }
    }

    /**
     * Only records state. Nothing is drawn until the next activity create or resume runs
     * attachFloatView.
     */
    public void showFloatWindow(Class<?> targetActivity) {
        this.floatVisible = true;
        this.targetActivity = targetActivity;
    }

    public final void attachFloatView(Activity activity) {
        // Screen size is read once per attach and used to clamp drags and to choose the edge the
        // window snaps to.
        int displayWidth = ScreenUtils.getScreenWidth(MyApplication.getInstance());
        int displayHeight = ScreenUtils.getScreenHeight(MyApplication.getInstance());
        boolean isIgnored = false;
        for(Class<?> ignored:ignoredActivities){
            if (ignored == activity.getClass()) {
                isIgnored = true;
                break;
            }
        }
        if(isIgnored){
            return;
        }
        FrameLayout rootView = (FrameLayout) activity.findViewById(android.R.id.content);
        // Both lookups find the same view id, and finding it means the window is already present,
        // so it is repositioned instead of added twice.
        LinearLayout rootContainer = activity.findViewById(R.id.ll_out_float_window);
        View floatView = rootView.findViewById(R.id.ll_out_float_window);

        if (floatVisible) {
            if (rootContainer == null) {
                // Inflated without attaching, then added to the content frame and placed at the
                // shared position before the touch handler is set.
                ChatFloatAudioBinding floatBinding = ChatFloatAudioBinding.inflate(LayoutInflater.from(activity), rootView, false);
                rootView.addView(floatBinding.getRoot());
                floatBinding.wrapper.setTranslationX(floatX);
                floatBinding.wrapper.setTranslationY(floatY);
                floatBinding.wrapper.setOnTouchListener(new View.OnTouchListener() {
                    // x and y track the wrapper's translation, dx and dy the last raw pointer
                    // position, and downRawX, downRawY and downTime the press used for tap
                    // detection.
                    public float x;
                    public float y;
                    public float dx;
                    public float dy;
                    public float downRawX;
                    public float downRawY;
                    public float downTime;
                    public FrameLayout.LayoutParams layoutParams = null;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // A running snap animation is cancelled so the translation read
                                // next is where the window really is.
                                floatBinding.wrapper.animate().cancel();
                                x = floatBinding.wrapper.getTranslationX();
                                y = floatBinding.wrapper.getTranslationY();
                                layoutParams = (FrameLayout.LayoutParams) floatBinding.wrapper.getLayoutParams();
                                dx = event.getRawX();
                                dy = event.getRawY();
                                downRawX = dx;
                                downRawY = dy;
                                downTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // A move that arrives without a recorded press is not handled.
                                if(layoutParams==null){
                                    return false;
                                }
                                float moveX = event.getRawX();
                                float moveY = event.getRawY();

                                // The window moves by the pointer's change since the last event
                                // and is then clamped to the screen. Example: with a screen width
                                // of 1080, a window width of 200 and x of 850, a move of +100
                                // gives 950; since 950 + 200 > 1080, it is clamped to 880.
                                float diffX = moveX - dx;
                                float diffY = moveY - dy;

                                float newX = x + diffX;
                                float newY = y + diffY;

                                newX = Math.max(0, newX);
                                newY = Math.max(0, newY);

                                if (newX + layoutParams.width > displayWidth) {
                                    newX = displayWidth - layoutParams.width;
                                }
                                if (newY + layoutParams.height > displayHeight) {
                                    newY = displayHeight - layoutParams.height;
                                }
                                x = newX;
                                y = newY;
                                floatBinding.wrapper.setTranslationX(newX);
                                floatBinding.wrapper.setTranslationY(newY);

                                // The reference point moves with each event, so each delta covers
                                // only the latest step.
                                dx = moveX;
                                dy = moveY;
                                break;
                            case MotionEvent.ACTION_UP:
                                x = floatBinding.wrapper.getTranslationX();
                                y = floatBinding.wrapper.getTranslationY();

                                int AnimationTime = 400;
                                float finalX = 0;
                                // Snaps to the left edge (0) or the right edge depending on which
                                // side of screen center minus half the window width the window
                                // sits. With a width of 1080 and a window of 200 the threshold is
                                // 440, so x = 600 snaps to 880 over 280 / 540 * 400 ≈ 207 ms.
                                if (x > displayWidth / 2 - layoutParams.width / 2) {
                                    finalX = displayWidth - layoutParams.width;
                                }

                                //实现悬浮窗靠边滑动功能, 计算出距离
                                AnimationTime = (int) (Math.abs(finalX - x)
                                        / (displayWidth / 2) * AnimationTime);

                                x = finalX;
                                floatBinding.wrapper.animate().translationX(finalX).
                                        setInterpolator(new AccelerateInterpolator()).
                                        setDuration(AnimationTime).
                                        start();

                                // The saved x is the snapped edge, not the animated value, while y
                                // is kept as dragged.
                                floatX = x;
                                floatY = y;

                                // A release within 500 ms that moved less than 10 px in a straight
                                // line from the press counts as a tap. The snap above has already
                                // run by then.
                                if (System.currentTimeMillis() - downTime < 500) {
                                    double interval = Math.sqrt(Math.pow(Math.abs(event.getRawX() - downRawX), 2) +
                                            Math.pow(Math.abs(event.getRawY() - downRawY), 2));
                                    if (interval < 10) moveToFrontOrHide();
                                }
                                break;
                        }
                        // Every event is consumed, so the wrapper keeps receiving the rest of the
                        // gesture.
                        return true;
                    }
                });
            } else {
                // An existing window is moved to the shared coordinates, which may have changed
                // while the user dragged it in another activity.
                floatView.setTranslationX(floatX);
                floatView.setTranslationY(floatY);
            }
        } else {
            // With the flag cleared, an existing window is taken out of this activity.
            if (rootContainer != null) {
                rootView.removeView(rootContainer);
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // The window is attached at creation as well; the resume that follows finds it and only
        // repositions it.
        attachFloatView(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // currentActivity is set before attaching so that a later removeFloatView targets the
        // activity on screen.
        currentActivity = activity;
        attachFloatView(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The reference is cleared only when it is still this activity, since another one may
        // already have resumed and taken its place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
