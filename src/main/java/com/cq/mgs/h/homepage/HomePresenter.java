/*
 * Drives the home screen. Each load method builds a parameter map, usually adds the shared default
 * parameters, and sends one API call with the session login token. It then routes the reply to one
 * HomeView callback. Every callback re-reads the presenter's view field and returns early when it
 * is null, so late replies are dropped. The loads are independent and can run in any order; only
 * loadBaseAreas can answer from stored preferences without a request.
 */
package com.cq.mgs.h.homepage;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.address.ProvinceAreaEntity;
import com.cq.mgs.entity.flashSale.RushInfoEntity;
import com.cq.mgs.entity.geticon.HomeMenuItem;
import com.cq.mgs.entity.homepage.BannerEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.renovationstore.RenovationStoreEntity;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.util.LogUtil;
import com.cq.mgs.util.PrefsUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeView> {
    public HomePresenter(HomeView view) {
        super(view);
    }

    /**
     * Checks the user's authorities. Success needs both status code 200 and isOK, so a 200 reply
     * whose isOK is false still goes to showErrorMessage with the server's message.
     */
    public void loadStatus() {
        Map<String, Object> map = new HashMap<>();
        putDefaultParams(map);

        // The returned authority list itself is never read; only the status fields choose between
        // onSubmitSuccess and showErrorMessage.
        executeRequest(apiService.getUserAuthorities(AppSession.getSharedInstance().getLoginToken(), map), new Consumer<DataEntity<List<String>>>() {
            @Override
            public final void accept(DataEntity<List<String>> dataEntity) {
                // The view is read when the reply arrives, not when the request starts, because
                // the field can be null by then; a null view means the reply is discarded.
                HomeView view = (HomeView) HomePresenter.this.view;
                if (view == null) {
                    return;
                }

                if (dataEntity.getStatusCode() == 200 && dataEntity.isOK()) {
                    view.onSubmitSuccess();
                } else {
                    view.showErrorMessage(dataEntity.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                HomeView view = (HomeView) HomePresenter.this.view;
                if (view == null) {
                    return;
                }
                // The throwable's message can be null and is passed on as it is.
                view.showErrorMessage(throwable.getMessage());
            }
        });
    }

    /**
     * Looks up the store code for an area code. Unlike the other loads, it puts the token into the
     * map as "Token" as well as passing it as the first argument. It also skips putDefaultParams,
     * so only AreaCode and Token are sent.
     */
    public void loadAreaDetail(String areaCode) {
        Map map = new HashMap();
        map.put("AreaCode", areaCode);
        map.put("Token", AppSession.getSharedInstance().getLoginToken());

        executeRequestQuiet(apiService.getAddressStoreCode(AppSession.getSharedInstance().getLoginToken(), map),
                new Consumer<DataEntity<String>>() {
                    @Override
                    public final void accept(DataEntity<String> it) {
                        HomeView view = (HomeView) HomePresenter.this.view;
                        if (view == null) {
                            return;
                        }

                        // The string payload goes straight to showAreaDetail without an isOK
                        // check, so a refused reply delivers whatever data it carries.
                        view.showAreaDetail((String) it.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        HomeView view = (HomeView) HomePresenter.this.view;
                        if (view == null) {
                            return;
                        }

                        view.showToast(throwable.getLocalizedMessage());
                    }
                }, false);
    }

    /**
     * Serves the province area list from the encrypted preference "baseAreaCode" when one is
     * stored; otherwise it fetches the list from the server, keyed by the session's area id.
     */
    public void loadBaseAreas(Context context) {
        // Only a missing value (null) leads to the network path; any stored string is parsed as
        // JSON.
        if (PrefsUtil.getEncryptedString(context, "baseAreaCode") != null) {
            LogUtil.logVerbose("getBaseAreasCode", "111111111");
            // With no view attached, the cached JSON is not parsed at all and nothing is
            // delivered.
            HomeView view = (HomeView) HomePresenter.this.view;
            if (view == null) {
                return;
            }

            // The preference is read a second time here. The anonymous TypeToken subclass keeps
            // the generic type List<ProvinceAreaEntity>, so Gson builds typed elements rather than
            // plain maps.
            List areas = (List) GsonUtils.fromJson(PrefsUtil.getEncryptedString(context, "baseAreaCode"),
                    new TypeToken<List<ProvinceAreaEntity>>() {
                    }.getType());
            view.showBaseAreas(areas);
        } else {
            LogUtil.logVerbose("getBaseAreasCode", "2222222222");
            Map map = new HashMap();
            map.put("AreaID", AppSession.getSharedInstance().getAreaId());
            putDefaultParams(map);

            executeRequest(apiService.searchAddressBaseCode(AppSession.getSharedInstance().getLoginToken(), map),
                    new Consumer<DataEntity<List<ProvinceAreaEntity>>>() {
                        @Override
                        public final void accept(DataEntity<List<ProvinceAreaEntity>> it) {
                            HomeView view = (HomeView) HomePresenter.this.view;
                            if (view == null) {
                                return;
                            }

                            // This method shows the fetched list but does not write it to
                            // "baseAreaCode", so the next call takes the network path again unless
                            // something else stores it.
                            view.showBaseAreas((List) it.getData());
                        }
                    }, new Consumer<Throwable>() {
                        // Failures are swallowed: there is no toast and no showBaseAreas call, so
                        // the view keeps whatever areas it had.
                        @Override
                        public final void accept(Throwable throwable) {
                        }
                    });
        }
    }

    /**
     * Fetches the home menu icons with Position 1 through the quiet request variant; a failure
     * shows the throwable's localized message as a toast.
     */
    public void loadMenuItems() {
        Map map = new HashMap();
        map.put("Position", 1);
        putDefaultParams(map);

        executeRequestQuiet(apiService.getIcons(AppSession.getSharedInstance().getLoginToken(), map),
                new Consumer<DataEntity<List<HomeMenuItem>>>() {
                    @Override
                    public final void accept(DataEntity<List<HomeMenuItem>> it) {
                        HomeView view = (HomeView) HomePresenter.this.view;
                        if (view == null) {
                            return;
                        }

                        // The raw List cast forwards the data unchecked, including null when the
                        // reply holds none.
                        view.showMenuItems((List) it.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        HomeView view = (HomeView) HomePresenter.this.view;
                        if (view == null) {
                            return;
                        }

                        view.showToast(throwable.getLocalizedMessage());
                    }
                }, false);
    }

    /**
     * 产品信息
     */
    public void loadProductList() {
        Map<String, Object> map = new HashMap<>();
        putDefaultParams(map);

        // Recommended products are requested with only the default parameters. The whole
        // DataEntity reaches the view, so any status or message check is left to showProductList.
        executeRequest(apiService.searchProductRecommend(AppSession.getSharedInstance().getLoginToken(), map),
                new Consumer<DataEntity<List<ProductInfoEntity>>>() {
                    @Override
                    public final void accept(DataEntity<List<ProductInfoEntity>> t1) {
                        HomeView view = (HomeView) HomePresenter.this.view;
                        if (view == null) {
                            return;
                        }

                        view.showProductList(t1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable t2) {
                        HomeView view = (HomeView) HomePresenter.this.view;
                        if (view == null) {
                            return;
                        }

                        view.showToast(t2.getMessage());
                    }
                });
    }

    /**
     * 抢购
     */
    public void loadRushInfo() {
        Map<String, Object> map = new HashMap<>();
        putDefaultParams(map);

        // The flash-sale summary from getRushIndex is forwarded without a status check.
        executeRequest(apiService.getRushIndex(AppSession.getSharedInstance().getLoginToken(), map),
                new Consumer<DataEntity<RushInfoEntity>>() {
                    @Override
                    public final void accept(DataEntity<RushInfoEntity> t) {
                        HomeView view = (HomeView) HomePresenter.this.view;
                        if (view == null) {
                            return;
                        }

                        view.showRushInfo(t.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable t) {
                        HomeView view = (HomeView) HomePresenter.this.view;
                        if (view == null) {
                            return;
                        }

                        // On failure the toast shows the fixed text "null"; the throwable's
                        // message is not read.
                        view.showToast("null");
                    }
                });
    }

    /**
     * 载入广告图
     */
    public void loadBanners() {
        Map<String, Object> map = new HashMap<>();
        // This request differs from loadTopBanners only in Position (6 here, 0 there) and in which
        // view callback receives the list.
        map.put("Position", 6);
        putDefaultParams(map);

        executeRequest(apiService.searchBanner(AppSession.getSharedInstance().getLoginToken(), map),
                new Consumer<DataEntity<List<BannerEntity>>>() {
                    @Override
                    public final void accept(DataEntity<List<BannerEntity>> t1) {
                        HomeView view = (HomeView) HomePresenter.this.view;
                        if (view == null) {
                            return;
                        }

                        view.showBanners(t1.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable t2) {
                        HomeView view = (HomeView) HomePresenter.this.view;
                        if (view == null) {
                            return;
                        }

                        view.showToast(t2.getMessage());
                    }
                });
    }

    /**
     * 载入店铺信息
     */
    public void loadRenovationStores() {
        Map<String, Object> params = new HashMap<>();
        putDefaultParams(params);

        // The store list from getStoreIndex is forwarded as data only; the reply's status is not
        // looked at.
        executeRequest(apiService.getStoreIndex(AppSession.getSharedInstance().getLoginToken(), params),
                new Consumer<DataEntity<List<RenovationStoreEntity>>>() {
                    @Override
                    public final void accept(DataEntity<List<RenovationStoreEntity>> t1) {
                        //处理成功
                        HomeView view = (HomeView) HomePresenter.this.view;
                        if (view == null) {
                            return;
                        }

                        view.showRenovationStores(t1.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable t2) {
                        HomeView view = (HomeView) HomePresenter.this.view;
                        if (view == null) {
                            return;
                        }

                        view.showToast(t2.getMessage());
                    }
                });
    }

    /**
     * Same searchBanner call as loadBanners but with Position 0, delivered to showBannersTop, so
     * the two banner areas load and fail separately.
     */
    public void loadTopBanners() {
        Map<String, Object> params = new HashMap<>();
        params.put("Position", 0);
        putDefaultParams(params);

        executeRequest(apiService.searchBanner(AppSession.getSharedInstance().getLoginToken(), params),
                new Consumer<DataEntity<List<BannerEntity>>>() {
                    @Override
                    public void accept(DataEntity<List<BannerEntity>> t1) {
                        HomeView view = (HomeView) HomePresenter.this.view;
                        if (view == null) {
                            return;
                        }

                        view.showBannersTop(t1.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t2) {
                        HomeView view = (HomeView) HomePresenter.this.view;
                        if (view == null) {
                            return;
                        }

                        view.showToast(t2.getMessage());
                    }
                });
    }
}
