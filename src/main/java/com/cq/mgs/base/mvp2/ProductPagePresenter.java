/*
 * Loads pages of products from searchBrowse and deletes chosen entries through deleteBrowse,
 * reporting to the attached ProductPageView. deleteFlows joins the ids with joinIds into one
 * FlowID string, and both methods add common entries with putCommonParams before calling
 * executeRequest. Failures use two view channels: a delete error goes to showError with a possibly
 * null message, and a load error goes to showLoadError as text. Every callback checks getView for
 * null before use.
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

public final class ProductPagePresenter extends BasePresenter<ProductPageView> {
    public ProductPagePresenter(ProductPageView mvpView) {
        super(mvpView);
    }

    // Returns the view attached to the given presenter.
    public static final ProductPageView getView(ProductPagePresenter presenter) {
        return presenter.view;
    }

    // Joins the ids into one comma-separated string.
    private final String joinIds(ArrayList<String> list) {
        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = list.iterator();

        while(iterator.hasNext()) {
            String element = iterator.next();
            // Each id is followed by a comma, so ["x", "y"] builds "x,y,"; a null element is
            // appended as "null".
            builder.append(element).append(",");
        }

        boolean notEmpty = builder.length() > 0;

        // The trailing comma is removed only when the builder is not empty, so an empty list
        // yields "" and ["x", "y"] yields "x,y".
        if (notEmpty) {
            builder.deleteCharAt(builder.length() - 1);
        }

        String result = builder.toString();
        return result;
    }

    public final void deleteFlows(ArrayList<String> delList) {
        HashMap<String, Object> params = new HashMap<>();
        // A null list throws from list.iterator() before any request is sent.
        params.put("FlowID", this.joinIds(delList));
        this.putCommonParams(params);
        this.executeRequest(this.apiService.deleteBrowse(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public final void accept(DataEntity<String> param) {
                ProductPageView view = ProductPagePresenter.this.getView(ProductPagePresenter.this);
                if (view != null) {
                    // The reply is not read; the view is only told that the delete worked.
                    view.onDeleteSuccess();
                }

            }

        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable tt) {
                ProductPageView view = ProductPagePresenter.this.getView(ProductPagePresenter.this);
                if (view != null) {
                    String message;
                    if (tt != null) {
                        message = tt.getMessage();
                    } else {
                        message = null;
                    }

                    // A null throwable or message reaches showError as a real null.
                    view.showError(message);
                }

            }

        });
    }

    public final void loadProducts(int pageIndex, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageIndex);
        // Both paging values come from the caller and are stored as Integer values.
        params.put("PageSize", pageSize);
        this.putCommonParams(params);
        this.executeRequest(this.apiService.searchBrowse(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<List<ProductInfoEntity>>>() {
            @Override
            public final void accept(DataEntity<List<ProductInfoEntity>> entity) {
                ProductPageView view = ProductPagePresenter.this.getView(ProductPagePresenter.this);
                if (view != null) {
                    // Only the data list is passed on, and a null entity gives the view null.
                    view.showProducts(entity != null ? entity.getData() : null);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable tt) {
                ProductPageView view = ProductPagePresenter.this.getView(ProductPagePresenter.this);
                if (view != null) {
                    Object message = tt;
                    if (tt != null) {
                        message = tt.getMessage();
                    }

                    // Load failures use showLoadError, and String.valueOf on an Object turns a
                    // null throwable or message into the text "null".
                    view.showLoadError(String.valueOf(message));
                }

            }
        });
    }
}
