/*
 * Supplies an IndexListener whose callback ignores every position it receives.
 */
package com.cq.mgs.uiactivity.createorder;

import com.cq.mgs.listener.IndexListener;

public final class CommentsListNoOpListener implements IndexListener {

    CommentsListNoOpListener() {
    }

    @Override
    public void onIndexSelected(int position) {}

}
