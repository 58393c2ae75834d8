/*
 * Receives child-selection events from the filter list. It only checks that both ids are non-null
 * and keeps no state, so a selection changes nothing here.
 */
package com.cq.mgs.uiactivity.search;

import com.cq.mgs.uiactivity.search.adapter.FilterChildAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FilterSelectListener implements FilterChildAdapter.OnChildSelectedListener {
    FilterSelectListener() {
    }

    @Override
    public void onChildSelected(int position, String childID, String parentID) {
        Intrinsics.checkNotNullParameter(childID, "childID");
        Intrinsics.checkNotNullParameter(parentID, "parentID");
    }
}
