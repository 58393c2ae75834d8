/*
 * Fetches the stored files of one ship, filtered by a numeric file type, and hands the list to
 * ShipImageView while a view is set.
 */
package com.cq.mgs.h.ship.image;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ShipImagePresenter extends BasePresenter<ShipImageView> {

	public ShipImagePresenter(ShipImageView view) {
		super(view);
	}

	public void queryImages(int FileType, String ShipNO) {
		Map<String, Object> map = new HashMap<>();
		// FileType goes in as an Integer here, while the upload presenters send it as a string
		// form field.
		map.put("FileType", FileType);
		map.put("ShipNO", ShipNO);
		putDefaultParams(map);
		executeRequest(apiService.getShipDateFiles(AppSession.getSharedInstance()
				.getLoginToken(), map), getDataEntityConsumer -> {
					if (view == null)
						return;
					view.showImages(getDataEntityConsumer.getData());
		}, throwable -> {
					if (view == null)
						return;
					view.showError(throwable.getMessage());
		});
	}
}
