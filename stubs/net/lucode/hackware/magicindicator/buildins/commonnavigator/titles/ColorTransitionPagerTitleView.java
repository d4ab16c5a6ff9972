/* Stand-in for MagicIndicator's ColorTransitionPagerTitleView, written for this project: a title whose colour blends with the scroll. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {
    private static final ArgbEvaluator EVAL = new ArgbEvaluator();
    private int normalColor, selectedColor;

    public ColorTransitionPagerTitleView(Context c) {
        super(c);
        setGravity(Gravity.CENTER);
        int p = (int) (10 * c.getResources().getDisplayMetrics().density);
        setPadding(p, 0, p, 0);
        setSingleLine();
    }

    public void setNormalColor(int c) { normalColor = c; }
    public void setSelectedColor(int c) { selectedColor = c; }

    @Override public void onSelected(int index, int totalCount) {}
    @Override public void onDeselected(int index, int totalCount) {}

    @Override public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) EVAL.evaluate(leavePercent, selectedColor, normalColor));
    }

    @Override public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) EVAL.evaluate(enterPercent, normalColor, selectedColor));
    }
}
