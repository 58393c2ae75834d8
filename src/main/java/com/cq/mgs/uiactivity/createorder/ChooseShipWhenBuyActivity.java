/*
 * Shows a paged, pull-to-refresh list of boats for the user to pick from while buying, and returns
 * the chosen BoatInfo to the calling activity. init wires the views and requests page 1 through
 * BoatListPresenter, and results come back through showBoatList or showError. Those callbacks
 * append to or replace shipList and refresh the adapter that displays it. pageNum and hasMore are
 * the shared paging state, read and written by the scroll listener, the refresh handler and the
 * result callbacks. A swipe menu on each row sends a delete request through reviewBoat, and
 * onReviewed reloads from page 1.
 */
package com.cq.mgs.uiactivity.createorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.customview.PtrClassicRefreshLayout;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.entity.goods.BoatInfo;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.ship.boatlist.BoatListPresenter;
import com.cq.mgs.h.ship.boatlist.BoatListView;
import com.cq.mgs.uiactivity.createorder.adapter.BoatAdapter;
import com.cq.mgs.util.ScreenUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChooseShipWhenBuyActivity extends BaseMvpActivity<BoatListPresenter> implements BoatListView {

    /**
     * Lazily created map from view id to the View found for it, filled by _$_findCachedViewById so
     * repeated lookups skip findViewById.
     */
    private HashMap _$_findViewCache;

    @Override
    protected BoatListPresenter createPresenter() {
        // The presenter is given this activity as the BoatListView it reports to.
        return new BoatListPresenter(this);
    }

    /**
     * Created in initShipList and null until then; showBoatList skips the refresh call while it is
     * null.
     */
    private BoatAdapter shipAdapter;

    /**
     * Backing list handed to BoatAdapter as this same instance, so it is only cleared and appended
     * in place, followed by notifyDataSetChanged, and never reassigned.
     */
    private final ArrayList<BoatInfo> shipList = new ArrayList<>();

    /**
     * Gate for loading the next page: the scroll listener clears it before requesting so a second
     * idle event cannot send a duplicate request, and showBoatList sets it back to true only when
     * a page arrives with rows.
     */
    private boolean hasMore = true;

    /**
     * 1-based page number sent to queryBoatList; reset to 1 by pull-to-refresh and by onReviewed,
     * and incremented by the scroll listener.
     */
    private int pageNum = 1;

    /**
     * Reloads from page 1, so shipList is replaced.
     */
    @Override
    public void onReviewed() {
        logError("大船删除成功!");
        pageNum = 1;
        fetchShips();
    }

    /**
     * Always requests whatever page pageNum holds, so callers must set pageNum before calling.
     */
    private void fetchShips(){
        presenter.queryBoatList(this.pageNum);
    }

    @Override
    public void showError(String error) {

        Intrinsics.checkNotNullParameter(error, "error");
        ((PtrClassicRefreshLayout) _$_findCachedViewById(ViewIds.shipRefreshLayout)).refreshComplete();
        logError(error);
    }

    @Override
    public void showBoatList(List<BoatInfo> list) {
        ((PtrClassicRefreshLayout) _$_findCachedViewById(ViewIds.shipRefreshLayout)).refreshComplete();
        // A null list is routed to showError, which ends the refresh and logs; an empty list
        // instead means there are no more pages.
        if (list != null) {
            if (!list.isEmpty()) {
                SwipeMenuRecyclerView rvShips = (SwipeMenuRecyclerView) _$_findCachedViewById(ViewIds.rvShips);
                Intrinsics.checkNotNullExpressionValue(rvShips, "rvShips");
                rvShips.setVisibility(View.VISIBLE);
                TextView emptyTipTV = (TextView) _$_findCachedViewById(ViewIds.emptyTipTV);
                Intrinsics.checkNotNullExpressionValue(emptyTipTV,"emptyTipTV");
                emptyTipTV.setVisibility(View.GONE);
                // Page 1 comes from the first load, a pull-to-refresh or a reload after a delete,
                // so old rows are dropped first.
                if (this.pageNum == 1){
                    shipList.clear();
                }
                shipList.addAll(list);
                RecyclerView.Adapter shipAdapter = this.shipAdapter;
                if (shipAdapter != null) {
                    shipAdapter.notifyDataSetChanged();
                }
                // Any non-empty page keeps paging open, so pages are requested until one comes
                // back empty; e.g. pages 1 and 2 with rows, then an empty page 3, sets hasMore
                // false and leaves the rows of pages 1 and 2 shown.
                hasMore = true;
            } else {
                hasMore = false;

                // 加载更多时没有数据, 保留已显示的列表
                if (this.pageNum == 1) {
                    // Only an empty first page hides the list and shows the empty tip; shipList is
                    // not cleared here, so it keeps any earlier rows while hidden.
                    SwipeMenuRecyclerView rvShips = (SwipeMenuRecyclerView) _$_findCachedViewById(ViewIds.rvShips);
                    Intrinsics.checkNotNullExpressionValue(rvShips, "rvShips");
                    rvShips.setVisibility(View.GONE);

                    TextView emptyTipTV = (TextView) _$_findCachedViewById(ViewIds.emptyTipTV);
                    Intrinsics.checkNotNullExpressionValue(emptyTipTV, "emptyTipTV");
                    emptyTipTV.setVisibility(View.VISIBLE);
                }
            }
        } else {
            showError("app error！返回数据为空");
        }
    }

    /**
     * Builds the adapter with a selection callback, attaches the swipe menu and its click handler,
     * and installs the scroll listener that drives paging; init calls it before the first fetch.
     */
    private void initShipList(){

        /**
         * 作为BoatAdapter的参数
         * 选择大船的回调函数
         */
        class ShipSelectFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

            /**
             * Arity 1 tells the Kotlin lambda base class that this function takes one argument,
             * matching Function1.
             */
            ShipSelectFunction() {
                super(1);
            }

            /**
             * Positions outside 0..size-1 are ignored; a valid one returns that BoatInfo under the
             * extra key shipmessage with RESULT_OK and closes the screen. E.g. position 2 with 5
             * boats returns shipList.get(2).
             */
            public void onSelect(int position) {

                int itemCount = shipList.size();

                if (position >= 0 && itemCount > position) {

                    BoatInfo boat = shipList.get(position);
                    Intrinsics.checkNotNullExpressionValue(boat, "mShipList[position]");

                    Intent result = new Intent().putExtra("shipmessage",boat);
                    Intrinsics.checkNotNullExpressionValue(result, "Intent().putExtra(BundleKey.KEY_SHIPMESSAGE, boat)");
                    setResult(Activity.RESULT_OK,result);
                    finish();
                    return;
                }

            }

            @Override
            public Object invoke(Object obj) {
                // The adapter passes a boxed position; it is unboxed to int, and Unit is returned
                // because Kotlin expects it from a function with no result.
                onSelect(((Number) obj).intValue());
                return Unit.INSTANCE;
            }
        }

        // The adapter receives shipList itself, so later clear and addAll calls change what it
        // shows.
        this.shipAdapter = new BoatAdapter(ChooseShipWhenBuyActivity.this,this.shipList,new ShipSelectFunction());
        SwipeMenuRecyclerView rvShips = (SwipeMenuRecyclerView) _$_findCachedViewById(ViewIds.rvShips);
        Intrinsics.checkNotNullExpressionValue(rvShips, "rvShips");
        // Because a LinearLayoutManager is set here, the scroll listener below takes its
        // LinearLayoutManager branch.
        rvShips.setLayoutManager(new LinearLayoutManager(this));
        ((SwipeMenuRecyclerView) _$_findCachedViewById(ViewIds.rvShips)).setSwipeMenuCreator(this.menuCreator);
        ((SwipeMenuRecyclerView) _$_findCachedViewById(ViewIds.rvShips)).setSwipeMenuItemClickListener(this.itemClickListener);
        SwipeMenuRecyclerView rvShipsForAdapter = (SwipeMenuRecyclerView) _$_findCachedViewById(ViewIds.rvShips);
        Intrinsics.checkNotNullExpressionValue(rvShipsForAdapter, "rvShips");
        rvShipsForAdapter.setAdapter(this.shipAdapter);

        RecyclerView rvShipsForScroll = (SwipeMenuRecyclerView) _$_findCachedViewById(ViewIds.rvShips);
        Intrinsics.checkNotNullExpressionValue(rvShipsForScroll, "rvShips");
        rvShipsForScroll.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is the idle state, so paging is checked once when a drag or fling stops rather
                // than on every scroll step.
                if (newState == 0) {

                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Stays 0 for a StaggeredGridLayoutManager or any other manager, in which case
                    // paging triggers only while the list has at most one row.
                    int lastVisitPosition = 0;
                    LinearLayoutManager layoutManager2;
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                        lastVisitPosition = gridManager.findLastVisibleItemPosition();
                        gridManager.findFirstCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        layoutManager2 = (LinearLayoutManager) layoutManager;
                        lastVisitPosition = layoutManager2.findLastVisibleItemPosition();
                        layoutManager2.findFirstCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // 瀑布流布局不计算可见位置
                    }

                    // Requests the next page when the last visible row is the last loaded row;
                    // e.g. with 20 boats, lastVisitPosition 19 gives 20 >= 20. hasMore is cleared
                    // first so later idle events wait for the response, and pageNum is advanced
                    // before fetchShips reads it.
                    if (lastVisitPosition + 1 >= shipList.size() &&  hasMore) {
                        hasMore = false;
                        pageNum++;
                        fetchShips();
                    }

                }
            }
        });
    }

    /**
     * Sends the flow number of the boat at the swiped row's adapter position to reviewBoat;
     * onReviewed then reloads the list from page 1.
     */
    private final SwipeMenuItemClickListener itemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public final void onItemClick(SwipeMenuBridge menuBridge) {

            int pos = -1;
            if (null != menuBridge) {
                pos = menuBridge.getAdapterPosition();
            }

            BoatInfo boatInfo = shipList.get(pos);
            Intrinsics.checkNotNullExpressionValue(boatInfo, "mShipList[adapterPosition]");
            presenter.reviewBoat(boatInfo.getFlowNO());
        }
    };

    /**
     * Builds one red delete item for each row; the first menu argument is left empty, so the item
     * appears only in the second menu.
     */
    private final SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public final void onCreateMenu(SwipeMenu unusedMenu, SwipeMenu closeMenu, int position) {

            SwipeMenuItem deleteItem = new SwipeMenuItem(ChooseShipWhenBuyActivity.this);
            deleteItem.setText("删除");
            // Width is 80dp converted to pixels for the device density; height -1 is MATCH_PARENT
            // so the item fills the row's height, and text color -1 is opaque white.
            deleteItem.setWidth(ScreenUtils.INSTANCE.dpToPx(ChooseShipWhenBuyActivity.this,80.0F));
            deleteItem.setHeight(-1);
            deleteItem.setBackgroundColor(ContextCompat.getColor(ChooseShipWhenBuyActivity.this, R.color.red_1));
            deleteItem.setTextColor(-1);

            if (closeMenu != null) {
                closeMenu.addMenuItem(deleteItem);
            }

        }
    };

    /**
     * Sets the title and back button, builds the list before the refresh layout so the adapter
     * exists, and requests page 1 last.
     */
    @Override
    protected void init() {

        ((TextView) _$_findCachedViewById(ViewIds.commonTitleTV)).setText("选择船只");

        ((LinearLayout) _$_findCachedViewById(ViewIds.commonBackLL)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        initShipList();
        // The same PullRefreshFooter serves as the refresh header view and is registered as a UI
        // handler so it follows the pull and refresh states.
        PullRefreshFooter refreshFooter = new PullRefreshFooter(this);
        PtrClassicRefreshLayout shipRefreshLayout = (PtrClassicRefreshLayout) _$_findCachedViewById(ViewIds.shipRefreshLayout);
        Intrinsics.checkNotNullExpressionValue(shipRefreshLayout, "shipRefreshLayout");
        shipRefreshLayout.setHeaderView(refreshFooter);
        PtrClassicRefreshLayout shipRefreshLayout2 = (PtrClassicRefreshLayout) _$_findCachedViewById(ViewIds.shipRefreshLayout);
        shipRefreshLayout2.addPtrUIHandler(refreshFooter);
        PtrClassicRefreshLayout shipRefreshLayout3 = (PtrClassicRefreshLayout) _$_findCachedViewById(ViewIds.shipRefreshLayout);
        shipRefreshLayout3.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                Intrinsics.checkNotNullParameter(frame, "frame");
                // A pull restarts at page 1, and showBoatList clears shipList before adding the
                // new rows.
                pageNum = 1;
                fetchShips();
            }
        });
        // Initial load of page 1, made after every view and handler is in place.
        this.fetchShips();

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_ship_list_to_choose;
    }

    /**
     * Looks up a view once by id and caches it; a missing entry or a stored null calls
     * findViewById again, so ids absent from the layout are retried on each call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
