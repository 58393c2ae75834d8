/*
 * Callbacks through which ProductDetailPresenter reports a successful add to cart, asks for the
 * selectors to be redrawn, and delivers product detail, product lists, buy-less data or error
 * text, which may be null.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.productdetail.BuyLessComputeEntity;
import com.cq.mgs.entity.productdetail.BuyLessInfo;
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity;

import java.util.ArrayList;

public abstract interface ProductDetailView
{
  public abstract void onAddToCartSuccess();
  
  public abstract void refreshStoreView();
  
  public abstract void showBuyLessCompute(BuyLessComputeEntity computeEntity);
  
  public abstract void showBuyLessInfo(BuyLessInfo buyLessInfo);
  
  public abstract void showError(String message);
  
  public abstract void showProductDetail(CommonProductDetailEntity productDetail);
  
  public abstract void showProductList(ArrayList<ProductInfoEntity> products);
}
