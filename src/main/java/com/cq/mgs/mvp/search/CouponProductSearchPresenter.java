/*
 * Loads one page of the products a coupon applies to, filtered by a keyword, and hands the list to
 * ProductListView. The request carries common params plus page index, a fixed page size, keyword
 * and coupon number, with the session login token. Errors pass their message to showError.
 */
package com.cq.mgs.mvp.search;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.base.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;

/**
 * @describe : 优惠券商品列表查询的Presenter
 */
public final class CouponProductSearchPresenter
        extends BasePresenter<ProductListView> {


    /*
     *********************** 实例化 START ***********************
     */
    public CouponProductSearchPresenter(ProductListView view) {
        super(view);
    }
    /*
     *********************** 实例化 END ***********************
     */


    /*
     *********************** 加载数据 START ***********************
     */
    public final void searchProductsByCoupon(String searchKey, String mCouponID, int pageIndex) {

        HashMap<String, Object> hashMap1 = new HashMap();
        // Common params go in first, so the four keys below replace any common value with the same
        // name.
        putCommonParams(hashMap1);
        // Paging values are sent as strings. With the page size fixed at 10, callers step
        // pageIndex to walk the results ten at a time.
        hashMap1.put("PageIndex", String.valueOf(pageIndex));
        hashMap1.put("PageSize", String.valueOf(10));
        hashMap1.put("Keyword", searchKey);
        hashMap1.put("CouponNo", mCouponID);
        executeRequest(apiService.searchCouponProduct(AppSession.Companion.getInstance().getLoginToken(), hashMap1),
                new Consumer<DataEntity<List<ProductInfoEntity>>>() {
            @Override
            public final void accept(DataEntity<List<ProductInfoEntity>> dataEntity) {
                ProductListView view = CouponProductSearchPresenter.this.view;
                if (view != null) {
                    // A null entity gives showProducts a null list. The raw List cast only drops
                    // the generic type of getData.
                    view.showProducts(dataEntity != null ? (List) dataEntity.getData() : null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ProductListView view = CouponProductSearchPresenter.this.view;
                if (view != null) {
                    // A null throwable sends null, not text, to showError.
                    view.showError(throwable != null ? throwable.getMessage() : null);
                }
            }
        });

    }
    /*
     *********************** 加载数据 END ***********************
     */
}
