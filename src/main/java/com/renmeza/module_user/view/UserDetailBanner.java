/*
 * A banner that decides, for each horizontal drag, whether to keep the gesture or let an enclosing
 * parent scroll. With zero or one item, every horizontal drag past the threshold goes to the
 * parent. On the first and last page, a drag pointing out past that end goes to the parent, while
 * a drag back into the pages is kept through setIntercept(true); right-to-left locales flip which
 * direction counts as outward. On up or cancel at either end the intercept flag is cleared, and
 * all other cases fall through to the Banner's own interception.
 */
package com.renmeza.module_user.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.text.TextUtilsCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.Banner;

import java.util.Locale;

public class UserDetailBanner extends Banner {

    //获取系统布局方向，判断是否是从右到左布局
    public boolean isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    // The threshold for triggering the slide.
    public int touchSlop;
    /**
     * X position of the last ACTION_DOWN; each MOVE measures its drag distance from here.
     */
    public float downX;

    public UserDetailBanner(Context context, AttributeSet attributes) {
        super(context, attributes);
        init(context);
    }

    public UserDetailBanner(Context context) {
        super(context);
        init(context);
    }

    public UserDetailBanner(Context context, AttributeSet attributes, int defaultStyle) {
        super(context, attributes, defaultStyle);
        init(context);
    }

    @Override
    @SuppressLint("WrongConstant")
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Compute the displacement.
                final float dis = event.getX() - downX;

                // Horizontal orientation, and the displacement reaches touchSlop.
                if (getViewPager2().getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL
                        && Math.abs(dis) >= touchSlop) {
                    // Checked before the end pages because a single page is both first and last.
                    if (isSinglePage()) {
                        // If there is at most one page, let the parent handle the scroll.
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    } else if (isLastPage()) {
                        // On the last page, swipe to the left.
                        if (isRtl) {
                            if (dis > 0) {
                                getParent().requestDisallowInterceptTouchEvent(false);
                                return false;
                            }
                            setIntercept(true);
                        } else {
                            // Left-to-right on the last page: a rightward drag (dis > 0) toward
                            // earlier pages is kept, while moving from x 300 to x 250 gives dis
                            // -50 and hands the gesture to the parent.
                            if (dis > 0) {
                                setIntercept(true);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(false);
                                return false;
                            }
                        }
                    } else if (isFirstPage()) {
                        // On the first page, slide to the right.
                        if (isRtl) {
                            if (dis > 0) {
                                setIntercept(true);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(false);
                                return false;
                            }
                        } else {
                            // Left-to-right on the first page: a rightward drag has no earlier
                            // page to reach and goes to the parent, while a leftward drag is kept.
                            if (dis > 0) {
                                getParent().requestDisallowInterceptTouchEvent(false);
                                return false;
                            }
                            setIntercept(true);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only the end pages reset interception; on middle pages the flag is left as it
                // was.
                if (isLastPage() || isFirstPage()) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    setIntercept(false);
                }
                break;
            default:
                break;
        }
        // Paths that did not return false above still let the Banner make its own interception
        // decision.
        return super.onInterceptTouchEvent(event);
    }

    public final boolean isLastPage() {
        // False when there is no adapter; with 5 items it is true only at item 4.
        return (getAdapter() != null && getCurrentItem() == (getAdapter().getItemCount() - 1));
    }

    public final boolean isFirstPage() {
        return (getAdapter() != null && getCurrentItem() == 0);
    }

    public final boolean isSinglePage() {
        // Both an empty banner and a one-item banner count as a single page.
        return (getItemCount() == 0 || getItemCount() == 1);
    }

    public final void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Half the system slop lets the banner decide after a shorter drag; a scaled slop of 16 px
        // gives 8, and 17 also gives 8 through integer division.
        this.touchSlop = configuration.getScaledTouchSlop() / 2;
    }
}
