/*
 * Handles a pull-to-refresh on the worker list by showing the spinner, resetting the fragment to
 * page 1 and requesting workers again. The current type filter is kept, and showWorkers or
 * showError stops the spinner.
 */
package com.cq.mgs.uiactivity.service.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.databinding.FragmentWorkerBinding;

import kotlin.jvm.internal.Intrinsics;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   final FragmentWorkerBinding binding;
   final WorkerFragment fragment;

   RefreshListener(FragmentWorkerBinding binding, WorkerFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public final void onRefresh() {
      SwipeRefreshLayout refreshLayout = binding.refreshLayout;
      Intrinsics.checkNotNullExpressionValue(refreshLayout, "refreshLayout");
      refreshLayout.setRefreshing(true);
      WorkerFragment.setPage(fragment, 1);
      WorkerFragment.requestWorkers(fragment);
   }
}
