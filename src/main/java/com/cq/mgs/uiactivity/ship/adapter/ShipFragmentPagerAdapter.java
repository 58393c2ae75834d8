package com.cq.mgs.uiactivity.ship.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;
import androidx.fragment.app.s;

import com.cq.mgs.uiactivity.ship.fragment.ShipFileInfoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The page count comes from titles but the pages come from fragments, so both lists must have the
 * same length and order.
 */
public class ShipFragmentPagerAdapter extends s {
    private List<String> titles = new ArrayList<>();
    private List<ShipFileInfoFragment> fragments = new ArrayList<>();

    public ShipFragmentPagerAdapter(n fm, List<String> titles, List<ShipFileInfoFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }


    @Override
    public Fragment t(int position) {
        return fragments.get(position);
    }

    @Override
    public int d() {
        return titles.size();
    }

    @Override
    public CharSequence f(int position) {
        return titles.get(position);
    }
}
