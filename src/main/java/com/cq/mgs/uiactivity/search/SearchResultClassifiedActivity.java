/*
 * Shows product search results for a keyword, category, product type and brand taken from the
 * launching intent's extras, with sort tabs, a filter popup, a grid/list toggle, paging on scroll
 * and pull-to-refresh. All query state lives in fields (page number, sort type, filter strings).
 * reloadProducts sends that state to the presenter, which answers through showProducts,
 * showFilter, showKeywords and showError. The filter popup is given the same entity lists this
 * activity holds, so selections made in the popup are read back from those lists by resetFilter
 * when the popup is dismissed. Paging works by raising pageNum before a request and lowering it
 * again when the page comes back empty or the request fails.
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

import com.cq.mgs.R;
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
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Implements SearchProductView so the presenter can deliver products, filter options, hot keywords
 * and errors back to this screen.
 */
public final class SearchResultClassifiedActivity extends
    BaseMvpActivity<SearchResultPresenter> implements SearchProductView {

  private EditText searchEditText;

  private ImageView searchDeleteView;

  private ImageView searchIconView;

  private ImageView listStyleView;

  private RadioButton complexRadioButton;

  private RadioButton salesRadioButton;

  private LinearLayout priceLayout;

  private TextView priceTextView;

  private ImageView priceArrowView;

  private LinearLayout filterLayout;

  private TextView filterTextView;

  private ImageView filterIconView;

  private TextView emptyTipView;

  private RecyclerView productsRecyclerView;

  private FloatingActionButton backToTopButton;

  private ImageView backIV;

  /**
   * The same list instance is handed to the presenter's adapters in setViewsClickListener, so it
   * is cleared and appended in place rather than replaced.
   */
  private ArrayList<ProductInfoEntity> products = new ArrayList<>();

  private View shadowView;

  private PtrClassicFrameLayout refreshLayout;

  /**
   * The popup is built with this list instance, and showFilter replaces its contents with clear
   * and addAll, so the popup always sees the latest options.
   */
  private ArrayList<FilterParentEntity> filterParentList = new ArrayList<>();

  private ArrayList<FilterV2TagEntity> filterTagList = new ArrayList<>();

  private FilterPopupWindow filterPopup;

  /**
   * Index of the first fully visible item, recorded when scrolling stops and passed to the
   * presenter when the list style is switched.
   */
  private int lastVisiblePosition;

  /**
   * One-based page index; it is raised before a next-page request and lowered again when that page
   * is empty or fails.
   */
  private int pageNum = 1;

  /**
   * Also keeps a second next-page request from starting while one is pending: it is set false when
   * a request is sent and set true again by a non-empty page or an error.
   */
  private boolean hasMoreData = true;

  /**
   * "" means the default (complex) order, "sale" sorts by sales and "price" sorts by price; it
   * decides which order flag loadProductsForKeyWord passes.
   */
  private String sortType = "";

  private boolean complexFlag;

  private boolean salesFlag;

  /**
   * Flipped on each tap of the price tab, so the first tap after a reset sends ascending (false
   * becomes true).
   */
  private boolean priceAscending;

  private String categoryId = "";

  private String tagId = "";

  /**
   * Selected filter values in the form "childCode_valueCode", joined with "-", built by
   * resetFilter.
   */
  private String attributeParams = "";

  private String productType = "";

  /**
   * Product type from the intent, restored whenever a search or filter reset clears the user's
   * group choice.
   */
  private String initialProductType = "";

  private String minPrice = "";

  private String maxPrice = "";

  private String searchKeyword = "";

  private String brandId = "";

  /**
   * Set by the popup's reset action so that the next resetFilter clears the filters instead of
   * reading selections; resetFilter sets it back to false at the end.
   */
  private boolean filterReset;

  /**
   * A single listener handles every clickable view by id. Only the three sort tabs reload here,
   * and each sets pageNum to 1 first so the results replace the list instead of being appended.
   */
  private final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      int id = v.getId();
      boolean shouldReloadProducts = false;
      if (id == R.id.searchDelIV) {
        searchEditText.setText("");
      } else if (id == R.id.backIV) {
        SearchResultClassifiedActivity.this.finish();
      } else if (id == R.id.searchIconIV) {
        onClickSearchAction();
      } else if (id == R.id.searchET) {
        SearchResultClassifiedActivity.this.goSearchActivity();
      } else if (id == R.id.complexRB) {
        pageNum = 1;
        sortType = "";
        selectTab(v.getId());
        shouldReloadProducts = true;
      } else if (id == R.id.salesRB) {
        pageNum = 1;
        sortType = "sale";
        selectTab(v.getId());
        shouldReloadProducts = true;
      } else if (id == R.id.priceLL) {
        // The price tab colours the price label, not the layout that was clicked, because
        // selectTab compares against priceTextView's id.
        pageNum = 1;
        sortType = "price";
        selectTab(priceTextView.getId());
        priceAscending = !priceAscending;
        if (priceAscending) {
          priceArrowView.setImageResource(R.drawable.icon_arrows_red_up_black_down);
        } else {
          priceArrowView.setImageResource(R.drawable.icon_arrows_red_down_black_up);
        }
        shouldReloadProducts = true;
      } else if (id == R.id.llFilter) {
        showFilterPopupWindow();
      } else if (id == R.id.backToTopBtn) {
        productsRecyclerView.scrollToPosition(0);
      } else if (id == R.id.ivChangeListStyle) {
        // The selected state means linear layout. The recorded first-visible position goes to the
        // presenter along with the layout choice.
        listStyleView.setSelected(!listStyleView.isSelected());
        if (listStyleView.isSelected()) {
          listStyleView.setImageResource(R.drawable.icon_search_list_linear);
          presenter.setupProductList(SearchResultClassifiedActivity.this, productsRecyclerView, true,
              lastVisiblePosition);
        } else {
          listStyleView.setImageResource(R.drawable.icon_search_list_grid);
          presenter.setupProductList(SearchResultClassifiedActivity.this, productsRecyclerView, false,
              lastVisiblePosition);
        }
      }
      if (shouldReloadProducts) {
        reloadProducts(searchKeyword, false);
      }
    }
  };

  private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      // 0 is RecyclerView.SCROLL_STATE_IDLE, so the paging and back-to-top checks run only once
      // scrolling stops.
      if (newState == 0) {
        int lastCompletelyVisibleItemPosition = 0;
        int firstCompletelyVisibleItemPosition = 0;
        int lastPos;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
          GridLayoutManager lmm = (GridLayoutManager)lm;
          lastCompletelyVisibleItemPosition = lmm.findLastVisibleItemPosition();
          firstCompletelyVisibleItemPosition = lmm.findFirstCompletelyVisibleItemPosition();
        } else if (lm instanceof LinearLayoutManager) {
          LinearLayoutManager lmll = (LinearLayoutManager)lm;
          lastCompletelyVisibleItemPosition = lmll.findLastVisibleItemPosition();
          firstCompletelyVisibleItemPosition = lmll.findFirstCompletelyVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {

        }
        // Load the next page once the end of the list is reached
        lastPos = lastCompletelyVisibleItemPosition + 1;
        // Example: with 20 products and item 19 visible, lastPos is 20, which is >= 20, so page 2
        // is requested. Clearing hasMoreData first stops further idle events from requesting again
        // before the reply arrives.
        if (lastPos >= products.size() && hasMoreData) {
          hasMoreData = false;
          pageNum++;
          reloadProducts(searchKeyword, false);
        }
        // The back-to-top button appears only after the user has scrolled past the first three
        // items and the list is not empty.
        if (firstCompletelyVisibleItemPosition < 3 || products.isEmpty()) {
          backToTopButton.hide();
        } else {
          backToTopButton.show();
        }
        // Kept so a later switch of list style can be given this position.
        lastVisiblePosition = firstCompletelyVisibleItemPosition;
      }
    }
  };

  private final TextWatcher searchTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before,
                              int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
      // The clear icon is shown only while the search box holds text.
      if (editable.toString().length() == 0) {
        searchDeleteView.setVisibility(View.GONE);
      } else {
        searchDeleteView.setVisibility(View.VISIBLE);
      }
    }
  };

  /**
   * Its callback does nothing; the chosen values are read from the filter entities when the popup
   * closes.
   */
  private final FilterChildAdapter.OnChildSelectedListener filterItemListener =
      new DefaultFilterItemListener();

  private final FilterPopupWindow.FilterActionCallback popupListener =
      new FilterPopupWindow.FilterActionCallback() {
    @Override
    public void onReset() {
      // Clears the tag and price filters, then has resetFilter take its clearing branch, which
      // also reloads the results at once.
      pageNum = 1;
      tagId = "";
      minPrice = "";
      maxPrice = "";
      filterReset = true;
      resetFilter();
    }

    @Override
    public void onConfirm() {
      // Only closes the popup; the dismiss listener set in showFilterPopupWindow then reads the
      // selections and reloads.
      pageNum = 1;

      FilterPopupWindow popup = filterPopup;
      if (popup != null) {
        popup.dismiss();
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_result);
    initViews();
    setViewsClickListener();
    Intent intent = getIntent();
    Bundle extras;

    // Each extra falls back to "" when there is no intent, no extras bundle, or no value for the
    // key.
    searchKeyword = intent == null || (extras = intent.getExtras()) == null
        ? "" : extras.getString("search_key", "");
    intent = getIntent();
    categoryId = intent == null || (extras = intent.getExtras()) == null
        ? "" : extras.getString("category_id", "");
    intent = getIntent();
    productType = intent == null || (extras = intent.getExtras()) == null
        ? "" : extras.getString("product_type", "");
    intent = getIntent();
    brandId =
        intent == null || (extras = intent.getExtras()) == null ? "" : extras.getString("brand_id",
            "");
    // Saved so filter and search resets can return to the product type the screen was opened with.
    initialProductType = productType;
    searchEditText.setText(searchKeyword);
    showLoading2();
    presenter.initSearchHistory(this);
    // The first load passes isReset as true, so the filter options are fetched along with page 1.
    reloadProducts(searchKeyword, true);
    presenter.loadHotKeywords();
  }

  /**
   * Colours the tab whose id matches red and the others black. When any tab other than price is
   * chosen, the price arrow returns to its neutral icon.
   */
  private void selectTab(int selectId) {
    for (TextView item : new TextView[]{complexRadioButton, salesRadioButton, priceTextView}) {
      item.setTextColor(ContextCompat.getColor(this,
          selectId == item.getId() ? R.color.red_1 : R.color.blackCQ1));
      if (selectId != priceTextView.getId()) {
        priceArrowView.setImageResource(R.drawable.icon_arrows_black_up_black_down);
      }
    }
  }

  /**
   * Turns the popup state into query fields and reloads. When filterReset is set it clears the
   * attribute filter and product type. Otherwise each selected parent group sets productType to
   * its group code (the last selected group wins) and adds every selected value under it to
   * attributeParams. Example: values red and blue selected under child code color give
   * "color_red-color_blue".
   */
  private void resetFilter() {
    boolean hasFilter = true;
    if (!filterReset) {
      StringBuilder attrStr = new StringBuilder();
      productType = initialProductType;
      for (FilterParentEntity item : filterParentList) {
        if (item.getSelected()) {
          productType = item.getGroupyCode();
          List<FilterChildItemEntity> lastChild;
          List<FilterChildItemEntity> children = item.getData();
          if (children != null) {
            Iterator<FilterChildItemEntity> child = children.iterator();
            while (child.hasNext()) {
              FilterChildItemEntity childItem = child.next();
              lastChild = childItem.getData();
              if (lastChild != null) {
                for (FilterChildItemEntity data : lastChild) {
                  if (data.getSelected()) {
                    // Selected values are joined as childCode_valueCode, separated by "-"
                    if (attrStr.length() > 0) {
                      attrStr.append("-");
                    }
                    attrStr.append(childItem.getCode()).append("_").append(data.getCode());
                  }
                }
              }
            }
          }
        }
      }
      attributeParams = attrStr.toString();
      // A null popup or null price becomes "", so the query never carries null prices.
      String popupMinPrice = filterPopup == null ? null : filterPopup.getMinPrice();
      minPrice = popupMinPrice == null ? "" : popupMinPrice;
      String popupMaxPrice = filterPopup == null ? null : filterPopup.getMaxPrice();
      maxPrice = popupMaxPrice == null ? "" : popupMaxPrice;
      FilterV2TagEntity tag = null;
      // Only the first selected tag is used.
      for (FilterV2TagEntity tagEntity : filterTagList) {
        if (tagEntity.getSelected()) {
          tag = tagEntity;
          break;
        }
      }
      tagId = tag == null || tag.getTagID() == null ? "" : tag.getTagID();
      // The filter icon highlight depends only on the tag and price fields; attribute selections
      // do not affect it.
      hasFilter = !tagId.isEmpty();
      hasFilter = hasFilter || !minPrice.isEmpty();
      hasFilter = hasFilter || !maxPrice.isEmpty();
    } else {
      attributeParams = "";
      productType = initialProductType;
      hasFilter = false;
    }
    filterIconView.setSelected(hasFilter);
    filterTextView.setSelected(hasFilter);
    // Sort flags go back to their defaults. If price sorting is active, the arrow shows the icon
    // that matches priceAscending being false.
    complexFlag = false;
    priceAscending = false;
    if ("price".equals(sortType)) {
      priceArrowView.setImageResource(R.drawable.icon_arrows_red_down_black_up);
    }
    salesFlag = false;
    reloadProducts(searchKeyword, false);
    // Cleared after the reload so that the next close of the popup reads selections again.
    filterReset = false;
  }

  private void initViews() {
    backIV = findViewById(R.id.backIV);
    searchEditText = findViewById(R.id.searchET);
    searchDeleteView = findViewById(R.id.searchDelIV);
    searchIconView = findViewById(R.id.searchIconIV);
    complexRadioButton = findViewById(R.id.complexRB);
    salesRadioButton = findViewById(R.id.salesRB);
    priceLayout = findViewById(R.id.priceLL);
    priceTextView = findViewById(R.id.priceTV);
    priceArrowView = findViewById(R.id.priceIV);
    filterTextView = findViewById(R.id.filterTV);
    filterIconView = findViewById(R.id.filterIV);
    filterLayout = findViewById(R.id.llFilter);
    emptyTipView = findViewById(R.id.emptyTipTV);
    productsRecyclerView = findViewById(R.id.productsRV);
    backToTopButton = (FloatingActionButton) findView(R.id.backToTopBtn);
    shadowView = findView(R.id.shadowView);
    refreshLayout = (PtrClassicFrameLayout) findView(R.id.refreshLayout);
    listStyleView = (ImageView) findView(R.id.ivChangeListStyle);
    // The complex tab starts highlighted to match the default empty sortType.
    complexRadioButton.setTextColor(ContextCompat.getColor(this, R.color.red_1));
  }

  /**
   * Always requests products with the current page, sort and filter fields. When isReset is true
   * it also asks for the filter options that match the category, keyword, tag and product type.
   */
  private void reloadProducts(final String keyword, boolean isReset) {
    String productCategoryId = categoryId;
    loadProductsForKeyWord(keyword, productCategoryId, productType, attributeParams, tagId,
        minPrice, maxPrice, brandId);
    if (isReset) {
      presenter.loadFilterOptions(productCategoryId, keyword, tagId, productType, "");
    }
  }

  private void loadProductsForKeyWord(final String keyword, String categoryId, String productType,
                                      String attritionParamas, String tagId,
                                      String minPrice, String maxPrice, String brandID) {
    // The three requests differ only in which order flag goes with sortType.
    switch (sortType) {
      case "sale":
        presenter.searchProducts(keyword, pageNum, sortType, salesFlag, attritionParamas, categoryId,
            productType, tagId, minPrice, maxPrice, brandID);
        break;
      case "price":
        presenter.searchProducts(keyword, pageNum, sortType, priceAscending, attritionParamas,
            categoryId, productType, tagId, minPrice, maxPrice, brandID);
        break;
      default:
        presenter.searchProducts(keyword, pageNum, sortType, complexFlag, attritionParamas,
            categoryId, productType, tagId, minPrice, maxPrice, brandID);
        break;
    }
  }

  /**
   * A new search returns every sort and filter field to its default, starts again at page 1 and
   * reloads the filter options as well.
   */
  private void onClickSearchAction() {
    selectTab(complexRadioButton.getId());
    pageNum = 1;
    sortType = "";
    complexFlag = false;
    priceAscending = false;
    salesFlag = false;
    attributeParams = "";
    productType = initialProductType;
    tagId = "";
    minPrice = "";
    maxPrice = "";
    showLoading2();
    // An empty query falls back to the hint keyword
    if (StringsKt.isBlank(searchEditText.getText())) {
      searchEditText.setText(searchEditText.getHint());
    }
    // The assignment stores the new keyword, so later pages and pull-to-refresh use it; it is then
    // saved to the search history.
    reloadProducts(searchKeyword = searchEditText.getText().toString(), true);
    presenter.saveSearchHistory(this, searchKeyword);
  }

  private void setViewsClickListener() {
    backIV.setOnClickListener(clickListener);
    searchDeleteView.setOnClickListener(clickListener);
    searchIconView.setOnClickListener(clickListener);
    complexRadioButton.setOnClickListener(clickListener);
    salesRadioButton.setOnClickListener(clickListener);
    priceLayout.setOnClickListener(clickListener);
    filterLayout.setOnClickListener(clickListener);
    backToTopButton.setOnClickListener(clickListener);
    listStyleView.setOnClickListener(clickListener);

    // Binds the shared products list to the recycler view through the presenter's adapters.
    presenter.initAdapters(this, productsRecyclerView, products);
    productsRecyclerView.addOnScrollListener(scrollListener);
    searchEditText.addTextChangedListener(searchTextWatcher);

    searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns false in both cases, so the key event is not reported as consumed even after a
        // search starts.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          onClickSearchAction();
          return false;
        }
        return false;
      }
    });

    PullRefreshFooter footer = new PullRefreshFooter(this);

    // The same PullRefreshFooter is both the header view and a UI handler, so it receives the
    // pull-state callbacks.
    refreshLayout.setHeaderView(footer);
    refreshLayout.addPtrUIHandler(footer);
    refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        // Pull-to-refresh reloads page 1 with the current sort and filters; showProducts or
        // showError ends the refresh animation.
        pageNum = 1;
        reloadProducts(searchKeyword, false);
      }
    });
  }

  private void goSearchActivity() {
    ActivityOptions options;

    Intent intent = new Intent(this, SearchCommonActivity.class);
    // The current text is passed as a CharSequence under the same key this screen reads on
    // creation.
    intent.putExtra("search_key", searchEditText.getText());
    // On API 21 and later, the search box is shared with the new screen through a scene transition
    // named by the string resource.
    if (Build.VERSION.SDK_INT >= 21) {
      options = ActivityOptions
          .makeSceneTransitionAnimation(this, searchEditText,
              getResources().getString(R.string.transition_search_edit_text));
      startActivity(intent, options.toBundle());
    } else {
      startActivity(intent);
    }
    overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
  }

  @Override
  protected SearchResultPresenter createPresenter() {
    return new SearchResultPresenter(this);
  }

  @Override
  public void showKeywords(KeyWordSearchEntity entity) {
    // The hint prefers the presenter's last keyword, then the entity's default keyword, and is
    // null when neither exists.
    searchEditText.setHint(presenter.getLastKeyword() == null
        ? entity == null ? null : entity.getKeyWordDefault() : presenter.getLastKeyword());
  }

  @Override
  public void showError(String message) {
    dismissLoading();
    refreshLayout.refreshComplete();
    // When a next-page request fails (page above 1 with paging disabled), the page number goes
    // back and paging is enabled again, so scrolling can retry the same page.
    if (pageNum > 1 && !hasMoreData) {
      pageNum--;
      hasMoreData = true;
    }
    logError(message);
  }

  @Override
  public void showFilter(FilterV2AEntity data) {
    Boolean tags = null;
    Boolean group = null;

    // A part of the filter data replaces the stored list only when it is present. The popup is
    // redrawn if either list changed.
    ArrayList<FilterV2TagEntity> tagItem = data == null ? null : data.getTagItem();
    if (tagItem != null) {
      filterTagList.clear();
      filterTagList.addAll(tagItem);
      tags = true;
    }

    ArrayList<FilterParentEntity> screenList = data == null ? null : data.getScreenList();
    if (screenList != null) {
      filterParentList.clear();
      filterParentList.addAll(screenList);
      group = true;
    }

    if (Boolean.TRUE.equals(tags) || Boolean.TRUE.equals(group)) {
      FilterPopupWindow p = filterPopup;
      if (p != null) {
        p.refreshViews();
      }
    }
  }

  @Override
  public void showProducts(List<ProductInfoEntity> data) {
    dismissLoading();
    refreshLayout.refreshComplete();

    // Page 1 replaces the list; later pages append to it. Example: page 3 comes back empty, so
    // hasMoreData turns false, pageNum drops to 2, a message is logged and the method returns
    // without changing the empty tip. An empty page 1 leaves the list cleared and shows the tip.
    if (data != null) {
      if (pageNum == 1) {
        products.clear();
      }
      if (data.isEmpty()) {
        hasMoreData = false;
        if (pageNum != 1) {
          pageNum--;
          logError("已经全部加载完毕");
          return;
        }
      } else {
        hasMoreData = true;
      }
      products.addAll(data);
      presenter.refreshAdapters();
    }

    emptyTipView.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
  }

  private void showFilterPopupWindow() {
    // The popup is built once and reused, so it keeps the selections made on earlier visits.
    if (filterPopup == null) {
      filterPopup = new FilterPopupWindow(this, filterParentList, filterTagList, filterItemListener,
          popupListener, "");
    }
    if (filterPopup != null) {
      Window win = getWindow();
      // Shown over the window's decor view using a fixed gravity value with no offset.
      filterPopup.showAtLocation(win.getDecorView(), 8388613, 0, 0);
    }
    // The shadow overlay stays visible until the popup is dismissed.
    shadowView.setVisibility(View.VISIBLE);

    FilterPopupWindow popup = filterPopup;
    if (popup != null) {
      // Replaces the dismiss listener on each show. Closing the popup by any means starts again
      // from page 1, applies the selections through resetFilter and hides the overlay.
      popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
          pageNum = 1;
          resetFilter();
          shadowView.setVisibility(View.GONE);
        }
      });
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removes the text watcher added in setViewsClickListener.
    searchEditText.removeTextChangedListener(searchTextWatcher);
  }
}
