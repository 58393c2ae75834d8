/*
 * Shows a paged product list for a keyword and flow id taken from the launching intent, with
 * sorting, filtering, pull-to-refresh and load-more on scroll. User actions change shared query
 * fields (pageNumber, sortKey, attrString, groupCode, tagId, the price bounds) and then call
 * fetchProducts, which sends all of them to the presenter. The presenter answers through the
 * SearchResultView callbacks: onProductsLoaded replaces or appends to the products list the
 * adapters share, onFilterDataLoaded refills the lists the filter popup draws from, and onError
 * undoes a failed page advance. onCreate runs bindViews before bindListeners because the listeners
 * attach to the views that bindViews looks up.
 */
package com.cq.mgs.uiactivity.search;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.seniorsearch.FilterChildItemEntity;
import com.cq.mgs.entity.seniorsearch.FilterParentEntity;
import com.cq.mgs.entity.seniorsearch.FilterV2AEntity;
import com.cq.mgs.entity.seniorsearch.FilterV2TagEntity;
import com.cq.mgs.entity.seniorsearch.KeyWordSearchEntity;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.mvp.search.ColumnSearchResultPresenter;
import com.cq.mgs.mvp.search.SearchResultView;
import com.cq.mgs.uiactivity.search.adapter.FilterChildAdapter;
import com.cq.mgs.filter.FilterPopupWindow;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.text.StringsKt;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 栏目商品列表页面
 */
public final class ProductsForColumnActivity
        extends BaseMvpActivity<ColumnSearchResultPresenter>
        implements SearchResultView {

    /**
     * Page 1 makes onProductsLoaded replace the list, and higher pages append to it. Every sort,
     * filter, refresh and new search sets it back to 1, and only the scroll listener increments
     * it.
     */
    private int pageNumber = 1;               //分页参数
    /**
     * Set by the scroll listener when scrolling stops, from the first completely visible index. It
     * is passed to setProductsLayout so a layout switch can keep the list position.
     */
    private int lastVisiblePosition;          //滚动停止时第一个可见项的位置
    /**
     * Sent as the direction flag when sortKey is empty; the code here only ever sets it to false.
     */
    private boolean complexSelected;          //综合排序方向
    /**
     * Toggled on each tap of the price tab and sent as the direction flag for the "price" sort.
     * Filter changes and new searches reset it to false.
     */
    private boolean priceDesc;                //价格排序方向
    private boolean saleSelected;             //销量排序方向

    /**
     * Also acts as a lock for load-more: the scroll listener clears it before requesting the next
     * page, so repeated idle events cannot request the same page twice. A non-empty page sets it
     * back to true, and onError restores it.
     */
    private boolean hasMore = true;           //是否有更多数据
    /**
     * "" means the default (comprehensive) sort; "sale" and "price" select the other branches in
     * requestProducts.
     */
    private String sortKey = "";              //排序类型
    private String categoryCode = "";
    private String tagId = "";                //筛选的标签ID
    /**
     * Built in updateFilterState as "childCode_itemCode" pairs joined by "-", for example
     * "c1_a-c1_b".
     */
    private String attrString = "";           //筛选的属性ID组合
    /**
     * Holds the code of the last selected parent that updateFilterState walks over, or "" if none
     * is selected.
     */
    private String groupCode = "";            //筛选父分类的编码
    private String minPrice = "";             //筛选的最小值
    private String maxPrice = "";             //筛选的最大值
    private String flowId = "";              //流程
    private String keyword = "";              //搜索的关键词

    /**
     * Handed to the presenter's adapters in bindListeners and only changed in place (clear,
     * addAll), so presenter.notifyAdapters sees the same list.
     */
    private ArrayList<ProductInfoEntity> products = new ArrayList<>();
    /**
     * Passed to the filter popup when it is built, then cleared and refilled in place by
     * onFilterDataLoaded so the popup keeps reading the current data.
     */
    private ArrayList<FilterParentEntity> filterParents = new ArrayList<>();
    /**
     * Shared with the filter popup in the same way as filterParents; updateFilterState reads the
     * first selected tag from it.
     */
    private ArrayList<FilterV2TagEntity> filterTags = new ArrayList<>();

    private ImageView backIcon;
    private EditText searchEditText;
    private ImageView searchClearIcon;
    private ImageView searchIcon;
    private RadioButton complexRadio;
    private RadioButton salesRadio;
    private LinearLayout priceLayout;
    private TextView priceText;
    private ImageView priceIcon;
    private LinearLayout filterLayout;
    private TextView filterText;
    private ImageView filterIcon;
    private TextView emptyTipText;
    private RecyclerView productsRecycler;
    private FloatingActionButton backToTopButton;
    private View shadowView;
    /**
     * Its selected state means the linear layout, and unselected means the grid.
     */
    private ImageView listStyleIcon; //列表样式（网格或线性）

    private PtrClassicFrameLayout refreshLayout;
    /**
     * Created lazily on the first filter tap and reused after that, so selections stored in the
     * shared lists persist between openings.
     */
    private FilterPopupWindow filterPopup;

    /**
     * 点击事件
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View it) {
            // A single listener serves every clickable view and dispatches on the view id.
            switch (it.getId()) {
                case R.id.searchIconIV:
                    resetAndSearch();
                    break;
                case R.id.searchET:
                    // Opens the common search screen, passing the current text under "search_key".
                    Intent intent = new Intent(ProductsForColumnActivity.this, SearchCommonActivity.class);
                    intent.putExtra("search_key", searchEditText.getText());
                    // Scene-transition options exist only from API 21, so older devices start the
                    // activity without the shared search-box transition.
                    if (Build.VERSION.SDK_INT >= 21) {
                        ActivityOptions options = ActivityOptions
                                .makeSceneTransitionAnimation(
                                        ProductsForColumnActivity.this,
                                        searchEditText,
                                        getResources().getString(R.string.transition_search_edit_text));
                        startActivity(intent, options.toBundle());
                    } else {
                        startActivity(intent);
                    }
                    overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                    break;
                case R.id.searchDelIV:
                    searchEditText.setText("");
                    break;
                case R.id.complexRB:
                    // Every sort tap restarts from page 1, so onProductsLoaded replaces the list
                    // instead of appending to it.
                    pageNumber = 1;
                    sortKey = "";
                    updateSortTabs(it.getId());
                    fetchProducts(keyword, false);
                    break;
                case R.id.salesRB:
                    pageNumber = 1;
                    sortKey = "sale";
                    updateSortTabs(it.getId());
                    fetchProducts(keyword, false);
                    break;
                case R.id.priceLL:
                    pageNumber = 1;
                    sortKey = "price";
                    // Uses the price text's id so the price label turns red and setTabColor leaves
                    // the arrow icon alone; the icon is then set below from the new direction.
                    updateSortTabs(priceText.getId());
                    // The direction flips on every tap: the first tap after a reset makes
                    // priceDesc true and shows the red-up arrow, and the second tap makes it
                    // false.
                    priceDesc = !priceDesc;
                    if (priceDesc) {
                        priceIcon.setImageResource(R.drawable.icon_arrows_red_up_black_down);
                    } else {
                        priceIcon.setImageResource(R.drawable.icon_arrows_red_down_black_up);
                    }
                    fetchProducts(keyword, false);
                    break;
                case R.id.llFilter:  //筛选
                    showFilterPopup();
                    break;
                case R.id.backToTopBtn:   //返回顶部
                    productsRecycler.scrollToPosition(0);
                    break;
                case R.id.ivChangeListStyle:  //切换列表样式
                    // Flips the selected flag, then asks the presenter to rebuild the layout at
                    // lastVisiblePosition.
                    listStyleIcon.setSelected(!listStyleIcon.isSelected());
                    if (listStyleIcon.isSelected()) {
                        listStyleIcon.setImageResource(R.drawable.icon_search_list_linear);
                        presenter.setProductsLayout(ProductsForColumnActivity.this, productsRecycler, true, lastVisiblePosition);
                    } else {
                        listStyleIcon.setImageResource(R.drawable.icon_search_list_grid);
                        presenter.setProductsLayout(ProductsForColumnActivity.this, productsRecycler, false, lastVisiblePosition);
                    }
                    break;
                case R.id.backIV:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 列表滚动事件
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            int itemPosition;              //最后一个可见项的索引
            int firstVisiblePosition;      //第一个可见项的索引
            super.onScrollStateChanged(recyclerView, newState);
            // Works only when scrolling stops, so a fling triggers at most one load-more check.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) { //停止滚动
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so both branches make the same
                // calls; the grid check has to come first for the cast to match.
                if (layoutManager instanceof GridLayoutManager) {
                    itemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    firstVisiblePosition = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    itemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    itemPosition = 0;
                    firstVisiblePosition = 0;
                } else {
                    itemPosition = 0;
                    firstVisiblePosition = 0;
                }
                // Example: with 20 products and a last visible index of 19, 19 + 1 >= 20, so page
                // 2 is requested. hasMore is cleared first so later idle events wait for the
                // response.
                if (itemPosition + 1 >= products.size() && hasMore) {
                    hasMore = false;
                    pageNumber++;
                    fetchProducts(keyword, false);
                }
                // The back-to-top button appears once the first completely visible item is index 3
                // or beyond and the list is not empty.
                if (firstVisiblePosition >= 3 && !products.isEmpty()) {
                    backToTopButton.show();
                } else {
                    backToTopButton.hide();
                }
                lastVisiblePosition = firstVisiblePosition;
            }
        }
    };

    /**
     * EditText监听
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The clear icon is shown only while the box has text.
            searchClearIcon.setVisibility(editable.toString().length() == 0 ? View.GONE : View.VISIBLE);
        }
    };

    /**
     * 筛选选择
     */
    private final FilterChildAdapter.OnChildSelectedListener filterItemCallback = new FilterItemSelectHandler();

    /**
     * 选择完成更新筛选状态，并请求数据
     */
    private void updateFilterState() {
        // Gathers the popup selections into the query fields and refetches. hasSelected decides
        // whether the filter icon and label are drawn as active.
        boolean hasSelected = false;
        // filterCleared is set only by onReset, which has already emptied the tag and price
        // fields, so that branch only has to clear the attribute and group fields.
        if (!filterCleared) {
            StringBuilder attrStr = new StringBuilder();
            groupCode = "";
            // Walks parent → child group → item. Each selected item under a selected parent adds
            // "childCode_itemCode". Example: child "c1" with items "a" and "b" selected gives
            // "c1_a-c1_b".
            for (FilterParentEntity it : filterParents) {
                if (it.getSelected()) {
                    hasSelected = true;
                    groupCode = it.getGroupyCode();
                    List<FilterChildItemEntity> children = it.getData();
                    if (children != null) {
                        for (FilterChildItemEntity child : children) {
                            List<FilterChildItemEntity> items = child.getData();
                            if (items != null) {
                                for (FilterChildItemEntity item : items) {
                                    if (item.getSelected()) {
                                        if (attrStr.length() > 0) {
                                            attrStr.append("-");
                                        }
                                        attrStr.append(child.getCode()).append("_").append(item.getCode());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            attrString = attrStr.toString();
            // Price bounds come from the popup's inputs; a missing popup or a null value becomes
            // "".
            String popupMinPrice = (filterPopup != null) ? filterPopup.getMinPrice() : null;
            minPrice = popupMinPrice != null ? popupMinPrice : "";
            String popupMaxPrice = (filterPopup != null) ? filterPopup.getMaxPrice() : null;
            maxPrice = popupMaxPrice != null ? popupMaxPrice : "";
            Iterator<FilterV2TagEntity> iterator = filterTags.iterator();//迭代
            String stringBuilder;
            FilterV2TagEntity tag = null;
            // Only the first selected tag is used.
            while (iterator.hasNext()) {
                FilterV2TagEntity curTag = iterator.next();
                if (curTag.getSelected()) {
                    tag = curTag;
                    break;
                }
            }
            stringBuilder = tag != null ? tag.getTagID() : "";
            tagId = stringBuilder != null ? stringBuilder : "";
            // A tag or either price bound counts as an active filter even when no attribute is
            // selected.
            if (tagId.length() > 0 || minPrice.length() > 0 || maxPrice.length() > 0) {
                hasSelected = true;
            }
        } else {
            attrString = "";
            groupCode = "";
        }
        filterIcon.setSelected(hasSelected);
        filterText.setSelected(hasSelected);
        // Sort directions are reset but sortKey is kept, so the highlighted sort tab stays. A
        // price sort gets its arrow reset to match priceDesc = false.
        complexSelected = false;
        priceDesc = false;
        if ("price".equals(sortKey)) {
            priceIcon.setImageResource(R.drawable.icon_arrows_red_down_black_up);
        }
        saleSelected = false;
        // Uses the current pageNumber; both callers (onReset and the dismiss listener) set it to 1
        // first.
        fetchProducts(keyword, false);
        // Cleared after the fetch so the next update rebuilds the fields from the selections
        // again.
        filterCleared = false;
    }

    /**
     * 筛选弹出窗口事件监听
     */
    private boolean filterCleared;
    private final FilterPopupWindow.FilterActionCallback popupListener = new FilterPopupWindow.FilterActionCallback() {
        @Override
        public void onConfirm() {
            // Only dismisses the popup; the dismiss listener set in showFilterPopup then applies
            // the filters and fetches.
            pageNumber = 1;
            PopupWindow popup = filterPopup;
            if (popup != null) {
                popup.dismiss();
            }
        }

        @Override
        public void onReset() {
            // Applies the reset at once without closing the popup: the tag and price are cleared
            // here, and updateFilterState clears the attributes and group before fetching page 1.
            pageNumber = 1;
            tagId = "";
            minPrice = "";
            maxPrice = "";
            filterCleared = true;
            updateFilterState();
        }
    };

    /**
     * 初始化绑定监听事件
     */
    private void bindListeners() {
        // All these views share clickListener, which tells them apart by id.
        backIcon.setOnClickListener(clickListener);
        searchClearIcon.setOnClickListener(clickListener);
        searchIcon.setOnClickListener(clickListener);
        complexRadio.setOnClickListener(clickListener);
        salesRadio.setOnClickListener(clickListener);
        priceLayout.setOnClickListener(clickListener);
        filterLayout.setOnClickListener(clickListener);
        backToTopButton.setOnClickListener(clickListener);
        listStyleIcon.setOnClickListener(clickListener);
        // Gives the adapters the shared products list that the load callbacks later change.
        presenter.setupAdapters(this, productsRecycler, products);
        productsRecycler.addOnScrollListener(scrollListener);
        searchEditText.addTextChangedListener(textWatcher);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetAndSearch();
                }
                // Returning false leaves the editor action unconsumed after the search starts.
                return false;
            }
        });

        // The same PullRefreshFooter view is the pull header and is also registered as a UI
        // handler, so it follows the pull and refresh states.
        final PullRefreshFooter footer = new PullRefreshFooter(this);
        refreshLayout.setHeaderView(footer);
        refreshLayout.addPtrUIHandler(footer);
        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                // A refresh reloads page 1 with the current sort and filters; page 1 makes
                // onProductsLoaded replace the list.
                pageNumber = 1;
                fetchProducts(keyword, false);
            }
        });
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        View backIV = findViewById(R.id.backIV);
        this.backIcon = (ImageView) backIV;
        View searchET = findViewById(R.id.searchET);
        this.searchEditText = (EditText) searchET;
        View searchDelIV = findViewById(R.id.searchDelIV);
        this.searchClearIcon = (ImageView) searchDelIV;
        View searchIconIV = findViewById(R.id.searchIconIV);
        this.searchIcon = (ImageView) searchIconIV;
        View complexRB = findViewById(R.id.complexRB);
        this.complexRadio = (RadioButton) complexRB;
        View salesRB = findViewById(R.id.salesRB);
        this.salesRadio = (RadioButton) salesRB;
        View priceLL = findViewById(R.id.priceLL);
        this.priceLayout = (LinearLayout) priceLL;
        View priceTV = findViewById(R.id.priceTV);
        this.priceText = (TextView) priceTV;
        View priceIV = findViewById(R.id.priceIV);
        this.priceIcon = (ImageView) priceIV;
        View filterTV = findViewById(R.id.filterTV);
        this.filterText = (TextView) filterTV;
        View filterIV = findViewById(R.id.filterIV);
        this.filterIcon = (ImageView) filterIV;
        View llFilter = findViewById(R.id.llFilter);
        this.filterLayout = (LinearLayout) llFilter;
        View emptyTipTV = findViewById(R.id.emptyTipTV);
        this.emptyTipText = (TextView) emptyTipTV;
        View productsRV = findViewById(R.id.productsRV);
        this.productsRecycler = (RecyclerView) productsRV;
        View backToTopBtn = findView(R.id.backToTopBtn);
        this.backToTopButton = (FloatingActionButton) backToTopBtn;
        View shadowView = findView(R.id.shadowView);
        this.shadowView = shadowView;
        View refreshLayout = findView(R.id.refreshLayout);
        this.refreshLayout = (PtrClassicFrameLayout) refreshLayout;
        View ivChangeListStyle = findView(R.id.ivChangeListStyle);
        this.listStyleIcon = (ImageView) ivChangeListStyle;
        // The comprehensive tab starts highlighted, which matches the initial sortKey "".
        complexRadio.setTextColor(ContextCompat.getColor(this, R.color.red_1));
    }

    /**
     * 请求商品列表
     */
    private void fetchProducts(String keyword, boolean needFilterInfo) {
        // Sends the current field values; the keyword argument is given explicitly, while the rest
        // come from the fields.
        requestProducts(needFilterInfo, keyword, categoryCode, groupCode,
                attrString, tagId, minPrice, maxPrice, flowId);
    }

    private void requestProducts(boolean loadFilter, String keyword, String categoryCode,
                                 String groupCode, String attrString, String tagId,
                                 String minPrice, String maxPrice, String flowId) {
        // The same presenter call is used for every sort; only the direction flag differs:
        // priceDesc for price, saleSelected for sales, complexSelected otherwise.
        switch (sortKey) {
            case "price": //价格
                presenter.loadSearchResults(keyword, pageNumber,
                        sortKey, priceDesc, groupCode,
                        attrString, tagId, minPrice, maxPrice, flowId);
                break;
            case "sale":  //销量
                presenter.loadSearchResults(keyword, pageNumber,
                        sortKey, saleSelected, groupCode,
                        attrString, tagId, minPrice, maxPrice, flowId);
                break;
            default:  //综合
                presenter.loadSearchResults(keyword, pageNumber,
                        sortKey, complexSelected, groupCode,
                        attrString, tagId, minPrice, maxPrice, flowId);
                break;
        }
        // Filter data is requested only when asked for, which onCreate and resetAndSearch do for a
        // new keyword.
        if (loadFilter) {
            presenter.loadFilters(categoryCode, keyword,
                    tagId, groupCode, flowId);
        }
    }

    private void resetAndSearch() {
        // A new search resets paging, sorting and every filter field before the request.
        pageNumber = 1;
        updateSortTabs(complexRadio.getId());
        sortKey = "";
        complexSelected = false;
        priceDesc = false;
        saleSelected = false;
        attrString = "";
        groupCode = "";
        tagId = "";
        minPrice = "";
        maxPrice = "";
        showLoading2();
        // A blank box takes its hint, which onKeyWordLoaded fills with the latest history or a
        // default keyword, so an empty search still sends a keyword.
        if (StringsKt.isBlank(searchEditText.getText())) { //处理搜索内容为空的情况
            searchEditText.setText(searchEditText.getHint());
        }
        keyword = searchEditText.getText().toString();
        // Loads products and new filter data for the keyword, then stores the keyword in the
        // search history.
        requestProducts(true, keyword, categoryCode, groupCode,
                attrString, tagId, minPrice, maxPrice, flowId);
        presenter.saveSearchHistory(this, keyword);
    }

    /**
     * 排序任务
     */
    private void updateSortTabs(int tabId) {
        // Each tab turns red if its id matches tabId and black otherwise. For any tab but price,
        // the price arrow is reset to its neutral icon.
        setTabColor(tabId, complexRadio);
        setTabColor(tabId, salesRadio);
        setTabColor(tabId, priceText);
    }

    /**
     * 显示筛选窗口
     */
    private void showFilterPopup() {
        // Built once with the shared filter lists and both callbacks; later taps reuse the same
        // window.
        if (filterPopup == null) {
            filterPopup = new FilterPopupWindow(this, filterParents,
                    filterTags, filterItemCallback, popupListener, "");
        }
        if (filterPopup != null) {
            filterPopup.showAtLocation(getWindow().getDecorView(), 8388613, 0, 0);
        }
        shadowView.setVisibility(View.VISIBLE);
        // The dismiss listener is set again on each show. Any dismissal, by confirm or otherwise,
        // reapplies the filters from page 1 and hides the shadow.
        PopupWindow popup = filterPopup;
        if (popup != null) {
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public final void onDismiss() {
                    pageNumber = 1;
                    updateFilterState();
                    shadowView.setVisibility(View.GONE);
                }
            });
        }
    }

    private void setTabColor(int tabId, TextView it) {
        // Called once per tab, so the price icon reset below can run up to three times per update.
        it.setTextColor(ContextCompat.getColor(this, tabId == it.getId() ? R.color.red_1 : R.color.blackCQ1));
        if (tabId != priceText.getId()) {
            priceIcon.setImageResource(R.drawable.icon_arrows_black_up_black_down);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before bindViews can look up views, and views must be bound
        // before listeners attach.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        bindViews();
        bindListeners();
        // Reads "search_key" and "flow_id" from the extras; a missing intent, extras or key
        // becomes "".
        String searchKey = (getIntent() != null && getIntent().getExtras() != null) ?
                getIntent().getExtras().getString("search_key")
                : null;
        keyword = searchKey != null ? searchKey : "";
        String flow = (getIntent() != null && getIntent().getExtras() != null) ?
                getIntent().getExtras().getString("flow_id")
                : null;
        flowId = flow != null ? flow : "";
        searchEditText.setText(keyword);
        showLoading2();
        presenter.initSearchHistory(this);
        // The first request uses empty filters and also asks for filter data for the popup.
        requestProducts(true, keyword, "", "", "",
                "", "", "", flowId);
        // The keyword response sets the search-box hint that resetAndSearch falls back to.
        presenter.loadKeyWords();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the text watcher that bindListeners added.
        searchEditText.removeTextChangedListener(textWatcher);
    }

    @Override
    protected ColumnSearchResultPresenter createPresenter() {
        return new ColumnSearchResultPresenter(this);
    }

    /**
     * 请求失败
     */
    @Override
    public void onError(String error) {
        // Ends both loading indicators. If a load-more failed (page > 1 with hasMore cleared by
        // the scroll listener), it steps back a page and re-enables load-more. Example: page 3
        // fails → page 2, hasMore true, and the next idle scroll requests page 3 again.
        dismissLoading();
        refreshLayout.refreshComplete();
        if (pageNumber > 1 && !hasMore) {
            pageNumber--;
            hasMore = true;
        }
        logError(error);
    }

    /**
     * 加载商品结果数据
     */
    @Override
    public void onProductsLoaded(List<ProductInfoEntity> entities) {
        dismissLoading();
        refreshLayout.refreshComplete();
        // A null result leaves the list unchanged, but the empty tip is still updated below.
        if (entities != null) {
            if (pageNumber == 1) {
                products.clear();
            }
            // An empty page stops load-more. Beyond page 1 it also steps the page back and returns
            // without notifying; for example, an empty page 4 sets pageNumber to 3. An empty page
            // 1 still clears the list and shows the empty tip.
            if (entities.isEmpty()) {
                hasMore = false;
                if (pageNumber != 1) {
                    pageNumber--;
                    logError("已经全部加载完毕");
                    return;
                }
            } else {
                hasMore = true;
            }
            products.addAll(entities);
            //通知adapter更新
            presenter.notifyAdapters();
        }
        //如果数据为空 显示提示
        emptyTipText.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
    }


    /**
     * 加载筛选数据
     */
    @Override
    public void onFilterDataLoaded(FilterV2AEntity data) {
        // Each list is replaced in place only when the response contains it. The popup is
        // refreshed if either list changed and the popup already exists; a popup built later reads
        // the lists directly.
        Boolean filterByTag = null;
        Boolean filterByAttr = null;
        ArrayList<FilterV2TagEntity> tagItem; //标签
        ArrayList<FilterParentEntity> screenList; //筛选项集合
        if (data != null && ((tagItem = data.getTagItem()) != null)) {
            filterTags.clear();
            filterTags.addAll(tagItem);
            filterByTag = true;
        }
        if (data != null && ((screenList = data.getScreenList()) != null)) {
            filterParents.clear();
            filterParents.addAll(screenList);
            filterByAttr = true;
        }
        if (Boolean.TRUE.equals(filterByTag) || Boolean.TRUE.equals(filterByAttr)) {
            if (filterPopup != null) {
                filterPopup.refreshViews();
            }
        }
    }

    /**
     * 搜索栏关键字
     */
    @Override
    public void onKeyWordLoaded(KeyWordSearchEntity result) {
        // The hint uses the latest search history first, falling back to the default keyword from
        // the response.
        String latestHistory = presenter.getLatestHistory();
        searchEditText.setHint(latestHistory != null ? latestHistory : ((result != null) ? result.getKeyWordDefault() : null));
    }
}
