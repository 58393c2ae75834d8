/*
 * Fetches a buy-and-give promotion for a product, and its computed result for an activity, through
 * the shared API service, and hands each response's data or error text to a BuyGiveView. Both
 * requests build a parameter map, let the base presenter add its common parameters, and send the
 * map with the current session's login token. Each success and failure callback reads the view
 * field when the response arrives and skips the update when that field is null.
 */
package com.cq.mgs.h.order3;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.productdetail.BuyGiveCompuete;
import com.cq.mgs.entity.productdetail.BuyGiveInfo;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

public final class BuyGivePresenter
  extends BasePresenter<BuyGiveView>
{
  public BuyGivePresenter(BuyGiveView view)
  {
    super(view);
  }
  
  public final void loadBuyGiveInfo(String productId)
  {
    HashMap<String, Object> params = new HashMap<>();
    params.put("ProductID", productId);
    putCommonParams(params);
    executeRequest(this.apiService.getBuyGive(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<BuyGiveInfo>>()
    {
      @Override
      public final void accept(DataEntity<BuyGiveInfo> result)
      {
        BuyGiveView giveView = BuyGivePresenter.this.view;
        if (giveView != null) {
          giveView.showBuyGiveInfo(result.getData());
        }
      }
    }, new Consumer<Throwable>()
    {
      @Override
      public final void accept(Throwable error)
      {
        BuyGiveView giveView = BuyGivePresenter.this.view;
        if (giveView != null) {
          // String.valueOf turns a missing error or message into the text "null", so the view
          // always receives a non-null string.
          giveView.showError(String.valueOf(error != null ? error.getMessage() : null));
        }
      }
    });
  }
  
  public final void loadBuyGiveCompute(String activityId)
  {
    HashMap<String, Object> params = new HashMap<>();
    // The compute request is keyed by activity id, not by the product id that the info request
    // uses.
    params.put("ActivityID", activityId);
    putCommonParams(params);
    executeRequest(this.apiService.computeBuyGive(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<BuyGiveCompuete>>()
    {
      @Override
      public final void accept(DataEntity<BuyGiveCompuete> result)
      {
        BuyGiveView giveView = BuyGivePresenter.this.view;
        if (giveView != null) {
          giveView.showBuyGiveCompute(result.getData());
        }
      }
    }, new Consumer<Throwable>()
    {
      @Override
      public final void accept(Throwable error)
      {
        BuyGiveView giveView = BuyGivePresenter.this.view;
        if (giveView != null) {
          giveView.showError(String.valueOf(error != null ? error.getMessage() : null));
        }
      }
    });
  }
}
