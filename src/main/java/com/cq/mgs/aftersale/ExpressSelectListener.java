/*
 * Routes a pick from the shared unit popup to the refund view, choosing the callback by the
 * popup's title, so these titles must match the ones RefundPresenter passes to setData.
 */
package com.cq.mgs.aftersale;

import com.cq.mgs.entity.easyLive.UnitInfo;
import com.cq.mgs.listener.UnitSelectListener;

public final class ExpressSelectListener implements UnitSelectListener {

    final RefundView refundView;

    ExpressSelectListener(RefundView refundView) {
        this.refundView = refundView;
    }

    @Override
    public void onUnitSelected(String title, UnitInfo result, int index) {
        // A title outside the two cases, or a null view, drops the pick silently; a null title
        // would throw, because Java's switch on a String rejects null.
        switch (title) {
            case "快递公司":
                if (refundView != null)
                    refundView.onExpressSelected(result);
                break;
            case "退货方式":
                if (refundView != null)
                    refundView.onReturnTypeSelected(result);
                break;
        }
    }
}
