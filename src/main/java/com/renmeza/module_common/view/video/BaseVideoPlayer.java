/*
 * Base player that adds two things to the GSY standard player: optional rounded corners and a
 * manager looked up per instance. Corner radii and a page key are read from XML attributes.
 * dispatchDraw draws the children into an offscreen layer, then erases each rounded corner with a
 * DST_OUT paint. getGSYVideoManager fetches the media bridge from VideoManagers under a key made
 * of page key, context string and a random UUID. The UUID keeps the key different for each
 * instance.
 */
package com.renmeza.module_common.view.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.UUID;

import com.renmeza.module_base.R;

import player.PlayerManager;

import app.video.VideoManagers;

/**
 * 基类
 */
public class BaseVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * This is an opaque fill with DST_OUT, so wherever it draws, the layer becomes transparent; it
     * erases instead of painting.
     */
    public Paint clearPaint;
    /**
     * The layer paint has no transfer mode, so restore composites the finished layer back
     * normally.
     */
    public Paint layerPaint;
    /**
     * Radii are in pixels; 0 leaves that corner square, and all four at 0 skip the offscreen
     * layer.
     */
    public int leftTopRadius;
    public int leftBottomRadius;
    public int rightTopRadius;
    public int rightBottomRadius;

    /**
     * This value is pushed into the manager on every getGSYVideoManager call, so a change takes
     * effect at the next lookup.
     */
    public boolean cacheEnabled;

    /**
     * These three fields are joined by getVideoKey; pageKey is also what subclasses release by.
     */
    public String pageKey;
    public String contextName;
    public String uuid;


    public BaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        contextName = context.toString();
        uuid = UUID.randomUUID().toString();
    }

    public BaseVideoPlayer(Context context) {
        super(context);
        contextName = context.toString();
        uuid = UUID.randomUUID().toString();
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    /**
     * Only the AttributeSet constructor calls this, so players built in code keep zero radii, a
     * null pageKey and no paints (their context name and id are set by their constructors).
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.common_BaseVideoPlayer);

        leftTopRadius = a.getDimensionPixelSize(R.styleable.common_BaseVideoPlayer_common_video_player_left_top_radius, 0);
        leftBottomRadius = a.getDimensionPixelSize(R.styleable.common_BaseVideoPlayer_common_video_player_left_bottom_radius, 0);
        rightTopRadius = a.getDimensionPixelSize(R.styleable.common_BaseVideoPlayer_common_video_player_right_top_radius, 0);
        rightBottomRadius = a.getDimensionPixelSize(R.styleable.common_BaseVideoPlayer_common_video_player_right_bottom_radius, 0);

        // getString returns null when the attribute is absent, which the next check turns into an
        // empty string.
        pageKey = a.getString(R.styleable.common_BaseVideoPlayer_common_video_player_page_key);

        if (TextUtils.isEmpty(pageKey)) {
            pageKey = "";
        }

        contextName = context.toString();
        uuid = UUID.randomUUID().toString();

        // The array is recycled only after the last read; it must not be touched afterwards.
        a.recycle();

        //圆角效果
        layerPaint = new Paint();
        layerPaint.setXfermode(null);

        clearPaint = new Paint();
        clearPaint.setColor(0xffffffff);
        clearPaint.setAntiAlias(true);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /**
     * For players built in code, pageKey is null and concatenation writes it as "null"; with
     * pageKey "home" the key is "home$" + context string + "$" + uuid.
     */
    public String getVideoKey() {
        return pageKey + "$" + contextName + "$" + uuid;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // With all radii at zero, the layer and both paints are never used, which matters for
        // code-built players that never create the paints.
        if (leftTopRadius > 0 || leftBottomRadius > 0 || rightTopRadius > 0 || rightBottomRadius > 0) {
            // The offscreen layer confines DST_OUT to the player's own pixels; drawn straight onto
            // the canvas, it would also clear whatever lies beneath the view. restore then
            // composites the layer with transparent corners.
            canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);

            if (leftTopRadius > 0) {
                drawTopLeftCorner(canvas);
            }

            if (rightTopRadius > 0) {
                drawTopRightCorner(canvas);
            }

            if (leftBottomRadius > 0) {
                drawBottomLeftCorner(canvas);
            }

            if (rightBottomRadius > 0) {
                drawBottomRightCorner(canvas);
            }
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    //左上角
    public final void drawTopLeftCorner(Canvas canvas) {
        // The path encloses the area between the corner and the quarter circle. It runs (0,r) →
        // (0,0) → (r,0), then along the arc of the circle centred at (r,r) from -90° sweeping -90°
        // to 180°, which ends back at (0,r).
        Path topLeftPath = new Path();
        topLeftPath.moveTo(0, leftTopRadius);
        topLeftPath.lineTo(0, 0);
        topLeftPath.lineTo(leftTopRadius, 0);
        topLeftPath.arcTo(new RectF(0, 0, leftTopRadius * 2, leftTopRadius * 2), -90, -90);
        topLeftPath.close();
        canvas.drawPath(topLeftPath, clearPaint);
    }

    // 绘制右上圆角
    public final void drawTopRightCorner(Canvas canvas) {
        int width = getWidth();
        Path rightTopPath = new Path();
        rightTopPath.moveTo(width - rightTopRadius, 0);
        rightTopPath.lineTo(width, 0);
        rightTopPath.lineTo(width, rightTopRadius);
        // The circle is centred at (w-r, r); the arc starts at 0°, which is point (w, r) where the
        // last line ended, and sweeps -90° to (w-r, 0).
        rightTopPath.arcTo(new RectF(width - rightTopRadius * 2, 0, width, rightTopRadius * 2), 0, -90);
        rightTopPath.close();
        canvas.drawPath(rightTopPath, clearPaint);
    }

    // 绘制右下圆角
    public final void drawBottomRightCorner(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();
        Path rightBottomPath = new Path();
        rightBottomPath.moveTo(width - rightBottomRadius, height);
        rightBottomPath.lineTo(width, height);
        rightBottomPath.lineTo(width, height - rightBottomRadius);
        // The circle is centred at (w-r, h-r); the arc runs from 0° at (w, h-r) through +90° to
        // (w-r, h), where the path started.
        rightBottomPath.arcTo(new RectF(width - rightBottomRadius * 2, height - rightBottomRadius * 2, width, height), 0, 90);
        rightBottomPath.close();
        canvas.drawPath(rightBottomPath, clearPaint);
    }

    // 绘制左下圆角
    public final void drawBottomLeftCorner(Canvas canvas) {
        int height = getHeight();
        Path leftBottomPath = new Path();
        leftBottomPath.moveTo(0, height - leftBottomRadius);
        leftBottomPath.lineTo(0, height);
        leftBottomPath.lineTo(leftBottomRadius, height);
        // The circle is centred at (r, h-r); the arc runs from 90° at (r, h) to 180° at (0, h-r),
        // closing the bottom-left corner region.
        leftBottomPath.arcTo(new RectF(0, height - leftBottomRadius * 2, leftBottomRadius * 2, height), 90, 90);
        leftBottomPath.close();
        canvas.drawPath(leftBottomPath, clearPaint);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // Each call repeats the lookup, the application context setup and the cache flag, so
        // callers that invoke it several times in one method reconfigure the same keyed manager
        // each time.
        PlayerManager playerManager = VideoManagers.getManager(getVideoKey());
        playerManager.initContext(getContext().getApplicationContext());
        playerManager.setCacheEnabled(cacheEnabled);
        return playerManager;
    }
}
