/* Stand-in for MagicIndicator's CommonNavigator, written for this project: a row of adapter-built titles with an indicator drawn over it. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private final LinearLayout titles;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private int leftPadding, rightPadding, current;

    public CommonNavigator(Context c) {
        super(c);
        titles = new LinearLayout(c);
    }

    public void setLeftPadding(int p) { leftPadding = p; }
    public void setRightPadding(int p) { rightPadding = p; }

    public void setAdapter(CommonNavigatorAdapter a) {
        adapter = a;
        onAttachToMagicIndicator();
    }

    /** (Re)builds the titles and the indicator from the adapter. */
    public void onAttachToMagicIndicator() {
        removeAllViews();
        titles.removeAllViews();
        indicator = null;
        if (adapter == null) return;
        titles.setPadding(leftPadding, 0, rightPadding, 0);
        for (int i = 0; i < adapter.getCount(); i++)
            titles.addView((View) adapter.getTitleView(getContext(), i), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(titles, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) addView((View) indicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        onPageSelected(current);
        onPageScrolled(current, 0, 0);
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (indicator == null) return;
        List<Rect> pos = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View v = titles.getChildAt(i);
            pos.add(new Rect(titles.getLeft() + v.getLeft(), v.getTop(), titles.getLeft() + v.getRight(), v.getBottom()));
        }
        indicator.onPositionDataProvide(pos);
    }

    private IPagerTitleView title(int i) { return (IPagerTitleView) titles.getChildAt(i); }

    public void onPageScrolled(int position, float offset, int offsetPixels) {
        int n = titles.getChildCount();
        for (int i = 0; i < n; i++) {
            // leftToRight is always true here, whereas the library passes the actual scroll
            // direction.
            if (i == position + 1) title(i).onEnter(i, n, offset, true);
            else title(i).onLeave(i, n, i == position ? offset : 1f, true);
        }
        if (indicator != null) indicator.onPageScrolled(position, offset, offsetPixels);
    }

    public void onPageSelected(int position) {
        current = position;
        int n = titles.getChildCount();
        for (int i = 0; i < n; i++) {
            if (i == position) title(i).onSelected(i, n);
            else title(i).onDeselected(i, n);
        }
        if (indicator != null) indicator.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) { if (indicator != null) indicator.onPageScrollStateChanged(state); }
}
