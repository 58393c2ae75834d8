/*
 * Index listener that ignores every selection, for places that require a listener but need no
 * action.
 */
package com.cq.mgs.uiactivity.productInfo;

import com.cq.mgs.listener.IndexListener;

public final class NoOpCallback implements IndexListener {

    NoOpCallback() {

    }

    @Override
    public void onIndexSelected(int index) {
    }
}
