/*
 * Shows a paged list of workers, filtered by a list of unit types above it, and lets the user call
 * a worker's phone. onViewCreated wires the views, then asks the presenter for the unit types and
 * for page 1 of the current type. The presenter answers through showUnits, showWorkers or
 * showError. A type tap, a pull-to-refresh and a scroll to the end all set the shared page and
 * itemValue fields, which the next loadWorkers call reads. showWorkers and showError adjust page
 * and hasMore after each answer, so page points back at the last page that actually loaded.
 */
package com.cq.mgs.uiactivity.service.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpFragment;
import com.cq.mgs.base.mvp.WorkerListPresenter;
import com.cq.mgs.base.mvp.WorkerListView;
import com.cq.mgs.databinding.FragmentWorkerBinding;
import com.cq.mgs.entity.easyLive.UnitInfo;
import com.cq.mgs.entity.service.WorkerInfo;
import com.cq.mgs.uiactivity.service.adapter.UnitTypeAdapter;
import com.cq.mgs.uiactivity.service.adapter.WorkerListAdapter;
import com.cq.mgs.util.DialogUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class WorkerFragment extends BaseMvpFragment<WorkerListPresenter>
  implements WorkerListView {

  /**
   * Cleared when a later page comes back empty and set again by any non-empty page; while it is
   * false, scrolling to the end loads nothing more.
   */
  private boolean hasMore = true;
  /**
   * Page number sent with each request, starting at 1; a page-1 answer replaces the list instead
   * of appending to it.
   */
  private int page = 1;
  /**
   * Accumulates every page loaded since the last page-1 answer and is handed to the worker adapter
   * as a whole.
   */
  private ArrayList<WorkerInfo> workers = new ArrayList<>();
  private UnitTypeAdapter typeAdapter;
  private WorkerListAdapter workerAdapter;
  private FragmentWorkerBinding binding;
  /**
   * Number from the last phone tap, kept so the permission result can still show the dial prompt
   * for it.
   */
  private String phone = "";
  /**
   * Sent as the filter with every worker request; only a type tap changes it.
   */
  private String itemValue = "";
  private HashMap viewCache;

  /**
   * Package-level access used by RefreshListener to reset paging before it requests again.
   */
  public static final void setPage(WorkerFragment fragment, int page) {
    fragment.page = page;
  }

  public static final void requestWorkers(WorkerFragment fragment) {
    fragment.fetchWorkers();
  }

  /**
   * A result of 0 from checkSelfPermission is PERMISSION_GRANTED, so the prompt shows at once;
   * otherwise the permission is requested and onRequestPermissionsResult shows it.
   */
  private final void dialPhone() {
    if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.CALL_PHONE") == 0)
      {
        DialogUtil.showDialPrompt(requireContext(), this.phone);
      }
    else {
        this.requestCallPermission();
      }
  }

  /**
   * Builds both lists and their listeners; it must run after onCreateView has set binding, or it
   * throws for the uninitialized property.
   */
  private final void setupViews() {
    final FragmentWorkerBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // Worker type
    typeAdapter = new UnitTypeAdapter();
    RecyclerView recyclerView = binding.workerTypeRV;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "workerTypeRV");
    recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 1));
    recyclerView = binding.workerTypeRV;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "workerTypeRV");
    recyclerView.setAdapter(typeAdapter);
    // Picking a type restarts paging at page 1 for that type; the old workers stay on screen until
    // showWorkers clears them for page 1.
    typeAdapter.setItemClickListener(new UnitTypeAdapter.ItemClickListener() {

      @Override
      public void onItemClick(UnitInfo type) {
        Intrinsics.checkNotNullParameter(type, "type");
        showLoading3();
        page = 1;
        itemValue = type.getItemValue();
        presenter.loadWorkers(itemValue, page);
      }
    });
    // Worker list
    final class PhoneClickCallback extends Lambda implements Function1 {
      PhoneClickCallback() {
        super(1);
      }

      public final void onPhoneClick(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        phone = it;
        dialPhone();
      }

      @Override
      public Object invoke(Object value) {
        onPhoneClick((String) value);
        return Unit.INSTANCE;
      }
    }
    workerAdapter = new WorkerListAdapter(new PhoneClickCallback());
    workerAdapter.setContext(requireContext());
    recyclerView = binding.workerRV;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "workerRV");
    recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 1));
    recyclerView = binding.workerRV;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "workerRV");
    recyclerView.setAdapter(this.workerAdapter);
    recyclerView = binding.workerRV;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "workerRV");
    // Load the next page once the list is scrolled to its end
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
          super.onScrollStateChanged(recyclerView, newState);
          // 0 is SCROLL_STATE_IDLE, so paging is checked only once a scroll has settled.
          if (newState == 0) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            int lastCompletelyVisibleItem = 0;
            if (lm instanceof GridLayoutManager) {
              GridLayoutManager gridManager = (GridLayoutManager) lm;
              lastCompletelyVisibleItem = gridManager.findLastVisibleItemPosition();
              gridManager.findFirstCompletelyVisibleItemPosition();
            } else if (lm instanceof LinearLayoutManager) {
              LinearLayoutManager linearManager = (LinearLayoutManager) lm;
              lastCompletelyVisibleItem = linearManager.findLastVisibleItemPosition();
              linearManager.findFirstCompletelyVisibleItemPosition();
            } else {
              boolean staggered = lm instanceof StaggeredGridLayoutManager;
            }
            // Turns the last visible position into a count. For example, position 9 becomes 10,
            // which meets a list of 10 workers; because the list holds at least 10 and hasMore is
            // true, page goes from 1 to 2 and the next page is fetched.
            lastCompletelyVisibleItem = lastCompletelyVisibleItem + 1;
            // The minimum of 10 keeps a short first page from starting a load of further pages.
            if (lastCompletelyVisibleItem >= workers.size() &&
                workers.size() >= 10 &&
                hasMore) {
              ++page;
              fetchWorkers();
            }
          }
        }
      });
    // Refresh
    binding.refreshLayout.setColorSchemeResources(R.color.blue_1, R.color.red_1);
    // RefreshListener reaches back into this fragment through setPage and requestWorkers.
    binding.refreshLayout.setOnRefreshListener(new RefreshListener(binding, this));
  }

  /**
   * Below API 23, permissions are granted at install, so the prompt is shown directly; request
   * code 1 is the only code this class uses.
   */
  private final void requestCallPermission() {
    String[] permissions = {"android.permission.CALL_PHONE"};
    if (Build.VERSION.SDK_INT >= 23) {
      this.requestPermissions(permissions, 1);
    } else {
      DialogUtil.showDialPrompt(this.requireContext(), this.phone);
    }
  }

  /**
   * Reads page and itemValue at call time, so callers set them first.
   */
  private final void fetchWorkers() {
    this.presenter.loadWorkers(this.itemValue, this.page);
  }

  @Override
  protected WorkerListPresenter createPresenter() {
    return new WorkerListPresenter(this);
  }

  @Override
  public void showError(String message) {
    this.dismissLoading();
    FragmentWorkerBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    SwipeRefreshLayout refreshLayout = binding.refreshLayout;
    Intrinsics.checkNotNullExpressionValue(refreshLayout, "binding.refreshLayout");
    refreshLayout.setRefreshing(false);
    if (this.page > 1) {
      --this.page;
    }
    if (message != null) {
      showTip(message);
    }
  }

  @Override
  public void showUnits(List<UnitInfo> list) {
    Intrinsics.checkNotNullParameter(list, "list");
    this.dismissLoading();
    FragmentWorkerBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    SwipeRefreshLayout refreshLayout = binding.refreshLayout;
    Intrinsics.checkNotNullExpressionValue(refreshLayout, "binding.refreshLayout");
    refreshLayout.setRefreshing(false);
    if (!list.isEmpty()) {
      UnitTypeAdapter adapter = this.typeAdapter;
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("typeAdapter");
        throw null;
      }
      adapter.setItems(list);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToParent is false because the fragment returns the root and the framework attaches it;
    // binding is stored here before any other method reads it.
    FragmentWorkerBinding inflated = FragmentWorkerBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(inflated, "FragmentWorkerBinding.in\u2026flater, container, false)");
    this.binding = inflated;
    View root = inflated.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearViewCache();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    Intrinsics.checkNotNullParameter(grantResults, "grantResults");
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    DialogUtil.showDialPrompt(this.requireContext(), this.phone);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    this.setupViews();
    this.presenter.loadUnits();
    this.fetchWorkers();
  }

  @Override
  public void showWorkers(List<WorkerInfo> list) {
    this.dismissLoading();
    FragmentWorkerBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    SwipeRefreshLayout refreshLayout = binding.refreshLayout;
    Intrinsics.checkNotNullExpressionValue(refreshLayout, "binding.refreshLayout");
    refreshLayout.setRefreshing(false);
    if (this.page == 1) {
      this.workers.clear();
    }

    if (list != null) {
      if (list.isEmpty()) {
        if (this.page != 1) {
          --this.page;
          this.hasMore = false;
          this.showTip("\u5df2\u7ecf\u52a0\u8f7d\u6240\u6709\u6570\u636e");
          return;
        }
      } else {
        this.hasMore = true;
      }

      workers.addAll(list);
    }

    WorkerListAdapter adapter = this.workerAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("workerAdapter");
      throw null;
    }
    adapter.setItems(this.workers);
    // 0 and 8 are View.VISIBLE and View.GONE, so the empty tip appears only when no worker is
    // loaded.
    if (this.workers.isEmpty()) {
      binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      TextView emptyTip = binding.emptyTipTV;
      Intrinsics.checkNotNullExpressionValue(emptyTip, "binding.emptyTipTV");
      emptyTip.setVisibility(0);
    } else {
      binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      TextView emptyTip = binding.emptyTipTV;
      Intrinsics.checkNotNullExpressionValue(emptyTip, "binding.emptyTipTV");
      emptyTip.setVisibility(8);
    }
  }

  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }

}
