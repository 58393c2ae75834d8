/*
 * Shows a paged, sortable list of shipments (ShipData) fetched through GoodsSearchPresenter. The
 * keyword, sort field, direction and page number live in fields that every trigger shares. The
 * first load in init uses page 1. The search icon, the keyboard search action, pull-to-refresh and
 * the two sort tabs reset page to 1 before calling searchGoods, while scrolling to the end
 * increments page instead. Results come back through showShips, which replaces the list on page 1
 * and appends otherwise, then tells the recycler view whether more pages may follow; showError
 * only ends the refresh and loading states and reports a message.
 */
package com.cq.mgs.uiactivity.goods;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.goods.search.GoodsSearchPresenter;
import com.cq.mgs.goods.search.GoodsSearchView;
import com.cq.mgs.customview.PtrClassicRefreshLayout;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.customview.divider.DividerItemDecoration;
import com.cq.mgs.entity.goods.ShipData;
import com.cq.mgs.uiactivity.goods.adapter.GoodsAdapter;
import com.cq.mgs.util.ScreenUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsActivity extends BaseMvpActivity<GoodsSearchPresenter> implements GoodsSearchView {

    @BindView(R.id.commonTitleTV)
    TextView commonTitleTV;
    @BindView(R.id.commonBackLL)
    LinearLayout commonBackLL;
    @BindView(R.id.edGoodsKey)
    EditText edGoodsKey;
    @BindView(R.id.imGoodseach)
    ImageView imGoodseach;
    @BindView(R.id.llData)
    LinearLayout llData;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.ivData)
    ImageView ivData;
    @BindView(R.id.vData)
    View vData;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.vLoading)
    View vLoading;
    @BindView(R.id.ssrlGoods)
    PtrClassicRefreshLayout ssrlGoods;
    @BindView(R.id.reGoods)
    SwipeMenuRecyclerView reGoods;
    @BindView(R.id.emptyCouponTipTV)
    TextView emptyCouponTipTV;

    /**
     * Page number of the latest request; showShips treats 1 as a fresh result set that replaces
     * shipList rather than extending it.
     */
    private int page = 1;

    // 关键字
    private String keyword = null;

    // 排序字段
    private String sortField = "date";

    // 正序
    private boolean ascending = true;

    // 日期是否为正序
    private boolean dateAscending = false;

    // 吨位是否为正序
    private boolean tonnageAscending = false;

    /**
     * Rows accumulated across pages; the whole list is handed to the adapter after each response.
     */
    private List<ShipData> shipList = new ArrayList<>();

    private GoodsAdapter adapter = null;

    /**
     * Builds the adapter, layout manager, divider and load-more listener. This must run before the
     * first search, because showShips calls adapter.setShips and would fail on a null adapter.
     */
    private void initRecyclerView() {
        adapter = new GoodsAdapter(this);
        reGoods.setLayoutManager(new LinearLayoutManager(this));
        // Converts 10 dp to pixels for the divider's right inset; the left inset is 0.
        int paddingRight = ScreenUtils.INSTANCE.dpToPx(this, 10.0F);
        reGoods.addItemDecoration(new DividerItemDecoration(this, 0,
            paddingRight, R.color.line_light));
        reGoods.setAdapter(adapter);

        // Load-more reuses the current keyword, sort field and direction. page is incremented
        // first, so the response reaches showShips with page above 1 and is appended.
        reGoods.setLoadMoreListener(() -> {
            page = page + 1;
            presenter.searchGoods(keyword, sortField, ascending, page);
        });
    }

    @Override
    public void showShips(List<ShipData> result) {
        // Refresh and loading indicators end whatever the result is.
        ssrlGoods.refreshComplete();
        dismissLoading();

        // A null result leaves shipList untouched, so earlier pages stay on screen.
        if (null != result) {
            // Page 1 means a new search or sort, so old rows are dropped first; for example, page
            // 3 is appended after pages 1 and 2.
            if (1 == page) {
                shipList.clear();
            }
            shipList.addAll(result);
            adapter.setShips(shipList);
        }

        // 显示空数据
        if (shipList.isEmpty()) {
            // In loadMoreFinish, the first flag reports empty data and the second whether more may
            // follow; an empty list shows the empty tip and stops further loading.
            reGoods.loadMoreFinish(true, false);
            emptyCouponTipTV.setVisibility(View.VISIBLE);
        } else {
            // A non-empty page suggests another may exist. A null or empty page after earlier data
            // marks the end and logs the no-more-data message.
            if (null != result && !result.isEmpty()) {
                reGoods.loadMoreFinish(false, true);
            } else {
                reGoods.loadMoreFinish(false, false);
                logError("没有数据了");
            }
            emptyCouponTipTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String errorMessage) {
        ssrlGoods.refreshComplete();
        dismissLoading();
        // With no login token held, the reported message is replaced by a not-logged-in message.
        if (AppSession.getSharedInstance().getLoginToken().isEmpty()) {
            errorMessage = "账号未登录";
        }
        logError(errorMessage);
    }

    /**
     * Both tabs are reset to the unselected text and underline colours before the chosen tab is
     * painted red, so only one tab ever looks active.
     */
    private void highlightTab(TextView selectTv, View lineView) {
        tvData.setTextColor(getResources().getColor(R.color.blackCQ1));
        tvLoading.setTextColor(getResources().getColor(R.color.blackCQ1));
        vData.setBackgroundColor(getResources().getColor(R.color.white));
        vLoading.setBackgroundColor(getResources().getColor(R.color.white));
        selectTv.setTextColor(getResources().getColor(R.color.red_1));
        lineView.setBackgroundColor(getResources().getColor(R.color.red_1));
    }

    /**
     * Handles the search icon and both sort tabs. Each case works out a direction; the shared tail
     * then stores it in this.ascending and requests the current page. Any other id returns without
     * a request.
     */
    private View.OnClickListener sortClickListener = view -> {
        // This local shadows the field, so each case can compute its direction before the field is
        // overwritten at the end.
        boolean ascending;
        switch (view.getId()) {
            // 通过关键字搜索
            case R.id.imGoodseach:
                // A search changes only the keyword and keeps the current sort field and
                // direction.
                keyword = edGoodsKey.getText().toString();
                page = 1;
                showLoading2();
                ascending = this.ascending;
                break;
            // 按日期展示
            case R.id.tvData:
            case R.id.llData:
                highlightTab(tvData, vData);
                // Each click on the date tab flips its direction; starting from false, the first
                // click gives ascending. Tonnage is reset to false, so the next switch to that tab
                // also starts ascending.
                dateAscending = !dateAscending;
                sortField = "date";
                tonnageAscending = false;
                page = 1;
                // The other tab's arrow returns to neutral, and this tab shows red-up for
                // ascending and red-down for descending.
                ivLoading.setImageResource(R.drawable.icon_arrows_black_up_black_down);
                if (dateAscending) {
                    ivData.setImageResource(R.drawable.icon_arrows_red_up_black_down);
                } else {
                    ivData.setImageResource(R.drawable.icon_arrows_red_down_black_up);
                }
                ascending = dateAscending;
                break;
            // 按吨位排序
            case R.id.tvLoading:
            case R.id.llLoading:
                // Mirrors the date case with the date and tonnage fields swapped.
                highlightTab(tvLoading, vLoading);
                tonnageAscending = !tonnageAscending;
                sortField = "tonnage";
                dateAscending = false;
                page = 1;
                ivData.setImageResource(R.drawable.icon_arrows_black_up_black_down);
                if (tonnageAscending) {
                    ivLoading.setImageResource(R.drawable.icon_arrows_red_up_black_down);
                } else {
                    ivLoading.setImageResource(R.drawable.icon_arrows_red_down_black_up);
                }
                ascending = tonnageAscending;
                break;
            default:
                return;
        }
        this.ascending = ascending;
        presenter.searchGoods(keyword, sortField, ascending, page);
    };

    @Override
    protected void init() {
        commonTitleTV.setText("我要装货");
        commonBackLL.setOnClickListener(view -> {
            finish();
        });

        // The date tab is highlighted first to match the initial sortField "date".
        highlightTab(tvData, vData);
        initRecyclerView();
        showLoading2();
        presenter.searchGoods(keyword, sortField, ascending, page);

        llData.setOnClickListener(sortClickListener);
        llLoading.setOnClickListener(sortClickListener);
        imGoodseach.setOnClickListener(sortClickListener);
        tvData.setOnClickListener(sortClickListener);
        tvLoading.setOnClickListener(sortClickListener);

        // The same PullRefreshFooter serves as the refresh header view and is registered as a UI
        // handler, so it receives the pull-state callbacks.
        PullRefreshFooter ptrViewHeader = new PullRefreshFooter(this);
        ssrlGoods.setHeaderView(ptrViewHeader);
        ssrlGoods.addPtrUIHandler(ptrViewHeader);
        ssrlGoods.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh rereads the keyword from the input box and reloads page 1 with
                // the current sort. showLoading2 is not called here, unlike the search button and
                // keyboard search.
                keyword = edGoodsKey.getText().toString();
                page = 1;
                presenter.searchGoods(keyword, sortField, ascending, page);
            }
        });

        // 键盘搜索事件
        edGoodsKey.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    keyword = edGoodsKey.getText().toString();
                    page = 1;
                    showLoading2();
                    presenter.searchGoods(keyword, sortField, ascending, page);
                    break;
            }
            // Returning false lets the default handling of the editor action run as well.
            return false;
        });
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_goods;
    }

    @Override
    protected GoodsSearchPresenter createPresenter() {
        return new GoodsSearchPresenter(this);
    }
}
