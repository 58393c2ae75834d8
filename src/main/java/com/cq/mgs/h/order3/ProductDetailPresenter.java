/*
 * Drives a product detail screen by loading the product, buy-less promotion data and paged
 * promotion product lists, adding a chosen sku to the cart, and keeping store and spec selection
 * flags on the product entity consistent. initSelectState fills each store's sku list from the
 * product's price entries and sets the first checked flags. The two clickable updates then narrow
 * a shared sku list by the current checks to decide which stores and spec items can still be
 * chosen. selectMatchingPrice, getSelectedSku and getCheckedStoreId read those flags back to
 * produce the store and sku that addToCart needs. Every request carries the session login token
 * and reports through the view, skipping it when the view field is null.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.productdetail.BaseLSPriceEntity;
import com.cq.mgs.entity.productdetail.BuyLessComputeEntity;
import com.cq.mgs.entity.productdetail.BuyLessInfo;
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity;
import com.cq.mgs.entity.productdetail.ItemSkuSpecEntity;
import com.cq.mgs.entity.productdetail.LSPointPriceEntity;
import com.cq.mgs.entity.productdetail.LSPriceEntity;
import com.cq.mgs.entity.productdetail.LSSkuSpecEntity;
import com.cq.mgs.entity.productdetail.LSStoreEntity;
import com.cq.mgs.entity.productdetail.PointProductDetailEntity;
import com.cq.mgs.entity.productdetail.ProductDetailEntity;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class ProductDetailPresenter
  extends BasePresenter<ProductDetailView>
{
  public ProductDetailPresenter(ProductDetailView view)
  {
    super(view);
  }
  
  public final void addToCart(String productID, String sku, String storeID, double quantity)
  {
    // Only an exact zero is rejected here: nothing is sent and the view gets an error, while
    // negative or fractional quantities pass through unchanged.
    if (quantity == 0.0D)
    {
      ProductDetailView detailView = this.view;
      if (detailView != null) {
        detailView.showError("数量太少了,无法加入购物车!");
      }
      return;
    }
    HashMap<String, Object> params = new HashMap<>();
    params.put("ID", productID);
    params.put("Sku", sku);
    params.put("Store", storeID);
    params.put("Qty", quantity);
    putCommonParams(params);
    executeRequest(this.apiService.addCar(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<String>>()
    {
      @Override
      public final void accept(DataEntity<String> result)
      {
        ProductDetailView detailView = ProductDetailPresenter.this.view;
        if (detailView != null) {
          detailView.onAddToCartSuccess();
        }
      }
    }, new Consumer<Throwable>()
    {
      @Override
      public final void accept(Throwable error)
      {
        ProductDetailView detailView = ProductDetailPresenter.this.view;
        if (detailView != null) {
          // Unlike the load methods, the raw message is passed on, so the view can receive null
          // here.
          detailView.showError(error != null ? error.getMessage() : null);
        }
      }
    });
  }
  
  public final void initSelectState(ProductDetailEntity product)
  {
    if (product != null)
    {
      ArrayList<LSStoreEntity> stores = product.getLsStore();
      if (stores != null) {
        // Collect the skus each store offers
        for (LSStoreEntity store : stores)
        {
          List<String> storeSkus = new ArrayList<>();
          // Point products take skus from their point prices and all others from the plain price
          // list; when that list is null the store is skipped and its skus stay as they were.
          if ((product instanceof PointProductDetailEntity))
          {
            ArrayList<LSPointPriceEntity> pointPrices = ((PointProductDetailEntity)product).getLsPointPrice();
            if (pointPrices == null) {
              continue;
            }
            ArrayList<LSPointPriceEntity> storePrices = new ArrayList<>();
            for (LSPointPriceEntity price : pointPrices) {
              // Objects.equals also matches a price and a store whose ids are both null.
              if (Objects.equals(price.getStoreID(), store.getID())) {
                storePrices.add(price);
              }
            }
            for (LSPointPriceEntity price : storePrices) {
              storeSkus.add(price.getSku());
            }
          }
          else
          {
            ArrayList<LSPriceEntity> prices = product.getLsPrice();
            if (prices == null) {
              continue;
            }
            ArrayList<LSPriceEntity> storePrices = new ArrayList<>();
            for (LSPriceEntity price : prices) {
              if (Objects.equals(price.getStoreID(), store.getID())) {
                storePrices.add(price);
              }
            }
            for (LSPriceEntity price : storePrices) {
              storeSkus.add(price.getSku());
            }
          }
          // addAll appends to the store's existing list, so calling this again on the same product
          // lists each sku twice.
          store.getSkus().addAll(storeSkus);
        }
      }
      // A single store is preselected, otherwise none is
      ArrayList<LSStoreEntity> allStores = product.getLsStore();
      boolean singleStore = allStores != null && allStores.size() == 1;
      ArrayList<LSStoreEntity> storesToMark = product.getLsStore();
      if (storesToMark != null) {
        for (LSStoreEntity store : storesToMark) {
          store.setChecked(singleStore);
        }
      }
      List<LSSkuSpecEntity> skuSpecs = product.getLsSkuSpec();
      if (skuSpecs != null) {
        for (LSSkuSpecEntity spec : skuSpecs)
        {
          // A spec with exactly one item has that item checked; with zero or several items every
          // item is cleared, so the user must pick one.
          if (spec.getItems().size() == 1)
          {
            for (ItemSkuSpecEntity item : spec.getItems()) {
              item.setChecked(true);
            }
          }
          else
          {
            for (ItemSkuSpecEntity item : spec.getItems()) {
              item.setChecked(false);
            }
          }
        }
      }
    }
    // The view is refreshed even when product is null.
    ProductDetailView detailView = this.view;
    if (detailView != null) {
      detailView.refreshStoreView();
    }
  }
  
  /**
   * An item stays clickable while one of its skus is still left after applying the
   * checked stores and the checked items of all other specs.
   */
  public final void updateItemClickable(ArrayList<String> sharedSkuList, ProductDetailEntity product)
  {
    List<LSSkuSpecEntity> skuSpecs = product.getLsSkuSpec();
    if (skuSpecs != null)
    {
      // specIndex records the position of the current spec so the inner pass can tell it apart
      // from the other specs by index.
      int specIndex = 0;
      for (LSSkuSpecEntity spec : skuSpecs)
      {
        for (ItemSkuSpecEntity item : spec.getItems())
        {
          // A fresh copy per item keeps one item's filtering from affecting the next and leaves
          // the caller's list unchanged.
          ArrayList<String> remainingSkus = new ArrayList<>(sharedSkuList);
          ArrayList<LSStoreEntity> stores = product.getLsStore();
          if (stores != null)
          {
            ArrayList<LSStoreEntity> checkedStores = new ArrayList<>();
            for (LSStoreEntity store : stores) {
              // Only checked stores narrow the list; with none checked every shared sku survives
              // this step.
              if (store.getChecked()) {
                checkedStores.add(store);
              }
            }
            for (LSStoreEntity store : checkedStores) {
              remainingSkus.retainAll(store.getSkus());
            }
          }
          List<LSSkuSpecEntity> otherSpecs = product.getLsSkuSpec();
          if (otherSpecs != null)
          {
            int otherIndex = 0;
            for (LSSkuSpecEntity otherSpec : otherSpecs)
            {
              ArrayList<ItemSkuSpecEntity> checkedItems = new ArrayList<>();
              for (ItemSkuSpecEntity otherItem : otherSpec.getItems()) {
                if (otherItem.getChecked()) {
                  checkedItems.add(otherItem);
                }
              }
              for (ItemSkuSpecEntity checkedItem : checkedItems) {
                // Checked items of the item's own spec are ignored, so choosing one option never
                // blocks switching to a sibling. Example: shared [A,B,C]; color Red=[A,B] checked,
                // Blue=[C]; size S=[A,C], L=[B], none checked. For L only Red filters, leaving
                // [A,B], and L holds B, so it stays clickable; for Blue nothing filters, and C
                // keeps it clickable.
                if (otherIndex != specIndex) {
                  remainingSkus.retainAll(checkedItem.getSkus());
                }
              }
              otherIndex++;
            }
          }
          for (ItemSkuSpecEntity sibling : spec.getItems())
          {
            boolean clickable = false;
            for (String sku : remainingSkus) {
              // The item is clickable when any remaining sku is among its own skus; an empty
              // remaining list makes it unclickable.
              if (item.getSkus().contains(sku))
              {
                clickable = true;
                break;
              }
            }
            item.setClickable(clickable);
          }
        }
        specIndex++;
      }
    }
  }
  
  /**
   * A store stays clickable while it offers one of the skus left after applying all checked spec items.
   */
  public final void updateStoreClickable(ArrayList<String> sharedSkuList, ProductDetailEntity product)
  {
    // Example: shared [A,B,C] with checked items [A,B] and [B,C] leaves [B]; a store offering
    // [B,D] stays clickable, one offering only [A] does not.
    ArrayList<String> remainingSkus = new ArrayList<>(sharedSkuList);
    List<LSSkuSpecEntity> skuSpecs = product.getLsSkuSpec();
    if (skuSpecs != null) {
      for (LSSkuSpecEntity spec : skuSpecs)
      {
        ArrayList<ItemSkuSpecEntity> checkedItems = new ArrayList<>();
        for (ItemSkuSpecEntity item : spec.getItems()) {
          if (item.getChecked()) {
            checkedItems.add(item);
          }
        }
        for (ItemSkuSpecEntity item : checkedItems) {
          remainingSkus.retainAll(item.getSkus());
        }
      }
    }
    // Store checks are not applied here, so a checked store never blocks switching to another
    // store.
    ArrayList<LSStoreEntity> stores = product.getLsStore();
    if (stores != null) {
      for (LSStoreEntity store : stores)
      {
        boolean clickable = false;
        for (String sku : remainingSkus) {
          if (store.getSkus().contains(sku))
          {
            clickable = true;
            break;
          }
        }
        store.setClickable(clickable);
      }
    }
  }
  
  public final void loadProductList(String activityId, int pageIndex)
  {
    HashMap<String, Object> params = new HashMap<>();
    params.put("ActivityID", activityId);
    // Page size is fixed at 10; pageIndex is sent as given, so the caller decides where numbering
    // starts.
    params.put("PageSize", 10);
    params.put("PageIndex", pageIndex);
    putCommonParams(params);
    executeRequest(this.apiService.getBuyLessProducts(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<ArrayList<ProductInfoEntity>>>()
    {
      @Override
      public final void accept(DataEntity<ArrayList<ProductInfoEntity>> result)
      {
        ProductDetailView detailView = ProductDetailPresenter.this.view;
        if (detailView != null) {
          detailView.showProductList(result.getData());
        }
      }
    }, new Consumer<Throwable>()
    {
      @Override
      public final void accept(Throwable error)
      {
        ProductDetailView detailView = ProductDetailPresenter.this.view;
        if (detailView != null) {
          detailView.showError(error != null ? error.getMessage() : null);
        }
      }
    });
  }
  
  public final void loadBuyLessInfo(String activityId)
  {
    HashMap<String, Object> params = new HashMap<>();
    params.put("ActivityID", activityId);
    putCommonParams(params);
    executeRequest(this.apiService.getBuyLessInfo(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<BuyLessInfo>>()
    {
      @Override
      public final void accept(DataEntity<BuyLessInfo> result)
      {
        ProductDetailView detailView = ProductDetailPresenter.this.view;
        if (detailView != null) {
          detailView.showBuyLessInfo(result.getData());
        }
      }
    }, new Consumer<Throwable>()
    {
      @Override
      public final void accept(Throwable error)
      {
        ProductDetailView detailView = ProductDetailPresenter.this.view;
        if (detailView != null) {
          detailView.showError(String.valueOf(error != null ? error.getMessage() : null));
        }
      }
    });
  }
  
  public final void loadBuyLessCompute(String activityId)
  {
    HashMap<String, Object> params = new HashMap<>();
    params.put("ActivityID", activityId);
    putCommonParams(params);
    executeRequest(this.apiService.computeBuyLess(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<BuyLessComputeEntity>>()
    {
      @Override
      public final void accept(DataEntity<BuyLessComputeEntity> result)
      {
        ProductDetailView detailView = ProductDetailPresenter.this.view;
        if (detailView != null) {
          detailView.showBuyLessCompute(result.getData());
        }
      }
    }, new Consumer<Throwable>()
    {
      @Override
      public final void accept(Throwable error)
      {
        ProductDetailView detailView = ProductDetailPresenter.this.view;
        if (detailView != null) {
          detailView.showError(String.valueOf(error != null ? error.getMessage() : null));
        }
      }
    });
  }
  
  public final void loadProductDetail(String id)
  {
    HashMap<String, Object> params = new HashMap<>();
    params.put("ID", id);
    putCommonParams(params);
    executeRequest(this.apiService.getProduct(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<CommonProductDetailEntity>>()
    {
      @Override
      public final void accept(DataEntity<CommonProductDetailEntity> result)
      {
        ProductDetailView detailView = ProductDetailPresenter.this.view;
        if (detailView != null) {
          // Only this handler guards against a null response wrapper, passing null data to the
          // view in that case.
          detailView.showProductDetail(result != null ? result.getData() : null);
        }
      }
    }, new Consumer<Throwable>()
    {
      @Override
      public final void accept(Throwable error)
      {
        ProductDetailView detailView = ProductDetailPresenter.this.view;
        if (detailView != null) {
          detailView.showError(String.valueOf(error != null ? error.getMessage() : null));
        }
      }
    });
  }
  
  /**
   * Returns the sku of the selected price; with {@code useSinglePrice} a lone price is taken directly.
   */
  public final String getSelectedSku(ProductDetailEntity product, boolean useSinglePrice)
  {
    // The empty string is the fallback wherever no sku can be found, so this method never returns
    // null.
    String result = "";
    if ((product instanceof PointProductDetailEntity))
    {
      PointProductDetailEntity pointProduct = (PointProductDetailEntity)product;
      // With useSinglePrice and exactly one point price, that price wins regardless of its
      // selected flag and the method returns at once, with the empty string if the entry or its
      // sku is null; any other count falls through to the selected-flag search.
      if (useSinglePrice)
      {
        ArrayList<LSPointPriceEntity> pointPrices = pointProduct.getLsPointPrice();
        if ((pointPrices != null) && (pointPrices.size() == 1))
        {
          BaseLSPriceEntity onlyPrice = pointPrices.get(0);
          if (onlyPrice != null)
          {
            String sku = onlyPrice.getSku();
            if (sku != null) {
              result = sku;
            }
          }
          return result;
        }
      }
      ArrayList<LSPointPriceEntity> pointPrices = pointProduct.getLsPointPrice();
      if (pointPrices != null)
      {
        BaseLSPriceEntity selectedPrice = null;
        // Only the first price flagged selected is used; a null sku on it yields the empty string.
        for (LSPointPriceEntity price : pointPrices) {
          if (price.getSelected())
          {
            selectedPrice = price;
            break;
          }
        }
        if (selectedPrice != null)
        {
          String sku = selectedPrice.getSku();
          if (sku != null) {
            return sku;
          }
        }
      }
      return result;
    }
    // Plain products follow the same two steps on lsPrice; a null product skips both and yields
    // the empty string.
    if ((useSinglePrice) && (product != null))
    {
      ArrayList<LSPriceEntity> prices = product.getLsPrice();
      if ((prices != null) && (prices.size() == 1))
      {
        BaseLSPriceEntity onlyPrice = prices.get(0);
        if (onlyPrice != null)
        {
          String sku = onlyPrice.getSku();
          if (sku != null) {
            result = sku;
          }
        }
        return result;
      }
    }
    if (product != null)
    {
      ArrayList<LSPriceEntity> prices = product.getLsPrice();
      if (prices != null)
      {
        BaseLSPriceEntity selectedPrice = null;
        for (LSPriceEntity price : prices) {
          if (price.getSelected())
          {
            selectedPrice = price;
            break;
          }
        }
        if (selectedPrice != null)
        {
          String sku = selectedPrice.getSku();
          if (sku != null) {
            return sku;
          }
        }
      }
    }
    return result;
  }
  
  public final String getCheckedStoreId(ProductDetailEntity product)
  {
    if (product != null)
    {
      ArrayList<LSStoreEntity> stores = product.getLsStore();
      if (stores != null)
      {
        // The first checked store is taken; with none checked, or with a null id, the empty string
        // is returned.
        LSStoreEntity checkedStore = null;
        for (LSStoreEntity store : stores) {
          if (store.getChecked())
          {
            checkedStore = store;
            break;
          }
        }
        if (checkedStore != null)
        {
          String id = checkedStore.getID();
          if (id != null) {
            return id;
          }
        }
      }
    }
    return "";
  }
  
  /**
   * Marks and returns the price of the checked store whose sku matches all checked spec items,
   * or null when no single sku remains.
   */
  public final LSPriceEntity selectMatchingPrice(ProductDetailEntity item)
  {
    // storeId stays null when no store is checked, and Objects.equals then matches only prices
    // whose store id is also null.
    String storeId = null;
    ArrayList<LSStoreEntity> stores = item.getLsStore();
    if (stores != null) {
      for (LSStoreEntity store : stores) {
        if (store.getChecked())
        {
          storeId = store.getID();
          break;
        }
      }
    }
    List<String> candidateSkus = new ArrayList<>();
    ArrayList<LSPriceEntity> prices = item.getLsPrice();
    if (prices != null) {
      for (LSPriceEntity price : prices)
      {
        // Every price is unselected first, so after this call at most one price is flagged
        // selected, and none when no match is found.
        price.setSelected(false);
        if (Objects.equals(price.getStoreID(), storeId)) {
          candidateSkus.add(price.getSku());
        }
      }
    }
    // With no spec list, the checked store's own skus are the candidates, so a store with a single
    // price returns that price.
    List<LSSkuSpecEntity> skuSpecs = item.getLsSkuSpec();
    if (skuSpecs != null)
    {
      // Once a spec without a checked item is seen, allSpecsChecked stays false and the candidates
      // are cleared for that spec and every later one, so any unchecked spec makes the result
      // null.
      boolean allSpecsChecked = true;
      for (LSSkuSpecEntity spec : skuSpecs)
      {
        boolean anyChecked = false;
        for (ItemSkuSpecEntity specItem : spec.getItems()) {
          if (specItem.getChecked())
          {
            anyChecked = true;
            break;
          }
        }
        allSpecsChecked &= anyChecked;
        if (allSpecsChecked)
        {
          for (ItemSkuSpecEntity specItem : spec.getItems()) {
            if (specItem.getChecked()) {
              candidateSkus.retainAll(specItem.getSkus());
            }
          }
          continue;
        }
        candidateSkus.clear();
      }
    }
    // A price is chosen only when exactly one sku survives. Example: checked store S1 with prices
    // for A and B, checked items Red=[A] and L=[A,B] leave [A], so S1's price for A is flagged and
    // returned; with only L checked in a single spec, [A,B] remains and null comes back.
    if (candidateSkus.size() == 1)
    {
      ArrayList<LSPriceEntity> allPrices = item.getLsPrice();
      if (allPrices != null) {
        for (LSPriceEntity price : allPrices) {
          if ((Objects.equals(price.getSku(), candidateSkus.get(0))) && (Objects.equals(price.getStoreID(), storeId)))
          {
            price.setSelected(true);
            return price;
          }
        }
      }
    }
    return null;
  }
}
