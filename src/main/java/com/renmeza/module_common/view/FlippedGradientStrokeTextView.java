/*
 * Text view with a gradient outline. A second TextView, never added to the view tree, draws the
 * text first with a fill-and-stroke paint, and this view's own text is drawn over it. Stroke width
 * and up to three colors come from XML attributes. Each layout pass rebuilds a linear gradient
 * from the nonzero colors and sets it on the stroke paint. Text, measure specs, bounds and layout
 * params are copied to the inner view so both draw the same text in the same place.
 */
package com.renmeza.module_common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.renmeza.module_base.R;

public class FlippedGradientStrokeTextView extends androidx.appcompat.widget.AppCompatTextView {
    /**
     * Drawn by hand in onDraw; with no parent, it gets its text, measure, layout and params from
     * this view.
     */
    public TextView strokeView = null;

    public int strokeWidth;
    /**
     * Colors read as 0 when absent, and onLayout treats 0 as unset.
     */
    public int startColor;
    public int centerColor;
    public int endColor;
    public int orientation;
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

    public FlippedGradientStrokeTextView(Context context) {
        this(context, null);
    }

    public FlippedGradientStrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlippedGradientStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built with the same attrs and style, so it starts with the same text, size and font as
        // this view.
        strokeView = new TextView(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.common_FlippedGradientStrokeTextView);
        strokeWidth = array.getDimensionPixelSize(R.styleable.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_strokeWidth, 0);
        startColor = array.getColor(R.styleable.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_startColor, 0);
        centerColor = array.getColor(R.styleable.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_centerColor, 0);
        endColor = array.getColor(R.styleable.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_endColor, 0);
        orientation = array.getInteger(R.styleable.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_orientation, Orientation.vertical.getValue());


        array.recycle();
        // Runs after the attributes are read, since it copies strokeWidth and startColor into the
        // inner paint.
        applyStyle();
    }

    public void applyStyle() {

        Paint paint = strokeView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Plain stroke color when fewer than two colors are set; with two or more, the shader from
        // onLayout takes over.
        strokeView.setTextColor(startColor);
        strokeView.setText(getText());
        strokeView.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Stroke first, then the normal text on top, so only the outline's outer edge stays
        // visible.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        strokeView.layout(left, top, right, bottom);

        // Counts set colors. Start and end with center 0 give [start, end] at [0, 1]; all three
        // give [0, 0.5, 1]; only center and end give [center, end].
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

        // A single color makes no gradient, and any earlier shader stays on the paint.
        if (colors.length > 1) {
            final Paint paint = strokeView.getPaint();
            if(orientation==Orientation.horizontal.getValue()){
                // Span is text size times character count, e.g. 40 px and 5 characters give 200
                // px; MIRROR reflects the gradient past that.
                gradient = new LinearGradient(0f, 0f, paint.getTextSize()*getText().length() , 0f, colors, positions, Shader.TileMode.MIRROR);
            }else{
                gradient = new LinearGradient(0f, 0f, 0f, bottom - top, colors, positions, Shader.TileMode.MIRROR);
            }
            paint.setShader(gradient);
        }


        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final CharSequence strokeText = strokeView.getText();
        // Keeps the inner text equal to this view's text, which can change after construction.
        if (strokeText == null || !strokeText.equals(getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }

        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        strokeView.setLayoutParams(params);
        super.setLayoutParams(params);
    }

}
