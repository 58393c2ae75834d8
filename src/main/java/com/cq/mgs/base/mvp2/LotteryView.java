/*
 * Callbacks through which LotteryPresenter delivers coupon data or an error message.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.entity.lottery.LotteryData;

public interface LotteryView {
    void showLotteryData(LotteryData lotteryData);

    void showError(String string);
}
