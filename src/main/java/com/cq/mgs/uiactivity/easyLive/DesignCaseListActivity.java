/*
 * Lists design cases in a single-column RecyclerView with pull-to-refresh, in one of two modes
 * chosen by the is_designer extra. In designer mode the presenter loads all cases for designer_id
 * at once, and showDesignDetail replaces the list. Otherwise cases are fetched page by page
 * through loadComments, and showComments appends them. The shared items list backs the adapter,
 * while page and hasMore track paging across the scroll listener, the refresh handler and
 * showComments. Tapping a case opens DesignCaseDetailActivity with the case fields as string
 * extras.
 */
package com.cq.mgs.uiactivity.easyLive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.home.DesignDetailPresenter;
import com.cq.mgs.h.home.DesignDetailView;
import com.cq.mgs.databinding.DesignCaseFragmentBinding;
import com.cq.mgs.entity.easyLive.DesignDetailInfo;
import com.cq.mgs.uiactivity.easyLive.design.DesignCaseAdapter;
import com.cq.mgs.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public final class DesignCaseListActivity extends BaseMvpActivity<DesignDetailPresenter> implements DesignDetailView {
    private DesignCaseFragmentBinding binding;
    /**
     * This list is handed to the adapter, so changes made here are followed by
     * notifyDataSetChanged once the adapter exists.
     */
    private final ArrayList<DesignDetailInfo> items = new ArrayList<>();
    private DesignCaseAdapter adapter;
    /**
     * hasMore becomes true only when a non-empty page arrives and is cleared by loadData. The
     * scroll listener asks for another page only while it is set.
     */
    private boolean hasMore;
    private String designerId = "";
    /**
     * isDesigner picks the data source; page is the one-based page number used in paged mode.
     */
    private boolean isDesigner = true;
    private int page = 1;
    private final DesignCaseAdapter.OnCaseClickListener itemClickListener = new DesignCaseAdapter.OnCaseClickListener() {
        @Override
        public void onItemClick(DesignDetailInfo itemInfo) {
            // These extra keys match the ones DesignCaseDetailActivity reads. The area number is
            // sent as its toString text, because the detail screen reads it as a string.
            Intent intent = new Intent(DesignCaseListActivity.this, DesignCaseDetailActivity.class);
            intent.putExtra("case_name", itemInfo.getCommunityName());
            intent.putExtra("case_area", itemInfo.getAreaNum().toString());
            intent.putExtra("case_type", itemInfo.getHouseTypeName());
            intent.putExtra("case_describe", itemInfo.getDescribe());
            intent.putExtra("case_image", itemInfo.getImgSrc());
            intent.putExtra("case_title", itemInfo.getTitle());
            DesignCaseListActivity.this.startActivity(intent);
        }
    };

    private final void setupViews() {
        View header = this.binding.commonHeader;
        ImageView backView = (ImageView) header.findViewById(ViewIds.ivBack);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DesignCaseListActivity.this.finish();
            }
        });
        header = this.binding.commonHeader;
        TextView titleView = (TextView) header.findViewById(ViewIds.tvTitle);
        titleView.setText("装修案例");
        this.adapter = new DesignCaseAdapter(this, this.items, this.itemClickListener);
        RecyclerView caseRecyclerView = this.binding.designCaseRecyclerView;
        // A grid with one span acts as a vertical list but still matches the GridLayoutManager
        // branch of the scroll listener below.
        caseRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        caseRecyclerView = this.binding.designCaseRecyclerView;
        caseRecyclerView.setAdapter(this.adapter);
        caseRecyclerView = this.binding.designCaseRecyclerView;
        caseRecyclerView.setNestedScrollingEnabled(false);
        caseRecyclerView = this.binding.designCaseRecyclerView;
        caseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the end-of-list check runs once
                // scrolling stops.
                if (newState == 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastPosition = 0;
                    // lastPosition comes from the layout manager's findLastVisibleItemPosition(). For a staggered grid or
                    // any other manager it stays 0.
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                        lastPosition = gridManager.findLastVisibleItemPosition();
                        gridManager.findFirstCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        lastPosition = linearManager.findLastVisibleItemPosition();
                        linearManager.findFirstCompletelyVisibleItemPosition();
                    } else {
                        boolean isStaggered = layoutManager instanceof StaggeredGridLayoutManager;
                    }

                    // Designer mode loads everything in one call and never requests further pages.
                    if (DesignCaseListActivity.this.isDesigner) {
                        return;
                    }

                    // This turns the last visible index into a count. With 10 items and index 9
                    // visible, 10 is not below 10, so the end has been reached and the next page
                    // is requested if hasMore is set.
                    lastPosition = lastPosition + 1;
                    if (lastPosition < DesignCaseListActivity.this.items.size()) {
                        return;
                    }

                    if (DesignCaseListActivity.this.hasMore) {
                        DesignCaseListActivity activity = DesignCaseListActivity.this;
                        // The page advances before the request, so showComments treats the result
                        // as an append. showComments rolls the page back if that page comes back
                        // empty.
                        activity.page = activity.page + 1;
                        activity.presenter.loadComments(activity.page);
                    }
                }
            }
        });
        this.binding.refreshLayout.setColorSchemeResources(new int[]{R.color.blue_1, R.color.red_1});
        this.binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A refresh restarts paging at page 1, so showComments clears the old items before
                // adding new ones; designer mode ignores the page.
                DesignCaseListActivity.this.page = 1;
                SwipeRefreshLayout refreshLayout = DesignCaseListActivity.this.binding.refreshLayout;
                refreshLayout.setRefreshing(true);
                DesignCaseListActivity.this.loadData();
            }
        });
    }

    private final void loadData() {
        // hasMore is cleared before each request, so a scroll cannot fetch a further page until a
        // result shows there is more.
        this.hasMore = false;
        if (this.isDesigner) {
            this.presenter.loadDesignDetail(this.designerId);
        } else {
            this.presenter.loadComments(this.page);
        }

    }

    @Override
    public void showComments(List<DesignDetailInfo> result) {
        SwipeRefreshLayout refreshLayout = this.binding.refreshLayout;
        refreshLayout.setRefreshing(false);
        // A null result changes nothing in the list and only logs the all-loaded message.
        if (result != null) {
            // Page 1 means a first load or a refresh, so the old items are dropped.
            if (this.page == 1) {
                this.items.clear();
            }

            if (result.isEmpty()) {
                this.hasMore = false;
                // An empty later page means the end has been passed. The page goes back one (for
                // example from 3 to 2) so it matches the last page that had data, and the list is
                // left as it was.
                if (this.page != 1) {
                    int previousPage = this.page - 1;
                    this.page = previousPage;

                    this.logError("已经全部加载完毕");
                    return;
                }
            } else {
                this.hasMore = true;
            }

            // This point is reached for a non-empty result or for an empty first page; an empty
            // first page leaves the list empty and still refreshes the adapter.
            this.items.addAll(result);
            RecyclerView.Adapter<?> currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
                return;
            }
        }

        this.logError("已经全部加载完毕");
    }

    @Override
    public void onError(String error) {
        SwipeRefreshLayout refreshLayout = this.binding.refreshLayout;
        refreshLayout.setRefreshing(false);
        this.logError(error);
    }

    @Override
    public void showDesignDetail(List<DesignDetailInfo> result) {
        this.dismissLoading();
        this.binding.refreshLayout.setRefreshing(false);
        // Designer results are not paged: the whole list is replaced, and a null result leaves it
        // empty.
        this.items.clear();
        if (result != null) {
            this.items.addAll(result);
        }

        RecyclerView.Adapter<?> currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // id stays an empty string when the intent, its extras or the designer_id key is missing.
        String id = "";
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_design_case_list);
        this.binding = (DesignCaseFragmentBinding) contentBinding;
        StatusBarUtil.setStatusBar(this);
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String value = extras.getString("designer_id");
                if (value != null) {
                    id = value;
                }
            }
        }

        this.designerId = id;
        intent = this.getIntent();
        // isDesigner is true when there is no intent or no bundle. When a bundle exists but lacks
        // is_designer, Bundle.getBoolean returns false, which selects paged mode.
        boolean designer = true;
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                designer = extras.getBoolean("is_designer");
            }
        }

        this.isDesigner = designer;
        // Data is requested before setupViews creates the adapter, and the result handlers check
        // the adapter for null before notifying it.
        this.loadData();
        this.setupViews();
    }

    @Override
    protected DesignDetailPresenter createPresenter() {
        return new DesignDetailPresenter(this);
    }
}
