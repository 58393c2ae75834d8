/*
 * Short toasts shown through the application instance, so they work without an Activity.
 * showShortToast, showInfo and showError all show the same plain short toast. Only showCenterToast
 * differs, placing its toast at the centre of the screen.
 */
package com.cq.mgs.util

import android.view.Gravity
import android.widget.Toast
import com.cq.mgs.CQApplication

/**
 * 吐司提示，用应用的 Context 显示，不依赖某个页面。
 */
object ToastUtils {

    fun showShortToast(message: String?) {
        Toast.makeText(CQApplication.getInstance(), message, Toast.LENGTH_SHORT).show()
    }

    fun showInfo(message: String?) {
        Toast.makeText(CQApplication.getInstance(), message, Toast.LENGTH_SHORT).show()
    }

    fun showError(message: String?) {
        Toast.makeText(CQApplication.getInstance(), message, Toast.LENGTH_SHORT).show()
    }

    fun showCenterToast(message: String?) {
        val toast = Toast.makeText(CQApplication.getInstance(), message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
