package com.cq.mgs.aftersale;

import com.cq.mgs.entity.aftersale.AfterSaleInfoEntity;
import com.cq.mgs.entity.easyLive.UnitInfo;

/**
 * Callbacks for RefundPresenter. The two selection methods are fired from ExpressSelectListener
 * when a popup item is chosen.
 */
public interface RefundView {
    /**
     * 快递公司选择回调
     * @param re 快递公司
     */
    void onExpressSelected(UnitInfo re);

    /**
     * 显示售后信息
     */
    void showAfterSaleInfo(AfterSaleInfoEntity entity);

    /**
     * 显示错误信息
     */
    void showError(String msg);

    /**
     * 退货方式选择回调
     * @param re 退货方式
     */
    void onReturnTypeSelected(UnitInfo re);

    /**
     * 提交成功回调
     */
    void onReturnSubmitted();
}
