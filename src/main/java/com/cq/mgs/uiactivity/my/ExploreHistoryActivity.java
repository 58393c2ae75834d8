/*
 * Shows the user's product browsing history as a paged list with pull-to-refresh, load-more, an
 * edit mode for multi-select deletion and a swipe-to-delete action on each row. Each resume
 * triggers an automatic refresh, which resets to page 1 and asks the presenter for a page; the
 * presenter answers through showProducts or showLoadError. Pages build up in histories, which is
 * handed to the adapter; each entry's selection flag lives on the entity itself. Both delete paths
 * send flow IDs to deleteFlows, and onDeleteSuccess reloads from page 1.
 */
package com.cq.mgs.uiactivity.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.base.mvp2.ProductPagePresenter;
import com.cq.mgs.base.mvp2.ProductPageView;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.customview.LoadMoreFooterView;
import com.cq.mgs.customview.divider.DividerItemDecoration;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.uiactivity.my.adapter.ProductHistoryAdapter;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;
import com.cq.mgs.util.ScreenUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class ExploreHistoryActivity extends BaseMvpActivity<ProductPagePresenter> implements ProductPageView {

    private LinearLayout backLayout;
    private TextView titleView;
    private TextView rightView;
    private TextView emptyTipView;
    private PtrClassicFrameLayout refreshLayout;
    private Button deleteAllButton;
    private ConstraintLayout deleteAllLayout;
    private SwipeMenuRecyclerView historiesRecyclerView;
    private CheckBox deleteAllCheckBox;

    /**
     * True while rows show checkboxes; row taps then toggle selection instead of opening product
     * details.
     */
    private boolean editing;
    private ArrayList<ProductInfoEntity> histories = new ArrayList<>();
    private ProductHistoryAdapter adapter;
    /**
     * One-based page number. Load-more raises it before requesting, a refresh or delete resets it
     * to 1, and a failed load lowers it again.
     */
    private int page = 1;
    /**
     * Also serves as the "full page" threshold that decides whether more pages may exist.
     */
    private int pageSize = 10;

    private final View.OnClickListener clickListener = it -> {
        
        switch (it.getId()) {
            case R.id.commonBackLL -> finish();
            case R.id.commonRightTV -> {

                // The right-hand title button flips between entering and leaving edit mode,
                // showing or hiding the delete-all bar to match.
                editing = !editing;
                if (editing) {
                    deleteAllLayout.setVisibility(View.VISIBLE);
                    rightView.setText("完成");
                } else {
                    deleteAllLayout.setVisibility(View.GONE);
                    rightView.setText("编辑");
                }

                if (adapter != null) {
                    adapter.setShowCheckBox(editing);
                    adapter.notifyDataSetChanged();
                }

            }
            case R.id.delAllHistoriesBtn -> {

                // Gathers the flow IDs of the selected entries, using "" for a null ID. If nothing
                // is selected, deleteFlows is still called, with an empty list.
                ArrayList<String> selectedList = new ArrayList<>();
                for (ProductInfoEntity info : histories) {
                    if (info.getSelected()) {
                        selectedList.add(info.getFlowID() != null ? info.getFlowID() : "");
                    }
                }

                showLoading();
                presenter.deleteFlows(selectedList);
                
            }
        }
        
    };

    private final ProductHistoryAdapter.ProductClickListener itemClickListener = new ProductHistoryAdapter.ProductClickListener() {
        @Override
        public void onSelectionChanged() {

            // Keeps the select-all checkbox in sync. With three entries and two selected it is
            // unchecked. An empty list leaves the flag true, so the box shows checked.
            boolean isAllSelected = true;
            for (ProductInfoEntity info : histories) {
                if (!info.getSelected()) {
                    isAllSelected = false;
                    break;
                }
            }
            deleteAllCheckBox.setChecked(isAllSelected);

        }

        @Override
        public void onItemClick(int position) {

            // Ignores positions outside the current list, such as a click arriving after the data
            // changed.
            if (position < 0 || histories.size() <= position) {
                return;
            }

            if (editing) {
                histories.get(position).setSelected(!histories.get(position).getSelected());
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {

                Intent intent;
                ProductInfoEntity productInfoEntity = histories.get(position);
                // Entries whose detail-type flag is set open the alternate detail screen, which
                // also needs SKU and store IDs. Other entries open the regular screen with only
                // the product ID.
                if (productInfoEntity.getProductDetailType()) {
                    intent = new Intent(ExploreHistoryActivity.this, SandProductDetailActivity.class);
                    intent.putExtra("ID", productInfoEntity.getProductID());
                    intent.putExtra("SKU", productInfoEntity.getSkuID());
                    intent.putExtra("StoreID", productInfoEntity.getStoreID());
                    intent.putExtra("product_detail_type", true);
                } else {
                    intent = new Intent(ExploreHistoryActivity.this, ProductDetailActivity.class);
                    intent.putExtra("ID", productInfoEntity.getProductID());
                }
                startActivity(intent);

            }

        }
    };

    /**
     * Each row gets a single red "删除" item, 80 dp wide and as tall as the row, on its right-hand
     * swipe menu.
     */
    private final SwipeMenuCreator menuCreator = (leftMenu, rightMenu, viewType) -> {

        SwipeMenuItem deleteItem = new SwipeMenuItem(this);
        deleteItem.setText("删除");
        deleteItem.setWidth(ScreenUtils.INSTANCE.dpToPx(this, 80f));
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        deleteItem.setBackgroundColor(ContextCompat.getColor(this, R.color.red_1));
        deleteItem.setTextColor(Color.WHITE);

        if (rightMenu != null) {
            rightMenu.addMenuItem(deleteItem);
        }

    };

    private final SwipeMenuItemClickListener menuItemClickListener = menuBridge -> {

        if (menuBridge != null) {
            // Closes the menu before the data reloads, so no row is left swiped open.
            menuBridge.closeMenu();
        }

        // A null bridge maps to -1, which the bounds check below rejects.
        int adapterPosition = menuBridge != null ? menuBridge.getAdapterPosition() : -1;
        if (adapterPosition < 0 || histories.size() <= adapterPosition) {
            return;
        }

        ArrayList<String> toDelete = new ArrayList<>();
        // Deletes only the swiped row, using the same null-to-"" rule as the bulk delete.
        toDelete.add(histories.get(adapterPosition).getFlowID() != null ? histories.get(adapterPosition).getFlowID() : "");

        showLoading();
        presenter.deleteFlows(toDelete);

    };

    private void setupViews() {

        backLayout.setOnClickListener(clickListener);
        rightView.setOnClickListener(clickListener);
        deleteAllButton.setOnClickListener(clickListener);

        // Applies the checkbox's new state to every loaded entry, then redraws the rows.
        deleteAllCheckBox.setOnClickListener(it -> {
            for (ProductInfoEntity info : histories) {
                info.setSelected(deleteAllCheckBox.isChecked());
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });

        adapter = new ProductHistoryAdapter(this, histories, itemClickListener);
        historiesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        int dividerHeight = ScreenUtils.INSTANCE.dpToPx(this, 8f);
        // Rows are separated by an 8 dp divider in the line_2 colour.
        DividerItemDecoration divider = new DividerItemDecoration(this, 0, dividerHeight, R.color.line_2);
        historiesRecyclerView.addItemDecoration(divider);
        historiesRecyclerView.setSwipeMenuCreator(menuCreator);
        historiesRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        historiesRecyclerView.setAdapter(adapter);

        LoadMoreFooterView loadMoreFooterView = new LoadMoreFooterView(this);
        historiesRecyclerView.addFooterView(loadMoreFooterView);
        historiesRecyclerView.setLoadMoreView(loadMoreFooterView);
        historiesRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Advances the page before requesting it. If the request fails, showLoadError
                // lowers it again so the same page is retried.
                page++;
                loadHistories();

            }
        });

        PullRefreshFooter pullRefreshFooter = new PullRefreshFooter(this);
        refreshLayout.setHeaderView(pullRefreshFooter);
        refreshLayout.addPtrUIHandler(pullRefreshFooter);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Resetting to page 1 makes showHistories replace the list instead of appending to
                // it.
                page = 1;
                loadHistories();

            }
        });

    }

    private void bindViews() {

        backLayout = findViewById(R.id.commonBackLL);
        titleView = findViewById(R.id.commonTitleTV);
        // rightView is the edit/done toggle, which starts in the "编辑" state.
        rightView = findViewById(R.id.commonRightTV);
        emptyTipView = findViewById(R.id.emptyTipTV);
        refreshLayout = findViewById(R.id.refreshLayout);
        deleteAllButton = findViewById(R.id.delAllHistoriesBtn);
        deleteAllLayout = findViewById(R.id.delAllCL);
        historiesRecyclerView = findViewById(R.id.historiesRV);
        deleteAllCheckBox = findViewById(R.id.delAllCB);

        titleView.setText("浏览记录");
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("编辑");
        rightView.setTextColor(ContextCompat.getColor(this, R.color.text_grey));

    }

    private void showHistories(List<ProductInfoEntity> products) {

        if (products != null) {
            // Page 1 replaces the list and later pages append. A null result leaves the list
            // untouched, but the footer is still updated below.
            if (1 == page) {
                histories.clear();
            }
            histories.addAll(products);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        // With no entries the empty hint appears and load-more is finished with the empty flag set
        // and no further pages.
        if (histories.isEmpty()) {
            emptyTipView.setVisibility(View.VISIBLE);
            logError("您暂时没有留下足迹");
            historiesRecyclerView.loadMoreFinish(true, false);
        } else {
            emptyTipView.setVisibility(View.GONE);
            // A page at least pageSize long suggests more may follow. With pageSize 10, a page of
            // 10 keeps load-more enabled, while a page of 7 ends it.
            if (products != null && products.size() >= pageSize) {
                historiesRecyclerView.loadMoreFinish(false, true);
            } else {
                historiesRecyclerView.loadMoreFinish(false, false);
            }
        }

    }

    private void loadHistories() {
        presenter.loadProducts(page, pageSize);
    }

    @Override
    protected ProductPagePresenter createPresenter() {
        return new ProductPagePresenter(this);
    }

    @Override
    public void onDeleteSuccess() {

        // After deletion, list positions no longer match the server, so the list reloads from the
        // first page.
        page = 1;
        loadHistories();

    }

    @Override
    public void showProducts(List<ProductInfoEntity> products) {

        dismissLoading();
        // Ends the pull-to-refresh header whichever path started the load.
        refreshLayout.refreshComplete();
        showHistories(products);

    }

    @Override
    public void showLoadError(String errorMsg) {

        dismissLoading();
        refreshLayout.refreshComplete();
        // Undoes the load-more increment so page never drops below 1 and the failed page is
        // requested again next time.
        if (page > 1) {
            page--;
        }
        if (errorMsg != null) {
            logError(errorMsg);
            // Shows the load-more error state only when an error message was given.
            historiesRecyclerView.loadMoreError(0, "");
        }

    }

    @Override
    public void showError(String errorMsg) {

        dismissLoading();
        if (errorMsg != null) {
            logError(errorMsg);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_history);

        // bindViews must run first, because setupViews attaches listeners to the fields it
        // assigns.
        bindViews();
        setupViews();

    }

    @Override
    protected void onResume() {

        super.onResume();

        // Posting defers autoRefresh until the layout is attached. Because it runs on every
        // resume, returning from a detail screen reloads page 1.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });

    }

}
