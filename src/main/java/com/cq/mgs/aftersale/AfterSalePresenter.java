/*
 * Drives an after-sale screen: it sends refund-amount, refund, exchange, product-detail,
 * purchase-batch and express requests through executeRequest and passes each result or error
 * message to the RefundDataCallback view. It also edits a loaded ProductDetailEntity in place.
 * linkStoreSkus fills each store's SKU list from the price entries and presets checked flags.
 * refreshSkuClickable and refreshStoreClickable then mark which options and stores can still be
 * picked, and selectMatchingPrice resolves the checked store and options to a single price entry.
 * One AfterSaleDialog, built by initPopup, shows the option lists, and showReasonPopup records
 * saleType so pickListener later reads the same list the dialog showed.
 */
package com.cq.mgs.aftersale;

import android.app.Activity;
import android.view.Window;
import android.widget.PopupWindow;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.aftersale.AfterSaleBean;
import com.cq.mgs.entity.orderInfor.OrderExpressEntity;
import com.cq.mgs.entity.orderInfor.ProductRefundBuyTimesBatchInfo;
import com.cq.mgs.entity.orderInfor.RefundProductInfo;
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity;
import com.cq.mgs.entity.productdetail.ItemSkuSpecEntity;
import com.cq.mgs.entity.productdetail.LSPointPriceEntity;
import com.cq.mgs.entity.productdetail.LSPriceEntity;
import com.cq.mgs.entity.productdetail.LSSkuSpecEntity;
import com.cq.mgs.entity.productdetail.LSStoreEntity;
import com.cq.mgs.entity.productdetail.PointProductDetailEntity;
import com.cq.mgs.entity.productdetail.ProductDetailEntity;
import com.cq.mgs.callback.Callback;
import com.cq.mgs.popwindow.aftersale.AfterSaleDialog;
import com.cq.mgs.util.StatusBarUtil;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Holds four option lists, the shared dialog and the sale type; every view call is guarded by a
 * null check on view.
 */
public final class AfterSalePresenter extends BasePresenter<RefundDataCallback> {

    /**
     * Null until initPopup runs; while null, the show methods skip updateData but showPopupWithDim
     * still dims the window.
     */
    private AfterSaleDialog optionPopup;

    /**
     * Filled by initDefaultLists; a position picked in the dialog indexes directly into these
     * lists, so their order must match what the dialog was given.
     */
    private ArrayList<AfterSaleBean> saleTypes = new ArrayList<>();
    private ArrayList<AfterSaleBean> returnReasons = new ArrayList<>();
    private ArrayList<AfterSaleBean> refundMethods = new ArrayList<>();
    private ArrayList<AfterSaleBean> qualityReasons = new ArrayList<>();
    /**
     * Set by showReasonPopup; the value 3 makes both the dialog and pickListener use
     * qualityReasons instead of returnReasons.
     */
    private int saleType;

    /**
     * Handed to AfterSaleDialog; it maps a picked title and position back to the entry name in the
     * matching list and forwards both to view.showProductInfo.
     */
    private final Callback pickListener;

    public AfterSalePresenter(RefundDataCallback view) {
        super(view);

        pickListener = new Callback() {
            @Override
            public void onResult(String title, String resultDesc, int position) {
                // Throws at once if the dialog passes a null title or result.
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(resultDesc, "result");
                // Dispatches on the title's hash, and each case still calls equals because
                // different strings can share a hash; a title matching no case falls through
                // without calling the view.
                switch (title.hashCode()) {
                    case 671311632:
                        if (!title.equals("售后类型")) {
                            break;
                        }
                        // An out-of-range position is ignored silently, e.g. position 1 with a
                        // one-entry saleTypes list returns here.
                        if (position < 0 || saleTypes.size() <= position) {
                            return;
                        }
                        if (view != null) {
                            view.showProductInfo(title, ((AfterSaleBean) saleTypes.get(position)).getName());
                            return;
                        }
                        break;
                    case 928938821:
                        if (!title.equals("申请原因")) {
                            break;
                        } else if (saleType == 3) {
                            if (position < 0 || qualityReasons.size() <= position) {
                                return;
                            }
                            if (view != null) {
                                view.showProductInfo(title, ((AfterSaleBean) qualityReasons.get(position)).getName());
                                return;
                            }
                        } else {
                            if (position < 0 || returnReasons.size() <= position) {
                                return;
                            }
                            if (view != null) {
                                view.showProductInfo(title, ((AfterSaleBean) returnReasons.get(position)).getName());
                                return;
                            }
                        }
                        break;
                    case 1125430324:
                        if (!title.equals("退款方式")) {
                            break;
                        }
                        if (position < 0 || refundMethods.size() <= position) {
                            return;
                        }
                        if (view != null) {
                            view.showProductInfo(title, ((AfterSaleBean) refundMethods.get(position)).getName());
                            return;
                        }
                        break;
                }
            }
        };
    }

    /**
     * Returns true for null or zero-length input after reporting error to the view (if any);
     * callers return on true. Only length is tested, so " " counts as filled.
     */
    private final boolean checkNotEmpty(String data, RefundDataCallback viewCallback, String error) {
        boolean isEmpty = ((CharSequence)data==null || ((CharSequence) data).length()==0);
        if (isEmpty) {
            if(viewCallback != null) {
                viewCallback.showError(error);
            }
            return true;
        }
        return false;
    }

    /**
     * Appends fixed, unselected entries: one sale type, three return reasons, one refund method
     * and five quality reasons.
     */
    private final void initDefaultLists() {
        saleTypes.add(new AfterSaleBean("仅退款", false));
        returnReasons.add(new AfterSaleBean("拍错/多拍/不想要", false));
        returnReasons.add(new AfterSaleBean("缺货", false));
        returnReasons.add(new AfterSaleBean("未按约定时间发货", false));
        refundMethods.add(new AfterSaleBean("退回原路", false));
        qualityReasons.add(new AfterSaleBean("收到商品破损", false));
        qualityReasons.add(new AfterSaleBean("商品错发、漏发", false));
        qualityReasons.add(new AfterSaleBean("收到商品与描述不符", false));
        qualityReasons.add(new AfterSaleBean("商品质量问题", false));
        qualityReasons.add(new AfterSaleBean("其他", false));
    }

    /**
     * Shows the popup anchored to the decor view with gravity 80 (bottom) at offset 0,0, dims the
     * activity to alpha 0.6, and registers a listener that restores full alpha on dismiss.
     */
    private final void showPopupWithDim(Activity activity, PopupWindow popup) {
        if (popup != null) {
            Window window = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "activity.window");
            popup.showAtLocation(window.getDecorView(), 80, 0, 0);
        }
        // Runs even when popup is null, in which case no dismiss listener is registered.
        StatusBarUtil.setBackgroundAlpha(0.6f, activity);
        if (popup != null) {
            popup.setOnDismissListener(new WindowDimResetListener(activity));
        }
    }

    /**
     * Prepares a freshly loaded product for selection: gives each store the SKUs that have a price
     * entry for it, then presets checked flags on stores and spec options, and finally tells the
     * view it is finished.
     */
    public final void linkStoreSkus(ProductDetailEntity product) {
        if (product != null) {
            ArrayList<LSStoreEntity> lsStore = product.getLsStore();
            if (lsStore != null) {
                for (LSStoreEntity store : lsStore) {
                    // SKUs that have a price entry for this store
                    Collection<String> storeSkus = new ArrayList<>();
                    // Point products take prices from lsPointPrice, others from lsPrice; if that
                    // list is null the store is skipped and gets no SKUs.
                    if (product instanceof PointProductDetailEntity) {
                        ArrayList<LSPointPriceEntity> pointPrices = ((PointProductDetailEntity) product).getLsPointPrice();
                        if (pointPrices == null) {
                            continue;
                        }
                        for (LSPointPriceEntity price : pointPrices) {
                            if (Intrinsics.areEqual(price.getStoreID(), store.getID())) {
                                storeSkus.add(price.getSku());
                            }
                        }
                    } else {
                        ArrayList<LSPriceEntity> prices = product.getLsPrice();
                        if (prices == null) {
                            continue;
                        }
                        for (LSPriceEntity price : prices) {
                            if (Intrinsics.areEqual(price.getStoreID(), store.getID())) {
                                storeSkus.add(price.getSku());
                            }
                        }
                    }

                    // Appends to the store's existing SKU list rather than replacing it.
                    store.getSkus().addAll(storeSkus);
                }
            }

            ArrayList<LSStoreEntity> storeList = product.getLsStore();
            // Exactly one store is checked automatically; with zero or several stores every store
            // is unchecked, which also clears any earlier choice.
            if (storeList != null && storeList.size() == 1) {
                // the only store is preselected
                ArrayList<LSStoreEntity> stores = product.getLsStore();
                if (stores != null) {
                    for (LSStoreEntity store : stores) {
                        store.setChecked(true);
                    }
                }
            } else {
                ArrayList<LSStoreEntity> stores = product.getLsStore();
                if (stores != null) {
                    for (LSStoreEntity store : stores) {
                        store.setChecked(false);
                    }
                }
            }

            Iterable<LSSkuSpecEntity> specs = product.getLsSkuSpec();
            if (specs != null) {
                for (LSSkuSpecEntity spec : specs) {
                    // Options are reset the same way, so a spec with two or more options starts
                    // with nothing checked.
                    int itemCount = spec.getItems().size();
                    // a spec with a single option is preselected
                    if (itemCount == 1) {
                        for (ItemSkuSpecEntity specItem : spec.getItems()) {
                            specItem.setChecked(true);
                        }
                    } else {
                        for (ItemSkuSpecEntity specItem : spec.getItems()) {
                            specItem.setChecked(false);
                        }
                    }
                }
            }
        }

        // Called even when product is null, so the view always hears back.
        if(view != null) {
            view.onFinished();
        }
    }

    /**
     * Marks each spec option clickable if some SKU survives after intersecting sharedSkuList with
     * the SKUs of every checked store and of every checked option in the other specs. Example:
     * color red [A,B] and blue [C], size S [A,C] checked and M [B], no store checked, shared
     * [A,B,C]. Red sees [A,C] and contains A, so it is clickable; blue contains C, so it is
     * clickable; M sees [A,B,C] and contains B, so it is clickable.
     */
    public final void refreshSkuClickable(ArrayList<String> sharedSkuList, ProductDetailEntity product) {
        Intrinsics.checkNotNullParameter(sharedSkuList, "sharedSkuList");
        Intrinsics.checkNotNullParameter(product, "product");
        Iterable<LSSkuSpecEntity> lsProductDetails = product.getLsSkuSpec();
        if (lsProductDetails != null) {
            int specIndex = 0;
            for (LSSkuSpecEntity spec : lsProductDetails) {
                for (ItemSkuSpecEntity specItem : spec.getItems()) {
                    // A fresh copy per option, so narrowing done for one option never leaks into
                    // the next.
                    List<String> availableSkus = new ArrayList<>(sharedSkuList);
                    ArrayList<LSStoreEntity> stores = product.getLsStore();
                    if (stores != null) {
                        for (LSStoreEntity store : stores) {
                            if (store.getChecked()) {
                                availableSkus.retainAll(store.getSkus());
                            }
                        }
                    }

                    Iterable<LSSkuSpecEntity> otherSpecs = product.getLsSkuSpec();
                    if (otherSpecs != null) {
                        int otherIndex = 0;
                        for (LSSkuSpecEntity otherSpec : otherSpecs) {
                            // only selections in the other specs narrow the SKUs
                            for (ItemSkuSpecEntity checkedItem : otherSpec.getItems()) {
                                // Specs are matched by position, so the option's own spec is left
                                // out and the user can still switch to a sibling option.
                                if (checkedItem.getChecked() && otherIndex != specIndex) {
                                    availableSkus.retainAll(checkedItem.getSkus());
                                }
                            }
                            otherIndex++;
                        }
                    }

                    // Stays false when availableSkus is empty, e.g. when the checked store shares
                    // no SKU with sharedSkuList.
                    boolean clickable = false;
                    for (String sku : availableSkus) {
                        if (specItem.getSkus().contains(sku)) {
                            clickable = true;
                            break;
                        }
                    }
                    specItem.setClickable(clickable);
                }
                specIndex++;
            }
        }

    }

    /**
     * Intersects sharedSkuList with the SKUs of every checked option in every spec, then marks a
     * store clickable if it holds any remaining SKU. Store checked flags play no part here, so
     * checking a store never disables the others.
     */
    public final void refreshStoreClickable(ArrayList<String> sharedSkuList, ProductDetailEntity product) {
        Intrinsics.checkNotNullParameter(sharedSkuList, "sharedSkuList");
        Intrinsics.checkNotNullParameter(product, "product");
        List<String> availableSkus = new ArrayList<>(sharedSkuList);
        Iterable<LSSkuSpecEntity> specs = product.getLsSkuSpec();
        if (specs != null) {
            for (LSSkuSpecEntity spec : specs) {
                for (ItemSkuSpecEntity checkedItem : spec.getItems()) {
                    if (checkedItem.getChecked()) {
                        availableSkus.retainAll(checkedItem.getSkus());
                    }
                }
            }
        }

        ArrayList<LSStoreEntity> stores = product.getLsStore();
        if (stores != null) {
            for (LSStoreEntity store : stores) {
                boolean clickable = false;
                for (String sku : availableSkus) {
                    if (store.getSkus().contains(sku)) {
                        clickable = true;
                        break;
                    }
                }
                store.setClickable(clickable);
            }
        }

    }

    /**
     * Returns without a request when orderId is null or empty; otherwise sends OrderID and Items
     * with the common parameters and shows the returned amount as a double.
     */
    public final void requestRefundAmount(String orderId, final ArrayList<RefundProductInfo> items) {
        Intrinsics.checkNotNullParameter(items, "items");

        if(checkNotEmpty(orderId, view, "订单编号为空")) return ;

        HashMap<String, Object> map = new HashMap<>();
        // Cannot fail here because checkNotEmpty has already rejected null.
        Intrinsics.checkNotNull(orderId);
        map.put("OrderID", orderId);
        map.put("Items", items);
        putCommonParams(map);
        Consumer<DataEntity<Double>> onSuccess = new Consumer<DataEntity<Double>>() {

            @Override
            public final void accept(DataEntity<Double> data) {
                if(view != null) {
                    Intrinsics.checkNotNullExpressionValue(data, "data");
                    Object amountData = data.getData();
                    // A response whose data is null makes this check throw inside the consumer
                    // instead of reaching the view.
                    Intrinsics.checkNotNullExpressionValue(amountData, "data.data");
                    double amount = ((Number)amountData).doubleValue();
                    view.showRefundAmount(amount);
                }
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {

            @Override
            public final void accept(Throwable t) {
                if(view != null) {
                    String message = t.getMessage();
                    // A throwable without a message is shown as an empty string.
                    if (message == null) {
                        message = "";
                    }

                    view.showError(message);
                }
            }
        };
        executeRequest(apiService.getRefundMaxAmount(AppSession.Companion.getInstance().getLoginToken(), map), onSuccess, onError);
    }

    /**
     * Validates reason, then refundType, then orderId, and only the first empty one is reported.
     * The request puts the products under the key Item, together with reason, refund type, remark,
     * amount and saleType; success hands the whole response to view.showResult.
     */
    public final void submitAfterSale(String orderId, final ArrayList<RefundProductInfo> items, String reason, String refundType, String remark, final int saleType, String amount) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(refundType, "refundType");
        Intrinsics.checkNotNullParameter(remark, "remark");
        Intrinsics.checkNotNullParameter(amount, "amount");

        if(checkNotEmpty(reason, view, "请填写售后原因")) return ;
        if(checkNotEmpty(refundType, view, "请填写退款方式")) return ;
        if(checkNotEmpty(orderId, view, "订单编号为空")) return ;


        HashMap<String, Object> map = new HashMap<>();
        Intrinsics.checkNotNull(orderId);
        map.put("OrderID", orderId);
        map.put("Item", items);
        map.put("Reason", reason);
        map.put("RefundType", refundType);
        map.put("Remark", remark);
        map.put("Amount", amount);
        map.put("SaleType", Integer.valueOf(saleType));
        putCommonParams(map);
        Consumer<DataEntity<String>> onSuccess = new Consumer<DataEntity<String>>() {

            @Override
            public final void accept(DataEntity<String> result) {
                if(view != null) {
                    Intrinsics.checkNotNullExpressionValue(result, "data");
                    view.showResult(result);
                }
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {

            @Override
            public final void accept(Throwable t) {
                if(view != null) {
                    String message = t.getMessage();
                    if (message == null) {
                        message = "";
                    }

                    view.showError(message);
                }
            }
        };
        executeRequest(apiService.applyRefundProduct(AppSession.Companion.getInstance().getLoginToken(), map), onSuccess, onError);
    }

    /**
     * Only orderId is checked for emptiness here; reason, refundType and amount are sent as given.
     * Returned products go under Item and replacements under ChangeGoods; success only hides the
     * loading state and gives no result to the view.
     */
    public final void submitExchange(String orderId, final ArrayList<RefundProductInfo> items, ArrayList<RefundProductInfo> newItems, String reason, String remark, final int saleType, String refundType, String amount) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(remark, "remark");
        Intrinsics.checkNotNullParameter(refundType, "refundType");
        Intrinsics.checkNotNullParameter(amount, "amount");

        if(checkNotEmpty(orderId, view, "订单编号为空")) return ;

        HashMap<String, Object> map = new HashMap<>();
        Intrinsics.checkNotNull(orderId);
        map.put("OrderID", orderId);
        map.put("Item", items);
        map.put("ChangeGoods", newItems);
        map.put("Reason", reason);
        map.put("SaleType", Integer.valueOf(saleType));
        map.put("Remark", remark);
        map.put("RefundType", refundType);
        map.put("Amount", amount);
        putCommonParams(map);
        Consumer<DataEntity<String>> onSuccess = new Consumer<DataEntity<String>>() {

            @Override
            public final void accept(DataEntity<String> result) {
                if(view != null) {
                    view.hideLoading();
                }
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {

            @Override
            public final void accept(Throwable t) {
                if(view != null) {
                    String message = t.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    view.showError(message);
                }
            }
        };
        executeRequest(apiService.exchangeRefundProduct(AppSession.Companion.getInstance().getLoginToken(), map), onSuccess, onError);
    }

    /**
     * Rejects null arguments and forwards the chosen id, SKU, store, attribute text and amount to
     * the view unchanged.
     */
    public final void notifySkuChanged(String id, String sku, String storeID, String attr, double amount) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(storeID, "storeID");
        Intrinsics.checkNotNullParameter(attr, "attr");
        if(view != null) {
            view.showRefundDetail(id, sku, storeID, attr, amount);
        }
    }


    /**
     * Requests the product by ID; success passes the payload, or null when the response itself is
     * null. On error the message goes through String.valueOf, so a missing message shows as
     * "null".
     */
    public final void loadProductDetail(final String id) {
        Intrinsics.checkNotNullParameter(id, "id");

        HashMap<String, Object> map = new HashMap<>();
        map.put("ID", id);
        putCommonParams(map);
        Consumer<DataEntity<CommonProductDetailEntity>> onSuccess = new Consumer<DataEntity<CommonProductDetailEntity>>() {

            @Override
            public final void accept(DataEntity<CommonProductDetailEntity> t) {
                if(view != null) {
                    view.showProductDetail(t != null ? t.getData() : null);
                }
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {

            @Override
            public final void accept(Throwable t) {
                if(view != null) {
                    view.showError(String.valueOf(t != null ? t.getMessage() : null));
                }
            }
        };
        executeRequest(apiService.getProduct(AppSession.Companion.getInstance().getLoginToken(), map), onSuccess, onError);

    }


    /**
     * Resolves the SKU to use and never returns null, using "" when nothing fits. With bySpec and
     * exactly one price entry, that entry's SKU wins regardless of selection; otherwise the first
     * entry flagged selected is used. Point products read lsPointPrice and others read lsPrice.
     */
    public final String getSelectedSku(ProductDetailEntity product, boolean bySpec) {
        String sku;
        if(product instanceof PointProductDetailEntity) {
            PointProductDetailEntity tempProduct = (PointProductDetailEntity) product;
            if (bySpec) {
                // a single price entry determines the SKU
                ArrayList<LSPointPriceEntity> lsPointPrice = tempProduct.getLsPointPrice();
                boolean byCount = lsPointPrice != null && lsPointPrice.size() == 1;
                if(byCount) {
                    ArrayList<LSPointPriceEntity> pointPrices = tempProduct.getLsPointPrice();
                    if(pointPrices !=null) {
                        LSPointPriceEntity priceInfo = (LSPointPriceEntity)CollectionsKt.firstOrNull(pointPrices);
                        if (priceInfo != null) {
                            sku = priceInfo.getSku();
                            if (sku != null) {
                                return sku;
                            } else {
                                return "";
                            }
                        }
                    }
                    return "";
                }
            }

            // Reached when bySpec is false or the point-price list does not have exactly one
            // entry.
            ArrayList<LSPointPriceEntity> pointPriceList = tempProduct.getLsPointPrice();
            if(pointPriceList ==null) {
                return "";
            }
            LSPointPriceEntity relatedInfo = null;
            for (LSPointPriceEntity pointPrice : pointPriceList) {
                if(pointPrice.getSelected()) {
                    relatedInfo = pointPrice;
                    break;
                }
            }
            if (relatedInfo != null) {
                sku = relatedInfo.getSku();
                if (sku != null) {
                    return sku;
                } else {
                    return "";
                }
            }
            return "";
        }

        // A null product skips both branches and ends at the final "".
        if(bySpec && product!=null) {
            ArrayList<LSPriceEntity> temp = product.getLsPrice();
            if(temp != null && temp.size() == 1) {
                ArrayList<LSPriceEntity> priceLs = product.getLsPrice();
                if(priceLs != null ) {
                    LSPriceEntity priceInfo = (LSPriceEntity)CollectionsKt.firstOrNull(priceLs);
                    if (priceInfo != null) {
                        sku = priceInfo.getSku();
                        if (sku != null) {
                            return sku;
                        } else {
                            return "";
                        }
                    }
                }
                return "";
            }
        }

        if(product != null) {
            ArrayList<LSPriceEntity> price = product.getLsPrice();
            if(price !=null) {
                LSPriceEntity selectedPrice = null;
                for (LSPriceEntity priceItem : price) {
                    if (priceItem.getSelected()) {
                        selectedPrice = priceItem;
                        break;
                    }
                }

                if (selectedPrice != null) {
                    sku = selectedPrice.getSku();
                    if (sku != null) {
                        return sku;
                    }
                }

                return "";
            }
        }

        return "";

    }

    /**
     * Returns the ID of the first checked store, or "" when the product, its store list, a checked
     * store or its ID is missing.
     */
    public final String getCheckedStoreId(ProductDetailEntity product) {

        if(product != null) {
            ArrayList<LSStoreEntity> store = product.getLsStore();
            if(store != null) {
                LSStoreEntity item = null;
                for (LSStoreEntity storeItem : store) {
                    if (storeItem.getChecked()) {
                        item = storeItem;
                        break;
                    }
                }

                if(item != null) {
                    String id = item.getID();
                    if(id != null) {
                        return id;
                    }
                }
            }
        }
        return "";

    }

    /**
     * A product with no spec list, or with an empty one, yields "".
     */
    public final String getCheckedSkuName(ProductDetailEntity productItem) {
        Intrinsics.checkNotNullParameter(productItem, "productItem");
        Iterable<LSSkuSpecEntity> lsProductDetails = productItem.getLsSkuSpec();
        String checkedName = "";
        if (lsProductDetails != null) {
            // the result is the checked option of the last spec, "" when it has none
            for (LSSkuSpecEntity specItem : lsProductDetails) {
                ItemSkuSpecEntity checkedSpec = null;
                for (ItemSkuSpecEntity option : specItem.getItems()) {
                    if (option.getChecked()) {
                        checkedSpec = option;
                        break;
                    }
                }

                String name = checkedSpec != null ? checkedSpec.getName() : null;
                checkedName = name != null ? name : "";
            }
        }
        return checkedName;

    }

    /**
     * initDefaultLists runs on every call, while the dialog is created only on the first; the
     * dialog must exist before the show methods can load data into it.
     */
    public final void initPopup(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        initDefaultLists();
        if(optionPopup == null) {
            optionPopup = new AfterSaleDialog(activity, pickListener);
        }

    }

    /**
     * Clears every price's selected flag, collects the SKUs priced for the checked store, and
     * narrows them by each spec's checked option. If exactly one SKU remains, it marks and returns
     * that store's price entry; otherwise it returns null. Example: store S1 prices A and B, red
     * [A] and L [A,B] checked gives [A], so A's S1 entry is returned. With size unchecked the list
     * is cleared and null results.
     */
    public final LSPriceEntity selectMatchingPrice(ProductDetailEntity item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ArrayList<LSStoreEntity> store = item.getLsStore();
        // Stays null when no store is checked; the comparisons below then match only prices whose
        // store ID is null.
        String checkedStoreId = null;
        if(store !=null) {
            for (LSStoreEntity storeItem : store) {
                if(storeItem.getChecked()) {
                    checkedStoreId = storeItem.getID();
                    break;
                }
            }
        }

        List<String> dealedSkus = new ArrayList<>();

        ArrayList<LSPriceEntity> prices = item.getLsPrice();
        if(prices !=null) {
            for (LSPriceEntity tempPrice : prices) {
                // Clearing every flag first means at most one price is selected when the method
                // returns.
                tempPrice.setSelected(false);
                if(Intrinsics.areEqual(tempPrice.getStoreID(), checkedStoreId)) {
                    dealedSkus.add(tempPrice.getSku());
                }
            }
        }

        Iterable<LSSkuSpecEntity> specs = item.getLsSkuSpec();
        if(specs !=null) {
            // stays true only while every spec so far has a checked option
            boolean allChecked = true;
            for (LSSkuSpecEntity spec : specs) {
                ArrayList<ItemSkuSpecEntity> items = spec.getItems();
                boolean anyChecked = false;
                for (ItemSkuSpecEntity specItem : items) {
                    if (specItem.getChecked()) {
                        anyChecked = true;
                        break;
                    }
                }

                // Once a spec has no checked option the flag stays false, and the SKU list is
                // cleared for that spec and every spec after it.
                allChecked &= anyChecked;
                if(allChecked) {
                    for (ItemSkuSpecEntity itemSku : spec.getItems()) {
                        if(itemSku.getChecked()) {
                            dealedSkus.retainAll(itemSku.getSkus());
                        }
                    }
                } else {
                    dealedSkus.clear();
                }
            }
        }

        // Zero or several remaining SKUs give null, and every price's flag stays cleared.
        if(dealedSkus.size() ==1) {
            ArrayList<LSPriceEntity> priceList = item.getLsPrice();
            if (priceList != null) {
                for (LSPriceEntity tempPrice : priceList) {
                    if(Intrinsics.areEqual(tempPrice.getSku(), dealedSkus.get(0)) && Intrinsics.areEqual(tempPrice.getStoreID(), checkedStoreId)) {
                        tempPrice.setSelected(true);
                        return tempPrice;
                    }
                }
            }
        }

        return null;

    }


    /**
     * Sends the batch query list under Items; success passes the returned list to
     * view.showBuyTimes and throws inside the consumer if its data is null.
     */
    public final void loadBuyTimesBatch(ArrayList<ProductRefundBuyTimesBatchInfo> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        HashMap<String, Object> map = new HashMap<>();
        map.put("Items", list);
        putCommonParams(map);
        Consumer<DataEntity<ArrayList<ProductRefundBuyTimesBatchInfo>>> onSuccess = new Consumer<DataEntity<ArrayList<ProductRefundBuyTimesBatchInfo>>>() {

            @Override
            public final void accept(DataEntity<ArrayList<ProductRefundBuyTimesBatchInfo>> t) {
                if(view != null) {
                    Intrinsics.checkNotNullExpressionValue(t, "data");
                    ArrayList<ProductRefundBuyTimesBatchInfo> batches = t.getData();
                    Intrinsics.checkNotNullExpressionValue(batches, "data.data");
                    view.showBuyTimes(batches);
                }
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {

            @Override
            public final void accept(Throwable t) {
                if(view != null) {
                    String message = t.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    view.showError(message);
                }
            }
        };
        executeRequest(apiService.getProductRefundBuyTimesBatch(AppSession.Companion.getInstance().getLoginToken(), map), onSuccess, onError);
    }

    /**
     * Calls getOrderDetail with OrderID and reads the payload as an OrderExpressEntity for
     * view.showOrderExpress; a null payload throws inside the consumer.
     */
    public final void loadExpressInfo(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");

        HashMap<String, Object> map = new HashMap<>();
        map.put("OrderID", orderId);
        putCommonParams(map);

        Consumer<DataEntity<OrderExpressEntity>> onSuccess = new Consumer<DataEntity<OrderExpressEntity>>() {

            @Override
            public final void accept(DataEntity<OrderExpressEntity> t) {
                if(view != null) {
                    Intrinsics.checkNotNullExpressionValue(t, "t");
                    OrderExpressEntity express = t.getData();
                    Intrinsics.checkNotNullExpressionValue(express, "t.data");
                    view.showOrderExpress(express);
                }
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {

            @Override
            public final void accept(Throwable t) {
                if(view != null) {
                    String message = t.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    view.showError(message);
                }
            }
        };
        executeRequest(apiService.getOrderDetail(AppSession.Companion.getInstance().getLoginToken(), map), onSuccess, onError);
    }

    public final void showReasonPopup(Activity activity, int saleType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Stored before the dialog is updated so pickListener later resolves positions against the
        // same list loaded here.
        this.saleType = saleType;
        AfterSaleDialog popup = optionPopup;
        if(popup !=null) {
            popup.updateData("申请原因", saleType == 3 ? qualityReasons : returnReasons);
        }
        showPopupWithDim(activity, optionPopup);

    }

    /**
     * Leaves saleType unchanged, since pickListener reads refundMethods for this title whatever
     * the sale type.
     */
    public final void showRefundMethodPopup(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        AfterSaleDialog popup = optionPopup;
        if(popup !=null) {
            popup.updateData("退款方式", refundMethods);
        }
        showPopupWithDim(activity, optionPopup);

    }

}
