/*
 * Shows one buy-less promotion: init asks the presenter for the activity info, the first page of
 * its products and the current discount calculation, answered through showBuyLessInfo,
 * showProductList and showBuyLessCompute. A row's add button loads the full product detail;
 * showProductDetail stores it, collects its SKUs and opens the reused SkuSelectPopup. Each
 * selection change in the popup runs selectionCallback, which asks the presenter which specs and
 * stores stay pickable and rebinds the matching price; confirming runs cartListener, which checks
 * login, product ID, spec and store before adding to the cart. A successful add recomputes the
 * discount.
 */
package com.cq.mgs.uiactivity.productInfo;

import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.account.BuyType;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.choose.ActionCallback;
import com.cq.mgs.choose.AmountChangeListener;
import com.cq.mgs.choose.SkuSelectPopup;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.productdetail.BuyLessComputeEntity;
import com.cq.mgs.entity.productdetail.BuyLessInfo;
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity;
import com.cq.mgs.entity.productdetail.LSPriceEntity;
import com.cq.mgs.h.order3.ProductDetailPresenter;
import com.cq.mgs.h.order3.ProductDetailView;
import com.cq.mgs.uiactivity.homepage.ShoppingCartSingleActivity;
import com.cq.mgs.uiactivity.productInfo.adapter.GiftListAdapter;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.DoubleUtil;

import kotlin.Unit;

import java.util.ArrayList;

/**
 * 买少优惠活动页：活动信息、活动商品（可选规格加入购物车）和已选商品的优惠合计。
 * 活动ID由启动方放在 "activity_id" 中。
 */
public final class BuyLessActivity extends BaseMvpActivity<ProductDetailPresenter> implements ProductDetailView {

    /**
     * Request code given to the login prompt opened from cartListener.
     */
    private static final int REQUEST_CODE_LOGIN = 202;

    /**
     * Never null: a missing extra becomes an empty string, which is still sent to every presenter
     * call.
     */
    private String activityId = "";
    /**
     * 1-based; raised by the scroll listener, reset by refresh, and read by showProductList to
     * replace or append.
     */
    private int pageIndex = 1;
    private final ArrayList<ProductInfoEntity> products = new ArrayList<>();
    private GiftListAdapter productAdapter;
    /**
     * Detail of the product whose add button was tapped last; null until the first
     * showProductDetail, replaced by each later one.
     */
    private CommonProductDetailEntity product;
    /**
     * SKU codes of the product's price entries in their order, passed with the product so the
     * presenter can tell which options stay clickable.
     */
    private final ArrayList<String> skuList = new ArrayList<>();
    /**
     * Made on the first detail and reused for every later product.
     */
    private SkuSelectPopup cartPopup;

    private TextView activityNameView;
    private TextView dateView;
    private TextView numberView;
    private TextView discountView;
    private TextView totalPriceView;
    private SwipeRefreshLayout refreshLayout;

    private final ActionCallback selectionCallback = new ActionCallback() {
        @Override
        public void run() {
            // refreshStoreView can arrive before any detail is loaded, so with no product there is
            // nothing to update.
            if (product == null) {
                return;
            }
            presenter.updateItemClickable(skuList, product);
            presenter.updateStoreClickable(skuList, product);
            // The price entry matching the current selection becomes the price shown in the popup.
            LSPriceEntity price = presenter.selectMatchingPrice(product);
            if (cartPopup != null) {
                cartPopup.bindPriceEntity(price);
                cartPopup.notifyAdapters();
            }
        }
    };

    private final AmountChangeListener cartListener = new AmountChangeListener() {
        @Override
        public void onTotalChanged(double total) {
            // The popup closes on every confirm, whether or not the add then goes ahead.
            if (cartPopup != null) {
                cartPopup.dismiss();
            }
            // An empty login token stops here with the login prompt; nothing is added.
            if (AppSession.Companion.getInstance().getLoginToken().length() == 0) {
                DialogUtil.showLoginPromptForResult(BuyLessActivity.this, REQUEST_CODE_LOGIN);
                return;
            }
            String productId = product.getProductID();
            // The checks run in order (product ID, spec, store) and only the first failure is
            // shown; the popup's total is sent as the quantity.
            String skuId = presenter.getSelectedSku(product, false);
            String storeId = presenter.getCheckedStoreId(product);
            if (productId == null || productId.length() == 0) {
                showToast3("产品id为空");
            } else if (skuId.length() == 0) {
                showToast3("请选择规格");
            } else if (storeId.length() == 0) {
                showToast3("请选择区域");
            } else {
                // Loading stays up until onAddToCartSuccess or showError.
                showLoading2();
                presenter.addToCart(productId, skuId, storeId, total);
            }
        }
    };

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_buy_less;
    }

    @Override
    protected void init() {
        String id = getIntent().getStringExtra("activity_id");
        activityId = id == null ? "" : id;

        activityNameView = findView(R.id.activityName);
        dateView = findView(R.id.dateTV);
        numberView = findView(R.id.numberTV);
        discountView = findView(R.id.discountTV);
        totalPriceView = findView(R.id.totalPrice);
        refreshLayout = findView(R.id.refreshLayout);

        productAdapter = new GiftListAdapter(item -> {
            // The row's add button loads the full detail first; the spec popup opens when it
            // arrives.
            showLoading2();
            presenter.loadProductDetail(item.getProductID());
            // The adapter takes a Kotlin function, so the Java lambda must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        productAdapter.setContext(this);
        RecyclerView productRV = findView(R.id.productRV);
        productRV.setLayoutManager(new LinearLayoutManager(this));
        productRV.setAdapter(productAdapter);
        productRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The next page is asked for when the list stops at its bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    // Each stop at the bottom asks for the next page, whatever the previous one
                    // held.
                    pageIndex++;
                    presenter.loadProductList(activityId, pageIndex);
                }
            }
        });
        refreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            // Refresh reloads page 1 and the discount, but not the activity name and dates.
            presenter.loadProductList(activityId, pageIndex);
            presenter.loadBuyLessCompute(activityId);
        });
        findView(R.id.goShopCar).setOnClickListener(v ->
                startActivity(new Intent(BuyLessActivity.this, ShoppingCartSingleActivity.class)));

        // One loading dialog for three requests; showBuyLessInfo or showProductList closes it,
        // showBuyLessCompute does not.
        showLoading2();
        presenter.loadBuyLessInfo(activityId);
        presenter.loadProductList(activityId, pageIndex);
        presenter.loadBuyLessCompute(activityId);
    }

    private void showCartPopup() {
        if (cartPopup == null) {
            // The first time, the popup is built with the product and both callbacks; later, the
            // same popup takes the new product and its quantity.
            cartPopup = new SkuSelectPopup(this, product, cartListener, selectionCallback, true);
        } else {
            cartPopup.bindProduct(product);
            cartPopup.setQuantityText(product.getQty());
        }
        // Set on every show, so the popup always acts as add-to-cart here.
        cartPopup.changePurchaseType(BuyType.TYPE_ADD_CART);
        cartPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showBuyLessInfo(BuyLessInfo buyLessInfo) {
        dismissLoading();
        // A null answer closes loading and leaves the header texts unchanged.
        if (buyLessInfo == null) {
            return;
        }
        activityNameView.setText(buyLessInfo.getActivityName());
        // Begin and end dates go into one string resource.
        dateView.setText(getString(R.string.sa_buy_less_date, buyLessInfo.getBeginDate(), buyLessInfo.getEndDate()));
    }

    @Override
    public void showProductList(ArrayList<ProductInfoEntity> list) {
        dismissLoading();
        refreshLayout.setRefreshing(false);
        // Page 1 replaces the list and later pages append to it.
        if (pageIndex == 1) {
            products.clear();
        }
        if (list != null) {
            products.addAll(list);
        }
        // The same list object is handed over after each change.
        productAdapter.setItems(products);
    }

    @Override
    public void showBuyLessCompute(BuyLessComputeEntity computeEntity) {
        // A null answer leaves the last totals on screen.
        if (computeEntity == null) {
            return;
        }
        // Quantity, discount and total money are all shown with two decimals.
        numberView.setText(getString(R.string.sa_buy_less_number, DoubleUtil.formatTwoDecimals(computeEntity.getQty())));
        discountView.setText(getString(R.string.sa_buy_less_discount, DoubleUtil.formatTwoDecimals(computeEntity.getDiscount())));
        totalPriceView.setText(getString(R.string.sa_buy_less_total, DoubleUtil.formatTwoDecimals(computeEntity.getTotalMoney())));
    }

    @Override
    public void showProductDetail(CommonProductDetailEntity productDetail) {
        dismissLoading();
        if (productDetail == null) {
            showToast3("产品为空，无法打开购物车窗口");
            return;
        }
        product = productDetail;
        // Cleared first so SKUs of a previously opened product cannot remain.
        skuList.clear();
        if (productDetail.getLsPrice() != null) {
            for (LSPriceEntity price : productDetail.getLsPrice()) {
                skuList.add(price.getSku());
            }
        }
        // The presenter sets the starting selection before the popup opens, so the popup shows it.
        presenter.initSelectState(productDetail);
        showCartPopup();
    }

    @Override
    public void refreshStoreView() {
        // The presenter's store refresh takes the same path as a user's selection change.
        selectionCallback.run();
    }

    @Override
    public void onAddToCartSuccess() {
        dismissLoading();
        showToast3("商品已成功添加入购物车");
        // The discount follows what is in the cart, so it is computed again.
        presenter.loadBuyLessCompute(activityId);
    }

    @Override
    public void showError(String message) {
        dismissLoading();
        // Errors also stop the pull-to-refresh spinner.
        refreshLayout.setRefreshing(false);
        if (message != null) {
            showToast3(message);
        }
    }
}
