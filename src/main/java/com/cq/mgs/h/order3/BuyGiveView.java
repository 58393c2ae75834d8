/*
 * Callbacks through which BuyGivePresenter delivers promotion info, its computed result, or an
 * error text.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.entity.productdetail.BuyGiveCompuete;
import com.cq.mgs.entity.productdetail.BuyGiveInfo;

public abstract interface BuyGiveView
{
  public abstract void showBuyGiveCompute(BuyGiveCompuete buyGiveCompute);
  
  public abstract void showBuyGiveInfo(BuyGiveInfo buyGiveInfo);
  
  public abstract void showError(String message);
}
