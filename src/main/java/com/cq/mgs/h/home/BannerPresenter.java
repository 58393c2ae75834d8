/*
 * Loads banners for position 2 and pages of design entries for a BannerView. Each request is a
 * parameter map plus the session login token. The callbacks return early when the view reference
 * is no longer set.
 */
package com.cq.mgs.h.home;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class BannerPresenter extends BasePresenter<BannerView> {

    public BannerPresenter(BannerView view) {
        super(view);
    }

    public void loadBanners() {
        Map<String, Object> params = new HashMap<>();
        // HomePresenter sends Position 1 to this same searchBanner call for its own banners.
        params.put("Position", 2);
        putDefaultParams(params);
        executeRequest(apiService.searchBanner(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (view == null) return;
            view.showBanners(entity.getData());
        }, e -> {
            if (view == null) return;
            view.onError(e.getMessage());
        });
    }

    /**
     * Pages are fixed at 10 entries, and pageIndex is passed through unchecked. If the server
     * counts pages from 1, page 3 asks for entries 21 to 30. No default parameters are added.
     */
    public void loadDesigns(int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        params.put("Action", "");
        params.put("Token", "");
        executeRequest(apiService.getStarHousekeepers(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (view == null) return;
            view.showDesigns(entity.getData());
        }, e -> {
            if (view == null) return;
            view.onError(e.getMessage());
        });
    }

    /**
     * This only delegates to the superclass.
     */
    @Override
    public void detachView() {
        super.detachView();
    }
}
