/*
 * Loads a page of points products and the user's points member info, sending each result or error
 * message to a PointsView.
 */
package com.cq.mgs.h.points;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class PointsPresenter extends BasePresenter<PointsView> {

    public PointsPresenter(PointsView mvpView) {
        super(mvpView);
    }

    /**
     * Requests pages of a fixed size of 10, and pageIndex is sent unchanged. putDefaultParams runs
     * last, so a default with the same key would replace these values.
     */
    public void loadProductList(String areaID, int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("AreaID", areaID);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        putDefaultParams(params);
        executeRequest(apiService.getPointProducts(AppSession.getSharedInstance().getLoginToken(), params),
                t -> {
                    if (view == null) {
                        return;
                    }
                    view.showProducts(t.getData());
                },
                throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(throwable.getMessage());
                });
    }

    /**
     * Passes the response data to showMemberInfo. Errors share showError with loadProductList, so
     * that call alone does not tell the view which request failed.
     */
    public void loadMemberInfo(String activityCode, String couponNo) {
        Map<String, Object> params = new HashMap<>();
        putDefaultParams(params);
        executeRequest(apiService.getPointUser(AppSession.getSharedInstance().getLoginToken(), params),
                t -> {
                    if (view == null) {
                        return;
                    }
                    view.showMemberInfo(t.getData());
                },
                throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.showError(throwable.getMessage());
                });
    }

}
