/*
 * Callbacks through which HomePresenter hands home-screen data to the screen. Each show method
 * takes one request's payload, while showToast and showErrorMessage carry failure text.
 * onSubmitSuccess fires only when loadStatus gets status 200 with isOK.
 */
package com.cq.mgs.h.homepage;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.address.ProvinceAreaEntity;
import com.cq.mgs.entity.flashSale.RushInfoEntity;
import com.cq.mgs.entity.geticon.HomeMenuItem;
import com.cq.mgs.entity.homepage.BannerEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.renovationstore.RenovationStoreEntity;

import java.util.List;

public interface HomeView {
    void onSubmitSuccess();

    void showRushInfo(RushInfoEntity info);

    /**
     * Unlike the other show methods, this one receives the whole response wrapper rather than only
     * its data.
     */
    void showProductList(DataEntity<List<ProductInfoEntity>> productList);

    void showMenuItems(List<HomeMenuItem> menuItems);

    void showErrorMessage(String message);

    void showToast(String message);

    void showBanners(List<BannerEntity> mBanners);

    void showRenovationStores(List<RenovationStoreEntity> stores);

    void showBaseAreas(List<ProvinceAreaEntity> mAreaCodes);

    void showAreaDetail(String mAreaDetail);

    void showBannersTop(List<BannerEntity> topBanner);
}
