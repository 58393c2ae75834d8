/*
 * Serves a caller-supplied list of ProductListFragment pages to a ViewPager, with titles matched
 * by index. Both lists are kept by reference, so the page count follows the caller's fragment
 * list.
 */
package com.cq.mgs.uiactivity.productInfo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cq.mgs.uiactivity.productInfo.fragment.ProductListFragment;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class ProductInfoPagerAdapter extends FragmentPagerAdapter {

    private final List<ProductListFragment> fragments;
    private final List<String> titles;

    public ProductInfoPagerAdapter(@NotNull FragmentManager fm, @NotNull ArrayList<ProductListFragment> list, @NotNull ArrayList<String> titles) {
        super(fm);
        this.fragments = list;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of the titles list gets a null title instead of an index error.
        if (titles.size() > position) {
            return titles.get(position);
        }

        return null;
    }

    @NonNull
    @Override
    public ProductListFragment getItem(int i) {
        // Returns the held instance rather than creating one, so repeated calls for a position
        // give the same fragment object.
        return fragments.get(i);
    }
}
