/*
 * Feeds a home screen with the first page of design cases, the icon menu, the position-1 banners
 * and a search keyword. Each comes from its own request sent with the session login token. The
 * four loads share no state, so they can be called in any order. Each result goes to its matching
 * HomeView callback, and every callback returns early when the view reference is no longer set.
 */
package com.cq.mgs.h.home;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeView> {
    public HomePresenter(HomeView view) {
        super(view);
    }

    /**
     * This always asks for page 1 with 10 entries. It takes no page argument, so further pages
     * cannot be requested from here.
     */
    public void loadHomeDesigns() {
        Map<String, Object> params = new HashMap<>();
        params.put("PageIndex", 1);
        params.put("PageSize", 10);
        params.put("Action", "");
        params.put("Token", "");
        putDefaultParams(params);
        executeRequest(apiService.getDesignIndexCases(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (view == null) return;
            view.showDesigns(entity.getData());
        }, e -> {
            if (view == null) return;
            view.onError(e.getMessage());
        });
    }

    public void loadMenus() {
        Map<String, Object> params = new HashMap<>();
        params.put("Position", 2);
        putDefaultParams(params);
        // The menu uses executeRequestQuiet with a trailing false instead of executeRequest. Its
        // error callback reports getLocalizedMessage rather than getMessage.
        executeRequestQuiet(apiService.getIcons(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (view == null) return;
            view.showMenus(entity.getData());
        }, e -> {
            if (view == null) return;
            view.onError(e.getLocalizedMessage());
        }, false);
    }

    public void loadHomeBanners() {
        Map<String, Object> params = new HashMap<>();
        // Position 1 here, whereas BannerPresenter asks for 2 from the same call.
        params.put("Position", 1);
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
     * AreaID, Action and Token are all empty strings, and no default parameters are added. The
     * view receives a single KeyWordModel, not a list.
     */
    public void loadKeyWord() {
        Map<String, Object> params = new HashMap<>();
        params.put("AreaID", "");
        params.put("Action", "");
        params.put("Token", "");
        executeRequest(apiService.getDesignIndexKeyWord(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (view == null) return;
            view.showKeyWord(entity.getData());
        }, e -> {
            if (view == null) return;
            view.onError(e.getMessage());
        });
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
