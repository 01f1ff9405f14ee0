// Stand-in for MagicIndicator (com.kevin.magicindicator fork): the mark under the current title of
// a CommonNavigator.
package com.kevin.magicindicator.buildins.commonnavigator.abs;

import com.kevin.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title sits, in the navigator's title strip; called after every layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
