/*
 * Supplies a ViewPager with a fixed list of search-result fragments and their tab titles,
 * returning each fragment and title by position. The page count comes only from the fragment list.
 */
package com.cq.mgs.uiactivity.search.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cq.mgs.uiactivity.search.shopresult.SearchResultShopProductsFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchTabAdapter extends FragmentPagerAdapter {

    private final List<SearchResultShopProductsFragment> items;

    private final List<String> titles;

    public SearchTabAdapter(FragmentManager fm,
                            ArrayList<SearchResultShopProductsFragment> list, List<String> titles) {
        super(fm);
        items = list;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SearchResultShopProductsFragment getItem(int position) {
        return items.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If titles is null or shorter than the fragment list, the tab gets a null title instead
        // of an index error.
        if (titles == null || titles.size() <= position) {
            return null;
        }
        return titles.get(position);
    }
}
