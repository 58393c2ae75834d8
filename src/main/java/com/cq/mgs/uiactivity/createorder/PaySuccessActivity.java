/*
 * Shows the screen that follows a paid or submitted order. onCreate reads the payment details from
 * intent extras, fills the summary views and shows or hides the bill button and share entry. It
 * then asks the presenter for recommended products and has ActivityStack finish all pages except
 * this one and HomeActivity. The presenter answers through showProductList, which appends to
 * productList and hands it to the grid adapter. One shared click listener routes taps by view id,
 * and the share popup is built on first use and dims the screen while it is open.
 */
package com.cq.mgs.uiactivity.createorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.activity.ActivityStack;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.order3.ProductListPresenter;
import com.cq.mgs.h.order3.ProductListView;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.popwindow.share.ProductInfoShareWindow;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.homepage.adapter.ProductListAdapter;
import com.cq.mgs.uiactivity.order.OrderInfoActivity;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;
import com.cq.mgs.uiactivity.purchasing.PurchasingInfoActivity;
import com.cq.mgs.util.StatusBarUtil;
import com.cq.mgs.wxapi.WeChatUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 支付成功
 */
public final class PaySuccessActivity extends BaseMvpActivity<ProductListPresenter> implements ProductListView {

    /**
     * Recommended products received so far; showProductList only appends to it and nothing clears
     * it, so a second load would add to the existing items rather than replace them.
     */
    private ArrayList<ProductInfoEntity> productList = new ArrayList<>();

    private TextView commonTitleTV;
    private LinearLayout commonBackLL;
    private Button checkBillBtn;
    private Button goBackMainPageBtn;
    private TextView payedMoneyTV;
    private TextView payMethodTV;
    private TextView orderIDTV;
    private TextView payOrderIDTV;
    private LinearLayout payOrderIDLL;
    private LinearLayout payMethodLL;
    private RecyclerView recommendProductsRV;
    private FloatingActionButton backToTopBtn;
    private NestedScrollView nestedScrollView;
    private LinearLayout llShareContainer;
    private LinearLayout orderResultLayout;
    private TextView orderTitleTV;
    /**
     * Created in setupRecommendList, which bindClickListeners calls during onCreate before the
     * presenter is asked for products.
     */
    private ProductListAdapter recommendAdapter;

    /**
     * The string extras start as empty strings, and onCreate turns any null read back into "", so
     * setText, TextUtils.isEmpty and equals always receive non-null text.
     */
    private String payOrderId = "";
    private String payMoney = "";
    private String orderId = "";
    private String payWay = "";
    private String purchasingInfo = "";
    private String shareUrl = "";
    private boolean canShare;
    /**
     * When this equals 1, onCreate hides the result block and retitles the page as a submitted
     * order; any other value, including 0 when the extra is absent, keeps the paid layout.
     */
    private int status;
    /**
     * Controls the bill button; see onCreate for when the default true actually survives.
     */
    private boolean showDetailStatus = true;

    /**
     * Built on the first share tap and reused for later taps.
     */
    private ProductInfoShareWindow shareWindow;

    @Override
    protected ProductListPresenter createPresenter() {
        return new ProductListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);

        // bindViews must run first, because bindClickListeners and the visibility code below
        // dereference the view fields it fills; reordering would throw a NullPointerException.
        bindViews();

        bindClickListeners();

        Intent intent = getIntent();
        // Each read guards against a missing intent or extras bundle, but getString still returns
        // null for an absent key, so the next line falls back to "".
        purchasingInfo = intent != null && intent.getExtras() != null ? intent.getExtras().getString("purchasinginfo") : "";
        purchasingInfo = purchasingInfo != null ? purchasingInfo : "";
        Intent intent2 = getIntent();
        orderId = intent2 != null && intent2.getExtras() != null ? intent2.getExtras().getString("order_no") : "";
        orderId = orderId != null ? orderId : "";
        Intent intent3 = getIntent();
        payOrderId = intent3 != null && intent3.getExtras() != null ? intent3.getExtras().getString("pay_order_id") : "";
        payOrderId = payOrderId != null ? payOrderId : "";
        Intent intent4 = getIntent();
        payMoney = intent4 != null && intent4.getExtras() != null ? intent4.getExtras().getString("pay_money") : "";
        payMoney = payMoney != null ? payMoney : "";
        Intent intent5 = getIntent();
        payWay = intent5 != null && intent5.getExtras() != null ? intent5.getExtras().getString("pay_way") : "";
        payWay = payWay != null ? payWay : "";
        Intent intent6 = getIntent();
        // Bundle.getBoolean returns false for an absent key, matching the fallback used when there
        // are no extras.
        canShare = intent6 != null && intent6.getExtras() != null ? intent6.getExtras().getBoolean("can_share") : false;
        Intent intent7 = getIntent();
        shareUrl = intent7 != null && intent7.getExtras() != null ? intent7.getExtras().getString("share_url") : "";
        shareUrl = shareUrl != null ? shareUrl : "";
        Intent intent8 = getIntent();
        // Bundle.getInt returns 0 for an absent key, so a missing "Status" behaves like the paid
        // case.
        status = intent8 != null && intent8.getExtras() != null ? intent8.getExtras().getInt("Status") : 0;
        Intent intent9 = getIntent();
        // The default true applies only when the intent or its extras are null; if extras exist
        // without this key, getBoolean returns false and the bill button is hidden.
        showDetailStatus = intent9 != null && intent9.getExtras() != null ? intent9.getExtras().getBoolean("show_detail_status") : true;

        // Status 1 marks an order that was submitted rather than paid, so the result block is
        // hidden and the heading changes to "订单提交成功".
        if (status == 1) {
            orderResultLayout.setVisibility(View.GONE);
            orderTitleTV.setText("订单提交成功");
        }

        if (showDetailStatus) {
            checkBillBtn.setVisibility(View.VISIBLE);
        } else {
            checkBillBtn.setVisibility(View.GONE);
        }
        if (canShare) {
            llShareContainer.setVisibility(View.VISIBLE);
        } else {
            llShareContainer.setVisibility(View.GONE);
        }

        // payMoney is the single format argument to the text_price_with_symbol_s string; an absent
        // amount yields the template filled with an empty string.
        payedMoneyTV.setText(String.format(getResources().getString(R.string.text_price_with_symbol_s), payMoney));
        orderIDTV.setText(orderId);
        // The pay order row is made visible unconditionally, so it shows even when payOrderId is
        // "".
        payOrderIDLL.setVisibility(View.VISIBLE);
        payOrderIDTV.setText(payOrderId);
        // An empty pay way hides the whole method row; otherwise the code is mapped to a label,
        // e.g. "10" becomes "支付宝" and an unmapped "3" is shown as "3".
        if (TextUtils.isEmpty(payWay)) {
            payMethodLL.setVisibility(View.GONE);
        } else {
            payMethodLL.setVisibility(View.VISIBLE);
            payMethodTV.setText(transferPayWayCode(payWay));
        }

        // The outcome returns asynchronously through showProductList or showError.
        presenter.loadProductList();

        //关闭除本页和主页外的所有页面
        ArrayList<Class<? extends android.content.Context>> classArrayList = new ArrayList(Arrays.asList(PaySuccessActivity.class, HomeActivity.class));
        // Both classes are in the keep list, so this page survives while the checkout pages
        // beneath it are finished.
        ActivityStack.getInstance().finishAllExceptClasses(classArrayList);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 支付方式编码转为显示名称，未知编码原样显示
     */
    private String transferPayWayCode(String payWay) {
        // Codes "5" to "12" have fixed labels, and any other value falls through to default and is
        // returned unchanged; payWay is never null here because onCreate normalizes it before
        // calling.
        switch (payWay) {
            case "5":
                return "线下支付";
            case "6":
                return "结余款支付";
            case "7":
                return "代付";
            case "8":
                return "奖券";
            case "9":
                return "微信";
            case "10":
                return "支付宝";
            case "11":
                return "微信代付二维码";
            case "12":
                return "支付宝代付二维码";
            default:
                return payWay;
        }
    }

    private FloatingActionButton getBackToTopBtn() {
        return backToTopBtn;
    }

    private String getOrderId() {
        return orderId;
    }

    private String getPurchasingInfo() {
        return purchasingInfo;
    }

    private String getShareUrl() {
        return shareUrl;
    }

    private NestedScrollView getNestedScrollView() {
        return nestedScrollView;
    }

    /**
     * Sets up a two-column grid and a scroll listener that shows the back-to-top button only when
     * scrollY is above 500 pixels, e.g. 501 shows it and 500 hides it.
     */
    private void setupRecommendList() {
        recommendAdapter = new ProductListAdapter(this);
        recommendProductsRV.setAdapter(recommendAdapter);
        recommendProductsRV.setLayoutManager(new GridLayoutManager(this, 2));
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(NestedScrollView nestedScrollView,
                                             int scrollX,
                                             int scrollY,
                                             int oldScrollX,
                                             int oldScrollY) {
                if (scrollY > 500) {
                    getBackToTopBtn().show();
                } else {
                    getBackToTopBtn().hide();
                }

            }
        });
        if (recommendAdapter != null) {
            recommendAdapter.setListener(
                    new Function1<ProductInfoEntity, Unit>() {
                        @Override
                        public Unit invoke(ProductInfoEntity it) {
                            Intent intent;
                            // Products flagged with a detail type open SandProductDetailActivity
                            // with ID, SKU, StoreID and the type flag; all others open
                            // ProductDetailActivity with only the ID.
                            if (it.getProductDetailType()) {
                                intent = new Intent(PaySuccessActivity.this, SandProductDetailActivity.class);
                                intent.putExtra("ID", it.getProductID());
                                intent.putExtra("SKU", it.getSkuID());
                                intent.putExtra("StoreID", it.getStoreID());
                                intent.putExtra("product_detail_type", true);
                            } else {
                                intent = new Intent(PaySuccessActivity.this, ProductDetailActivity.class);
                                intent.putExtra("ID", it.getProductID());
                            }

                            startActivity(intent);
                            // The adapter takes a Kotlin Function1, so Java must return
                            // Unit.INSTANCE explicitly.
                            return Unit.INSTANCE;
                        }
                    });
        }

    }

    /**
     * Shared by the five views wired in bindClickListeners and dispatched on the view id;
     * backToTopBtn is the last case, so it needs no break.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
            switch (it.getId()) {
                case R.id.commonBackLL:
                    finish();
                    break;
                case R.id.goBackMainPageBtn:
                    // Clears every page except HomeActivity and then this one, which leaves the
                    // user on the home screen.
                    ActivityStack.getInstance().finishAllExcept(HomeActivity.class);
                    finish();
                    break;
                case R.id.checkBillBtn:
                    // A purchasingInfo of exactly "purchasing" opens PurchasingInfoActivity with
                    // the order id under "PurchasingInfo"; any other value, including "", opens
                    // OrderInfoActivity with it under "OrderID".
                    Intent intent = "purchasing".equals(getPurchasingInfo())
                            ? new Intent(PaySuccessActivity.this, PurchasingInfoActivity.class)
                            .putExtra("PurchasingInfo", getOrderId()) : (new Intent(PaySuccessActivity.this,
                            OrderInfoActivity
                                    .class))
                            .putExtra("OrderID", getOrderId());
                    startActivity(intent);
                    break;
                case R.id.llShareContainer:
                    showShareWindow();
                    break;
                case R.id.backToTopBtn:
                    getNestedScrollView().scrollTo(0, 0);
            }

        }
    };

    /**
     * Both targets share the same URL, title, text and icon, and differ only in the boolean passed
     * to shareWebpage: false for a friend chat, true for the friends circle; the icon is decoded
     * again on each tap.
     */
    private final ProductInfoShareWindow.ProductInfoShareListener shareListener = new ProductInfoShareWindow.ProductInfoShareListener() {
        @Override
        public void onWeChatFriendClick() {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_wx_share_hong_bao_2);
            WeChatUtil.shareWebpage(getShareUrl(),
                    getString(R.string.text_share_hong_bao_title),
                    getString(R.string.text_share_hong_bao_content),
                    bitmap,
                    false,
                    "webPage");
        }

        @Override
        public void onCircleFriendsClick() {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_wx_share_hong_bao_2);
            WeChatUtil.shareWebpage(getShareUrl(), getString(R.string.text_share_hong_bao_title),
                    getString(R.string.text_share_hong_bao_content), bitmap, true, "webPage");
        }
    };

    /**
     * Also builds the recommend list here, so the adapter exists before onCreate calls
     * loadProductList.
     */
    private void bindClickListeners() {
        this.commonBackLL.setOnClickListener(this.clickListener);
        this.checkBillBtn.setOnClickListener(this.clickListener);
        this.goBackMainPageBtn.setOnClickListener(this.clickListener);
        this.llShareContainer.setOnClickListener(this.clickListener);
        this.backToTopBtn.setOnClickListener(this.clickListener);

        this.setupRecommendList();
    }

    /**
     * Each cast assumes the view type declared in activity_pay_success; the result block is looked
     * up by the id linearLayout2. The fixed header text goes to commonTitleTV, which is separate
     * from orderTitleTV.
     */
    private void bindViews() {
        View v = this.findViewById(R.id.commonTitleTV);
        this.commonTitleTV = (TextView) v;
        v = this.findViewById(R.id.commonBackLL);
        this.commonBackLL = (LinearLayout) v;
        v = this.findViewById(R.id.checkBillBtn);
        this.checkBillBtn = (Button) v;
        v = this.findViewById(R.id.goBackMainPageBtn);
        this.goBackMainPageBtn = (Button) v;
        v = this.findViewById(R.id.payedMoneyTV);
        this.payedMoneyTV = (TextView) v;
        v = this.findViewById(R.id.payMethodTV);
        this.payMethodTV = (TextView) v;
        v = this.findViewById(R.id.orderIDTV);
        this.orderIDTV = (TextView) v;
        v = this.findViewById(R.id.payOrderIDLL);
        this.payOrderIDLL = (LinearLayout) v;
        v = this.findViewById(R.id.payMethodLL);
        this.payMethodLL = (LinearLayout) v;
        v = this.findViewById(R.id.payOrderIDTV);
        this.payOrderIDTV = (TextView) v;
        v = this.findViewById(R.id.recommendProductsRV);
        this.recommendProductsRV = (RecyclerView) v;
        v = this.findViewById(R.id.llShareContainer);
        this.llShareContainer = (LinearLayout) v;
        v = this.findViewById(R.id.backToTopBtn);
        this.backToTopBtn = (FloatingActionButton) v;
        v = this.findViewById(R.id.nestedScrollView);
        this.nestedScrollView = (NestedScrollView) v;
        v = this.findViewById(R.id.linearLayout2);
        this.orderResultLayout = (LinearLayout) v;
        v = this.findViewById(R.id.orderTitleTV);
        this.orderTitleTV = (TextView) v;
        commonTitleTV.setText("订单完成");
    }

    /**
     * Shows the popup first and then dims the activity to 0.7 alpha; the dismiss listener restores
     * 1.0, so every close of the popup undoes the dimming.
     */
    private void showShareWindow() {
        if (this.shareWindow == null) {
            this.shareWindow = new ProductInfoShareWindow(this, this.shareListener);
        }
        PopupWindow window = this.shareWindow;
        if (window != null) {
            Window activityWindow = this.getWindow();
            View decorView = activityWindow.getDecorView();
            window.showAtLocation(decorView, 80, 0, 0);
        }
        StatusBarUtil.setBackgroundAlpha(0.7F, this);
        final PopupWindow popupWindow = this.shareWindow;
        if (popupWindow != null) {
            // The listener is set again on every call; each one simply restores full opacity, so
            // repeating it has no extra effect.
            popupWindow.setOnDismissListener(
                    new PopupWindow.OnDismissListener() {
                        @Override
                        public final void onDismiss() {
                            StatusBarUtil.setBackgroundAlpha(1.0F, PaySuccessActivity.this);
                        }
                    });
        }
    }

    /**
     * An empty page leaves both the list and the adapter untouched; otherwise the new items are
     * appended and the whole accumulated list is passed to the adapter.
     */
    @Override
    public void showProductList(DataEntity<List<ProductInfoEntity>> entity) {
        if (!entity.getData().isEmpty()) {
            productList.addAll(entity.getData());
            if (recommendAdapter != null) {
                recommendAdapter.setData(productList);
            }
        }
    }

    /**
     * A failed load only hides the loading indicator and logs the message, so the recommend grid
     * keeps whatever it already showed.
     */
    @Override
    public void showError(String errorMsg) {
        dismissLoading();
        logError(errorMsg);
    }

}
