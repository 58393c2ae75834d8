/*
 * Base binding for a layout with an empty-state TextView, a SwipeRefreshLayout and two
 * RecyclerViews, a worker list and a worker type list. All four are public final fields set once
 * by the constructor. The static inflate methods inflate fragment_worker through
 * ViewDataBinding.inflateInternal, which builds the concrete subclass for that layout and returns
 * it.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;

public abstract class WorkerFragmentBinding extends ViewDataBinding {
    // views
    public final TextView emptyTipTV;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView workerRecyclerView;
    public final RecyclerView workerTypeRecyclerView;

    protected WorkerFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , TextView emptyTipTV
        , SwipeRefreshLayout refreshLayout
        , RecyclerView workerRecyclerView
        , RecyclerView workerTypeRecyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyTipTV = emptyTipTV;
        this.refreshLayout = refreshLayout;
        this.workerRecyclerView = workerRecyclerView;
        this.workerTypeRecyclerView = workerTypeRecyclerView;
    }

    public static WorkerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers need not supply one.
        return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WorkerFragmentBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added to it.
        return ViewDataBinding.<WorkerFragmentBinding>inflateInternal(inflater, R.layout.fragment_worker, root, attachToRoot, bindingComponent);
    }
}
