/*
 * Feeds a FragmentPagerAdapter with ship file fragments and their tab titles, taken from two
 * parallel lists held by reference.
 */
package com.cq.mgs.uiactivity.ship.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cq.mgs.uiactivity.ship.fragment.ShipFileInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class ShipFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<ShipFileInfoFragment> fragments = new ArrayList<>();

    public ShipFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<ShipFileInfoFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance for each position rather than creating a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments needs at least that many entries or
        // getItem throws IndexOutOfBoundsException.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
