/*
 * Fetches stores near a coordinate for a MooringAreaView. Latitude and longitude go out as doubles
 * under Lat and Lon to getAllStores, with the session login token and with putDefaultParams rather
 * than the putCommonParams the cart presenters use. The data list goes to showMooringAreas, and an
 * error's message goes to showError unchanged, so it may be null.
 */
package com.cq.mgs.h.homepage;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.homepage.MooringAreaEntity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MooringAreaPresenter extends BasePresenter<MooringAreaView> {

    public MooringAreaPresenter(MooringAreaView mooringAreaView) {
        super(mooringAreaView);
    }

    public void loadMooringAreas(double lat, double lng) {
        Map<String, Object> params = new HashMap<>();
        params.put("Lat", lat);
        params.put("Lon", lng);
        putDefaultParams(params);
        // Uses executeRequestQuiet with a trailing false, as the cart list loaders do.
        executeRequestQuiet(apiService.getAllStores(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<List<MooringAreaEntity>>>() {
            @Override
            public void accept(DataEntity<List<MooringAreaEntity>> t) {
                if (MooringAreaPresenter.this.view != null) {
                    MooringAreaPresenter.this.view.showMooringAreas(t.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                if (MooringAreaPresenter.this.view != null) {
                    MooringAreaPresenter.this.view.showError(e.getMessage());
                }
            }
        }, false);
    }
}
