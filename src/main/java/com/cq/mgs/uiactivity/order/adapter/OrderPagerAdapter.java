/*
 * Feeds the order tabs to a ViewPager. The page count and titles come from the titles list, and
 * each page returns the fragment at the same index, so the fragment list must be at least as long
 * as the titles list.
 */
package com.cq.mgs.uiactivity.order.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cq.mgs.uiactivity.order.fragment.AllOrderFragment;

import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;

    private final List<AllOrderFragment> fragments;

    public OrderPagerAdapter(FragmentManager fm, List<String> list, List<AllOrderFragment> fragments) {
        super(fm);
        this.titles = list;
        this.fragments = fragments;

    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
