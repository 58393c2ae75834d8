/*
 * Drives an OrderAgentView through two server calls: loading a page of agent users, and binding an
 * agent by mobile and name. Both build a parameter map, add the base presenter's common entries,
 * and send the request with the session login token. Results and error messages reach the view
 * only if its field is non-null when the response arrives.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.OrderAgentUserInfo;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class OrderAgentPresenter extends BasePresenter<OrderAgentView> {

    public OrderAgentPresenter(OrderAgentView listView) {
        super(listView);
        Intrinsics.checkNotNullParameter(listView, "listView");
    }

    /**
     * pageIndex is not range-checked here; it is sent as given, with a fixed PageSize of 10.
     */
    public final void loadAgentUsers(int pageIndex) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("DeviceID", AppSession.getSession().getDeviceId());
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        putCommonParams(params);

        executeRequestQuiet(
                apiService.getAgentUserList(AppSession.getSession().getLoginToken(), params),
                new io.reactivex.rxjava3.functions.Consumer<DataEntity<ArrayList<OrderAgentUserInfo>>>() {
                    @Override
                    public final void accept(DataEntity<ArrayList<OrderAgentUserInfo>> it) {
                        OrderAgentView view = OrderAgentPresenter.this.view;
                        if (view != null) {
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            ArrayList<OrderAgentUserInfo> data = it.getData();
                            // A null data list fails this check, so showAgentUsers never receives
                            // null.
                            Intrinsics.checkNotNullExpressionValue(data, "it.data");
                            view.showAgentUsers(data);
                        }
                    }
                },
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        OrderAgentView view = OrderAgentPresenter.this.view;
                        if (view != null) {
                            view.showError(it.getMessage());
                        }
                    }
                },
                false
        );
    }

    /**
     * Builds the same DeviceID, Mobile, RealName and isLogin map and calls the same
     * registerDeviceOrder endpoint as LoginPresenter.login; only the success callback differs.
     */
    public final void bindAgent(String mobile, String realName) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(realName, "realName");

        HashMap<String, Object> params = new HashMap<>();
        params.put("DeviceID", AppSession.getSession().getDeviceId());
        params.put("Mobile", mobile);
        params.put("RealName", realName);
        // isLogin is sent as the string "true".
        params.put("isLogin", Boolean.toString(true));
        putCommonParams(params);

        executeRequestQuiet(
                apiService.registerDeviceOrder(AppSession.getSession().getLoginToken(), params),
                new io.reactivex.rxjava3.functions.Consumer<DataEntity<String>>() {
                    @Override
                    public final void accept(DataEntity<String> it) {
                        OrderAgentView view = OrderAgentPresenter.this.view;
                        if (view != null) {
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            String token = it.getToken();
                            Intrinsics.checkNotNullExpressionValue(token, "it.token");
                            // The token is read from the response envelope and passed with the
                            // mobile captured from the call, so the view can tie the new token to
                            // the number it bound.
                            view.onBindSuccess(token, mobile);
                        }
                    }
                },
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        OrderAgentView view = OrderAgentPresenter.this.view;
                        if (view != null) {
                            // getMessage() may return null for an exception created without a
                            // message, and that null is passed straight to the view.
                            view.showError(it.getMessage());
                        }
                    }
                },
                false
        );
    }
}
