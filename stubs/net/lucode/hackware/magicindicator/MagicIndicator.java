/* Stand-in for MagicIndicator, written for this project: a FrameLayout holding a navigator and passing page events to it. */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context c) { super(c); }
    public MagicIndicator(Context c, AttributeSet a) { super(c, a); }

    /**
     * Unlike the library, the old navigator is not detached first.
     */
    public void setNavigator(CommonNavigator n) {
        removeAllViews();
        navigator = n;
        addView(n, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        n.onAttachToMagicIndicator();
    }

    public void onPageScrolled(int position, float offset, int offsetPixels) { if (navigator != null) navigator.onPageScrolled(position, offset, offsetPixels); }
    public void onPageSelected(int position) { if (navigator != null) navigator.onPageSelected(position); }
    public void onPageScrollStateChanged(int state) { if (navigator != null) navigator.onPageScrollStateChanged(state); }
}
