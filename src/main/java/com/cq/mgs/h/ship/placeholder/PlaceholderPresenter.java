/*
 * Binds a PlaceholderView to the base presenter and makes no requests of its own.
 */
package com.cq.mgs.h.ship.placeholder;

import com.cq.mgs.base.BasePresenter;

public class PlaceholderPresenter extends BasePresenter<PlaceholderView> {
	public PlaceholderPresenter(PlaceholderView view) {
		super(view);
	}
}
