/*
 * Callbacks for HomePresenter, one per load: banners, design cases, menu items and a single
 * keyword model. onError carries error text from any of them.
 */
package com.cq.mgs.h.home;

import com.cq.mgs.entity.easyLive.DesignDetailInfo;
import com.cq.mgs.entity.easyLive.KeyWordModel;
import com.cq.mgs.entity.geticon.HomeMenuItem;
import com.cq.mgs.entity.homepage.BannerEntity;

import java.util.List;

public interface HomeView {
    void showBanners(List<BannerEntity> banners);

    void showDesigns(List<DesignDetailInfo> designs);

    void showMenus(List<HomeMenuItem> menus);

    void showKeyWord(KeyWordModel keyword);

    void onError(String msg);
}
