/*
 * Confirmation screen shown after an order is submitted: onCreate reads the created order and its
 * total price from the intent extras, fills in the order number, the formatted prices and the tip
 * text, and shows the share entry only when the order allows sharing. Clicks on the back, bill,
 * home, share and tip views all go through one listener. The share listener posts a WeChat link
 * built from the order's share URL. The presenter loads recommended products and returns them
 * through showProductList or showError. The list grows in place and feeds both the adapter and the
 * back-to-top check.
 */
package com.cq.mgs.uiactivity.createorder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.activity.ActivityStack;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.order3.ProductListPresenter;
import com.cq.mgs.h.order3.ProductListView;
import com.cq.mgs.popwindow.share.ProductInfoShareWindow;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.homepage.adapter.ProductListAdapter;
import com.cq.mgs.uiactivity.order.OrderInfoActivity;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;
import com.cq.mgs.util.NumberUtil;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.StatusBarUtil;
import com.cq.mgs.wxapi.WeChatUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 订单提交成功界面
 */
public final class SubmitOrderSuccessActivity extends BaseMvpActivity<ProductListPresenter> implements ProductListView {

    /**
     * Set only in onCreate from the "order_entity" parcelable; the click handlers and share
     * callbacks read it later without checking for null.
     */
    private OrderCreatedEntity mOrderEntity;
    /**
     * Starts empty, takes the "total_price" extra (null becomes ""), then is replaced by its
     * two-decimal formatted form before display.
     */
    private String mTotalPrice = ""; // 商品总价

    /**
     * Same list object is handed to the adapter on every load, and the scroll listener checks it
     * for emptiness before showing the back-to-top button.
     */
    private ArrayList<ProductInfoEntity> recommendProducts = new ArrayList<>(); // 数据源
    private ProductListAdapter adapter;

    /**
     * Created lazily on the first findCachedViewById call, so it stays null until a view is first
     * looked up.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * 点击事件
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            // Each case is keyed by a view id that initClickListeners registered with this
            // listener.
            switch (v.getId()) {
                case R.id.commonBackLL:
                    finish();
                    break;
                case R.id.checkBillBtn:
                    //查看账单
                    intent = new Intent(SubmitOrderSuccessActivity.this, OrderInfoActivity.class);
                    // Finishing after the bill screen starts means Back from there does not return
                    // to this confirmation.
                    intent.putExtra("OrderID", mOrderEntity.getOrderID());
                    startActivity(intent);
                    finish();
                    break;
                case R.id.goBackMainPageBtn:
                    //返回首页
                    ActivityStack.getInstance().finishAllExcept(HomeActivity.class);
                    finish();
                    break;
                case R.id.llShareContainer:
                    //分享有红包
                    showShareWindow();
                    break;
                case R.id.tvIndustryTip:
                    //电话号码点击
                    DialogUtil.showDialPrompt(SubmitOrderSuccessActivity.this, mOrderEntity.getMObile());
                    break;
            }
        }
    };


    /**
     * 订单有红包时分享的监听
     */
    private final ProductInfoShareWindow.ProductInfoShareListener shareListener = new ProductInfoShareWindow.ProductInfoShareListener() {
        @Override
        public void onWeChatFriendClick() {

            // The share icon is decoded fresh on each click. The two callbacks differ only in the
            // fifth argument, false here and true for the moments share.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_wx_share_hong_bao_2);

            WeChatUtil.shareWebpage(mOrderEntity.getShareUrl(),
                    getString(R.string.text_share_hong_bao_title),
                    getString(R.string.text_share_hong_bao_content),
                    bmp,
                    false,
                    "webPage");

        }

        @Override
        public void onCircleFriendsClick() {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_wx_share_hong_bao_2);

            WeChatUtil.shareWebpage(mOrderEntity.getShareUrl(),
                    getString(R.string.text_share_hong_bao_title),
                    getString(R.string.text_share_hong_bao_content),
                    bmp,
                    true,
                    "webPage");
        }
    };

    private ProductInfoShareWindow shareWindow;

    @Override
    protected ProductListPresenter createPresenter() {
        return new ProductListPresenter(this);
    }

    /**
     * 按 id 查找视图并缓存
     */
    public View findCachedViewById(int id) {
        // Each id is looked up once with findViewById and then served from the map. A null result
        // is stored too, and since get returns null the lookup repeats on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }


    // ===========================================================
    // 视图初始化
    // ===========================================================

    /**
     * 初始化推荐列表
     */
    private void initRecommendList() {
        // 初始化
        adapter = new ProductListAdapter(this);
        // Depends on setContentView having run, because the lookup goes through findViewById.
        RecyclerView recommendProductsRV = (RecyclerView) findCachedViewById(ViewIds.recommendProductsRV);
        recommendProductsRV.setAdapter(adapter);

        recommendProductsRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visibility is only recalculated once scrolling stops, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// RecyclerView 静止
                    // Stays 0 for layout managers neither branch handles, which keeps the button
                    // hidden.
                    int visibleItemIndex = 0;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                        gridLayoutManager.findLastVisibleItemPosition();
                        // Returns -1 when no item is fully visible, which also falls below the
                        // threshold.
                        visibleItemIndex = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        linearLayoutManager.findLastVisibleItemPosition();
                        visibleItemIndex = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    }

                    // 当滚动到第`3`个item时, 回到顶部才出现
                    FloatingActionButton backToTopBtn = (FloatingActionButton) findCachedViewById(ViewIds.backToTopBtn);
                    // Example: scrolled until item 4 is the first fully visible one gives 4 >= 3,
                    // so the button shows; at item 2 it hides. An empty list always hides it.
                    if (visibleItemIndex >= 3 && !recommendProducts.isEmpty()) {
                        backToTopBtn.show();
                    } else {
                        backToTopBtn.hide();
                    }
                }
            }
        });

        // 点击事件
        if (adapter != null) {
            // Kotlin function type used from Java, so invoke must return Unit.INSTANCE.
            adapter.setListener(new Function1<ProductInfoEntity, Unit>() {
                @Override
                public Unit invoke(ProductInfoEntity it) {
                    Intent intent;

                    // Products flagged with the detail type open the alternate detail screen with
                    // product, SKU and store ids plus a true flag; all others get only the product
                    // id.
                    if (it.getProductDetailType()) {
                        intent = new Intent(SubmitOrderSuccessActivity.this, SandProductDetailActivity.class);
                        intent.putExtra("ID", it.getProductID());
                        intent.putExtra("SKU", it.getSkuID());
                        intent.putExtra("StoreID", it.getStoreID());
                        intent.putExtra("product_detail_type", true);
                    } else {
                        intent = new Intent(SubmitOrderSuccessActivity.this, ProductDetailActivity.class);
                        intent.putExtra("ID", it.getProductID());
                    }
                    startActivity(intent);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    private void initClickListeners() {
        ((LinearLayout) findCachedViewById(ViewIds.commonBackLL)).setOnClickListener(clickListener);
        ((Button) findCachedViewById(ViewIds.checkBillBtn)).setOnClickListener(clickListener);
        ((Button) findCachedViewById(ViewIds.goBackMainPageBtn)).setOnClickListener(clickListener);
        ((LinearLayout) findCachedViewById(ViewIds.llShareContainer)).setOnClickListener(clickListener);
        ((TextView) findCachedViewById(ViewIds.tvIndustryTip)).setOnClickListener(clickListener);

        // Creates the adapter here, before onCreate asks the presenter for products, so
        // showProductList finds a non-null adapter.
        initRecommendList();
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        ((TextView) findCachedViewById(ViewIds.commonTitleTV)).setText("订单完成");
    }


    // ===========================================================
    // 有红包时打开分享页
    // ===========================================================

    /**
     * 打开分享页面
     */
    private void showShareWindow() {
        // The popup is built once and reused on later share clicks.
        if (shareWindow == null) {
            shareWindow = new ProductInfoShareWindow(this, shareListener);
        }
        if (shareWindow != null) {
            shareWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        // Dims the window to 70% while the popup is open; the dismiss listener restores full
        // opacity.
        StatusBarUtil.setBackgroundAlpha(0.7f, this);
        if (shareWindow != null) {
            shareWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    StatusBarUtil.setBackgroundAlpha(1.0f, SubmitOrderSuccessActivity.this);
                }
            });
        }
    }

    // ===========================================================
    // 生命周期
    // ===========================================================

    /**
     * 初始化数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initTitle and initClickListeners, whose view lookups need the inflated
        // layout.
        setContentView(R.layout.activity_submit_order_success);
        initTitle();
        initClickListeners();

        // 读取传入参数
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // 总价、订单
                OrderCreatedEntity entity = bundle.getParcelable("order_entity");
                if (entity != null) {
                    mOrderEntity = entity;
                } else {
                    // Returning here skips all display setup, the product load and the
                    // activity-stack cleanup.
                    logError("app error! KEY_BUNDLE_ORDER_ENTITY == null");
                    return;
                }
                String price = bundle.getString("total_price");
                mTotalPrice = price == null ? "" : price;
            }
        }

        LinearLayout llShareContainer = (LinearLayout) findCachedViewById(ViewIds.llShareContainer);
        // A null share flag compares as not TRUE, so the share entry is hidden.
        if (Boolean.TRUE.equals(mOrderEntity.getIsShare())) {
            llShareContainer.setVisibility(View.VISIBLE);
        } else {
            llShareContainer.setVisibility(View.GONE);
        }

        // orderID
        ((TextView) findCachedViewById(ViewIds.orderIDTV)).setText(mOrderEntity.getOrderID());
        // 总价
        mTotalPrice = NumberUtil.formatDecimalString(mTotalPrice, 2);
        // 待付款
        mOrderEntity.setTailMoney(NumberUtil.formatDecimalString(mOrderEntity.getTailMoney(), 2));
        // SetText
        ((TextView) findCachedViewById(ViewIds.tvTotalPrice)).setText(String.format(getResources().getString(R.string.text_price_with_symbol_s), mTotalPrice));
        ((TextView) findCachedViewById(ViewIds.tvShouldPay)).setText(String.format(getResources().getString(R.string.text_price_with_symbol_s), mOrderEntity.getTailMoney()));

        // 高亮手机号
        ((TextView) findCachedViewById(ViewIds.tvIndustryTip)).setText(presenter.highlightKeyword(mOrderEntity.getTips(), mOrderEntity.getMObile()));

        // 加载推荐列表
        presenter.loadProductList();

        ArrayList triggerList = new ArrayList<>(Arrays.asList(SubmitOrderSuccessActivity.class, HomeActivity.class));
        // Closes every other stacked activity, keeping only this screen and HomeActivity.
        ActivityStack.getInstance().finishAllExceptClasses(triggerList);
    }


    // ===========================================================
    // 接口回调
    // ===========================================================

    /**
     * 绑定数据
     */
    @Override
    public void showProductList(DataEntity<List<ProductInfoEntity>> entity) {
        // An empty result leaves the list and adapter untouched. Non-empty results are appended,
        // so repeated loads accumulate.
        if (!entity.getData().isEmpty()) {
            recommendProducts.addAll(entity.getData());
            if (adapter != null) {
                adapter.setData(recommendProducts);
            }
        }
    }


    @Override
    public void showError(String errorMsg) {
        // Failures are only logged; the recommendation list keeps whatever it already held.
        logError(errorMsg);
    }

}
