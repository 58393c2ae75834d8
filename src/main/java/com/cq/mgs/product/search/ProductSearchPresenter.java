/*
 * Drives a product search screen with four requests. It searches products by keyword, category,
 * price range, type, attribute, tag and ordering; loads the filter options for the current query;
 * sends an add request for a product; and finishes a flow by its id. Each method fills a map, runs
 * putCommonParams and sends it with the session's login token through executeRequest. It then
 * reports to the ProductSearchView, with every error turned into a string for showError. The calls
 * share no state beyond the view and can be made in any order.
 */
package com.cq.mgs.product.search;

import android.util.Log;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.seniorsearch.FilterV2AEntity;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

/**
 * 产品搜索 Presenter
 */
public final class ProductSearchPresenter extends BasePresenter<ProductSearchView> {

    public ProductSearchPresenter(@NotNull ProductSearchView view) {
        super(view);
    }

    /**
     * 搜索产品
     */
    public final void searchProducts(@NotNull String searchKey, @NotNull String categoryID, @NotNull String minPrice,
                                     @NotNull String maxPrice, @NotNull String productTypeId, int pageIndex,
                                     String attr, String tag, String orderBy, @NotNull String sort) {
        HashMap<String, Object> params = new HashMap<>();
        putCommonParams(params);
        params.put("CategoryID", categoryID);
        params.put("Keywords", searchKey);
        params.put("MinPrice", minPrice);
        params.put("MaxPrice", maxPrice);
        // Logs the category id and product type id under the tag ids on each search.
        Log.d("ids", categoryID + "," + productTypeId);
        // A product type of "0" is sent as an empty string and any other value unchanged: "0"
        // becomes "", while "12" stays "12". The same mapping is used in loadFilter.
        params.put("ProductTypeID", Intrinsics.areEqual(productTypeId, "0") ? "" : productTypeId);
        // Nullable attr, tag and orderBy are sent as empty strings when null, so the keys Attr,
        // Tag and Orderby are always present.
        params.put("Attr", attr != null ? attr : "");
        params.put("Tag", tag != null ? tag : "");
        params.put("Orderby", orderBy != null ? orderBy : "");
        params.put("Sort", sort);
        // Page size is fixed at 10; pageIndex is passed through unchanged.
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        putCommonParams(params);
        executeRequest(
            apiService.searchSuperMarketBody(AppSession.Companion.getInstance().getLoginToken(), params),
            new Consumer<DataEntity<List<ProductInfoEntity>>>() {
                @Override
                public final void accept(DataEntity<List<ProductInfoEntity>> it) {
                    ProductSearchView view = ProductSearchPresenter.this.view;
                    if (view != null) {
                        // A null response yields showProducts(null), so the view must handle null
                        // as well as an empty list.
                        view.showProducts(it != null ? it.getData() : null);
                    }
                }
            },
            new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    ProductSearchView view = ProductSearchPresenter.this.view;
                    if (view != null) {
                        String message;
                        // A null throwable and a null message both become an empty string, so
                        // showError never receives null from here.
                        if (it != null && (message = it.getMessage()) != null) {
                            view.showError(message);
                        } else {
                            view.showError("");
                        }
                    }
                }
            }
        );
    }

    /**
     * 加载筛选条件
     */
    public final void loadFilter(@NotNull String categoryID, @NotNull String keyWord, @NotNull String tags,
                                 @NotNull String productType, @NotNull String flowID) {
        // Unlike searchProducts, the keyword goes under Keyword, and the request carries FlowID
        // and Tags but no paging or price keys.
        HashMap<String, Object> params = new HashMap<>();
        params.put("CategoryID", categoryID);
        params.put("Keyword", keyWord);
        params.put("Tags", tags);
        params.put("ProductTypeID", Intrinsics.areEqual(productType, "0") ? "" : productType);
        params.put("FlowID", flowID);
        putCommonParams(params);
        executeRequest(
            apiService.searchShopMallScreen(AppSession.Companion.getInstance().getLoginToken(), params),
            new Consumer<DataEntity<FilterV2AEntity>>() {
                @Override
                public final void accept(DataEntity<FilterV2AEntity> t) {
                    ProductSearchView view = ProductSearchPresenter.this.view;
                    if (view != null) {
                        // These Kotlin checks throw if the response or its data is null, so
                        // showFilter is only ever called with a non-null filter entity.
                        Intrinsics.checkNotNullExpressionValue(t, "t");
                        FilterV2AEntity data = t.getData();
                        Intrinsics.checkNotNullExpressionValue(data, "t.data");
                        view.showFilter(data);
                    }
                }
            },
            new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable t) {
                    ProductSearchView view = ProductSearchPresenter.this.view;
                    if (view != null) {
                        // A null message is replaced by an empty string before reaching the view.
                        String message = t.getMessage();
                        if (message != null) {
                            view.showError(message);
                        } else {
                            view.showError("");
                        }
                    }
                }
            }
        );
    }

    /**
     * 添加到购物车
     */
    public final void addToCart(@NotNull String ProductID, @NotNull String StoreID, @NotNull String sku) {
        // Sends the product, store and sku to the addCollect endpoint. The server's data string is
        // what the view shows as the add result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ProductID", ProductID);
        params.put("StoreID", StoreID);
        params.put("Sku", sku);
        putCommonParams(params);

        executeRequest(
            apiService.addCollect(AppSession.Companion.getInstance().getLoginToken(), params),
            new Consumer<DataEntity<String>>() {
                @Override
                public final void accept(DataEntity<String> t) {
                    ProductSearchView view = ProductSearchPresenter.this.view;
                    if (view != null) {
                        // A null response or null data throws here instead of reaching
                        // showAddResult.
                        Intrinsics.checkNotNullExpressionValue(t, "t");
                        String data = t.getData();
                        Intrinsics.checkNotNullExpressionValue(data, "t.data");
                        view.showAddResult(data);
                    }
                }
            },
            new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable t) {
                    ProductSearchView view = ProductSearchPresenter.this.view;
                    if (view != null) {
                        String message = t.getMessage();
                        if (message != null) {
                            view.showError(message);
                        } else {
                            view.showError("");
                        }
                    }
                }
            }
        );
    }

    /**
     * 完成选项流程
     */
    public final void completeFlow(@NotNull String FlowID) {
        // Sends only the flow id to the deleteCollect endpoint. The response body is ignored, and
        // success is signalled by onFlowCompleted alone.
        HashMap<String, Object> params = new HashMap<>();
        params.put("FlowID", FlowID);
        putCommonParams(params);
        executeRequest(
            apiService.deleteCollect(AppSession.Companion.getInstance().getLoginToken(), params),
            new Consumer<DataEntity<String>>() {
                @Override
                public final void accept(DataEntity<String> dataEntity) {
                    ProductSearchView view = ProductSearchPresenter.this.view;
                    if (view != null) {
                        view.onFlowCompleted();
                    }
                }
            },
            new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    ProductSearchView view = ProductSearchPresenter.this.view;
                    if (view != null) {
                        // String.valueOf turns a null throwable or null message into the text
                        // "null", not the empty string used by the other handlers in this class.
                        view.showError(String.valueOf(it != null ? it.getMessage() : null));
                    }
                }
            }
        );
    }
}
