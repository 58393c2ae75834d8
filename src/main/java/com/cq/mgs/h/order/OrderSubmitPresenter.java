/*
 * Sends customer-mode items for an order and uploads a single image, reporting each outcome to an
 * OrderSubmitView. Both methods use executeRequestQuiet with false as the last argument and check
 * the view through the static accessor before calling it. submitOrderItems posts a HashMap along
 * with the session login token. uploadImage instead builds a TreeMap of default parameters, passes
 * it through signParams and sends the file as a multipart part. The two calls share no state and
 * can run in either order.
 */
package com.cq.mgs.h.order;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.order.OrderCustomerModeInfo;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class OrderSubmitPresenter extends BasePresenter<OrderSubmitView> {
    public OrderSubmitPresenter(OrderSubmitView view) {
        super(view);
    }

    /**
     * Lets the anonymous callbacks read the enclosing presenter's view field.
     */
    public static final OrderSubmitView access$getView$p(OrderSubmitPresenter presenter) {
        return presenter.view;
    }

    public final void submitOrderItems(String orderId, String type, ArrayList<OrderCustomerModeInfo> items) {
        HashMap params = new HashMap();
        params.put("OrderID", orderId);
        params.put("Type", type);
        params.put("Items", items);
        this.putCommonParams(params);
        this.executeRequestQuiet(apiService.addCustomerMode(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> it) {
                OrderSubmitView currentView = OrderSubmitPresenter.access$getView$p(OrderSubmitPresenter.this);
                if (currentView != null) {
                    // The caller's type is handed back together with the returned string.
                    currentView.showSubmitResult(it.getData(), type);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                OrderSubmitView currentView = OrderSubmitPresenter.access$getView$p(OrderSubmitPresenter.this);
                if (currentView != null) {
                    currentView.showError(it.getMessage());
                }

            }
        }, false);
    }

    public final void uploadImage(String path) {
        ArrayList parts = new ArrayList();
        MediaType fileType = MediaType.parse("multipart/form-data; charset=utf-8");
        // A null or empty path leaves parts empty, yet the request is still sent, just with no
        // file.
        if (!(path == null || path.length() == 0)) {
            File file = new File(path);
            RequestBody fileBody = RequestBody.Companion.create(fileType, file);
            // The file goes under the form field ImgUrl with its own file name, so /sdcard/a.jpg
            // is sent named a.jpg.
            parts.add(MultipartBody.Part.Companion.createFormData("ImgUrl", file.getName(), fileBody));
        }

        TreeMap params = new TreeMap();
        this.putDefaultParams(params);
        // Unlike submitOrderItems, no login token is passed directly; the call gets only the
        // result of signParams and the parts.
        this.executeRequestQuiet(apiService.uploadCustomerImage(this.signParams(params), parts), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> it) {
                OrderSubmitView currentView = OrderSubmitPresenter.access$getView$p(OrderSubmitPresenter.this);
                if (currentView != null) {
                    String imageUrl = it.getData();
                    currentView.showImageUrl(imageUrl);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                OrderSubmitView currentView = OrderSubmitPresenter.access$getView$p(OrderSubmitPresenter.this);
                if (currentView != null) {
                    currentView.showError(it.getMessage());
                }

            }
        }, false);
    }
}
