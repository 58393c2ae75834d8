/*
 * Sends a device-registration request carrying the caller's mobile and name, then hands the
 * returned token or the error message to a LoginView. Each callback re-reads the view field when
 * the response arrives, and if that field is null the response is dropped without notice.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        // Java requires the super call first, so the base presenter receives the view before the
        // null check below runs.
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public final void login(String mobile, String realName) {

        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(realName, "realName");

        HashMap<String, Object> params = new HashMap<>();

        params.put("DeviceID", AppSession.getSession().getDeviceId());
        params.put("Mobile", mobile);
        params.put("RealName", realName);
        // The flag is sent as the string "true", not as a boolean value.
        params.put("isLogin", Boolean.toString(true));
        putCommonParams(params);

        executeRequestQuiet(
                apiService.registerDeviceOrder(AppSession.getSession().getLoginToken(), params),
                new io.reactivex.rxjava3.functions.Consumer<DataEntity<String>>() {
                    @Override
                    public final void accept(DataEntity<String> it) {
                        LoginView view = LoginPresenter.this.view;
                        if (view != null) {
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            // The token comes from the response envelope, not from its data field,
                            // and a null token throws at the check below instead of reaching the
                            // view.
                            String token = it.getToken();
                            Intrinsics.checkNotNullExpressionValue(token, "it.token");
                            view.onLoginSuccess(token);
                        }
                    }
                },
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        LoginView view = LoginPresenter.this.view;
                        if (view != null) {
                            view.showError(it.getMessage());
                        }
                    }
                },
                false
        );
    }
}
