/*
 * Drives a product screen that can buy a product at once and can play a product video. addToCart
 * fetches the cart rows for one SKU at one store from buyNowCar and, if any come back, chains into
 * placeOrder, which verifies the order and hands it to the view. buyNow only runs the
 * carExitsStock check and echoes its own inputs to the view. loadDetail fetches the detail and
 * then page i of the recommended list through loadPage. getPlayer, onPause, resume and detachView
 * share one player that is built lazily; detachView releases it and clears the field, so a later
 * getPlayer builds a fresh one.
 */
package com.cq.mgs.pointdetail;

import android.content.Context;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.homepage.CartProductItemEntity;
import com.cq.mgs.entity.homepage.StoreProductItemEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.order.PlaceOrderEntity;
import com.cq.mgs.entity.other.BannerVideoImageEntity;
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity;
import com.cq.mgs.entity.productdetail.LSPriceEntity;
import com.cq.mgs.entity.productdetail.LSStoreEntity;
import com.cq.mgs.entity.productdetail.ProductDetailEntity;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.google.gson.Gson;

import com.google.android.exoplayer2.SimpleExoPlayer;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ProductCartPresenter extends BasePresenter<ProductCartView> {
    /**
     * Built on the first getPlayer call and set back to null by detachView, so null means no
     * player exists right now.
     */
    private SimpleExoPlayer player;
    /**
     * Set by onPause from the player's play-when-ready flag and read by resume to decide whether
     * to restart playback; left unchanged when no player existed at pause.
     */
    private boolean wasPlaying;

    public ProductCartPresenter(ProductCartView productCartView) {
        super(productCartView);
    }

    /**
     * Second step after addToCart: sends the chosen SKU-store pairs to verifyCar and, on success,
     * gives the view the returned order together with the same skuStores and storeProductList that
     * were passed in.
     */
    private void placeOrder(ArrayList<SkuStoresBean> skuStores, ArrayList<StoreProductItemEntity> storeProductList) {
        HashMap<String, Object> hashMap = new HashMap<>();
        String json = new Gson().toJson(skuStores);
        // The pairs are sent as a single Gson JSON string under this key, not as a nested map.
        hashMap.put("SkuStors", json);
        putCommonParams(hashMap);
        executeRequest(apiService.verifyCar(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<PlaceOrderEntity>>() {
            @Override
            public void accept(DataEntity<PlaceOrderEntity> dataEntity) {
                // The view is read again and null-checked in each callback because it may be null
                // by the time the response arrives.
                ProductCartView view = ProductCartPresenter.this.view;
                if (view != null) {
                    view.showOrderPlaced(dataEntity.getData(), skuStores, storeProductList);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                ProductCartView view = ProductCartPresenter.this.view;
                if (view != null) {
                    String message = th.getMessage();
                    // A missing message becomes empty toast text instead of null.
                    view.showToast(message == null ? "" : message);
                }
            }
        });
    }

    private void loadPage(int i) {
        HashMap<String, Object> hashMap = new HashMap<>();
        putCommonParams(hashMap);
        hashMap.put("PageIndex", i);
        // The page size is fixed at 10; only the index changes, and loadDetail supplies it.
        hashMap.put("PageSize", 10);
        executeRequest(apiService.searchOilRecommend(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<List<ProductInfoEntity>>>() {
            @Override
            public void accept(DataEntity<List<ProductInfoEntity>> dataEntity) {
                ProductCartView view = ProductCartPresenter.this.view;
                if (view != null) {
                    view.showProductList(dataEntity.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                ProductCartView view = ProductCartPresenter.this.view;
                if (view != null) {
                    // Unlike the handlers that use String.valueOf, this one passes a missing
                    // message on as null.
                    view.showToast(th != null ? th.getMessage() : null);
                }
            }
        });
    }

    /**
     * Sends one product, SKU, store and quantity to buyNowCar; when at least one cart row comes
     * back it continues into placeOrder, using only the first row's store product list.
     */
    public final void addToCart(String id, String skuID, double qty, String storeID) {
        // Only a quantity of exactly 0.0 is stopped here, with a toast and no request; any other
        // value, fractional or negative, goes to the server.
        if (qty == 0.0d) {
            ProductCartView productCartView = this.view;
            if (productCartView != null) {
                productCartView.showToast("数量太少了,无法购买!");
            }
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ID", id);
        hashMap.put("Sku", skuID);
        hashMap.put("Store", storeID);
        hashMap.put("Qty", qty);
        putCommonParams(hashMap);
        executeRequest(apiService.buyNowCar(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<List<CartProductItemEntity>>>() {
            @Override
            public void accept(DataEntity<List<CartProductItemEntity>> dataEntity) {
                List<CartProductItemEntity> list;
                if (dataEntity != null) {
                    list = dataEntity.getData();
                } else {
                    list = null;
                }
                // A null envelope, null data and an empty list are all handled the same way: a
                // toast and no order.
                if (list != null && !list.isEmpty()) {
                    // The order covers only the pair chosen here: skuID "S1" with storeID "T1"
                    // gives the one-element list [S1@T1], however many rows the server returned.
                    ArrayList<SkuStoresBean> skuStores = CollectionsKt.arrayListOf(new SkuStoresBean(skuID, storeID));
                    ProductCartPresenter.this.placeOrder(skuStores, list.get(0).getStorePrdList());
                } else {
                    ProductCartView view = ProductCartPresenter.this.view;
                    if (view != null) {
                        view.showToast("服务器返回商品为空");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                ProductCartView view = ProductCartPresenter.this.view;
                if (view != null) {
                    // String.valueOf turns a missing message into the text "null".
                    view.showToast(String.valueOf(th != null ? th.getMessage() : null));
                }
            }
        });
    }

    /**
     * Sends product, store, SKU and quantity to carExitsStock and ignores the response data; on
     * success the view gets the caller's own values back in the order sku, store, product, qty,
     * which differs from this method's parameter order. Unlike addToCart, this method does no
     * zero-quantity check.
     */
    public final void buyNow(String productID, String storeID, String skuID, double qty) {
        HashMap<String, Object> hashMap = new HashMap<>();
        putCommonParams(hashMap);
        hashMap.put("Store", storeID);
        hashMap.put("Sku", skuID);
        hashMap.put("ID", productID);
        hashMap.put("Qty", qty);
        executeRequest(apiService.carExitsStock(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<String>>() {
            @Override
            public void accept(DataEntity<String> dataEntity) {
                ProductCartView view = ProductCartPresenter.this.view;
                if (view != null) {
                    view.onBuyNowSuccess(skuID, storeID, productID, qty);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                ProductCartView view = ProductCartPresenter.this.view;
                if (view != null) {
                    view.showToast(String.valueOf(th != null ? th.getMessage() : null));
                }
            }
        });
    }

    /**
     * Builds the banner list. The video URL comes first, flagged true, when str is non-empty; each
     * image URL follows in array order, flagged false. Example: ("v.mp4", {"a.jpg", "b.jpg"})
     * gives [v.mp4(true), a.jpg(false), b.jpg(false)], and (null, null) gives an empty list.
     */
    public final ArrayList<BannerVideoImageEntity> buildMediaList(String str, String[] strArr) {
        ArrayList<BannerVideoImageEntity> arrayList = new ArrayList<>();
        // true ^ x is just the negation here, so a null or empty string adds no video entry.
        if (true ^ (str == null || str.length() == 0)) {
            arrayList.add(new BannerVideoImageEntity(str, true, false, 0L));
        }
        if (strArr != null) {
            ArrayList<BannerVideoImageEntity> arrayList2 = new ArrayList<>(strArr.length);
            for (String imageUrl : strArr) {
                arrayList2.add(new BannerVideoImageEntity(imageUrl, false, false, 0L));
            }
            arrayList.addAll(arrayList2);
        }
        return arrayList;
    }

    /**
     * Fetches the detail from getOilProductDetail with only the common parameters; i is not sent
     * with this request and is used afterwards as the page index for loadPage.
     */
    public final void loadDetail(int i) {
        HashMap<String, Object> hashMap = new HashMap<>();
        putCommonParams(hashMap);
        executeRequestWithCallback(apiService.getOilProductDetail(AppSession.Companion.getInstance().getLoginToken(), hashMap), new Consumer<DataEntity<CommonProductDetailEntity>>() {
            @Override
            public void accept(DataEntity<CommonProductDetailEntity> dataEntity) {
                ProductCartView view = ProductCartPresenter.this.view;
                if (view != null) {
                    view.showProductDetail(dataEntity.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                ProductCartView view = ProductCartPresenter.this.view;
                if (view != null) {
                    view.showToast(th != null ? th.getMessage() : null);
                }
            }
        }, new Action() {
            @Override
            public void run() {
                // When executeRequestWithCallback invokes this Action, no page load starts if the
                // view is gone; otherwise page i is requested.
                if (ProductCartPresenter.this.view == null) {
                    return;
                }
                ProductCartPresenter.this.loadPage(i);
            }
        });
    }

    /**
     * Builds the player on the first call and returns the same instance on later calls, so context
     * is only used that first time; the new player loops its media and does not start playing by
     * itself.
     */
    public final SimpleExoPlayer getPlayer(Context context) {
        if (this.player == null) {
            SimpleExoPlayer newPlayer = new SimpleExoPlayer.Builder(context).build();
            this.player = newPlayer;
            if (newPlayer != null) {
                // 1 is ExoPlayer's repeat-one mode, so the current item loops.
                newPlayer.setRepeatMode(1);
            }
            SimpleExoPlayer videoPlayer = this.player;
            if (videoPlayer != null) {
                videoPlayer.setPlayWhenReady(false);
            }
        }
        return this.player;
    }

    /**
     * Returns the SKU of the first price flagged as selected. It returns "" when the entity, its
     * price list or that SKU is null, or when no price is selected, so callers always get a
     * non-null string.
     */
    public final String getSelectedSku(ProductDetailEntity productDetailEntity) {
        if (productDetailEntity != null) {
            Iterable<LSPriceEntity> lsPrice = productDetailEntity.getLsPrice();
            if (lsPrice != null) {
                LSPriceEntity lSPriceEntity = null;
                for (LSPriceEntity price : lsPrice) {
                    if (price.getSelected()) {
                        lSPriceEntity = price;
                        break;
                    }
                }
                if (lSPriceEntity != null) {
                    String sku = lSPriceEntity.getSku();
                    if (sku != null) {
                        return sku;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same scan as getSelectedSku, but over the store list: returns the ID of the first checked
     * store, or "" in every missing case.
     */
    public final String getSelectedStoreId(ProductDetailEntity productDetailEntity) {
        if (productDetailEntity != null) {
            Iterable<LSStoreEntity> lsStore = productDetailEntity.getLsStore();
            if (lsStore != null) {
                LSStoreEntity lSStoreEntity = null;
                for (LSStoreEntity store : lsStore) {
                    if (store.getChecked()) {
                        lSStoreEntity = store;
                        break;
                    }
                }
                if (lSStoreEntity != null) {
                    String id = lSStoreEntity.getID();
                    if (id != null) {
                        return id;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Stops and releases the player after the base detach, then clears the field so that a later
     * getPlayer builds a new player instead of returning a released one.
     */
    @Override
    public void detachView() {
        super.detachView();
        SimpleExoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
        SimpleExoPlayer videoPlayer2 = this.player;
        if (videoPlayer2 != null) {
            videoPlayer2.release();
        }
        this.player = null;
    }

    /**
     * Restarts playback only if onPause found it playing; wasPlaying is not reset here, so it
     * keeps its value until the next onPause.
     */
    @Override
    public void resume() {
        super.resume();
        if (this.wasPlaying) {
            SimpleExoPlayer videoPlayer = this.player;
            if (videoPlayer != null) {
                videoPlayer.setPlayWhenReady(true);
            }
        }
    }

    // Remembers whether the video was playing so that resume() can restart it.
    @Override
    public void onPause() {
        super.onPause();
        SimpleExoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            // Recorded before pausing, because after setPlayWhenReady(false) resume could no
            // longer tell that playback had been running.
            boolean playing = videoPlayer.getPlayWhenReady();
            this.wasPlaying = playing;
            if (playing) {
                videoPlayer.setPlayWhenReady(false);
            }
        }
    }
}
