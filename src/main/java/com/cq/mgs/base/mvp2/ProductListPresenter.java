/*
 * Loads pages of products from searchCollect and deletes chosen entries through deleteCollect,
 * reporting to the attached ProductListView. deleteFlows joins the ids with joinIds before
 * sending, and both methods add common entries with putCommonParams and run through
 * executeRequest. On success the view either receives the whole reply entity or is told the
 * collection changed. On failure it receives the message as text. Each callback checks getView for
 * null first.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProductListPresenter extends BasePresenter<ProductListView> {

    public ProductListPresenter(ProductListView mvpView) {
        super(mvpView);

    }

    // Returns the view attached to the given presenter.
    public static final ProductListView getView(ProductListPresenter presenter) {
        return presenter.view;
    }

    // Joins the ids into one comma-separated string.
    private final String joinIds(ArrayList<String> list) {
        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = list.iterator();

        while(iterator.hasNext()) {
            String element = iterator.next();
            // Each id is followed by a comma, so ["a", "b"] builds "a,b,"; a null element is
            // appended as the text "null".
            builder.append(element).append(",");
        }

        boolean notEmpty = builder.length() > 0;

        // The trailing comma is cut only when something was appended, so an empty list yields ""
        // and ["a", "b"] yields "a,b".
        if (notEmpty) {
            builder.deleteCharAt(builder.length() - 1);
        }

        String result = builder.toString();
        return result;
    }

    public final void deleteFlows(ArrayList<String> delList) {
        HashMap<String, Object> params = new HashMap<>();
        // All ids go in a single FlowID string; a null list throws from list.iterator() before any
        // request is made.
        params.put("FlowID", this.joinIds(delList));
        this.putCommonParams(params);
        this.executeRequest(this.apiService.deleteCollect(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> entity) {
                ProductListView productListView = ProductListPresenter.this.getView(ProductListPresenter.this);
                if (productListView != null) {
                    // The reply content is not read; the view only learns that the delete
                    // succeeded.
                    productListView.onCollectionsChanged();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                ProductListView productListView = ProductListPresenter.this.getView(ProductListPresenter.this);
                if (productListView != null) {
                    Object message = it;
                    if (it != null) {
                        message = it.getMessage();
                    }

                    // String.valueOf on an Object turns a null throwable or a null message into
                    // the text "null".
                    productListView.showError(String.valueOf(message));
                }

            }

        });
    }

    public final void loadProducts(int pageIndex) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageIndex);
        // The page size is fixed at 10 here, while ProductPagePresenter takes it from the caller.
        params.put("PageSize", 10);
        this.putCommonParams(params);
        this.executeRequest(this.apiService.searchCollect(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<List<ProductInfoEntity>>>() {
            @Override
            public final void accept(DataEntity<List<ProductInfoEntity>> t) {
                ProductListView productListView = ProductListPresenter.this.getView(ProductListPresenter.this);
                if (productListView != null) {
                    // The whole DataEntity goes to showProducts, not only its data list.
                    productListView.showProducts(t);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                ProductListView productListView = ProductListPresenter.this.getView(ProductListPresenter.this);
                if (productListView != null) {
                    Object message = it;
                    if (it != null) {
                        message = it.getMessage();
                    }

                    // As with deleting, a missing throwable or message reaches the view as the
                    // text "null".
                    productListView.showError(String.valueOf(message));
                }

            }

        });
    }
}
