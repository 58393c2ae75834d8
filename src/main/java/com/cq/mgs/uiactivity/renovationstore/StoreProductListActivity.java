/*
 * Shows a paged list of product stores for one brand, optionally filtered by a search key, and
 * opens a store's detail screen when one is tapped. onCreate reads the brand and key from the
 * launching intent, requests page 1 through the presenter, then wires up the views. The presenter
 * answers through showProducts or showError. The search box, search icon, pull-to-refresh and
 * scroll listener all share the page counter, search key and storeList: each resets or advances
 * page before requesting. The callbacks roll page back when a request fails or returns nothing.
 */
package com.cq.mgs.uiactivity.renovationstore;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;
import com.cq.mgs.databinding.HomeClassesBinding2;
import com.cq.mgs.entity.renovationstore.RenovationStoreEntity;
import com.cq.mgs.entity.renovationstore.StoreProduct;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.store.ProductSearchPresenter;
import com.cq.mgs.h.store.ProductSearchView;
import com.cq.mgs.uiactivity.renovationstore.adapter.StoreAdapter;
import com.cq.mgs.util.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class StoreProductListActivity extends BaseMvpActivity<ProductSearchPresenter> implements ProductSearchView {
    private HomeClassesBinding2 binding;
    /**
     * Empty means no text filter; the intent extra, the search box and pull-to-refresh all
     * overwrite it.
     */
    private String searchKey = "";
    private String brandId = "";
    /**
     * 1-based page index sent with every request; a page 1 reply replaces storeList, and replies
     * for higher pages are appended to it.
     */
    private int page = 1;
    /**
     * Set by showProducts from whether the last reply had items; the scroll listener asks for
     * another page only while it is true.
     */
    private boolean hasMore;
    private StoreAdapter adapter;
    /**
     * Backing list handed to the adapter and changed in place, so notifyDataSetChanged sees every
     * change.
     */
    private ArrayList<RenovationStoreEntity> storeList = new ArrayList<>();

    /**
     * The first argument is always empty and brand, key and page come from the fields, so callers
     * must set those before calling.
     */
    private final void loadData() {
        this.presenter.searchProducts("", this.brandId, this.searchKey, this.page);
    }

    private final void initViews() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                StoreProductListActivity.this.finish();
            }
        });
        binding.homePageSearchET.setText(this.searchKey);
        binding.homePageSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean result;

                // actionId 3 is EditorInfo.IME_ACTION_SEARCH, so the keyboard's search key
                // restarts the query at page 1 with the typed text. Returning false in every case
                // leaves the editor's default handling in place.
                switch (actionId) {
                    case 3:
                        StoreProductListActivity.this.searchKey = StoreProductListActivity.this.binding.homePageSearchET.getText().toString();
                        StoreProductListActivity.this.page = 1;
                        StoreProductListActivity.this.loadData();
                        result = false;
                        break;
                    default:
                        result = false;
                }
                return result;
            }
        });
        binding.homePageSearchIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                StoreProductListActivity.this.searchKey = StoreProductListActivity.this.binding.homePageSearchET.getText().toString();
                StoreProductListActivity.this.page = 1;
                // Makes the same request as loadData, with page fixed at 1 to match the reset just
                // above.
                StoreProductListActivity.this.presenter.searchProducts("", StoreProductListActivity.this.brandId, StoreProductListActivity.this.searchKey, 1);
            }
        });
        this.adapter = new StoreAdapter(this, this.storeList, this.storeClickListener);
        RecyclerView recyclerView = binding.rvMain;
        // A one-column grid, which the scroll listener below handles through its GridLayoutManager
        // branch.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(this.adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Loads the next page once the list comes to rest on its last item.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int lastPosition;

                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so no page is requested while the user is
                // still dragging or flinging.
                if (newState != 0) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                } else {
                    lastPosition = 0;
                    if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // Staggered grids keep the last position at 0.
                    }
                }
                // Example: with 20 stores loaded, a last visible index of 19 gives 20 >= 20, so
                // page rises by one and the next page is requested. Once a reply comes back empty,
                // hasMore is false and no further page is requested.
                if (lastPosition + 1 >= StoreProductListActivity.this.storeList.size() && StoreProductListActivity.this.hasMore) {
                    StoreProductListActivity.this.page = StoreProductListActivity.this.page + 1;
                    StoreProductListActivity.this.loadData();
                }
            }
        });
        binding.refreshLayout.setColorSchemeResources(new int[]{R.color.blue_1, R.color.red_1});
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                SwipeRefreshLayout refreshLayout = StoreProductListActivity.this.binding.refreshLayout;
                // Clears both the search box and the key, so a refresh reloads page 1 of the whole
                // brand list rather than the filtered one.
                refreshLayout.setRefreshing(true);
                StoreProductListActivity.this.searchKey = "";
                EditText searchET = StoreProductListActivity.this.binding.homePageSearchET;
                Editable text = searchET.getText();
                text.clear();
                StoreProductListActivity.this.page = 1;
                StoreProductListActivity.this.loadData();
            }
        });
    }

    @Override
    protected ProductSearchPresenter createPresenter() {
        return new ProductSearchPresenter(this);
    }

    @Override
    public void showError(String errorMsg) {
        SwipeRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshing(false);
        // Undoes the increment made by the scroll listener, so the next scroll retries the same
        // page; page 1 is never lowered.
        if (this.page > 1) {
            this.page--;
        }
        logError(errorMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String brand;
        super.onCreate(savedInstanceState);
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_store_product_list);
        this.binding = (HomeClassesBinding2) dataBinding;
        StatusBarUtil.setStatusBar(this);
        Window mWindow = this.getWindow();
        // Soft input state 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, which keeps the keyboard closed
        // when the screen opens.
        mWindow.setSoftInputMode(3);
        Intent brandIntent = this.getIntent();
        Bundle bundle;
        // If the intent, its extras or the brand_id string is missing, the brand falls back to
        // empty.
        if (brandIntent == null || (bundle = brandIntent.getExtras()) == null || (brand = bundle.getString("brand_id")) == null) {
            brand = "";
        }

        this.brandId = brand;
        Intent searchIntent = this.getIntent();
        Bundle extras;
        String key;
        if (searchIntent != null && (extras = searchIntent.getExtras()) != null) {
            key = extras.getString("search_key");
        } else {
            key = null;
        }

        String searchValue;
        if (key != null) {
            searchValue = key;
        } else {
            searchValue = "";
        }

        this.searchKey = searchValue;
        // Starts the first request before initViews builds the adapter; showProducts checks the
        // adapter for null before notifying it.
        this.loadData();
        this.initViews();
    }

    @Override
    public void showProducts(List<RenovationStoreEntity> products) {
        SwipeRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshing(false);
        if (products != null) {
            boolean notified = false;
            // Only a reply for the first page replaces the list; replies for later pages are
            // appended below it.
            if (this.page == 1) {
                this.storeList.clear();
            }

            // An empty reply past page 1 means the end was reached: page is rolled back, the
            // end-of-list message is logged and the list is left as it is. On page 1 the code
            // falls through, so the cleared list shows the empty tip.
            if (products.isEmpty()) {
                this.hasMore = false;
                if (this.page != 1) {
                    this.page--;
                    this.logError("已经全部加载完毕");
                    return;
                }
            } else {
                this.hasMore = true;
            }

            this.storeList.addAll(products);
            if (this.storeList.size() == 0) {
                TextView emptyTip = binding.emptyTipTV;
                emptyTip.setVisibility(View.VISIBLE);
            } else {
                TextView emptyTip = binding.emptyTipTV;
                emptyTip.setVisibility(View.GONE);
            }

            RecyclerView.Adapter<?> listAdapter = this.adapter;
            if (listAdapter != null) {
                // notified is set only here, so a null adapter or a null products list both end at
                // the end-of-list message below.
                listAdapter.notifyDataSetChanged();
                notified = true;
            }

            if (notified) {
                return;
            }
        }

        this.logError("已经全部加载完毕");
    }

    private final StoreAdapter.OnStoreClickListener storeClickListener;

    /**
     * Builds the click listener in the constructor, so the final field is set before initViews
     * hands it to the adapter.
     */
    public StoreProductListActivity() {
        this.storeClickListener = new StoreAdapter.OnStoreClickListener() {
            @Override
            public void onStoreClick(RenovationStoreEntity storeInfo) {
                Intent intent = new Intent(StoreProductListActivity.this, StoreInfoActivity.class);
                // Extras for StoreInfoActivity: the phone falls back to the int resource id of
                // text_phone_number, the VR url is added only when present, and the url and
                // product list fall back to empty strings.
                intent.putExtra("re_store_id", storeInfo.getShopID());
                if (storeInfo.getPhone() != null) {
                    intent.putExtra("re_store_phone", storeInfo.getPhone());
                } else {
                    intent.putExtra("re_store_phone", R.string.text_phone_number);
                }

                if (storeInfo.getVRUrl() != null) {
                    intent.putExtra("re_store_vr_url", storeInfo.getVRUrl());
                }

                String url = storeInfo.getUrl();
                if (url == null) {
                    url = "";
                }

                intent.putExtra("re_store_url", url);
                ArrayList<StoreProduct> products = storeInfo.getProducts();
                intent.putExtra("re_store_product", products != null ? (Serializable) products : "");
                StoreProductListActivity.this.startActivity(intent);
            }
        };
    }
}
