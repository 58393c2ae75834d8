/*
 * Calls the logoutUser endpoint with the session's login token and the common parameters, then
 * tells an OperationView whether it worked. performOperation ignores the response data: any
 * success calls onSuccess, and a failure passes its message to showError.
 */
package com.cq.mgs.user;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;

import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class OperationPresenter extends BasePresenter<OperationView> {

    public OperationPresenter(@NotNull OperationView view) {
        super(view);
    }

    public final void performOperation(){
        HashMap<String, Object> params = new HashMap<>();
        putCommonParams(params);
        // No local session state is cleared in this method; it only sends the request and notifies
        // the view.
        executeRequest(apiService.logoutUser( AppSession.Companion.getInstance().getLoginToken(), params ),

            new Consumer<DataEntity<String>>() {
                @Override
                public final void accept(DataEntity<String> it) {
                    OperationView view = OperationPresenter.this.view;
                    if (view != null) {
                        view.onSuccess();
                    }
                }
            },

            new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    OperationView view = OperationPresenter.this.view;
                    if (view != null) {
                        // A null message arrives as the text "null", even though OperationView
                        // accepts null.
                        view.showError(String.valueOf(it != null ? it.getMessage() : null));
                    }
                }
            }
        );
    }
}
