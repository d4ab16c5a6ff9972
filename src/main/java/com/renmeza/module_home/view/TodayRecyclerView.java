package com.renmeza.module_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal "Today" list inside the vertical hot grid's header: while a drag is mostly
 * horizontal it keeps the gesture, so the grid does not take it over.
 */
public class TodayRecyclerView extends RecyclerView {

    private float downX;
    private float downY;

    public TodayRecyclerView(@NonNull Context context) {
        super(context);
    }

    public TodayRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Claims the gesture on the first touch, before the parent grid can intercept the
                // first move.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A tie counts as horizontal. A mostly vertical drag hands the gesture back to the
                // grid on the next move.
                boolean horizontal = Math.abs(event.getX() - downX) >= Math.abs(event.getY() - downY);
                getParent().requestDisallowInterceptTouchEvent(horizontal);
                break;
            default:
                // Up, cancel and any other action, a second pointer included, release the parent
                // again.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
