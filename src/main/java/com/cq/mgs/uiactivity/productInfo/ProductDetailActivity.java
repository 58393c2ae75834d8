/*
 * Shows one product's detail and turns the user's spec and store choice into add-to-cart, buy-now,
 * favourite and share requests. init reads the product ID from the intent and asks the presenter
 * for the detail. showProductDetail keeps the reply in product, fills the views and rebuilds
 * skuList, which the selection callback and the SkuSelectPopup both use. The popup is built on
 * first opening and reused; its confirm buttons go through cartListener to submit, which checks
 * login, spec and store before calling the presenter. Presenter replies come back through the
 * ProductDetailView methods, most of which first dismiss the loading indicator.
 */
package com.cq.mgs.uiactivity.productInfo;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.account.BuyType;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.choose.ActionCallback;
import com.cq.mgs.choose.AmountChangeListener;
import com.cq.mgs.choose.DiscountActivityPopup;
import com.cq.mgs.choose.SkuSelectPopup;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.order.PlaceOrderEntity;
import com.cq.mgs.entity.productdetail.CommentItemEntity;
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity;
import com.cq.mgs.entity.productdetail.LSPriceEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.cq.mgs.pointdetail.ProductDetailPresenter;
import com.cq.mgs.pointdetail.ProductDetailView;
import com.cq.mgs.popwindow.share.ProductInfoShareWindow;
import com.cq.mgs.uiactivity.createorder.CommentsListActivity;
import com.cq.mgs.uiactivity.createorder.ConfirmOrderCartBuyActivity;
import com.cq.mgs.uiactivity.homepage.ShoppingCartSingleActivity;
import com.cq.mgs.uiactivity.reglogin.LoginActivity;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.HtmlTemplate;
import com.cq.mgs.util.PriceFormatter;
import com.cq.mgs.wxapi.WeChatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通商品详情：图片、价格、名称、规格选择和图文详情，可收藏、分享、加入购物车和立即购买。
 * 商品ID由启动方放在 KEY_ID（"ID"）中。
 */
public final class ProductDetailActivity extends BaseMvpActivity<ProductDetailPresenter> implements ProductDetailView {

    public static final String KEY_ID = "ID";

    /**
     * Request code for the login prompt opened from submit; onActivityResult matches it to reload
     * the detail.
     */
    private static final int REQUEST_CODE_LOGIN = 201;

    /**
     * Never null: init turns a missing extra into an empty string, which submit reports as a
     * missing product ID.
     */
    private String productId = "";
    /**
     * Null until the first detail reply arrives; the popup, share, favourite and discount actions
     * check it before use.
     */
    private CommonProductDetailEntity product;
    /**
     * The skus the popup's spec and store lists are narrowed to: one per price entry.
     */
    private final ArrayList<String> skuList = new ArrayList<>();
    /**
     * Created on the first popup opening and reused after that; showProductDetail rebinds it when
     * a new detail arrives.
     */
    private SkuSelectPopup cartPopup;

    private ImageView productImageView;
    private TextView priceTextView;
    private TextView nameTextView;
    private TextView shopTextView;
    private TextView chosenTextView;
    private TextView collectTextView;
    private TextView cartCountTextView;
    private WebView descriptionWebView;
    /**
     * Created on the first share click and kept for later clicks.
     */
    private ProductInfoShareWindow sharePopup;

    /**
     * Runs after each spec or store change in the popup: clickability first, then the price.
     */
    private final ActionCallback selectionCallback = new ActionCallback() {
        @Override
        public void run() {
            // Every presenter call below reads product, so nothing is computed before the detail
            // has arrived.
            if (product == null) {
                return;
            }
            presenter.updateSkuClickable(skuList, product);
            presenter.updateStoreClickable(skuList, product);
            LSPriceEntity price = presenter.selectMatchingPrice(product);
            // Null when showProductDetail runs this before the popup was ever opened; the matched
            // price is then computed and not shown anywhere.
            if (cartPopup != null) {
                cartPopup.bindPriceEntity(price);
                cartPopup.notifyAdapters();
            }
        }
    };

    /**
     * The popup confirms add-to-cart through onTotalChanged and buy-now through onPriceChanged.
     */
    private final AmountChangeListener cartListener = new AmountChangeListener() {
        @Override
        public void onTotalChanged(double total) {
            submit(total, true);
        }

        @Override
        public void onPriceChanged(double total) {
            submit(total, false);
        }
    };

    /**
     * true adds to the cart; false buys now, which leads to the checkout screen.
     */
    private void submit(double total, boolean addToCart) {
        // The popup closes before any check, so a failed check leaves the user on the detail page
        // with the message.
        if (cartPopup != null) {
            cartPopup.dismiss();
        }
        // An empty page URL means not logged in: the login prompt opens and nothing is added.
        if (AppSession.Companion.getInstance().getLoginToken().length() == 0) {
            DialogUtil.showLoginPromptForResult(ProductDetailActivity.this, REQUEST_CODE_LOGIN);
            return;
        }
        // An empty result from either lookup counts as not chosen in the checks below.
        String skuId = presenter.getSelectedSkuIDWithCodeV2(product, false);
        String storeId = presenter.getCheckedStoreId(product);
        // Checked in order product, spec, store; only the first missing value is reported.
        if (productId.length() == 0) {
            showToast3("产品id为空");
        } else if (skuId.length() == 0) {
            showToast3("请选择规格");
        } else if (storeId.length() == 0) {
            showToast3("请选择区域");
        } else if (addToCart) {
            // total is the amount the popup reported and goes to the presenter unchanged.
            showLoading2();
            presenter.addToCart(productId, skuId, storeId, total);
        } else {
            showLoading2();
            // buyNow takes total before storeId, unlike addToCart; its reply arrives in
            // showOrderPlaced.
            presenter.buyNow(productId, skuId, total, storeId);
        }
    }

    /**
     * Both share targets send the page URL, name, description and first image; only the last flag differs.
     */
    private final ProductInfoShareWindow.ProductInfoShareListener shareListener = new ProductInfoShareWindow.ProductInfoShareListener() {
        @Override
        public void onWeChatFriendClick() {
            share(false);
        }

        @Override
        public void onCircleFriendsClick() {
            share(true);
        }
    };

    /**
     * Reads product without a null check; the click handler opens the share window only after the
     * detail has loaded.
     */
    private void share(boolean timeline) {
        String[] images = product.getLsImg();
        // A product without images shares an empty image string.
        String image = images != null && images.length > 0 ? images[0] : "";
        WeChatUtil.shareWebpageAsync(product.getShareUrl(), product.getProductName(), product.getShortDescription(), image, timeline);
    }

    /**
     * One listener for every button wired in init, chosen by view ID. Share, favourite and
     * discount clicks do nothing while product is null, whereas the cart buttons go to
     * showCartPopup, which shows a message instead.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.detailBackIV) {
                finish();
            } else if (id == R.id.detailCartTV) {
                startActivity(new Intent(ProductDetailActivity.this, ShoppingCartSingleActivity.class));
            } else if (id == R.id.detailAddCartTV || id == R.id.detailChosenTV) {
                showCartPopup(BuyType.TYPE_ADD_CART);
            } else if (id == R.id.detailBuyNowTV) {
                showCartPopup(BuyType.TYPE_BUY_NOW);
            } else if (id == R.id.detailShareIV && product != null) {
                if (sharePopup == null) {
                    sharePopup = new ProductInfoShareWindow(ProductDetailActivity.this, shareListener);
                }
                sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            } else if (id == R.id.detailCollectTV && product != null) {
                collect();
            } else if (id == R.id.detailCommentsTV) {
                startActivity(new Intent(ProductDetailActivity.this, CommentsListActivity.class).putExtra("product_id", productId));
            } else if (id == R.id.detailDiscountTV && product != null) {
                // A new discount popup on every click, filled with the product's activities and
                // coupons.
                DiscountActivityPopup popup = new DiscountActivityPopup(ProductDetailActivity.this, productId);
                popup.showData(product.getLsActivity(), product.getLsCoupon());
                popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }
    };

    /**
     * Like the sand detail: the mark changes at once; a product with a flow ID is in the favourites.
     */
    private void collect() {
        // Unlike submit, this opens the login screen without asking for a result, so the detail is
        // not reloaded afterwards.
        if (AppSession.Companion.getInstance().getLoginToken().length() == 0) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The state is read before it changes, so the label below flips: a collected product now
        // shows the collect text, an uncollected one the collected text.
        boolean collected = product.getFlowID() != null && product.getFlowID().length() > 0;
        if (collected) {
            presenter.cancelFlow(product.getFlowID());
            // The local flow ID is cleared at once, so a second tap adds the product again without
            // waiting for a reply.
            product.setFlowID("");
        } else {
            // Adding uses the currently chosen store and spec; the new flow ID is stored when
            // showMessage delivers it.
            presenter.queryStoreSku(productId, presenter.getCheckedStoreId(product), presenter.getSelectedSkuIDWithCodeV2(product, false));
        }
        collectTextView.setText(collected ? R.string.catalog_detail_collect : R.string.catalog_detail_collected);
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void init() {
        productImageView = findView(R.id.detailProductIV);
        priceTextView = findView(R.id.detailPriceTV);
        nameTextView = findView(R.id.detailNameTV);
        shopTextView = findView(R.id.detailShopTV);
        chosenTextView = findView(R.id.detailChosenTV);
        descriptionWebView = findView(R.id.detailDescriptionWV);
        collectTextView = findView(R.id.detailCollectTV);
        cartCountTextView = findView(R.id.detailCartCountTV);
        findView(R.id.detailBackIV).setOnClickListener(clickListener);
        findView(R.id.detailCartTV).setOnClickListener(clickListener);
        findView(R.id.detailAddCartTV).setOnClickListener(clickListener);
        findView(R.id.detailBuyNowTV).setOnClickListener(clickListener);
        findView(R.id.detailShareIV).setOnClickListener(clickListener);
        collectTextView.setOnClickListener(clickListener);
        chosenTextView.setOnClickListener(clickListener);
        findView(R.id.detailCommentsTV).setOnClickListener(clickListener);
        findView(R.id.detailDiscountTV).setOnClickListener(clickListener);

        // A missing extra becomes an empty ID rather than null, so the later length checks cannot
        // fail on null.
        String id = getIntent().getStringExtra(KEY_ID);
        productId = id == null ? "" : id;
        loadDetail();
    }

    /**
     * Used at start and again after a successful login.
     */
    private void loadDetail() {
        showLoading2();
        presenter.loadProductDetailIfValid(productId);
    }

    private void showCartPopup(BuyType type) {
        if (product == null) {
            showToast3("产品为空，无法打开购物车窗口");
            return;
        }
        // The first opening builds the popup from the current product; later openings keep it and
        // only reset its quantity to product's quantity.
        if (cartPopup == null) {
            cartPopup = new SkuSelectPopup(this, product, cartListener, selectionCallback, true);
        } else {
            cartPopup.setQuantityText(product.getQty());
        }
        // Set on every opening, since one popup serves both the add-to-cart and buy-now buttons.
        cartPopup.changePurchaseType(type);
        cartPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Set again on each opening, replacing the previous listener; on close the chosen-spec
        // label is refreshed from the new selection.
        cartPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showChosenSpec();
            }
        });
    }

    private void showChosenSpec() {
        // Shows the matched price entry's name, or the choose-spec prompt when there is no
        // product, no match or no name.
        LSPriceEntity price = product == null ? null : presenter.selectMatchingPrice(product);
        if (price != null && price.getName() != null) {
            chosenTextView.setText(getString(R.string.sa_product_detail_chosen, price.getName()));
        } else {
            chosenTextView.setText(R.string.sa_product_detail_choose_spec);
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
        nameTextView.setText(productDetail.getProductName());
        // The yuan sign is prepended before formatting, so PriceFormatter receives the whole
        // display text.
        priceTextView.setText(PriceFormatter.formatPrice("\u00a5" + productDetail.getSalePrice()));
        shopTextView.setText(productDetail.getShopName());
        collectTextView.setText(productDetail.getFlowID() != null && productDetail.getFlowID().length() > 0
                ? R.string.catalog_detail_collected : R.string.catalog_detail_collect);
        String[] images = productDetail.getLsImg();
        if (images != null && images.length > 0) {
            GlideUtil.loadPlaceholder(this, images[0], productImageView);
        }
        if (productDetail.getDescription() != null) {
            // HtmlTemplate wraps the fragment so it fits the screen width; a null description
            // leaves the web view as it was.
            descriptionWebView.loadDataWithBaseURL("about:blank", HtmlTemplate.HEADER + productDetail.getDescription() + HtmlTemplate.FOOTER, "text/html", "utf-8", null);
        }
        // Cleared first so a reload keeps no skus from the previous reply; with no price list it
        // stays empty. Three price entries give three skus, duplicates included.
        skuList.clear();
        if (productDetail.getLsPrice() != null) {
            for (LSPriceEntity price : productDetail.getLsPrice()) {
                skuList.add(price.getSku());
            }
        }
        if (cartPopup != null) {
            // Rebinding keeps an already built popup from showing the old detail.
            cartPopup.bindProduct(productDetail);
        }
        presenter.bindStoreSkus(productDetail);
        // Run once here so clickability and the matched price exist before the popup is ever
        // opened.
        selectionCallback.run();
        showChosenSpec();
    }

    /**
     * Called once the product is in the cart; the cart count follows.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        showToast3("商品已成功添加入购物车");
    }

    /**
     * The cart count badge, hidden at 0.
     */
    @Override
    public void showProgress(int cartCount) {
        cartCountTextView.setText(String.valueOf(cartCount));
        cartCountTextView.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Collect/Add answers the favourite's flow ID.
     */
    @Override
    public void showMessage(String flowId) {
        dismissLoading();
        if (product != null) {
            product.setFlowID(flowId);
        }
        logInfo("已成功加入收藏夹");
    }

    @Override
    public void showEmpty() {
        dismissLoading();
        logInfo("已取消收藏");
    }

    @Override
    public void showErrorMessage(String error) {
        dismissLoading();
        showToast3(error);
    }

    @Override
    public void showToast(String message) {
        dismissLoading();
        // A null message only clears the loading indicator.
        if (message != null) {
            showToast3(message);
        }
    }

    @Override
    public void showOrderPlaced(PlaceOrderEntity data, ArrayList<SkuStoresBean> storeSkuID, ArrayList<StoreProductItemEntity> products) {
        dismissLoading();
        // The checkout screen reads the order, the product list and the store-sku pairs under
        // these extra keys.
        Intent intent = new Intent(this, ConfirmOrderCartBuyActivity.class);
        intent.putExtra("product_list", products);
        intent.putExtra("PlaceOrderEntity", data);
        intent.putParcelableArrayListExtra("SKU", storeSkuID);
        startActivity(intent);
    }

    /**
     * The presenter loads the first comments after the detail; the comments row opens them all.
     */
    @Override
    public void showComments(List<CommentItemEntity> list, int total) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After logging in the detail is loaded again, since prices can depend on the session.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == RESULT_OK) {
            loadDetail();
        }
    }
}
