/* Stand-in for SVGAPlayer's SVGAImageView, written for this project: no frames are drawn; a started animation runs its
   loops at once and reports the finish to its callback on the main looper (loops 0 = repeats for ever). */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private SVGACallback callback;

    public SVGAImageView(Context context) { super(context); }

    public SVGAImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setLoops(int loops) { this.loops = loops; }

    public void setCallback(SVGACallback callback) { this.callback = callback; }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) return;
        // SVGAPlayer plays forever with loops 0; here nothing starts and no callback runs.
        if (loops <= 0) return;
        post(new Runnable() {
            @Override
            public void run() {
                SVGACallback cb = callback;
                for (int i = 1; i < loops && cb != null; i++) cb.onRepeat();
                if (cb != null) {
                    cb.onStep(0, 1.0);
                    cb.onFinished();
                }
            }
        });
    }
}
