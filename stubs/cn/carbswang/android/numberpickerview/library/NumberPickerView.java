/* Stand-in for NumberPickerView, written for this project: a wheel showing the value and its neighbours; drag or tap steps it and reports changes. */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class NumberPickerView extends View {
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] values;
    private int min, max, value;
    private float startY, downY, drag;
    private OnValueChangeListener listener;

    public NumberPickerView(Context c) { this(c, null); }
    public NumberPickerView(Context c, AttributeSet a) { this(c, a, 0); }
    public NumberPickerView(Context c, AttributeSet a, int s) {
        super(c, a, s);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDisplayedValues(String[] v) { values = v; invalidate(); }
    public void setMinValue(int v) { min = v; }
    public void setMaxValue(int v) { max = v; }
    public void setValue(int v) { value = clamp(v); invalidate(); }
    public int getValue() { return value; }
    public void setOnValueChangedListener(OnValueChangeListener l) { listener = l; }

    private int clamp(int v) { return max < min ? v : Math.max(min, Math.min(max, v)); }

    private String label(int v) {
        int i = v - min;
        return values != null && i >= 0 && i < values.length ? values[i] : String.valueOf(v);
    }

    private void step(int d) {
        int nv = clamp(value + d);
        if (nv == value) return;
        int old = value;
        value = nv;
        if (listener != null) listener.onValueChange(this, old, nv);
    }

    private float rowH() { return getHeight() / 3f; }

    @Override protected void onMeasure(int w, int h) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), w),
                resolveSize((int) (150 * getResources().getDisplayMetrics().density), h));
    }

    @Override protected void onDraw(Canvas canvas) {
        float rh = rowH();
        paint.setTextSize(rh * 0.45f);
        for (int k = -2; k <= 2; k++) {
            int v = value + k;
            if (max >= min && (v < min || v > max)) continue;
            paint.setAlpha(k == 0 ? 255 : 100);
            float y = getHeight() / 2f + k * rh + drag - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(label(v), getWidth() / 2f, y, paint);
        }
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        float rh = rowH();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = downY = e.getY();
                drag = 0;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                drag = e.getY() - downY;
                while (rh > 0 && Math.abs(drag) >= rh) {
                    int d = drag > 0 ? -1 : 1;
                    step(d);
                    downY -= d * rh;
                    drag = e.getY() - downY;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(e.getY() - startY) < ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(e.getY() - getHeight() / 2f) > rh / 2)
                    step(e.getY() < getHeight() / 2f ? -1 : 1);
            case MotionEvent.ACTION_CANCEL:
                drag = 0;
        }
        invalidate();
        return true;
    }
}
