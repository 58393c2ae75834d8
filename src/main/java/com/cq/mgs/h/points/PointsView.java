/*
 * Receives the points product page, member info and error messages produced by PointsPresenter.
 */
package com.cq.mgs.h.points;

import com.cq.mgs.entity.points.PointMemberInfo;
import com.cq.mgs.entity.points.PointProductInfoList;

import java.util.List;

public interface PointsView {

    void showProducts(List<PointProductInfoList> data);

    void showError(String message);

    void showMemberInfo(PointMemberInfo data);

}
