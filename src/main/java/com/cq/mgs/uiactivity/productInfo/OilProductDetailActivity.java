/*
 * Shows one oil product and lets the user pick a station and a quantity, then add to the cart or
 * buy now. init binds the views and station spinner, then loadDetail asks for the given product
 * or, with no ID, the oil on sale; showProductDetail fills the views, copies the stations with the
 * first checked, and shows its price. The checked flag on the station items is the selection
 * state: the spinner sets it, and the presenter's getCheckedStoreId and getCheckedStore read it
 * for pricing, submitting and the order screen. Results come back through hideLoading,
 * showProgress and showOrderPlaced.
 */
package com.cq.mgs.uiactivity.productInfo;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.order.PlaceOrderEntity;
import com.cq.mgs.entity.productdetail.CommentItemEntity;
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity;
import com.cq.mgs.entity.productdetail.LSPriceEntity;
import com.cq.mgs.entity.productdetail.LSStoreEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.cq.mgs.pointdetail.ProductDetailPresenter;
import com.cq.mgs.pointdetail.ProductDetailView;
import com.cq.mgs.uiactivity.createorder.ConfirmOrderOilActivity;
import com.cq.mgs.uiactivity.productInfo.adapter.OilStoreSpinnerAdapter;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.HtmlTemplate;
import com.cq.mgs.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 油品详情：选择加油站点和数量后加入购物车或立即购买（进入油品确认订单）。
 * 商品ID由启动方放在 "ID" 中。
 */
public final class OilProductDetailActivity extends BaseMvpActivity<ProductDetailPresenter> implements ProductDetailView {

    /**
     * Request code for the login prompt from submit; onActivityResult matches it to reload the
     * detail.
     */
    private static final int REQUEST_CODE_LOGIN = 203;

    /**
     * Empty means oil-on-sale mode; once a detail arrives it holds that product's ID, so later
     * reloads and submits use it.
     */
    private String productId = "";
    private CommonProductDetailEntity product;
    /**
     * The same list the spinner adapter shows; changed in place and then notified.
     */
    private final ArrayList<LSStoreEntity> stores = new ArrayList<>();
    private OilStoreSpinnerAdapter storeAdapter;

    private ImageView productImageView;
    private TextView priceTextView;
    private TextView nameTextView;
    private TextView cartCountView;
    private EditText quantityEditText;
    private WebView descriptionWebView;

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_oil_product_detail;
    }

    @Override
    protected void init() {
        productImageView = findView(R.id.oilProductIV);
        priceTextView = findView(R.id.oilPriceTV);
        nameTextView = findView(R.id.oilNameTV);
        cartCountView = findView(R.id.oilCartCountTV);
        quantityEditText = findView(R.id.oilQuantityET);
        descriptionWebView = findView(R.id.oilDescriptionWV);
        findView(R.id.oilBackIV).setOnClickListener(v -> finish());
        findView(R.id.oilAddCartTV).setOnClickListener(v -> submit(true));
        findView(R.id.oilBuyNowTV).setOnClickListener(v -> submit(false));

        storeAdapter = new OilStoreSpinnerAdapter(this, stores);
        Spinner storeSpinner = findView(R.id.oilStoreSpinner);
        storeSpinner.setAdapter(storeAdapter);
        storeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Exactly one store is checked: the one picked.
                for (int i = 0; i < stores.size(); i++) {
                    stores.get(i).setChecked(i == position);
                }
                // The shown price follows the picked station.
                showStorePrice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        String id = getIntent().getStringExtra("ID");
        productId = id == null ? "" : id;
        loadDetail();
    }

    private void loadDetail() {
        showLoading2();
        // Menu 6 opens this screen without an ID: the oil on sale is asked for.
        if (productId.isEmpty()) {
            presenter.loadOilDetail();
        } else {
            presenter.loadProductDetailIfValid(productId);
        }
    }

    /**
     * The price entry of the checked store, or null when there is none.
     */
    private LSPriceEntity storePrice() {
        // The first price entry whose store ID equals the checked store wins: with entries for
        // stores A and B and B checked, B's entry is returned.
        String storeId = presenter.getCheckedStoreId(product);
        if (product == null || product.getLsPrice() == null) {
            return null;
        }
        for (LSPriceEntity price : product.getLsPrice()) {
            if (storeId.equals(price.getStoreID())) {
                return price;
            }
        }
        return null;
    }

    private void showStorePrice() {
        LSPriceEntity price = storePrice();
        // Falls back to the product's own sale price when no entry matches, and to an empty text
        // when both are missing.
        String salePrice = price != null ? price.getSalePrice() : (product != null ? product.getSalePrice() : null);
        priceTextView.setText(PriceFormatter.formatPrice("\u00a5" + (salePrice == null ? "" : salePrice)));
    }

    /**
     * true adds to the cart; false buys now, which leads to the oil order confirmation.
     */
    private void submit(boolean addToCart) {
        // Login is checked before anything else, even a missing product.
        if (AppSession.Companion.getInstance().getLoginToken().length() == 0) {
            DialogUtil.showLoginPromptForResult(this, REQUEST_CODE_LOGIN);
            return;
        }
        if (product == null) {
            showToast3("产品为空");
            return;
        }
        LSPriceEntity price = storePrice();
        String storeId = presenter.getCheckedStoreId(product);
        double qty;
        try {
            // Empty or unparsable input counts as 0 and then fails the quantity check: "abc" gives
            // 0.0, while " 12.5 " is trimmed to 12.5.
            qty = Double.parseDouble(quantityEditText.getText().toString().trim());
        } catch (NumberFormatException e) {
            qty = 0.0;
        }
        // Store, then spec, then quantity: only the first failing check is shown.
        if (storeId.length() == 0) {
            showToast3("请选择区域");
        } else if (price == null || price.getSku() == null) {
            showToast3("请选择规格");
        } else if (qty <= 0.0) {
            showToast3("请输入数量");
        } else {
            showLoading2();
            if (addToCart) {
                presenter.addToCart(productId, price.getSku(), storeId, qty);
            } else {
                // buyNow takes the quantity before the store ID, the opposite order to addToCart.
                presenter.buyNow(productId, price.getSku(), qty, storeId);
            }
        }
    }

    @Override
    public void showProductDetail(CommonProductDetailEntity productDetail) {
        dismissLoading();
        if (productDetail == null) {
            showToast3("获取产品信息出现错误");
            return;
        }
        product = productDetail;
        // From here productId is the loaded product's ID, even when the screen opened without one.
        productId = productDetail.getProductID();
        nameTextView.setText(productDetail.getProductName());
        String[] images = productDetail.getLsImg();
        if (images != null && images.length > 0) {
            // Only the first image is shown.
            GlideUtil.loadPlaceholder(this, images[0], productImageView);
        }
        if (productDetail.getDescription() != null) {
            // The description is wrapped in the shared HTML header and footer and loaded with a
            // blank base URL.
            descriptionWebView.loadDataWithBaseURL("about:blank", HtmlTemplate.HEADER + productDetail.getDescription() + HtmlTemplate.FOOTER, "text/html", "utf-8", null);
        }
        stores.clear();
        if (productDetail.getLsStore() != null) {
            stores.addAll(productDetail.getLsStore());
        }
        // The first station is picked until the user picks another.
        for (int i = 0; i < stores.size(); i++) {
            // Each new detail resets the choice to the first station.
            stores.get(i).setChecked(i == 0);
        }
        storeAdapter.notifyDataSetChanged();
        showStorePrice();
    }

    /**
     * The cart count, shown after each successful add.
     */
    @Override
    public void showProgress(int cartCount) {
        cartCountView.setText(String.valueOf(cartCount));
        // A count of zero or less hides the badge.
        cartCountView.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String msg) {
        // The message only ends loading and is not shown.
        dismissLoading();
    }

    @Override
    public void showErrorMessage(String error) {
        dismissLoading();
        showToast3("获取产品信息出现错误:\n" + error);
    }

    /**
     * Called once the product is in the cart.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        showToast3("商品已成功添加入购物车");
    }

    @Override
    public void showToast(String msg) {
        dismissLoading();
        if (msg != null) {
            showToast3(msg);
        }
    }

    @Override
    public void showOrderPlaced(PlaceOrderEntity placeOrderEntity, ArrayList<SkuStoresBean> skuStores, ArrayList<StoreProductItemEntity> storeProductList) {
        dismissLoading();
        // The store name comes from the station checked when the order result arrives; empty when
        // none is checked.
        LSStoreEntity store = presenter.getCheckedStore(product);
        Intent intent = new Intent(this, ConfirmOrderOilActivity.class);
        intent.putExtra("product_list", storeProductList);
        intent.putExtra("PlaceOrderEntity", placeOrderEntity);
        intent.putExtra("store_name_with_express", store != null ? store.getName() : "");
        intent.putParcelableArrayListExtra("SKU", skuStores);
        startActivity(intent);
    }

    /**
     * The presenter also loads the first comments after the detail; this screen shows none.
     */
    @Override
    public void showComments(List<CommentItemEntity> list, int total) {
    }

    @Override
    public void showEmpty() {
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == RESULT_OK) {
            // Only a successful login from this screen's prompt reloads the detail, which also
            // resets the station to the first.
            loadDetail();
        }
    }
}
