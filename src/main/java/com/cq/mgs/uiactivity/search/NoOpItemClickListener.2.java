package com.cq.mgs.uiactivity.search;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;

/**
 * One shared instance for banner taps, which do nothing.
 */
final class NoOpItemClickListener implements OnItemClickListener {

    public static final NoOpItemClickListener INSTANCE = new NoOpItemClickListener();

    @Override
    public final void onItemClick(int position) {
        // no-op
    }
}
