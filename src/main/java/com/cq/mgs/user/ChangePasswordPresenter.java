/*
 * Submits a password change for the logged-in session and tells a PasswordView whether it
 * succeeded. changePassword runs putCommonParams first, then adds the old password, both
 * new-password entries and the area id. It sends the map with the login token through
 * executeRequest and calls onPasswordChanged on success or showError on failure.
 */
package com.cq.mgs.user;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;

import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class ChangePasswordPresenter extends BasePresenter<PasswordView> {

    public ChangePasswordPresenter(@NotNull PasswordView view){
        super(view);
    }

    public final void changePassword(@NotNull String OldPwd,
                                     @NotNull String PassOne,
                                     @NotNull String PassTwo,
                                     @NotNull String areaId){
        HashMap<String, Object> params = new HashMap<>();
        putCommonParams(params);
        params.put("OldPwd", OldPwd);
        // Both new-password values are sent as given; this method neither compares them nor checks
        // them for emptiness.
        params.put("PassOne", PassOne);
        params.put("PassTwo", PassTwo);
        params.put("AreaID", areaId);
        executeRequest(
            apiService.changeUserPwd(
                AppSession.Companion.getInstance().getLoginToken(),
                params),

            new Consumer<DataEntity<String>>() {
                @Override
                public final void accept(DataEntity<String> it) {
                    PasswordView view = ChangePasswordPresenter.this.view;
                    if (view != null) {
                        // The response data is not read; any successful response counts as
                        // changed.
                        view.onPasswordChanged();
                    }
                }
            },

            new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    PasswordView view = ChangePasswordPresenter.this.view;
                    if (view != null) {
                        view.showError(String.valueOf(it != null ? it.getMessage() : null));
                    }
                }
            }
        );
    }
}
