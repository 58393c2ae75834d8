/*
 * Shows a bulk (sand) product's detail page, where the user picks a quantity and can add it to the
 * cart, buy it now, collect it, share it or open customer service. onCreate reads the product, SKU
 * and store IDs from the intent, wires the views and listeners, and asks ProductDetailPresenter3
 * to load the detail. The presenter answers through the SandProductView callbacks, chiefly
 * showSandProductDetail, which stores the entity, renders it and refreshes price and clickable
 * state. The loaded productEntity is the shared state that the click handlers, the quantity
 * watcher and the purchase listener all read. A successful login result comes back through
 * onActivityResult and triggers a reload.
 */
package com.cq.mgs.uiactivity.productInfo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.cq.mgs.R;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.pointdetail.ProductDetailPresenter2;
import com.cq.mgs.pointdetail.ProductDetailPresenter3;
import com.cq.mgs.pointdetail.SandProductView;
import com.cq.mgs.customview.banner.BannerItemListener;
import com.cq.mgs.customview.banner.BannerVideoImageHolder;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.order.PlaceOrderEntity;
import com.cq.mgs.entity.other.BannerVideoImageEntity;
import com.cq.mgs.entity.productdetail.CommentItemEntity;
import com.cq.mgs.entity.productdetail.LSActivityEntity;
import com.cq.mgs.entity.productdetail.LSPriceEntity;
import com.cq.mgs.entity.productdetail.LsAttrEntity;
import com.cq.mgs.entity.productdetail.ProductDetailEntity;
import com.cq.mgs.entity.productdetail.SandProductDetailEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.cq.mgs.listener.IndexListener;
import com.cq.mgs.popwindow.share.ProductInfoShareWindow;
import com.cq.mgs.uiactivity.createorder.CommentsListActivity;
import com.cq.mgs.uiactivity.createorder.ConfirmOrderCartBuyActivity;
import com.cq.mgs.uiactivity.createorder.adapter.CommentAdapter;
import com.cq.mgs.uiactivity.homepage.ShoppingCartSingleActivity;
import com.cq.mgs.uiactivity.productInfo.adapter.AttrAdapter;
import com.cq.mgs.uiactivity.reglogin.LoginActivity;
import com.cq.mgs.uiactivity.webview.CQWebViewActivity;
import com.cq.mgs.util.BannerPaddingHelper;
import com.cq.mgs.util.BannerShowLauncher;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.HtmlTemplate;
import com.cq.mgs.util.KeyboardHelper;
import com.cq.mgs.util.PriceFormatter;
import com.cq.mgs.util.StatusBarUtil;
import com.cq.mgs.util.ViewAnimUtil;
import com.cq.mgs.util.widget.DecimalDigitsWatcher;
import com.cq.mgs.choose.ActionCallback;
import com.cq.mgs.choose.AddressPopup;
import com.cq.mgs.choose.AmountChangeListener;
import com.cq.mgs.choose.DiscountContentPopup;
import com.cq.mgs.choose.PriceDetailPopup;
import com.cq.mgs.wxapi.WeChatUtil;
import com.google.android.material.tabs.TabLayout;
import com.willy.ratingbar.ScaleRatingBar;

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class SandProductDetailActivity extends BaseMvpActivity<ProductDetailPresenter3> implements SandProductView {

    private TextView titleTV;
    private LinearLayout commonBackLL;
    private ImageView commonRightIV;

    private View shadowView;
    private LinearLayout llShopName;
    private TextView shopNameTV;
    private ConstraintLayout productContainerCL;
    private ConstraintLayout commonProductsInfoCL;
    private LinearLayout sandProductInfoLL;
    private LinearLayout sandCountLL;
    private ConvenientBanner<BannerVideoImageEntity> productDetailBanner;
    private TextView productNameTV;
    private TextView chosenProductInfoTV;
    private TextView productDescTV;
    private TextView productPriceTV;
    private TextView productSymbolTV;
    private TextView originalPriceTV;
    private TextView discountContentTV;
    private TextView discountTypeTV;
    private TextView soldCountMonthTV;
    private LinearLayout chooseDetailLL;
    private ConstraintLayout deliveryAddressCL;
    private ConstraintLayout discountCL;
    // 商品评论相关
    private LinearLayout commentsLL;
    private LinearLayout otherInfoLL;
    private LinearLayout commentTitleLL;
    private TextView commentTitleTV;
    private RecyclerView commentsListRV;
    private TextView showAllCommentsTV;

    private LinearLayout webViewLL;
    private WebView descriptionWV;
    private ConstraintLayout shoppingCartCL;
    private TextView cartCountTV;
    private TextView addIntoShoppingCartTV;
    private TextView buyNowTV;
    // 散装
    private NestedScrollView scrollView;
    private TabLayout commonTitleTabLayout;
    private TextView sandProductNameTV;
    private RecyclerView sandProductAttrsRV;
    private TextView sandProductIDTV;
    private TextView sandCommentCountTV;
    private ScaleRatingBar productRatingBar;
    private TextView sandSoldCountTV;
    private Button reduceBtn;
    private EditText selectedCountET;
    private Button addBtn;
    private LinearLayout llCustomerService;
    private LinearLayout collectAdd;
    private ImageView collectIcon;


    private AttrAdapter attrsAdapter;
    private SimpleExoPlayer videoController;
    private PriceDetailPopup productPopup;
    private AddressPopup servicePopup;
    private DiscountContentPopup discountPopup;
    private ProductInfoShareWindow sharePopup;
    /**
     * Request codes that onActivityResult uses to tell a returning login screen, which reloads the
     * detail, from a returning full-screen banner viewer, which hands back a video position.
     */
    private final int loginRequestCode = 11;
    private final int videoRequestCode = 12;

    /**
     * Read from the product_detail_type extra and true by default; renderProduct fills the
     * bulk-product section only when it is true, and otherwise shows an error tip.
     */
    private boolean productDetailType;

    /**
     * The same list instance is handed to the banner in initBanner, so renderProduct refills it in
     * place and notifies the banner instead of replacing the list.
     */
    private final ArrayList<BannerVideoImageEntity> bannerList = new ArrayList<>();
    /**
     * Set by showSandProductDetail and null until the first load arrives; most handlers check for
     * null before using it.
     */
    private SandProductDetailEntity productEntity;
    /**
     * Holds the SKU of each LSPriceEntity in the loaded product's price list. It is rebuilt on
     * every load and passed to the presenter's clickable-state updates.
     */
    private ArrayList<String> skuList = new ArrayList<>();

    private CommentAdapter commentAdapter;
    private ArrayList<CommentItemEntity> commentList = new ArrayList<>();

    /**
     * Filled from the ID, SKU and StoreID extras in onCreate, empty when absent, and reused for
     * the login reload, the comment list screen and queryStoreSku.
     */
    private String productId = "";
    private String skuId = "";
    private String storeId = "";
    /**
     * Copied from the product in renderProduct; the customer-service click refuses to open a page
     * while it is null or empty.
     */
    private String customServiceUrl = "";

    /**
     * Cleared by setCountDisplay while it writes formatted text, so that programmatic write does
     * not run back through countWatcher into the entity.
     */
    private boolean countWatchEnabled = true;
    /**
     * The order matters because scrollToTab maps position 0 to the top, 1 to the comments block
     * and 2 to the description WebView.
     */
    private ArrayList<String> tabTitles = CollectionsKt.arrayListOf("商品", "评价", "详情");

    /**
     * Whether the product is in the user's collection. It is reset from the loaded flow ID in
     * showSandProductDetail and flipped on each logged-in collect click.
     */
    private boolean collected = true;

    /**
     * Handed to CommentAdapter, so any comment index selection the adapter reports is ignored.
     */
    private final IndexListener intCallback = new NoOpIntCallback();
    /**
     * Single handler for the views bound in bindClickListeners, dispatched on the clicked view's
     * ID.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View it) {
            switch (it.getId()) {
                case R.id.commonBackLL:
                    finish();
                    break;
                case R.id.commonRightIV:
                    showShareWindow();
                    break;
                case R.id.shoppingCartCL:
                    startActivity(new Intent(SandProductDetailActivity.this, ShoppingCartSingleActivity.class));
                    break;
                case R.id.deliveryAddressCL:
                    showServicePopup();
                    break;
                case R.id.discountCL:
                    showDiscountPopup();
                    break;
                case R.id.commentTitleLL:
                // Both the comment title row and the show-all link open the full comment list for
                // the product ID taken from the intent.
                case R.id.showAllCommentsTV: {
                    String productID = productId;
                    Intent intent = new Intent(SandProductDetailActivity.this, CommentsListActivity.class);
                    intent.putExtra("product_id", productID);
                    startActivity(intent);
                    break;
                }
                // Add to cart and buy now both pass the entity's current qty to purchaseListener;
                // onTotalChanged takes the add-to-cart path and onPriceChanged the buy-now path.
                case R.id.addIntoShoppingCartTV:
                    if (productEntity != null) {
                        double qty = productEntity.getQty();
                        purchaseListener.onTotalChanged(qty);
                    }
                    break;
                case R.id.buyNowTV:
                    if (productEntity != null) {
                        double qty = productEntity.getQty();
                        purchaseListener.onPriceChanged(qty);
                    }
                    break;
                // Decrements by one only while qty is above 1, so 2.5 becomes 1.5 but 1 stays 1.
                // The field is rewritten through setCountDisplay so the watcher does not write the
                // value back again.
                case R.id.reduceBtn:
                    if (productEntity != null && productEntity.getQty() > 1) {
                        productEntity.setQty(productEntity.getQty() - 1);
                        setCountDisplay(productEntity.getQty());
                        showChosenInfo(productEntity);
                    }
                    break;
                case R.id.addBtn:
                    if (productEntity != null) {
                        // Caps the quantity: at 1E9 or more the formatted max-quantity hint is
                        // shown and the handler returns without incrementing.
                        if (productEntity.getQty() >= 1E9) {
                            String str = getString(R.string.text_hint_max_qty);
                            Object[] objArr = {1E9};
                            String format = String.format(str, Arrays.copyOf(objArr, objArr.length));
                            logError(format);
                            return;
                        }
                        productEntity.setQty(productEntity.getQty() + 1);
                        setCountDisplay(productEntity.getQty());
                        showChosenInfo(productEntity);
                    }
                    break;
                case R.id.llCustomerService:
                    // An empty session login token is treated as logged out. The prompt uses
                    // loginRequestCode so the detail reloads after a successful login.
                    if (AppSession.getInstance().getLoginToken().length() == 0) {
                        DialogUtil.showLoginPromptForResult(SandProductDetailActivity.this, loginRequestCode);
                    } else if (customServiceUrl == null || customServiceUrl.length() == 0) {
                        logError("获取客服错误");
                    } else {
                        // Opens the customer service URL in the in-app web view with the app title
                        // shown and can_go_back set to false.
                        Intent intent = new Intent(SandProductDetailActivity.this, CQWebViewActivity.class);
                        intent.putExtra("url", customServiceUrl);
                        intent.putExtra("show_app_title", true);
                        intent.putExtra("can_go_back", false);
                        startActivity(intent);
                    }
                    break;
                // Toggling the collection needs a login; when logged out it only opens
                // LoginActivity, without a request code, so no reload follows that login.
                case R.id.collectAdd:
                    boolean defVal = AppSession.getInstance().getLoginToken().length() > 0;
                    if (defVal) {
                        // The icon and the collected flag change at once, before any presenter
                        // result arrives. Removing uses the flow ID stored on the loaded product.
                        if (collected) {
                            collectIcon.setImageResource(R.drawable.icon_evaluation_star_hui);
                            if (productEntity != null) {
                                String id = productEntity.getFlowID();
                                if (id != null) {
                                    presenter.cancelFlow(id);
                                }
                            }
                        } else {
                            collectIcon.setImageResource(R.drawable.icon_evaluation_star_red);

                            // Adding to the collection passes the product, store and SKU IDs that
                            // came from the intent.
                            presenter.queryStoreSku(productId, storeId, skuId);

                        }
                        collected = !collected;
                    } else {
                        Intent intent = new Intent(SandProductDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
        }
    };
    private final TextWatcher countWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A null parse result, or no loaded product, leaves qty as it was. Text the watcher
            // produced itself is skipped while countWatchEnabled is false.
            if (countWatchEnabled) {
                Number d = StringsKt.toDoubleOrNull(String.valueOf(s));
                if (d != null) {
                    double count = d.doubleValue();
                    if (productEntity != null) {
                        productEntity.setQty(count);
                        showChosenInfo(productEntity);
                    }
                }
            }
        }
    };// 加购数量改变
    /**
     * Reselecting the current tab also scrolls, so tapping it again returns to that section after
     * the user has scrolled away.
     */
    private final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            scrollToTab(tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            scrollToTab(tab);
        }
    };

    /**
     * Both callbacks open the full-screen viewer on the tapped item, but only the video path
     * passes videoRequestCode, so onActivityResult can restore the playback position.
     */
    private final BannerItemListener bannerListener = new BannerItemListener() {
        @Override
        public void onVideoFullScreenClick(View v, int index, long currentPosition, BannerVideoImageEntity data) {
            BannerShowLauncher.startBannerActivityFromEntities(SandProductDetailActivity.this, productDetailBanner, bannerList, index, videoRequestCode);
        }

        @Override
        public void onImageClick(View v, int position, BannerVideoImageEntity data) {
            BannerShowLauncher.startBannerActivityFromEntities(SandProductDetailActivity.this, productDetailBanner, bannerList, position);
        }
    };

    /**
     * Both share targets send the same web page: share URL, product name, short description, and
     * the first lsImg image or an empty string. They differ only in the last flag passed to
     * WeChatUtil.
     */
    private final ProductInfoShareWindow.ProductInfoShareListener shareListener = new ProductInfoShareWindow.ProductInfoShareListener() {
        @Override
        public void onWeChatFriendClick() {
            ProductDetailEntity productDetailEntity = productEntity;
            String[] lsimg = productDetailEntity.getLsImg();
            String s = lsimg != null ? ArraysKt.firstOrNull(lsimg) : null;
            if (s == null)
                s = "";
            ProductDetailEntity productDetailEntity2 = productEntity;
            String shareUrl = productDetailEntity2.getShareUrl();
            ProductDetailEntity productDetailEntity3 = productEntity;
            String productName = productDetailEntity3.getProductName();
            ProductDetailEntity productDetailEntity4 = productEntity;
            WeChatUtil.shareWebpageAsync(shareUrl, productName, productDetailEntity4.getShortDescription(), s, false);
        }

        @Override
        public void onCircleFriendsClick() {
            ProductDetailEntity productDetailEntity = productEntity;
            String[] lsimg = productDetailEntity.getLsImg();
            String s = lsimg != null ? ArraysKt.firstOrNull(lsimg) : null;
            if (s == null)
                s = "";
            ProductDetailEntity productDetailEntity2 = productEntity;
            String shareUrl = productDetailEntity2.getShareUrl();
            ProductDetailEntity productDetailEntity3 = productEntity;
            String productName = productDetailEntity3.getProductName();
            ProductDetailEntity productDetailEntity4 = productEntity;
            WeChatUtil.shareWebpageAsync(shareUrl, productName, productDetailEntity4.getShortDescription(), s, true);
        }
    };

    /**
     * Refreshes presenter-side clickable state for stores and SKUs from skuList, then the shown
     * price. It runs after each load, right after productPopup is set to null, so the popup steps
     * are skipped there.
     */
    private final ActionCallback cartListener = new ActionCallback() {
        @Override
        public void run() {
            presenter.updateStoreClickable(skuList, productEntity);

            presenter.updateSkuClickable(skuList, productEntity);

            purchaseListener.d();
            if (productPopup != null)
                productPopup.clear();
        }
    };

    private final PurchaseListener purchaseListener = new PurchaseListener();

    /**
     * onTotalChanged adds to cart, onPriceChanged buys now, and d refreshes the shown price from the presenter's selected
     * price entry.
     */
    private final class PurchaseListener extends AmountChangeListener {
        /**
         * Login is checked before any validation. The product ID label is refreshed with the
         * selected SKU before the ID, SKU and store checks run; the first empty one is reported
         * and nothing is added.
         */
        @Override
        public void onTotalChanged(double qty) {
            if (productPopup != null)
                productPopup.dismiss();// 关闭弹框
            if (AppSession.getInstance().getLoginToken().length() == 0) {
                DialogUtil.showLoginPromptForResult(SandProductDetailActivity.this, loginRequestCode);
                return;
            }
            String productID_ = productEntity != null ? productEntity.getProductID() : null;
            String skuID = ProductDetailPresenter2.getSelectedSkuIDWithCodeV2Default(presenter, productEntity, false, 2, null);
            String string = SandProductDetailActivity.this.getResources().getString(R.string.text_hint_product_id_s);
            Object[] objArr = {skuID};
            String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            sandProductIDTV.setText(format);
            String storeID = presenter.getCheckedStoreId(productEntity);
            if (productID_ == null || productID_.length() == 0) {
                logError("产品id为空");
                return;
            } else if (skuID.length() == 0) {
                logError("请选择规格");
                return;
            } else if (storeID.length() == 0) {
                logError("请选择区域");
                return;
            }
            presenter.addToCart(productID_, skuID, storeID, qty);// 加购
        }

        /**
         * Checks that the quantity field is not empty, then the product ID, SKU and store, in that
         * order. qty itself comes from the entity, so the field text only has to be non-empty.
         * Login is checked later, in addToCart.
         */
        @Override
        public void onPriceChanged(double qty) {
            if (productPopup != null)
                productPopup.dismiss();
            String count = selectedCountET.getText().toString();
            String productID = productEntity != null ? productEntity.getProductID() : null;
            String skuID = ProductDetailPresenter2.getSelectedSkuIDWithCodeV2Default(presenter, productEntity, false, 2, null);
            String string = SandProductDetailActivity.this.getResources().getString(R.string.text_hint_product_id_s);
            Object[] objArr = {skuID};
            String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            sandProductIDTV.setText(format);
            String storeID = presenter.getCheckedStoreId(productEntity);
            if (count.length() == 0) {
                logError("请输入数量");
                return;
            } else if (productID == null || productID.length() == 0) {
                logError("产品id为空");
                return;
            } else if (skuID.length() == 0) {
                logError("请选择规格");
                return;
            } else if (storeID.length() == 0) {
                logError("请选择区域");
                return;
            }
            addToCart(productID, skuID, storeID, qty);
        }

        public void d() {
            if (productEntity == null)
                return;
            // With no matching price entry (null), the popup and the price text keep their current
            // values.
            LSPriceEntity lsPriceEntity = presenter.selectLsPrice(productEntity);
            if (lsPriceEntity != null) {
                if (productPopup != null)
                    productPopup.setPrice(lsPriceEntity);
                // The price text shows the entry's sale price run through PriceFormatter.
                productPriceTV.setText(PriceFormatter.formatPrice(lsPriceEntity.getSalePrice()));
            }
        }
    }

    /**
     * Adds the login check for the buy-now path, which happens after validation, unlike in onTotalChanged. Does
     * nothing without a loaded entity.
     */
    private void addToCart(String productID, String skuID, String storeID, double qty) {
        if (productEntity == null)
            return;
        if (AppSession.getInstance().getLoginToken().length() == 0) {
            DialogUtil.showLoginPromptForResult(this, loginRequestCode);
            return;
        }
        // false selects the buy-now branch of submitCart rather than a plain cart add.
        submitCart(skuID, storeID, productID, qty, false);
    }

    /**
     * Must run after initViews because it configures productDetailBanner. The player comes from
     * the presenter and is shared by every holder the banner creates.
     */
    private void initBanner() {
        videoController = presenter.getLoadingView(this);
        CBViewHolderCreator cbViewHolderCreator = new CBViewHolderCreator() {
            @Override
            public int getLayoutId() {
                return R.layout.banner_view_video_image_for_enlarge;
            }

            @Override
            public Holder<?> createHolder(View itemView) {
                return new BannerVideoImageHolder(itemView, videoController, bannerListener);
            }
        };
        productDetailBanner.setPages(cbViewHolderCreator, bannerList);// 设置图片集合
        productDetailBanner.setCanLoop(false);// 禁止循环
        productDetailBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator_unforcused_white_10dp, R.drawable.ic_page_indicator_focused_red_10dp});// 设置指示器圆点
        // 设置指示器位置
        productDetailBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);// 指示器居中

        BannerPaddingHelper.INSTANCE.adjustIndicatorPadding(productDetailBanner);

        productDetailBanner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onPageSelected(int index) {
                // Pauses the shared player when the user swipes to an image page, so a video does
                // not keep playing off screen. Swiping to a video page does not start it.
                BannerVideoImageEntity banner = bannerList.get(index);
                if (!banner.isVideo()) {
                    if (videoController != null)
                        videoController.setPlayWhenReady(false);// 设置不自动播放
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    /**
     * Besides the click wiring, builds the tabs, the description WebView and the comment adapter.
     * onCreate calls it before starting the load, and showComments and loadDescription rely on the
     * adapter and WebView created here.
     */
    private void bindClickListeners() {
        commonBackLL.setOnClickListener(clickListener);
        commonRightIV.setOnClickListener(clickListener);// 分享按钮
        chooseDetailLL.setOnClickListener(clickListener);
        shoppingCartCL.setOnClickListener(clickListener);
        deliveryAddressCL.setOnClickListener(clickListener);
        discountCL.setOnClickListener(clickListener);
        commentTitleLL.setOnClickListener(clickListener);
        showAllCommentsTV.setOnClickListener(clickListener);
        addIntoShoppingCartTV.setOnClickListener(clickListener);
        buyNowTV.setOnClickListener(clickListener);
        reduceBtn.setOnClickListener(clickListener);
        addBtn.setOnClickListener(clickListener);
        llCustomerService.setOnClickListener(clickListener);
        collectAdd.setOnClickListener(clickListener);
        selectedCountET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 6 is EditorInfo.IME_ACTION_DONE, for which the keyboard is hidden; returning
                // true consumes every editor action, including other ones.
                if (actionId == 6)
                    KeyboardHelper.INSTANCE.hideKeyboard(SandProductDetailActivity.this, selectedCountET);
                return true;
            }
        });
        // On each edit countWatcher copies a parsable value into the entity's qty, unless
        // countWatchEnabled is false.
        selectedCountET.addTextChangedListener(countWatcher);// 数量改变实时提示
        selectedCountET.addTextChangedListener(new DecimalDigitsWatcher(9, 2));// 数量限制

        commonTitleTabLayout.setTabMode(1);// fixed：tab 平分容器宽度
        for (String title : tabTitles) {
            TabLayout tabLayout = commonTitleTabLayout;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);// 设置 tab 的 title 文字
            tabLayout.addTab(tab);// 把tab添加到TabLayout的最后一个位置
        }
        commonTitleTabLayout.addOnTabSelectedListener(tabListener);

        // The WebView is created in code rather than found in the layout; loadDescription attaches
        // it to webViewLL.
        descriptionWV = new WebView(this);
        WebSettings settings = descriptionWV.getSettings();
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
        settings.setBuiltInZoomControls(true);//setBuiltInZoomControls(true)，设置显示缩放按钮
        settings.setSupportZoom(true);//支持缩放

        // The adapter is backed by commentList itself, so showComments refills that list and only
        // has to notify it.
        commentAdapter = new CommentAdapter(this, commentList, intCallback, null, false);
        commentAdapter.setStoreMode(true);//商店模式
        commentsListRV.setLayoutManager(new LinearLayoutManager(this));
        commentsListRV.setAdapter(commentAdapter);
    }

    private void initViews() {
        titleTV = findViewById(R.id.commonTitleTV);
        commonBackLL = findViewById(R.id.commonBackLL);
        commonRightIV = findViewById(R.id.commonRightIV);
        shadowView = findViewById(R.id.shadowView);
        llShopName = findViewById(R.id.llShopName);
        shopNameTV = findViewById(R.id.tvShopName);
        productContainerCL = findViewById(R.id.productContainerCL);
        commonProductsInfoCL = findViewById(R.id.commonProductsInfoCL);
        sandProductInfoLL = findViewById(R.id.sandProductInfoLL);
        sandCountLL = findViewById(R.id.sandCountLL);
        productDetailBanner = findViewById(R.id.productDetailBanner);
        productNameTV = findViewById(R.id.productNameTV);
        chosenProductInfoTV = findViewById(R.id.chosenProductInfoTV);
        productDescTV = findViewById(R.id.productDescTV);
        productPriceTV = findViewById(R.id.productPriceTV);
        productSymbolTV = findViewById(R.id.productSymbolTV);

        originalPriceTV = findViewById(R.id.originalPriceTV);
        discountContentTV = findViewById(R.id.discountContentTV);
        discountTypeTV = findViewById(R.id.discountTypeTV);
        soldCountMonthTV = findViewById(R.id.soldCountMonthTV);
        chooseDetailLL = findViewById(R.id.chooseDetailLL);
        deliveryAddressCL = findViewById(R.id.deliveryAddressCL);
        discountCL = findViewById(R.id.discountCL);
        commentsLL = findViewById(R.id.commentsLL);
        otherInfoLL = findViewById(R.id.otherInfoLL);
        commentTitleLL = findViewById(R.id.commentTitleLL);
        commentTitleTV = findViewById(R.id.commentTitleTV);
        commentsListRV = findViewById(R.id.commentsListRV);
        showAllCommentsTV = findViewById(R.id.showAllCommentsTV);
        webViewLL = findViewById(R.id.webViewLL);
        cartCountTV = findViewById(R.id.cartCountTV);
        shoppingCartCL = findViewById(R.id.shoppingCartCL);
        addIntoShoppingCartTV = findViewById(R.id.addIntoShoppingCartTV);
        buyNowTV = findViewById(R.id.buyNowTV);
        scrollView = findViewById(R.id.scrollView);
        commonTitleTabLayout = findViewById(R.id.commonTitleTabLayout);
        sandProductNameTV = findViewById(R.id.sandProductNameTV);
        sandProductAttrsRV = findViewById(R.id.sandProductAttrsRV);
        sandProductIDTV = findViewById(R.id.sandProductIDTV);
        sandCommentCountTV = findViewById(R.id.sandCommentCountTV);
        productRatingBar = findViewById(R.id.productRatingBar);
        sandSoldCountTV = findViewById(R.id.sandSoldCountTV);
        reduceBtn = findViewById(R.id.reduceBtn);
        selectedCountET = findViewById(R.id.selectedCountET);
        addBtn = findViewById(R.id.addBtn);
        llCustomerService = findViewById(R.id.llCustomerService);
        collectAdd = findViewById(R.id.collectAdd);
        collectIcon = findViewById(R.id.collectIcon);

        titleTV.setVisibility(View.GONE);
        commonTitleTabLayout.setVisibility(View.VISIBLE);
        commonRightIV.setVisibility(View.VISIBLE);
        commonRightIV.setImageResource(R.drawable.share);
        // INVISIBLE keeps the content's layout space while hiding it until renderProduct animates
        // it in.
        productContainerCL.setVisibility(View.INVISIBLE);

        // ORs the strike-through flag into the existing paint flags so other flags stay set.
        originalPriceTV.setPaintFlags(originalPriceTV.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void scrollToTab(TabLayout.Tab tab) {
        Integer position = tab != null ? tab.getPosition() : null;
        // A null tab or any other position does nothing.
        if (position != null && position == 0) {
            NestedScrollView nestedScrollView = scrollView;
            nestedScrollView.fling(0);
            NestedScrollView nestedScrollView2 = scrollView;
            nestedScrollView2.smoothScrollTo(0, 0);
        } else if (position != null && position == 1) {
            // Adds otherInfoLL's top to commentsLL's top, so the target also counts otherInfoLL's
            // position; tops of 300 and 1200 scroll to y 1500.
            int scrollHeight = commentsLL.getTop();
            scrollHeight += otherInfoLL.getTop();
            NestedScrollView nestedScrollView = scrollView;
            nestedScrollView.smoothScrollTo(0, scrollHeight);
        } else if (position != null && position == 2) {
            int scrollHeight = webViewLL.getTop();
            NestedScrollView nestedScrollView = scrollView;
            nestedScrollView.smoothScrollTo(0, scrollHeight);
        }
    }

    /**
     * Called on load and on every quantity change. Fills the chosen-info template with the
     * selected store name, qty and unit name, with a null unit becoming an empty string.
     */
    private void showChosenInfo(SandProductDetailEntity product) {
        String storeName = presenter.getSelectedStoreName(product);
        String string = getString(R.string.text_product_detail_chosen_info_sand);
        String unit = product.getUnitName();
        Object[] objArr = {storeName, product.getQty(), unit == null ? "" : unit};
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        chosenProductInfoTV.setText(format);
    }

    /**
     * The pattern "#.00" always prints two decimals and no forced integer digit, so 3.0 gives
     * "3.00" and 0.5 gives ".50". The flag is set again afterwards so user typing is watched.
     */
    private void setCountDisplay(double count) {
        countWatchEnabled = false;
        EditText editText = selectedCountET;
        DecimalFormat format = new DecimalFormat("#.00");
        editText.setText(format.format(count));
        countWatchEnabled = true;
    }

    /**
     * Fills the page from a loaded product. It also overwrites customServiceUrl and rebuilds the
     * banner pages and the description on every call.
     */
    private void renderProduct(SandProductDetailEntity product) {
        ViewAnimUtil.animateVisibility(productContainerCL, true);
        customServiceUrl = product.getCustomServiceUrl();
        if (productDetailType) {
            commonProductsInfoCL.setVisibility(View.GONE);
            sandProductInfoLL.setVisibility(View.VISIBLE);
            sandCountLL.setVisibility(View.VISIBLE);

            sandProductNameTV.setText(product.getProductName());
            String skuID = presenter.getSelectedSkuIDWithCodeV2(product, true);
            String string = getResources().getString(R.string.text_hint_product_id_s);
            Object[] objArr = {skuID};
            String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
            sandProductIDTV.setText(format);
            String string2 = getResources().getString(R.string.text_hint_sold_count_s_s);
            String unit = product.getUnitName();
            Object[] objArr2 = {product.getSaleQty(), unit == null ? "" : unit};
            String format2 = String.format(string2, Arrays.copyOf(objArr2, objArr2.length));
            sandSoldCountTV.setText(format2);
            // The rating bar is set to 5 for every product, whatever the comments say.
            productRatingBar.setRating(5.0f);
            ArrayList<LsAttrEntity> lsAttr = product.getLsAttr();
            if (lsAttr != null) {
                ArrayList<LsAttrEntity> list = lsAttr;
                // A new adapter and a two-column grid manager are created on each render; when the
                // attribute list is null the previous adapter stays in place.
                attrsAdapter = new AttrAdapter(this, list);
                sandProductAttrsRV.setLayoutManager(new GridLayoutManager(this, 2));// 宫格布局
                RecyclerView attrsRV = sandProductAttrsRV;
                attrsRV.setAdapter(attrsAdapter);
            }
        } else {
            DialogUtil.showTip(this, "错误！砂石界面的 mProductDetailType = false");
        }
        showChosenInfo(product);// 选择信息

        // Each activity title overwrites the previous one, so the field ends with the last
        // activity's title; the full list appears only in the discount popup.
        Iterable activities = product.getLsActivity();
        if (activities != null) {
            for (Object lsActivity : activities) {
                LSActivityEntity activity = (LSActivityEntity) lsActivity;
                discountContentTV.setText(activity.getTitle());
            }
        }

        // The discount type tag is visible only when the discount text is non-empty.
        CharSequence charSequence = discountContentTV.getText();
        if ((charSequence).length() == 0) {
            discountTypeTV.setVisibility(View.GONE);
        } else {
            discountTypeTV.setVisibility(View.VISIBLE);
        }
        Locale locale = Locale.CHINA;
        String string3 = getResources().getString(R.string.text_product_original_price, new Object[]{product.getMarketPrice()});
        Object[] objArr3 = new Object[0];
        String format3 = String.format(locale, string3, Arrays.copyOf(objArr3, objArr3.length));
        originalPriceTV.setText(format3);
        Locale locale2 = Locale.CHINA;
        Object[] objArr4 = { product.getSaleQty(), product.getUnitName() == null ? "" : product.getUnitName()};// 销量
        String string4 = getResources().getString(R.string.text_product_sales_count_month, objArr4);
        String format4 = String.format(locale2, string4, Arrays.copyOf(new Object[0], 0));
        soldCountMonthTV.setText(format4);

        // The list is cleared and refilled in place because the banner holds this instance;
        // notifyDataSetChanged then shows the new pages.
        ArrayList<BannerVideoImageEntity> arrayList = bannerList;
        arrayList.clear();
        arrayList.addAll(presenter.buildMediaList(product.getVideoSrc(), product.getLsImg()));
        productDetailBanner.notifyDataSetChanged();

        // The description is loaded after the banner is rebuilt.
        loadDescription(product.getDescription());

        llShopName.setVisibility(View.GONE);

        // For self-support products the name set earlier is replaced by a span the presenter
        // builds.
        if (product.getSelfSupport()) {
            sandProductNameTV.setText(presenter.buildProductNameSpan(this, product));
        } else {
            sandProductNameTV.setText(product.getProductName());
        }
    }

    /**
     * The share window is created once and reused. Without a loaded product it returns before
     * showing or dimming anything. 80 is Gravity.BOTTOM, and the dismiss listener undoes the
     * dimming to 0.7.
     */
    private void showShareWindow() {
        if (sharePopup == null)
            sharePopup = new ProductInfoShareWindow(this, shareListener);

        if (productEntity == null) {
            logError("产品为空，无法打开分享窗口");
            return;
        }
        if (sharePopup != null) {
            Window window = getWindow();
            sharePopup.showAtLocation(window.getDecorView(), 80, 0, 0);
        }

        StatusBarUtil.setBackgroundAlpha(0.7F, this);// 背景变暗
        if (sharePopup != null)
            sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public final void onDismiss() {
                    StatusBarUtil.setBackgroundAlpha(1.0F, SandProductDetailActivity.this);// 恢复不透明
                }
            });
    }

    /**
     * Same bottom-anchored popup pattern as the share window, dimming the background to 0.6 until
     * the popup is dismissed.
     */
    private void showServicePopup() {
        if (servicePopup == null)
            servicePopup = new AddressPopup(this, null);

        if (servicePopup != null) {
            Window window = getWindow();
            servicePopup.showAtLocation(window.getDecorView(), 80, 0, 0);
        }

        StatusBarUtil.setBackgroundAlpha(0.6F, this);// 背景变暗
        if (servicePopup != null)
            servicePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public final void onDismiss() {
                    StatusBarUtil.setBackgroundAlpha(1.0F, SandProductDetailActivity.this);// 恢复不透明
                }
            });
    }

    /**
     * Null HTML leaves the current description in place. All views are removed first because the
     * same WebView is re-added on each load, and a view can have only one parent.
     */
    private void loadDescription(String html) {
        if (html == null)
            return;
        webViewLL.removeAllViews();
        String content = HtmlTemplate.HEADER + html + HtmlTemplate.FOOTER;

        // The wrapped HTML is loaded as UTF-8 against about:blank, with an empty history URL.
        descriptionWV.loadDataWithBaseURL("about:blank", content, "text/html", "utf-8", "");

        webViewLL.addView(descriptionWV);
    }

    /**
     * Rebuilds the popup text on each open, one activity title per line, so two titles A and B
     * give "A\nB\n". Without a product or activities the content is empty.
     */
    private void showDiscountPopup() {
        if (discountPopup == null)
            discountPopup = new DiscountContentPopup(this, "");

        StringBuilder builder = new StringBuilder();
        if (productEntity != null) {
            Iterable activities = productEntity.getLsActivity();
            if (activities != null) {
                for (Object lsActivity : activities) {
                    LSActivityEntity activity = (LSActivityEntity) lsActivity;
                    builder.append(activity.getTitle());
                    builder.append("\n");
                }
            }
        }
        if (discountPopup != null) {
            String content = builder.toString();
            discountPopup.setContent(content);
        }

        if (discountPopup != null) {
            Window window = getWindow();
            discountPopup.showAtLocation(window.getDecorView(), 80, 0, 0);
        }

        StatusBarUtil.setBackgroundAlpha(0.6F, this);// 背景变暗
        if (discountPopup != null)
            discountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public final void onDismiss() {
                    StatusBarUtil.setBackgroundAlpha(1.0F, SandProductDetailActivity.this);// 恢复不透明
                }
            });
    }

    /**
     * Sets the cart count badge to the given number and hides it for zero or a negative count.
     */
    @Override
    public void showProgress(int shoppingCartCount) {
        cartCountTV.setText(String.valueOf(shoppingCartCount));
        if (shoppingCartCount > 0)
            cartCountTV.setVisibility(View.VISIBLE);
        else
            cartCountTV.setVisibility(View.GONE);
    }

    /**
     * Stores the returned flow ID on the product so a later collect click can remove it by that
     * ID, then reports success.
     */
    @Override
    public void showMessage(String flowId) {
        this.dismissLoading();
        if (productEntity != null) {
            productEntity.setFlowID(flowId);
        }

        this.logError("已成功加入收藏夹");
    }
    /**
     * Load failures end the screen: both dialog buttons finish the activity, and the dialog cannot
     * be cancelled or closed by touching outside it.
     */
    @Override
    public void showErrorMessage(String message) {
        dismissLoading();

        Dialog dialog = DialogUtil.showConfirmDialog(this, "提示", "获取产品信息出现错误:\n" + message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * true adds the item to the cart through the presenter. false shows loading and starts buyNow
     * with the same values, passed in buyNow's own argument order.
     */
    public void submitCart(String skuID, String storeID, String productID, double qty, boolean addToCartMode) {
        dismissLoading();
        if (addToCartMode)
            presenter.addToCart(productID, skuID, storeID, qty);
        else {
            showLoading2();
            presenter.buyNow(productID, skuID, qty, storeID);
        }
    }

    @Override
    protected ProductDetailPresenter3 createPresenter() {
        return new ProductDetailPresenter3(this);
    }

    /**
     * Reports the item as added to the cart and closes the price popup if one exists.
     */
    @Override
    public void hideLoading() {
        logInfo("商品已成功添加入购物车");
       if (productPopup!=null)
           productPopup.dismiss();
    }

    @Override
    public void showToast(String message) {
        dismissLoading();
        DialogUtil.showTip(this, message);
    }

    /**
     * Passes the placed order, the store/SKU pairs and the product list on to the confirm-order
     * screen.
     */
    @Override
    public void showOrderPlaced(PlaceOrderEntity data, ArrayList<SkuStoresBean> storeSkuID, ArrayList<StoreProductItemEntity> products) {
        dismissLoading();
        Intent intent = new Intent(this, ConfirmOrderCartBuyActivity.class);
        intent.putExtra("product_list", products);
        intent.putExtra("PlaceOrderEntity", data);
        intent.putParcelableArrayListExtra("SKU", storeSkuID);
        startActivity(intent);
    }

    /**
     * A successful login reloads the detail with the IDs from the intent; a returning video viewer
     * hands back its playback position.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == loginRequestCode) {
            if (resultCode == -1) { // OK
                showLoading2();
                presenter.loadProductDetail(productId, storeId, skuId);
            }
        } else {
            if (requestCode == videoRequestCode) {
                if (resultCode == -1 && data != null) {
                    ArrayList returnList;
                    Bundle extras = data.getExtras();
                    if (extras != null && (returnList = extras.getParcelableArrayList("list_video_image")) != null) {
                        if (!returnList.isEmpty()) {
                            BannerVideoImageEntity firstEntity = (BannerVideoImageEntity) returnList.get(0);
                            // The position is copied and the player moved only when both the
                            // returned first entry and the banner's first entry are videos; a
                            // video left at 12000 ms resumes from there.
                            if (firstEntity.isVideo() && !bannerList.isEmpty() && (bannerList.get(0)).isVideo()) {
                                bannerList.get(0).setVideoPosition(firstEntity.getVideoPosition());
                                com.google.android.exoplayer2.BasePlayer player = videoController;
                                if (player != null)
                                    player.seekTo(bannerList.get(0).getVideoPosition());// seek到播放位置
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * initViews must come first because the next two calls use the views it finds; the detail load
     * starts only after the IDs have been read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_main_info_sand);

        initViews();
        bindClickListeners();
        initBanner();

        Intent intent = getIntent();
        Bundle extras;
        String productID_;
        // A missing intent, extras bundle or ID extra all fall back to an empty string; the SKU
        // and StoreID extras below follow the same rule.
        if (intent == null || (extras = intent.getExtras()) == null || (productID_ = extras.getString("ID")) == null) {
            productID_ = "";
        }
        this.productId = productID_;
        intent = getIntent();
        String skuID_;
        if (intent == null || (extras = intent.getExtras()) == null || (skuID_ = extras.getString("SKU")) == null) {
            skuID_ = "";
        }
        this.skuId = skuID_;
        String storeID_ = "";
        intent = getIntent();
        if (intent != null) {
            Bundle storeExtras = intent.getExtras();
            if (storeExtras != null) {
                String value = storeExtras.getString("StoreID");
                if (value != null) {
                    storeID_ = value;
                }
            }
        }

        storeId = storeID_;

        // When the extra is absent it defaults to true, the only value renderProduct accepts for
        // this screen.
        productDetailType = getIntent().getBooleanExtra("product_detail_type", true);
        showLoading2();
        presenter.loadProductDetail(productId, storeId, skuId);
    }

    /**
     * Refills the shared comment list. Empty input hides the list and the show-all link and shows
     * 评价(0). Otherwise the header shows totalCount, which is passed separately and can exceed the
     * shown comments, for example 27 against 3.
     */
    @Override
    public void showComments(List<CommentItemEntity> comments, int totalCount) {
        String title;
        TextView textView;
        commentList.clear();
        commentList.addAll(comments);
        commentAdapter.notifyDataSetChanged();
        if (commentList.isEmpty()) {
            commentsListRV.setVisibility(View.GONE);
            showAllCommentsTV.setVisibility(View.GONE);
            textView = commentTitleTV;
            title = "评价(0)";
            textView.setText(title);
        } else {
            commentsListRV.setVisibility(View.VISIBLE);
            showAllCommentsTV.setVisibility(View.VISIBLE);
            textView = commentTitleTV;
            Object[] objArr = { totalCount };
            String format = String.format("评价(%d)", Arrays.copyOf(objArr, objArr.length));
            textView.setText(format);
        }

        textView = sandCommentCountTV;
        // The count line under the product is updated in both cases from totalCount.
        String string = getResources().getString(R.string.text_hint_some_comments_d, totalCount);
        Object[] objArr = new Object[0];
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        textView.setText(format);
    }

    /**
     * Reports that the item was removed from the collection.
     */
    @Override
    public void showEmpty() {
        dismissLoading();
        logError("已取消收藏");
    }

    /**
     * Called with each loaded detail. Stock checking is turned off on the entity before it is
     * stored and rendered.
     */
    @Override
    public void showSandProductDetail(SandProductDetailEntity productDetail) {
        dismissLoading();
        if (productDetail!=null){
            productDetail.setIsJudgeStock(false);
        }
        this.productEntity = productDetail;
        if (productEntity != null) {
            // skuList is cleared and rebuilt from the price list, one SKU per price entry, so
            // repeated loads never keep SKUs from an earlier product.
            skuList.clear();
            if (productEntity != null) {
                Iterable lsPrice = productEntity.getLsPrice();
                if (lsPrice != null) {
                    Collection<String> skus = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lsPrice, 10));
                    for (Object item : lsPrice) {
                        LSPriceEntity price = (LSPriceEntity) item;
                        skus.add(price.getSku());
                    }

                    skuList.addAll(skus);
                }
            }
            presenter.bindStoreSkus(productEntity);
            // Collected state comes from the flow ID: null or empty means not collected, so the
            // initial true is replaced on each load.
            collected = productEntity.getFlowID() != null && productEntity.getFlowID().length() > 0;
            collectIcon.setImageResource(collected ? R.drawable.icon_evaluation_star_red : R.drawable.icon_evaluation_star_hui);
            SandProductDetailEntity sandEntity = this.productEntity;
            renderProduct(sandEntity);
            // The popup is dropped before cartListener runs, so its popup calls are skipped and
            // only the presenter state and the price text are refreshed.
            this.productPopup = null;
            this.cartListener.run();
        }

    }
}
