/*
 * Scroll listener that pauses Glide image requests while a RecyclerView is dragged or flinging, as
 * two flags allow, and resumes them once it goes idle. Each callback is then passed on to an
 * optional wrapped listener, so a caller can still watch scrolling through this one.
 */
package com.renmeza.module_common.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class RecyclerViewPauseOnScrollListener extends RecyclerView.OnScrollListener {

    public final boolean pauseOnScroll;
    public final boolean pauseOnFling;
    /**
     * Optional listener that receives every callback after this one; null means none.
     */
    public final RecyclerView.OnScrollListener userListener;

    public RecyclerViewPauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        this(pauseOnScroll, pauseOnFling, null);
    }

    public RecyclerViewPauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling, RecyclerView.OnScrollListener customListener) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
        this.userListener = customListener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int scrollState) {
        switch (scrollState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Idle always resumes, even when nothing was paused, so a pause from dragging or
                // settling never outlives the scroll.
                Glide.with(recyclerView.getContext()).resumeRequests();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (pauseOnScroll) {
                    Glide.with(recyclerView.getContext()).pauseRequests();
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                // Settling is the fling after the finger lifts. With pauseOnScroll true and
                // pauseOnFling false, requests paused during a drag stay paused through the fling,
                // since only idle resumes them.
                if (pauseOnFling) {
                    Glide.with(recyclerView.getContext()).pauseRequests();
                }
                break;
        }
        if (userListener != null) {
            userListener.onScrollStateChanged(recyclerView, scrollState);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (userListener != null) {
            userListener.onScrolled(recyclerView, dx, dy);
        }
    }
}
