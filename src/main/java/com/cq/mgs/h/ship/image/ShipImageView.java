/*
 * Receives a ship's ShipDateImg list or an error message.
 */
package com.cq.mgs.h.ship.image;

import com.cq.mgs.entity.ship.ShipDateImg;

import java.util.List;

public interface ShipImageView {
	void showImages(List<ShipDateImg> data);

	void showError(String msg);
}
