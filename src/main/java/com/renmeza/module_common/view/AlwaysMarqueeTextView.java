/*
 * Text view that always claims to be focused, so marquee scrolling, which TextView runs only for
 * focused or selected views, keeps going without real focus.
 */
package com.renmeza.module_common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AlwaysMarqueeTextView extends androidx.appcompat.widget.AppCompatTextView {
    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context,
                                 AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context,
                                 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Real input focus is unchanged; only this query answers true.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
