// Stand-in for MagicIndicator (com.kevin.magicindicator fork): one tab title of a CommonNavigator.
package com.kevin.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /** This title's page became the selected one. */
    void onSelected(int index, int totalCount);

    /** Another page became the selected one. */
    void onDeselected(int index, int totalCount);

    /** The page is being scrolled away from: 0 = still fully current, 1 = fully left. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The page is being scrolled to: 0 = not entered yet, 1 = fully current. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
