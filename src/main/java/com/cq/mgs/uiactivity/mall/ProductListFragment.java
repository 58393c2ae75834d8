/*
 * Shows a paged product list in a two-column or single-column grid, with pull-to-refresh,
 * scroll-triggered paging and a back-to-top button. onLoadData asks the presenter for the current
 * page, disables pull-to-refresh and clears hasMore. The presenter answers through showProducts or
 * showError, which re-enable refresh and either merge the page into products or roll back the page
 * counter. Reaching the end of the list at rest requests page + 1, a pull resets to page 1, and a
 * pause followed by a resume reloads the current page. Row actions record the row index before
 * calling the presenter, so the later result updates that row.
 */
package com.cq.mgs.uiactivity.mall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.base.BaseMvpFragment;
import com.cq.mgs.base.view.ProductSearchPresenter;
import com.cq.mgs.base.view.ProductSearchView;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.uiactivity.search.adapter.ProductListAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ProductListFragment extends BaseMvpFragment<ProductSearchPresenter> implements ProductSearchView {
    /**
     * 1-based number of the last requested page. It is raised before a next-page request and
     * lowered again when that request fails or returns nothing.
     */
    private int page = 1;

    /**
     * First completely visible position, recorded when scrolling last stopped. switchSpanCount
     * scrolls back to it after changing the layout.
     */
    private int lastVisiblePosition;

    /**
     * Gate for scroll paging. onLoadData clears it while a request is in flight, and it is set
     * again only when a page comes back non-empty.
     */
    private boolean hasMore = true;

    /**
     * Any value other than 0, set through setLoadState, blocks pull-to-refresh in
     * checkCanDoRefresh.
     */
    private int loadState = 0;

    private final ArrayList<ProductInfoEntity> products = new ArrayList();

    private ProductListAdapter adapter;

    /**
     * Position of the product whose add or cancel action was last dispatched. showResult and
     * onFlowCancelled update the product at this index.
     */
    private int selectedIndex;

    /**
     * Set in onPause. While true, onResume reloads, setupViews skips its first load, and
     * showProducts replaces the tail of the list instead of appending to it.
     */
    private boolean pendingReload;

    /**
     * True only while a scroll-triggered page request is outstanding, so showError knows to undo
     * the page increment.
     */
    private boolean loadingNextPage;

    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the view for an id from the fragment's current view and caches it per id. It returns
     * null when the fragment has no view. A null lookup is stored, but because null reads as a
     * miss it is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Wires the back-to-top button, the pull-to-refresh header and handler, the product adapter
     * with its action callback, the grid layout and the paging scroll listener. It then starts the
     * first load unless a reload is already pending.
     */
    private final void setupViews() {
        ((FloatingActionButton)this._$_findCachedViewById(ViewIds.backToTopBtn)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                ((RecyclerView)ProductListFragment.this._$_findCachedViewById(ViewIds.rvProducts)).scrollToPosition(0);
                ((FloatingActionButton)ProductListFragment.this._$_findCachedViewById(ViewIds.backToTopBtn)).hide();
            }
        }));
        Context ctx = ProductListFragment.this.requireContext();
        // The same PullRefreshFooter is both the header view and a registered UI handler, so it
        // receives the pull and refresh progress callbacks of the layout it sits in.
        PullRefreshFooter footer = new PullRefreshFooter(ctx);
        PtrFrameLayout refreshLayout = (PtrFrameLayout)ProductListFragment.this._$_findCachedViewById(ViewIds.refreshLayout);
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "refreshLayout");
        ((PtrClassicFrameLayout)refreshLayout).setHeaderView((View)footer);
        ((PtrFrameLayout)ProductListFragment.this._$_findCachedViewById(ViewIds.refreshLayout)).addPtrUIHandler(footer);
        ((PtrClassicFrameLayout)ProductListFragment.this._$_findCachedViewById(ViewIds.refreshLayout)).setPtrHandler(new PtrDefaultHandler() {
            public void onRefreshBegin(PtrFrameLayout frame) {
                Intrinsics.checkNotNullParameter(frame, "frame");
                // A pull restarts paging from the first page. showProducts clears products when
                // page is 1.
                ProductListFragment.this.page = 1;
                ProductListFragment.this.onLoadData();
            }

            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                Intrinsics.checkNotNullParameter(content, "content");
                // Refresh is refused whenever loadState is non-zero. Otherwise the default handler
                // decides.
                if(ProductListFragment.this.loadState != 0) {
                    return false;
                } else {
                    return super.checkCanDoRefresh(frame, content, header);
                }
            }
        });
        Context ctx2 = ProductListFragment.this.requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx2, "requireContext()");

        // Called by the adapter with the product, its position and whether to add (true) or cancel (false).
        final class ProductActionCallback extends Lambda implements Function3 {
            ProductActionCallback() {
                super(3);
            }

            public Object invoke(Object entityValue, Object indexValue, Object flagValue) {
                this.invoke((ProductInfoEntity)entityValue, ((Number)indexValue).intValue(), ((Boolean)flagValue).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(ProductInfoEntity entity, int index, boolean flag) {
                Intrinsics.checkNotNullParameter(entity, "entity");
                // The index is stored before dispatching because the presenter's answer arrives
                // later, through showResult or onFlowCancelled, and both read it.
                ProductListFragment.this.selectedIndex = index;
                dispatchProductAction(entity, flag);
            }
        }
        adapter = new ProductListAdapter(ctx2, ProductListFragment.this.products, new ProductActionCallback());
        RecyclerView recyclerView = (RecyclerView)ProductListFragment.this._$_findCachedViewById(ViewIds.rvProducts);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvProducts");
        Context context = ProductListFragment.this.getContext();
        // Starts as a two-column grid. switchSpanCount replaces this manager when the view mode
        // changes.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new GridLayoutManager(context, 2)));
        recyclerView = (RecyclerView)ProductListFragment.this._$_findCachedViewById(ViewIds.rvProducts);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvProducts");
        recyclerView.setAdapter((RecyclerView.Adapter)ProductListFragment.this.adapter);
        recyclerView = (RecyclerView)ProductListFragment.this._$_findCachedViewById(ViewIds.rvProducts);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvProducts");
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling has come to rest (state 0, idle), so a fling triggers
                // at most one check.
                if(newState == 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = 0;
                    int firstVisibleItemPosition = 0;
                    if(layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
                        lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                        firstVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                    } else if(layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
                        lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    } else if(layoutManager instanceof StaggeredGridLayoutManager) {
                        // staggered grids leave both positions at 0
                    }

                    // The first completely visible item is kept, not the last, so a layout switch
                    // returns to the top of what the user saw.
                    ProductListFragment.this.lastVisiblePosition = firstVisibleItemPosition;
                    // Example: with 20 products, last visible position 19 gives 20 >= 20 and
                    // requests the next page. onLoadData clears hasMore at once, so later stops
                    // make no further request until a non-empty page arrives.
                    if(lastVisibleItemPosition + 1 >= ProductListFragment.this.products.size() && ProductListFragment.this.hasMore) {
                        ProductListFragment.this.page++;
                        ProductListFragment.this.loadingNextPage = true;
                        ProductListFragment.this.onLoadData();
                    }

                    // The button shows only when the first completely visible position is 3 or
                    // more. It hides for an empty list.
                    if(firstVisibleItemPosition < 3 || ProductListFragment.this.products.isEmpty()) {
                        ((FloatingActionButton)ProductListFragment.this._$_findCachedViewById(ViewIds.backToTopBtn)).hide();
                    } else {
                        ((FloatingActionButton)ProductListFragment.this._$_findCachedViewById(ViewIds.backToTopBtn)).show();
                    }
                }

            }
        });
        // First page load after the views are wired. A recreated view leaves the reload to onResume.
        if(!ProductListFragment.this.pendingReload) {
            ProductListFragment.this.onLoadData();
        }
    }

    /**
     * true sends the product, store and SKU ids to the presenter's addToCart. false cancels
     * through the product's flow id and does nothing when the product has none.
     */
    private final void dispatchProductAction(ProductInfoEntity entity, boolean isAdd) {
        if(isAdd) {
            presenter.addToCart(entity.getProductID(), entity.getStoreID(), entity.getSkuID());
        } else {
            String flowID = entity.getFlowID();
            if(flowID != null) {
                presenter.cancelFlow(flowID);
            }
        }

    }

    /**
     * Keeps the adapter's span count and the grid manager's column count equal: 2 for grid, 1 for
     * list. It then rebinds all rows and scrolls to lastVisiblePosition, since the newly installed
     * manager starts at the top.
     */
    public final void switchSpanCount(boolean isGrid) {
        RecyclerView recyclerView;
        if(isGrid) {
            ProductListAdapter gridAdapter = adapter;
            if(gridAdapter != null) {
                gridAdapter.setSpanCount(2);
            }

            recyclerView = (RecyclerView)_$_findCachedViewById(ViewIds.rvProducts);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rvProducts");
            recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new GridLayoutManager(ProductListFragment.this.getContext(), 2)));
        } else {
            ProductListAdapter listAdapter = adapter;
            if(listAdapter != null) {
                listAdapter.setSpanCount(1);
            }

            recyclerView = (RecyclerView)_$_findCachedViewById(ViewIds.rvProducts);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rvProducts");
            recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new GridLayoutManager(ProductListFragment.this.getContext(), 1)));
        }

        RecyclerView.Adapter currentAdapter = (RecyclerView.Adapter)this.adapter;
        if(currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }

        ((RecyclerView)_$_findCachedViewById(ViewIds.rvProducts)).scrollToPosition(lastVisiblePosition);
    }

    protected ProductSearchPresenter createPresenter() {
        return new ProductSearchPresenter((ProductSearchView)this);
    }

    /**
     * Ends the loading state after a failed request. Only a next-page request rolls page back, so
     * a later request asks for that page again. The refresh indicator is completed and
     * pull-to-refresh re-enabled, since onLoadData disabled it.
     */
    public void showError(String error) {
        showTip(error);
        dismissLoading();
        if(this.loadingNextPage) {
            this.loadingNextPage = false;
            this.page--;
        }
        PtrFrameLayout refreshLayout = (PtrFrameLayout)this._$_findCachedViewById(ViewIds.refreshLayout);
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "refreshLayout");
        if(((PtrClassicFrameLayout)refreshLayout).isRefreshing()) {
            ((PtrFrameLayout)this._$_findCachedViewById(ViewIds.refreshLayout)).refreshComplete();
        }

        ViewGroup refreshGroup = (PtrFrameLayout)this._$_findCachedViewById(ViewIds.refreshLayout);
        Intrinsics.checkNotNullExpressionValue(refreshGroup, "refreshLayout");
        ((PtrClassicFrameLayout)refreshGroup).setEnabled(true);
    }

    public final void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    /**
     * Clears the flow id of the product at selectedIndex, redraws only that row, then shows a tip.
     */
    public void onFlowCancelled() {
        dismissLoading();
        ((ProductInfoEntity)this.products.get(this.selectedIndex)).setFlowID((String)null);
        RecyclerView.Adapter adapter = (RecyclerView.Adapter)this.adapter;
        if(adapter != null) {
            adapter.notifyItemChanged(this.selectedIndex);
        }

        showTip("已取消收藏");
    }

    /**
     * Stores the returned flow id on the product at selectedIndex, so a later cancel on that
     * product has an id to send, then redraws that row.
     */
    public void showResult(String flowId) {
        Intrinsics.checkNotNullParameter(flowId, "flowId");
        this.dismissLoading();
        ProductInfoEntity productInfo = this.products.get(selectedIndex);
        productInfo.setFlowID(flowId);
        if(adapter != null) {
            adapter.notifyItemChanged(selectedIndex);
        }
        showTip("已成功加入收藏夹");
    }

    /**
     * Handles a page from the presenter. It ends loading and refresh, merges the page into
     * products according to page and pendingReload, and shows the empty tip when no products
     * remain.
     */
    public void showProducts(List<ProductInfoEntity> list) {
        this.dismissLoading();
        this.loadingNextPage = false;
        PtrFrameLayout refreshLayout = (PtrFrameLayout)this._$_findCachedViewById(ViewIds.refreshLayout);
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "refreshLayout");
        if(((PtrClassicFrameLayout)refreshLayout).isRefreshing()) {
            ((PtrFrameLayout)this._$_findCachedViewById(ViewIds.refreshLayout)).refreshComplete();
        }

        refreshLayout = (PtrFrameLayout)this._$_findCachedViewById(ViewIds.refreshLayout);
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "refreshLayout");
        ((PtrClassicFrameLayout)refreshLayout).setEnabled(true);
        // A null list changes no data but still updates the empty tip below.
        if(list != null) {
            // Page 1 replaces the whole list, whether it came from a pull, the first load or a
            // reload of page 1.
            if(this.page == 1) {
                this.products.clear();
            }

            // An empty later page means the end was reached. page steps back to the last page that
            // had data, and the method returns early, leaving the list and empty tip as they were.
            // An empty first page falls through, so the empty tip shows.
            if(list.isEmpty()) {
                this.hasMore = false;
                if(this.page != 1) {
                    this.page--;
                    showTip("已经全部加载完毕");
                    return;
                }
            } else {
                this.hasMore = true;
            }

            // After a reload started from onResume, rebuild the list around the freshly loaded page
            if(this.pendingReload) {
                // The reload asked for the current page again, so the last list.size() items are
                // treated as its old copy and dropped before the new page is appended. Example: 25
                // products with page 2 reloaded as 5 items keeps the first 20 and appends the 5.
                // On page 1 the list was already cleared above, so nothing is kept.
                List keptProducts = kotlin.collections.CollectionsKt.dropLast(this.products, list.size());
                this.products.clear();
                this.products.addAll(keptProducts);
                this.products.addAll(list);
                this.pendingReload = false;
            } else {
                this.products.addAll(list);
            }

            RecyclerView.Adapter currentAdapter = (RecyclerView.Adapter)this.adapter;
            if(currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            }
        }

        if(this.products.isEmpty()) {
            TextView emptyTip = (TextView)this._$_findCachedViewById(ViewIds.emptyProductsTipTV);
            Intrinsics.checkNotNullExpressionValue(emptyTip, "emptyProductsTipTV");
            emptyTip.setVisibility(0);
        } else {
            TextView emptyTip = (TextView)this._$_findCachedViewById(ViewIds.emptyProductsTipTV);
            Intrinsics.checkNotNullExpressionValue(emptyTip, "emptyProductsTipTV");
            emptyTip.setVisibility(8);
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_mall_product, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setupViews();
    }

    /**
     * Requests the current page with empty search terms. hasMore stays cleared and pull-to-refresh
     * disabled until showProducts or showError answers, which keeps scroll paging and pulls from
     * starting overlapping requests.
     */
    public void onLoadData() {
        super.onLoadData();
        this.hasMore = false;
        ViewGroup refreshLayout = (PtrFrameLayout)this._$_findCachedViewById(ViewIds.refreshLayout);
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "refreshLayout");
        ((PtrClassicFrameLayout)refreshLayout).setEnabled(false);
        this.presenter.searchProducts("", "", this.page);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache so views from the destroyed hierarchy are not returned once a new
        // view is created.
        this._$_clearFindViewByIdCache();
    }

    public void onPause() {
        super.onPause();
        // Marks the list for reload on return. The flag stays set until showProducts handles the
        // reloaded page.
        this.pendingReload = true;
    }

    public void onResume() {
        super.onResume();
        // Reloads the current page, not page 1, after any pause. setupViews skipped its own load
        // when this flag was already set.
        if(this.pendingReload) {
            this.onLoadData();
        }

    }
}
