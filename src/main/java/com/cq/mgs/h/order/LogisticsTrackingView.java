/*
 * Receives the tracking list or an error message from LogisticsTrackingPresenter.
 */
package com.cq.mgs.h.order;

import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;

import java.util.ArrayList;

public interface LogisticsTrackingView {
    void showTrackingInfo(ArrayList<LogisticsTrackingInfo> trackingInfo);

    void showError(String msg);
}
