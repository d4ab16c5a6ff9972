/* Stand-in for MagicIndicator's LinePagerIndicator, written for this project: a rounded line under the current title that follows scrolling. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0, MODE_WRAP_CONTENT = 1, MODE_EXACTLY = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<Rect> pos = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private int mode, position;
    private float offset, lineWidth, lineHeight, roundRadius;

    public LinePagerIndicator(Context c) {
        super(c);
        lineHeight = 3 * c.getResources().getDisplayMetrics().density;
    }

    public void setMode(int m) { mode = m; }
    public void setLineWidth(float w) { lineWidth = w; }
    public void setLineHeight(float h) { lineHeight = h; }
    public void setRoundRadius(float r) { roundRadius = r; }
    public void setColors(Integer... c) { colors = Arrays.asList(c); }

    private float edge(Rect r, boolean right) {
        // Wrap-content takes the whole title here, like match-edge; the library uses the text
        // bounds.
        return mode == MODE_EXACTLY ? r.centerX() + (right ? lineWidth : -lineWidth) / 2 : right ? r.right : r.left;
    }

    @Override protected void onDraw(Canvas canvas) {
        if (pos.isEmpty()) return;
        Rect a = pos.get(Math.min(position, pos.size() - 1)), b = pos.get(Math.min(position + 1, pos.size() - 1));
        line.left = edge(a, false) + (edge(b, false) - edge(a, false)) * offset;
        line.right = edge(a, true) + (edge(b, true) - edge(a, true)) * offset;
        line.bottom = getHeight();
        line.top = line.bottom - lineHeight;
        // No colour blending while scrolling, unlike the library.
        if (!colors.isEmpty()) paint.setColor(colors.get(position % colors.size()));
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    @Override public void onPageScrolled(int p, float o, int px) { position = Math.max(0, p); offset = o; invalidate(); }
    @Override public void onPageSelected(int p) {}
    @Override public void onPageScrollStateChanged(int s) {}
    @Override public void onPositionDataProvide(List<Rect> p) { pos = p; invalidate(); }
}
