/*
 * Runs keyword searches and loads a recommended list for a SearchView, both paged 10 at a time.
 * Both deliver through showDesigns, so the view cannot tell which request a result came from. The
 * callbacks return early when the view reference is no longer set.
 */
package com.cq.mgs.h.home;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchView> {
    public SearchPresenter(SearchView view) {
        super(view);
    }

    /**
     * The keyword is passed through unchanged, even when it is null or empty. No default
     * parameters are added.
     */
    public void searchDesigns(int pageIndex, String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("KeyWord", keyword);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        params.put("Action", "");
        params.put("Token", "");
        executeRequest(apiService.getDesigners(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (view == null) return;
            view.showDesigns(entity.getData());
        }, e -> {
            if (view == null) return;
            view.onError(e.getMessage());
        });
    }

    /**
     * This uses the same paging as the search, but sends no keyword and calls a different
     * endpoint.
     */
    public void loadRecommendDesigns(int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        params.put("Action", "");
        params.put("Token", "");
        executeRequest(apiService.getHousekeepers(AppSession.getSharedInstance().getLoginToken(), params), entity -> {
            if (view == null) return;
            view.showDesigns(entity.getData());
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
