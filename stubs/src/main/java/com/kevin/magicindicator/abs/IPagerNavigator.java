// Stand-in for MagicIndicator (com.kevin.magicindicator fork): what a MagicIndicator hosts and
// forwards page changes to.
package com.kevin.magicindicator.abs;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
