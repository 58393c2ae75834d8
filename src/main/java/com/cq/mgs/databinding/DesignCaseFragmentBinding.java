/*
 * Holds the header view, pull-to-refresh container and recycler view of one layout as public final
 * fields. A subclass constructor assigns them once, after the base ViewDataBinding is built with
 * the given local field count.
 */
package com.cq.mgs.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class DesignCaseFragmentBinding extends ViewDataBinding {
    // views
    public final View commonHeader;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView designCaseRecyclerView;

    protected DesignCaseFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , View commonHeader
        , SwipeRefreshLayout refreshLayout
        , RecyclerView designCaseRecyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.commonHeader = commonHeader;
        this.refreshLayout = refreshLayout;
        this.designCaseRecyclerView = designCaseRecyclerView;
    }

}
