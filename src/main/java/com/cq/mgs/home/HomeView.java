/*
 * Receives the home presenter's results: rush items, banners, or an error message shared by both
 * requests.
 */
package com.cq.mgs.home;

import com.cq.mgs.entity.flashSale.RushItemInfo;
import com.cq.mgs.entity.homepage.BannerEntity;

import java.util.List;

public interface HomeView {
    void showRushItems(List<RushItemInfo> rushItems);

    void showError(String msg);

    void showBanners(List<BannerEntity> banners);
}
