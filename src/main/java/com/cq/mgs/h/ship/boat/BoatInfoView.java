/*
 * Receives the outcome of adding, loading or updating a boat; loading delivers a BoatEntityInfo.
 */
package com.cq.mgs.h.ship.boat;

import com.cq.mgs.entity.goods.BoatEntityInfo;

public interface BoatInfoView {
    void onBoatAdded();

    void showError(String msg);

    void showBoat(BoatEntityInfo data);

    void onBoatUpdated();
}
