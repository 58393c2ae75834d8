/*
 * Callbacks for SearchPresenter: a page of design entries, or error text.
 */
package com.cq.mgs.h.home;

import com.cq.mgs.entity.easyLive.DesignInfo;

import java.util.List;

public interface SearchView {
    void showDesigns(List<DesignInfo> designInfos);

    void onError(String message);
}
