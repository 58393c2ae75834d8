/*
 * Callbacks for BannerPresenter: the banner list, a page of design entries, and error text.
 */
package com.cq.mgs.h.home;

import com.cq.mgs.entity.easyLive.DesignInfo;
import com.cq.mgs.entity.homepage.BannerEntity;

import java.util.List;

public interface BannerView {
    void showBanners(List<BannerEntity> banners);

    void showDesigns(List<DesignInfo> designInfos);

    void onError(String message);
}
