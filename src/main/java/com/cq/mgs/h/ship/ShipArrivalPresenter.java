/*
 * Submits a ship arrival record. The arguments become a parameter map, default parameters are
 * added, and the map is sent with the login token. The outcome goes to ShipArrivalView.
 */
package com.cq.mgs.h.ship;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.google.gson.Gson;

import com.google.android.exoplayer2.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ShipArrivalPresenter extends BasePresenter<ShipArrivalView> {

	public ShipArrivalPresenter(ShipArrivalView view) {
		super(view);
	}

	public void submitArrival(String shipNo,String FlowNO, String arrivalDate, int isMoney, double freight, String Port, String EarnestMoney) {
		Map<String, Object> map = new HashMap<>();
		map.put("ShipNo", shipNo);
		map.put("FlowNO",FlowNO);
		map.put("ArrivalDate", arrivalDate);
		// IsMoney and Freight go in boxed as Integer and Double. The other values stay as the
		// strings given.
		map.put("IsMoney", isMoney);
		map.put("Freight", freight);
		map.put("Port", Port);
		map.put("EarnestMoney", EarnestMoney);
		putDefaultParams(map);

		// Logs the full parameter map as JSON after putDefaultParams, so the log includes the
		// default parameters too.
		Log.d("test","我要装回上传数据:"+new Gson().toJson(map));
		executeRequest(apiService.addShipDate(AppSession.getSharedInstance()
				.getLoginToken(), map), objectDataEntity -> {
					if (view == null)
						return;
					view.onSubmitSuccess();
		}, throwable -> {
					if (view == null)
						return;
					view.showError(throwable.getMessage());
		});
	}
}
