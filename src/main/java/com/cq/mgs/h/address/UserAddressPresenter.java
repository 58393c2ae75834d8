/*
 * Fetches the signed-in user's saved addresses for a given area and hands the list, or an error
 * message, to a UserAddressView. The request carries the area id, the common parameters and the
 * session login token. The callbacks skip the view when its reference is no longer set.
 */
package com.cq.mgs.h.address;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.address.UserAddressEntity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public final class UserAddressPresenter extends BasePresenter<UserAddressView> {

    public UserAddressPresenter(UserAddressView mvpView) {
        super(mvpView);
    }

    /**
     * AreaID is put before putCommonParams, so a common parameter with the same key would replace
     * it.
     */
    public final void loadUserAddresses(String areaId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("AreaID", areaId);
        putCommonParams(params);
        executeRequest(apiService.searchAddress(AppSession.Companion.getInstance().getLoginToken(), params),
                new Consumer<DataEntity<List<UserAddressEntity>>>() {
                    @Override
                    public final void accept(DataEntity<List<UserAddressEntity>> entity) {
                        if (view == null) return;
                        // A null envelope reaches the view as a null list.
                        view.showUserAddresses(entity == null ? null : entity.getData());
                    }
                }, new Consumer<Throwable>(){
                    @Override
                    public final void accept(Throwable e) {
                        if (view == null) return;
                        // A null throwable or message is passed on as the text "null".
                        view.onError(String.valueOf(e == null ? null : e.getMessage()));
                    }
                });

    }
}
