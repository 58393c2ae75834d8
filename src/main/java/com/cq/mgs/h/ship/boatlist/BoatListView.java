/*
 * Receives a page of BoatInfo items, an error message, or notice that a review request succeeded.
 */
package com.cq.mgs.h.ship.boatlist;

import com.cq.mgs.entity.goods.BoatInfo;

import java.util.List;

public interface BoatListView {
    void showBoatList(List<BoatInfo> beans);

    void showError(String msg);

    void onReviewed();
}
