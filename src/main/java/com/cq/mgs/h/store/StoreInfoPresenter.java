/*
 * Fetches a list of renovation store info through the getBrandCategories endpoint and shows it on
 * StoreInfoView. It is the only presenter here that uses executeRequestQuiet, passing false as its
 * final argument.
 */
package com.cq.mgs.h.store;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.renovationstore.RenovationStoreInfo;
import com.cq.mgs.base.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 逻辑处理类
 */
public final class StoreInfoPresenter extends BasePresenter<StoreInfoView> {

    public StoreInfoPresenter(StoreInfoView mvpView) {
        super(mvpView);
    }

    /**
     * 获取装修门店信息
     */
    public final void loadStoreInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("Action", "");
        params.put("Token", "");
        executeRequestQuiet(apiService.getBrandCategories(AppSession.UserManager.getInstance().getLoginToken(), params), new Consumer<DataEntity<List<RenovationStoreInfo>>>() {
            @Override
            public final void accept(DataEntity<List<RenovationStoreInfo>> it) {
                StoreInfoView view = mvpView;
                if (view != null) {
                    // The list is passed as is; the wildcard parameter of showStoreInfo accepts
                    // this List<RenovationStoreInfo>.
                    view.showStoreInfo(it.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                StoreInfoView view = mvpView;
                if (view != null) {
                    String str;
                    // A null message is replaced by the literal text "message = null", so unlike
                    // the other presenters this one always gives showError a non-null string.
                    String message = th.getMessage();
                    if (message != null) {
                        str = message;
                    } else {
                        str = "message = null";
                    }
                    view.showError(str);
                }
            }
        }, false);
    }

}
