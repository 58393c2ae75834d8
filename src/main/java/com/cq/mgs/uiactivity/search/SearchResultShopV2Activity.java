/*
 * Shows a shop's search results: an activity banner above a tab strip with one product-list
 * fragment per coupon category in a pager. onCreate reads the category id and keyword from the
 * intent, builds the views and banner, then asks the presenter for categories and hint text.
 * showCouponCategories then fills the shared banner, name and fragment lists and jumps to the tab
 * whose ID matches the intent's. The keyword in the edit text reaches the selected tab's fragment
 * through applySearchKeyword, and a list/grid toggle kept as the toggle icon's selected state is
 * pushed to whichever fragment is current.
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
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.customview.banner.ActivityBannerHolder;
import com.cq.mgs.entity.homepage.ActivityBannerEntity;
import com.cq.mgs.entity.mall.CouponCategoryEntity;
import com.cq.mgs.entity.mall.CouponReveiveCategoryEntity;
import com.cq.mgs.entity.seniorsearch.KeyWordSearchEntity;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.mvp.search.CouponCategoryView;
import com.cq.mgs.mvp.search.SearchResultShopPresenter;
import com.cq.mgs.uiactivity.search.adapter.SearchTabAdapter;
import com.cq.mgs.uiactivity.search.shopresult.SearchResultShopProductsFragment;
import com.cq.mgs.util.BannerPaddingHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 搜索结果 商城列表
 */
public final class SearchResultShopV2Activity extends BaseMvpActivity<SearchResultShopPresenter> implements CouponCategoryView{

    /**
     * Built in initViews over the very same fragments and categoryNames lists, so refilling those
     * lists and calling notifyDataSetChanged is enough to rebuild the tabs and pages.
     */
    private SearchTabAdapter pagerAdapter;
    /**
     * Kept parallel to categoryNames; a tab position is used directly as an index into this list.
     */
    private final ArrayList<SearchResultShopProductsFragment> fragments = new ArrayList<>();
    /**
     * Never null after onCreate; the empty string means no category should be preselected.
     */
    private String categoryId = "";
    /**
     * Last keyword applied; it seeds each fragment created when categories load.
     */
    private String searchKeyword = "";

    /**
     * One listener shared by the back views, the clear icon, the search icon and the style toggle,
     * dispatching on view id.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.backIV:
                case R.id.commonBackLL:
                    finish();
                    break;
                // Passes the current text under "search_key"; on Lollipop and later the edit text
                // is shared with the next screen under the transition name from resources, and
                // both paths end with the fade animations.
                case R.id.searchET:
                    Intent intent = new Intent(SearchResultShopV2Activity.this, SearchCommonActivity.class);
                    EditText searchET = (EditText) findCachedViewById(ViewIds.searchET);
                    intent.putExtra("search_key", searchET.getText());

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(SearchResultShopV2Activity.this,
                                (EditText) findCachedViewById(ViewIds.searchET),getResources().getString(R.string.transition_search_edit_text)).toBundle());
                    } else {
                        startActivity(intent);
                    }
                    overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                    break;
                case R.id.searchDelIV:
                    EditText searchET2 = (EditText) findCachedViewById(ViewIds.searchET);
                    searchET2.setText("");
                    break;
                case R.id.searchIconIV:
                    applySearchKeyword();
                    break;
                // Flips the toggle's selected state; selected shows the linear icon and passes
                // false to setColumnMode, unselected shows the grid icon and passes true, both
                // only to the selected tab's fragment.
                case R.id.changeStyleIV:
                    ImageView changeStyleIV = (ImageView) findCachedViewById(ViewIds.changeStyleIV);
                    ImageView changeStyleIV2 = (ImageView) findCachedViewById(ViewIds.changeStyleIV);
                    changeStyleIV.setSelected(!changeStyleIV2.isSelected());
                    ImageView changeStyleIV3 = (ImageView) findCachedViewById(ViewIds.changeStyleIV);
                    if (changeStyleIV3.isSelected()) {
                        ((ImageView) findCachedViewById(ViewIds.changeStyleIV)).setImageResource(R.drawable.icon_search_list_linear);
                        // A position of -1 means no tab is selected, for example before any
                        // categories have loaded, and getItem would fail on it.
                        if (((TabLayout) findCachedViewById(ViewIds.tlMarketTypes)).getSelectedTabPosition() != -1) {
                            pagerAdapter.getItem(((TabLayout) findCachedViewById(ViewIds.tlMarketTypes)).getSelectedTabPosition()).setColumnMode(false);
                        }
                    } else {
                        ((ImageView) findCachedViewById(ViewIds.changeStyleIV)).setImageResource(R.drawable.icon_search_list_grid);
                        if (((TabLayout) findCachedViewById(ViewIds.tlMarketTypes)).getSelectedTabPosition() != -1) {
                            pagerAdapter.getItem(((TabLayout) findCachedViewById(ViewIds.tlMarketTypes)).getSelectedTabPosition()).setColumnMode(true);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Shows the clear icon only while the field has text; it is removed again in onDestroy.
     */
    private final SearchClearWatcher searchTextWatcher = new SearchClearWatcher();

    /**
     * Cleared by the first onTabSelected call, so only later tab changes re-run
     * applySearchKeyword.
     */
    private boolean firstTabSelection = true;

    /**
     * Handed to the banner by reference in initBanner and mutated in place, so the banner only
     * needs notifyDataSetChanged afterwards.
     */
    private final ArrayList<ActivityBannerEntity> bannerItems = new ArrayList<>();
    private ConvenientBanner<ActivityBannerEntity> banner;

    /**
     * selectedCategoryIndex defaults to 0, and the size check makes this do nothing while the
     * fragment list is empty.
     */
    private void scrollToSelectedPage() {
        if (selectedCategoryIndex < fragments.size()) {
            ((ViewPager) findCachedViewById(ViewIds.vpMarketProducts)).setCurrentItem(selectedCategoryIndex, true);
        }
    }

    /**
     * Must run before showCouponCategories touches banner; onCreate calls it before
     * loadCouponCategories.
     */
    private void initBanner() {
        View bannerV = findView(R.id.convenientBanner);
        banner = (ConvenientBanner) bannerV;

        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new ActivityBannerHolder(itemView, SearchResultShopV2Activity.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_view_image;
            }
        }, bannerItems);
        // Two indicator drawables: the first for unselected pages, the second for the selected
        // one.
        banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator_unforcused_white_10dp, R.drawable.ic_page_indicator_focused_red_10dp});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        BannerPaddingHelper.INSTANCE.adjustIndicatorPadding(banner);
    }

    private void initViews() {
        ((LinearLayout) findCachedViewById(ViewIds.commonBackLL)).setOnClickListener(clickListener);
        ((ImageView) findCachedViewById(ViewIds.backIV)).setOnClickListener(clickListener);
        ((ImageView) findCachedViewById(ViewIds.searchDelIV)).setOnClickListener(clickListener);
        ((ImageView) findCachedViewById(ViewIds.searchIconIV)).setOnClickListener(clickListener);
        ((ImageView) findCachedViewById(ViewIds.changeStyleIV)).setOnClickListener(clickListener);

        ((TextView) findCachedViewById(ViewIds.commonTitleTV)).setText("示例店铺");

        // The watcher is attached after the initial text is set, so it reacts only to later edits.
        EditText searchET = (EditText) findCachedViewById(ViewIds.searchET);
        searchET.setText(searchKeyword);
        searchET.addTextChangedListener(searchTextWatcher);
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    applySearchKeyword();
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        TabLayout tlMarketTypes = (TabLayout) findCachedViewById(ViewIds.tlMarketTypes);
        tlMarketTypes.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tabs are built from the pager adapter's titles, that is from categoryNames.
        tlMarketTypes.setupWithViewPager((ViewPager) findCachedViewById(ViewIds.vpMarketProducts));
        tlMarketTypes.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Moves the pager without animation; a null tab is treated as position 0.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((ViewPager) findCachedViewById(ViewIds.vpMarketProducts)).setCurrentItem(tab != null ? tab.getPosition() : 0, false);
                // The first selection comes from setting up the tabs, so it does not trigger a search
                if (!firstTabSelection) {
                    applySearchKeyword();
                } else {
                    firstTabSelection = false;
                }


                // Reapplies the current toggle state to the newly selected fragment so every page
                // follows the same list or grid choice.
                ImageView changeStyleIV = (ImageView) findCachedViewById(ViewIds.changeStyleIV);
                if (changeStyleIV.isSelected()) {
                    ((ImageView) findCachedViewById(ViewIds.changeStyleIV)).setImageResource(R.drawable.icon_search_list_linear);
                    pagerAdapter.getItem(tab != null ? tab.getPosition() : 0).setColumnMode(false);
                } else {
                    ((ImageView) findCachedViewById(ViewIds.changeStyleIV)).setImageResource(R.drawable.icon_search_list_grid);
                    pagerAdapter.getItem(tab != null ? tab.getPosition() : 0).setColumnMode(true);
                }
            }
        });

        // Receives the shared lists themselves, not copies made here.
        pagerAdapter = new SearchTabAdapter(getSupportFragmentManager(), fragments, categoryNames);

        ViewPager vpMarketProducts = (ViewPager) findCachedViewById(ViewIds.vpMarketProducts);
        vpMarketProducts.setAdapter(pagerAdapter);
        ViewPager vpMarketProducts2 = (ViewPager) findCachedViewById(ViewIds.vpMarketProducts);
        // Keeps up to two pages on each side of the current one alive.
        vpMarketProducts2.setOffscreenPageLimit(2);

        ((AppBarLayout) findViewById(R.id.appBarLayout)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Forwards the app bar's vertical offset to the current page; the count check avoids
            // getItem on an empty adapter.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int currentIndex = ((ViewPager) findCachedViewById(ViewIds.vpMarketProducts)).getCurrentItem();
                if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
                    pagerAdapter.getItem(currentIndex).setScrollOffset(verticalOffset);
                }
            }
        });
    }

    public void setShadowVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the shadow takes no layout space when hidden.
        findCachedViewById(ViewIds.shadowView).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the field text as the current keyword and hands it to the fragment at the selected
     * tab position; nothing happens to fragments when no tab is selected.
     */
    private void applySearchKeyword() {
        EditText searchET = (EditText) findCachedViewById(ViewIds.searchET);
        searchKeyword = searchET.getText().toString();
        TabLayout tlMarketTypes = (TabLayout) findCachedViewById(ViewIds.tlMarketTypes);
        if (tlMarketTypes.getSelectedTabPosition() != -1) {
            TabLayout tlMarketTypes2 = (TabLayout) findCachedViewById(ViewIds.tlMarketTypes);
            fragments.get(tlMarketTypes2.getSelectedTabPosition()).setSearchKey(searchKeyword);
        }
    }


    private final ArrayList<String> categoryNames = new ArrayList<>();
    /**
     * Position of the category whose ID equals categoryId; it stays at its previous value,
     * initially 0, when nothing matches.
     */
    private int selectedCategoryIndex;


    @Override
    public void showError(@NotNull String error) {
        // Dismisses the loading state started in onCreate before logging the message.
        dismissLoading();
        logError(error);
    }

    @Override
    public void showCouponCategories(@Nullable CouponReveiveCategoryEntity entity) {
        // A null entity is ignored entirely, leaving the banner and tabs as they were.
        if (null != entity) {
            bannerItems.clear();
            ArrayList<ActivityBannerEntity> activityList = entity.getActivityList();
            bannerItems.addAll(activityList);
            banner.notifyDataSetChanged();
            // The banner is hidden when the response carries no activities.
            if (bannerItems.isEmpty()) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
            }

            categoryNames.clear();
            fragments.clear();
            int index = 0;
            // index counts from 1, so a match on the third category sets index to 3 and
            // selectedCategoryIndex to 2; if two categories share the ID the later one wins.
            for (Object t : entity.getCouponCategories()) {
                ++index;

                CouponCategoryEntity category = ((CouponCategoryEntity) t);
                // Null names and IDs become empty strings so tabs and fragments always get
                // non-null values.
                categoryNames.add(category.getCategoryName() == null ? "" : category.getCategoryName());
                fragments.add(SearchResultShopProductsFragment.Factory.newInstance(category.getCategoryID() == null ? "" : category.getCategoryID(), searchKeyword));
                // The empty-string check stops an empty categoryId from matching categories whose
                // ID is an empty string.
                if (!"".equals(categoryId) && categoryId.equals(category.getCategoryID())) {
                    selectedCategoryIndex = index - 1;
                }
            }

            // Refreshes tabs and pages from the refilled lists before the pager is moved to the
            // chosen position.
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            // 默认选中卡券分类
            scrollToSelectedPage();
            }
    }

    @Override
    public void showKeywords(@org.jetbrains.annotations.Nullable KeyWordSearchEntity entity) {
        // The hint prefers the presenter's history text, falls back to the entity's default
        // keyword, and is null when both are missing.
        CharSequence historyText = presenter.getHistoryText();
        ((EditText) findCachedViewById(ViewIds.searchET)).setHint(historyText != null ? historyText : (entity != null ? entity.getKeyWordDefault() : null));
    }

    private final class SearchClearWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            // An empty field hides the clear icon; any text shows it.
            if (editable.toString().length() == 0) {
                findCachedViewById(ViewIds.searchDelIV).setVisibility(View.GONE);
            } else {
                findCachedViewById(ViewIds.searchDelIV).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_shopping_mall);
        // Missing extras become empty strings, so later equals checks and fragment arguments never
        // see null.
        categoryId = getIntent().getStringExtra("category_id");
        searchKeyword = getIntent().getStringExtra("search_key");

        if (categoryId == null) {
            categoryId = "";
        }
        if (searchKeyword == null) {
            searchKeyword = "";
        }

        // Views come first because initBanner and the presenter callbacks rely on pagerAdapter and
        // the cached views existing.
        initViews();
        initBanner();
        showLoading2();
        // History is initialised before categories are requested.
        presenter.initSearchHistory(this);
        presenter.loadCouponCategories();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((EditText) findCachedViewById(ViewIds.searchET)).removeTextChangedListener(searchTextWatcher);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected SearchResultShopPresenter createPresenter() {
        // The presenter gets this activity as its view for the showCouponCategories, showKeywords
        // and showError callbacks.
        return new SearchResultShopPresenter(this);
    }

    /**
     * Maps view ids to views; created lazily by findCachedViewById and kept for the activity's
     * lifetime.
     */
    private HashMap viewCache;

    /**
     * Looks up the id once and reuses the view afterwards; a null result is stored but counts as a
     * miss, so that id is looked up again on the next call.
     */
    public View findCachedViewById(int i) {
        View view;
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view2 = (View) viewCache.get(i);
        if (view2 == null) {
            View findViewById = findViewById(i);
            viewCache.put(i, findViewById);
            view = findViewById;
        } else {
            view = view2;
        }

        return view;
    }
}
