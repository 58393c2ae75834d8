/*
 * Callbacks the goods search presenter uses to hand back a page of ships or an error message.
 */
package com.cq.mgs.goods.search;

import com.cq.mgs.entity.goods.ShipData;

import java.util.List;

public interface GoodsSearchView {
    void showShips(List<ShipData> ships);

    void showError(String msg);
}
