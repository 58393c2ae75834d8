/*
 * Presents the shopping cart list. Each request method builds a parameter map, adds the shared
 * fields via putCommonParams, sends one call with the session login token, and routes the outcome
 * to the view, skipping it when the view field is null. Quantity edits are chained:
 * updateSkuQuantity runs the stock check, and on success changeQuantity sends the update. A
 * failure at either step reaches showStoreStock with the product ID and quantity. syncSelection
 * works only on local lists and showNoStockDialog only builds UI, so neither sends a request. The
 * class declares no fields of its own.
 */
package com.cq.mgs.h.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.homepage.CartComputeResultEntity;
import com.cq.mgs.entity.homepage.CartProductItemEntity;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.order.PlaceOrderEntity;
import com.cq.mgs.entity.upload.IDSkuStoreBean;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.cq.mgs.uiactivity.createorder.adapter.NoStockAdapter;
import com.google.gson.Gson;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CartListPresenter extends BasePresenter<CartView> {

    public CartListPresenter(CartView cartView) {
        super(cartView);
    }

    /**
     * The whole bean list goes out as one JSON string under ProductSkuStore. The response data is
     * ignored, and success only calls showEmpty.
     */
    public void saveProductSkuStores(ArrayList<IDSkuStoreBean> beans) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ProductSkuStore", new Gson().toJson(beans));
        putCommonParams(params);
        executeRequest(apiService.batchAddCollect(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public void accept(DataEntity<String> t) {
                if (CartListPresenter.this.view != null) {
                    CartListPresenter.this.view.showEmpty();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (CartListPresenter.this.view != null) {
                    // The message is passed as is and may be null, unlike CartPresenter's
                    // handlers, which wrap it in String.valueOf.
                    CartListPresenter.this.view.showError(t.getMessage());
                }
            }
        });
    }

    /**
     * Sends product, store and SKU as three plain keys to addCollect. As in saveProductSkuStores,
     * success only triggers showEmpty.
     */
    public void deleteProduct(String productID, String storeID, String sku) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ProductID", productID);
        params.put("StoreID", storeID);
        params.put("Sku", sku);
        putCommonParams(params);
        executeRequest(apiService.addCollect(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public void accept(DataEntity<String> t) {
                if (CartListPresenter.this.view != null) {
                    CartListPresenter.this.view.showEmpty();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (CartListPresenter.this.view != null) {
                    CartListPresenter.this.view.showError(t.getMessage());
                }
            }
        });
    }

    /**
     * Sends the same verifyCar request, under the same SkuStors key, as the buy-now path in
     * CartPresenter. storeNameWithExpress and products are never sent; they are returned with the
     * result to showPlaceOrderResult. Failures go to showMessage rather than showError.
     */
    public void placeOrder(final ArrayList<SkuStoresBean> storeSkuID, final ArrayList<StoreProductItemEntity> products, final String storeNameWithExpress) {
        HashMap<String, Object> params = new HashMap<>();
        String storeSkuIDjson = new Gson().toJson(storeSkuID);
        params.put("SkuStors", storeSkuIDjson);
        putCommonParams(params);
        executeRequest(apiService.verifyCar(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<PlaceOrderEntity>>() {
            @Override
            public void accept(DataEntity<PlaceOrderEntity> t) {
                if (CartListPresenter.this.view != null) {
                    CartListPresenter.this.view.showPlaceOrderResult(t.getData(), storeSkuID, products, storeNameWithExpress);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (CartListPresenter.this.view != null) {
                    CartListPresenter.this.view.showMessage(t.getMessage());
                }
            }
        });
    }

    /**
     * First step of a quantity edit: the stock check gets the same store, SKU, product and
     * quantity that changeQuantity will later send to updateCar. Store and product IDs are ints
     * here, unlike the String IDs in CartPresenter.
     */
    public void updateSkuQuantity(final String skuID, final int storeID, final int productID, final double quantity) {
        HashMap<String, Object> params = new HashMap<>();
        putCommonParams(params);
        params.put("Store", storeID);
        params.put("Sku", skuID);
        params.put("ID", productID);
        params.put("Qty", quantity);
        executeRequest(apiService.carExitsStock(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public void accept(DataEntity<String> t) {
                // The stock check does not apply the 0.01 floor. A quantity of 0 can therefore
                // pass it, then be rejected inside changeQuantity with its fixed message and no
                // update request.
                changeQuantity(skuID, storeID, productID, quantity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (CartListPresenter.this.view != null) {
                    CartListPresenter.this.view.showStoreStock(t.getMessage(), productID, quantity);
                }
            }
        });
    }

    /**
     * Carries selection from the previous cart list onto a freshly loaded one by mutating newList
     * in place. Flags are only ever set to true, never cleared, so a newList row that is already
     * selected stays selected even if its old counterpart was not.
     */
    public void syncSelection(ArrayList<CartProductItemEntity> oldList, List<CartProductItemEntity> newList) {
        // Store groups match by store name, so two groups sharing a name share one entry. Items
        // match as HashMap keys, which means through StoreProductItemEntity's equals and hashCode.
        Map<String, Boolean> alterarPrdSelectMap = new HashMap<>();
        Map<StoreProductItemEntity, Boolean> subPrdOldMap = new HashMap<>();
        for (Iterator it = oldList.iterator(); it.hasNext(); ) {
            CartProductItemEntity cartProductItemEntity = (CartProductItemEntity) it.next();
            if (cartProductItemEntity.getSelected()) {
                alterarPrdSelectMap.put(cartProductItemEntity.getStoreName(), true);
            }
            ArrayList<StoreProductItemEntity> storePrdList = cartProductItemEntity.getStorePrdList();
            for (StoreProductItemEntity itemEntity : storePrdList) {
                if (itemEntity.getSelected()) {
                    subPrdOldMap.put(itemEntity, true);
                }
            }
        }
        for (Iterator it = newList.iterator(); it.hasNext(); ) {
            CartProductItemEntity cartProductItemEntity = (CartProductItemEntity) it.next();
            if (alterarPrdSelectMap.containsKey(cartProductItemEntity.getStoreName())) {
                cartProductItemEntity.setSelected(true);
            }
            ArrayList<StoreProductItemEntity> storePrdList2 = cartProductItemEntity.getStorePrdList();
            for (StoreProductItemEntity itemEntity2 : storePrdList2) {
                if (subPrdOldMap.containsKey(itemEntity2)) {
                    itemEntity2.setSelected(true);
                    // Copies the group's flag as it stands after the name check above, because the
                    // group is updated before its items are visited. For example, a selected old
                    // group named A makes new group A selected, and each matching item in it gets
                    // headSelected true.
                    itemEntity2.setHeadSelected(cartProductItemEntity.getSelected());
                }
            }
        }
    }

    /**
     * total is not sent; it is passed back beside the server's calculated money so the view gets
     * both figures.
     */
    public void computeTotal(ArrayList<SkuStoresBean> skuStores, final double total) {
        HashMap<String, Object> params = new HashMap<>();
        String skuStoresJson = new Gson().toJson(skuStores);
        params.put("SkuStors", skuStoresJson);
        putCommonParams(params);
        executeRequest(apiService.computeCar(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<CartComputeResultEntity>>() {
            @Override
            public void accept(DataEntity<CartComputeResultEntity> t) {
                if (CartListPresenter.this.view != null) {
                    CartListPresenter.this.view.showTotal(t.getData().getCalculateMoney(), total);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (CartListPresenter.this.view != null) {
                    CartListPresenter.this.view.showError(t.getMessage());
                }
            }
        });
    }

    /**
     * A success carries no data to the view; it only triggers onCartChanged.
     */
    public void validateStock(ArrayList<SkuStoresBean> skuStores) {
        HashMap<String, Object> params = new HashMap<>();
        String skuStoresJson = new Gson().toJson(skuStores);
        params.put("SkuStors", skuStoresJson);
        putCommonParams(params);
        executeRequest(apiService.deleteCar(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public void accept(DataEntity<String> t) {
                if (CartListPresenter.this.view != null) {
                    CartListPresenter.this.view.onCartChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (CartListPresenter.this.view != null) {
                    CartListPresenter.this.view.showError(t.getMessage());
                }
            }
        });
    }

    /**
     * Only the shared fields are sent, and the returned data list goes straight to showCartItems.
     * Unlike the edit methods, this call goes through executeRequestQuiet with a trailing false.
     */
    public void loadCartList() {
        HashMap<String, Object> params = new HashMap<>();
        putCommonParams(params);
        executeRequestQuiet(apiService.searchCar(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<List<CartProductItemEntity>>>() {
            @Override
            public void accept(DataEntity<List<CartProductItemEntity>> t) {
                if (CartListPresenter.this.view != null) {
                    CartListPresenter.this.view.showCartItems(t.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (CartListPresenter.this.view != null) {
                    CartListPresenter.this.view.showError(t.getMessage());
                }
            }
        }, false);
    }

    /**
     * Works like loadCartList, but the whole response wrapper, not its data, goes to
     * showProductList.
     */
    public void loadProductList() {
        HashMap<String, Object> params = new HashMap<>();
        putCommonParams(params);
        executeRequestQuiet(apiService.searchProductRecommend(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<List<ProductInfoEntity>>>() {
            @Override
            public void accept(DataEntity<List<ProductInfoEntity>> t) {
                if (CartListPresenter.this.view != null) {
                    CartListPresenter.this.view.showProductList(t);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (CartListPresenter.this.view != null) {
                    CartListPresenter.this.view.showError(t.getMessage());
                }
            }
        }, false);
    }

    /**
     * Builds and shows a dialog that lists the given items through NoStockAdapter in a vertical
     * LinearLayoutManager; the close text view dismisses it via DialogDismissListener. The custom
     * view is set before show() so that it appears in the dialog.
     */
    public void showNoStockDialog(Context context, ArrayList<StoreProductItemEntity> noStockItemList) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // Inflated without a parent, so the root's layout parameters from the XML are not applied;
        // setView attaches it afterwards.
        View noStockDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_no_stock_for_cart, null);
        TextView closeDialogTV = noStockDialogView.findViewById(R.id.closeDialogTV);
        TextView dialogTitleTV = noStockDialogView.findViewById(R.id.dialogTitleTV);
        RecyclerView noStockItemRV = noStockDialogView.findViewById(R.id.noStockItemRV);
        dialogTitleTV.setText(context.getString(R.string.text_tip_invalid_product));
        NoStockAdapter noStockAdapter = new NoStockAdapter(context, noStockItemList);
        closeDialogTV.setOnClickListener(new DialogDismissListener(dialog));
        noStockItemRV.setLayoutManager(new LinearLayoutManager(context));
        noStockItemRV.setAdapter(noStockAdapter);
        dialog.setView(noStockDialogView);
        dialog.show();
    }

    /**
     * Second step of a quantity edit, and also callable on its own. Anything under 0.01 is refused
     * locally: 0.005 or 0 reports a fixed message through showStoreStock and sends nothing, while
     * 0.01 or 2.5 goes to updateCar.
     */
    public void changeQuantity(final String skuID, final int storeID, final int productID, final double quantity) {
        if (quantity < 0.01) {
            if (CartListPresenter.this.view != null) {
                CartListPresenter.this.view.showStoreStock("数量不能太小!", productID, quantity);
            }
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("ID", productID);
        params.put("Sku", skuID);
        params.put("Store", storeID);
        params.put("Qty", quantity);
        putCommonParams(params);
        executeRequest(apiService.updateCar(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>() {
            @Override
            public void accept(DataEntity<String> t) {
                if (CartListPresenter.this.view != null) {
                    // Success echoes the arguments, reordered as product, store, SKU, quantity.
                    CartListPresenter.this.view.showSelectedSku(productID, storeID, skuID, quantity);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                if (CartListPresenter.this.view != null) {
                    // Update failures use the same showStoreStock callback as the stock check, so
                    // the call alone does not tell the view which step failed.
                    CartListPresenter.this.view.showStoreStock(t.getMessage(), productID, quantity);
                }
            }
        });
    }
}
