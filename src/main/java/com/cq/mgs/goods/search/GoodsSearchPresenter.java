/*
 * Runs a paged ship search for the goods search screen. searchGoods packs the keyword, order
 * field, sort direction and page into a parameter map, adds the base class's default parameters,
 * and sends it with the session's login token through the quiet request helper. Results go to
 * showShips and failures go to showError, each only while a view is set.
 */
package com.cq.mgs.goods.search;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.goods.ShipData;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSearchPresenter extends BasePresenter<GoodsSearchView> {


    public GoodsSearchPresenter(GoodsSearchView tView) {
        super(tView);
    }

    public void searchGoods(String keyWork, String orderby, boolean desc, int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("KeyWork", keyWork);
        params.put("Orderby", orderby);
        // The boolean becomes the literal sort word sent to the server: true gives "desc" and
        // false gives "asc".
        params.put("Sort", desc ? "desc" : "asc");
        params.put("PageIndex", pageIndex);
        // Page size is fixed at 10, so pageIndex selects a block of 10 rows.
        params.put("PageSize", 10);
        putDefaultParams(params);
        // The trailing false is passed to executeRequestQuiet, and the base class decides what it
        // controls.
        executeRequestQuiet(apiService.searchShipDate(AppSession.getSharedInstance().getLoginToken(), params),
                new Consumer<DataEntity<List<ShipData>>>() {
                    @Override
                    public void accept(DataEntity<List<ShipData>> dataEntity) {
                        if (view == null) {
                            return;
                        }
                        view.showShips(dataEntity.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        view.showError(throwable.getMessage());
                    }
                }, false);
    }
}
