/*
 * Confirm-order screen for a fuel purchase. onCreate builds the views, then loadIntentData reads
 * the product list and SKU list from the launching intent and asks the presenter for boats and
 * coupons. Results come back through the ConfirmView callbacks. Coupon and boat choices return
 * from two child screens through onActivityResult, keyed by the two request codes. Choosing
 * coupons calls computeCart, and showCouponCompute fills the price fields and re-enables submit.
 * Quantity edits go to addToCart; onProductQtyUpdated applies them locally and reloads coupons.
 * submitOrder gathers the form fields for the presenter. All view lookups go through
 * findViewCached.
 */
package com.cq.mgs.uiactivity.createorder;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.order3.CartPresenter;
import com.cq.mgs.h.order3.ConfirmView;
import com.cq.mgs.customview.divider.DividerItemDecoration;
import com.cq.mgs.entity.goods.BoatInfo;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.my.CouponCollectionBuyEntity;
import com.cq.mgs.entity.my.CouponComputeEntity;
import com.cq.mgs.entity.my.CouponInfoEntity;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.cq.mgs.uiactivity.createorder.adapter.NoStockAdapter;
import com.cq.mgs.uiactivity.createorder.adapter.OrderProductAdapter;
import com.cq.mgs.util.ClickThrottle;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.NumberUtil;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 确认订单页面(加油)
 * <p>
 * <p>         1 得到当前填写的数据(理论上不允许用户改变购买商品类型)
 * <p>                                            |
 * <p>         2 加载船舶信息和优惠券
 * <p>                                            |
 * <p>         -- 如果优惠券列表中已经有用户选择的优惠券,就默认选择
 * <p>                                            |
 * <p>         3 选择优惠券后重新计算价格
 * <p>                                            |
 * <p>         4 提交订单
 */
public final class ConfirmOrderOilActivity extends BaseMvpActivity<CartPresenter> implements ConfirmView {

    /**
     * Both request codes are matched in onActivityResult to tell the coupon chooser's result from
     * the ship chooser's, so they must stay distinct.
     */
    private final int couponRequestCode = 23;
    private final int boatRequestCode = 24;

    /**
     * The same list instance is handed to OrderProductAdapter in initViews. It is therefore
     * changed in place with clear/addAll and never reassigned, so the adapter keeps seeing the
     * current items.
     */
    private ArrayList<StoreProductItemEntity> products = new ArrayList<>();
    private OrderProductAdapter adapter;

    /**
     * The checked flag on these entries is the coupon selection itself. showCouponCollection and
     * onActivityResult set it, and submitOrder reads it to build couponNos.
     */
    private ArrayList<CouponInfoEntity> availableCoupons = new ArrayList<>();
    private ArrayList<CouponInfoEntity> unavailableCoupons = new ArrayList<>();

    /**
     * 传递过来的SKU
     */
    private ArrayList<SkuStoresBean> skuStores;

    /**
     * 优惠券说明
     */
    private String couponExplain = "";

    /**
     * 商超名称
     */
    private String storeName = "";

    /**
     * 年
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * 月
     */
    private int month = Calendar.getInstance().get(Calendar.MONTH);

    /**
     * 日
     */
    private int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    /**
     * 统一的click处理
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        // One listener serves every clickable view wired in initViews and dispatches on the view
        // id. Ids not listed are ignored.
        @Override
        public void onClick(View it) {
            switch (it.getId()) {
                // Both coupon lists, the SKU list and the usage explanation go to the chooser. Its
                // answer arrives in onActivityResult under couponRequestCode as a list of checked
                // coupon numbers.
                case R.id.couponChooseCL:
                    //选择优惠券
                    Intent selectCouponActivity = new Intent(ConfirmOrderOilActivity.this, ChooseCouponWhenBuyActivity.class);
                    //筛选后返回的优惠券列表
                    selectCouponActivity.putParcelableArrayListExtra("availableCoupons", availableCoupons);
                    selectCouponActivity.putParcelableArrayListExtra("unAvailableCoupons", unavailableCoupons);
                    //所选的商品信息
                    selectCouponActivity.putParcelableArrayListExtra("sku_store_bean", skuStores);
                    selectCouponActivity.putExtra("mCouponIntroduction", couponExplain);
                    startActivityForResult(selectCouponActivity, couponRequestCode);
                    // Called right after starting the chooser so that the popup animations apply
                    // to this transition.
                    ConfirmOrderOilActivity.this.overridePendingTransition(R.anim.popup_window_show, R.anim.popup_window_hide);
                    break;
                case R.id.refuelTimeCL:
                    //加油时间
                    showDatePicker();
                    break;
                case R.id.commonBackLL:
                    //返回
                    finish();
                    break;

                // The filled boat card and the add-boat prompt both open the ship chooser. Its
                // result is handled under boatRequestCode.
                case R.id.llBoatContainer: //跳转到选择船舶信息界面
                case R.id.llAddBoatInfo:
                    Intent tweenIntent = new Intent(ConfirmOrderOilActivity.this, ChooseShipWhenBuyActivity.class);
                    startActivityForResult(tweenIntent, boatRequestCode);
                    break;

                case R.id.confirmOrderCommitTV:
                    // When ClickThrottle reports a fast repeat click, the tap is dropped, so rapid
                    // taps do not send the order twice.
                    if (ClickThrottle.INSTANCE.isFastClick()) return;

                    //提交订单
                    submitOrder();
                    break;
            }
        }
    };


    private final OrderProductAdapter.QuantityChangeListener productListener = new OrderProductAdapter.QuantityChangeListener() {

        @Override
        public void onQuantityChanged(int position, double quantity, double price) {
            int size = products.size();
            if (position >= 0 && size > position) {
                StoreProductItemEntity itemEntity = products.get(position);
                //刷新列表
                showLoading2();
                //提交修改信息
                presenter.addToCart(itemEntity.getSkuID(),
                        String.valueOf(itemEntity.getStoreID()),
                        String.valueOf(itemEntity.getProductID()),
                        quantity, price);
            }
        }
    };


    /**
     * 选择加油日期
     */
    private void showDatePicker() {
        // The dialog opens on the last accepted date held in year, month and day. These start as
        // today's date.
        DatePickerDialog mDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int y, int monthOfYear, int d) {
                        // The picked day is pinned to 23:59:59, so any moment of today still
                        // passes the check. Only earlier days are rejected, and they leave the
                        // stored date and the text unchanged.
                        Calendar a = Calendar.getInstance();
                        a.set(y, monthOfYear, d, 23, 59, 59);
                        if (a.getTimeInMillis() < System.currentTimeMillis()) {
                            logError("不能选择过去的时间");
                        } else {
                            year = y;
                            month = monthOfYear;
                            day = d;
                            // The picker's month is zero-based, so 1 is added for display. There
                            // is no zero padding: month 0, day 5 shows as "-1-5" after the year.
                            String time = year + "-" + (month + 1) + "-" + day;
                            TextView refuelTimeTV = (TextView) findViewCached(ViewIds.refuelTimeTV);
                            Intrinsics.checkNotNullExpressionValue(refuelTimeTV, "refuelTimeTV");
                            refuelTimeTV.setText(time);
                        }
                    }
                }, year, month, day);

        mDialog.show();
    }

    /**
     * Shows the given items in a dialog with a custom layout: a close text that dismisses the
     * dialog, above a list. It is reached through showCartItems.
     */
    private void showNoStockDialog(ArrayList<StoreProductItemEntity> list) {
        final AlertDialog noStockDialog = new AlertDialog.Builder(this).create();
        View noStockDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_custom_no_stock_for_cart, null);

        //初始化
        //1 关闭按钮 , 下面是列表
        TextView closeDialogTV = (TextView) noStockDialogView.findViewById(R.id.closeDialogTV);
        Intrinsics.checkNotNullExpressionValue(closeDialogTV, "noStockDialogView.findViewById(R.id.closeDialogTV)");
        RecyclerView noStockItemRV = (RecyclerView) noStockDialogView.findViewById(R.id.noStockItemRV);
        Intrinsics.checkNotNullExpressionValue(noStockItemRV,"noStockDialogView.findViewById(R.id.noStockItemRV)");
        //适配器
        NoStockAdapter adapter = new NoStockAdapter(this, list);
        closeDialogTV.setOnClickListener(new DismissDialogClickListener(noStockDialog));
        noStockItemRV.setLayoutManager(new LinearLayoutManager(this)); //布局
        noStockItemRV.setAdapter(adapter);
        noStockDialog.setView(noStockDialogView);
        noStockDialog.show();
    }

    /**
     * 获取已有的订单相关信息
     */
    private void loadIntentData() {
        //获取必要参数
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        if (intent.getExtras() != null) {
            Intent intent2 = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent2, "intent");
            Bundle bundle = intent2.getExtras();

            if (bundle != null) {
                //1 加载船舶信息
                presenter.loadBoats();

                //有bundle数据
                skuStores = bundle.getParcelableArrayList("SKU");
                // A missing store name leaves storeName as "". That later hides
                // productStoreAreaTV.
                String storeName2 = bundle.getString("store_name_with_express");
                if (storeName2 != null) {
                    storeName = storeName2 + "(自提)";
                }

                ArrayList<StoreProductItemEntity> mali = bundle.getParcelableArrayList("product_list");
                if (mali != null) {
                    products.clear();
                    products.addAll(mali);
                }

                //过滤
                if (products.isEmpty()) {
                    logError("页面出错，请返回重新进入");
                    return;
                }

                //刷新数据
                RecyclerView.Adapter currentAdapter = this.adapter;
                if (currentAdapter != null)
                    currentAdapter.notifyDataSetChanged();

                //显示商品数量信息
                StoreProductItemEntity itemEntity = CollectionsKt.firstOrNull(products);
                String unit = itemEntity == null ? null : itemEntity.getUnit();
                if (unit == null) unit = "件";

                TextView confirmOrderCommitTV = (TextView) findViewCached(ViewIds.confirmOrderCommitTV);
                Intrinsics.checkNotNullExpressionValue(confirmOrderCommitTV, "confirmOrderCommitTV");
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String text_confirm_order_commit_s_unit = getString(R.string.text_confirm_order_commit_s_unit);
                Intrinsics.checkNotNullExpressionValue(text_confirm_order_commit_s_unit, "getString(R.string.text_confirm_order_commit_s_unit)");
                // The format string takes two arguments: the total quantity from the presenter,
                // then the unit.
                String confirmText = String.format(text_confirm_order_commit_s_unit, Arrays.copyOf(new Object[]{presenter.totalQty(products), unit}, 2));
                Intrinsics.checkNotNullExpressionValue(confirmText, "java.lang.String.format(format, *args)");
                confirmOrderCommitTV.setText(confirmText);

                //2 加载优惠券
                presenter.loadCoupons(skuStores);

                //3 显示可选择的商超
                TextView productStoreAreaTV = (TextView) findViewCached(ViewIds.productStoreAreaTV);
                Intrinsics.checkNotNullExpressionValue(productStoreAreaTV, "productStoreAreaTV");
                productStoreAreaTV.setText(storeName);
                //显示或者隐藏
                TextView productStoreAreaTV3 = (TextView) findViewCached(ViewIds.productStoreAreaTV);
                Intrinsics.checkNotNullExpressionValue(productStoreAreaTV3, "productStoreAreaTV");
                CharSequence text = productStoreAreaTV3.getText();
                Intrinsics.checkNotNullExpressionValue(text, "productStoreAreaTV.text");


                // Visibility follows the text just set: an empty store name hides the view, any
                // other text shows it.
                boolean isEmpty = text.length() == 0;
                TextView productStoreAreaTV2 = (TextView) findViewCached(ViewIds.productStoreAreaTV);
                Intrinsics.checkNotNullExpressionValue(productStoreAreaTV2, "productStoreAreaTV");
                if (isEmpty) {
                    productStoreAreaTV2.setVisibility(View.GONE);
                } else {
                    productStoreAreaTV2.setVisibility(View.VISIBLE);
                }
            }
        } else {
            logError("app error ! intent.extras == null");
        }
    }

    /**
     * 1 提交订单的时候需要的参数如下 :
     * <p> skuStores: 用户选择的商品 SKU+Store+qty 列表
     * <p> customerDemo: 订单备注
     * <p> couponNos: 选择的优惠券编号
     * <p> boatOwnerName: 船舶所有人名字
     * <p> boatOwnerPhone: 船东电话
     * <p> boatName: 船舶名字
     * <p> refuelTime: 加油时间
     */
    private void submitOrder() {
        // skuStores stays null when the intent had no "SKU" list. Submission is then refused
        // before any view is read.
        if (skuStores == null) {
            logError("skuID 为空,请退出并重新进入此界面");
            return;
        }

        EditText customerDemoET = (EditText) findViewCached(ViewIds.customerDemoET);
        Intrinsics.checkNotNullExpressionValue(customerDemoET, "customerDemoET");
        String customerDemo = customerDemoET.getText().toString();
        TextView refuelTimeTV = (TextView) findViewCached(ViewIds.refuelTimeTV);
        Intrinsics.checkNotNullExpressionValue(refuelTimeTV, "refuelTimeTV");
        String refuelTime = refuelTimeTV.getText().toString();

        // Only available coupons whose checked flag is set are collected. The unavailable list
        // never contributes.
        Iterable coupons = this.availableCoupons;
        Collection checkedCoupons = new ArrayList();
        for (Object coupon : coupons) {
            if (((CouponInfoEntity) coupon).getChecked()) {
                checkedCoupons.add(coupon);
            }
        }
        // Joins the coupon numbers with commas, with no prefix, no suffix and no limit (-1).
        // Checked coupons "A" and "B" give "A,B"; none checked gives "".
        String couponNos = CollectionsKt.joinToString(checkedCoupons, ",", "", "", -1, "...", CouponNoSelector.INSTANCE);

        //加油店名
        TextView productStoreAreaTV = (TextView) findViewCached(ViewIds.productStoreAreaTV);
        Intrinsics.checkNotNullExpressionValue(productStoreAreaTV, "productStoreAreaTV");
        // The store name is read back from the view, so it includes the "(自提)" suffix added in
        // loadIntentData.
        String storeArea = productStoreAreaTV.getText().toString();

        //船舶信息
        TextView tvBoatOwnerName = (TextView) findViewCached(ViewIds.tvBoatOwnerName);
        Intrinsics.checkNotNullExpressionValue(tvBoatOwnerName, "tvBoatOwnerName");
        String boatOwnerName = tvBoatOwnerName.getText().toString();

        TextView tvBoatOwnerPhone = (TextView) findViewCached(ViewIds.tvBoatOwnerPhone);
        Intrinsics.checkNotNullExpressionValue(tvBoatOwnerPhone, "tvBoatOwnerPhone");
        String boatOwnerPhone = tvBoatOwnerPhone.getText().toString();

        TextView tvBoatName = (TextView) findViewCached(ViewIds.tvBoatName);
        Intrinsics.checkNotNullExpressionValue(tvBoatName, "tvBoatName");
        String boatName = tvBoatName.getText().toString();

        // The loading indicator is shown before the request. hideLoading, called by the presenter
        // side, removes it.
        showLoading2();

        presenter.submitOrder(skuStores,customerDemo,couponNos,storeArea,boatOwnerName,boatOwnerPhone,boatName,refuelTime);
    }

    /**
     * Copies contact name, phone and ship name into the boat text views, then swaps the add-boat
     * prompt for the boat card. submitOrder later reads these same views. Both showBoats (first
     * boat) and the ship chooser result land here.
     */
    private void fillBoatInfo(BoatInfo boatInfo) {
        TextView tvBoatOwnerName = (TextView) findViewCached(ViewIds.tvBoatOwnerName);
        Intrinsics.checkNotNullExpressionValue(tvBoatOwnerName, "tvBoatOwnerName");
        tvBoatOwnerName.setText(boatInfo.getLinkMan());
        TextView tvBoatOwnerPhone = (TextView) findViewCached(ViewIds.tvBoatOwnerPhone);
        Intrinsics.checkNotNullExpressionValue(tvBoatOwnerPhone, "tvBoatOwnerPhone");
        tvBoatOwnerPhone.setText(boatInfo.getLinkPhone());
        TextView tvBoatName = (TextView) findViewCached(ViewIds.tvBoatName);
        Intrinsics.checkNotNullExpressionValue(tvBoatName, "tvBoatName");
        tvBoatName.setText(boatInfo.getShipName());
        //显示船舶信息
        LinearLayout llAddBoatInfo = (LinearLayout) findViewCached(ViewIds.llAddBoatInfo);
        Intrinsics.checkNotNullExpressionValue(llAddBoatInfo, "llAddBoatInfo");
        llAddBoatInfo.setVisibility(View.GONE);
        LinearLayout llBoatContainer = (LinearLayout) findViewCached(ViewIds.llBoatContainer);
        Intrinsics.checkNotNullExpressionValue(llBoatContainer, "llBoatContainer");
        llBoatContainer.setVisibility(View.VISIBLE);
    }


    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter(this);
    }

    @Override
    public void onOrderCreated(OrderCreatedEntity orderInfo) {
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        if(orderInfo.getIsSuccess()){
            Intent paySuccessActivity = new Intent(this, PaySuccessActivity.class);
            paySuccessActivity.putExtra("order_no", orderInfo.getOrderID());
            paySuccessActivity.putExtra("pay_money", "0");
            paySuccessActivity.putExtra("can_share", orderInfo.getIsShare());
            paySuccessActivity.putExtra("share_url", orderInfo.getShareUrl());
            startActivity(paySuccessActivity);
        }else{
            Intent customerOrderIntent = new Intent(this, SubmitOrderActivity.class);
            customerOrderIntent.putExtra("order_entity", orderInfo);
            TextView bottomTotalPriceTV = (TextView) findViewCached(ViewIds.bottomTotalPriceTV);
            Intrinsics.checkNotNullExpressionValue(bottomTotalPriceTV, "bottomTotalPriceTV");
            customerOrderIntent.putExtra("total_price", bottomTotalPriceTV.getText().toString());
            customerOrderIntent.putExtra("isOrderList", false);
            startActivity(customerOrderIntent);
        }
        finish();
    }

    @Override
    public void showCouponCompute(CouponComputeEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        //已优惠
        TextView discountPriceTV = (TextView) findViewCached(ViewIds.discountPriceTV);
        Intrinsics.checkNotNullExpressionValue(discountPriceTV, "discountPriceTV");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = getResources().getString(R.string.text_discount_already_price);
        Intrinsics.checkNotNullExpressionValue(format, "resources.getString(R.string.text_discount_already_price)");
        String price = String.format(format, Arrays.copyOf(new Object[]{entity.getDiscount()}, 1));
        Intrinsics.checkNotNullExpressionValue(price, "java.lang.String.format(format, *args)");
        discountPriceTV.setText(price);
        TextView bottomDiscountPriceTV = (TextView) findViewCached(ViewIds.bottomDiscountPriceTV);
        Intrinsics.checkNotNullExpressionValue(bottomDiscountPriceTV, "bottomDiscountPriceTV");
        bottomDiscountPriceTV.setText(entity.getDiscount());
        //合计
        TextView bottomTotalPriceTV;
        String formatDecimalString;
        if (InputValidator.INSTANCE.isNumeric(entity.getOriginMoney())) {
            bottomTotalPriceTV = (TextView) findViewCached(ViewIds.bottomTotalPriceTV);
            Intrinsics.checkNotNullExpressionValue(bottomTotalPriceTV, "bottomTotalPriceTV");
            formatDecimalString = NumberUtil.formatDecimalString(entity.getOriginMoney(), 2);
        } else {
            bottomTotalPriceTV = (TextView) findViewCached(ViewIds.bottomTotalPriceTV);
            Intrinsics.checkNotNullExpressionValue(bottomTotalPriceTV, "bottomTotalPriceTV");
            formatDecimalString = entity.getOriginMoney();
        }
        bottomTotalPriceTV.setText(formatDecimalString);
        TextView finalPriceToPayTV;
        String formatDecimalString2;
        //应付
        if (InputValidator.INSTANCE.isNumeric( entity.getCalculateMoney())) {
            finalPriceToPayTV = (TextView) findViewCached(ViewIds.finalPriceToPayTV);
            Intrinsics.checkNotNullExpressionValue(finalPriceToPayTV, "finalPriceToPayTV");
            formatDecimalString2 = NumberUtil.formatDecimalString(entity.getCalculateMoney(), 2);
        } else {
            finalPriceToPayTV = (TextView) findViewCached(ViewIds.finalPriceToPayTV);
            Intrinsics.checkNotNullExpressionValue(finalPriceToPayTV, "finalPriceToPayTV");
            formatDecimalString2 = entity.getCalculateMoney();
        }
        finalPriceToPayTV.setText(formatDecimalString2);

        //提交按钮可用
        TextView confirmOrderCommitTV2 = (TextView) findViewCached(ViewIds.confirmOrderCommitTV);
        Intrinsics.checkNotNullExpressionValue(confirmOrderCommitTV2, "confirmOrderCommitTV");
        confirmOrderCommitTV2.setEnabled(true);
        TextView confirmOrderCommitTV = (TextView) findViewCached(ViewIds.confirmOrderCommitTV);
        Intrinsics.checkNotNullExpressionValue(confirmOrderCommitTV, "confirmOrderCommitTV");
        confirmOrderCommitTV.setClickable(true);
    }


    /**
     * Attaches clickListener to six views: back, boat card, add-boat prompt, coupon row,
     * refuel-time row and submit. It sets the refuel text to the stored date, which is today at
     * first. It creates the product adapter over the shared products list. It must run before
     * loadIntentData.
     */
    public final void initViews() {
        //1 标题
        TextView commonTitleTV = (TextView) findViewCached(ViewIds.commonTitleTV);
        Intrinsics.checkNotNullExpressionValue(commonTitleTV, "commonTitleTV");
        commonTitleTV.setText("确认订单");

        //2 返回
        ((LinearLayout) findViewCached(ViewIds.commonBackLL)).setOnClickListener(this.clickListener);

        //3 船舶容器
        ((LinearLayout) findViewCached(ViewIds.llBoatContainer)).setOnClickListener(this.clickListener);
        ((LinearLayout) findViewCached(ViewIds.llAddBoatInfo)).setOnClickListener(this.clickListener);
        //4 优惠券
        ((ConstraintLayout) findViewCached(ViewIds.couponChooseCL)).setOnClickListener(this.clickListener);
        //5 加油时间 , 默认加油时间为当前的时间
        ((ConstraintLayout) findViewCached(ViewIds.refuelTimeCL)).setOnClickListener(this.clickListener);
        //6 提交
        ((TextView) findViewCached(ViewIds.confirmOrderCommitTV)).setOnClickListener(this.clickListener);
        // 加油时间
        String time = year + "-" + (month + 1) + "-" + day;
        TextView refuelTimeTV = (TextView) findViewCached(ViewIds.refuelTimeTV);
        Intrinsics.checkNotNullExpressionValue(refuelTimeTV, "refuelTimeTV");
        refuelTimeTV.setText(time);

        //商品列表
        this.adapter = new OrderProductAdapter(this, products, 0, productListener);
        RecyclerView productItemsRV = (RecyclerView) findViewCached(ViewIds.productItemsRV);
        Intrinsics.checkNotNullExpressionValue(productItemsRV, "productItemsRV");
        productItemsRV.setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewCached(ViewIds.productItemsRV)).addItemDecoration(new DividerItemDecoration(this, 0));
        RecyclerView productItemsRV2 = (RecyclerView) findViewCached(ViewIds.productItemsRV);
        Intrinsics.checkNotNullExpressionValue(productItemsRV2, "productItemsRV");
        productItemsRV2.setAdapter(this.adapter);
    }

    @Override
    public void showCouponCollection(CouponCollectionBuyEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        this.availableCoupons.clear();
        this.unavailableCoupons.clear();
        String useExplain = entity.getUseExplain();
        if (useExplain == null) useExplain = "";
        this.couponExplain = useExplain;
        this.availableCoupons.addAll(entity.getAvailableCoupon());
        this.unavailableCoupons.addAll(entity.getUnavailableCoupon());

        //如果已选择优惠券不为空,需要进行一下变更
        for (CouponInfoEntity value : this.availableCoupons) {
            ArrayList<String> checkCoupons = entity.getCheckCoupons();
            if (checkCoupons != null && checkCoupons.contains(value.getCouponNo())) {
                value.setChecked(true);
            }
        }
    }

    @Override
    public void showError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        //显示错误
        logError(msg);
    }

    @Override
    public void showBoats(List<? extends BoatInfo> boatInfoList) {
        if (boatInfoList == null || boatInfoList.isEmpty()) {
            LinearLayout llBoatContainer = (LinearLayout) findViewCached(ViewIds.llBoatContainer);
            Intrinsics.checkNotNullExpressionValue(llBoatContainer, "llBoatContainer");
            llBoatContainer.setVisibility(View.GONE);
            LinearLayout llAddBoatInfo = (LinearLayout) findViewCached(ViewIds.llAddBoatInfo);
            Intrinsics.checkNotNullExpressionValue(llAddBoatInfo, "llAddBoatInfo");
            llAddBoatInfo.setVisibility(View.VISIBLE);
        } else {
            fillBoatInfo(boatInfoList.get(0));
        }
    }

    /**
     * Maps view ids to views and is created on first use.
     */
    private HashMap viewCache;

    public View findViewCached(int viewID) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewID);
        // A lookup that finds no view stores null. The next call then misses again and repeats
        // findViewById.
        if (view == null) {
            view = findViewById(viewID);
            this.viewCache.put(viewID, view);
        }
        return view;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);
        if (requestCode == this.couponRequestCode) {
            if (-1 == resultCode) {
                if (intentData != null) {
                    ArrayList<String> checkedList = intentData.getStringArrayListExtra("checkedCoupon");
                    if (checkedList != null) {
                        StringBuilder couponNos = new StringBuilder();
                        for (CouponInfoEntity it : this.availableCoupons) {
                            if (checkedList.contains(it.getCouponNo())) {
                                it.setChecked(true);
                                couponNos.append(it.getCouponNo());
                                couponNos.append(",");
                            } else {
                                it.setChecked(false);
                            }
                        }
                        if (StringsKt.endsWith(couponNos, ",", false)) {
                            couponNos.deleteCharAt(StringsKt.getLastIndex(couponNos));
                        }
                        this.presenter.computeCart(couponNos.toString(), this.skuStores);
                    }
                }
            }
        } else if ((requestCode == this.boatRequestCode) && (intentData != null)) {
            BoatInfo boatInfo = intentData.getParcelableExtra("shipmessage");
            if (boatInfo != null)
                fillBoatInfo(boatInfo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order_oil);
        //初始化控件
        initViews();
        showLoading2();
        loadIntentData();

    }

    @Override
    public void showCartItems(ArrayList<StoreProductItemEntity> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        showNoStockDialog(items);
    }

    @Override
    public void onProductQtyUpdated(String productID, String storeID, String skuID, double updatedQuantity) {
        Intrinsics.checkNotNullParameter(productID, "productID");
        Intrinsics.checkNotNullParameter(storeID, "storeID");
        Intrinsics.checkNotNullParameter(skuID, "skuID");
        //更新成功,需要将列表更新
        for (StoreProductItemEntity entity : products) {
            if (Intrinsics.areEqual(String.valueOf(entity.getProductID()),productID) &&
                    Intrinsics.areEqual(entity.getSkuID(), skuID) &&
                    Intrinsics.areEqual(String.valueOf(entity.getStoreID()),storeID)) {
                entity.setQty(updatedQuantity);
            }
        }
        //刷新商品列表
        RecyclerView.Adapter currentAdapter = this.adapter;
        if (currentAdapter != null)
            currentAdapter.notifyDataSetChanged();
        //更新优惠券信息
        presenter.loadCoupons(skuStores);

        //更新提交按钮显示数字
        StoreProductItemEntity itemEntity = CollectionsKt.firstOrNull(products);
        String unit = itemEntity == null ? null : itemEntity.getUnit();
        if (unit == null) unit = "件";

        TextView confirmOrderCommitTV = (TextView) findViewCached(ViewIds.confirmOrderCommitTV);
        Intrinsics.checkNotNullExpressionValue(confirmOrderCommitTV, "confirmOrderCommitTV");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String text_confirm_order_commit_s_unit = getString(R.string.text_confirm_order_commit_s_unit);
        Intrinsics.checkNotNullExpressionValue(text_confirm_order_commit_s_unit, "getString(R.string.text_confirm_order_commit_s_unit)");
        String confirmText = String.format(text_confirm_order_commit_s_unit, Arrays.copyOf(new Object[]{Integer.valueOf(presenter.totalQty(this.products)), unit}, 2));
        Intrinsics.checkNotNullExpressionValue(confirmText, "java.lang.String.format(format, *args)");
        confirmOrderCommitTV.setText(confirmText);

    }

    @Override
    public void showQtyError(String msg, String productID, double updatedQuantity) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(productID, "productID");
        logError(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showDataError(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        //显示错误
        logError(error + " \n请返回重新下单!");
        //禁止点击
        TextView confirmOrderCommitTV = (TextView) findViewCached(ViewIds.confirmOrderCommitTV);
        Intrinsics.checkNotNullExpressionValue(confirmOrderCommitTV, "confirmOrderCommitTV");
        confirmOrderCommitTV.setEnabled(false);
        TextView confirmOrderCommitTV2 = (TextView) findViewCached(ViewIds.confirmOrderCommitTV);
        Intrinsics.checkNotNullExpressionValue(confirmOrderCommitTV2, "confirmOrderCommitTV");
        confirmOrderCommitTV2.setClickable(false);
    }
}
