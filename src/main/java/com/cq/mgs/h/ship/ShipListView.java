package com.cq.mgs.h.ship;

import com.cq.mgs.entity.goods.ShipData;

import java.util.List;

/**
 * Callbacks for ShipListPresenter's ship query and image upload.
 */
public interface ShipListView {
	void showShips(List<ShipData> shipData);

	void onImagesUploaded();

	void showError(String msg);
}
