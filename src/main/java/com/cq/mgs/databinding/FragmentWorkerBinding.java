/*
 * Holds the worker page's two lists, one for worker types and one for workers, plus the refresh
 * layout and empty tip. Unlike the parentless inflate helpers in this package, these take a parent
 * and attachToRoot, so the page can be inflated into a container directly.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;

/**
 * Holds the views of fragment_worker. The root refresh layout is held as refreshLayout.
 */
public abstract class FragmentWorkerBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTipTV;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView workerRV;

  @NonNull
  public final RecyclerView workerTypeRV;

  /**
   * Stores views in the order given; the two RecyclerViews come workers first, then worker types,
   * so swapping them would compile but swap the lists.
   */
  protected FragmentWorkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTipTV, SwipeRefreshLayout refreshLayout, RecyclerView workerRV,
      RecyclerView workerTypeRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTipTV = emptyTipTV;
    this.refreshLayout = refreshLayout;
    this.workerRV = workerRV;
    this.workerTypeRV = workerTypeRV;
  }

  @NonNull
  public static FragmentWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the root is added to the given parent; with false the parent only
    // supplies layout parameters; a null parent means neither happens.
    return (FragmentWorkerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_worker, root, attachToRoot, bindingComponent);
  }
}
