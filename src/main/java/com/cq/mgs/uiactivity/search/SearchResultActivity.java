/*
 * Shows product search results for a keyword plus an optional category, product type and brand
 * from the launching intent, with sort tabs, a filter popup, pull-to-refresh, paging on scroll and
 * a grid/list toggle. Most user actions change the shared query fields (page, sort, filters) and
 * then go through loadProducts, which passes them to the presenter. Results come back through
 * showProducts, showFilter, showError and showKeywords. pageIndex, hasMore and loadingNextPage
 * work together for paging: the page number is stepped before a request and stepped back when that
 * page comes back empty or fails. Filter choices are read from the filter entities only when the
 * popup is dismissed or reset.
 */
package com.cq.mgs.uiactivity.search;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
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

import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.seniorsearch.FilterChildItemEntity;
import com.cq.mgs.entity.seniorsearch.FilterParentEntity;
import com.cq.mgs.entity.seniorsearch.FilterV2AEntity;
import com.cq.mgs.entity.seniorsearch.FilterV2TagEntity;
import com.cq.mgs.entity.seniorsearch.KeyWordSearchEntity;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.mvp.search.SearchProductView;
import com.cq.mgs.mvp.search.SearchResultPresenter;
import com.cq.mgs.uiactivity.search.adapter.FilterChildAdapter;
import com.cq.mgs.filter.FilterPopupWindow;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultActivity extends BaseMvpActivity<SearchResultPresenter> implements SearchProductView {
    private TextView emptyTip;
    private PtrClassicFrameLayout refreshLayout;
    private RecyclerView productList;
    private FloatingActionButton backToTopBtn;
    private View shadowView;
    private ImageView backIV;
    private EditText searchET;
    private ImageView searchDelIV;
    private ImageView searchIconIV;
    private RadioButton complexRB;
    private RadioButton salesRB;
    private LinearLayout priceLL;
    private TextView priceTV;
    private ImageView priceIV;
    private TextView filterTV;
    private ImageView filterIV;
    private LinearLayout filterLL;
    private ImageView listStyleIV;

    /**
     * The same list instance is handed to the presenter's adapters in bindListeners, and
     * showProducts clears and fills it in place, so it is never reassigned.
     */
    private final ArrayList<ProductInfoEntity> products = new ArrayList<>();
    /**
     * Filled in place by showFilter and handed to the popup when the popup is first built, which
     * is why these lists are final rather than replaced.
     */
    private final ArrayList<FilterParentEntity> filterParents = new ArrayList<>();
    private final ArrayList<FilterV2TagEntity> filterTags = new ArrayList<>();
    private FilterPopupWindow filterPopup;

    /**
     * One-based page number. Page 1 means a fresh result set that replaces the list; higher pages
     * are appended.
     */
    private int pageIndex = 1;
    /**
     * Guards the scroll-triggered load. It is cleared before a next-page request so repeated idle
     * events don't ask for the same page twice. A non-empty page or a failed next page sets it
     * again.
     */
    private boolean hasMore = true;
    // Set while a scroll-triggered next-page request is waiting for its response
    private boolean loadingNextPage;
    private String searchKey = "";
    /**
     * Empty means the default sort. "sale" and "price" pick which direction flag loadProducts
     * sends.
     */
    private String sortType = "";
    private boolean complexSort;
    private boolean priceSort;
    private boolean salesSort;
    private String categoryId = "";
    private String productType = "";
    /**
     * Copy of the product_type extra. resetAndSearch and the filter passes restore productType
     * from it, so a filter group choice never outlives a reset.
     */
    private String initialProductType = "";
    private String brandId = "";
    private String attributes = "";
    private String tagId = "";
    private String minPrice = "";
    private String maxPrice = "";
    // Set by the filter reset so the next filter pass clears the attributes instead of collecting them
    private boolean resetPending;
    /**
     * Holds the first completely visible item index, not the last. The list-style toggle passes it
     * on when it rebuilds the layout.
     */
    private int lastVisiblePosition;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case com.cq.mgs.R.id.backIV:
                    finish();
                    break;
                case com.cq.mgs.R.id.complexRB:
                    // Every sort change restarts at page 1 with the current filters and does not
                    // refetch the filter options.
                    pageIndex = 1;
                    sortType = "";
                    updateSortTabs(view.getId());
                    loadProducts(searchKey, false);
                    break;
                case com.cq.mgs.R.id.salesRB:
                    pageIndex = 1;
                    sortType = "sale";
                    updateSortTabs(view.getId());
                    loadProducts(searchKey, false);
                    break;
                case com.cq.mgs.R.id.priceLL:
                    pageIndex = 1;
                    // priceSort is not cleared by the other tabs, so returning to price flips
                    // whatever direction was last used. For example, after false→true, a sales
                    // click and another price click, it becomes false.
                    sortType = "price";
                    // Passing priceTV's id keeps updateSortButton from putting back the neutral
                    // arrow before the direction icon below is set.
                    updateSortTabs(priceTV.getId());
                    priceSort = !priceSort;
                    if (priceSort) {
                        priceIV.setImageResource(com.cq.mgs.R.drawable.icon_arrows_red_up_black_down);
                    } else {
                        priceIV.setImageResource(com.cq.mgs.R.drawable.icon_arrows_red_down_black_up);
                    }
                    loadProducts(searchKey, false);
                    break;
                case com.cq.mgs.R.id.llFilter:
                    showFilterPopup();
                    break;
                case com.cq.mgs.R.id.backToTopBtn:
                    productList.scrollToPosition(0);
                    break;
                // The selected state doubles as the mode flag: selected shows the linear list,
                // unselected shows the grid.
                case com.cq.mgs.R.id.ivChangeListStyle:
                    listStyleIV.setSelected(!listStyleIV.isSelected());
                    if (listStyleIV.isSelected()) {
                        listStyleIV.setImageResource(com.cq.mgs.R.drawable.icon_search_list_linear);
                        presenter.setupProductList(SearchResultActivity.this, productList, true, lastVisiblePosition);
                    } else {
                        listStyleIV.setImageResource(com.cq.mgs.R.drawable.icon_search_list_grid);
                        presenter.setupProductList(SearchResultActivity.this, productList, false, lastVisiblePosition);
                    }
                    break;
                case com.cq.mgs.R.id.searchIconIV:
                    resetAndSearch();
                    break;
                case com.cq.mgs.R.id.searchDelIV:
                    searchET.setText("");
                    break;
                case com.cq.mgs.R.id.searchET:
                    // Opens the search input screen seeded with the current text. On API 21+ the
                    // edit text is shared as a scene transition element.
                    Intent intent = new Intent(SearchResultActivity.this, SearchCommonActivity.class);
                    intent.putExtra("search_key", searchET.getText());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(SearchResultActivity.this, searchET, getResources().getString(com.cq.mgs.R.string.transition_search_edit_text)).toBundle());
                    } else {
                        startActivity(intent);
                    }
                    overridePendingTransition(com.cq.mgs.R.anim.activity_alpha_in, com.cq.mgs.R.anim.activity_alpha_out);
                    break;
                default:
                    break;
            }
        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The clear button is shown only while the box holds text.
            searchDelIV.setVisibility(editable.toString().isEmpty() ? View.GONE : View.VISIBLE);
        }
    };

    /**
     * Ignores per-item clicks. applyFilterSelection reads the selected flags from the entities
     * later.
     */
    private final FilterChildAdapter.OnChildSelectedListener filterCallback = new FilterSelectCallback();

    private final FilterPopupWindow.FilterActionCallback filterActionCallback = new FilterPopupWindow.FilterActionCallback() {
        @Override
        public void onReset() {
            // Clears tag and price, then lets applyFilterSelection clear the attributes and
            // reload. resetPending makes that pass skip reading the popup's selections.
            pageIndex = 1;
            tagId = "";
            minPrice = "";
            maxPrice = "";
            resetPending = true;
            applyFilterSelection();
        }

        @Override
        public void onConfirm() {
            // Dismissing fires the dismiss listener attached in showFilterPopup, and that listener
            // applies the selection and reloads.
            pageIndex = 1;
            if (filterPopup != null) filterPopup.dismiss();
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only a settled list is checked, so one fling causes at most one next-page request.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastVisibleItem = 0;
                int firstVisibleItem = 0;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager is a LinearLayoutManager, so both branches use the same
                // lookups. findFirstCompletelyVisibleItemPosition returns -1 when no item is fully
                // shown, which hides the button below.
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                    firstVisibleItem = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // For a staggered layout both indices stay 0, so the page check reduces to
                    // whether the list holds at most one item.
                    lastVisibleItem = 0;
                    firstVisibleItem = 0;
                }

                // The next page is requested once the last visible index reaches the end of the
                // loaded list. For example, with 20 products and index 19, 19+1 >= 20 and hasMore
                // is true, so pageIndex goes from 1 to 2 and hasMore is cleared until the response
                // arrives.
                if (lastVisibleItem + 1 >= products.size() && hasMore) {
                    hasMore = false;
                    pageIndex++;
                    loadingNextPage = true;
                    loadProducts(searchKey, false);
                }
                // The back-to-top button appears once at least three items have scrolled fully out
                // of view, that is, when the first fully visible index is 3 or more.
                if (firstVisibleItem >= 3 && !products.isEmpty()) {
                    backToTopBtn.show();
                } else {
                    backToTopBtn.hide();
                }
                lastVisiblePosition = firstVisibleItem;
            }
        }
    };

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cq.mgs.R.layout.activity_search_result);

        bindViews();
        bindListeners();

        Intent intent = getIntent();
        // Each of the four extras falls back to an empty string when the intent, its extras or the
        // key is missing, so the query fields are never null.
        searchKey = intent != null && intent.getExtras() != null ? intent.getExtras().getString("search_key") : "";
        if (searchKey == null) {
            searchKey = "";
        }
        Intent intent1 = getIntent();
        categoryId = intent1 != null && intent1.getExtras() != null ? intent1.getExtras().getString("category_id") : "";
        if (categoryId == null) {
            categoryId = "";
        }
        Intent intent2 = getIntent();
        productType = intent2 != null && intent2.getExtras() != null ? intent2.getExtras().getString("product_type") : "";
        if (productType == null) {
            productType = "";
        }
        Intent intent3 = getIntent();
        brandId = intent3 != null && intent3.getExtras() != null ? intent3.getExtras().getString("brand_id") : "";
        if (brandId == null) {
            brandId = "";
        }
        // Saved only after the extra is read, so later resets return to the type the screen was
        // opened with.
        initialProductType = productType;

        searchET.setText(searchKey);
        // Runs after the text is set, so an empty search_key shows the hint as text. The first
        // request below still uses the searchKey field, which stays empty in that case.
        loadLastKeyword();
        presenter.initSearchHistory(this);
        // The first load passes true so the filter options are fetched along with page 1. Tag and
        // price start empty.
        loadProducts(true, searchKey, categoryId, productType, attributes, "", "", "", brandId);
        presenter.loadHotKeywords();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The watcher is removed on destroy because it is held by the activity and refers to its
        // views.
        searchET.removeTextChangedListener(textWatcher);
    }

    @Override
    public void showKeywords(KeyWordSearchEntity entity) {
        String lastKeyword = presenter.getLastKeyword();
        // The last searched keyword takes priority over the server default. If both are null, the
        // hint is cleared.
        searchET.setHint(lastKeyword != null ? lastKeyword : (entity != null ? entity.getKeyWordDefault() : null));
    }

    @Override
    public void showProducts(List<ProductInfoEntity> products) {
        dismissLoading();
        refreshLayout.refreshComplete();
        // Clearing this before the empty-page check keeps showError from stepping back a page that
        // has already been handled.
        loadingNextPage = false;
        if (products != null) {
            // Page 1 replaces the old results, including after refresh, sort or filter changes.
            if (pageIndex == 1) {
                this.products.clear();
            }
            if (products.isEmpty()) {
                hasMore = false;
                // An empty next page is undone. For example, if page 3 comes back empty, pageIndex
                // returns to 2 and hasMore stays false, so scrolling stops asking. The early
                // return leaves the list and the empty tip as they are.
                if (pageIndex != 1) {
                    pageIndex--;
                    logError("已经全部加载完毕");
                    return;
                }
            } else {
                hasMore = true;
            }
            this.products.addAll(products);
            presenter.refreshAdapters();
        }
        // A null list changes nothing but still updates the empty tip from the existing results.
        emptyTip.setVisibility(this.products.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFilter(FilterV2AEntity result) {
        // Each flag stays null unless that part of the result is present. Comparing with
        // Boolean.TRUE works because autoboxed true is that same instance.
        Boolean drawTag = null;
        Boolean drawParent = null;
        if (result != null && result.getTagItem() != null) {
            filterTags.clear();
            filterTags.addAll(result.getTagItem());
            drawTag = true;
        }
        if (result != null && result.getScreenList() != null) {
            filterParents.clear();
            filterParents.addAll(result.getScreenList());
            drawParent = true;
        }
        if (drawTag == Boolean.TRUE || drawParent == Boolean.TRUE) {
            // Before the popup is first opened there is nothing to redraw. The refilled lists are
            // passed in when the popup is built.
            if (filterPopup != null) filterPopup.refreshViews();
        }
    }

    @Override
    public void showError(String error) {
        dismissLoading();
        refreshLayout.refreshComplete();
        // A failed next page steps back so scrolling can request it again.
        if (loadingNextPage && pageIndex > 1) {
            pageIndex--;
            hasMore = true;
        }
        loadingNextPage = false;
        logError(error);
    }

    private void bindViews() {
        backIV = (ImageView) findViewById(com.cq.mgs.R.id.backIV);
        searchET = (EditText) findViewById(com.cq.mgs.R.id.searchET);
        searchDelIV = (ImageView) findViewById(com.cq.mgs.R.id.searchDelIV);
        searchIconIV = (ImageView) findViewById(com.cq.mgs.R.id.searchIconIV);
        complexRB = (RadioButton) findViewById(com.cq.mgs.R.id.complexRB);
        salesRB = (RadioButton) findViewById(com.cq.mgs.R.id.salesRB);
        priceLL = (LinearLayout) findViewById(com.cq.mgs.R.id.priceLL);
        priceTV = (TextView) findViewById(com.cq.mgs.R.id.priceTV);
        priceIV = (ImageView) findViewById(com.cq.mgs.R.id.priceIV);
        filterTV = (TextView) findViewById(com.cq.mgs.R.id.filterTV);
        filterIV = (ImageView) findViewById(com.cq.mgs.R.id.filterIV);
        filterLL = (LinearLayout) findViewById(com.cq.mgs.R.id.llFilter);
        emptyTip = (TextView) findViewById(com.cq.mgs.R.id.emptyTipTV);
        productList = (RecyclerView) findViewById(com.cq.mgs.R.id.productsRV);
        backToTopBtn = (FloatingActionButton) findView(com.cq.mgs.R.id.backToTopBtn);
        shadowView = findView(com.cq.mgs.R.id.shadowView);
        refreshLayout = (PtrClassicFrameLayout) findView(com.cq.mgs.R.id.refreshLayout);
        listStyleIV = (ImageView) findView(com.cq.mgs.R.id.ivChangeListStyle);

        // The complex tab starts highlighted to match the empty default sortType.
        complexRB.setTextColor(ContextCompat.getColor(this, com.cq.mgs.R.color.red_1));
    }

    private void bindListeners() {
        backIV.setOnClickListener(clickListener);
        searchDelIV.setOnClickListener(clickListener);
        searchIconIV.setOnClickListener(clickListener);
        complexRB.setOnClickListener(clickListener);
        salesRB.setOnClickListener(clickListener);
        priceLL.setOnClickListener(clickListener);
        filterLL.setOnClickListener(clickListener);
        backToTopBtn.setOnClickListener(clickListener);
        listStyleIV.setOnClickListener(clickListener);

        // The adapters are set up before the scroll listener is added, and they receive the same
        // products list that showProducts later fills.
        presenter.initAdapters(this, productList, products);
        productList.addOnScrollListener(scrollListener);

        searchET.addTextChangedListener(textWatcher);
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // The keyboard's search key starts a fresh query like the search icon. Returning
                // false leaves the event unconsumed, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetAndSearch();
                }
                return false;
            }
        });

        // A PullRefreshFooter instance serves as the pull-down header and receives the pull UI
        // callbacks.
        PullRefreshFooter header = new PullRefreshFooter(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh reloads page 1 with the current sort and filters. showProducts or
                // showError ends the refresh animation.
                pageIndex = 1;
                loadProducts(searchKey, false);
            }
        });
    }

    private void loadProducts(String search, boolean includeFilters) {
        // Uses the current field values. Every caller of this overload passes false, so only
        // onCreate and resetAndSearch refetch the filter options.
        loadProducts(includeFilters, search, categoryId, productType, attributes, tagId, minPrice, maxPrice, brandId);
    }

    private void loadProducts(boolean refreshFilters, String search, String category, String type, String manu, String tag, String minPrice, String maxPrice, String brand) {
        // The direction flag sent with a sort comes from the matching field, and the default sort
        // sends complexSort.
        switch (sortType) {
            case "sale":
                presenter.searchProducts(search, pageIndex, sortType, salesSort, manu, category, type, tag, minPrice, maxPrice, brand);
                break;
            case "price":
                presenter.searchProducts(search, pageIndex, sortType, priceSort, manu, category, type, tag, minPrice, maxPrice, brand);
                break;
            default:
                presenter.searchProducts(search, pageIndex, sortType, complexSort, manu, category, type, tag, minPrice, maxPrice, brand);
                break;
        }
        if (refreshFilters) {
            // The filter options are requested for the same category, keyword, tag and type as the
            // product query, with an empty final argument.
            presenter.loadFilterOptions(category, search, tag, type, "");
        }
    }

    /**
     * An empty query falls back to the hint keyword (the last search or the server default).
     */
    private void loadLastKeyword() {
        if (searchET.getText().toString().trim().isEmpty()) {
            searchET.setText(searchET.getHint());
        }
    }

    /**
     * New query: clears sort, attributes, tag and price, restores the initial productType, keeps
     * categoryId and brandId, then fetches products and filter options and records the keyword.
     */
    private void resetAndSearch() {
        pageIndex = 1;
        // Highlights the complex tab and resets the price arrow to neutral, matching the cleared
        // sortType.
        updateSortTabs(complexRB.getId());
        sortType = "";
        complexSort = false;
        priceSort = false;
        salesSort = false;
        attributes = "";
        productType = initialProductType;
        tagId = "";
        minPrice = "";
        maxPrice = "";
        // The hint is copied into an empty box before the text is read, so the searched and saved
        // keyword is the hint word.
        loadLastKeyword();
        searchKey = searchET.getText().toString();
        loadProducts(true, searchKey, categoryId, productType, attributes, tagId, minPrice, maxPrice, brandId);
        presenter.saveSearchHistory(this, searchKey);
    }

    private void updateSortTabs(int selectedId) {
        updateSortButton(selectedId, complexRB);
        updateSortButton(selectedId, salesRB);
        updateSortButton(selectedId, priceTV);
    }

    private void updateSortButton(int selectedId, TextView target) {
        // Applied to each of the three tabs in turn, so only the one whose id matches stays red.
        target.setTextColor(ContextCompat.getColor(this, selectedId == target.getId() ? com.cq.mgs.R.color.red_1 : com.cq.mgs.R.color.blackCQ1));
        // Any selection other than price resets the arrow to neutral. Price leaves the icon to the
        // click handler.
        if (selectedId != priceTV.getId()) {
            priceIV.setImageResource(com.cq.mgs.R.drawable.icon_arrows_black_up_black_down);
        }
    }

    private void showFilterPopup() {
        // The popup is built once and reused, so it keeps the same list instances and its own
        // state between openings.
        if (filterPopup == null) {
            filterPopup = new FilterPopupWindow(this, filterParents, filterTags, filterCallback, filterActionCallback, "");
        }
        if (filterPopup != null) {
            filterPopup.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
        }
        shadowView.setVisibility(View.VISIBLE);
        if (filterPopup != null) {
            // The listener is attached again on each opening, which replaces the earlier one.
            // Dismissing restarts paging, applies the choices and hides the shadow.
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    pageIndex = 1;
                    applyFilterSelection();
                    shadowView.setVisibility(View.GONE);
                }
            });
        }
    }

    private void applyFilterSelection() {
        boolean hasSelection = false;
        if (!resetPending) {
            StringBuilder attrBuilder = new StringBuilder();
            // Starts from the initial type, so closing the popup with no group selected undoes an
            // earlier group choice.
            productType = initialProductType;
            for (FilterParentEntity parent : filterParents) {
                if (parent.getSelected()) {
                    hasSelection = true;
                    // When several groups are selected, the last one in list order sets
                    // productType.
                    productType = parent.getGroupyCode();
                    if (parent.getData() != null) {
                        for (FilterChildItemEntity child : parent.getData()) {
                            if (child.getData() != null) {
                                for (FilterChildItemEntity item : child.getData()) {
                                    if (item.getSelected()) {
                                        if (attrBuilder.length() > 0) {
                                            attrBuilder.append("-");
                                        }
                                        // Each selected item adds a childCode_itemCode pair,
                                        // joined by "-". For example, child "c1" with items "a"
                                        // and "b" selected gives "c1_a-c1_b".
                                        attrBuilder.append(child.getCode()).append("_").append(item.getCode());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            attributes = attrBuilder.toString();
            // A missing popup or a null bound becomes an empty string, which loadProducts sends as
            // no limit.
            minPrice = filterPopup != null && filterPopup.getMinPrice() != null ? filterPopup.getMinPrice() : "";
            maxPrice = filterPopup != null && filterPopup.getMaxPrice() != null ? filterPopup.getMaxPrice() : "";
            FilterV2TagEntity selectedTag = null;
            // Only the first selected tag is used.
            for (FilterV2TagEntity tag : filterTags) {
                if (tag.getSelected()) {
                    selectedTag = tag;
                    break;
                }
            }
            tagId = selectedTag == null || selectedTag.getTagID() == null ? "" : selectedTag.getTagID();
            // Any group, tag or price bound marks the filter tab as active. The reset branch
            // leaves it inactive.
            hasSelection = hasSelection || !tagId.isEmpty() || !minPrice.isEmpty() || !maxPrice.isEmpty();
        } else {
            attributes = "";
            productType = initialProductType;
        }
        filterIV.setSelected(hasSelection);
        filterTV.setSelected(hasSelection);
        // Applying filters clears all three direction flags but keeps sortType, so the current tab
        // stays highlighted.
        complexSort = false;
        priceSort = false;
        if ("price".equals(sortType)) {
            // Under price sort the arrow is redrawn to the icon the click handler uses when
            // priceSort is false.
            priceIV.setImageResource(com.cq.mgs.R.drawable.icon_arrows_red_down_black_up);
        }
        salesSort = false;
        loadProducts(searchKey, false);
        // Cleared only after the request is issued, so the whole reset pass runs with the flag set
        // and the next dismiss reads the selections again.
        resetPending = false;
    }
}
