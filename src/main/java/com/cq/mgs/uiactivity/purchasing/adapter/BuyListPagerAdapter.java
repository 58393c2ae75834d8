/*
 * Supplies the pages of a tabbed buy-list pager, pairing titles and fragments by index: the page
 * count and tab titles come from titles, and page content comes from fragments.
 */
package com.cq.mgs.uiactivity.purchasing.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cq.mgs.uiactivity.purchasing.fragment.BuyListFragment;

import java.util.ArrayList;
import java.util.List;

public class BuyListPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<BuyListFragment> fragments = new ArrayList<>();

    public BuyListPagerAdapter(FragmentManager fm, List<String> titles, List<BuyListFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The count follows titles only, so fragments needs at least as many entries or getItem
        // throws for the extra positions.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
