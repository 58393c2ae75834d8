/*
 * Loads pages of the user's point-flow records with the current login token and hands the result
 * or the error message to a PointFlowView.
 */
package com.cq.mgs.points;

import android.util.Log;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PointFlowPresenter extends BasePresenter<PointFlowView> {

    public PointFlowPresenter(PointFlowView view) {
        super(view);
    }

    /**
     * Each call fetches one page of 10 records; pageIndex is sent as given, alongside the default
     * parameters.
     */
    public void loadPointFlows(int pageIndex){
        Map<String,Object> params = new HashMap<>();
        params.put("PageIndex",pageIndex);
        params.put("PageSize",10);
        putDefaultParams(params);
        executeRequest(apiService.getPointFlow(AppSession.getSharedInstance().getLoginToken(),params),entity->{
            Log.d("test","积分明细:"+ new Gson().toJson(entity));
            // Copies the view to a local and returns early when it is null, so a reply that
            // arrives with no view is dropped.
            PointFlowView v = view;
            if(v ==null)
                return;
            v.showPointFlows(entity.getData());
        },error->{
            PointFlowView v = view;
            if(v ==null)
                return;
            v.showError(error.getMessage());
        });
    }
}
