/*
 * Declares the callbacks a refund screen implements to receive product details, purchase batches,
 * refund amounts, express data and request results, plus signals to hide loading, report an error
 * and finish.
 */
package com.cq.mgs.aftersale;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.orderInfor.OrderExpressEntity;
import com.cq.mgs.entity.orderInfor.ProductRefundBuyTimesBatchInfo;
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity;

import java.util.ArrayList;

public interface RefundDataCallback {

    void showProductDetail(CommonProductDetailEntity productDetail);

    void showBuyTimes(ArrayList<ProductRefundBuyTimesBatchInfo> buyTimes);

    void showRefundAmount(double refundTotalAmount);

    void showProductInfo(String productImage, String productName);

    /**
     * Receives the refund summary as separate values rather than one entity, with the amount as a
     * double.
     */
    void showRefundDetail(
            String orderId,
            String productName,
            String Express,
            String receiveState,
            double refundAmount
    );

    /**
     * Takes the response wrapper with a wildcard type, so the implementer must inspect or cast its
     * data.
     */
    void showResult(DataEntity<?> data);

    void showOrderExpress(OrderExpressEntity data);

    void hideLoading();

    void showError(String message);

    void onFinished();
}
