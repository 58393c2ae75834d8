/*
 * Lists boats page by page and sends a review request for one boat by its FlowID. Both requests
 * carry the login token and a map completed by putDefaultParams. They report to BoatListView only
 * while a view is set.
 */
package com.cq.mgs.h.ship.boatlist;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class BoatListPresenter extends BasePresenter<BoatListView> {

    public BoatListPresenter(BoatListView view) {
        super(view);
    }

    public void queryBoatList(int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageIndex);
        // Pages hold 10 boats; the server is asked for page pageIndex of that size.
        map.put("PageSize", 10);
        putDefaultParams(map);
        executeRequest(apiService.searchBigShip(AppSession.getSharedInstance().getLoginToken(), map),
                listDataEntity -> {
                    if (view == null) {
                        return;
                    }
                    view.showBoatList(listDataEntity.getData());
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(throwable.getMessage());
                });
    }

    public void reviewBoat(String FlowID) {
        Map<String, Object> map = new HashMap<>();
        map.put("FlowID", FlowID);
        putDefaultParams(map);
        // The review goes to the deleteShipDateBoat endpoint with only FlowID and the default
        // parameters. Success calls onReviewed.
        executeRequest(apiService.deleteShipDateBoat(AppSession.getSharedInstance().getLoginToken(), map),
                objectDataEntity -> {
                    if (view == null) {
                        return;
                    }
                    view.onReviewed();
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(throwable.getMessage());
                });
    }
}
