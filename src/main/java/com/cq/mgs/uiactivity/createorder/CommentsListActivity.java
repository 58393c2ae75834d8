/*
 * Shows a product's comments in pages of pageSize rows, with pull-to-refresh, scroll-to-end
 * paging, a back-to-top button and a like toggle on each comment. onCreate reads the product id,
 * wires the views in initViews and requests page 1 through CommentPresenter. Results come back
 * through showComments, showLoadError or showSubmitError. pageNum, hasMore and commentList are
 * shared by the scroll listener, the refresh handler and showComments. initViews must run before
 * any result arrives, because showComments throws if the adapter is unset.
 */
package com.cq.mgs.uiactivity.createorder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.customview.PtrClassicRefreshLayout;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.entity.productdetail.CommentItemEntity;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.order3.CommentPresenter;
import com.cq.mgs.h.order3.CommentView;
import com.cq.mgs.listener.IndexListener;
import com.cq.mgs.uiactivity.createorder.adapter.CommentAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品评论列表
 */
public final class CommentsListActivity extends BaseMvpActivity<CommentPresenter> implements CommentView {
    /**
     * Lazily built id-to-View cache used by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    /**
     * 显示页码
     */
    private int pageNum = 1;

    /**
     * 每页显示几条数据
     */
    private int pageSize = 10;

    private CommentAdapter commentAdapter;

    /**
     * Product whose comments are loaded; it falls back to an empty string when the intent has no
     * product_id extra.
     */
    private String productId = "";

    /**
     * Cleared by the scroll listener before it requests a page, so repeated idle events do not
     * request twice; showComments recomputes it from the size of each page.
     */
    private boolean hasMore = true;

    /**
     * Handed to CommentAdapter as this same instance, so it is only cleared and appended in place.
     */
    private ArrayList<CommentItemEntity> commentList = new ArrayList<>();

    /**
     * Passed as the adapter's first listener, so that callback does nothing on this screen.
     */
    private CommentsListNoOpListener noOpListener = new CommentsListNoOpListener();

    /**
     * Like toggle for the comment at the given position: out-of-range positions are ignored, a
     * missing flow id becomes an empty string, and the comment's current isLikes flag calls
     * submitAppraise when true and cancelAppraise when false.
     */
    private final IndexListener likeClickListener = new IndexListener() {
        @Override
        public void onIndexSelected(int position) {
            int itemCount = commentList.size();

            if (0 <= position && itemCount > position) {
                String flowID = commentList.get(position).getFlowID();
                String appraiseFlowNo = flowID != null ? flowID : "";
                if (commentList.get(position).getIsLikes()) {
                    presenter.submitAppraise(appraiseFlowNo);
                } else {
                    presenter.cancelAppraise(appraiseFlowNo);
                }
            }

        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrollStateChanged(recyclerView, newState);
            // Paging and the back-to-top button are evaluated only when scrolling stops.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Both positions stay 0 for a staggered or unknown layout manager, which hides the
                // back-to-top button and pages only while the list has at most one row.
                int lastVisitPosition = 0;
                int firstVisitPosition = 0;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager layoutManager2;
                if (layoutManager instanceof GridLayoutManager) {
                    // GridLayoutManager extends LinearLayoutManager, so the same cast and calls
                    // serve both branches.
                    layoutManager2 = (LinearLayoutManager) layoutManager;
                    lastVisitPosition = layoutManager2.findLastVisibleItemPosition();
                    firstVisitPosition = layoutManager2.findFirstCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    layoutManager2 = (LinearLayoutManager) layoutManager;
                    lastVisitPosition = layoutManager2.findLastVisibleItemPosition();
                    firstVisitPosition = layoutManager2.findFirstCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // 瀑布流布局不计算可见位置
                }

                // E.g. with 10 comments loaded and row 9 last visible, 10 >= 10 requests page 2,
                // provided the previous page was full.
                if (lastVisitPosition + 1 >= commentList.size() && hasMore) {
                    hasMore = false;
                    pageNum++;
                    loadComments();
                }

                // The button shows once the first fully visible row is index 3 or later: index 3
                // shows it, index 2 hides it.
                if (firstVisitPosition >= 3 && !commentList.isEmpty()) {
                    ((FloatingActionButton) _$_findCachedViewById(ViewIds.backToTopBtn)).show();
                } else {
                    ((FloatingActionButton) _$_findCachedViewById(ViewIds.backToTopBtn)).hide();
                }
            }

        }
    };

    /**
     * Sets the title, back button and pull-to-refresh header and handler, then creates the adapter
     * and attaches it along with the scroll listener; the adapter field is checked before use and
     * throws if unset.
     */
    private void initViews(){
        ((LinearLayout) _$_findCachedViewById(ViewIds.commonBackLL)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        TextView commonTitleTV = (TextView) _$_findCachedViewById(ViewIds.commonTitleTV);
        Intrinsics.checkNotNullExpressionValue(commonTitleTV, "commonTitleTV");
        commonTitleTV.setText("商品评价");
        PullRefreshFooter refreshFooter = new PullRefreshFooter(this);

        PtrClassicRefreshLayout refreshLayout = (PtrClassicRefreshLayout) _$_findCachedViewById(ViewIds.refreshLayout);
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "refreshLayout");
        refreshLayout.setHeaderView(refreshFooter);
        refreshLayout = (PtrClassicRefreshLayout) _$_findCachedViewById(ViewIds.refreshLayout);
        refreshLayout.addPtrUIHandler(refreshFooter);
        refreshLayout = (PtrClassicRefreshLayout) _$_findCachedViewById(ViewIds.refreshLayout);
        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                Intrinsics.checkNotNullParameter(frame, "frame");
                // A pull restarts at page 1, and showComments clears the list when that page
                // arrives.
                pageNum = 1;
                loadComments();
            }
        });
        this.commentAdapter = new CommentAdapter(this,commentList,noOpListener,likeClickListener,false);

        RecyclerView commentsListRecyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.commentsListRV);
        Intrinsics.checkNotNullExpressionValue(commentsListRecyclerView, "commentsListRV");
        commentsListRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        RecyclerView commentsAdapterRecyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.commentsListRV);
        Intrinsics.checkNotNullExpressionValue(commentsAdapterRecyclerView, "commentsListRV");
        CommentAdapter adapter = this.commentAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentListAdapter");
            throw null;
        }

        commentsAdapterRecyclerView.setAdapter(adapter);
        ((RecyclerView) _$_findCachedViewById(ViewIds.commentsListRV)).addOnScrollListener(this.scrollListener);
    }

    private void loadComments(){

        // Shows the loading indicator, which showComments, showLoadError and showSubmitError each
        // dismiss.
        this.showLoading2();
        presenter.loadComments(this.productId, this.pageNum, this.pageSize);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_comments_list);
        String productIdParam = this.getIntent().getStringExtra("product_id");
        productId = productIdParam != null ? productIdParam : "";
        // initViews runs before the first request so that commentAdapter is set before
        // showComments needs it.
        initViews();
        loadComments();
    }

    @Override
    public void showComments(List<CommentItemEntity> data) {

        Intrinsics.checkNotNullParameter(data, "data");
        this.dismissLoading();
        PtrClassicRefreshLayout commentRefreshLayout = (PtrClassicRefreshLayout)_$_findCachedViewById(ViewIds.refreshLayout);
        commentRefreshLayout.refreshComplete();

        // Page 1 replaces the list, which covers both the first load and a pull-to-refresh.
        if (1 == this.pageNum) {
            commentList.clear();
        }

        // A short page marks the end: with pageSize 10, a page of 7 sets hasMore false and stops
        // paging, while a full page of 10 keeps it open; a short first page is not logged as the
        // end.
        if (data.size() < this.pageSize) {
            hasMore = false;
            if (this.pageNum != 1) {
                logError("已经全部加载完毕");
            }
        } else {
            hasMore = true;
        }

        commentList.addAll(data);
        CommentAdapter adapter = commentAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentListAdapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
        // The empty tip depends on the whole list, so an empty later page keeps it hidden while
        // the earlier rows remain.
        if(this.commentList.isEmpty()){
            TextView emptyTipTextView = (TextView)_$_findCachedViewById(ViewIds.emptyTipTV);
            Intrinsics.checkNotNullExpressionValue(emptyTipTextView, "emptyTipTV");
            emptyTipTextView.setVisibility(View.VISIBLE);
        }else{
            TextView emptyTipTextView2 = (TextView)_$_findCachedViewById(ViewIds.emptyTipTV);
            Intrinsics.checkNotNullExpressionValue(emptyTipTextView2, "emptyTipTV");
            emptyTipTextView2.setVisibility(View.GONE);
        }
    }

    /**
     * Hides loading and logs the message without touching the refresh layout or the paging state.
     */
    @Override
    public void showSubmitError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.dismissLoading();

        logError(msg);
    }

    /**
     * Ends the loading indicator and the refresh spinner, then logs; pageNum and hasMore keep the
     * values set before the request.
     */
    @Override
    public void showLoadError(String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.dismissLoading();
        PtrClassicRefreshLayout pl = (PtrClassicRefreshLayout)_$_findCachedViewById(ViewIds.refreshLayout);
        pl.refreshComplete();
        logError(errorMsg);
    }

    /**
     * Caches each looked-up view by id; a null result is stored but looked up again on the next
     * call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }
}
