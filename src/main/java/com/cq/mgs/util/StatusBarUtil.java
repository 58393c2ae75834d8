/*
 * Two window helpers for an Activity. setStatusBar paints the status bar white with dark icons on
 * API 23 and later, and does nothing below that. setBackgroundAlpha dims or restores the whole
 * window through its layout alpha.
 */
package com.cq.mgs.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏设置
 */
public class StatusBarUtil {

    /**
     * 白色状态栏、深色图标。深色图标从 6.0 起才有，更早的系统保持主题的状态栏颜色。
     */
    public static void setStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            // setStatusBarColor only shows when the window draws the system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            // This replaces the decor view's whole system UI visibility with the light flag alone,
            // so any other flag set before is cleared.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 弹窗显示时调暗窗口（alpha 小于 1），弹窗关闭时传 1f 恢复。
     */
    public static void setBackgroundAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
