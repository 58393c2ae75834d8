/*
 * Shows the user's favorited products as a paged list with pull-to-refresh, load-more, tap-to-open
 * detail, and deletion of favorites, either one at a time by swipe or in bulk in edit mode. Every
 * request goes through the presenter by page number or flow IDs. Results come back through
 * showProducts, onCollectionsChanged or showError. The page counter, the loadingMore flag, the
 * collections list (given to the adapter) and the selected flow IDs are shared by these callbacks
 * and the listeners. A successful change resets to page 1 and reloads, so the list always reflects
 * the server after a deletion.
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
import com.cq.mgs.base.mvp2.ProductListPresenter;
import com.cq.mgs.base.mvp2.ProductListView;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.customview.divider.DividerItemDecoration;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.uiactivity.my.adapter.FavoriteProductAdapter;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;
import com.cq.mgs.util.ScreenUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表
 */
public final class CollectionListActivity extends BaseMvpActivity<ProductListPresenter> implements ProductListView {
    private LinearLayout backLayout;
    private TextView rightTextView;
    private TextView emptyTipView;
    private PtrClassicFrameLayout refreshLayout;
    private Button cancelAllButton;
    private ConstraintLayout cancelAllLayout;
    private SwipeMenuRecyclerView collectionsRecyclerView;
    private TextView titleView;
    private CheckBox cancelAllCheckBox;
    private FavoriteProductAdapter adapter;
    /**
     * Cleared and refilled in place rather than reassigned, since this same instance was handed to
     * the adapter; adapter positions index straight into it.
     */
    private ArrayList<ProductInfoEntity> collections = new ArrayList<>();
    /**
     * Flow IDs of checked rows, filled by the select-all box and by the adapter's per-row
     * callback, and sent as-is by the bulk cancel button.
     */
    private final ArrayList<String> selectedFlowIds = new ArrayList<>();
    /**
     * 1-based page to request next; while it is 1 the next result replaces the list instead of
     * appending.
     */
    private int page = 1;
    private boolean editMode;
    /**
     * Marks an in-flight load-more request so that showError can roll back the page increment.
     */
    private boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_list);
        findViews();
        // The first load starts before setupListeners creates the adapter, which is why
        // showProducts null-checks the adapter.
        loadData();
        setupListeners();
    }

    private void findViews() {
        backLayout = findViewById(R.id.commonBackLL);
        titleView = findViewById(R.id.commonTitleTV);
        rightTextView = findViewById(R.id.commonRightTV);
        emptyTipView = findViewById(R.id.emptyTipTV);
        refreshLayout = findViewById(R.id.refreshLayout);
        cancelAllButton = findViewById(R.id.cancelAllCollectionBtn);
        cancelAllLayout = findViewById(R.id.cancelAllCL);
        collectionsRecyclerView = findViewById(R.id.collectionsRV);
        cancelAllCheckBox = findViewById(R.id.cancelAllCB);

        titleView.setText("收藏列表");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("编辑");
        rightTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    private void loadData() {
        showLoading2();
        presenter.loadProducts(page);
    }

    private void setupListeners() {
        backLayout.setOnClickListener(clickListener);
        rightTextView.setOnClickListener(clickListener);
        cancelAllButton.setOnClickListener(clickListener);
        // Select-all rebuilds the selection from scratch: it flags every row and, when checked,
        // stores every flow ID (null stored as "") so the selection matches the rows one-for-one;
        // unchecking leaves it empty.
        cancelAllCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            for (ProductInfoEntity collection : collections) {
                collection.setSelected(b);
            }
            selectedFlowIds.clear();
            if (b) {
                for (ProductInfoEntity collection : collections) {
                    selectedFlowIds.add(collection.getFlowID() == null ? "" : collection.getFlowID());
                }
            }
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        });

        adapter = new FavoriteProductAdapter(this, collections);
        collectionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // An 8dp gap between rows.
        int decorationHeight = ScreenUtils.INSTANCE.dpToPx(this, 8.0F);
        collectionsRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0, decorationHeight, R.color.line_2));
        collectionsRecyclerView.setSwipeMenuCreator(menuCreator);
        collectionsRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        collectionsRecyclerView.setAdapter(adapter);
        if (null != adapter) {
            adapter.setListener(new FavoriteProductAdapter.FavoriteListener() {
                @Override
                public void onItemClick(int position) {
                    ProductInfoEntity productInfoEntity = collections.get(position);

                    Intent intent;
                    // A true detail type routes to the sand product detail screen, anything else
                    // to the regular one; both receive the product ID under "ID".
                    if (productInfoEntity.getProductDetailType()) {
                        intent = new Intent(CollectionListActivity.this, SandProductDetailActivity.class);
                    } else {
                        intent = new Intent(CollectionListActivity.this, ProductDetailActivity.class);
                    }
                    intent.putExtra("ID", productInfoEntity.getProductID());
                    startActivity(intent);
                }

                @Override
                public void onSelectionChanged(boolean isSelected, String flowId) {
                    if (isSelected) {
                        selectedFlowIds.add(flowId);
                    } else {
                        selectedFlowIds.remove(flowId);
                    }
                }
            });
        }
        collectionsRecyclerView.setLoadMoreListener(() -> {
            // The page is bumped before the request and loadingMore is set, so a failure can undo
            // exactly this step.
            page++;
            loadingMore = true;
            showLoading2();
            loadData();
        });

        PullRefreshFooter footer = new PullRefreshFooter(this);
        refreshLayout.setHeaderView(footer);
        refreshLayout.addPtrUIHandler(footer);
        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-down always restarts from the first page, which makes showProducts replace
                // the list.
                page = 1;
                loadData();
            }
        });
    }

    @Override
    protected ProductListPresenter createPresenter() {
        return new ProductListPresenter(this);
    }

    @Override
    public void showProducts(DataEntity<List<ProductInfoEntity>> data) {
        // Ends whichever indicator is active, since this callback serves refresh, first load and
        // load-more alike.
        refreshLayout.refreshComplete();
        dismissLoading();
        loadingMore = false;
        // For example, page 2 returning 10 items grows a 20-item list to 30, while page 1 first
        // empties it.
        if (1 == page) {
            collections.clear();
        }
        if (null != data.getData()) {
            collections.addAll(data.getData());
        }
        if (null != adapter) adapter.notifyDataSetChanged();
        // The first loadMoreFinish flag marks the list as empty and the second says whether more
        // pages may follow: an empty list gives (true, false), a non-empty page (false, true), and
        // an empty later page (false, false), which stops further load-more.
        if (collections.isEmpty()) {
            emptyTipView.setVisibility(View.VISIBLE);
            collectionsRecyclerView.loadMoreFinish(true, false);
        } else {
            emptyTipView.setVisibility(View.GONE);
            if ((null != data.getData()) && (!data.getData().isEmpty())) {
                collectionsRecyclerView.loadMoreFinish(false, true);
            } else {
                collectionsRecyclerView.loadMoreFinish(false, false);
            }
        }
    }

    @Override
    public void onCollectionsChanged() {
        // After a deletion, restarts from page 1 and drops the selection. Unchecking the
        // select-all box also fires its listener, which clears every row's selected flag before
        // the reload.
        page = 1;
        selectedFlowIds.clear();
        cancelAllCheckBox.setChecked(false);
        loadData();
    }

    @Override
    public void showError(String error) {
        refreshLayout.refreshComplete();
        dismissLoading();
        // Only failed load-more requests roll the page back, e.g. a failed page 3 returns to 2 so
        // the next scroll retries page 3; a failed refresh leaves page at 1.
        if (loadingMore) {
            loadingMore = false;
            if (page > 1) {
                page--;
            }
            collectionsRecyclerView.loadMoreFinish(false, true);
        }
        logError(error);
    }

    private final View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.commonBackLL:
                finish();
                break;
            case R.id.commonRightTV:
                // Edit mode shows the bulk cancel bar and row checkboxes and flips the title
                // button between 编辑 and 完成.
                editMode = !editMode;
                if (editMode) {
                    cancelAllLayout.setVisibility(View.VISIBLE);
                    rightTextView.setText("完成");
                } else {
                    cancelAllLayout.setVisibility(View.GONE);
                    rightTextView.setText("编辑");
                }
                if (null != adapter) {
                    adapter.setShowCheckBox(editMode);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.cancelAllCollectionBtn:
                showLoading2();
                // Sends whatever is currently selected; the reload afterward comes through
                // onCollectionsChanged.
                presenter.deleteFlows(selectedFlowIds);
                break;
        }
    };

    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    private final SwipeMenuCreator menuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        refreshLayout.disableWhenHorizontalMove(false);
        SwipeMenuItem deleteItem = new SwipeMenuItem(CollectionListActivity.this); // 各种文字和图标属性设置。
        deleteItem.setText("取消关注");
        // An 80dp-wide, full-height red button added only to the right-side menu, so it appears
        // when a row is swiped left.
        deleteItem.setWidth(ScreenUtils.INSTANCE.dpToPx(CollectionListActivity.this, 80.0F));
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        deleteItem.setBackgroundColor(ContextCompat.getColor(CollectionListActivity.this, R.color.red_1));
        deleteItem.setTextColor(Color.WHITE);
        if (null != swipeRightMenu) {
            swipeRightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧侧菜单。
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private final SwipeMenuItemClickListener menuItemClickListener = menuBridge -> {
        if (null != menuBridge) {
            menuBridge.closeMenu();
        }

        // -1 stands for a missing bridge and skips deletion; otherwise only the swiped row's flow
        // ID (null sent as "") is deleted.
        int adapterPosition = (null != menuBridge) ? menuBridge.getAdapterPosition() : -1;
        if (adapterPosition >= 0) {
            ProductInfoEntity data = collections.get(adapterPosition);
            ArrayList<String> flows = new ArrayList<>();
            flows.add(data.getFlowID() == null ? "" : data.getFlowID());
            showLoading2();
            presenter.deleteFlows(flows);
        }
    };
}
