/*
 * Callbacks for DesignDetailPresenter: the comment page, the design detail, and error text.
 */
package com.cq.mgs.h.home;

import com.cq.mgs.entity.easyLive.DesignDetailInfo;

import java.util.List;

public interface DesignDetailView {
    void showComments(List<DesignDetailInfo> comments);

    void showDesignDetail(List<DesignDetailInfo> detailInfos);

    void onError(String msg);
}
