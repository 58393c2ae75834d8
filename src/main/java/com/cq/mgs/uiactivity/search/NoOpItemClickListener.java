/*
 * Supplies one shared banner click listener whose handler ignores every click.
 */
package com.cq.mgs.uiactivity.search;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;

final class NoOpItemClickListener implements OnItemClickListener {
	public static final NoOpItemClickListener INSTANCE = new NoOpItemClickListener();

	@Override
	public final void onItemClick(int id) {
	}
}
