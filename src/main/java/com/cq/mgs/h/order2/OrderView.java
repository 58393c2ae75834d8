/*
 * Declares the callbacks OrderPresenter uses to return results: showOrderInfo and showExpress take
 * the whole response wrapper, showLogistics and showPayWays take only its payload, and the two
 * success methods carry no data.
 */
package com.cq.mgs.h.order2;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.order.PayWayEntity;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;
import com.cq.mgs.entity.orderInfor.OrderExpressEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 定义与P直接交流的View的接口
 * 接口中定义的方法基本上是在P中需要去掉用的方法和回调
 */
public interface OrderView {
    void showOrderInfo(DataEntity<?> data);

    void showLogistics(ArrayList<LogisticsTrackingInfo> logisticsInfos);

    void showExpress(DataEntity<OrderExpressEntity> dataEntity);

    void onActionSuccess();

    void showError(String error);

    void showPayWays(List<PayWayEntity> payWayEntities);

    void onBatchAddSuccess();
}
