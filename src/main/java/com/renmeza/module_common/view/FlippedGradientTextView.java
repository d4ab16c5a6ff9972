/*
 * Text view whose own text paint gets a linear gradient from up to three XML colors, rebuilt on
 * every layout pass from the current colors, orientation and size. setTextColor with two color
 * resources replaces start and end and requests a layout so the gradient is rebuilt.
 */
package com.renmeza.module_common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.renmeza.module_base.R;

public class FlippedGradientTextView extends androidx.appcompat.widget.AppCompatTextView {

    public int startColor;
    public int centerColor;
    public int endColor;
    public int orientation;
    public Paint paint;
    public LinearGradient gradient;

    public enum Orientation {
        vertical(1), horizontal(2);
        public int value;

        Orientation(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Only constructor, the one XML inflation uses; colors default to 0, meaning unset, and
     * orientation to vertical.
     */
    public FlippedGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.common_FlippedGradientTextView);
        startColor = array.getColor(R.styleable.common_FlippedGradientTextView_common_FlippedGradientTextView_startColor, 0);
        centerColor = array.getColor(R.styleable.common_FlippedGradientTextView_common_FlippedGradientTextView_centerColor, 0);
        endColor = array.getColor(R.styleable.common_FlippedGradientTextView_common_FlippedGradientTextView_endColor, 0);
        orientation = array.getInteger(R.styleable.common_FlippedGradientTextView_common_FlippedGradientTextView_orientation, Orientation.vertical.getValue());

        array.recycle();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Same stop rules as the stroke view: nonzero colors in start, center, end order, e.g.
        // start and center only give [start, center] at [0, 1].
        int num = 0;
        if (startColor != 0) num++;
        if (centerColor != 0) num++;
        if (endColor != 0) num++;

        int[] colors = new int[num];
        float[] positions = new float[num];

        if (colors.length > 0) {
            colors[0] = startColor != 0 ? startColor : centerColor;
            positions[0] = 0f;
        }

        if (colors.length > 1) {
            if (centerColor != 0 && startColor != 0) colors[1] = centerColor;
            else if (endColor != 0) colors[1] = endColor;
            else colors[1] = startColor;

            if (colors.length > 2) {
                positions[1] = 0.5f;
                positions[2] = 1f;

                colors[2] = endColor;
            } else {
                positions[1] = 1f;
            }
        }

        // With fewer than two colors the paint keeps whatever shader it had.
        if (colors.length > 1) {
            paint = getPaint();
            if(orientation==Orientation.horizontal.getValue()){
                // Length is text size times character count, e.g. 30 px and 4 characters give 120
                // px.
                gradient = new LinearGradient(0f, 0f, paint.getTextSize()*getText().length() , 0f, colors, positions, Shader.TileMode.MIRROR);
            }else{
                gradient = new LinearGradient(0f, 0f, 0f, bottom - top, colors, positions, Shader.TileMode.MIRROR);
            }
            paint.setShader(gradient);
            // invalidate schedules a redraw so the text is painted with the new shader.
            invalidate();
        }
    }

    /**
     * Takes color resource ids, not color ints; centerColor is kept, so a center set in XML stays
     * between the new ends.
     */
    public void setTextColor(@ColorRes int startColor, @ColorRes int endColor) {
        this.startColor = ContextCompat.getColor(getContext(), startColor);
        this.endColor = ContextCompat.getColor(getContext(), endColor);
        // requestLayout leads to onLayout, where the gradient is rebuilt from the new colors.
        requestLayout();
    }

}
