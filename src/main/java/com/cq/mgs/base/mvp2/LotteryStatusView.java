/*
 * Callbacks through which LotteryStatusPresenter delivers coupon data or an error message.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.entity.lottery.LotteryData;

public interface LotteryStatusView {
    void showLotteryData(LotteryData lotteryData);

    void showError(String string);
}
