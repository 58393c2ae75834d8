/*
 * Receives the result of an arrival submission: success or an error message.
 */
package com.cq.mgs.h.ship;

public interface ShipArrivalView {
	void onSubmitSuccess();

	void showError(String msg);
}
