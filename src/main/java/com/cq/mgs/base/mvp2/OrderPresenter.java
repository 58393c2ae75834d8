/*
 * Runs order actions for the attached OrderView: bulk adding items, loading logistics, searching
 * orders, changing an order's state, merging orders for payment and fetching payment methods. Each
 * method builds a parameter map, adds shared entries with putDefaultParams or putCommonParams, and
 * sends the map with the session login token. It uses executeRequest or executeRequestQuiet and
 * supplies two callbacks. The success callback forwards the reply, sometimes with values captured
 * from the call, to a single OrderView method, and the error callback sends the throwable's
 * message to showError. Every callback reads the view through getView and does nothing when it is
 * null.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.order.BatchAddEntity;
import com.cq.mgs.entity.order.Order;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.entity.order.PayWayEntity;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

public final class OrderPresenter extends BasePresenter<OrderView> {
    public OrderPresenter(OrderView view) {
        super(view);
    }

    // Returns the view attached to the given presenter.
    public static final OrderView getView(OrderPresenter presenter) {
        return presenter.view;
    }


    /**
     * Sends the item list as it is under Items, with an empty Action, through batchAddCar; on
     * success it only calls onPayFinished and never reads the reply data.
     */
    public final void batchAddOrders(ArrayList<BatchAddEntity> list) {
        Map<String, Object> params = new HashMap<>();
        params.put("Items", list);
        // The Token entry holds the same login token the request is sent with.
        params.put("Token", AppSession.Companion.getInstance().getLoginToken());
        params.put("Action", "");
        // This method uses putDefaultParams on a Map, while loadTrackingInfo and searchOrders use
        // putCommonParams on a HashMap.
        this.putDefaultParams(params);
        this.executeRequest(this.apiService.batchAddCar(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> t) {
                OrderView v = getView(OrderPresenter.this);
                if (v != null) {
                    v.onPayFinished();
                }
            }

        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                OrderView orderView = getView(OrderPresenter.this);
                if (orderView != null) {
                    orderView.showError(it.getMessage());
                }

            }

        });
    }


    /**
     * Fetches the logistics entries for one order through getOrderLogistics.
     */
    public final void loadTrackingInfo(String orderId) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("OrderID", orderId);

        this.putCommonParams(params);

        this.executeRequest(this.apiService.getOrderLogistics(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<ArrayList<LogisticsTrackingInfo>>>() {
            @Override
            public final void accept(DataEntity<ArrayList<LogisticsTrackingInfo>> t) {
                OrderView v = getView(OrderPresenter.this);
                if (v != null) {
                    Object data = t.getData();
                    // orderId is captured from the call and handed back with the raw ArrayList, so
                    // the view gets the tracking list together with the order it was requested
                    // for.
                    v.showLogistics((ArrayList) data, orderId);
                }

            }

        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                OrderView orderView = getView(OrderPresenter.this);
                if (orderView != null) {
                    // A null throwable gives showError a null message instead of throwing.
                    orderView.showError(throwable != null ? throwable.getMessage() : null);
                }

            }

        });
    }

    /**
     * Searches order packages by keywords and status, ten per page, through executeRequestQuiet
     * with a trailing false flag.
     */
    public final void searchOrders(String keyWords, int pageIndex, String status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageIndex);
        params.put("Keywords", keyWords);
        params.put("Status", status);
        // The device id from AppSession is sent along with the search filters.
        params.put("DeviceID", AppSession.Companion.getInstance().getDeviceId());
        params.put("PageSize", 10);
        this.putCommonParams(params);
        this.executeRequestQuiet(this.apiService.searchOrderPackage(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<ArrayList<Order>>>() {
            @Override
            public final void accept(DataEntity<ArrayList<Order>> it) {
                OrderView v = getView(OrderPresenter.this);
                if (v != null) {
                    // getData is passed on without a cast; a null data field reaches showOrders as
                    // null.
                    v.showOrders(it.getData());
                }

            }

        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable tt) {
                OrderView v = getView(OrderPresenter.this);
                if (v != null) {
                    v.showError(tt.getMessage());
                }

            }

        }, false);
    }

    /**
     * Sends the order id through apiService.cancelOrder and passes the whole reply entity, not
     * only its data, to showOrderDetail.
     */
    public final void confirmOrder(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderID", orderId);

        this.putDefaultParams(params);
        this.executeRequest(this.apiService.cancelOrder(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> entity) {
                OrderView v = OrderPresenter.this.getView(OrderPresenter.this);
                if (v != null) {
                    v.showOrderDetail(entity);
                }

            }

        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable tt) {
                OrderView v = OrderPresenter.this.getView(OrderPresenter.this);
                if (v != null) {
                    v.showError(tt.getMessage());
                }

            }

        });
    }

    /**
     * Sends the order id through apiService.confirmOrderGoods and passes the whole reply entity to
     * showOrderStatus.
     */
    public final void receiveOrder(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderID", orderId);

        this.putDefaultParams(params);
        this.executeRequest(this.apiService.confirmOrderGoods(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> entity) {
                OrderView v = OrderPresenter.this.getView(OrderPresenter.this);
                if (v != null) {
                    v.showOrderStatus(entity);
                }

            }

        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                OrderView view = OrderPresenter.this.getView(OrderPresenter.this);
                if (view != null) {
                    view.showError(it.getMessage());
                }

            }

        });
    }

    /**
     * Sends the list of order ids under Orders to mergePay through executeRequestQuiet with a
     * trailing false flag, and gives the OrderCreatedEntity data of the reply to onOrderCreated.
     */
    public final void createOrders(ArrayList<String> orderList) {
        Map<String, Object> params = new HashMap<>();
        params.put("Orders", orderList);
        this.putDefaultParams(params);
        this.executeRequestQuiet(this.apiService.mergePay(AppSession.Companion.getInstance().getLoginToken(), params),
                new Consumer<DataEntity<OrderCreatedEntity>>() {
                    @Override
                    public final void accept(DataEntity<OrderCreatedEntity> it) {
                        // Returns at once when no view is attached, before the reply is read.
                        if (getView(OrderPresenter.this) == null) {
                            return;
                        }
                        OrderView orderView = getView(OrderPresenter.this);
                        if (orderView != null) {
                            Object data = it.getData();
                            orderView.onOrderCreated((OrderCreatedEntity) data);
                        }

                    }

                }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // Returns at once when no view is attached, before the message is read.
                if (getView(OrderPresenter.this) == null) {
                    return;
                }
                OrderView orderView = getView(OrderPresenter.this);
                if (orderView != null) {
                    orderView.showError(it.getMessage());
                }

            }

        }, false);
    }

    /**
     * Sends the order id with the Action and Token entries through apiService.deleteOrder.
     */
    public final void completeOrder(String orderId) {

        Map<String, Object> params = new HashMap<>();
        params.put("OrderID", orderId);
        // Action is always empty, and Token holds the login token, as in batchAddOrders.
        params.put("Action", "");
        params.put("Token", AppSession.Companion.getInstance().getLoginToken());
        this.putDefaultParams(params);
        this.executeRequest(this.apiService.deleteOrder(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> it) {
                OrderView orderView = getView(OrderPresenter.this);
                if (orderView != null) {
                    // On success the view only gets hideLoading; the reply content is not read.
                    orderView.hideLoading();
                }

            }

        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable tt) {
                OrderView orderView = getView(OrderPresenter.this);
                if (orderView != null) {
                    orderView.showError(tt.getMessage());
                }

            }

        });
    }

    /**
     * Only OrderType is sent to the server; orderId, shouldPay, flag, amount and total are
     * captured by the callback.
     */
    public final void loadPayWays(String orderType, String orderId, String shouldPay, boolean flag, String amount, double total) {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderType", orderType);
        this.putDefaultParams(params);
        this.executeRequest(this.apiService.getOrderPayWays(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<List<PayWayEntity>>>() {
            @Override
            public final void accept(DataEntity<List<PayWayEntity>> it) {
                OrderView orderView = getView(OrderPresenter.this);
                if (orderView != null) {
                    // The captured values go to showPayWays untouched, together with the whole
                    // reply entity.
                    orderView.showPayWays(it, orderType, orderId, shouldPay, flag, amount, total);
                }

            }

        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                OrderView orderView = getView(OrderPresenter.this);
                if (orderView != null) {
                    // A failure reports only the message, and the captured order values are not
                    // passed on.
                    orderView.showError(it.getMessage());
                }

            }

        });
    }

}
