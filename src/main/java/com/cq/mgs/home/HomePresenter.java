/*
 * Loads two home screen feeds independently: loadRushItems fetches the rush item list and
 * loadBanners fetches banners for one fixed position. Each builds a parameter map, lets the base
 * class add its default parameters, and sends it with the current login token through
 * executeRequest. The data list goes to the matching view method, or the error message goes to
 * showError. The two calls share no state besides the view field, so they may be called in any
 * order.
 */
package com.cq.mgs.home;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.flashSale.RushItemInfo;
import com.cq.mgs.entity.homepage.BannerEntity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HomePresenter
        extends BasePresenter<HomeView> {

    public HomePresenter(HomeView tView) {
        super(tView);
    }



    /**
     * The map carries no filter of its own, only the default parameters, so every call sends the
     * same request.
     */
    public final void loadRushItems() {
        Map params = new HashMap();
        putDefaultParams(params);
        executeRequest(apiService.searchRush(AppSession.Companion.getInstance().getLoginToken(), params),

                new Consumer<DataEntity<List<RushItemInfo>>>() {
                    @Override
                    public final void accept(DataEntity<List<RushItemInfo>> t) {
                        // The view is read once into a local, so the null check and the call use
                        // the same reference even if the field changes in between.
                        HomeView view2 = HomePresenter.this.view;
                        if (view2 != null) {
                            view2.showRushItems(t.getData());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable t) {
                        HomeView view2 = HomePresenter.this.view;
                        if (view2 != null) {
                            view2.showError(t.getMessage());
                        }
                    }
                });
    }

    public final void loadBanners() {
        HashMap<String, Object> params = new HashMap();
        // Banner requests always ask for Position 7, and callers cannot choose another.
        params.put("Position", Integer.valueOf(7));
        putDefaultParams((Map)params);
        executeRequest(apiService.searchBanner(AppSession.Companion.getInstance().getLoginToken(), params),

                new Consumer<DataEntity<List<BannerEntity>>>() {
                    public final void accept(DataEntity<List<BannerEntity>> t) {
                        HomeView view2 = view;
                        if (view2 != null) {
                            view2.showBanners(t.getData());
                        }
                    }
                },
                new Consumer<Throwable>() {
                    public final void accept(Throwable t) {
                        HomeView view2 = view;
                        if (view2 != null)
                            view2.showError(t.getMessage());
                    }
                });

    }
}
