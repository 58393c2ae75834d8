package com.cq.mgs.uiactivity.search.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s;

import com.cq.mgs.uiactivity.search.shopresult.SearchResultShopProductsFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchTabAdapter extends s {

    private final List<SearchResultShopProductsFragment> items;

    private final List<String> titles;

    /**
     * Both lists are kept by reference. Fragments and titles are matched by index.
     */
    public SearchTabAdapter(FragmentManager fm,
                            ArrayList<SearchResultShopProductsFragment> list, List<String> titles) {
        super(fm);
        items = list;
        this.titles = titles;
    }

    @Override
    public int d() {
        return items.size();
    }

    @Override
    public SearchResultShopProductsFragment t(int position) {
        return items.get(position);
    }

    @Override
    public CharSequence f(int position) {
        // Titles may be null or shorter than items. A position without a title returns null
        // instead of throwing.
        if (titles == null || titles.size() <= position) {
            return null;
        }
        return titles.get(position);
    }
}
