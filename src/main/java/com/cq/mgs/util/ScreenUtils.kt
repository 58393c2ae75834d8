/*
 * Converts dp and sp to pixels and reads the screen width and status bar height.
 */
package com.cq.mgs.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object ScreenUtils {

    fun dpToPx(context: Context, dp: Float): Int {
        // toInt truncates: 1.5 dp at density 2.625 is 3.9375 and returns 3.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }

    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    fun spToPx(context: Context, sp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()
    }

    /**
     * 屏幕宽度（像素）
     */
    @JvmStatic
    fun getScreenWidth(): Int {
        // Read from the system resources, so no context is needed.
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * 状态栏高度（像素）；系统没有给出时为 0
     */
    fun getStatusBarHeight(context: Context): Int {
        // Looked up by name in the android package; getIdentifier gives 0 when no such resource
        // exists.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
