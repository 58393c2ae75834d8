/*
 * Shows a paged, searchable list of products tied to one coupon id taken from the launching
 * intent. onCreate reads the search key and coupon id, binds views and listeners, and asks the
 * presenter for page 1. The presenter answers through showProducts or showError. The search icon,
 * the keyboard search action and pull-to-refresh each restart from page 1, while stopping a scroll
 * at the last row fetches the next page. pageNumber and hasMore are shared by the scroll listener,
 * appendProducts and showError, and the last two roll pageNumber back when a later page is empty
 * or fails.
 */
package com.cq.mgs.uiactivity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.customview.footer.RefreshFooterView;
import com.cq.mgs.customview.divider.DividerItemDecoration;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.mvp.search.CouponProductSearchPresenter;
import com.cq.mgs.mvp.search.ProductListView;
import com.cq.mgs.uiactivity.search.adapter.ProductListAdapter2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.text.StringsKt;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有优惠券的商品列表
 */
public final class ProductsForCouponsActivity extends BaseMvpActivity<CouponProductSearchPresenter> implements ProductListView {

    /**
     * Created in bindListeners, so it is null before then, which is why appendProducts checks it
     * before notifying.
     */
    private ProductListAdapter2 adapter;
    /**
     * Rows of every page loaded so far, handed to the adapter in bindListeners and cleared
     * whenever page 1 arrives.
     */
    private ArrayList<ProductInfoEntity> products = new ArrayList();
    /**
     * One-based page sent with each request; any new search or refresh resets it to 1 and the
     * scroll listener advances it.
     */
    private int pageNumber = 1;
    /**
     * Gates next-page loading: the scroll listener clears it while a next-page request is pending,
     * then appendProducts or showError sets it again.
     */
    private boolean hasMore = true;
    /**
     * Sent unchanged with every request; onCreate fills it from the "coupon_id" extra, using an
     * empty string when that extra is absent.
     */
    private String couponId = "";


    private ImageView backIV;
    private EditText searchET;
    private ImageView searchDelIV;
    private ImageView searchIconIV;
    private LinearLayout linearLayout2;
    private TextView emptyTipTV;
    private RecyclerView productsRV;
    private FloatingActionButton backToTopBtn;
    private PtrClassicFrameLayout refreshLayout;

    /**
     * One handler shared by the back, back-to-top, clear and search-icon views, chosen by view id.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
            int key = it.getId();
            switch (key) {
                case R.id.backIV:
                    finish();
                    break;
                case R.id.backToTopBtn:
                    productsRV.scrollToPosition(0);
                    break;
                case R.id.searchDelIV:
                    searchET.setText("");
                    break;
                case R.id.searchIconIV:
                    // An empty box gets a prompt instead of a request.
                    if (searchET.getText().length() > 0) {
                        // A new keyword starts from page 1, so appendProducts discards the
                        // previous results.
                        pageNumber = 1;
                        requestProducts();
                    } else {
                        showToast("请输入搜索关键字");
                    }
                    break;
            }
        }
    };

    /**
     * 列表滚动监听
     */
    private final ScrollListener scrollListener = new ScrollListener();

    /**
     * 搜索文件框监听
     */
    private final SearchTextWatcher searchWatcher = new SearchTextWatcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_search_result);
        // Remains null when the intent carries no extras.
        String searchKey = null;
        Intent searchIntent = this.getIntent();
        if (searchIntent != null) {
            Bundle searchExtras = searchIntent.getExtras();
            if (searchExtras != null) {
                searchKey = searchExtras.getString("search_key", "");

            }
        }
        Intent couponIntent = this.getIntent();
        String couponIdExtra = "";
        if (couponIntent != null) {
            Bundle couponExtras = couponIntent.getExtras();
            if (couponExtras != null) {
                String extraValue = couponExtras.getString("coupon_id", "");
                // A null from the bundle becomes an empty string, so couponId is never null.
                if (extraValue == null) {
                    extraValue = "";
                }
                couponIdExtra = extraValue;
            }
        }
        this.couponId = couponIdExtra;

        // Fields must be bound before the text is set and listeners are attached, since both read
        // them.
        this.bindViews();
        this.searchET.setText(searchKey);
        // The watcher is only added in bindListeners, so the initial setText does not reach it and
        // the clear icon is set here by hand.
        if (!StringsKt.isBlank(this.searchET.getText())) {
            this.searchDelIV.setVisibility(View.VISIBLE);
        } else {
            this.searchDelIV.setVisibility(View.GONE);
        }

        this.bindListeners();
        // The first page is requested at once with whatever key arrived, even an empty one.
        this.showLoading2();
        this.requestProducts();
    }

    private void bindViews() {
        View view = this.findViewById(R.id.backIV);
        this.backIV = (ImageView) view;
        view = this.findViewById(R.id.searchET);
        this.searchET = (EditText) view;
        view = this.findViewById(R.id.searchDelIV);
        this.searchDelIV = (ImageView) view;
        view = this.findViewById(R.id.searchIconIV);
        this.searchIconIV = (ImageView) view;
        view = this.findViewById(R.id.linearLayout2);
        this.linearLayout2 = (LinearLayout) view;
        view = this.findViewById(R.id.emptyTipTV);
        this.emptyTipTV = (TextView) view;
        view = this.findViewById(R.id.productsRV);
        this.productsRV = (RecyclerView) view;
        view = this.findView(R.id.backToTopBtn);
        this.backToTopBtn = (FloatingActionButton) view;
        view = this.findView(R.id.refreshLayout);
        this.refreshLayout = (PtrClassicFrameLayout) view;

        linearLayout2.setVisibility(View.GONE);
    }

    private void bindListeners() {
        this.backIV.setOnClickListener(clickListener);
        this.searchDelIV.setOnClickListener(clickListener);
        this.searchIconIV.setOnClickListener(clickListener);
        this.backToTopBtn.setOnClickListener(clickListener);
        // The adapter receives the products list, which appendProducts later fills before calling
        // notifyDataSetChanged.
        this.adapter = new ProductListAdapter2(this, this.products);
        RecyclerView listRecyclerView = this.productsRV;
        // A LinearLayoutManager means the scroll listener reads positions through its linear
        // branch.
        listRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.productsRV.addItemDecoration(new DividerItemDecoration(this, 0));
        this.productsRV.setAdapter(this.adapter);
        this.productsRV.addOnScrollListener(this.scrollListener);
        this.searchET.addTextChangedListener(this.searchWatcher);
        this.searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; returning false leaves the
                // default editor handling in place.
                if (actionId != EditorInfo.IME_ACTION_SEARCH)
                    return false;
                if (ProductsForCouponsActivity.this.searchET.getText().length() > 0) {
                    pageNumber = 1;
                    requestProducts();
                } else {
                    showToast("请输入搜索关键字");
                }
                return false;
            }
        });

        // The footer view serves as the pull header and is registered as a UI handler so it
        // follows the pull state.
        RefreshFooterView header = new RefreshFooterView(this);
        PtrClassicFrameLayout layout = this.refreshLayout;
        layout.setHeaderView(header);
        layout.addPtrUIHandler(header);
        this.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh reloads page 1 with the current keyword.
                pageNumber = 1;
                requestProducts();
            }
        });
    }

    /*
     * 追加商品列表
     */
    private void appendProducts(List<ProductInfoEntity> list) {
        // Page 1 replaces the list rather than extending it.
        if (this.pageNumber == 1) {
            this.products.clear();
        }
        if (list.isEmpty()) {
            this.hasMore = false;
            int page = this.pageNumber;
            // An empty later page means the end was reached: e.g. page 3 returns nothing,
            // pageNumber drops back to 2, hasMore stays false and the list is left as is.
            if (page != 1) {
                page = this.pageNumber;
                this.pageNumber = page - 1;
                showToast("已经全部加载完毕");
                return;
            }
        } else {
            this.hasMore = true;
        }

        // An empty page 1 reaches here too, leaving the list empty so showProducts shows the empty
        // tip.
        this.products.addAll(list);
        RecyclerView.Adapter<?> listAdapter = this.adapter;
        if (listAdapter != null) {
            // The whole list is redrawn, since page 1 may have replaced every row.
            listAdapter.notifyDataSetChanged();
        }

    }

    private void requestProducts() {
        // Each request sends the current box text, the coupon id and the page number.
        String keyword = this.searchET.getText().toString();
        presenter.searchProductsByCoupon(keyword, this.couponId, this.pageNumber);
    }

    @Override
    public void showError(String message) {
        this.dismissLoading();
        // The pull-to-refresh spinner is stopped on failure as well as success.
        this.refreshLayout.refreshComplete();
        // A failed next-page request is undone: e.g. scrolling moved pageNumber to 3 and cleared
        // hasMore, so this restores page 2 and allows the next scroll to retry.
        if (this.pageNumber > 1 && !this.hasMore) {
            this.pageNumber--;
            this.hasMore = true;
        }
        this.showToast(message);
    }

    @Override
    public void showProducts(List<ProductInfoEntity> list) {
        this.dismissLoading();
        this.refreshLayout.refreshComplete();
        // A null list skips appending, and the empty tip still reflects whatever rows are already
        // held.
        if (list != null) {
            this.appendProducts(list);
        }

        TextView tipView = this.emptyTipTV;
        // The empty tip is shown only when no rows remain after the update.
        tipView.setVisibility(this.products.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher attached in bindListeners.
        this.searchET.removeTextChangedListener(this.searchWatcher);
    }

    @Override
    protected CouponProductSearchPresenter createPresenter() {
        return new CouponProductSearchPresenter(this);
    }

    /**
     * Checks positions only once scrolling stops, both to load the next page and to toggle the
     * back-to-top button.
     */
    private final class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // State 0 is the idle state, so each fling is checked once after it settles.
            if (newState == 0) {
                int lastVisible;
                int firstVisible;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    lastVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    firstVisible = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                } else {
                    if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // staggered grids report no positions here
                    }
                    // Layout managers other than grid or linear report positions 0 and 0 here.
                    firstVisible = 0;
                    lastVisible = 0;
                }

                // With 20 rows and last visible index 19, visibleCount is 20, which is at least
                // 20, so page 2 is requested if hasMore allows.
                int visibleCount = lastVisible + 1;
                if (visibleCount >= ProductsForCouponsActivity.this.products.size() && ProductsForCouponsActivity.this.hasMore) {
                    // Cleared before requesting so further idle events cannot fire a second
                    // request for the same page.
                    ProductsForCouponsActivity.this.hasMore = false;
                    pageNumber = pageNumber + 1;
                    requestProducts();
                }

                // The back-to-top button appears once the first visible row is at index 3 or later
                // and the list is not empty.
                if (firstVisible >= 3 && !products.isEmpty()) {
                    backToTopBtn.show();
                } else {
                    backToTopBtn.hide();
                }

            }

        }
    }

    /**
     * Shows the clear icon while the box has text and hides it when the box becomes empty; the
     * other two callbacks do nothing.
     */
    private final class SearchTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(editable.toString())) {
                searchDelIV.setVisibility(View.GONE);
            } else {
                searchDelIV.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }
}
