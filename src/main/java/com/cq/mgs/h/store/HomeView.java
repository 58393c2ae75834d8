/*
 * Receives HomePagePresenter results, one method per data set, plus a showError shared by all
 * three loads whose message may be null.
 */
package com.cq.mgs.h.store;

import com.cq.mgs.entity.easyLive.KeyWordModel;
import com.cq.mgs.entity.homepage.BannerEntity;
import com.cq.mgs.entity.renovationstore.RenovationStoreEntity;

import java.util.List;

/**
 * <p>
 * 首页的UI 接口
 */
public interface HomeView {

    void showError(String msg);

    void showBanners(List<BannerEntity> data);

    void showRenovationStores(List<RenovationStoreEntity> data);

    void showKeywords(KeyWordModel keyWords);
}
