/*
 * Searches renovation stores by category, brand and keyword one page at a time, passing the list
 * to ProductSearchView.showProducts or the error message to showError.
 */
package com.cq.mgs.h.store;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 装修门店搜索的逻辑处理类
 */
public class ProductSearchPresenter extends BasePresenter<ProductSearchView> {

    public ProductSearchPresenter(ProductSearchView view) {
        super(view);
    }

    /**
     * 按分类、品牌和关键字搜索装修门店列表
     */
    public void searchProducts(String categoriesId, String brandId, String keyWord, int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("CategoriesID", categoriesId);
        map.put("BrandID", brandId);
        map.put("KeyWord", keyWord);
        // pageIndex comes from the caller while PageSize stays fixed at 10, so paging is driven
        // only by that argument.
        map.put("PageIndex", pageIndex);
        map.put("PageSize", 10);
        map.put("Action", "");
        map.put("Token", "");
        // Uses the same getRenovationStores endpoint as HomePagePresenter.loadRenovationStores,
        // differing only by the filter and paging entries.
        executeRequest(apiService.getRenovationStores(AppSession.getSharedInstance().getLoginToken(), map), entity -> {
            ProductSearchView view = mvpView;
            if (view == null) {
                return;
            }
            view.showProducts(entity.getData());
        }, error -> {
            ProductSearchView view = mvpView;
            if (view == null) {
                return;
            }
            view.showError(error.getMessage());
        });
    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
