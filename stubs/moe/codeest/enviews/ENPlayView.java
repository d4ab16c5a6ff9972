/* Stand-in for ENViews' ENPlayView, written for this project: a plain view that keeps its play/pause state. */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    private boolean playing;

    public ENPlayView(Context context) { super(context); }

    public ENPlayView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * No animation here, unlike ENViews.
     */
    public void play() { playing = true; invalidate(); }

    public void pause() { playing = false; invalidate(); }

}
