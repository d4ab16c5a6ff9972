/*
 * A RecyclerView that measures normally and then clamps its height to maxHeight, which comes from
 * the common_msg_max_height attribute or is set in code.
 */
package com.renmeza.module_chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renmeza.module_base.R;


public class MaxHeightRecycler extends RecyclerView {

    /**
     * 最大高度
     */
    public int maxHeight;

    public MaxHeightRecycler(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public MaxHeightRecycler(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    public final void loadAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.common_max_recyclerView);
        // The current maxHeight, 0 for a fresh view, is the default, so without the attribute the
        // cap stays 0 until setMaxHeight is called.
        maxHeight = array.getLayoutDimension(R.styleable.common_max_recyclerView_common_msg_max_height, maxHeight);
        array.recycle();
    }


    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        // No relayout is requested; the new cap applies at the next measure pass.
        this.maxHeight = maxHeight;
    }


    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int measuredHeight = getMeasuredHeight();
        // For example, content measuring 800px with maxHeight 500 is set to 500 and scrolls
        // inside, while content at 300 keeps its own height.
        if (measuredHeight > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }

    }
}
