/*
 * Runs the offer-order workflow for an OrderOfferView: fetching an order's exported detail,
 * searching offer orders by page and keyword, adding a batch of items to an order, and placing the
 * order. Every call builds its own parameter map, lets putCommonParams add shared entries, and
 * sends the map with the session login token through executeRequestQuiet with a false flag.
 * Success callbacks forward data or a bare signal, and failures forward the exception message.
 * Every callback skips the view when its field is null at response time.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.OrderOfferInfo;
import com.cq.mgs.entity.order.BatchAddEntity;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class OrderOfferPresenter extends BasePresenter<OrderOfferView> {

    public OrderOfferPresenter(OrderOfferView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public final void loadOrderDetail(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        HashMap<String, Object> params = new HashMap<>();
        params.put("OrderID", orderId);
        putCommonParams(params);

        // The export endpoint answers with a string payload, which is passed to showOrderInfo.
        executeRequestQuiet(apiService.exportOfferOrder(AppSession.getSession().getLoginToken(), params),
                new io.reactivex.rxjava3.functions.Consumer<DataEntity<String>>() {
                    @Override
                    public final void accept(DataEntity<String> it) {
                        OrderOfferView view = OrderOfferPresenter.this.view;
                        if (view != null) {
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            // Only the envelope is null-checked here, so its data string may reach
                            // the view as null.
                            view.showOrderInfo(it.getData());
                        }
                    }
                },
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        OrderOfferView view = OrderOfferPresenter.this.view;
                        if (view != null) {
                            view.showError(it.getMessage());
                        }
                    }
                },
                false
        );

    }

    /**
     * Searches offer orders for the current device, filtered by keyWords and paged by pageIndex.
     */
    public final void loadOffers(int pageIndex, String keyWords) {
        Intrinsics.checkNotNullParameter(keyWords, "keyWords");
        HashMap<String, Object> params = new HashMap<>();
        params.put("DeviceID", AppSession.getSession().getDeviceId());
        params.put("PageIndex", pageIndex);
        params.put("Keywords", keyWords);
        // Page size is fixed at 10; pageIndex and keyWords are sent unchanged.
        params.put("PageSize", 10);
        putCommonParams(params);

        executeRequestQuiet(
                apiService.searchOfferOrders(AppSession.getSession().getLoginToken(), params),
                new io.reactivex.rxjava3.functions.Consumer<DataEntity<ArrayList<OrderOfferInfo>>>() {
                    @Override
                    public final void accept(DataEntity<ArrayList<OrderOfferInfo>> it) {
                        OrderOfferView view = OrderOfferPresenter.this.view;
                        if (view != null) {
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            // The list is handed over without a null check, so showOffers may
                            // receive null data.
                            view.showOffers(it.getData());
                        }
                    }
                },
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        OrderOfferView view = OrderOfferPresenter.this.view;
                        if (view != null) {
                            view.showError(it.getMessage());
                        }
                    }
                },
                false
        );

    }

    public final void addBatchItems(String orderId, ArrayList<BatchAddEntity> items) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(items, "items");
        HashMap<String, Object> params = new HashMap<>();
        params.put("OrderID", orderId);
        // The list object itself goes into the map and its encoding is left to the API layer; an
        // empty list is sent as is.
        params.put("Items", items);
        putCommonParams(params);

        // The response body is ignored, and any successful response triggers onAddSuccess.
        executeRequestQuiet(apiService.batchAddCar(AppSession.getSession().getLoginToken(), params),
                new io.reactivex.rxjava3.functions.Consumer<DataEntity<String>>() {
                    @Override
                    public final void accept(DataEntity<String> it) {
                        OrderOfferView view = OrderOfferPresenter.this.view;
                        if (view != null) {
                            // onAddSuccess takes no arguments, so the view learns nothing about
                            // the added items beyond what it sent.
                            view.onAddSuccess();
                        }
                    }

                },
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        OrderOfferView view = OrderOfferPresenter.this.view;
                        if (view != null) {
                            view.showError(it.getMessage());
                        }
                    }
                },
                false
        );

    }

    /**
     * Places the offer order identified by orderId; only that id and the common entries are sent.
     */
    public final void confirmOrder(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        HashMap<String, Object> params = new HashMap<>();
        params.put("OrderID", orderId);
        putCommonParams(params);

        executeRequestQuiet(apiService.placeOfferOrder(AppSession.getSession().getLoginToken(), params),
                new io.reactivex.rxjava3.functions.Consumer<DataEntity<String>>() {
                    @Override
                    public final void accept(DataEntity<String> it) {
                        OrderOfferView view = OrderOfferPresenter.this.view;
                        if (view != null) {
                            // As with adding items, the returned string is discarded and only
                            // success is signalled.
                            view.onConfirmSuccess();
                        }
                    }
                },
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        OrderOfferView view = OrderOfferPresenter.this.view;
                        if (view != null) {
                            // All four methods report failure through the same showError, so the
                            // message is the only hint of which request failed.
                            view.showError(it.getMessage());
                        }
                    }
                },
                false
        );
    }
}
