/* Stand-in for MagicIndicator's indicator contract, written for this project: title bounds plus page events. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;
import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float offset, int offsetPixels);
    void onPageSelected(int position);
    void onPageScrollStateChanged(int state);
    /**
     * The library passes PositionData, not Rect.
     */
    void onPositionDataProvide(List<Rect> titleBounds);
}
