/*
 * Reads the user's sign-in state and performs a sign-in, reporting both to a SignView. On success,
 * sign() chains into loadSign(). The view therefore first gets onSignSuccess, and then, from a
 * second request, the refreshed state through showSign. Both requests carry only the common
 * parameters and the session login token.
 */
package com.cq.mgs.h.sign;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.SignEntity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

public final class SignPresenter extends BasePresenter<SignView> {

    public SignPresenter(SignView mvpView) {
        super(mvpView);
    }

    public final void loadSign() {
        HashMap<String, Object> params = new HashMap<>();
        putCommonParams(params);
        executeRequest(apiService.getSignIn(AppSession.Companion.getInstance().getLoginToken(), params),
                new Consumer<DataEntity<SignEntity>>() {
                    @Override
                    public final void accept(DataEntity<SignEntity> entity) {
                        if (view == null) return;
                        // A null envelope reaches showSign as null.
                        view.showSign(entity == null ? null : entity.getData());
                    }
                }, new Consumer<Throwable>(){
                    @Override
                    public final void accept(Throwable e) {
                        if (view == null) return;
                        // The text "null" stands in for a missing throwable or message.
                        view.onError(String.valueOf(e == null ? null : e.getMessage()));
                    }
                });
    }

    /**
     * The response body is ignored, and any success result counts as signed in.
     */
    public final void sign() {
        HashMap<String, Object> params = new HashMap<>();
        putCommonParams(params);
        executeRequest(apiService.signInUser(AppSession.Companion.getInstance().getLoginToken(), params),
                new Consumer<DataEntity<String>>() {
                    @Override
                    public final void accept(DataEntity<String> entity) {
                        // The view check wraps only this callback, so the refresh below still runs
                        // when the view is gone. loadSign's own callback then drops its result.
                        if (view != null) {
                            view.onSignSuccess();
                        }
                        // The state is reloaded from the server instead of being updated locally,
                        // so what is shown matches what the server recorded.
                        loadSign();
                    }
                }, new Consumer<Throwable>(){
                    @Override
                    public final void accept(Throwable e) {
                        if (view == null) return;
                        view.onError(String.valueOf(e == null ? null : e.getMessage()));
                    }
                });
    }
}
