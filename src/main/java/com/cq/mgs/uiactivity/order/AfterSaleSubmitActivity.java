/*
 * Drives an after-sale request screen for one order. It loads the order's express info, lists only
 * the items flagged as allowing after-sale, and lets the user pick a refund type before
 * submitting. Type 1 is refund only, type 2 is return and refund, and type 3 is exchange. The
 * activity is the presenter's RefundDataCallback, so each request answers through a show method
 * here, and most of those dismiss the loading indicator shown before the request. Choosing a new
 * SKU for a row loads product detail, opens a SkuSelectPopup, and writes the confirmed choice back
 * into that row.
 */
package com.cq.mgs.uiactivity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.account.BuyType;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.aftersale.AfterSalePresenter;
import com.cq.mgs.aftersale.RefundDataCallback;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.orderInfor.OrderExpressEntity;
import com.cq.mgs.entity.orderInfor.OrderItems;
import com.cq.mgs.entity.orderInfor.ProductRefundBuyTimesBatchInfo;
import com.cq.mgs.entity.orderInfor.RefundProductInfo;
import com.cq.mgs.entity.orderInfor.StoreItems;
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity;
import com.cq.mgs.entity.productdetail.LSPriceEntity;
import com.cq.mgs.uiactivity.order.adapter.RefundProductAdapter;
import com.cq.mgs.util.ClickThrottle;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.choose.ActionCallback;
import com.cq.mgs.widget.choose.PriceSelectCallback;
import com.cq.mgs.choose.SkuSelectPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class AfterSaleSubmitActivity extends BaseMvpActivity<AfterSalePresenter>
        implements RefundDataCallback {

    /**
     * Row index passed to skuSelectCallback. showRefundDetail writes the new SKU back into this row,
     * so it must still point at the same row when that callback arrives.
     */
    private int selectedPosition;
    /**
     * Refund method code sent on submit. It stays empty until showProductInfo maps a chosen label:
     * "退回原路" gives "2" and "退回结余款" gives "1".
     */
    private String refundWay = "";
    /**
     * Last amount reported by showRefundAmount, kept as the String form of the double with its
     * sign. The same value is passed unchanged to both submit calls.
     */
    private String refundAmount = "";
    /**
     * Read from the "order_id" intent extra; getStringExtra yields null when the extra is absent.
     */
    private String orderId;
    private RefundProductAdapter adapter;
    /**
     * Filled in showOrderExpress. The same list instance is handed to the adapter in initViews and
     * again in onBackPressed to restore the full list.
     */
    private ArrayList<OrderItems> allowedItems = new ArrayList<>();
    private OrderItems selectedItem;
    /**
     * Request code for the login prompt shown when the session has no login token.
     */
    private final int requestCode = 11;

    //1-仅退款 2-退货退款 3-换货
    private int refundType;

    // 属性面板
    private CommonProductDetailEntity productDetail = new CommonProductDetailEntity();
    /**
     * SKUs of the current product's price entries, rebuilt in showProductDetail and passed to the
     * presenter to recompute which store and SKU options are clickable.
     */
    private ArrayList<String> selectedSkus = new ArrayList<>();
    /**
     * The popup currently shown, or null. Its dismiss listener and showRefundDetail both clear it,
     * so showRefundPopup builds a fresh one next time.
     */
    private SkuSelectPopup popupWindow;

    // 属性面板回调函数
    private final PriceSelectCallback priceCallback = new PriceSelectCallback() {
        // Runs with the popup's total when a choice is confirmed. It closes the popup first and
        // then requires a login. After that it checks product id, SKU and store in that order,
        // reports the first empty one and stops.
        @Override
        public void onTotalChanged(double total) {
            super.onTotalChanged(total);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

            // An empty login token counts as logged out.
            if (AppSession.Companion.getInstance().getLoginToken().length() == 0) {
                DialogUtil.showLoginPromptForResult(AfterSaleSubmitActivity.this, requestCode);
            } else {
                String productID = productDetail.getProductID();
                String sku = presenter.getSelectedSku(productDetail, false);
                String area = presenter.getCheckedStoreId(productDetail);
                String skuName = presenter.getCheckedSkuName(productDetail);
                if (productID.length() == 0) {
                    logError("产品id为空");
                } else if (sku.length() == 0) {
                    logError("请选择规格");
                } else if (area.length() == 0) {
                    logError("请选择区域");
                } else {
                    // This loading indicator is dismissed in showRefundDetail.
                    showLoading2();
                    // The total is forwarded so the adapter row can be updated with it when
                    // showRefundDetail arrives.
                    presenter.notifySkuChanged(productID, sku, area, skuName, total);
                }
            }
        }

        // Asks the presenter for the price entry matching the current selections and shows it in
        // the popup, if one is open.
        @Override
        public void refreshPriceEntity() {
            LSPriceEntity priceEntity = presenter.selectMatchingPrice(productDetail);
            if (popupWindow != null) {
                popupWindow.bindPriceEntity(priceEntity);
            }
        }
    };

    /**
     * Runs when a popup selection changes and at the end of showProductDetail. It recomputes store
     * clickability, then SKU clickability, then the price, and only then redraws the popup's
     * lists.
     */
    private final ActionCallback popupCallback = new ActionCallback() {
        @Override
        public void run() {
            presenter.refreshStoreClickable(selectedSkus, productDetail);
            presenter.refreshSkuClickable(selectedSkus, productDetail);
            priceCallback.refreshPriceEntity();
            if (popupWindow != null) {
                popupWindow.notifyAdapters();
            }
        }
    };

    // region Override
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);
        orderId = getIntent().getStringExtra("order_id");
        Double.parseDouble(
                selectedItem != null && selectedItem.getQty() != null ?
                selectedItem.getQty() : "1");
        // Dismissed by showOrderExpress or showError when the express request answers.
        showLoading2();
        presenter.loadExpressInfo(orderId);
        // showOrderExpress checks the adapter for null, and initViews gives the adapter the same
        // allowedItems instance. Items filled in before or after the adapter exists therefore both
        // reach it.
        initViews();
    }

    @Override
    protected AfterSalePresenter createPresenter() {
        // The presenter gets this activity as the target of its callbacks.
        return new AfterSalePresenter(this);
    }

    @Override
    public void showRefundDetail(String id, String sku, String storeID, String attr, double total) {
        dismissLoading();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Dropping the reference makes showRefundPopup build a new popup from the next product
        // detail instead of reusing this one.
        popupWindow = null;
        if (adapter != null) {
            // selectedPosition was set by skuSelectCallback when the row asked for a new SKU.
            adapter.updateSku(sku, storeID, attr, total, selectedPosition);
        }
    }

    @Override
    public void showProductInfo(String name, String result) {
        // Receives a popup choice keyed by its title. The refund method updates tv_way and
        // refundWay, and the reason updates tv_reason, which submit reads back. Any other title is
        // ignored.
        switch (name) {
            case "退款方式":
                ((TextView) findViewCached(ViewIds.tv_way)).setText(result);
                // A label matching neither case leaves refundWay at its previous value.
                switch (result) {
                    case "退回原路":
                        refundWay = "2";
                        break;
                    case "退回结余款":
                        refundWay = "1";
                        break;
                }
                break;
            case "申请原因":
                ((TextView) findViewCached(ViewIds.tv_reason)).setText(result);
                break;
        }
    }

    @Override
    public void showResult(DataEntity<?> dataEntity) {
        dismissLoading();
        // Opens AfterSaleInfoActivity with the "OrderID" extra, then finishes so Back does not
        // return to the submitted form.
        logError("提交成功");
        Intent it = new Intent(this,AfterSaleInfoActivity.class);
        it.putExtra("OrderID",orderId);
        startActivity(it);
        finish();
    }

    @Override
    public void showError(String message) {
        // Every failing request ends here, so the loading indicator never stays up after an error.
        dismissLoading();
        logError(message);
    }

    @Override
    public void showOrderExpress(OrderExpressEntity entity) {
        dismissLoading();
        ((TextView) findViewCached(ViewIds.tv_refund_amount)).setText(refundAmount);
        // Cleared before refilling so a repeated load does not duplicate items.
        allowedItems.clear();
        for (StoreItems storeItem : entity.getOrderDetail().getStoreItems()) {
            for (OrderItems orderItem : storeItem.getOrderItems()) {
                // Boolean.TRUE.equals treats a null flag as not allowed, just like false.
                if ((Boolean.TRUE.equals(orderItem.getAllowAfterSale()))) {
                    allowedItems.add(orderItem);
                }
            }
        }
        // The return-and-refund option appears only when the order detail flags it; refund only
        // and exchange stay visible.
        if (entity.getOrderDetail().isShowRefundReturn()) {
            ((ConstraintLayout) findViewCached(ViewIds.refundGoodsLayout)).setVisibility(View.VISIBLE);
        }else {
            ((ConstraintLayout) findViewCached(ViewIds.refundGoodsLayout)).setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.setItems(allowedItems);
        }
    }

    @Override
    public void hideLoading() {
        // Same navigation as showResult with a different message: opens the order's after-sale
        // info and finishes.
        dismissLoading();
        logError("申请提交成功");
        Intent it = new Intent(this,AfterSaleInfoActivity.class);
        it.putExtra("OrderID",orderId);
        startActivity(it);
        finish();
    }

    @Override
    public void onFinished() {
        // A presenter completion is turned into showing the SKU popup for the current
        // productDetail.
        showRefundPopup();
    }

    @Override
    public void showRefundAmount(double amount) {
        dismissLoading();
        // Example: -12.5 becomes "-12.5", which starts with "-". The label then reads "仍需支付" and
        // drop(1) shows "12.5". For 12.5 the label reads "退款金额" and "12.5" is shown.
        refundAmount = String.valueOf(amount);
        if (refundAmount.startsWith("-")) {
            ((TextView) findViewCached(ViewIds.refund_amount_text)).setText("仍需支付");
            ((TextView) findViewCached(ViewIds.tv_refund_amount)).setText(StringsKt.drop(refundAmount, 1));
        }else {
            ((TextView) findViewCached(ViewIds.refund_amount_text)).setText("退款金额");
            ((TextView) findViewCached(ViewIds.tv_refund_amount)).setText(String.valueOf(amount));
        }
    }

    @Override
    public void showBuyTimes(ArrayList<ProductRefundBuyTimesBatchInfo> list) {
        // Results are matched by position: entry i of list goes to the i-th refund item. This
        // relies on list following the order built in updateRefundView and holding at least as
        // many entries.
        if (adapter != null && adapter.getRefundList() != null) {
            int index = 0;
            for (RefundProductInfo item : adapter.getRefundList()) {
                // parseDouble throws NumberFormatException for a non-numeric buy-times string.
                item.setMBuyTimes(Double.parseDouble(list.get(index++).getBuyTimes()));
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        dismissLoading();  // 隐藏加载动画
    }

    @Override
    public void showProductDetail(CommonProductDetailEntity data) {
        dismissLoading();
        // The login check comes before data is used, so a logged-out user gets the prompt even
        // when data is present.
        if (AppSession.Companion.getInstance().getLoginToken().length() == 0) {
            DialogUtil.showLoginPromptForResult(AfterSaleSubmitActivity.this, requestCode);
            return;
        }
        if (data == null) {
            logError("产品为空，无法打开商品详情窗口，请返回重试");
            return;
        }

        productDetail = data;
        ArrayList<LSPriceEntity> tmplist = new ArrayList<>();
        // With a non-empty area id, only price entries whose store equals that area are kept, and
        // lsPrice is replaced even when nothing matches. Example: area "A" with entries for stores
        // A and B keeps only A.
        if (!"".equals(AppSession.Companion.getInstance().getAreaId())) {
            if (productDetail.getLsPrice() != null) {
                for (LSPriceEntity item : productDetail.getLsPrice()) {
                    if (Objects.equals(item.getStoreID(), AppSession.Companion.getInstance().getAreaId())) {
                        tmplist.add(item);
                    }
                }
            }
            productDetail.setLsPrice(tmplist);
        }

        selectedSkus.clear();
        if (productDetail.getLsPrice() != null) {
            ArrayList<String> tmpList = new ArrayList<>();
            // data and productDetail are the same object here, so this reads the already filtered
            // list.
            for (LSPriceEntity item : data.getLsPrice()) {
                tmpList.add(item.getSku());
            }
            selectedSkus.addAll(tmpList);
        }

        // An open popup is rebound so it shows the new product's options.
        if (popupWindow != null) {
            popupWindow.bindProduct(productDetail);
        }
        // Store and SKU links are built before popupCallback recomputes clickability from them.
        presenter.linkStoreSkus(productDetail);
        popupCallback.run();
    }
    // endregion

    private void initViews() {
        ((TextView) findViewCached(ViewIds.commonTitleTV)).setText("退款申请");

        ((LinearLayout) findViewCached(ViewIds.commonBackLL))
                .setOnClickListener(v -> onBackPressed());

        ((LinearLayout) findViewCached(ViewIds.ll_reason)).setOnClickListener(v -> {
            // The reason popup takes refundType, so the reasons offered depend on the chosen type,
            // including 0 before any choice.
            presenter.showReasonPopup(AfterSaleSubmitActivity.this, refundType);
        });

        ((LinearLayout) findViewCached(ViewIds.ll_way)).setOnClickListener(v -> {
            presenter.showRefundMethodPopup(AfterSaleSubmitActivity.this);
        });

        ((LinearLayout) findViewCached(ViewIds.selectAllLayout))
                .setOnClickListener(v -> {
                    ((CheckBox) findViewCached(ViewIds.selectAllCB)).setChecked(!((CheckBox) findViewCached(ViewIds.selectAllCB)).isChecked());
                    // The checkbox is flipped first, and the adapter and label then follow its new
                    // state.
                    if (((CheckBox) findViewCached(ViewIds.selectAllCB)).isChecked()) {
                        if (adapter != null) {
                            adapter.selectAll(true);
                        }
                        ((TextView) findViewCached(ViewIds.selectAllTV)).setText("取消全选");
                    } else {
                        if (adapter != null) {
                            adapter.selectAll(false);
                        }
                        ((TextView) findViewCached(ViewIds.selectAllTV)).setText("全选");
                    }
                });

        ((ConstraintLayout) findViewCached(ViewIds.refundMoneyLayout))
                .setOnClickListener(v -> {
                    if (adapter != null) {
                        // The screen moves to the detail step only when the adapter's
                        // confirmRefund(true) returns true.
                        if (adapter.confirmRefund(true)) {
                            // 仅退款
                            refundType = 1;
                            ((LinearLayout) findViewCached(ViewIds.selectServiceLayout)).setVisibility(View.GONE);
                            ((LinearLayout) findViewCached(ViewIds.selectAllLayout)).setVisibility(View.GONE);
                            ((LinearLayout) findViewCached(ViewIds.refundDetailLayout)).setVisibility(View.VISIBLE);
                            updateRefundView();
                        }
                    }
                });

        ((ConstraintLayout) findViewCached(ViewIds.refundGoodsLayout))
                .setOnClickListener(v -> {
                    if (adapter != null) {
                        if (adapter.confirmRefund(true)) {
                            ((LinearLayout) findViewCached(ViewIds.selectServiceLayout)).setVisibility(View.GONE);
                            ((LinearLayout) findViewCached(ViewIds.selectAllLayout)).setVisibility(View.GONE);
                            ((LinearLayout) findViewCached(ViewIds.refundDetailLayout)).setVisibility(View.VISIBLE);
                            // refundType must be set before updateRefundView, which reads it.
                            refundType = 2;
                            updateRefundView();
                        }
                    }
                });

        ((ConstraintLayout) findViewCached(ViewIds.changeGoodsLayout))
                .setOnClickListener(v -> {
                    if (adapter != null) {
                        if (adapter.confirmRefund(true)) {
                            ((LinearLayout) findViewCached(ViewIds.selectServiceLayout)).setVisibility(View.GONE);
                            ((LinearLayout) findViewCached(ViewIds.selectAllLayout)).setVisibility(View.GONE);
                            ((LinearLayout) findViewCached(ViewIds.refundDetailLayout)).setVisibility(View.VISIBLE);
                            // Exchange mode is switched on only for type 3. onBackPressed switches
                            // it off again.
                            adapter.setExchangeMode(true);
                            adapter.notifyDataSetChanged();
                            refundType = 3;
                            updateRefundView();
                        }
                    }
                });

        ((TextView) findViewCached(ViewIds.tv_sure))
                .setOnClickListener(v -> {
                    // Repeated fast taps are dropped so one press cannot submit twice.
                    if (ClickThrottle.INSTANCE.isFastClick()) {
                        return;
                    }
                    // A missing adapter or list is treated as empty, which reports an error
                    // instead of submitting.
                    ArrayList<RefundProductInfo> refundList =
                            adapter == null ? null : adapter.getRefundList();
                    if (refundList == null) {
                        refundList = new ArrayList<>();
                    }
                    if (refundList.size() == 0) {
                        logError("请选择退货商品");
                    } else {
                        showLoading2();
                        // Types 1 and 2 use submitAfterSale. Type 3 uses submitExchange, which
                        // also takes the adapter's copy list, and its arguments come in a
                        // different order.
                        if (refundType != 3) {
                            presenter.submitAfterSale(
                                    orderId,
                                    refundList,
                                    ((TextView) findViewCached(ViewIds.tv_reason)).getText().toString(),
                                    refundWay,
                                    ((EditText) findViewCached(ViewIds.tv_Optional)).getText().toString(),
                                    refundType,
                                    refundAmount);
                        } else {
                            ArrayList<RefundProductInfo> refundCopyList =
                                    adapter == null ? null : adapter.getRefundCopy();
                            if (refundCopyList == null) {
                                refundCopyList = new ArrayList<>();
                            }
                            presenter.submitExchange(
                                    orderId,
                                    refundList,
                                    refundCopyList,
                                    ((TextView) findViewCached(ViewIds.tv_reason)).getText().toString(),
                                    ((EditText) findViewCached(ViewIds.tv_Optional)).getText().toString(),
                                    refundType,
                                    refundWay,
                                    refundAmount);
                        }
                    }
                });

        // The adapter passes the current selection. The presenter answers through
        // showRefundAmount, which dismisses the loading indicator.
        Function1<ArrayList<RefundProductInfo>, Unit> itemsSelectCallback = list -> {
            showLoading2();
            presenter.requestRefundAmount(orderId, list);
            return Unit.INSTANCE;
        };

        // The row index is stored before product detail is requested; the answer arrives in
        // showProductDetail.
        Function2<String, Integer, Unit> skuSelectCallback = (productID, index) -> {
            showLoading2();
            selectedPosition = index;
            presenter.loadProductDetail(productID);
            return Unit.INSTANCE;
        };

        // Unticks select-all and resets its label when the adapter asks for it.
        Function0<Unit> resetSelectionCallback = () -> {
            ((CheckBox) findViewCached(ViewIds.selectAllCB)).setChecked(false);
            ((TextView) findViewCached(ViewIds.selectAllTV)).setText("全选");
            return Unit.INSTANCE;
        };

        adapter = new RefundProductAdapter(
                itemsSelectCallback, skuSelectCallback, resetSelectionCallback);
        adapter.setContext(this);
        adapter.setItems(allowedItems);
        ((RecyclerView) findViewCached(ViewIds.re_after_sale)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewCached(ViewIds.re_after_sale)).setAdapter(adapter);
        // Runs after the adapter exists, so popup setup can rely on the list being wired.
        presenter.initPopup(this);
    }

    private void showRefundPopup() {
        // A new popup is built from the current productDetail; an existing one only has its
        // quantity text refreshed.
        if (popupWindow == null) {
            popupWindow = new SkuSelectPopup(this, productDetail, priceCallback, popupCallback, true);
        } else {
            popupWindow.setQuantityText(productDetail.getQty());
        }
        popupWindow.changePurchaseType(BuyType.TYPE_ADD_CART);
        findViewCached(ViewIds.shadowView).setVisibility(View.VISIBLE);  // 显示阴影
        Window window = getWindow();
        // With no window, showAtLocation gets a null anchor.
        popupWindow.showAtLocation(window != null ? window.getDecorView() : null, Gravity.BOTTOM, 0, 0);
        // Hides the shadow and clears the reference so the next showRefundPopup builds a new
        // popup.
        popupWindow.setOnDismissListener(() -> {
            findViewCached(ViewIds.shadowView).setVisibility(View.GONE);  // 隐藏阴影
            popupWindow = null;
        });
    }

    /**
     * Sets the title and field visibility for the chosen type. It then requests buy times with one
     * entry per refund item, holding store, product and SKU. showBuyTimes relies on the order of
     * those entries.
     */
    private void updateRefundView() {
        if (refundType != 3) {
            ((TextView) findViewCached(ViewIds.commonTitleTV)).setText("退款申请");
            ((LinearLayout) findViewCached(ViewIds.ll_way)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewCached(ViewIds.ll_type_refund)).setVisibility(View.VISIBLE);
            findViewCached(ViewIds.reasonLine).setVisibility(View.VISIBLE);
            ((TextView) findViewCached(ViewIds.reasonText)).setText("申请原因");
        } else {
            ((TextView) findViewCached(ViewIds.commonTitleTV)).setText("换货申请");
            ((LinearLayout) findViewCached(ViewIds.ll_way)).setVisibility(View.GONE);
            ((LinearLayout) findViewCached(ViewIds.ll_type_refund)).setVisibility(View.GONE);
            findViewCached(ViewIds.reasonLine).setVisibility(View.GONE);
            ((TextView) findViewCached(ViewIds.reasonText)).setText("换货原因");
        }
        // Dismissed in showBuyTimes or showError.
        showLoading2();
        ArrayList<ProductRefundBuyTimesBatchInfo> list = new ArrayList<>();
        if (adapter != null && adapter.getRefundList() != null) {
            for (RefundProductInfo item : adapter.getRefundList()) {
                ProductRefundBuyTimesBatchInfo mItem = new ProductRefundBuyTimesBatchInfo();
                mItem.setStoreID(item.getStoreID());
                mItem.setProductID(item.getProductId());
                mItem.setSku(item.getSku());
                list.add(mItem);
            }
        }
        presenter.loadBuyTimesBatch(list);
    }

    // region ViewCache
    private HashMap viewCache;

    /**
     * Caches each findViewById result by id in a raw HashMap.
     */
    public View findViewCached(int layoutId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // The int id is boxed to an Integer key.
        View layoutView = (View) viewCache.get(layoutId);
        if (layoutView == null) {
            layoutView = findViewById(layoutId);
            // A null lookup is stored but still reads as a miss, so a view that is not found is
            // searched for again on each call.
            viewCache.put(layoutId, layoutView);
        }
        return layoutView;
    }

    @Override
    public void onBackPressed() {
        // refundType 0 means no type has been chosen, so Back leaves the screen. Otherwise Back
        // returns to type selection: it restores the layouts, exits exchange mode, calls
        // confirmRefund(false), restores the full item list and clears the reason.
        if (refundType == 0) {
            super.onBackPressed();
        } else {
            ((LinearLayout) findViewCached(ViewIds.selectServiceLayout)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewCached(ViewIds.selectAllLayout)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewCached(ViewIds.refundDetailLayout)).setVisibility(View.GONE);
            if (adapter != null) {
                adapter.setExchangeMode(false);
            }
            if (adapter != null) {
                adapter.confirmRefund(false);
            }
            if (adapter != null) {
                adapter.setItems(allowedItems);
            }
            ((TextView) findViewCached(ViewIds.tv_reason)).setText("");
            // Resetting to 0 makes the next Back leave the screen.
            refundType = 0;
        }
    }
    // endregion
}
