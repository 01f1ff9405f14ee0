/*
 * Supplies a ViewPager with the given fragments and their tab titles, matched by index.
 * getItemPosition always returns POSITION_NONE, so every notifyDataSetChanged call drops and
 * rebuilds all pages.
 */
package com.cyvobex.sparkhub.fragswitch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyFgStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Stored by reference, so changes the caller makes to these lists show up after the next
     * notifyDataSetChanged.
     */
    private List<Fragment> fragments;
    /**
     * Must have at least as many entries as fragments, or else getPageTitle throws from List.get.
     */
    private List<String> titles;

    public MyFgStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int index) {
        return fragments.get(index);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
