/*
 * Restores the activity's background alpha to 1.0 when the popup closes, undoing the 0.6 dim
 * applied when it was shown.
 */
package com.cq.mgs.aftersale;

import android.app.Activity;
import android.widget.PopupWindow;

import com.cq.mgs.util.StatusBarUtil;

final class WindowDimResetListener implements PopupWindow.OnDismissListener {

    final Activity activity;

    @Override
    public final void onDismiss() {
        StatusBarUtil.setBackgroundAlpha(1.0F, activity);
    }

    WindowDimResetListener(Activity activity) {
        this.activity = activity;
    }
}
