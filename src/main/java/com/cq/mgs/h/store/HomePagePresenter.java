/*
 * Loads three independent home-page data sets, namely banners, renovation stores and hot keywords,
 * each with its own request. Every request carries the AppSession login token beside a small map
 * with empty Action and Token entries. Results go to the matching HomeView method and any failure
 * to the shared showError, after a check that mvpView is non-null. The three loads share no
 * presenter state, so they can be called in any order.
 */
package com.cq.mgs.h.store;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 首页的逻辑处理类
 */
public class HomePagePresenter extends BasePresenter<HomeView> {

    public HomePagePresenter(HomeView view) {
        super(view);
    }

    /**
     * 获取幻灯片
     */
    public void loadBanners() {
        Map<String, Object> map = new HashMap<>();
        map.put("Position", 5);
        map.put("Action", "");
        map.put("Token", "");
        executeRequest(apiService.searchBanner(AppSession.getSharedInstance().getLoginToken(), map), entity -> {
            HomeView view = mvpView;
            if (view == null) {
                return;
            }
            view.showBanners(entity.getData());
        }, error -> {
            HomeView view = mvpView;
            if (view == null) {
                return;
            }
            // The message may be null, and the view cannot tell which of the three loads failed.
            view.showError(error.getMessage());
        });
    }

    /**
     * 获取装修门店列表
     */
    public void loadRenovationStores() {
        Map<String, Object> map = new HashMap<>();
        map.put("Action", "");
        map.put("Token", "");
        executeRequest(apiService.getRenovationStores(AppSession.getSharedInstance().getLoginToken(), map), entity -> {
            HomeView view = mvpView;
            if (view == null) {
                return;
            }
            view.showRenovationStores(entity.getData());
        }, error -> {
            HomeView view = mvpView;
            if (view == null) {
                return;
            }
            view.showError(error.getMessage());
        });
    }

    /**
     * 获取热门关键字
     */
    public void loadKeywords() {
        Map<String, Object> map = new HashMap<>();
        map.put("AreaID", "");
        map.put("Action", "");
        map.put("Token", "");
        executeRequest(apiService.getRenovationStoreKeyWord(AppSession.getSharedInstance().getLoginToken(), map), entity -> {
            HomeView view = mvpView;
            if (view == null) {
                return;
            }
            view.showKeywords(entity.getData());
        }, error -> {
            HomeView view = mvpView;
            if (view == null) {
                return;
            }
            view.showError(error.getMessage());
        });
    }

    @Override
    public void detachView() {
        // Only delegates to BasePresenter and adds no cleanup of its own.
        super.detachView();
    }

}
