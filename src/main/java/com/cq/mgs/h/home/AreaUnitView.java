/*
 * Callbacks for AreaUnitPresenter: the base area list, the unit list, and error text from either
 * request.
 */
package com.cq.mgs.h.home;

import com.cq.mgs.entity.address.ProvinceAreaEntity;
import com.cq.mgs.entity.easyLive.UnitInfo;

import java.util.List;

public interface AreaUnitView {
    void showBaseAreas(List<ProvinceAreaEntity> areas);

    void showUnits(List<UnitInfo> units);

    void onError(String msg);
}
