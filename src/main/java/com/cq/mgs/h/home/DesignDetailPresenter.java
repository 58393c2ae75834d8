/*
 * Loads a page of comment entries and the detail of one design for a DesignDetailView; both arrive
 * as DesignDetailInfo lists. Each request sends a parameter map with the session login token.
 * Results are dropped when the view reference is no longer set.
 */
package com.cq.mgs.h.home;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class DesignDetailPresenter extends BasePresenter<DesignDetailView> {

    public DesignDetailPresenter(DesignDetailView view) {
        super(view);
    }

    /**
     * The page size is fixed at 10, and Action and Token are empty. putDefaultParams runs last, so
     * a default key with the same name would replace these entries.
     */
    public void loadComments(int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        params.put("Action", "");
        params.put("Token", "");
        putDefaultParams(params);
        executeRequest(apiService.getDesignDecorateCase(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (view == null) return;
            view.showComments(entity.getData());
        }, e -> {
            if (view == null) return;
            view.onError(e.getMessage());
        });
    }

    /**
     * The design id goes under "ID" unchecked, and no default parameters are added.
     */
    public void loadDesignDetail(String designId) {
        Map<String, Object> params = new HashMap<>();
        params.put("ID", designId);
        params.put("Action", "");
        params.put("Token", "");
        executeRequest(apiService.getDesignDetails(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (view == null) return;
            view.showDesignDetail(entity.getData());
        }, e -> {
            if (view == null) return;
            view.onError(e.getMessage());
        });
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
