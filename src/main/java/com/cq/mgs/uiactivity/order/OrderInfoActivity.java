/*
 * Shows the details of one order, identified by the OrderID intent extra, and offers the actions
 * allowed in that order's current state. onResume and pull-to-refresh both call loadOrderDetail,
 * which asks the presenter for the order detail and for its logistics records. The answers come
 * back through showExpress, which binds the detail, the pay flow, the item list and the action
 * buttons, and through showLogistics, which fills in the latest tracking line. Most actions read
 * the shared orderDetail field and only log while it is still null, so they work once a detail has
 * been bound. Each action either starts another activity with order data in its extras, or calls
 * the presenter and reacts in a view callback such as onActionSuccess or onBatchAddSuccess.
 */
package com.cq.mgs.uiactivity.order;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.order2.OrderPresenter;
import com.cq.mgs.h.order2.OrderView;
import com.cq.mgs.customview.PtrClassicRefreshLayout;
import com.cq.mgs.customview.PullRefreshFooter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.homepage.UserInfoEntity;
import com.cq.mgs.entity.order.BatchAddEntity;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.entity.order.PayWayEntity;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingEntity;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;
import com.cq.mgs.entity.orderInfor.OrderDetail;
import com.cq.mgs.entity.orderInfor.OrderExpressEntity;
import com.cq.mgs.entity.orderInfor.OrderItems;
import com.cq.mgs.entity.orderInfor.PayFlowList;
import com.cq.mgs.entity.orderInfor.StoreItems;
import com.cq.mgs.entity.orderInfor.WmsLogisEntity;
import com.cq.mgs.uiactivity.createorder.SubmitOrderActivity;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.order.adapter.OrderInfoAdapter;
import com.cq.mgs.uiactivity.order.adapter.TextListAdapter;
import com.cq.mgs.uiactivity.reglogin.LoginActivity;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.NumberUtil;
import com.cq.mgs.util.ScreenUtils;

import com.xujiaji.happybubble.BubbleDialog;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 订单详情
 */
public final class OrderInfoActivity extends BaseMvpActivity<OrderPresenter>
    implements OrderView {
    //订单id
    private String orderId;
    /**
     * Last detail bound by bindOrderDetail. It stays null until the first non-empty showExpress
     * arrives, which is why every action method checks it first.
     */
    private OrderDetail orderDetail;
    /**
     * Flat list of items from all stores of the bound order. bindOrderDetail refills it on each
     * load, and buyAgain, the refund dialog and the item adapter all read it.
     */
    private final ArrayList<OrderItems> orderItems = new ArrayList<>();
    /**
     * Number for the customer-service call. The contact click sets it before callService, and it
     * must survive the asynchronous permission request because onRequestPermissionsResult reads it
     * again.
     */
    private String phoneNumber = "";
    private OrderInfoAdapter orderItemAdapter;

    /**
     * Created in onCreate before initViews, so it exists by the time the more button or a popup
     * row can be clicked.
     */
    private BubbleDialog bubbleDialog;
    private ListView listButtonView;
    /**
     * Labels of the enabled actions, in the fixed order bindOrderDetail adds them. The first three
     * have their own buttons; the rest feed the popup list.
     */
    private ArrayList<String> buttonLabels = new ArrayList<>();

    /**
     * Replaced by a new adapter each time setupButtonList runs; this initial instance is never
     * attached to a list.
     */
    private TextListAdapter buttonAdapter = new TextListAdapter();
    //物流详情
    private ArrayList<LogisticsTrackingInfo> logisticsInfos = new ArrayList<>();

    /**
     * Sends the bound order's items back to the cart. Success arrives in onBatchAddSuccess, which
     * navigates to the home screen.
     */
    private void buyAgain() {
        if (orderDetail == null) {
            logError("错误! mOrderDetail == null");
            return;
        }

        // Re-adds every item of the order, across all stores, to the cart in one batch. Null id,
        // sku or store fields are sent as empty strings; an item with a null qty is skipped.
        ArrayList<BatchAddEntity> entities = new ArrayList<>();
        for (OrderItems item : orderItems) {
            BatchAddEntity entity = new BatchAddEntity();
            String productID = item.getProductID();
            entity.setID(productID == null ? "" : productID);

            String sku = item.getSku();
            entity.setSku(sku == null ? "" : sku);

            String storeID = item.getStoreID();
            entity.setStore(storeID == null ? "" : storeID);

            String qty = item.getQty();
            if (qty == null) {
                continue;
            }
            // qty is parsed as a decimal string, for example "2" becomes 2.0; a string that is not
            // numeric makes parseDouble throw NumberFormatException.
            entity.setQty(Double.parseDouble(qty));

            entities.add(entity);
        }

        showLoading2();
        presenter.addBatchItems(entities);
    }

    /**
     * Asks for confirmation before acting on the order; pressing the dialog's negative button
     * (null listener) does nothing.
     */
    private void showCancelDialog() {
        if (orderDetail == null) {
            logError("错误! mOrderDetail == null");
            return;
        }

        DialogUtil.showConfirmDialog(this, "提示", "是否取消订单?",
                (dialog, which) -> {
                    showLoading2();
                    // Sends the order id to presenter.loadOrderInfo; the matching view callback
                    // showOrderInfo closes this screen.
                    presenter.loadOrderInfo(orderDetail != null ? orderDetail.getOrderID() : null);
                    dialog.dismiss();
                }, null);
    }

    /**
     * Payment first fetches the pay ways for this order type; showPayWays then opens the submit
     * screen with them.
     */
    private void payOrder() {
        if (orderDetail == null) {
            logError("错误! mOrderDetail == null");
            return;
        }

        showLoading2();
        presenter.loadPayWays(orderDetail.getOrderType());
    }


    /**
     * Opens the after-sale form for the whole order after a confirmation. Per-item refunds go
     * through the adapter's onRefund callback instead.
     */
    private void showRefundDialog() {
        if (orderDetail == null) {
            logError("错误! mOrderDetail == null");
            return;
        }

        String tips = getString(R.string.text_refund_order_tip_coupon);
        DialogUtil.showConfirmDialog(this, "提示", tips, (dialog, which) -> {
            Intent intent = new Intent(this, AfterSaleSubmitActivity.class);
            intent.putExtra("order_id", orderDetail != null ? orderDetail.getOrderID() : null);
            boolean isWholeRefund = true;
            // With a single item the refund is treated as a partial refund of that item, which is
            // passed as a Parcelable; with two or more items the whole order is refunded and no
            // item is attached.
            if (orderItems.size() <= 1) {
                isWholeRefund = false;
                intent.putExtra("OrderInfor", (Parcelable) orderItems.get(0));
            }
            intent.putExtra("isWholeRefund", isWholeRefund);
            startActivity(intent);
        }, null);
    }


    /**
     * Starts two independent requests under one loading indicator. showExpress and showLogistics
     * each dismiss it when their answer arrives, and showError dismisses it and ends the
     * pull-to-refresh.
     */
    private void loadOrderDetail() {
        showLoading2();
        presenter.loadOrderDetail(orderId);
        presenter.loadLogistics(orderId);
    }

    /**
     * Shared click handler for every button that initViews registers, dispatching on view id. Ids
     * that were never registered fall to the default branch and do nothing.
     */
    private final View.OnClickListener clickListener = it -> {
        switch (it.getId()) {
            case R.id.commonBackLL:
                finish();
                break;
            case R.id.tvOrderPayMoney:
                payOrder();
                break;
            case R.id.llContactService:
                // An empty login token sends the user to the login screen instead of calling; a
                // logged-in user with no detail bound yet gets no reaction.
                if (AppSession.Companion.getInstance().getLoginToken().isEmpty()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (orderDetail == null) {
                        return;
                    }
                    UserInfoEntity userInfo = AppSession.Companion.getInstance().getUserInfo();
                    // Prefers the mobile number stored in the session's user info, and falls back
                    // to the number in the string resources when user info or its number is null.
                    String phone = userInfo == null ? null : userInfo.getOAusermobile();
                    if (phone == null) {
                        phone = getString(R.string.text_phone_number);
                    }
                    phoneNumber = phone;
                    callService();
                }
                break;
            case R.id.tvOrderCancel:
                showCancelDialog();
                break;
            case R.id.tvOrderInvoice:
                openInvoiceInfo();
                break;
            case R.id.tvConfirmReceive:
                confirmReceive();
                break;
            case R.id.tvCustomService:
                openCustomService();
                break;
            case R.id.llLogistics:
            case R.id.tvCheckExpressFlow:
                openLogistics();
                break;
            case R.id.tvOrderRefund:
                showRefundDialog();
                break;
            case R.id.moreButton:
                showMoreBubble();
                break;
            case R.id.tvBuyAgain:
                buyAgain();
                break;
            case R.id.tvRefundProcess:
                openAfterSaleInfo();
                break;
            default:
                break;
        }
    };

    /**
     * Opens the after-sale history screen using orderId from the intent, not the id inside
     * orderDetail.
     */
    private void openAfterSaleInfo() {
        if (orderDetail == null) {
            logError("错误! mOrderDetail == null");
            return;
        }

        Intent i = new Intent(this, AfterSaleInfoActivity.class);
        i.putExtra("OrderID", orderId);
        startActivity(i);
    }

    /**
     * Builds the popup list behind the more button from every label after the third. For example,
     * with labels [付款, 取消订单, 退款, 查看物流, 再次购买] the list shows [查看物流, 再次购买].
     */
    private void setupButtonList() {
        buttonAdapter = new TextListAdapter();
        buttonAdapter.setContext(this);
        // Kotlin's drop returns a new list without the first three labels, so this adapter holds
        // its own snapshot of the labels.
        buttonAdapter.setItems(CollectionsKt.drop(buttonLabels, 3));
        listButtonView = new ListView(this);
        listButtonView.setVerticalScrollBarEnabled(false);
        listButtonView.setAdapter(buttonAdapter);
        listButtonView.setOnItemClickListener((parent, view, position, id) -> {
            bubbleDialog.dismiss();
            // The clicked position is looked up in the same CollectionsKt.drop(buttonLabels, 3) call the
            // adapter was filled from, so position and label stay aligned. The case strings must
            // match the labels added in bindOrderDetail exactly, or the click does nothing.
            String s = (String) CollectionsKt.drop(buttonLabels, 3).get(position);
            switch (s) {
                case "取消订单":
                    showCancelDialog();
                    break;
                case "退款":
                    showRefundDialog();
                    break;
                case "定制服务":
                    openCustomService();
                    break;
                case "确认收货":
                    confirmReceive();
                    break;
                case "查看物流":
                    openLogistics();
                    break;
                case "付款":
                    payOrder();
                    break;
                case "售后详情":
                    openAfterSaleInfo();
                    break;
                case "再次购买":
                    buyAgain();
                    break;
                case "查看发票":
                    openInvoiceInfo();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Wires every click target to clickListener, hides the product-offer and points rows until a
     * detail decides which one applies, and sets up pull-to-refresh and the item list.
     */
    private void initViews() {
        ((TextView) findViewCached(ViewIds.commonTitleTV)).setText("订单详情");
        findViewCached(ViewIds.commonBackLL).setOnClickListener(clickListener);
        findViewCached(ViewIds.llLogistics).setOnClickListener(clickListener);
        findViewCached(ViewIds.llContactService).setOnClickListener(clickListener);
        findViewCached(ViewIds.tvOrderRefund).setOnClickListener(clickListener);
        findViewCached(ViewIds.tvOrderCancel).setOnClickListener(clickListener);
        findViewCached(ViewIds.tvOrderInvoice).setOnClickListener(clickListener);
        findViewCached(ViewIds.tvRefundProcess).setOnClickListener(clickListener);
        findViewCached(ViewIds.tvOrderPayMoney).setOnClickListener(clickListener);
        findViewCached(ViewIds.tvConfirmReceive).setOnClickListener(clickListener);
        findViewCached(ViewIds.tvCheckExpressFlow).setOnClickListener(clickListener);
        findViewCached(ViewIds.tvBuyAgain).setOnClickListener(clickListener);
        findViewCached(ViewIds.moreButton).setOnClickListener(clickListener);
        findViewCached(ViewIds.tvCustomService).setOnClickListener(clickListener);

        findViewCached(ViewIds.productofferLL).setVisibility(View.GONE);
        findViewCached(ViewIds.orderPointsLL).setVisibility(View.GONE);

        // The same PullRefreshFooter instance serves as the refresh header view and as the UI
        // handler, so it both draws and receives the pull state.
        PullRefreshFooter foot = new PullRefreshFooter(this);
        in.srain.cube.views.ptr.PtrFrameLayout ptrFrame = (PtrClassicRefreshLayout) findViewCached(ViewIds.ptrLayout);
        ptrFrame.setHeaderView(foot);
        ((PtrClassicRefreshLayout) findViewCached(ViewIds.ptrLayout)).addPtrUIHandler(foot);
        ((PtrClassicRefreshLayout) findViewCached(ViewIds.ptrLayout)).setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                // Pulling down reloads both the detail and the logistics; showExpress or showError
                // ends the refresh animation.
                loadOrderDetail();
            }
        });

        orderItemAdapter = new OrderInfoAdapter(this);
        RecyclerView reOrderInfor = (RecyclerView) findViewCached(ViewIds.reOrderInfor);
        reOrderInfor.setLayoutManager(new LinearLayoutManager(this));
        reOrderInfor.setAdapter(orderItemAdapter);
        if (orderItemAdapter != null) {
            // Item-level actions raised by rows of the item list; each one reads orderDetail for
            // the order id and passes null when no detail is bound yet.
            orderItemAdapter.setListener(new OrderInfoAdapter.OrderActionListener() {
                @Override
                public void onRefund(final OrderItems item) {
                    // Refunds one item: it uses the same confirmation text as the whole-order
                    // refund, but always sends isWholeRefund false and the clicked item.
                    DialogUtil.showConfirmDialog(OrderInfoActivity.this, "提示",
                            getString(R.string.text_refund_order_tip_coupon),
                            (dialog, which) -> {
                                Intent intent = new Intent(OrderInfoActivity.this, AfterSaleSubmitActivity.class)
                                        .putExtra("OrderInfor", item)
                                        .putExtra("order_id",
                                                orderDetail != null ? orderDetail.getOrderID() : null)
                                        .putExtra("isWholeRefund", false);

                                startActivity(intent);
                            }, null);
                }

                @Override
                public void onReceive(String flowNo) {
                    // Reports the package with this flow number as received; onActionSuccess then
                    // reloads the order.
                    showLoading2();
                    presenter.updateLogisticsFlow(orderDetail != null ? orderDetail.getOrderID() : null, flowNo);
                }

                @Override
                public void onAppraise(String storeId, OrderItems items) {
                    // Opens the review screen for one item, passing its product id and image, the
                    // order id and the item's flow number.
                    Intent intent = new Intent(OrderInfoActivity.this, EvaluationReleaseActivity.class);
                    intent.putExtra("product_id", items.getProductID());
                    intent.putExtra("product_img", items.getProductImg());
                    intent.putExtra("OrderID", orderDetail == null ? null : orderDetail.getOrderID());
                    intent.putExtra("FlowNo", items.getFlowNo());
                    startActivity(intent);
                }

            });
        }
    }


    /**
     * Collects only the custom-made items and hands them to the custom-service screen as a JSON
     * string.
     */
    private void openCustomService() {
        if (orderDetail == null) {
            logError("错误! mOrderDetail == null");
            return;
        }

        ArrayList<OrderItems> customItems = new ArrayList<>();

        if (orderDetail != null) {
            Iterable<StoreItems> storeItems = orderDetail.getStoreItems();
            if (storeItems != null) {
                for (StoreItems store : storeItems) {
                    for (OrderItems orderItem : store.getOrderItems()) {
                        // Comparing with Objects.equals treats a null flag the same as false, so
                        // items with no flag set are left out.
                        if (Objects.equals(orderItem.getIsCustomMade(), Boolean.TRUE)) {
                            customItems.add(orderItem);
                        }
                    }
                }
            }
        }

        Intent intent = new Intent(this, CustomServiceActivity.class);
        // The list is serialised with Gson rather than put in the extra as objects; the receiving
        // screen must parse the same JSON shape.
        intent.putExtra("entity_list", com.blankj.utilcode.util.GsonUtils.toJson(customItems));
        intent.putExtra("Status", orderDetail != null ? Boolean.valueOf(orderDetail.isCustomModeEdit()) : null);
        intent.putExtra("order_id", orderId);
        String customImg = orderDetail == null ? null : orderDetail.getCustomImg();
        intent.putExtra("CustomImg", customImg == null ? "" : customImg);
        startActivity(intent);
    }

    /**
     * Passes the order's invoice object to the invoice screen in the bundle_entity extra.
     */
    private void openInvoiceInfo() {
        if (orderDetail == null) {
            logError("错误! mOrderDetail == null");
            return;
        }

        Intent intent = new Intent(this, OrderInvoiceInfoActivity.class);
        intent.putExtra("bundle_entity",
                orderDetail == null ? null : orderDetail.getInvoice());
        startActivity(intent);
    }

    /**
     * Confirms receipt of the whole order; success comes back through onActionSuccess, which
     * reloads the detail.
     */
    private void confirmReceive() {
        if (orderDetail == null) {
            logError("错误! mOrderDetail == null");
            return;
        }

        showLoading2();
        presenter.confirmOrder(orderDetail == null ? null : orderDetail.getOrderID());
    }


    /**
     * Chooses the logistics screen from the count of tracking records last received in
     * showLogistics.
     */
    private void openLogistics() {
        if (orderDetail == null) {
            logError("错误! mOrderDetail == null");
            return;
        }

        Intent intent;
        // Zero or one record opens the single-package view directly; two or more open a package
        // picker first. Both screens get only the order id.
        if (logisticsInfos.size() <= 1) {
            intent = new Intent(this, WmsPackageInfoActivity.class);
            intent.putExtra("order_id",
                    orderDetail == null ? null : orderDetail.getOrderID());
        } else {
            intent = new Intent(this, WmsSelectPackageActivity.class);
            intent.putExtra("order_id",
                    orderDetail == null ? null : orderDetail.getOrderID());
        }

        startActivity(intent);
    }


    /**
     * Only the first pay-flow record is displayed. An empty list leaves the four payment fields
     * with whatever text they had before.
     */
    private void bindPayFlow(List<PayFlowList> orderPayFlowLists) {
        dismissLoading();
        if (!orderPayFlowLists.isEmpty()) {
            PayFlowList payFlow = orderPayFlowLists.get(0);
            ((TextView) findViewCached(ViewIds.tvSerialNumber)).setText(payFlow.getFlowNo());
            ((TextView) findViewCached(ViewIds.tvPaymentStatus)).setText(payFlow.getPayStatusName());
            ((TextView) findViewCached(ViewIds.tvPaymentMethod)).setText(payFlow.getPayWayName());
            ((TextView) findViewCached(ViewIds.tvPaymentTime)).setText(payFlow.getOperDate());
        }
    }


    /**
     * Binds one order to the screen: it stores it in orderDetail, fills the text fields, rebuilds
     * orderItems and the item list, and decides which action buttons appear. It runs on every
     * successful load, so each branch must set visibility both ways or an older state would
     * remain.
     */
    private void bindOrderDetail(OrderDetail order) {
        orderDetail = order;
        if (order.getShopRemark() == null || order.getShopRemark().isEmpty()) {
            findViewCached(ViewIds.shopRemarkLL).setVisibility(View.GONE);
        } else {
            findViewCached(ViewIds.shopRemarkLL).setVisibility(View.VISIBLE);
            // When StringsKt.toDoubleOrNull returns null the value is taken as 0.0. A non-zero free amount labels the
            // shop remark as a receiving time, and zero labels it as a pickup time.
            double num = StringsKt.toDoubleOrNull(order.getFreeAmount()) == null ? 0.0 : StringsKt.toDoubleOrNull(order.getFreeAmount());
            TextView textView = (TextView) findViewCached(ViewIds.shopRemarkTV);
            // Worked case: a free amount of "5.00" parses to 5.0, so the remark reads
            // 收货时间:<remark>; "0" parses to 0.0 and gives 提货时间:<remark>.
            String format = String.format(num != 0.0 ? "收货时间:%s" : "提货时间:%s", order.getShopRemark());
            textView.setText(format);
        }

        //姓名与电话号码
        String receiver = order.getReceiver();
        String mobile = order.getMobile();
        boolean receiverEmpty = receiver == null || receiver.isEmpty();
        boolean mobileEmpty = mobile == null || mobile.isEmpty();
        // Shows the receiver and mobile separated by two spaces when both are present, and the
        // mobile alone when only the mobile is present.
        if (receiverEmpty && mobileEmpty) {
            findViewCached(ViewIds.tvNamePhone).setVisibility(View.GONE);
        } else if (!receiverEmpty && mobileEmpty) {
            findViewCached(ViewIds.tvNamePhone).setVisibility(View.GONE);
            ((TextView) findViewCached(ViewIds.tvNamePhone)).setText(order.getReceiver());
        } else if (receiverEmpty) {
            findViewCached(ViewIds.tvNamePhone).setVisibility(View.VISIBLE);
            ((TextView) findViewCached(ViewIds.tvNamePhone)).setText(order.getMobile());
        } else {
            findViewCached(ViewIds.tvNamePhone).setVisibility(View.VISIBLE);
            ((TextView) findViewCached(ViewIds.tvNamePhone)).setText(
                    String.format(Locale.getDefault(), "%s  %s", order.getReceiver(), order.getMobile()));
        }

        // Dispatch code picks the delivery label. Code 3 also shows the wipe-zero amount to two
        // decimals and hides the address block; codes other than 0, 1 and 3 leave these views as
        // they were.
        switch (order.getDispatch()) {
            case 0:
                ((TextView) findViewCached(ViewIds.tvDeliverWay)).setText("快递");
                findViewCached(ViewIds.llWipePrice).setVisibility(View.GONE);
                break;
            case 1:
                ((TextView) findViewCached(ViewIds.tvDeliverWay)).setText("自提");
                findViewCached(ViewIds.llWipePrice).setVisibility(View.GONE);
                break;
            case 3:
                ((TextView) findViewCached(ViewIds.tvDeliverWay)).setText("现场采买");
                findViewCached(ViewIds.llWipePrice).setVisibility(View.VISIBLE);
                findViewCached(ViewIds.llAddressDetail).setVisibility(View.GONE);
                ((TextView) findViewCached(ViewIds.tvWipePrice)).setText(NumberUtil.formatDecimalString(order.getWipeZero(), 2));
                break;
            default:
                break;
        }
        ((TextView) findViewCached(ViewIds.tvOrderArea)).setText(order.getAddress());
        ((TextView) findViewCached(ViewIds.tvOrderID)).setText(order.getOrderID());
        ((TextView) findViewCached(ViewIds.tvTime)).setText(order.getOperDate());
        ((TextView) findViewCached(ViewIds.tvRemarks)).setText(order.getRemark());
        ((TextView) findViewCached(ViewIds.tvPoints)).setText(String.valueOf(order.getPoints()));
        ((TextView) findViewCached(ViewIds.tvSaleMoney)).setText(NumberUtil.formatDecimalString(order.getSaleMoney(), 2));
        ((TextView) findViewCached(ViewIds.tvHasPay)).setText(NumberUtil.formatDecimalString(order.getHasPay(), 2));
        ((TextView) findViewCached(ViewIds.tvFreeMoney)).setText(NumberUtil.formatDecimalString(order.getFreeAmount(), 2));
        if (order.isShowInvoice() && order.getTax() != null && !order.getTax().isEmpty()) {
            findViewCached(ViewIds.taxLayout).setVisibility(View.VISIBLE);
            ((TextView) findViewCached(ViewIds.tvTax)).setText(order.getTax());
        } else {
            findViewCached(ViewIds.taxLayout).setVisibility(View.GONE);
        }

        ((TextView) findViewCached(ViewIds.tvOffer)).setText(order.getTonnageNumber());
        ((TextView) findViewCached(ViewIds.tvAmount)).setText(NumberUtil.formatDecimalString(order.getAmount(), 2));
        ((TextView) findViewCached(ViewIds.tvCashDiscount)).setText(NumberUtil.formatDecimalString(order.getCashDiscount(), 2));
        ((TextView) findViewCached(ViewIds.tvNegotiateMoney)).setText(order.getNegotiateMoney());
        ((TextView) findViewCached(ViewIds.tvShouldPay)).setText(NumberUtil.formatDecimalString(order.getShouldPay(), 2));

        // Items from every store are appended in store order. orderStoreAreaTV is overwritten on
        // each pass, so it ends up showing the last store's name.
        orderItems.clear();
        for (StoreItems storeItems : order.getStoreItems()) {
            // For order type "5" each item is tagged with that type before being handed to the
            // adapter.
            if (Objects.equals(order.getOrderType(), "5")) {
                for (OrderItems items : storeItems.getOrderItems()) {
                    items.setOrderType("5");
                }
            }

            orderItems.addAll(storeItems.getOrderItems());
            ((TextView) findViewCached(ViewIds.orderStoreAreaTV)).setText(storeItems.getStoreName());
        }

        if (orderItemAdapter != null) {
            orderItemAdapter.replaceItems(orderItems);
        }

        ((TextView) findViewCached(ViewIds.tvOrderStatus)).setText(order.getOrderStatusName());

        // Order type "5" swaps the product-offer row for the points row; every other type shows
        // the offer row.
        if (Objects.equals(order.getOrderType(), "5")) {
            findViewCached(ViewIds.productofferLL).setVisibility(View.GONE);
            findViewCached(ViewIds.orderPointsLL).setVisibility(View.VISIBLE);
        } else {
            findViewCached(ViewIds.productofferLL).setVisibility(View.VISIBLE);
            findViewCached(ViewIds.orderPointsLL).setVisibility(View.GONE);
        }

        // Only order types "3" and "6" show the tonnage and cash-discount rows.
        if (Objects.equals(order.getOrderType(), "3") || Objects.equals(order.getOrderType(), "6")) {
            findViewCached(ViewIds.llOfferTon).setVisibility(View.VISIBLE);
            findViewCached(ViewIds.llCashDiscount).setVisibility(View.VISIBLE);
        } else {
            findViewCached(ViewIds.llOfferTon).setVisibility(View.GONE);
            findViewCached(ViewIds.llCashDiscount).setVisibility(View.GONE);
        }


        //前三个操作直接显示为按钮，超过三个时显示“更多”
        buttonLabels.clear();
        // Each enabled action shows its own button only while fewer than three labels were added
        // before it, and then adds its label. Example: with pay, cancel, refund and logistics
        // enabled, those three buttons appear, the logistics button is not made visible (the
        // logistics row still is), and buy-again is hidden. That gives five labels, so the more
        // button appears with the last two.
        if (order.isShowTailMoney()) {
            if (buttonLabels.size() < 3) {
                findViewCached(ViewIds.tvOrderPayMoney).setVisibility(View.VISIBLE);
            }
            buttonLabels.add("付款");
        } else {
            findViewCached(ViewIds.tvOrderPayMoney).setVisibility(View.GONE);
        }

        if (order.isCancel()) {
            if (buttonLabels.size() < 3) {
                findViewCached(ViewIds.tvOrderCancel).setVisibility(View.VISIBLE);
            }
            buttonLabels.add("取消订单");
        } else {
            findViewCached(ViewIds.tvOrderCancel).setVisibility(View.GONE);
        }

        if (order.isShowRefund()) {
            if (buttonLabels.size() < 3) {
                findViewCached(ViewIds.tvOrderRefund).setVisibility(View.VISIBLE);
            }
            buttonLabels.add("退款");
        } else {
            findViewCached(ViewIds.tvOrderRefund).setVisibility(View.GONE);
        }

        if (order.isShowInvoice() && AppSession.Companion.getInstance().isSubscribed()) {
            if (buttonLabels.size() < 3) {
                findViewCached(ViewIds.tvOrderInvoice).setVisibility(View.VISIBLE);
            }
            buttonLabels.add("查看发票");
        } else {
            findViewCached(ViewIds.tvOrderInvoice).setVisibility(View.GONE);
        }

        if (order.isShowAfterSale()) {
            if (buttonLabels.size() < 3) {
                findViewCached(ViewIds.tvRefundProcess).setVisibility(View.VISIBLE);
            }
            buttonLabels.add("售后详情");
        } else {
            findViewCached(ViewIds.tvRefundProcess).setVisibility(View.GONE);
        }

        if (order.isShowLogistics()) {
            if (buttonLabels.size() < 3) {
                findViewCached(ViewIds.tvCheckExpressFlow).setVisibility(View.VISIBLE);
            }
            buttonLabels.add("查看物流");
            findViewCached(ViewIds.llLogistics).setVisibility(View.VISIBLE);
        } else {
            findViewCached(ViewIds.tvCheckExpressFlow).setVisibility(View.GONE);
            findViewCached(ViewIds.llLogistics).setVisibility(View.GONE);
        }

        if (order.isShowCollectGoods()) {
            if (buttonLabels.size() < 3) {
                findViewCached(ViewIds.tvConfirmReceive).setVisibility(View.VISIBLE);
            }
            buttonLabels.add("确认收货");
        } else {
            findViewCached(ViewIds.tvConfirmReceive).setVisibility(View.GONE);
        }

        if (order.isShowCustomMode()) {
            if (buttonLabels.size() < 3) {
                findViewCached(ViewIds.tvCustomService).setVisibility(View.VISIBLE);
            }
            buttonLabels.add("定制服务");
        } else {
            findViewCached(ViewIds.tvCustomService).setVisibility(View.GONE);
        }

        // Buy-again is always offered, so the label list is never empty after binding; its own
        // button shows only when fewer than three actions came before it.
        if (buttonLabels.size() < 3) {
            findViewCached(ViewIds.tvBuyAgain).setVisibility(View.VISIBLE);
        } else {
            findViewCached(ViewIds.tvBuyAgain).setVisibility(View.GONE);
        }
        buttonLabels.add("再次购买");

        // More than three labels means some actions have no visible button, so the popup list is
        // rebuilt from the current labels; with three or fewer the popup is not needed.
        if (buttonLabels.size() > 3) {
            findViewCached(ViewIds.moreButton).setVisibility(View.VISIBLE);
            setupButtonList();
        } else {
            findViewCached(ViewIds.moreButton).setVisibility(View.GONE);
        }

    }

    /**
     * Anchors the popup above the more button. It relies on setupButtonList having built
     * listButtonView, which is the case whenever the more button is visible.
     */
    private void showMoreBubble() {
        bubbleDialog.addContentView(listButtonView);
        bubbleDialog.setClickedView((TextView) findViewCached(ViewIds.moreButton));
        bubbleDialog.setPosition(BubbleDialog.Position.TOP);
        // The width is 136dp converted to pixels for this screen's density; the height wraps the
        // list rows.
        bubbleDialog.setLayout(ScreenUtils.INSTANCE.dpToPx(this, 136 * 1.0f),
                ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        bubbleDialog.setTransParentBackground();
        bubbleDialog.setOffsetY(4);
        bubbleDialog.show();
    }

    /**
     * Dials only when CALL_PHONE is already granted; otherwise the permission request leads to the
     * dial prompt through onRequestPermissionsResult.
     */
    private void callService() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            requestCallPermission();
        } else {
            DialogUtil.showDialPrompt(this, phoneNumber);
        }
    }

    private void requestCallPermission() {
        final String[] PERMISSION = new String[]{"android.permission.CALL_PHONE"};
        // Runtime permission requests exist from API 23 onward; on older releases the install-time
        // grant applies, so the dial prompt opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(PERMISSION, 1);
        } else {
            DialogUtil.showDialPrompt(this, phoneNumber);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, shows nothing. Only the first
        // result is read, and the request code is not checked.
        if (grantResults.length == 0) {
            return;
        }
        // On denial the tip explains how to enable the permission and includes the number so the
        // user can dial it by hand.
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            DialogUtil.showTip(this, "您未授权拨打电话的权限，可以选择以下方式：\n" + "1.前往手机系统设置中打开给予本app拨打电话的权限。\n" +
                    "2.手动拨打客服电话号码" + phoneNumber);
        } else {
            DialogUtil.showDialPrompt(this, phoneNumber);
        }
    }


    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the order after returning from payment, after-sale,
        // review or logistics screens.
        super.onResume();

        loadOrderDetail();
    }

    /**
     * Receives the pay ways requested in payOrder and opens the submit screen for this order, with
     * isOrderList false. Nothing happens if no detail is bound.
     */
    @Override
    public void showPayWays(List<PayWayEntity> list) {
        if (orderDetail == null) {
            return;
        }

        OrderCreatedEntity entity = new OrderCreatedEntity();
        entity.setOrderID(orderDetail.getOrderID());
        // The amount still to pay (shouldPay) is passed as the tail money, while amount is the
        // order total, also sent as total_price.
        entity.setTailMoney(orderDetail.getShouldPay());
        entity.setIsChangeMoney(orderDetail.isChangeMoney());
        entity.setAmount(orderDetail.getAmount());
        entity.setMinPay(orderDetail.getMinPay());
        entity.setPayWay(new ArrayList<>(list));
        Intent i = new Intent(this, SubmitOrderActivity.class)
                .putExtra("order_entity", entity)
                .putExtra("total_price", orderDetail.getAmount())
                .putExtra("isOrderList", false);
        startActivity(i);
    }

    @Override
    public void onBatchAddSuccess() {
        dismissLoading();
        logError("已添加到购物车");
        // After the items are added to the cart this screen hands over to the home activity with
        // home_page_status set to 2.
        Intent intent1 = new Intent(this, HomeActivity.class);
        intent1.putExtra("home_page_status", 2);
        startActivity(intent1);
    }


    //************************************************************************************************************
    //***********************************************implement view************************************************
    //************************************************************************************************************

    @Override
    public void showOrderInfo(DataEntity dataEntity) {
        // Result of the request made from the cancel dialog; the screen closes and the returned
        // data is not read.
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        // Stops both the loading dialog and the pull-to-refresh animation, so a failed request
        // never leaves a spinner running.
        dismissLoading();
        ((PtrClassicRefreshLayout) findViewCached(ViewIds.ptrLayout)).refreshComplete();
        logError(errorMsg);
    }

    @Override
    public void showLogistics(ArrayList<LogisticsTrackingInfo> dataEntity) {
        // The list is stored even when it is empty, so openLogistics always decides from the
        // latest answer.
        dismissLoading();
        logisticsInfos = dataEntity;
        try {
            // Reads the first entry three levels deep. An empty list, a missing level or an
            // unexpected type lands in the catch block, which shows the no-logistics text.
            WmsLogisEntity logisEntity = (WmsLogisEntity) ((LogisticsTrackingEntity) dataEntity.get(0).getItems().get(0))
                    .getItems().get(0);
            ((TextView) findViewCached(ViewIds.tvLogistics)).setText(logisEntity.getMessage());
            ((TextView) findViewCached(ViewIds.tvLogisticsTime)).setText(logisEntity.getOperDate());
        } catch (Exception ex) {
            ((TextView) findViewCached(ViewIds.tvLogistics)).setText("");
            ((TextView) findViewCached(ViewIds.tvLogisticsTime)).setText("无物流信息");
        }
    }

    @Override
    public void showExpress(DataEntity<OrderExpressEntity> orderInfoDetail) {
        // Ends the refresh before binding, so the animation also stops when the response carries
        // no data.
        dismissLoading();
        ((PtrClassicRefreshLayout) findViewCached(ViewIds.ptrLayout)).refreshComplete();
        if (orderInfoDetail != null) {
            OrderExpressEntity orderExpressEntity = orderInfoDetail.getData();
            // A response with no data leaves the previous binding on screen and orderDetail
            // unchanged.
            if (orderExpressEntity == null) {
                return;
            }
            bindOrderDetail(orderExpressEntity.getOrderDetail());
            bindPayFlow(orderExpressEntity.getPayFlowList());
        }
    }

    @Override
    public void onActionSuccess() {
        // Shared success callback for confirming receipt and updating a package's flow; it reloads
        // so that status and buttons reflect the new state.
        dismissLoading();
        logError("成功收货");
        loadOrderDetail();
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    /**
     * Maps view id to view, filled on demand by findViewCached.
     */
    private HashMap viewCache;

    /**
     * Looks up a view once and then serves it from the cache. A null lookup is stored as null, so
     * the next call searches again.
     */
    public View findViewCached(int viewId) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        // The order id must be supplied by the caller under the OrderID extra; loadOrderDetail and
        // openAfterSaleInfo use it as given.
        orderId = getIntent().getStringExtra("OrderID");
        // The bubble dialog must exist before initViews wires the more button, and before any
        // later popup click dismisses it.
        bubbleDialog = new BubbleDialog(this);
        initViews();
    }
}
