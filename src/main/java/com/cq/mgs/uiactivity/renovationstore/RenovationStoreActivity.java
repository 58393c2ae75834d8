/*
 * Shows renovation stores in a single-column list, an auto-turning banner, up to six recommended
 * keywords and a search box. onCreate binds the layout, asks HomePagePresenter for stores,
 * keywords and banners, then wires listeners and the banner. The presenter answers through the
 * HomeView callbacks, which refill the shared lists storeEntities, keyWords and banners in place
 * and tell the adapter or banner to redraw. A store tap opens StoreInfoActivity with extras.
 * Keyword taps and the keyboard search action open StoreProductListActivity with a "search_key"
 * extra. The loads are started before the adapter exists, so the store callback checks the adapter
 * for null.
 */
package com.cq.mgs.uiactivity.renovationstore;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.store.HomePagePresenter;
import com.cq.mgs.h.store.HomeView;
import com.cq.mgs.customview.banner.BannerHolder;
import com.cq.mgs.databinding.SearchPageBinding;
import com.cq.mgs.entity.easyLive.KeyWordModel;
import com.cq.mgs.entity.homepage.BannerEntity;
import com.cq.mgs.entity.renovationstore.RenovationStoreEntity;
import com.cq.mgs.entity.renovationstore.StoreProduct;
import com.cq.mgs.uiactivity.renovationstore.adapter.StoreAdapter;
import com.cq.mgs.util.BannerPaddingHelper;
import com.cq.mgs.util.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * HomeView callbacks run on this activity; the presenter field they rely on comes from
 * BaseMvpActivity, filled through createPresenter.
 */
public final class RenovationStoreActivity extends BaseMvpActivity<HomePagePresenter> implements HomeView {
    /**
     * Null until initListeners builds it, so any code touching it before then must check for null.
     */
    private StoreAdapter adapter;
    private SearchPageBinding binding;
    /**
     * This list object is handed to StoreAdapter, and showRenovationStores clears and refills it
     * rather than replacing it, so the adapter's list and this field stay one object.
     */
    private ArrayList<RenovationStoreEntity> storeEntities = new ArrayList<>();
    /**
     * Filled by showKeywords; bindKeyWords reads at most the first six entries.
     */
    private ArrayList<String> keyWords = new ArrayList<>();
    /**
     * Empty until showKeywords runs, and bindKeyWords writes it into the search box hint.
     */
    private String defaultHint = "";
    /**
     * Passed to the banner in initBanner and later refilled in place by showBanners before
     * notifyDataSetChanged, so the banner reads new data without calling setPages again.
     */
    private ArrayList<BannerEntity> banners = new ArrayList<>();

    /**
     * Turns a tapped store into an Intent for StoreInfoActivity, filling a fallback value for each
     * field that may be missing.
     */
    private final StoreAdapter.OnStoreClickListener storeClickListener = new StoreAdapter.OnStoreClickListener() {
        @Override
        public void onStoreClick(RenovationStoreEntity storeInfo) {
            Intent intent = new Intent(RenovationStoreActivity.this, StoreInfoActivity.class);
            intent.putExtra("re_store_id", storeInfo.getShopID());
            if (storeInfo.getPhone() != null) {
                intent.putExtra("re_store_phone", storeInfo.getPhone());
            } else {
                // With no phone, the extra holds the int resource id of text_phone_number, not a
                // String, so the extra's type depends on the data.
                intent.putExtra("re_store_phone", R.string.text_phone_number);
            }
            // The VR url extra is left out entirely when null, whereas the plain url below is sent
            // as an empty string.
            if (storeInfo.getVRUrl() != null) {
                intent.putExtra("re_store_vr_url", storeInfo.getVRUrl());
            }
            String url = storeInfo.getUrl();
            intent.putExtra("re_store_url", url == null ? "" : url);
            ArrayList<StoreProduct> products = storeInfo.getProducts();
            // The extra is the product list as Serializable when present, otherwise an empty
            // String, so its type differs between the two cases.
            intent.putExtra("re_store_product", products != null ? (Serializable) products : "");
            RenovationStoreActivity.this.startActivity(intent);
        }
    };

    /**
     * Builds banner pages from the shared banners list, which is usually still empty here and is
     * filled later by showBanners. Each page is a BannerHolder on banner_view_image.
     */
    private final void initBanner() {
        binding.ivBannerImage.setPages(new CBViewHolderCreator() {
            @Override
            public Holder<?> createHolder(View view) {
                return new BannerHolder(view, RenovationStoreActivity.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_view_image;
            }
        }, banners);
        // Indicator drawables are given as unfocused first, then focused.
        binding.ivBannerImage.setPageIndicator(new int[]{R.drawable.ic_page_indicator_unforcused_white_10dp,
                R.drawable.ic_page_indicator_focused_red_10dp});
        binding.ivBannerImage.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Pages turn automatically every 6000 ms, that is every six seconds.
        binding.ivBannerImage.startTurning(6000);
        ConvenientBanner convenientBanner = binding.ivBannerImage;
        BannerPaddingHelper.INSTANCE.adjustIndicatorPadding(convenientBanner);
    }

    // キーワード数に応じて表示し、余った欄は非表示にする
    private final void bindKeyWords() {
        // Example: three keywords fill slots 1 to 3, and slots 4 to 6 become INVISIBLE, which
        // keeps their layout space. With zero keywords, or more than six, no case matches and all
        // six views keep their current text and visibility.
        switch (keyWords.size()) {
            case 1: {
                TextView tvKeyWord1 = binding.tvKeyWord1;
                tvKeyWord1.setText(keyWords.get(0));
                TextView tvKeyWord2 = binding.tvKeyWord2;
                tvKeyWord2.setVisibility(View.INVISIBLE);
                TextView tvKeyWord3 = binding.tvKeyWord3;
                tvKeyWord3.setVisibility(View.INVISIBLE);
                TextView tvKeyWord4 = binding.tvKeyWord4;
                tvKeyWord4.setVisibility(View.INVISIBLE);
                TextView tvKeyWord5 = binding.tvKeyWord5;
                tvKeyWord5.setVisibility(View.INVISIBLE);
                TextView tvKeyWord6 = binding.tvKeyWord6;
                tvKeyWord6.setVisibility(View.INVISIBLE);
                break;
            }
            case 2: {
                TextView tvKeyWord1 = binding.tvKeyWord1;
                tvKeyWord1.setText(keyWords.get(0));
                TextView tvKeyWord2 = binding.tvKeyWord2;
                tvKeyWord2.setText(keyWords.get(1));
                TextView tvKeyWord3 = binding.tvKeyWord3;
                tvKeyWord3.setVisibility(View.INVISIBLE);
                TextView tvKeyWord4 = binding.tvKeyWord4;
                tvKeyWord4.setVisibility(View.INVISIBLE);
                TextView tvKeyWord5 = binding.tvKeyWord5;
                tvKeyWord5.setVisibility(View.INVISIBLE);
                TextView tvKeyWord6 = binding.tvKeyWord6;
                tvKeyWord6.setVisibility(View.INVISIBLE);
                break;
            }
            case 3: {
                TextView tvKeyWord1 = binding.tvKeyWord1;
                tvKeyWord1.setText(keyWords.get(0));
                TextView tvKeyWord2 = binding.tvKeyWord2;
                tvKeyWord2.setText(keyWords.get(1));
                TextView tvKeyWord3 = binding.tvKeyWord3;
                tvKeyWord3.setText(keyWords.get(2));
                TextView tvKeyWord4 = binding.tvKeyWord4;
                tvKeyWord4.setVisibility(View.INVISIBLE);
                TextView tvKeyWord5 = binding.tvKeyWord5;
                tvKeyWord5.setVisibility(View.INVISIBLE);
                TextView tvKeyWord6 = binding.tvKeyWord6;
                tvKeyWord6.setVisibility(View.INVISIBLE);
                break;
            }
            case 4: {
                TextView tvKeyWord1 = binding.tvKeyWord1;
                tvKeyWord1.setText(keyWords.get(0));
                TextView tvKeyWord2 = binding.tvKeyWord2;
                tvKeyWord2.setText(keyWords.get(1));
                TextView tvKeyWord3 = binding.tvKeyWord3;
                tvKeyWord3.setText(keyWords.get(2));
                TextView tvKeyWord4 = binding.tvKeyWord4;
                tvKeyWord4.setText(keyWords.get(3));
                TextView tvKeyWord5 = binding.tvKeyWord5;
                tvKeyWord5.setVisibility(View.INVISIBLE);
                TextView tvKeyWord6 = binding.tvKeyWord6;
                tvKeyWord6.setVisibility(View.INVISIBLE);
                break;
            }
            case 5: {
                TextView tvKeyWord1 = binding.tvKeyWord1;
                tvKeyWord1.setText(keyWords.get(0));
                TextView tvKeyWord2 = binding.tvKeyWord2;
                tvKeyWord2.setText(keyWords.get(1));
                TextView tvKeyWord3 = binding.tvKeyWord3;
                tvKeyWord3.setText(keyWords.get(2));
                TextView tvKeyWord4 = binding.tvKeyWord4;
                tvKeyWord4.setText(keyWords.get(3));
                TextView tvKeyWord5 = binding.tvKeyWord5;
                tvKeyWord5.setText(keyWords.get(4));
                TextView tvKeyWord6 = binding.tvKeyWord6;
                tvKeyWord6.setVisibility(View.INVISIBLE);
                break;
            }
            case 6: {
                TextView tvKeyWord1 = binding.tvKeyWord1;
                tvKeyWord1.setText(keyWords.get(0));
                TextView tvKeyWord2 = binding.tvKeyWord2;
                tvKeyWord2.setText(keyWords.get(1));
                TextView tvKeyWord3 = binding.tvKeyWord3;
                tvKeyWord3.setText(keyWords.get(2));
                TextView tvKeyWord4 = binding.tvKeyWord4;
                tvKeyWord4.setText(keyWords.get(3));
                TextView tvKeyWord5 = binding.tvKeyWord5;
                tvKeyWord5.setText(keyWords.get(4));
                TextView tvKeyWord6 = binding.tvKeyWord6;
                tvKeyWord6.setText(keyWords.get(5));
                break;
            }
        }
        // The hint is set after the switch whatever the keyword count, using the value
        // showKeywords computed just before calling.
        EditText etHintKeyWord = binding.etHintKeyWord;
        etHintKeyWord.setHint(defaultHint);
    }

    private final void initListeners() {
        // The icon named search only closes this activity.
        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RenovationStoreActivity.this.finish();
            }
        });
        // The icon named cart opens SupplierApplyActivity.
        binding.cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(RenovationStoreActivity.this, SupplierApplyActivity.class);
                startActivity(intent);
            }
        });
        // The icon named scan opens StoreClassifyActivity.
        binding.scanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(RenovationStoreActivity.this, StoreClassifyActivity.class);
                startActivity(intent);
            }
        });
        // Built here, after initData in onCreate, so earlier store results land only in
        // storeEntities until this adapter reads that list.
        adapter = new StoreAdapter(this, storeEntities, storeClickListener);
        // A span count of 1 makes the grid a single column.
        binding.rvMain.setLayoutManager(new GridLayoutManager(this, 1));
        binding.rvMain.setAdapter(adapter);
        binding.refreshLayout.setColorSchemeResources(R.color.blue_1, R.color.red_1);
        // A pull reloads only the store list, not keywords or banners; showRenovationStores or
        // showError later turns the spinner off.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                SwipeRefreshLayout refreshLayout = binding.refreshLayout;
                refreshLayout.setRefreshing(true);
                RenovationStoreActivity.getPresenter(RenovationStoreActivity.this).loadRenovationStores();
            }
        });
        binding.etHintKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; other actions are ignored.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                Intent intent = new Intent(RenovationStoreActivity.this, StoreProductListActivity.class);
                EditText etHintKeyWord = binding.etHintKeyWord;
                // The search uses the typed text, which may be empty if the user typed nothing.
                intent.putExtra("search_key", etHintKeyWord.getText().toString());
                RenovationStoreActivity.this.startActivity(intent);
                // Returns false even after launching, so the editor's default action handling
                // still runs.
                return false;
            }
        });
        // Each keyword tap puts the word into the search box hint and opens the product search
        // with that same text, through the static searchKeyWord.
        binding.tvKeyWord1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                EditText etHintKeyWord = binding.etHintKeyWord;
                TextView tvKeyWord1 = binding.tvKeyWord1;
                etHintKeyWord.setHint(tvKeyWord1.getText().toString());
                TextView tvKeyWord12 = binding.tvKeyWord1;
                searchKeyWord(RenovationStoreActivity.this, tvKeyWord12.getText().toString());
            }
        });
        binding.tvKeyWord2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                EditText etHintKeyWord = binding.etHintKeyWord;
                TextView tvKeyWord2 = binding.tvKeyWord2;
                etHintKeyWord.setHint(tvKeyWord2.getText().toString());
                TextView tvKeyWord22 = binding.tvKeyWord2;
                searchKeyWord(RenovationStoreActivity.this, tvKeyWord22.getText().toString());
            }
        });
        binding.tvKeyWord3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                EditText etHintKeyWord = binding.etHintKeyWord;
                TextView tvKeyWord3 = binding.tvKeyWord3;
                etHintKeyWord.setHint(tvKeyWord3.getText().toString());
                TextView tvKeyWord32 = binding.tvKeyWord3;
                searchKeyWord(RenovationStoreActivity.this, tvKeyWord32.getText().toString());
            }
        });
        binding.tvKeyWord4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                EditText etHintKeyWord = binding.etHintKeyWord;
                TextView tvKeyWord4 = binding.tvKeyWord4;
                etHintKeyWord.setHint(tvKeyWord4.getText().toString());
                TextView tvKeyWord42 = binding.tvKeyWord4;
                searchKeyWord(RenovationStoreActivity.this, tvKeyWord42.getText().toString());
            }
        });
        binding.tvKeyWord5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                EditText etHintKeyWord = binding.etHintKeyWord;
                TextView tvKeyWord5 = binding.tvKeyWord5;
                etHintKeyWord.setHint(tvKeyWord5.getText().toString());
                TextView tvKeyWord52 = binding.tvKeyWord5;
                searchKeyWord(RenovationStoreActivity.this, tvKeyWord52.getText().toString());
            }
        });
        binding.tvKeyWord6.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                EditText etHintKeyWord = binding.etHintKeyWord;
                TextView tvKeyWord6 = binding.tvKeyWord6;
                etHintKeyWord.setHint(tvKeyWord6.getText().toString());
                TextView tvKeyWord62 = binding.tvKeyWord6;
                searchKeyWord(RenovationStoreActivity.this, tvKeyWord62.getText().toString());
            }
        });
    }

    /**
     * Shows the loading view, then fires the three loads. showRenovationStores, showKeywords and
     * showError dismiss the loading view; showBanners does not.
     */
    private final void initData() {
        showLoading2();
        presenter.loadRenovationStores();
        presenter.loadKeywords();
        presenter.loadBanners();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: binding must exist before initData, initListeners and initBanner use it.
        // Loads start before the listeners and adapter are set.
        super.onCreate(savedInstanceState);
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_renovation_store);
        binding = (SearchPageBinding) dataBinding;
        StatusBarUtil.setStatusBar(this);
        // Keeps the soft keyboard hidden on entry even though the search box is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.initData();
        this.initListeners();
        this.initBanner();
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter(this);
    }

    /**
     * A null list is ignored and the banner keeps its old pages. A non-null list replaces them
     * all.
     */
    @Override
    public void showBanners(List<BannerEntity> data) {
        if (data != null) {
            banners.clear();
            banners.addAll(data);
            binding.ivBannerImage.notifyDataSetChanged();
        }

    }

    /**
     * 更新を止めてエラーを処理
     */
    @Override
    public void showError(String err) {
        // Stops both the loading view and the pull-to-refresh spinner so neither stays up after a
        // failed load, then logs the message.
        dismissLoading();
        SwipeRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshing(false);
        logError(err);
    }

    /**
     * 改装店舗一覧を表示
     */
    @Override
    public void showRenovationStores(List<RenovationStoreEntity> data) {
        dismissLoading();
        SwipeRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshing(false);
        // The list is cleared before the null check, so a null reply empties the displayed list
        // instead of keeping stale stores.
        storeEntities.clear();
        if (data != null) {
            storeEntities.addAll(data);
        }
        // Guards the case where results arrive before initListeners has created the adapter; the
        // data is still kept in storeEntities.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 検索キーワードを表示
     */
    @Override
    public void showKeywords(KeyWordModel keyWordResult) {
        dismissLoading();
        keyWords.clear();
        // getRecommendKeyword must not be null here, because addAll throws NullPointerException on
        // a null collection.
        keyWords.addAll(keyWordResult.getRecommendKeyword());
        // When no default keyword is sent, the hint falls back to the third recommended keyword,
        // or to an empty hint when fewer than three are sent.
        defaultHint = keyWordResult.getKeyWordDefault() != null ? keyWordResult.getKeyWordDefault()
                : (keyWords.size() > 2 ? keyWordResult.getRecommendKeyword().get(2) : "");
        // Example: recommended ["a","b","c","d"] with no default gives hint "c", four visible
        // slots and slots 5 and 6 invisible.
        this.bindKeyWords();
    }

    /**
     * Shared by the keyword taps; it builds the same Intent and extra key as the keyboard search
     * path.
     */
    private final void startSearch(String key) {
        Intent intent = new Intent(this, StoreProductListActivity.class);
        intent.putExtra("search_key", key);
        startActivity(intent);
    }

    /**
     * Static accessor returning the activity's binding.
     */
    public static final SearchPageBinding getBinding(RenovationStoreActivity activity) {
        return activity.binding;
    }

    /**
     * Lets the refresh listener reach the presenter through the activity passed in.
     */
    public static final HomePagePresenter getPresenter(RenovationStoreActivity activity) {
        return activity.presenter;
    }

    /**
     * Static entry point used by the keyword tap listeners; it delegates to the activity's
     * startSearch.
     */
    public static final void searchKeyWord(RenovationStoreActivity activity, String key) {
        activity.startSearch(key);
    }

}
