package com.cq.mgs.uiactivity.search;

import com.cq.mgs.uiactivity.search.adapter.FilterChildAdapter;

/**
 * Clicks need no handling here; only the entities' selected flags matter.
 */
public final class FilterSelectCallback implements FilterChildAdapter.OnChildSelectedListener {
    FilterSelectCallback() {
    }

    @Override
    public void onChildSelected(int position, String childID, String parentID) {
        // Selections are read from the filter entities when the popup closes
    }
}
