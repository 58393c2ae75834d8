/*
 * Shows one points-exchange product and lets the user pick a SKU, store and count and then
 * exchange it. onCreate wires the title, tabs, click targets, web view, comment list and banner,
 * then asks the presenter for the product by the "ID" extra. The presenter answers through
 * showPointProductDetail, showComments, showPointOrderPlaced and the error callbacks. The loaded
 * product, skuList, bannerImgList and comments are shared state that the adapters, popups and
 * listeners read. A pick in the cart popup runs actionCallback and AmountListener, and a confirmed
 * count goes through tryBuyNow and placeBuyNow to presenter.buyNow. Actions that need a login open
 * a prompt for REQUEST_CODE_LOGIN, and a successful login reloads the detail.
 */
package com.cq.mgs.uiactivity.productInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.account.BuyType;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.pointdetail.PointBuyNowPresenter;
import com.cq.mgs.pointdetail.PointProductView;
import com.cq.mgs.customview.banner.BannerItemListener;
import com.cq.mgs.customview.banner.BannerVideoImageHolder;
import com.cq.mgs.entity.homepage.CartProductItemEntity;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.order.PlaceOrderEntity;
import com.cq.mgs.entity.order.PointPlaceOrderEntity;
import com.cq.mgs.entity.other.BannerVideoImageEntity;
import com.cq.mgs.entity.productdetail.CommentItemEntity;
import com.cq.mgs.entity.productdetail.LSActivityEntity;
import com.cq.mgs.entity.productdetail.LSPointPriceEntity;
import com.cq.mgs.entity.productdetail.PointProductDetailEntity;
import com.cq.mgs.entity.productdetail.ProductDetailEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.cq.mgs.listener.IndexListener;
import com.cq.mgs.choose.ActionCallback;
import com.cq.mgs.choose.AddressPopup;
import com.cq.mgs.choose.AmountChangeListener;
import com.cq.mgs.choose.DiscountContentPopup;
import com.cq.mgs.choose.PointProductCartPopup;
import com.cq.mgs.popwindow.share.ProductInfoShareWindow;
import com.cq.mgs.uiactivity.createorder.CommentsListActivity;
import com.cq.mgs.uiactivity.createorder.ConfirmOrderPointActivity;
import com.cq.mgs.uiactivity.createorder.adapter.CommentAdapter;
import com.cq.mgs.uiactivity.homepage.ShoppingCartSingleActivity;
import com.cq.mgs.uiactivity.webview.CQWebViewActivity;
import com.cq.mgs.util.BannerPaddingHelper;
import com.cq.mgs.util.BannerShowLauncher;
import com.cq.mgs.util.ClickThrottle;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.HtmlTemplate;
import com.cq.mgs.util.NumberUtil;
import com.cq.mgs.util.StatusBarUtil;
import com.cq.mgs.util.ViewAnimUtil;
import com.cq.mgs.wxapi.WeChatUtil;
import com.google.android.material.tabs.TabLayout;
import com.willy.ratingbar.ScaleRatingBar;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as the PointProductView of its PointBuyNowPresenter. List fields are cleared and refilled
 * in place, because the banner and the comment adapter were handed these same list objects.
 */
public final class PointProductDetailActivity extends BaseMvpActivity<PointBuyNowPresenter> implements PointProductView {

    /**
     * 登录请求
     */
    private final int REQUEST_CODE_LOGIN = 0x0b;

    /**
     * 视频列表
     */
    private final int REQUEST_CODE_VIDEO_LIST = 0x0c;

    /**
     * Assigned in initTitle, so initTitle must run before initBanner, which calls setPages on it.
     */
    private ConvenientBanner<BannerVideoImageEntity> productDetailBanner;
    /**
     * Backs the banner pages and is passed whole to the full-screen viewer. bindProduct refills it
     * with clear and addAll, so the list handed to setPages stays the current one.
     */
    private final ArrayList<BannerVideoImageEntity> bannerImgList = new ArrayList<>();

    /**
     * 轮播视频播放
     */
    private SimpleExoPlayer videoControl;

    /**
     * Built lazily by showCartPopup once a product exists. bindProduct sets it back to null, so
     * the next open builds a popup for the newly loaded product.
     */
    private PointProductCartPopup cartPopup;
    /**
     * Address, discount and share popups are each created on first show and reused on later shows.
     */
    private AddressPopup addressPopup;
    private DiscountContentPopup discountPopup;
    private ProductInfoShareWindow sharePopup;

    /**
     * Built in initViews over the comments list, which showComments refills in place.
     */
    private CommentAdapter commentAdapter;

    /**
     * 全部SKU
     */
    private ArrayList<String> skuList = new ArrayList<>();

    /**
     * 评价列表
     */
    private ArrayList<CommentItemEntity> comments = new ArrayList<>();

    /**
     * Null until showPointProductDetail stores a result. Most handlers check it, but
     * actionCallback and shareListener call checkNotNull and so require it to be loaded.
     */
    private PointProductDetailEntity product;
    /**
     * Replaced in onCreate by the "ID" extra, which is null when the intent carries no extras. It
     * is reused when the detail is reloaded after login and when the comments list is opened.
     */
    private String productId = "";
    /**
     * Overwritten by bindProduct from the product and may become null. The customer-service click
     * checks for both null and empty.
     */
    private String customServiceUrl = "";

    /**
     * Tab order defines the positions scrollToTab handles: 0 is the top of the page, 1 is the
     * comments and 2 is the description web view.
     */
    private ArrayList<String> tabTitles = CollectionsKt.arrayListOf("商品", "评价", "详情");

    /**
     * Last gate before ordering, called from AmountListener.onCountChanged after the IDs pass
     * validation. Without a product it does nothing. Without a login it prompts for
     * REQUEST_CODE_LOGIN instead of ordering.
     */
    private void tryBuyNow(String productId, String skuId, String storeId, int count) {
        if (product == null) {
            return;
        }
        // An empty login token is treated as logged out. The same check guards customer service
        // and the cart popup.
        if (AppSession.Companion.getInstance().getLoginToken().length() == 0) {
            DialogUtil.showLoginPromptForResult(PointProductDetailActivity.this, REQUEST_CODE_LOGIN);
            return;
        }
        // Arguments are reordered to placeBuyNow's (sku, store, product, count) order, and addCart
        // is false, so an order request is sent.
        placeBuyNow(skuId, storeId, productId, count, false);
    }

    /**
     * Runs in onCreate after initTitle has set productDetailBanner. The single player from
     * presenter.getLoadingView is shared by every banner page.
     */
    private void initBanner() {
        videoControl = presenter.getLoadingView(PointProductDetailActivity.this);
        productDetailBanner.setPages(new CBViewHolderCreator() {

            @Override
            public Holder<?> createHolder(View itemView) {
                // Each page holder receives the shared player and bannerItemListener. That field
                // is already initialised, because field initialisers run at construction, before
                // onCreate.
                return new BannerVideoImageHolder(itemView, videoControl, bannerItemListener);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_view_video_image_for_enlarge;
            }
        }, bannerImgList);
        // Looping is turned off, and onPageSelected uses the selected index directly against
        // bannerImgList.
        productDetailBanner.setCanLoop(false);
        // The first drawable marks unfocused pages and the second marks the focused page.
        productDetailBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator_unforcused_white_10dp, R.drawable.ic_page_indicator_focused_red_10dp});
        productDetailBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        BannerPaddingHelper.instance.adjustIndicatorPadding(productDetailBanner);
        productDetailBanner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onPageSelected(int index) {
                // Selecting an image page pauses the shared player. Selecting a video page leaves
                // the player as it is.
                if (!bannerImgList.get(index).isVideo()) {
                    if (videoControl != null) {
                        videoControl.setPlayWhenReady(false);
                    }
                }
            }
        });
    }

    /**
     * Both callbacks open the full-screen viewer with the whole list at the tapped index. Only the
     * video one asks for a result, so that the playback position can return through
     * onActivityResult.
     */
    private final BannerItemListener bannerItemListener = new BannerItemListener() {
        @Override
        public void onImageClick(View currentView, int currentIndex, BannerVideoImageEntity data) {
            BannerShowLauncher.startBannerActivityFromEntities(PointProductDetailActivity.this, currentView, bannerImgList, currentIndex);
        }

        @Override
        public void onVideoFullScreenClick(View currentView, int currentIndex, long currentPosition, BannerVideoImageEntity data) {
            BannerShowLauncher.startBannerActivityFromEntities(PointProductDetailActivity.this, currentView, bannerImgList, currentIndex, REQUEST_CODE_VIDEO_LIST);
        }
    };

    /**
     * Passed to CommentAdapter, which needs an IndexListener. Selections reported by the adapter
     * are ignored here.
     */
    private final IndexListener noOpCallback = new NoOpCallback();

    /**
     * One listener serves every view registered in initViews and dispatches on the view id.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String productId;
            Intent intent;
            switch (view.getId()) {
                case R.id.commonBackLL:
                    finish();
                    break;
                case R.id.commonRightIV:
                    showSharePopup();
                    break;
                // The detail row opens the cart popup in exchange mode, and the bottom button
                // opens it in buy-now mode.
                case R.id.chooseDetailLL:
                    showCartPopup(BuyType.TYPE_EXCHANGE_NOW);
                    break;
                case R.id.deliveryAddressCL:
                    showAddressPopup();
                    break;
                case R.id.btnExchangeNow:
                    // ClickThrottle drops rapid repeat taps, so a double tap does not open the
                    // popup twice.
                    if (ClickThrottle.INSTANCE.isFastClick()) {
                        return;
                    }
                    showCartPopup(BuyType.TYPE_BUY_NOW);
                    break;
                case R.id.addIntoShoppingCartTV:
                    showCartPopup(BuyType.TYPE_ADD_CART);
                    break;
                case R.id.commentTitleLL:
                case R.id.showAllCommentsTV:
                    // Reads the field, which is null when the activity was started without an "ID"
                    // extra. In that case nothing opens.
                    productId = PointProductDetailActivity.this.productId;
                    if (productId != null) {
                        intent = new Intent(PointProductDetailActivity.this, CommentsListActivity.class);
                        intent.putExtra("product_id", productId);
                        startActivity(intent);
                    }
                    break;
                case R.id.discountCL:
                    showDiscountPopup();
                    break;
                case R.id.shoppingCartCL:
                    startActivity(new Intent(PointProductDetailActivity.this, ShoppingCartSingleActivity.class));
                    break;
                case R.id.llCustomerService:
                    //客服
                    if (AppSession.Companion.getInstance().getLoginToken().length() == 0) {
                        DialogUtil.showLoginPromptForResult(PointProductDetailActivity.this, REQUEST_CODE_LOGIN);
                        return;
                    }
                    if (customServiceUrl == null || customServiceUrl.length() == 0) {
                        showToast3("获取客服错误");
                        return;
                    }
                    intent = new Intent(PointProductDetailActivity.this, CQWebViewActivity.class);
                    intent.putExtra("url", customServiceUrl);
                    intent.putExtra("show_app_title", true);
                    intent.putExtra("can_go_back", false);
                    startActivity(intent);
                    break;
                case R.id.shopNameLL:
                    // Only non-self-support products show this row (see bindProduct). An empty or
                    // missing shop URL makes the tap do nothing.
                    String shopNameUrl = product != null ? product.getShopNameUrl() : null;
                    if (shopNameUrl == null || shopNameUrl.length() == 0) {
                        return;
                    }
                    intent = new Intent(PointProductDetailActivity.this, CQWebViewActivity.class);
                    intent.putExtra("url", shopNameUrl);
                    intent.putExtra("show_app_title", false);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Two of the three callbacks scroll to the tab's section, so tapping the current tab again
     * also scrolls; onTabUnselected does nothing.
     */
    private final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            scrollToTab(tab);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            scrollToTab(tab);
        }
    };

    /**
     * Turns a tab position into a scroll target. Position 0 flings with zero velocity and then
     * scrolls to the top, position 1 goes to the comments block and position 2 to the description.
     * A null tab or any other position returns without scrolling.
     */
    private void scrollToTab(TabLayout.Tab tab) {
        Integer targetTop;
        Integer position = tab != null ? Integer.valueOf(tab.getPosition()) : null;
        boolean isKnownTab = true;
        // isKnownTab stays true only for positions 0, 1 and 2. Each comparison is guarded against
        // a null position.
        if ((position == null || position.intValue() != 0) && ((position == null || position.intValue() != 1) && (position == null || position.intValue() != 2))) {
            isKnownTab = false;
        }
        int scrollY = 0;
        if (!isKnownTab) {
            return;
        }
        if (position != null && position.intValue() == 0) {
            ((NestedScrollView) findViewCached(ViewIds.scrollView)).fling(0);
            ((NestedScrollView) findViewCached(ViewIds.scrollView)).smoothScrollTo(0, 0);
            return;
        }
        if (position != null && position.intValue() == 1) {
            LinearLayout linearLayout = (LinearLayout) findViewCached(ViewIds.commentsLL);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "commentsLL");
            // Adds the getTop of commentsLL to that of otherInfoLL, each measured from its own
            // parent. For example, 400 plus 900 scrolls to 1300.
            int top = 0 + linearLayout.getTop();
            LinearLayout linearLayout2 = (LinearLayout) findViewCached(ViewIds.otherInfoLL);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "otherInfoLL");
            targetTop = Integer.valueOf(top + linearLayout2.getTop());
        } else {
            if (position == null || position.intValue() != 2) {
                return;
            }
            LinearLayout linearLayout3 = (LinearLayout) findViewCached(ViewIds.webViewLL);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "webViewLL");
            // The description target is the top of webViewLL alone.
            targetTop = Integer.valueOf(0 + linearLayout3.getTop());
        }
        NestedScrollView nestedScrollView = (NestedScrollView) findViewCached(ViewIds.scrollView);
        // Both branches that reach this point set targetTop. The 0 default applies only if it were
        // null.
        if (targetTop != null) {
            scrollY = targetTop.intValue();
        }
        nestedScrollView.smoothScrollTo(0, scrollY);
    }

    /**
     * Runs after initTitle and before initBanner. The customer-service view is looked up with
     * plain findViewById instead of the cache.
     */
    private void initViews() {
        ((LinearLayout) findViewCached(ViewIds.commonBackLL)).setOnClickListener(clickListener);
        ((ImageView) findViewCached(ViewIds.commonRightIV)).setOnClickListener(clickListener);
        ((LinearLayout) findViewCached(ViewIds.chooseDetailLL)).setOnClickListener(clickListener);
        ((ConstraintLayout) findViewCached(ViewIds.deliveryAddressCL)).setOnClickListener(clickListener);
        ((LinearLayout) findViewCached(ViewIds.commentTitleLL)).setOnClickListener(clickListener);
        ((TextView) findViewCached(ViewIds.showAllCommentsTV)).setOnClickListener(clickListener);
        ((Button) findViewCached(ViewIds.btnExchangeNow)).setOnClickListener(clickListener);
        ((LinearLayout) findViewCached(ViewIds.shopNameLL)).setOnClickListener(clickListener);
        findViewById(R.id.llCustomerService).setOnClickListener(clickListener);

        TabLayout tabLayout = (TabLayout) findViewCached(ViewIds.commonTitleTabLayout);
        Intrinsics.checkExpressionValueIsNotNull(tabLayout, "commonTitleTabLayout");
        // Tab mode 1 is TabLayout.MODE_FIXED, so the three titles share the width.
        tabLayout.setTabMode(1);
        // Tabs are added before the listener is registered. TabLayout selects the first added tab
        // by itself, and at this point that selection triggers no scroll.
        for (String tab : tabTitles) {
            TabLayout titleTabLayout = (TabLayout) findViewCached(ViewIds.commonTitleTabLayout);
            TabLayout.Tab newTab = ((TabLayout) findViewCached(ViewIds.commonTitleTabLayout)).newTab();
            newTab.setText(tab);
            titleTabLayout.addTab(newTab);
        }
        ((TabLayout) findViewCached(ViewIds.commonTitleTabLayout)).addOnTabSelectedListener(tabListener);

        WebView webView = (WebView) findViewCached(ViewIds.descriptionWV);
        Intrinsics.checkNotNull(webView);
        WebSettings webSettings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(webSettings, "settings");
        // A wide viewport with overview mode fits the description HTML to the screen width. The
        // single-column layout and zoom controls let the user enlarge it.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        // The adapter keeps the comments list that showComments later refills, together with
        // noOpCallback, and is switched to store mode.
        commentAdapter = new CommentAdapter(this, comments, noOpCallback, null, false);
        commentAdapter.setStoreMode(true);

        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.commentsListRV);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "commentsListRV");
        // Comments are laid out as a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(ViewIds.commentsListRV);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "commentsListRV");
        recyclerView2.setAdapter(commentAdapter);
    }

    /**
     * Must run first in onCreate. It captures the banner view, swaps the plain title for the tab
     * layout, shows the share icon and hides the product container until bindProduct animates it
     * in.
     */
    private void initTitle() {
        View findViewById = findViewById(R.id.productDetailBanner);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.productDetailBanner)");
        productDetailBanner = (ConvenientBanner) findViewById;

        TextView textView = (TextView) findViewCached(ViewIds.commonTitleTV);
        Intrinsics.checkExpressionValueIsNotNull(textView, "commonTitleTV");
        // Visibility 8 is GONE, so the title text gives up its space to the tabs. Visibility 0
        // below is VISIBLE.
        textView.setVisibility(8);
        TabLayout tabLayout = (TabLayout) findViewCached(ViewIds.commonTitleTabLayout);
        Intrinsics.checkExpressionValueIsNotNull(tabLayout, "commonTitleTabLayout");
        tabLayout.setVisibility(0);

        ImageView imageView = (ImageView) findViewCached(ViewIds.commonRightIV);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "commonRightIV");
        imageView.setVisibility(0);
        ((ImageView) findViewCached(ViewIds.commonRightIV)).setImageResource(R.drawable.share);

        ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(ViewIds.productContainerCL);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "productContainerCL");
        // Visibility 4 is INVISIBLE, which keeps the layout space while the product loads.
        constraintLayout.setVisibility(4);
        TextView textView2 = (TextView) findViewCached(ViewIds.originalPriceTV);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "originalPriceTV");
        TextView textView3 = (TextView) findViewCached(ViewIds.originalPriceTV);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "originalPriceTV");
        // ORing in 16, Paint.STRIKE_THRU_TEXT_FLAG, strikes through the original price and keeps
        // the flags already set.
        textView2.setPaintFlags(textView3.getPaintFlags() | 16);
    }

    @Override
    protected PointBuyNowPresenter createPresenter() {
        return new PointBuyNowPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The init order matters: initTitle sets the banner field that initBanner uses, and the
        // views exist before the product request is sent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_main_info_point);
        initTitle();
        initViews();
        initBanner();
        Intent intent = getIntent();
        Bundle extras;
        this.productId = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.getString("ID");

        // The loading indicator opened here is closed by showPointProductDetail or
        // showErrorMessage.
        showLoading2();
        presenter.requestProductDetail(productId);
    }

    @Override
    public void showOrderPlaced(PlaceOrderEntity data, ArrayList<SkuStoresBean> storeSkuID, ArrayList<StoreProductItemEntity> products) {
    }

    @Override
    public void showProgress(int istShow) {

    }

    @Override
    public void showEmpty() {
        dismissLoading();
        showToast3("已取消收藏");
    }

    /**
     * 加入购物车成功
     */
    @Override
    public void hideLoading() {
        // Closing the popup fires its dismiss listener from showCartPopup, which refreshes the
        // chosen-info line and hides the shadow view.
        showToast3("商品已成功添加入购物车");
        if (cartPopup != null) {
            cartPopup.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        // Closes any loading indicator before showing the presenter's message in a tip dialog.
        dismissLoading();
        DialogUtil.showTip(this, message);
    }

    /**
     * 刷新用户选中的精细信息
     */
    private void showChosenInfo(PointProductDetailEntity product) {
        // The presenter resolves the chosen SKU name and store name from the product. They fill
        // the format with the product's quantity and its unit, which is empty when null. Called
        // after binding and after each close of the cart popup.
        String sku = presenter.getSelectedSkuName(product);
        String area = presenter.getSelectedStoreName(product);
        TextView textView = (TextView) findViewCached(ViewIds.chosenProductInfoTV);
        Intrinsics.checkExpressionValueIsNotNull(textView, "chosenProductInfoTV");
        String string = getString(R.string.text_product_detail_chosen_info);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.text_…oduct_detail_chosen_info)");
        String unitName = product.getUnitName();
        Object[] objArr = {sku, area, product.getQty(), unitName == null ? "" : unitName};
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        textView.setText(format);
    }

    /**
     * 绑定商品信息
     */
    private void bindProduct(PointProductDetailEntity product) {
        // Sale and market prices are rewritten on the product as two-decimal strings, so later
        // readers of the product see the formatted values.
        product.setSalePrice(NumberUtil.formatDecimalString(product.getSalePrice(), 2));
        TextView textView = (TextView) findViewCached(ViewIds.originalPriceTV);
        Intrinsics.checkExpressionValueIsNotNull(textView, "originalPriceTV");
        textView.setVisibility(0);
        showChosenInfo(product);

        product.setMarketPrice(NumberUtil.formatDecimalString(product.getMarketPrice(), 2));
        TextView textView2 = (TextView) findViewCached(ViewIds.originalPriceTV);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "originalPriceTV");
        textView2.setText(getResources().getString(R.string.text_product_original_price, product.getMarketPrice()));

        // The header price starts from the first point-price entry. AmountListener.onPriceChanged
        // replaces it with the entry matching the current selection.
        LSPointPriceEntity priceEntity = null;
        ArrayList<LSPointPriceEntity> lsPointPrice = product.getLsPointPrice();
        if (lsPointPrice != null) {
            priceEntity = (LSPointPriceEntity) CollectionsKt.firstOrNull(lsPointPrice);
        }
        if (priceEntity != null) {
            TextView textView3 = (TextView) findViewCached(ViewIds.productPriceTV);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "productPriceTV");

            Double point = priceEntity.getPoint();
            // A missing point value shows as 0.0. With no point-price entries the price text is
            // left unchanged.
            textView3.setText(getString(R.string.text_point_product_price, point != null ? point.doubleValue() : 0.0D, priceEntity.getSalePrice()));
        }

        // 商品销量
        TextView textView4 = (TextView) findViewCached(ViewIds.exchangedCountTV);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "exchangedCountTV");
        String string = getString(R.string.text_hint_sold_count_s_s);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.text_hint_sold_count_s_s)");
        String unitName = product.getUnitName();
        Object[] objArr = {product.getSaleQty(), unitName == null ? "" : unitName};
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        textView4.setText(format);

        ScaleRatingBar scaleRatingBar = (ScaleRatingBar) findViewCached(ViewIds.productRatingBar);
        Intrinsics.checkExpressionValueIsNotNull(scaleRatingBar, "productRatingBar");
        // The rating is always shown as 5, whatever the product holds.
        scaleRatingBar.setRating(5.0f);

        // 商品轮播图
        bannerImgList.clear();
        // The presenter builds the media pages from the video source and the image list. The
        // in-place refill plus notifyDataSetChanged updates the banner.
        bannerImgList.addAll(presenter.buildMediaList(product.getVideoSrc(), product.getLsImg()));
        productDetailBanner.notifyDataSetChanged();

        // 商品介绍、商品名、商家名
        loadDescription(product.getDescription());
        customServiceUrl = product.getCustomServiceUrl();
        // Self-support products get the presenter's styled name and a hidden shop row. Other
        // products get a plain name and a visible shop row with the shop name.
        if (product.getSelfSupport()) {
            CharSequence name = presenter.buildProductNameSpan(this, product);
            TextView textView5 = (TextView) findViewCached(ViewIds.productNameTV);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "productNameTV");
            textView5.setText(name);
            LinearLayout linearLayout = (LinearLayout) findViewCached(ViewIds.shopNameLL);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "shopNameLL");
            linearLayout.setVisibility(8);
        } else {
            TextView textView6 = (TextView) findViewCached(ViewIds.productNameTV);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "productNameTV");
            textView6.setText(product.getProductName());
            TextView textView7 = (TextView) findViewCached(ViewIds.tvShopName);
            Intrinsics.checkExpressionValueIsNotNull(textView7, "tvShopName");
            textView7.setText(product.getShopName());
            LinearLayout linearLayout2 = (LinearLayout) findViewCached(ViewIds.shopNameLL);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "shopNameLL");
            linearLayout2.setVisibility(0);
        }

        // 重置购物车弹窗
        cartPopup = null;
        // Recomputes the clickable SKUs and stores and the price for the new product. The product
        // is non-null here, which the checkNotNull calls in actionCallback require.
        actionCallback.run();

        ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(ViewIds.productContainerCL);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "productContainerCL");
        // Reveals the container that initTitle made INVISIBLE.
        ViewAnimUtil.animateVisibility(constraintLayout, true);
    }

    @Override
    public void showPointOrderPlaced(PointPlaceOrderEntity placeOrderEntity, ArrayList<SkuStoresBean> storeSkuID, CartProductItemEntity products) {
        // End of the buy-now flow. It opens the points confirm screen with the store name, the
        // order entity, the store's product list and the SKU/store pairs. The products argument is
        // dereferenced, so it must be non-null.
        dismissLoading();

        Intent intent = new Intent(PointProductDetailActivity.this, ConfirmOrderPointActivity.class)
                .putExtra("StoreName", products.getStoreName())
                .putExtra("PlaceOrderEntity", placeOrderEntity)
                .putParcelableArrayListExtra("product_list", products.getStorePrdList())
                .putParcelableArrayListExtra("SKU", storeSkuID);
        startActivity(intent);
    }

    /**
     * 展示产品详情
     */
    @Override
    public void showPointProductDetail(PointProductDetailEntity product) {
        // A null product is stored as well. Only the loading indicator is closed then, and the
        // views keep their previous content.
        this.product = product;
        if (this.product != null) {
            // skuList is rebuilt from the SKU of each point-price entry, in order and with
            // duplicates kept. actionCallback later uses it for clickability.
            skuList.clear();
            PointProductDetailEntity point = this.product;
            if (point != null) {
                List<LSPointPriceEntity> list = point.getLsPointPrice();
                if (list != null) {
                    ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (LSPointPriceEntity item : list) {
                        arrayList.add(item.getSku());
                    }
                    skuList.addAll(arrayList);
                }
            }

            // The presenter processes the product's store SKUs before binding. bindProduct then
            // reads the selections through presenter methods.
            presenter.bindStoreSkus(this.product);
            PointProductDetailEntity product1 = this.product;
            Intrinsics.checkNotNull(product1);
            bindProduct(product1);
        }
        dismissLoading();
    }

    @Override
    public void showComments(List<CommentItemEntity> comments, int totalCount) {
        // Refilled in place because commentAdapter holds this same list.
        this.comments.clear();
        this.comments.addAll(comments);
        commentAdapter.notifyDataSetChanged();

        String title;
        // With no comments, the list and the show-all link are hidden and the title reads zero
        // regardless of totalCount.
        if (this.comments.isEmpty()) {
            RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.commentsListRV);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "commentsListRV");
            recyclerView.setVisibility(8);
            TextView textView = (TextView) findViewCached(ViewIds.showAllCommentsTV);
            Intrinsics.checkExpressionValueIsNotNull(textView, "showAllCommentsTV");
            textView.setVisibility(8);

            TextView textView2 = (TextView) findViewCached(ViewIds.commentTitleTV);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "commentTitleTV");
            title = "评价(0)";
            textView2.setText(title);
        } else {
            RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.commentsListRV);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "commentsListRV");
            recyclerView.setVisibility(0);
            TextView textView3 = (TextView) findViewCached(ViewIds.showAllCommentsTV);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "showAllCommentsTV");
            textView3.setVisibility(0);

            TextView textView4 = (TextView) findViewCached(ViewIds.commentTitleTV);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "commentTitleTV");
            // The title uses totalCount, not the size of the shown list. For example, 3 shown out
            // of 27 gives a title count of 27.
            String string = "评价(%d)";
            Object[] objArr = {Integer.valueOf(totalCount)};
            title = String.format(string, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull(title, "java.lang.String.format(format, *args)");
            textView4.setText(title);
        }
        ((NestedScrollView) findViewCached(ViewIds.scrollView)).scrollTo(0, 0);

        TextView textView5 = (TextView) findViewCached(ViewIds.commentsCountTV);
        Intrinsics.checkExpressionValueIsNotNull(textView5, "commentsCountTV");
        // The count hint is filled with totalCount by getString.
        String string2 = getString(R.string.text_hint_some_comments_d, totalCount);
        Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.text_…e_comments_d, totalCount)");
        String title2 = String.format(string2, Arrays.copyOf(new Object[0], 0));
        Intrinsics.checkExpressionValueIsNotNull(title2, "java.lang.String.format(format, *args)");
        textView5.setText(title2);
    }

    /**
     * 加入收藏成功
     */
    @Override
    public void showMessage(String flowId) {
        dismissLoading();
        showToast3("已成功加入收藏夹");
    }

    public void placeBuyNow(String skuId, String storeId, String productId, int count, boolean addCart) {
        // Closes any current loading indicator first. With addCart false it opens a new one and
        // requests the order with the arguments reordered to (product, sku, count, store). With
        // addCart true it only closes the indicator.
        dismissLoading();
        if (!addCart) {
            showLoading2();
            presenter.buyNow(productId, skuId, count, storeId);
        }
    }

    /**
     * 地址栏
     */
    private void showAddressPopup() {
        // Built once with a null second argument and reused on later shows.
        if (addressPopup == null) {
            addressPopup = new AddressPopup(this, null);
        }
        if (addressPopup != null) {
            PopupWindow popupWindow = addressPopup;
            Window window = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "this.window");
            // Gravity 80 is Gravity.BOTTOM, so the popup rises from the bottom of the window's
            // decor view. The other popups use the same placement.
            popupWindow.showAtLocation(window.getDecorView(), 80, 0, 0);
        }
        // Dims the window to 0.6 alpha. The dismiss listener, which is replaced on every show,
        // restores it to 1.0.
        StatusBarUtil.setBackgroundAlpha(0.6f, this);
        if (addressPopup != null) {
            addressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public final void onDismiss() {
                    StatusBarUtil.setBackgroundAlpha(1.0f, PointProductDetailActivity.this);
                }
            });
        }
    }

    /**
     * 分享
     */
    private void showSharePopup() {
        // The popup is created even when no product is loaded, but it is shown only once a product
        // exists, which shareListener requires.
        if (sharePopup == null) {
            sharePopup = new ProductInfoShareWindow(this, shareListener);
        }
        if (product == null) {
            showToast3("产品为空，无法打开分享窗口");
            return;
        }
        if (sharePopup != null) {
            PopupWindow popupWindow = sharePopup;
            Window window = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "this.window");
            popupWindow.showAtLocation(window.getDecorView(), 80, 0, 0);
        }
        // Share dims the window to 0.7, and the dismiss listener restores 1.0.
        StatusBarUtil.setBackgroundAlpha(0.7f, this);
        if (sharePopup != null) {
            sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public final void onDismiss() {
                    StatusBarUtil.setBackgroundAlpha(1.0f, PointProductDetailActivity.this);
                }
            });
        }
    }

    /**
     * 加入购物车
     */
    private void showCartPopup(BuyType buyType) {
        // The login check comes before anything else, so logged-out users get the login prompt and
        // no popup.
        if (AppSession.Companion.getInstance().getLoginToken().length() == 0) {
            DialogUtil.showLoginPromptForResult(PointProductDetailActivity.this, REQUEST_CODE_LOGIN);
            return;
        }

        // The first open after a load builds the popup with the product, amountListener and
        // actionCallback. Later opens reuse it and reset its count to the product's quantity.
        if (this.cartPopup == null && this.product != null) {
            PointProductDetailEntity product = this.product;
            Intrinsics.checkNotNull(product);
            cartPopup = new PointProductCartPopup(this, product, amountListener, actionCallback);
        } else {
            PointProductCartPopup pointProductCartPopup = cartPopup;
            if (pointProductCartPopup != null) {
                PointProductDetailEntity product2 = this.product;
                pointProductCartPopup.setCountText(product2 != null ? Integer.valueOf(product2.getQty()) : null);
            }
        }

        if (this.cartPopup != null) {
            // The buy mode is set on every open, so one popup serves exchange, buy-now and
            // add-to-cart.
            this.cartPopup.setDetailType(buyType);
        }

        // Without a product no popup exists, so the user gets a toast and nothing is shown.
        if (this.product == null) {
            showToast3("产品为空，无法打开购物车窗口");
            return;
        }

        View findViewCached = findViewCached(ViewIds.shadowView);
        Intrinsics.checkExpressionValueIsNotNull(findViewCached, "shadowView");
        // The shadow view becomes visible behind the popup. On dismiss the listener hides it again
        // and refreshes the chosen-info line from the new selection.
        findViewCached.setVisibility(0);
        if (this.cartPopup != null) {
            PopupWindow popupWindow = this.cartPopup;
            Window window = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "this.window");
            popupWindow.showAtLocation(window.getDecorView(), 80, 0, 0);
        }
        if (this.cartPopup != null) {
            this.cartPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public final void onDismiss() {
                    if (PointProductDetailActivity.this.product != null) {
                        PointProductDetailActivity pointProductDetailActivity = PointProductDetailActivity.this;
                        PointProductDetailEntity product = PointProductDetailActivity.this.product;
                        Intrinsics.checkNotNull(product);
                        pointProductDetailActivity.showChosenInfo(product);
                    }
                    View findViewCached = PointProductDetailActivity.this.findViewCached(ViewIds.shadowView);
                    Intrinsics.checkExpressionValueIsNotNull(findViewCached, "shadowView");
                    findViewCached.setVisibility(8);
                }
            });
        }
    }

    /**
     * 加载商品详情描述
     */
    private final void loadDescription(String str) {
        // A null description leaves the web view with whatever it showed before.
        if (str == null) {
            return;
        }
        // The fragment is wrapped between the template's header and footer and loaded as UTF-8
        // HTML with an about:blank base URL.
        String product = HtmlTemplate.HEADER + str + HtmlTemplate.FOOTER;
        WebView webView = (WebView) findViewCached(ViewIds.descriptionWV);
        if (webView != null) {
            webView.loadDataWithBaseURL("about:blank", product, "text/html", "utf-8", null);
        }
    }

    private void showDiscountPopup() {
        // Built once with empty content. The content is rebuilt on every show.
        if (discountPopup == null) {
            discountPopup = new DiscountContentPopup(this, "");
        }
        StringBuilder sbBuilder = new StringBuilder();
        // Assigning to ProductDetailEntity compiles because PointProductDetailEntity is a subtype
        // of it.
        ProductDetailEntity product = this.product;
        if (product != null) {
            Iterable lsActivity = product.getLsActivity();
            if (lsActivity != null) {
                // Each activity title goes on its own line with a trailing newline. With no
                // product or no activities the content is empty.
                for (LSActivityEntity lsActivityEntity : (Iterable<LSActivityEntity>) lsActivity) {
                    sbBuilder.append(lsActivityEntity.getTitle());
                    sbBuilder.append("\n");
                }
            }
        }
        if (discountPopup != null) {
            DiscountContentPopup discountContentPopup = discountPopup;
            String sbuilder = sbBuilder.toString();
            Intrinsics.checkExpressionValueIsNotNull(sbuilder, "builder.toString()");
            discountContentPopup.setContent(sbuilder);
        }
        if (discountPopup != null) {
            PopupWindow popupWindow = discountPopup;
            Window window = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "this.window");
            popupWindow.showAtLocation(window.getDecorView(), 80, 0, 0);
        }
        // Dims to 0.6, and the dismiss listener restores full opacity.
        StatusBarUtil.setBackgroundAlpha(0.6f, this);
        if (discountPopup != null) {
            discountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public final void onDismiss() {
                    StatusBarUtil.setBackgroundAlpha(1.0f, PointProductDetailActivity.this);
                }
            });
        }
    }

    /**
     * Runs from bindProduct and is handed to the cart popup. It requires a loaded product, because
     * checkNotNull throws otherwise. It refreshes SKU and store clickability against skuList,
     * reprices, then redraws the popup's lists.
     */
    private final ActionCallback actionCallback = new ActionCallback() {
        @Override
        public void run() {
            PointProductDetailEntity product2 = product;
            Intrinsics.checkNotNull(product2);
            presenter.updateSkuClickable(skuList, product2);
            PointProductDetailEntity product3 = product;
            Intrinsics.checkNotNull(product3);
            presenter.updateStoreClickable(skuList, product3);
            amountListener.onPriceChanged();
            if (cartPopup != null) {
                cartPopup.notifyAdapters();
            }
        }
    };

    /**
     * Receives count and price events from the cart popup. It is held in the amountListener field,
     * which actionCallback also calls.
     */
    private final class AmountListener extends AmountChangeListener {
        @Override   //点击-购物车，立即购买
        public void onCountChanged(int count) {
            // The popup closes before validation, so even a failed check leaves it dismissed.
            if (cartPopup != null) {
                cartPopup.dismiss();
            }

            String productId = null;
            if (product != null) {
                productId = product.getProductID();
            }

            //获取参数
            String skuId = presenter.getSelectedSkuIDWithCodeV2(product, false);
            String storeId = presenter.getCheckedStoreId(product);

            String message = "";
            boolean isInvalid = true;
            // Checks run in order: product ID, then SKU, then store. The first missing one sets
            // the toast. For example, a chosen SKU with an empty store ID gives the "select area"
            // message.
            if (productId == null || productId.length() == 0) {
                message = "产品id为空";
            } else {
                if (skuId.length() == 0) {
                    message = "请选择规格";
                } else {
                    if (storeId.length() != 0) {
                        isInvalid = false;
                    }
                    if (isInvalid) {
                        message = "请选择区域";
                    } else {
                        // Only a fully specified selection reaches tryBuyNow, and then no toast is
                        // shown.
                        tryBuyNow(productId, skuId, storeId, count);
                        return;
                    }
                }
            }
            showToast3(message);
        }

        /**
         * The presenter matches the point-price entry for the current selection. That entry
         * updates both the popup and the header price. With no match, both keep their previous
         * price.
         */
        public void onPriceChanged() {
            PointProductDetailEntity product = PointProductDetailActivity.this.product;
            if (product == null) {
                return;
            }
            LSPointPriceEntity priceEntity = presenter.matchPointPrice(product);
            if (priceEntity != null) {
                if (cartPopup != null) {
                    cartPopup.showSelectedPrice(priceEntity);
                }
                TextView textView3 = (TextView) findViewCached(ViewIds.productPriceTV);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "productPriceTV");
                String string = getString(R.string.text_point_product_price);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.text_point_product_price)");
                Object[] objArr = new Object[2];
                Double point = priceEntity.getPoint();
                // A missing point value is formatted as 0.0, the same as in bindProduct.
                objArr[0] = point != null ? point.doubleValue() : 0.0D;
                objArr[1] = priceEntity.getSalePrice();
                String editStr = String.format(string, Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkExpressionValueIsNotNull(editStr, "java.lang.String.format(this, *args)");
                textView3.setText(editStr);
            }
        }
    }

    /**
     * Declared after actionCallback, which refers to it only inside run(), so the field is set by
     * the time run() executes.
     */
    private final AmountListener amountListener = new AmountListener();

    /**
     * Both targets share the product's share URL, name, short description and first image, or an
     * empty string when there is no image. The last argument is false for a friend and true for
     * moments.
     */
    private final ProductInfoShareWindow.ProductInfoShareListener shareListener = new ProductInfoShareWindow.ProductInfoShareListener() {

        @Override
        public void onWeChatFriendClick() {
            String firstImage;
            ProductDetailEntity product2 = PointProductDetailActivity.this.product;
            // Requires a loaded product, which showSharePopup ensures before showing the popup.
            Intrinsics.checkNotNull(product2);
            String[] lsImg = product2.getLsImg();
            if (lsImg == null || (firstImage = ArraysKt.firstOrNull(lsImg)) == null) {
                firstImage = "";
            }
            WeChatUtil.shareWebpageAsync(product2.getShareUrl(), product2.getProductName(), product2.getShortDescription(), firstImage, false);
        }

        @Override
        public void onCircleFriendsClick() {
            String firstImage;
            ProductDetailEntity product2 = PointProductDetailActivity.this.product;
            Intrinsics.checkNotNull(product2);
            String[] lsImg = product2.getLsImg();
            if (lsImg == null || (firstImage = ArraysKt.firstOrNull(lsImg)) == null) {
                firstImage = "";
            }
            WeChatUtil.shareWebpageAsync(product2.getShareUrl(), product2.getProductName(), product2.getShortDescription(), firstImage, true);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login reloads the detail, so the login state and the product are refreshed
        // together. A cancelled login changes nothing.
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                showLoading2();
                presenter.requestProductDetail(productId);
            }
        } else if (requestCode == REQUEST_CODE_VIDEO_LIST && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                ArrayList<BannerVideoImageEntity> it = bundle.getParcelableArrayList("list_video_image");
                // Only the first entry is synced, and only when both the returned list and the
                // banner start with a video. Its position is copied back and the shared player
                // seeks to it.
                if (it != null && !it.isEmpty() && it.get(0).isVideo() && !bannerImgList.isEmpty() && bannerImgList.get(0).isVideo()) {
                    bannerImgList.get(0).setVideoPosition(it.get(0).getVideoPosition());
                    BasePlayer player = videoControl;
                    if (player != null) {
                        player.seekTo(bannerImgList.get(0).getVideoPosition());
                    }
                }
            }
        }
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        dismissLoading();
        // Both buttons close the activity, so a failed load never leaves an empty detail page.
        Dialog dialog = DialogUtil.showConfirmDialog(PointProductDetailActivity.this, "提示", "获取产品信息出现错误\n" + errorMsg, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                finish();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                finish();
            }
        });
        // Back and outside taps are blocked, so the dialog can only be left through its buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Lazily created map from view ID to view, used by findViewCached.
     */
    private HashMap viewCache;

    /**
     * 按id查找视图并缓存
     */
    public View findViewCached(int viewId) {
        // The first lookup per ID goes to findViewById and the result is stored. A null result is
        // stored too but found absent next time, so missing views are looked up again on every
        // call.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

}
