package com.cq.mgs.uiactivity.search;

import com.cq.mgs.uiactivity.search.adapter.FilterChildAdapter;

/**
 * This is handed to the filter popup as its child selection listener. Every callback is ignored.
 */
public final class DefaultFilterItemListener implements FilterChildAdapter.OnChildSelectedListener {
    DefaultFilterItemListener() {}

    @Override
    public void onChildSelected(int parentPosition, String childID, String parentID) {
        // Selections are read from the filter entities when the popup is dismissed
    }
}
