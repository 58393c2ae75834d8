/*
 * Sends the checkout screen's server requests and passes each outcome to the CheckoutView in view,
 * which every callback re-reads and null-checks first. Each method fills a fresh parameter map,
 * calls putDefaultParams and sends the map with the session's login token. Three calls chain a
 * second request on success: prepareOrder checks the balance and then runs createOrder,
 * updateProductQty checks stock and then runs applyProductQty, and loadCouponCollection fetches
 * coupons and then runs computeCoupon with the server's preselected ones. formatTotal and
 * joinCouponNos only compute strings locally.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.my.CouponInfoEntity;
import com.cq.mgs.entity.order.InvoiceMessage;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.cq.mgs.util.DoubleUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CheckoutPresenter extends BasePresenter<CheckoutView> {
    /**
     * Set in updateProductQty before its stock check and cleared only by the final lambda given to
     * executeRequestWithCallback. While it is true, further updateProductQty calls return at once
     * and are dropped, not queued.
     */
    private boolean requesting;

    public CheckoutPresenter(CheckoutView mvpView) {
        super(mvpView);
    }

    /**
     * Only DeviceID and Amount go to checkOrderBalance. The success lambda captures the other
     * arguments and hands them unchanged to createOrder, so no order is sent unless the balance
     * check succeeds. The order request does not include amount. The failure handler passes the
     * throwable's message as it is, which can be null, while other handlers substitute an empty
     * string.
     */
    public void prepareOrder(final double amount, final ArrayList<SkuStoresBean> skuID, final InvoiceMessage invoice, final int invoiceType, final String remark, final String couponNo, final String address, final String receiver, final String mobile, final String shopRemark, final int dispatch, final String areaCode, final int isCarry, final int floor, final String packageId, final int isOffer, final int sourceType, final String wipeZero, final String supplyOrderId) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("DeviceID", AppSession.Companion.getInstance().getDeviceId());
        requestParams.put("Amount", amount);
        putDefaultParams(requestParams);

        executeRequestQuiet(
                apiService.checkOrderBalance(AppSession.Companion.getInstance().getLoginToken(), requestParams),
                response -> createOrder(
                        skuID,
                        invoice,
                        invoiceType,
                        remark,
                        couponNo,
                        address,
                        receiver,
                        mobile,
                        shopRemark,
                        dispatch,
                        areaCode,
                        isCarry,
                        floor,
                        packageId,
                        isOffer,
                        sourceType,
                        wipeZero,
                        supplyOrderId),
                throwable -> {
                    CheckoutView baseView = view;
                    if (baseView != null) {
                        baseView.showError(throwable.getMessage());
                    }
                },
                false);
    }

    /**
     * Only checks stock through carExitsStock. The success callback calls applyProductQty with the
     * same arguments, and that call changes the cart. qty is the wanted quantity. If the check
     * fails, showQtyError receives fallbackQty.
     */
    public void updateProductQty(final String sku, final String storeID, final String productID, final double qty, final double fallbackQty) {
        if (requesting) {
            return;
        }

        requesting = true;
        Map<String, Object> requestParams = new HashMap<>();
        putDefaultParams(requestParams);
        requestParams.put("ID", productID);
        Objects.requireNonNull(sku);
        requestParams.put("Sku", sku);
        requestParams.put("Store", storeID);
        requestParams.put("Qty", qty);

        executeRequestWithCallback(
                apiService.carExitsStock(AppSession.Companion.getInstance().getLoginToken(), requestParams),
                response -> applyProductQty(sku, storeID, productID, qty, fallbackQty),
                throwable -> {
                    CheckoutView baseView = view;
                    if (baseView != null) {
                        String message = throwable.getMessage();
                        // A null message becomes an empty string, so showQtyError always receives
                        // non-null text; the later error handlers in this class do the same.
                        if (message == null) {
                            message = "";
                        }
                        baseView.showQtyError(message, productID, fallbackQty);
                    }
                },
                () -> requesting = false);
    }

    /**
     * Sends the comma-joined coupon numbers to computeCartCoupon, with null becoming an empty
     * string. It also sends the SKU list, serialised to a JSON string with Gson, and the invoice
     * and delivery options. It is called directly and from loadCouponCollection.
     */
    public void computeCoupon(String couponNo, final ArrayList<SkuStoresBean> skuID, int invoiceType, final int dispatch, int isCarry, int floor, String areaCode, final String supplyOrderId) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("CouponID", couponNo == null ? "" : couponNo);
        requestParams.put("InvoiceType", invoiceType);
        requestParams.put("SkuStors", new Gson().toJson(skuID));
        requestParams.put("Dispath", dispatch);
        requestParams.put("IsCarry", isCarry);
        requestParams.put("Floor", floor);
        requestParams.put("SupplyOrderId", supplyOrderId);

        // A dispatch value of exactly 1 sends an empty AreaCode whatever areaCode holds; any other
        // value sends areaCode unchanged. createOrder applies the same rule.
        if (dispatch == 1) {
            requestParams.put("AreaCode", "");
        } else {
            requestParams.put("AreaCode", areaCode);
        }
        putDefaultParams(requestParams);

        executeRequest(
                apiService.computeCartCoupon(AppSession.Companion.getInstance().getLoginToken(), requestParams),
                response -> {
                    // Null data is reported as errorMessage and never reaches
                    // showCouponCompute.
                    if (response.getData() == null) {
                        CheckoutView baseView = view;
                        if (baseView != null) {
                            baseView.showDataError(errorMessage);
                        }
                        return;
                    }

                    CheckoutView baseView = view;
                    if (baseView != null) {
                        baseView.showCouponCompute(response.getData());
                    }
                },
                throwable -> {
                    CheckoutView baseView = view;
                    if (baseView != null) {
                        String message = throwable.getMessage();
                        if (message == null) {
                            message = "";
                        }
                        baseView.showDataError(message);
                    }
                });
    }

    /**
     * Builds the order map from the arguments and serialises skuID and invoice to JSON strings
     * with Gson. A null invoice is sent as an empty string, but other null strings go in as null
     * values. Runs after prepareOrder's balance check but is public and can be called directly.
     * sourceType is not sent; it is only passed back to onOrderCreated.
     */
    public void createOrder(ArrayList<SkuStoresBean> skuID, InvoiceMessage invoice, int invoiceType, String remark, String couponNo, String address, String receiver, String mobile, String shopRemark, int dispatch, String areaCode, int isCarry, int floor, String packageId, int isOffer, final int sourceType, String wipeZero, String supplyOrderId) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("SkuStores", new Gson().toJson(skuID));
        if (invoice != null) {
            requestParams.put("invoice", new Gson().toJson(invoice));
        } else {
            requestParams.put("invoice", "");
        }
        requestParams.put("InvoiceType", invoiceType);
        requestParams.put("Remark", remark);
        requestParams.put("ShopRemark", shopRemark);
        requestParams.put("CouponNo", couponNo);
        requestParams.put("Address", address);
        requestParams.put("Receiver", receiver);
        requestParams.put("Mobile", mobile);
        requestParams.put("DisPatch", dispatch);
        requestParams.put("IsCarry", isCarry);
        requestParams.put("Floor", floor);
        requestParams.put("PackageID", packageId);
        requestParams.put("IsOffer", isOffer);
        requestParams.put("WipeZero", wipeZero);
        requestParams.put("SupplyOrderId", supplyOrderId);

        if (dispatch == 1) {
            requestParams.put("AreaCode", "");
        } else {
            requestParams.put("AreaCode", areaCode);
        }

        // This method puts DeviceID only when the session reports ordering for a customer or an
        // unread flag. Otherwise any DeviceID in the map comes from putDefaultParams.
        if (AppSession.Companion.getInstance().isOrderingForCustomer() || AppSession.Companion.getInstance().getHasUnread()) {
            requestParams.put("DeviceID", AppSession.Companion.getInstance().getDeviceId());
        }
        // If putDefaultParams writes a key that was also put explicitly, the later put wins. Here
        // it runs after the explicit keys, but in updateProductQty and loadStoreIds it runs before
        // them.
        putDefaultParams(requestParams);

        executeRequestSilently(
                apiService.createOrder(AppSession.Companion.getInstance().getLoginToken(), requestParams),
                entity -> {
                    // A response that is not OK skips the switch and its message is shown below.
                    // For an OK response the status code decides. 200 hands the created order and
                    // sourceType to onOrderCreated. 300 shows the returned cart items, or the
                    // message if data or its item list is null. Any other code shows the message.
                    if (entity.isOK()) {
                        switch (entity.getStatusCode()) {
                            case 200:
                                CheckoutView baseView = view;
                                if (baseView != null) {
                                    baseView.onOrderCreated(entity.getData(), sourceType);
                                }
                                return;
                            case 300:
                                // Catches any exception thrown while reading the 300 payload or
                                // updating the view, and shows its message instead of letting it
                                // leave the callback.
                                try {
                                    if (entity.getData() != null && entity.getData().getCartItems() != null) {
                                        CheckoutView checkoutView = view;
                                        if (checkoutView != null) {
                                            checkoutView.showCartItems(entity.getData().getCartItems());
                                        }
                                        return;
                                    }
                                    CheckoutView checkoutView = view;
                                    if (checkoutView != null) {
                                        checkoutView.showError(entity.getMsg());
                                        return;
                                    }
                                    return;
                                } catch (Exception exception) {
                                    CheckoutView checkoutView = view;
                                    if (checkoutView != null) {
                                        checkoutView.showError(exception.getMessage());
                                    }
                                    return;
                                }
                            default:
                                CheckoutView checkoutView = view;
                                if (checkoutView != null) {
                                    checkoutView.showError(entity.getMsg());
                                    return;
                                }
                                return;
                        }
                    }

                    CheckoutView checkoutView = view;
                    if (checkoutView != null) {
                        checkoutView.showError(entity.getMsg());
                    }
                },
                throwable -> {
                    CheckoutView baseView = view;
                    if (baseView != null) {
                        baseView.showError(throwable.getMessage());
                    }
                }, true);
    }

    /**
     * auto is not sent; it is passed through as the second argument of showAddresses.
     */
    public void loadAddresses(boolean auto) {
        Map<String, Object> requestParams = new HashMap<>();
        putDefaultParams(requestParams);

        executeRequest(
                apiService.searchAddress(AppSession.Companion.getInstance().getLoginToken(), requestParams),
                response -> {
                    CheckoutView baseView = view;
                    if (baseView != null) {
                        baseView.showAddresses(response.getData(), auto);
                    }
                },
                throwable -> {
                    CheckoutView baseView = view;
                    if (baseView != null) {
                        baseView.showError(throwable.getMessage());
                    }
                });
    }

    /**
     * string must take two format arguments: the count, then the unit "件". A fractional total
     * prints as String.valueOf, e.g. 2.5 gives "2.5". Whole totals go through kotlin.math.MathKt.roundToInt instead,
     * since String.valueOf(3.0) would give "3.0".
     */
    public CharSequence formatTotal(ArrayList<StoreProductItemEntity> productsList, String string) {
        double totalCount = calculateTotalQty(productsList);

        return String.format(
                string,
                DoubleUtil.isWholeNumber(totalCount) ? String.valueOf(kotlin.math.MathKt.roundToInt(totalCount)) : String.valueOf(totalCount),
                "件");
    }

    /**
     * Walks the list in order, appends each checked coupon's number followed by a comma, then
     * drops the final comma. Example: with A checked, B unchecked and C checked the result is
     * "A,C". No checked items give an empty string.
     */
    public String joinCouponNos(ArrayList<CouponInfoEntity> couponInfoEntityList) {
        StringBuilder couponNos = new StringBuilder();
        for (CouponInfoEntity item : couponInfoEntityList) {
            if (item.getChecked()) {
                couponNos.append(item.getCouponNo());
                couponNos.append(",");
            }
        }

        // Guards the deleteCharAt. When nothing was checked the builder is empty, getLastIndex
        // returns -1, and deleteCharAt(-1) would throw StringIndexOutOfBoundsException.
        if (kotlin.text.StringsKt.endsWith(couponNos, ",", false)) {
            couponNos.deleteCharAt(kotlin.text.StringsKt.getLastIndex(couponNos));
        }
        return couponNos.toString();
    }

    /**
     * Only the SKU list and invoice type go to getCarCoupon. dispatch, isCarry, floor, areaCode
     * and supplyOrderId are kept for the computeCoupon call that follows every response with
     * non-null data. Null data stops at the error and sends no second request.
     */
    public void loadCouponCollection(final ArrayList<SkuStoresBean> skuID, final int invoiceType, final int dispatch, final int isCarry, final int floor, final String areaCode, final String supplyOrderId) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("SkuStors", new Gson().toJson(skuID));
        requestParams.put("InvoiceType", invoiceType);
        putDefaultParams(requestParams);

        executeRequest(
                apiService.getCarCoupon(AppSession.Companion.getInstance().getLoginToken(), requestParams),
                response -> {
                    if (response.getData() == null) {
                        CheckoutView baseView = view;
                        if (baseView != null) {
                            baseView.showDataError(errorMessage);
                        }
                        return;
                    }

                    CheckoutView baseView = view;
                    if (baseView != null) {
                        baseView.showCouponCollection(Objects.requireNonNull(response.getData()));
                    }

                    // Joins the server's CheckCoupons into the same comma-separated form
                    // joinCouponNos produces. Example: [X, Y] builds "X,Y,", which is trimmed
                    // below to "X,Y".
                    StringBuilder couponNos = new StringBuilder();
                    List<String> checkCoupons = Objects.requireNonNull(response.getData()).getCheckCoupons();
                    if (checkCoupons != null) {
                        for (String coupon : checkCoupons) {
                            couponNos.append(coupon);
                            couponNos.append(",");
                        }
                    }

                    // Trims the trailing comma only when something was appended. A null or empty
                    // CheckCoupons list therefore sends an empty coupon string to computeCoupon
                    // instead of throwing.
                    if (couponNos.length() > 0) {
                        couponNos.deleteCharAt(kotlin.text.StringsKt.getLastIndex(couponNos));
                    }
                    computeCoupon(couponNos.toString(), skuID, invoiceType, dispatch, isCarry, floor, areaCode, supplyOrderId);
                },
                throwable -> {
                    CheckoutView baseView = view;
                    if (baseView != null) {
                        String message = throwable.getMessage();
                        if (message == null) {
                            message = "";
                        }
                        baseView.showDataError(message);
                    }
                });
    }

    /**
     * Always asks for page 1 with a page size of 500, so this call never requests supply orders
     * past the first 500.
     */
    public void loadSupplyOrders() {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("DeviceID", AppSession.Companion.getInstance().getDeviceId());
        requestParams.put("PageIndex", 1);
        requestParams.put("PageSize", 500);
        putDefaultParams(requestParams);

        executeRequestQuiet(
                apiService.getSupplyOrders(AppSession.Companion.getInstance().getLoginToken(), requestParams),
                response -> {
                    CheckoutView baseView = view;
                    if (baseView != null) {
                        baseView.showSupplyOrders(response.getData());
                    }
                },
                throwable -> {
                    CheckoutView baseView = view;
                    if (baseView != null) {
                        baseView.showError(throwable.getMessage());
                    }
                },
                false);
    }

    public void loadPackages() {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("DeviceID", AppSession.Companion.getInstance().getDeviceId());
        putDefaultParams(requestParams);

        executeRequestQuiet(
                apiService.getPackageImplements(AppSession.Companion.getInstance().getLoginToken(), requestParams),
                response -> {
                    CheckoutView baseView = view;
                    if (baseView != null) {
                        baseView.showPackages(response.getData());
                    }
                },
                throwable -> {
                    CheckoutView baseView = view;
                    if (baseView != null) {
                        baseView.showError(throwable.getMessage());
                    }
                },
                false);
    }

    /**
     * logo is not sent; it is passed back as the second argument of showStoreIds.
     */
    public void loadStoreIds(String storeID, final int logo) {
        Map<String, Object> requestParams = new HashMap<>();
        putDefaultParams(requestParams);
        requestParams.put("StoreID", storeID);

        executeRequest(
                apiService.searchStoreAddress(AppSession.Companion.getInstance().getLoginToken(), requestParams),
                response -> {
                    CheckoutView baseView = view;
                    if (baseView != null) {
                        List<String> storeIds = response.getData();
                        // A null data list throws NullPointerException here, so showStoreIds never
                        // receives null.
                        Objects.requireNonNull(storeIds);
                        baseView.showStoreIds(storeIds, logo);
                    }
                },
                throwable -> {
                    CheckoutView baseView = view;
                    if (baseView != null) {
                        baseView.showError(throwable.getMessage());
                    }
                });
    }

    /**
     * Called by updateProductQty after a successful stock check, and public for direct use.
     * Quantities under 0.01, including zero and negatives, are rejected locally with a fixed
     * message and no request. Otherwise updateCar is sent, and on success onProductQtyUpdated gets
     * storeID in its second parameter. A failed update reports fallbackQty.
     */
    public void applyProductQty(final String sku, final String storeID, final String productID, final double qty, final double fallbackQty) {
        if (qty < 0.01) {
            CheckoutView baseView = view;
            if (baseView != null) {
                baseView.showQtyError("数量不能太小!", productID, qty);
            }
            return;
        }

        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("ID", productID);
        Objects.requireNonNull(sku);
        requestParams.put("Sku", sku);
        requestParams.put("Store", storeID);
        requestParams.put("Qty", qty);
        putDefaultParams(requestParams);

        executeRequest(
                apiService.updateCar(AppSession.Companion.getInstance().getLoginToken(), requestParams),
                response -> {
                    CheckoutView baseView = view;
                    if (baseView != null) {
                        baseView.onProductQtyUpdated(productID, storeID, sku, qty);
                    }
                },
                throwable -> {
                    CheckoutView baseView = view;
                    if (baseView != null) {
                        String message = throwable.getMessage();
                        if (message == null) {
                            message = "";
                        }
                        baseView.showQtyError(message, productID, fallbackQty);
                    }
                });
    }

    @Override
    protected void onRequestsFinished() {
        super.onRequestsFinished();
        CheckoutView baseView = view;
        if (baseView != null) {
            baseView.hideLoading();
        }
    }

    // Sand products count as one piece each; others add their quantity.
    private double calculateTotalQty(ArrayList<StoreProductItemEntity> productsList) {
        double totalCount = 0.0d;
        for (StoreProductItemEntity item : productsList) {
            if (item.isSandProduct()) {
                totalCount += 1.0d;
            } else {
                // Each non-sand quantity is passed through DoubleUtil.formatTwoDecimals and parsed
                // back, and a null result counts as zero. Example: quantities 1.5 and 2 plus one
                // sand item total 4.5.
                String qty = DoubleUtil.formatTwoDecimals(item.getQty());
                if (qty == null) {
                    qty = "0.00";
                }
                totalCount += Double.parseDouble(qty);
            }
        }
        return totalCount;
    }
}
