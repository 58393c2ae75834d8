/*
 * Creates, loads and updates a boat record on the server. Each method puts its arguments into a
 * parameter map, adds default parameters, and sends the map with the current login token. The
 * result goes to the matching BoatInfoView callback, or to showError on failure, and is dropped
 * when no view is set. Update sends the same fields as add plus FlowNo, which is also the only key
 * used for loading.
 */
package com.cq.mgs.h.ship.boat;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class BoatInfoPresenter extends BasePresenter<BoatInfoView> {

    public BoatInfoPresenter(BoatInfoView view) {
        super(view);
    }

    /**
     * Tonnage and the size values are passed as strings exactly as given. Nothing is parsed or
     * checked here.
     */
    public void addBoat(String ShipName, String Tonnage, String LinkMan, String LinkPhone,
                 String ShipLong, String ShipWeigth, String ShipHegight) {
        Map<String, Object> map = new HashMap<>();
        map.put("ShipName", ShipName);
        map.put("Tonnage", Tonnage);
        map.put("LinkMan", LinkMan);
        map.put("LinkPhone", LinkPhone);
        map.put("ShipLong", ShipLong);
        map.put("ShipWeigth", ShipWeigth);
        map.put("ShipHegight", ShipHegight);
        putDefaultParams(map);
        executeRequest(apiService.addBigShipDate(AppSession.getSharedInstance().getLoginToken(), map),
                entity -> {
                    if (view == null) {
                        return;
                    }
                    view.onBoatAdded();
                }, e -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(e.getMessage());
                });
    }

    /**
     * Only FlowNo plus the default parameters are sent. The returned entity's data goes to
     * showBoat.
     */
    public void loadBoat(String flowNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("FlowNo", flowNo);
        putDefaultParams(map);
        executeRequest(apiService.getBigShipDetail(AppSession.getSharedInstance().getLoginToken(), map),
                entity -> {
                    if (view == null) {
                        return;
                    }
                    view.showBoat(entity.getData());
                }, e -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(e.getMessage());
                });
    }

    /**
     * The keys match addBoat's spellings, including ShipWeigth and ShipHegight. FlowNo is the one
     * extra key, naming the record to change.
     */
    public void updateBoat(String flowNo, String ShipName, String Tonnage, String LinkMan,
                           String LinkPhone, String ShipLong, String ShipWeigth, String ShipHegight) {
        Map<String, Object> map = new HashMap<>();
        map.put("FlowNo", flowNo);
        map.put("ShipName", ShipName);
        map.put("Tonnage", Tonnage);
        map.put("LinkMan", LinkMan);
        map.put("LinkPhone", LinkPhone);
        map.put("ShipLong", ShipLong);
        map.put("ShipWeigth", ShipWeigth);
        map.put("ShipHegight", ShipHegight);
        putDefaultParams(map);
        executeRequest(apiService.updateBigShipDate(AppSession.getSharedInstance().getLoginToken(), map),
                entity -> {
                    if (view == null) {
                        return;
                    }
                    view.onBoatUpdated();
                }, e -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(e.getMessage());
                });
    }
}
