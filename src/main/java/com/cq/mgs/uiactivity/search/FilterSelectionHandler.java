/*
 * Listens for filter child selections from FilterChildAdapter and ignores every event; only this
 * package can construct it.
 */
package com.cq.mgs.uiactivity.search;

import com.cq.mgs.uiactivity.search.adapter.FilterChildAdapter;

public final class FilterSelectionHandler implements FilterChildAdapter.OnChildSelectedListener {

    FilterSelectionHandler() {
    }

    @Override
    public void onChildSelected(int position, String childID, String parentID) {
        // no-op
    }
}
