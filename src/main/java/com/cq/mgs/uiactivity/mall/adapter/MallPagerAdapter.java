/*
 * Pages a fixed list of product-list fragments in a ViewPager and returns them by position. The
 * constructor keeps the caller's list itself, so the count and the pages follow that list.
 */
package com.cq.mgs.uiactivity.mall.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cq.mgs.uiactivity.mall.ProductListFragment;

import java.util.ArrayList;
import java.util.List;

public final class MallPagerAdapter extends FragmentPagerAdapter {
    private final List<ProductListFragment> fragments;

    public MallPagerAdapter(FragmentManager fm, ArrayList<ProductListFragment> list) {
        super(fm);
        this.fragments = list;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public ProductListFragment getItem(int position) {
        // This returns the stored instance; no fragment is created here.
        return this.fragments.get(position);
    }
}
