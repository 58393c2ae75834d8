/*
 * Index listener whose callback ignores the selected index and does nothing at all.
 */
package com.cq.mgs.uiactivity.productInfo;

import com.cq.mgs.listener.IndexListener;

public final class NoOpIntCallback implements IndexListener {
    @Override
    public void onIndexSelected(int index) {
    }
}
