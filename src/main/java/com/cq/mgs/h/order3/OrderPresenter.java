/*
 * Drives the order screen: each request method fills a HashMap, adds shared keys through
 * putCommonParams, sends it through apiService with the session login token, and hands the call
 * plus two Consumers to executeRequest. Each Consumer reads the view only when the reply or error
 * arrives, and skips the update if it is null. The only mutable state is the submitting flag,
 * which makes addToCart drop calls while an earlier cart update is pending. totalQuantity and
 * formatQuantity only compute values from the list they are given.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.address.UserAddressEntity;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.my.PointComputeEntity;
import com.cq.mgs.entity.order.InvoiceMessage;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.entity.order.TakeTimeArrayEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.google.gson.Gson;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class OrderPresenter extends BasePresenter<OrderView> {

    /**
     * Set when addToCart accepts a request. It is cleared only by the quantity check or by the
     * completion Action, and addToCart does nothing while it is set, so repeated taps are dropped,
     * not queued.
     */
    private boolean submitting;

    public OrderPresenter(OrderView mvpView) {
        super(mvpView);
    }

    /**
     * The SKU/store list is sent as one Gson JSON string under SkuStores, not as separate keys. A
     * null areaCodeId both leaves AreaCodeID out of the request and makes the second argument of
     * showPointCompute true.
     */
    public final void computePoints(ArrayList<SkuStoresBean> skuID, String areaCodeId) {
        HashMap<String, Object> params = new HashMap<>();
        if (areaCodeId != null) {
            params.put("AreaCodeID", areaCodeId);
        }
        String json = new Gson().toJson(skuID);
        params.put("SkuStores", json);
        putCommonParams(params);
        executeRequest(apiService.computePointCar(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<PointComputeEntity>>() {
            @Override
            public final void accept(DataEntity<PointComputeEntity> t) {
                // A reply without data is reported with the presenter's errorMessage text instead
                // of passing null to showPointCompute.
                if (t.getData() == null) {
                    OrderView orderView = OrderPresenter.this.view;
                    if (orderView != null) {
                        String ERROR_NULL_DATA = OrderPresenter.this.errorMessage;
                        orderView.showMessage(ERROR_NULL_DATA);
                        return;
                    }
                    return;
                }
                OrderView orderView2 = OrderPresenter.this.view;
                if (orderView2 != null) {
                    PointComputeEntity pointComputeEntity = t.getData();
                    orderView2.showPointCompute(pointComputeEntity, areaCodeId == null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                OrderView orderView = OrderPresenter.this.view;
                if (orderView != null) {
                    String message = it.getMessage();
                    // Throwable.getMessage may return null; it is replaced by an empty string so
                    // the view always gets non-null text.
                    if (message == null) {
                        message = "";
                    }
                    orderView.showMessage(message);
                }
            }
        });
    }

    /**
     * Every argument except invoiceMessage is put even when null, since HashMap accepts null
     * values. putCommonParams runs last, so any key it writes replaces one set above. Failures go
     * to showError, while computePoints uses showMessage.
     */
    public final void createOrder(ArrayList<SkuStoresBean> skuID, InvoiceMessage invoiceMessage, String remark, String couponNo, String address, String receiver, String mobile, String shopRemark, String disPatch, String areaCode) {
        String invoiceStr;
        HashMap<String, Object> params = new HashMap<>();
        String json = new Gson().toJson(skuID);
        params.put("SkuStores", json);
        // The invoice key is added only when invoice data exists, serialized as a Gson JSON
        // string.
        if (invoiceMessage != null) {
            invoiceStr = new Gson().toJson(invoiceMessage);
            params.put("invoice", invoiceStr);
        }
        params.put("Remark", remark);
        params.put("ShopRemark", shopRemark);
        params.put("CouponNo", couponNo);
        params.put("Address", address);
        params.put("Receiver", receiver);
        params.put("Mobile", mobile);
        params.put("DisPatch", disPatch);
        params.put("AreaCode", areaCode);
        putCommonParams(params);
        executeRequest(apiService.createPointOrder(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<OrderCreatedEntity>>() {
            @Override
            public final void accept(DataEntity<OrderCreatedEntity> entity) {
                // Only status 200 counts as a created order. Any other status is handled as a
                // rejection: cart items in the data go to showCartItems, and without cart items
                // the view gets nothing.
                if (entity.getStatusCode() == 200) {
                    OrderView orderView = OrderPresenter.this.view;
                    if (orderView != null) {
                        OrderCreatedEntity data = entity.getData();
                        orderView.onOrderCreated(data);
                        return;
                    }
                    return;
                }
                if (entity.getData().getCartItems() != null) {
                    OrderView orderView2 = OrderPresenter.this.view;
                    if (orderView2 != null) {
                        ArrayList<StoreProductItemEntity> cartItems = entity.getData().getCartItems();
                        orderView2.showCartItems(cartItems);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                OrderView orderView = OrderPresenter.this.view;
                if (orderView != null) {
                    String message = it.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    orderView.showError(message);
                }
            }
        });
    }

    /**
     * The total from totalQuantity is rounded to a whole number and passed as the first format
     * argument, with the fixed unit text as the second. Example: quantities 2.4 and 1.0 plus one
     * sand product give 4.4, which becomes "4".
     */
    public final CharSequence formatQuantity(ArrayList<StoreProductItemEntity> productsList, String string) {
        String quantity = String.valueOf(kotlin.math.MathKt.roundToInt(totalQuantity(productsList)));
        String format = String.format(string, Arrays.copyOf(new Object[]{quantity, "件"}, 2));
        return format;
    }

    /**
     * Sends only the common parameters. selectDefault is not sent; it is passed unchanged to
     * showAddresses together with the result.
     */
    public final void loadAddresses(boolean selectDefault) {
        HashMap<String, Object> params = new HashMap<>();
        putCommonParams(params);
        executeRequest(apiService.searchAddress(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<List<UserAddressEntity>>>() {
            @Override
            public final void accept(DataEntity<List<UserAddressEntity>> t) {
                OrderView orderView = OrderPresenter.this.view;
                if (orderView != null) {
                    List<UserAddressEntity> data = t.getData();
                    orderView.showAddresses(data, selectDefault);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                OrderView orderView = OrderPresenter.this.view;
                if (orderView != null) {
                    String message = throwable.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    orderView.showMessage(message);
                }
            }
        });
    }

    /**
     * StoreID is put after putCommonParams, so it replaces any common key with the same name.
     * selectPosition is not sent and is only passed through to showDeliveryOptions.
     */
    public final void loadDeliveryOptions(String storeID, int selectPosition) {
        HashMap<String, Object> params = new HashMap<>();
        putCommonParams(params);
        params.put("StoreID", storeID);
        executeRequest(apiService.searchStoreAddress(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<List<String>>>() {
            @Override
            public final void accept(DataEntity<List<String>> it) {
                OrderView orderView = OrderPresenter.this.view;
                if (orderView != null) {
                    List<String> data = it.getData();
                    orderView.showDeliveryOptions(data, selectPosition);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                OrderView orderView = OrderPresenter.this.view;
                if (orderView != null) {
                    String message = throwable.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    orderView.showMessage(message);
                }
            }
        });
    }

    /**
     * Unlike the address and delivery loaders, failures here go to showError rather than
     * showMessage.
     */
    public final void loadTakeTimes() {
        HashMap<String, Object> params = new HashMap<>();
        putCommonParams(params);
        executeRequest(apiService.getOrderTakeTimes(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<List<TakeTimeArrayEntity>>>() {
            @Override
            public final void accept(DataEntity<List<TakeTimeArrayEntity>> it) {
                OrderView orderView = OrderPresenter.this.view;
                if (orderView != null) {
                    List<TakeTimeArrayEntity> data = it.getData();
                    orderView.showTakeTimes(data);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                OrderView orderView = OrderPresenter.this.view;
                if (orderView != null) {
                    String message = it.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    orderView.showError(message);
                }
            }
        });
    }

    /**
     * An empty list gives 0.0. Example: quantities 2.4 and 1.0 plus a sand product with quantity
     * 30 sum to 4.4.
     */
    public final double totalQuantity(ArrayList<StoreProductItemEntity> list) {
        double total = 0.0;
        for (StoreProductItemEntity storeProductItemEntity : list) {
            // sand products count as a single item regardless of their quantity
            total += storeProductItemEntity.isSandProduct() ? 1.0d : storeProductItemEntity.getQty();
        }
        return total;
    }

    /**
     * qty is what the server receives and what onCartUpdated reports on success. qtyErr is used
     * only on failure, as the value passed to showQtyError.
     */
    public final void addToCart(final String sku, final String storeID, final String productID, final double qty, final double qtyErr) {
        if (!this.submitting) {
            this.submitting = true;
            // Quantities below 0.01 are rejected locally. submitting is cleared first so the next
            // call is not blocked. Example: 0.005 shows the fixed message and sends nothing, while
            // 0.01 is sent.
            if (qty < 0.01d) {
                this.submitting = false;
                OrderView orderView = this.view;
                if (orderView != null) {
                    orderView.showQtyError("数量不能太小!", productID, qty);
                    return;
                }
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("ID", productID);
            params.put("Sku", sku);
            params.put("Store", storeID);
            params.put("Qty", Double.valueOf(qty));
            putCommonParams(params);
            // The third argument is an Action that clears submitting. Apart from the quantity
            // check, it is the only place the flag is reset, so if it never runs, later addToCart
            // calls are ignored.
            executeRequestWithCallback(apiService.updatePointCar(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
                @Override
                public final void accept(DataEntity<String> t) {
                    OrderView orderView = OrderPresenter.this.view;
                    if (orderView != null) {
                        orderView.onCartUpdated(productID, storeID, sku, qty);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    OrderView orderView = OrderPresenter.this.view;
                    if (orderView != null) {
                        String message = throwable.getMessage();
                        if (message == null) {
                            message = "";
                        }
                        orderView.showQtyError(message, productID, qtyErr);
                    }
                }
            }, new io.reactivex.rxjava3.functions.Action() {
                @Override
                public final void run() {
                    OrderPresenter.this.submitting = false;
                }
            });
        }
    }

    @Override // com.cq.mgs.base.BasePresenter
    protected void onRequestsFinished() {
        super.onRequestsFinished();
        OrderView orderView = this.view;
        if (orderView != null) {
            orderView.showLoading();
        }
    }

}
