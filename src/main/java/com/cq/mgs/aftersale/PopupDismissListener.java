/*
 * Restores full window opacity when a popup closes, undoing the 0.6 dimming that
 * RefundPresenter.showPopup applies when it opens one.
 */
package com.cq.mgs.aftersale;

import android.app.Activity;
import android.widget.PopupWindow;

import com.cq.mgs.util.StatusBarUtil;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

    final Activity activity;

    PopupDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        StatusBarUtil.setBackgroundAlpha(1f, activity);
    }
}
