/*
 * Shows paged product search results with sorting, a filter popup, a banner and a switchable list
 * layout, sending product queries through one of two presenter calls chosen by the page title.
 * onCreate reads the keyword, category, product type and title extras, binds views and listeners,
 * then issues the first request through Z2. Sort clicks, pull-to-refresh, idle scrolling and the
 * filter popup's dismissal all adjust pageNumber and the selected* fields and end in Z2, which
 * reads that shared state; a3 resets it for a fresh keyword search. The presenter reports back
 * through showMarketList, showMarketPage, showFilter, showKeywords and showError, which append or
 * replace products and restore paging state.
 */
package com.cq.mgs.uiactivity.search;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.cq.mgs.R;
import com.cq.mgs.customview.PtrClassicRefreshLayout;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.customview.banner.ActivityBannerHolder;
import com.cq.mgs.entity.homepage.ActivityBannerEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.seniorsearch.FilterChildItemEntity;
import com.cq.mgs.entity.seniorsearch.FilterParentEntity;
import com.cq.mgs.entity.seniorsearch.FilterV2AEntity;
import com.cq.mgs.entity.seniorsearch.FilterV2TagEntity;
import com.cq.mgs.entity.seniorsearch.KeyWordSearchEntity;
import com.cq.mgs.entity.seniorsearch.MarketSearchWrapperEntity;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.mvp.search.MarketSearchView;
import com.cq.mgs.mvp.search.SearchResultInventoryPresenter;
import com.cq.mgs.uiactivity.search.adapter.FilterChildAdapter;
import com.cq.mgs.util.BannerPaddingHelper;
import com.cq.mgs.filter.FilterPopupWindow;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class SearchResultInventoryProActivity extends BaseMvpActivity<SearchResultInventoryPresenter> implements MarketSearchView {

    /**
     * Cleared when a next-page request starts so later idle scrolls don't request again; set back
     * to true by a non-empty result or a failed next-page load.
     */
    private boolean hasMore = true;
    /**
     * Set while a next-page request from the scroll listener is pending.
     */
    private boolean loadingNextPage;
    /**
     * First completely visible item position recorded at the last idle scroll; handed to the
     * presenter when the list layout is switched.
     */
    private int lastVisiblePosition;
    /**
     * Empty when the complexRB option is chosen, otherwise "sale" or "price"; b3 and c3 pick the
     * boolean sort flag from it.
     */
    private String sortType = "";
    /**
     * Shared with the presenter's adapters through setupAdapters; showProducts clears it on page 1
     * and appends to it for later pages.
     */
    private ArrayList<ProductInfoEntity> products = new ArrayList<>();

    private boolean complexSortFlag = false;
    /**
     * Sent as the sort flag when sortType is "price"; each price click toggles it, and Y2 and a3
     * reset it to false.
     */
    private boolean priceAscending = false;
    private boolean salesSortFlag = false;

    /**
     * Filter groups and tags filled by showFilter and read by Y2 when building the request; the
     * popup is constructed with these same list objects.
     */
    private ArrayList<FilterParentEntity> filterParents = new ArrayList<>();
    private ArrayList<FilterV2TagEntity> filterTags = new ArrayList<>();

    private LinearLayout backLayout;
    private ImageView backImageView;
    private TextView titleTextView;
    private EditText searchEditText;
    private ImageView searchClearImage;
    private ImageView searchIconImage;
    private ConvenientBanner<ActivityBannerEntity> banner;
    private final ArrayList<ActivityBannerEntity> bannerItems = new ArrayList<>();

    private RadioButton complexRadioButton;
    private RadioButton salesRadioButton;
    private LinearLayout priceLayout;
    private TextView priceTextView;
    private ImageView priceImageView;
    private TextView filterTextView;
    private ImageView filterImageView;
    private LinearLayout filterLayout;
    private TextView emptyTipTextView;
    private RecyclerView productsRecyclerView;
    private FloatingActionButton backToTopButton;
    private View shadowView;
    private PtrClassicRefreshLayout refreshLayout;
    private ImageView listStyleImage;

    /**
     * 1-based page of the next request: reset to 1 for any new query, incremented by the scroll
     * listener, and decremented again when a later page comes back empty or fails.
     */
    private int pageNumber = 1;
    /**
     * One-shot flag set by the popup's reset action; Y2 then skips reading selections and clears
     * it after issuing its request.
     */
    private boolean filterReset;
    /**
     * Selected filter attributes as childCode_grandCode pairs joined by "-", built by Y2.
     */
    private String selectedAttributes = "";
    private String productType = "";
    /**
     * Product type to fall back on when no filter group is selected; taken from the intent and
     * later from showMarketPage.
     */
    private String defaultProductType = "";
    /**
     * initialCategoryId is the category sent with each request; categoryId holds the latest
     * category reported by showMarketList and is copied into initialCategoryId on a new search or
     * a filter reset.
     */
    private String initialCategoryId = "";
    private String categoryId = "";
    /**
     * selectedTagId, selectedBrand and selectedSeries hold the chosen tag id and the popup's min
     * and max price text respectively, each empty when unset.
     */
    private String selectedTagId = "";
    private String selectedBrand = "";
    private String selectedSeries = "";
    /**
     * Created lazily on the first filter click and reused afterwards, so it stays null until then;
     * Y2 checks for that.
     */
    private FilterPopupWindow filterPopup;
    private String searchKeyword = "";
    /**
     * Selects which presenter call Z2 and a3 use; any title other than the two matched ones issues
     * no product request.
     */
    private String pageTitle = "";

    /**
     * Routes every bound click by view id; sort options reset to page 1 and requery with the
     * stored keyword rather than the edit text's current contents.
     */
    private final View.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.commonBackLL:
            case R.id.backIV:
                finish();
                break;
            case R.id.complexRB:
                pageNumber = 1;
                sortType = "";
                highlightSortOption(v.getId());
                Z2(searchKeyword, false);
                break;
            case R.id.salesRB:
                pageNumber = 1;
                sortType = "sale";
                highlightSortOption(v.getId());
                Z2(searchKeyword, false);
                break;
            case R.id.priceLL:
                pageNumber = 1;
                sortType = "price";
                // Highlighted by priceTextView's id, not the clicked layout's, so setSortTextColor
                // leaves the arrow icon to the toggle below.
                highlightSortOption(priceTextView.getId());
                // The direction persists while other sort options are chosen, so starting from
                // false the first price click gives ascending with the up-arrow icon and the next
                // gives descending.
                priceAscending = !priceAscending;
                if (priceAscending) {
                    priceImageView.setImageResource(R.drawable.icon_arrows_red_up_black_down);
                } else {
                    priceImageView.setImageResource(R.drawable.icon_arrows_red_down_black_up);
                }
                Z2(searchKeyword, false);
                break;
            case R.id.llFilter:
                showFilterPopup();
                break;
            case R.id.backToTopBtn:
                productsRecyclerView.scrollToPosition(0);
                break;
            case R.id.searchIconIV:
                a3();
                break;
            case R.id.searchET:
                Intent intent = new Intent(SearchResultInventoryProActivity.this, SearchCommonActivity.class);
                intent.putExtra("search_key", searchEditText.getText());
                if (Build.VERSION.SDK_INT >= 21) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(SearchResultInventoryProActivity.this, searchEditText, getResources().getString(R.string.transition_search_edit_text)).toBundle());
                } else {
                    startActivity(intent);
                }
                overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                break;
            case R.id.searchDelIV:
                searchEditText.setText("");
                break;
            case R.id.ivChangeListStyle:
                // The selected state doubles as the layout flag: selected shows the linear icon
                // and passes true to setupProductList, together with the last recorded
                // first-visible position.
                listStyleImage.setSelected(!listStyleImage.isSelected());
                if (listStyleImage.isSelected()) {
                    listStyleImage.setImageResource(R.drawable.icon_search_list_linear);
                    presenter.setupProductList(SearchResultInventoryProActivity.this, productsRecyclerView, true, lastVisiblePosition);
                } else {
                    listStyleImage.setImageResource(R.drawable.icon_search_list_grid);
                    presenter.setupProductList(SearchResultInventoryProActivity.this, productsRecyclerView, false, lastVisiblePosition);
                }
                break;
            default:
                break;
        }
    };

    private final OnItemClickListener itemClickListener = NoOpItemClickListener.INSTANCE;

    /**
     * On an idle scroll, this loads the next page when the layout manager's findLastVisibleItemPosition() position reaches
     * the last product, and updates the back-to-top button.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only the idle state (0) is handled, so positions are read once the list settles; a
            // StaggeredGridLayoutManager leaves both positions at 0.
            if (newState == 0) {
                int position = 0;
                int scrollPosition = 0;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager is tested first because it extends LinearLayoutManager; either
                // branch calls the same methods.
                if (layoutManager instanceof GridLayoutManager) {
                    position = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    scrollPosition = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    scrollPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // no-op
                }
                int itemCount = products.size();
                // Example: with 20 products, a findLastVisibleItemPosition() value of 19 gives 19 + 1 >= 20, so page 2 is
                // requested when hasMore is set.
                if (position + 1 >= itemCount && hasMore) {
                    // Clearing hasMore before the request blocks duplicate requests from further
                    // idle scrolls until showProducts or showError sets it again.
                    hasMore = false;
                    pageNumber++;
                    loadingNextPage = true;
                    Z2(searchKeyword, false);
                }
                // The button state switches on a findFirstCompletelyVisibleItemPosition() value below 3 or an empty list.
                if (scrollPosition < 3 || products.isEmpty()) {
                    backToTopButton.hide();
                } else {
                    backToTopButton.show();
                }
                // Recorded for the layout switch in the click listener.
                lastVisiblePosition = scrollPosition;
            }
        }
    };

    private final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The clear icon is shown only while the field holds text; setting the text in
            // onCreate also runs this.
            int visibility = editable.toString().length() == 0 ? View.GONE : View.VISIBLE;
            searchClearImage.setVisibility(visibility);
        }
    };

    private final FilterChildAdapter.OnChildSelectedListener filterSelectionHandler = new FilterSelectionHandler();

    /**
     * Confirm only resets paging and dismisses; the dismiss listener set in showFilterPopup then
     * rebuilds the filters and reloads.
     */
    private final FilterPopupWindow.FilterActionCallback filterPopupListener = new FilterPopupWindow.FilterActionCallback() {
        @Override
        public void onConfirm() {
            pageNumber = 1;
            PopupWindow popup = filterPopup;
            if (popup != null) {
                popup.dismiss();
            }
        }

        @Override
        public void onReset() {
            // Reset clears the tag and price fields and sets filterReset, so Y2 sends the query
            // with no attributes, the default product type and the latest reported category; a
            // later dismissal runs Y2 again, which then reads the selections.
            pageNumber = 1;
            selectedTagId = "";
            selectedBrand = "";
            selectedSeries = "";
            filterReset = true;
            Y2();
        }
    };

    /**
     * Turns the popup state into request fields, updates the filter button's selected look, resets
     * sort directions and reloads through Z2. Only grandchildren of selected groups count, and
     * productType ends as the code of the last selected group.
     */
    private void Y2() {
        boolean filterSelected;
        if (filterReset) {
            selectedAttributes = "";
            productType = defaultProductType;
            filterSelected = false;
            initialCategoryId = categoryId;
        } else {
            StringBuilder attributesBuilder = new StringBuilder();
            productType = defaultProductType;
            boolean typeSelected = false;
            // Example: a selected group whose child "c1" has grandchildren "g1" and "g2" selected,
            // and child "c2" with "g3", yields "c1_g1-c1_g2-c2_g3"; groups or children with null
            // data are skipped.
            for (FilterParentEntity parent : filterParents) {
                if (parent.getSelected()) {
                    productType = parent.getGroupyCode();
                    typeSelected = true;
                    if (parent.getData() == null) {
                        continue;
                    }
                    for (FilterChildItemEntity child : parent.getData()) {
                        if (child.getData() == null) {
                            continue;
                        }
                        for (FilterChildItemEntity grand : child.getData()) {
                            if (grand.getSelected()) {
                                if (attributesBuilder.length() > 0) {
                                    attributesBuilder.append("-");
                                }
                                attributesBuilder.append(child.getCode()).append("_").append(grand.getCode());
                            }
                        }
                    }
                }
            }
            String attributes = attributesBuilder.toString();
            selectedAttributes = attributes;
            // The popup's min and max price text, when the popup exists, become selectedBrand and
            // selectedSeries; null becomes empty so the length checks below never see null.
            selectedBrand = filterPopup != null ? filterPopup.getMinPrice() : "";
            if (selectedBrand == null) {
                selectedBrand = "";
            }
            selectedSeries = filterPopup != null ? filterPopup.getMaxPrice() : "";
            if (selectedSeries == null) {
                selectedSeries = "";
            }
            FilterV2TagEntity selectedTag = null;
            // Only the first selected tag is used.
            for (FilterV2TagEntity tag : filterTags) {
                if (tag.getSelected()) {
                    selectedTag = tag;
                    break;
                }
            }
            selectedTagId = selectedTag != null ? selectedTag.getTagID() : "";
            if (selectedTagId == null) {
                selectedTagId = "";
            }
            // The filter button is highlighted when any tag, price text or group is chosen;
            // attributes alone can't count because they require a selected group.
            filterSelected = selectedTagId.length() > 0 || selectedBrand.length() > 0 || selectedSeries.length() > 0 || typeSelected;
        }
        filterImageView.setSelected(filterSelected);
        filterTextView.setSelected(filterSelected);
        complexSortFlag = false;
        priceAscending = false;
        // Resetting priceAscending to false is mirrored on the arrow icon only while price sorting
        // is active.
        if ("price".equals(sortType)) {
            priceImageView.setImageResource(R.drawable.icon_arrows_red_down_black_up);
        }
        salesSortFlag = false;
        Z2(searchKeyword, false);
        // Cleared after the request so the next Y2 call reads selections again.
        filterReset = false;
    }

    /**
     * Dispatches on pageTitle: the hashCode case narrows the choice and equals confirms it,
     * forwarding the current filter fields to b3 or c3; unmatched titles send nothing. refresh is
     * passed through unchanged to the presenter.
     */
    private void Z2(String keyword, boolean refresh) {
        String title = pageTitle;
        switch (title.hashCode()) {
            case 766844:
                if (title.equals("工品")) {
                    b3(refresh, keyword, selectedAttributes, selectedTagId, selectedBrand, selectedSeries, productType, sortType, initialCategoryId);
                    return;
                }
                break;
            case 845556723:
                if (title.equals("水上超市")) {
                    c3(refresh, keyword, initialCategoryId, productType, selectedAttributes, selectedTagId, selectedBrand, selectedSeries);
                    return;
                }
                break;
            default:
        }
    }

    /**
     * Starts a fresh keyword search: resets page, sort and every request filter field to its
     * default, shows loading, sends the query with refresh set, then saves the keyword to history.
     * Group and tag selections inside filterParents and filterTags are left as they are.
     */
    private void a3() {
        pageNumber = 1;
        highlightSortOption(complexRadioButton.getId());
        sortType = "";
        complexSortFlag = false;
        priceAscending = false;
        salesSortFlag = false;
        selectedAttributes = "";
        initialCategoryId = categoryId;
        productType = defaultProductType;
        selectedTagId = "";
        selectedBrand = "";
        selectedSeries = "";
        showLoading2();
        // When StringsKt.isBlank accepts the typed text, the hint is copied into the field and becomes the
        // keyword.
        if (StringsKt.isBlank(searchEditText.getText())) {
            searchEditText.setText(searchEditText.getHint());
        }
        // Read after the hint copy, so a blank field searches for the hint text.
        searchKeyword = searchEditText.getText().toString();
        String title = pageTitle;
        switch (title.hashCode()) {
            case 766844:
                if (title.equals("工品")) {
                    b3(true, searchKeyword, selectedAttributes, selectedTagId, selectedBrand, selectedSeries, productType, sortType, initialCategoryId);
                    break;
                }
                break;
            case 845556723:
                if (title.equals("水上超市")) {
                    c3(true, searchKeyword, initialCategoryId, productType, selectedAttributes, selectedTagId, selectedBrand, selectedSeries);
                    break;
                }
                break;
            default:
                break;
        }
        // History is saved even when the title matched neither branch.
        presenter.saveSearchHistory(this, searchKeyword);
    }

    /**
     * Sends the query through searchMarketProducts, choosing the boolean sort flag by sortType:
     * "sale" uses salesSortFlag, "price" uses priceAscending, anything else complexSortFlag. The
     * sortType parameter shadows the field, though both callers pass the field.
     */
    private void b3(boolean refresh, String keyword, String attributes, String tagId, String brand, String series, String type, String sortType, String categoryId) {
        SearchResultInventoryPresenter target;
        boolean flag;
        switch (sortType.hashCode()) {
            case 3522631:
                if (sortType.equals("sale")) {
                    target = presenter;
                    flag = salesSortFlag;
                    break;
                }
                target = presenter;
                flag = complexSortFlag;
                break;
            case 106934601:
                if (sortType.equals("price")) {
                    target = presenter;
                    flag = priceAscending;
                    break;
                }
                target = presenter;
                flag = complexSortFlag;
                break;
            default:
                target = presenter;
                flag = complexSortFlag;
                break;
        }
        target.searchMarketProducts(attributes, keyword, tagId, brand, series, type, sortType, flag, pageNumber, refresh, categoryId);
    }

    /**
     * Same flag choice as b3, but sends through loadMarketProducts with a different argument
     * order, and reads the sortType field directly since it has no such parameter.
     */
    private void c3(boolean refresh, String keyword, String categoryId, String productType, String attributes, String tagId, String brand, String series) {
        SearchResultInventoryPresenter target;
        int page;
        boolean flag;
        switch (sortType.hashCode()) {
            case 3522631:
                if (sortType.equals("sale")) {
                    target = presenter;
                    page = pageNumber;
                    flag = salesSortFlag;
                    break;
                }
                target = presenter;
                page = pageNumber;
                flag = complexSortFlag;
                break;
            case 106934601:
                if (sortType.equals("price")) {
                    target = presenter;
                    page = pageNumber;
                    flag = priceAscending;
                    break;
                }
                target = presenter;
                page = pageNumber;
                flag = complexSortFlag;
                break;
            default:
                target = presenter;
                page = pageNumber;
                flag = complexSortFlag;
                break;
        }
        target.loadMarketProducts(keyword, page, sortType, flag, attributes, categoryId, productType, tagId, brand, series, refresh);
    }

    /**
     * Colors the chosen sort label red and the others black; passing any id other than
     * priceTextView's also resets the price arrow to its neutral icon.
     */
    private void highlightSortOption(int selectedId) {
        setSortTextColor(selectedId, complexRadioButton);
        setSortTextColor(selectedId, salesRadioButton);
        setSortTextColor(selectedId, priceTextView);
    }

    private void setSortTextColor(int selectedId, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(this, selectedId == textView.getId() ? R.color.red_1 : R.color.blackCQ1));
        if (selectedId != priceTextView.getId()) {
            priceImageView.setImageResource(R.drawable.icon_arrows_black_up_black_down);
        }
    }

    /**
     * Wires the banner to bannerItems, which showProducts refills before calling
     * notifyDataSetChanged; each page is an ActivityBannerHolder inflated from banner_view_image.
     */
    private void initBanner() {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder<?> createHolder(View view) {
                SearchResultInventoryProActivity activity = SearchResultInventoryProActivity.this;
                return new ActivityBannerHolder(view, activity);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_view_image;
            }
        }, bannerItems);
        // Two indicator drawables, in unfocused then focused order.
        banner.setPageIndicator(new int[]{
                R.drawable.ic_page_indicator_unforcused_white_10dp,
                R.drawable.ic_page_indicator_focused_red_10dp});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner.setOnItemClickListener(itemClickListener);
        BannerPaddingHelper.instance.adjustIndicatorPadding(banner);
    }

    /**
     * Must run after bindViews, since every listener target is a bound view; the adapters are set
     * up on products before the scroll listener is added.
     */
    private void bindListeners() {
        backLayout.setOnClickListener(clickListener);
        backImageView.setOnClickListener(clickListener);
        searchClearImage.setOnClickListener(clickListener);
        searchIconImage.setOnClickListener(clickListener);
        complexRadioButton.setOnClickListener(clickListener);
        salesRadioButton.setOnClickListener(clickListener);
        priceLayout.setOnClickListener(clickListener);
        filterLayout.setOnClickListener(clickListener);
        backToTopButton.setOnClickListener(clickListener);
        listStyleImage.setOnClickListener(clickListener);
        presenter.setupAdapters(this, productsRecyclerView, products);
        productsRecyclerView.addOnScrollListener(scrollListener);
        searchEditText.addTextChangedListener(searchTextWatcher);
        searchEditText.setOnEditorActionListener((textView, actionId, event) -> {
            // Only the search action starts a search; returning false in both cases leaves the
            // event unconsumed for the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            a3();
            return false;
        });
        // The same PullRefreshFooter serves as header view and UI handler; each result or error
        // callback calls refreshComplete to end the pull.
        PullRefreshFooter refreshHeader = new PullRefreshFooter(this);
        refreshLayout.setHeaderView(refreshHeader);
        refreshLayout.addPtrUIHandler(refreshHeader);
        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                // A pull reloads page 1 with refresh false and keeps the current filters and sort.
                pageNumber = 1;
                Z2(searchKeyword, false);
            }
        });
    }

    /**
     * Casts each found view to its widget type; the complex option starts red to match the empty
     * default sortType, and the title relies on pageTitle already read in onCreate.
     */
    private void bindViews() {
        View commonBack = findViewById(R.id.commonBackLL);
        backLayout = (LinearLayout) commonBack;

        View commonTitle = findViewById(R.id.commonTitleTV);
        titleTextView = (TextView) commonTitle;

        View backIcon = findViewById(R.id.backIV);
        backImageView = (ImageView) backIcon;

        View searchField = findViewById(R.id.searchET);
        searchEditText = (EditText) searchField;

        View searchDelIcon = findViewById(R.id.searchDelIV);
        searchClearImage = (ImageView) searchDelIcon;

        View searchIcon = findViewById(R.id.searchIconIV);
        searchIconImage = (ImageView) searchIcon;

        View bannerView = findView(R.id.convenientBanner);
        banner = (ConvenientBanner<ActivityBannerEntity>) bannerView;

        View complexRB = findViewById(R.id.complexRB);
        complexRadioButton = (RadioButton) complexRB;

        View salesRB = findViewById(R.id.salesRB);
        salesRadioButton = (RadioButton) salesRB;

        View priceLL = findViewById(R.id.priceLL);
        priceLayout = (LinearLayout) priceLL;

        View priceTV = findViewById(R.id.priceTV);
        priceTextView = (TextView) priceTV;

        View priceIV = findViewById(R.id.priceIV);
        priceImageView = (ImageView) priceIV;

        View filterTV = findViewById(R.id.filterTV);
        filterTextView = (TextView) filterTV;

        View filterIV = findViewById(R.id.filterIV);
        filterImageView = (ImageView) filterIV;

        View filterLL = findViewById(R.id.llFilter);
        filterLayout = (LinearLayout) filterLL;

        View emptyTV = findViewById(R.id.emptyTipTV);
        emptyTipTextView = (TextView) emptyTV;

        View productsRV = findViewById(R.id.productsRV);
        productsRecyclerView = (RecyclerView) productsRV;

        View backToTop = findView(R.id.backToTopBtn);
        backToTopButton = (FloatingActionButton) backToTop;

        View shadow = findView(R.id.shadowView);
        shadowView = shadow;

        View ptrLayout = findView(R.id.ssrlSmsr);
        refreshLayout = (PtrClassicRefreshLayout) ptrLayout;

        View listIcon = findView(R.id.ivChangeListStyle);
        listStyleImage = (ImageView) listIcon;

        complexRadioButton.setTextColor(ContextCompat.getColor(this, R.color.red_1));
        titleTextView.setText(pageTitle);
    }

    /**
     * Records the category reported with the results, which a3 and a filter reset later copy into
     * initialCategoryId, then renders the page.
     */
    @Override
    public void showMarketList(MarketSearchWrapperEntity entity, String categoryID) {
        refreshLayout.refreshComplete();
        dismissLoading();
        categoryId = categoryID;
        showProducts(entity);
    }

    /**
     * Applies a result page: page 1 replaces the list, later pages append. An empty later page
     * undoes the page increment and returns early, leaving banner and list untouched; an empty
     * first page clears everything and shows the empty tip.
     */
    private void showProducts(MarketSearchWrapperEntity entity) {
        loadingNextPage = false;
        if (entity != null) {
            if (pageNumber == 1) {
                products.clear();
            }
            if (entity.getPrdList().isEmpty()) {
                hasMore = false;
                // Example: page 3 comes back empty, so pageNumber returns to 2 and hasMore stays
                // false, halting scroll requests until a new query brings a non-empty page.
                if (pageNumber != 1) {
                    pageNumber--;
                    logError("已经全部加载完毕");
                    return;
                }
            } else {
                hasMore = true;
            }
            products.addAll(entity.getPrdList());
            presenter.refreshAdapters();
            // Banner items are replaced with each non-null page, and the banner hides when there
            // are none.
            bannerItems.clear();
            bannerItems.addAll(entity.getActivityList());
            banner.notifyDataSetChanged();
            banner.setVisibility(bannerItems.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Runs also for a null entity, so the tip reflects whatever products remain.
        if (products.isEmpty()) {
            emptyTipTextView.setVisibility(View.VISIBLE);
        } else {
            emptyTipTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected SearchResultInventoryPresenter createPresenter() {
        return new SearchResultInventoryPresenter(this);
    }

    /**
     * Ends refresh and loading, then if the failure was a scroll-triggered page load, rolls back
     * the page and re-enables paging so the next idle scroll retries. Example: page 2 fails,
     * pageNumber goes back to 1 and hasMore is true again.
     */
    @Override
    public void showError(String errorMsg) {
        refreshLayout.refreshComplete();
        dismissLoading();
        if (loadingNextPage) {
            loadingNextPage = false;
            if (pageNumber > 1) {
                pageNumber--;
            }
            hasMore = true;
        }
        logError(errorMsg);
    }

    /**
     * Refills the filter lists in place, keeping the same list objects passed to the popup, and
     * refreshes the popup only when at least one list arrived non-null. A null entity or null
     * lists keep the previous contents.
     */
    @Override
    public void showFilter(FilterV2AEntity entity) {
        refreshLayout.refreshComplete();
        boolean tagsUpdated = false;
        boolean screensUpdated = false;
        if (entity != null) {
            ArrayList<FilterV2TagEntity> tags = entity.getTagItem();
            if (tags != null) {
                filterTags.clear();
                filterTags.addAll(tags);
                tagsUpdated = true;
            }
            ArrayList<FilterParentEntity> screens = entity.getScreenList();
            if (screens != null) {
                filterParents.clear();
                filterParents.addAll(screens);
                screensUpdated = true;
            }
        }
        if (tagsUpdated || screensUpdated) {
            FilterPopupWindow popup = filterPopup;
            if (popup != null) {
                popup.refreshViews();
            }
        }
    }

    /**
     * The hint prefers the presenter's latest saved keyword over the server default, and may be
     * null when neither exists; a3 copies this hint in when the field is blank.
     */
    @Override
    public void showKeywords(KeyWordSearchEntity keywords) {
        EditText editText = searchEditText;
        String latestKeyword = presenter.getLatestSearchKeyword();
        String result;
        if (latestKeyword != null) {
            result = latestKeyword;
        } else {
            result = keywords != null ? keywords.getKeyWordDefault() : null;
        }
        editText.setHint(result);
    }

    /**
     * Stores the reported product type as the fallback Y2 and a3 restore, then renders the page.
     */
    @Override
    public void showMarketPage(MarketSearchWrapperEntity entity, String productType) {
        refreshLayout.refreshComplete();
        dismissLoading();
        defaultProductType = productType;
        showProducts(entity);
    }

    /**
     * Reads four extras, each empty when absent, before bindViews since the title is shown there;
     * then captures the starting product type and category as defaults, fills the field, and
     * issues the first request with refresh set before loading the keyword hint.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_inventory_pro);
        Intent intent = getIntent();
        searchKeyword = "";
        if (intent != null) {
            Bundle extras = intent.getExtras();
            String value = extras != null ? extras.getString("search_key") : null;
            if (value != null) {
                searchKeyword = value;
            }
        }
        intent = getIntent();
        initialCategoryId = "";
        if (intent != null) {
            Bundle extras = intent.getExtras();
            String value = extras != null ? extras.getString("category_id") : null;
            if (value != null) {
                initialCategoryId = value;
            }
        }
        intent = getIntent();
        productType = "";
        if (intent != null) {
            Bundle extras = intent.getExtras();
            String value = extras != null ? extras.getString("product_type") : null;
            if (value != null) {
                productType = value;
            }
        }
        intent = getIntent();
        pageTitle = "";
        if (intent != null) {
            Bundle extras = intent.getExtras();
            String value = extras != null ? extras.getString("title") : null;
            if (value != null) {
                pageTitle = value;
            }
        }
        bindViews();
        bindListeners();
        initBanner();

        // Captured after the extras so filter resets and new searches return to the launch values
        // until the presenter reports others.
        defaultProductType = productType;
        categoryId = initialCategoryId;
        // Done after bindListeners, so the text watcher shows the clear icon for a non-empty
        // keyword.
        searchEditText.setText(searchKeyword);
        showLoading2();
        presenter.initSearchHistory(this);
        Z2(searchKeyword, true);
        presenter.loadKeywords();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher added in bindListeners.
        searchEditText.removeTextChangedListener(searchTextWatcher);
    }

    /**
     * Creates the popup once, with the shared filter lists and both callbacks, then shows it over
     * the window's decor view with the shadow visible.
     */
    private void showFilterPopup() {
        if (filterPopup == null) {
            filterPopup = new FilterPopupWindow(this, filterParents, filterTags, filterSelectionHandler, filterPopupListener, "");
        }
        if (filterPopup != null) {
            Window window = getWindow();
            filterPopup.showAtLocation(window.getDecorView(), 8388613, 0, 0);
        }
        shadowView.setVisibility(View.VISIBLE);
        if (filterPopup != null) {
            // Set again on each show, replacing the earlier listener. Any dismissal, by confirm or
            // otherwise, resets to page 1, rebuilds filters through Y2 and reloads, then hides the
            // shadow.
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public final void onDismiss() {
                    pageNumber = 1;
                    Y2();
                    shadowView.setVisibility(View.GONE);
                }
            });
        }
    }

}
