/*
 * Presenter for a cart confirmation screen that loads boats, fetches and prices cart coupons,
 * submits orders, and checks stock before changing item quantities. Each request method fills a
 * HashMap of parameters, adds the shared ones through putCommonParams, and passes the matching
 * apiService call with the session login token to executeRequest. The success and error consumers
 * each look up the ConfirmView through viewOf and skip any view update when it is null. Two calls
 * chain on success: loadCoupons goes on to computeCart, and addToCart goes on to updateQuantity.
 * The submitting flag keeps a second addToCart from starting while the first is still pending.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.goods.BoatInfo;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.my.CouponCollectionBuyEntity;
import com.cq.mgs.entity.my.CouponComputeEntity;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.google.gson.Gson;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CartPresenter extends BasePresenter<ConfirmView> {
    // Set once the add-to-cart request has been sent; later calls are ignored.
    private boolean submitting;

    public CartPresenter(ConfirmView confirmView) {
        super(confirmView);
    }

    /**
     * After the base class handling, hides the loading indicator, but only when a view is present.
     */
    @Override
    protected void onRequestsFinished() {
        super.onRequestsFinished();
        ConfirmView confirmView = this.view;
        if (confirmView != null) {
            confirmView.hideLoading();
        }
    }

    /**
     * Always asks for the first page of ten boats, so only those are ever shown.
     */
    public final void loadBoats() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("PageIndex", 1);
        hashMap.put("PageSize", 10);
        putCommonParams(hashMap);
        executeRequest(apiService.searchBigShip(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<List<BoatInfo>>>() {
            @Override
            public final void accept(DataEntity<List<BoatInfo>> dataEntity) {
                // The status code is not checked; whatever data came back, including null, is
                // passed on to showBoats.
                List<BoatInfo> data = dataEntity.getData();
                ConfirmView confirmView = viewOf(CartPresenter.this);
                if (confirmView != null) {
                    confirmView.showBoats(data);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ConfirmView confirmView = viewOf(CartPresenter.this);
                if (confirmView != null) {
                    String message = throwable.getMessage();
                    // A throwable without a message is shown as an empty string, so showError
                    // never receives null.
                    confirmView.showError(message == null ? "" : message);
                }
            }
        });
    }

    /**
     * The SKU list is serialized to one JSON string and sent as a single SkuStores field; the
     * other arguments go in unchanged, even when null.
     */
    public final void submitOrder(ArrayList<SkuStoresBean> skuStoreIDs, String remark, String couponNos, String address, String receiver, String mobile, String shipName, String shopRemark) {
        HashMap<String, Object> hashMap = new HashMap<>();
        String json = new Gson().toJson(skuStoreIDs);
        hashMap.put("SkuStores", json);
        hashMap.put("Remark", remark);
        hashMap.put("CouponNo", couponNos);
        hashMap.put("Address", address);
        hashMap.put("Receiver", receiver);
        hashMap.put("Mobile", mobile);
        hashMap.put("ShopRemark", shopRemark);
        hashMap.put("ShipName", shipName);
        putCommonParams(hashMap);
        executeRequest(apiService.createOilOrder(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<OrderCreatedEntity>>() {
            @Override
            public final void accept(DataEntity<OrderCreatedEntity> dataEntity) {
                if (viewOf(CartPresenter.this) != null) {
                    // Only status 200 counts as a created order; any other code in a delivered
                    // response takes the cart-items path below.
                    if (dataEntity.getStatusCode() == 200) {
                        ConfirmView confirmView = viewOf(CartPresenter.this);
                        if (confirmView != null) {
                            confirmView.onOrderCreated(dataEntity.getData());
                        }
                        return;
                    }
                    // On failure the server may return the cart items that need attention
                    try {
                        // If getData() is null, the NullPointerException is caught below and
                        // reported through showError. If getCartItems() is null, nothing is shown
                        // at all.
                        if (dataEntity.getData().getCartItems() != null) {
                            ConfirmView confirmView2 = viewOf(CartPresenter.this);
                            if (confirmView2 != null) {
                                ArrayList<StoreProductItemEntity> cartItems = dataEntity.getData().getCartItems();
                                Objects.requireNonNull(cartItems);
                                confirmView2.showCartItems(cartItems);
                            }
                        }
                    } catch (Exception exception) {
                        // Exceptions thrown while reading or showing the cart items are reported
                        // like a network error.
                        ConfirmView confirmView3 = viewOf(CartPresenter.this);
                        if (confirmView3 != null) {
                            String message = exception.getMessage();
                            confirmView3.showError(message == null ? "" : message);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ConfirmView confirmView = viewOf(CartPresenter.this);
                if (confirmView != null) {
                    String message = throwable.getMessage();
                    confirmView.showError(message == null ? "" : message);
                }
            }
        });
    }

    /**
     * Fetches the coupons available for the given SKU list, then goes straight on to pricing the
     * cart with the coupons the server marked as checked.
     */
    public final void loadCoupons(ArrayList<SkuStoresBean> skuStores) {
        HashMap<String, Object> hashMap = new HashMap<>();
        String json = new Gson().toJson(skuStores);
        hashMap.put("SkuStors", json);
        putCommonParams(hashMap);
        executeRequest(apiService.getCarCoupon(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<CouponCollectionBuyEntity>>() {
            @Override
            public final void accept(DataEntity<CouponCollectionBuyEntity> dataEntity) {
                String str = null;
                // A null payload is reported as a data error, and no pricing request follows.
                if (dataEntity.getData() == null) {
                    ConfirmView confirmView = viewOf(CartPresenter.this);
                    if (confirmView != null) {
                        confirmView.showDataError("app error! 返回优惠券为空");
                    }
                } else {
                    ConfirmView confirmView2 = viewOf(CartPresenter.this);
                    if (confirmView2 != null) {
                        confirmView2.showCouponCollection(dataEntity.getData());
                    }
                    ArrayList<String> checkCoupons = dataEntity.getData().getCheckCoupons();
                    if (checkCoupons != null) {
                        // Joins the checked coupon IDs with commas and no truncation (limit -1),
                        // so ["A1","B2"] becomes "A1,B2" and an empty list becomes "".
                        str = CollectionsKt.joinToString(checkCoupons, ",", "", "", -1, "...", null);
                    }
                    // Runs even when the view is null; a null checkCoupons list reaches
                    // computeCart as null.
                    CartPresenter.this.computeCart(str, skuStores);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ConfirmView confirmView = viewOf(CartPresenter.this);
                if (confirmView != null) {
                    String message = throwable.getMessage();
                    confirmView.showDataError(message == null ? "" : message);
                }
            }
        });
    }

    /**
     * Asks the server to price the given SKUs with a comma-separated coupon ID string and passes
     * the result to showCouponCompute.
     */
    public final void computeCart(String str, ArrayList<SkuStoresBean> arrayList) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Null becomes "", so the CouponID key is always sent.
        if (str == null) {
            str = "";
        }
        hashMap.put("CouponID", str);
        String json = new Gson().toJson(arrayList);
        hashMap.put("SkuStors", json);
        putCommonParams(hashMap);
        executeRequest(apiService.computeCartCoupon(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<CouponComputeEntity>>() {
            @Override
            public final void accept(DataEntity<CouponComputeEntity> dataEntity) {
                // A null payload is reported as a data error rather than passed to the view.
                if (dataEntity.getData() == null) {
                    ConfirmView confirmView = viewOf(CartPresenter.this);
                    if (confirmView != null) {
                        confirmView.showDataError("app error! requestCartCompute 返回数据为空");
                    }
                    return;
                }
                ConfirmView confirmView2 = viewOf(CartPresenter.this);
                if (confirmView2 != null) {
                    confirmView2.showCouponCompute(dataEntity.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ConfirmView confirmView = viewOf(CartPresenter.this);
                if (confirmView != null) {
                    String message = throwable.getMessage();
                    confirmView.showDataError(message == null ? "" : message);
                }
            }
        });
    }

    /**
     * Checks the quantity locally, then sends the new quantity for one product, SKU and store. On
     * failure it reports oldQty so the view can restore the previous value.
     */
    public final void updateQuantity(String skuID, String storeID, String productID, double qty, double oldQty) {
        // Anything below 0.01 is rejected without a request. For example, qty 0 calls showQtyError
        // with 0 and returns.
        if (qty < 0.01d) {
            ConfirmView confirmView = this.view;
            if (confirmView != null) {
                confirmView.showQtyError("数量不能太小!", productID, qty);
            }
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ID", productID);
        // A null skuID throws here, before any request is sent.
        Objects.requireNonNull(skuID);
        hashMap.put("Sku", skuID);
        hashMap.put("Store", storeID);
        hashMap.put("Qty", Double.valueOf(qty));
        putCommonParams(hashMap);
        executeRequest(apiService.updateCar(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> dataEntity) {
                ConfirmView confirmView = viewOf(CartPresenter.this);
                if (confirmView != null) {
                    // The response status is not checked; any delivered response counts as a
                    // successful update.
                    confirmView.onProductQtyUpdated(productID, storeID, skuID, qty);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ConfirmView confirmView = viewOf(CartPresenter.this);
                if (confirmView != null) {
                    String message = throwable.getMessage();
                    // The error carries oldQty, not the rejected qty, so the view can roll back
                    // its display.
                    confirmView.showQtyError(message == null ? "" : message, productID, oldQty);
                }
            }
        });
    }

    /**
     * Adds up all the fractional quantities first and rounds only once. For example, 1.4 + 1.4 =
     * 2.8 gives 3, where rounding each item first would give 2. An empty list gives 0.
     */
    public final int totalQty(ArrayList<StoreProductItemEntity> list) {
        Iterator<StoreProductItemEntity> iterator = list.iterator();
        double total = 0.0d;
        while (iterator.hasNext()) {
            total += iterator.next().getQty();
        }
        return kotlin.math.MathKt.roundToInt(total);
    }

    /**
     * A call made while a request is pending is ignored. The flag is cleared when the reply or the
     * error comes back.
     */
    public final void addToCart(String skuID, String storeID, String productID, double qty, double oldQty) {
        // A call made while submitting is true returns with no feedback to the view.
        if (!this.submitting) {
            this.submitting = true;
            HashMap<String, Object> hashMap = new HashMap<>();
            // Common parameters go in first here, so if putCommonParams wrote any of the keys
            // below, the explicit values replace them.
            putCommonParams(hashMap);
            hashMap.put("ID", productID);
            hashMap.put("Sku", skuID);
            hashMap.put("Store", storeID);
            hashMap.put("Qty", Double.valueOf(qty));
            // A stock check with the requested quantity; only a delivered response leads on to the
            // quantity update.
            executeRequest(apiService.carExitsStock(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<String>>() {
                @Override
                public final void accept(DataEntity<String> dataEntity) {
                    // The flag is cleared before updateQuantity runs, which can still reject the
                    // quantity locally. A stock-checked quantity below 0.01 therefore ends in a
                    // quantity error without a second request.
                    CartPresenter.this.submitting = false;
                    CartPresenter.this.updateQuantity(skuID, storeID, productID, qty, oldQty);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    // The flag is cleared on failure too, so the user can try again.
                    CartPresenter.this.submitting = false;
                    ConfirmView confirmView = viewOf(CartPresenter.this);
                    if (confirmView != null) {
                        String message = throwable.getMessage();
                        // The error is reported with oldQty, the same way as a failed update.
                        confirmView.showQtyError(message == null ? "" : message, productID, oldQty);
                    }
                }
            });
        }
    }

    /**
     * Static accessor the anonymous consumers use to read the presenter's current view; callers
     * must handle a null result.
     */
    public static final ConfirmView viewOf(CartPresenter presenter) {
        return presenter.view;
    }
}
