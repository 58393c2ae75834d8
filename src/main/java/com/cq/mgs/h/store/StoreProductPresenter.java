/*
 * Loads one page of a shop's products, filtered by keyword, and passes the list to
 * StoreProductView.showProducts or the error message to showError. The shop id, keyword and page
 * index all come from the caller, and no state is kept between calls.
 */
package com.cq.mgs.h.store;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.renovationstore.StoreProduct;
import com.cq.mgs.base.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 门店商品列表的逻辑处理类
 */
public final class StoreProductPresenter extends BasePresenter<StoreProductView> {

    public StoreProductPresenter(StoreProductView view) {
        super(view);
    }

    /**
     * 获取门店商品列表
     */
    public final void loadStoreProducts(String shopId, String keyWord, int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("ShopID", shopId);
        map.put("KeyWord", keyWord);
        map.put("PageIndex", pageIndex);
        // PageSize is fixed at 10, so paging is driven only by the pageIndex argument.
        map.put("PageSize", 10);
        map.put("Action", "");
        map.put("Token", "");
        executeRequest(apiService.getRenovationStoreProducts(AppSession.UserManager.getInstance().getLoginToken(), map), new Consumer<DataEntity<List<StoreProduct>>>() {
            @Override
            public final void accept(DataEntity<List<StoreProduct>> data) {
                StoreProductView view = mvpView;
                if (view != null) {
                    // data.getData() is passed unchecked; the view's wildcard parameter accepts
                    // this List<StoreProduct>.
                    view.showProducts(data.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                StoreProductView view = mvpView;
                if (view != null) {
                    // The message is forwarded as is and may be null.
                    view.showError(error.getMessage());
                }
            }
        });
    }

}
