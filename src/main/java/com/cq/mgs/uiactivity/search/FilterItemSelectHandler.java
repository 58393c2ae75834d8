/*
 * Receives child-item selection callbacks from the filter adapter; the column product activity
 * passes it to its filter popup, and the callback body takes no action.
 */
package com.cq.mgs.uiactivity.search;

import com.cq.mgs.uiactivity.search.adapter.FilterChildAdapter;

/**
 * 筛选项点击选择事件
 */
public final class FilterItemSelectHandler implements FilterChildAdapter.OnChildSelectedListener {
    FilterItemSelectHandler() {
    }

    @Override
    public void onChildSelected(int position, String childID, String parentID) {
    }
}
