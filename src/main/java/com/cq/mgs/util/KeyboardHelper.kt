/*
 * Soft keyboard helpers for an Activity: hiding the keyboard for a view's window, hiding it and
 * clearing focus when a touch lands outside an EditText, and setting the window's soft input mode.
 */
package com.cq.mgs.util

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardHelper {

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 点击空白区域隐藏键盘
     */
    fun hideKeyboardOnOutsideTouch(event: MotionEvent, view: View?, activity: Activity): Boolean {
        try {
            // Only an EditText is checked; for null or any other view, and when an exception is
            // caught, the method returns false so the caller handles the event as usual.
            if (view != null && view is EditText) {
                val l = intArrayOf(0, 0)
                view.getLocationInWindow(l)
                val left = l[0]
                val top = l[1]
                // Bounds are in window coordinates; e.g. a view at (20, 100) sized 200x50 spans x
                // 20..220 and y 100..150.
                val bottom = top + view.height
                val right = left + view.width
                return if (event.rawX < left || event.rawX > right || event.y < top || event.rawY > bottom) {
                    // 点击位置在输入框外，隐藏键盘并清除焦点
                    val token = view.windowToken
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        token,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    view.clearFocus()
                    // True tells the caller that the touch closed the keyboard.
                    true
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun setSoftInputMode(activity: Activity, softInputMode: Int) {
        if (!activity.isFinishing) {
            val mWindow = activity.window
            val attributes = mWindow.attributes
            // The attributes are written back only when the mode changes, and a finishing Activity
            // is left untouched.
            if (attributes.softInputMode != softInputMode) {
                attributes.softInputMode = softInputMode
                activity.window.attributes = attributes
            }
        }
    }
}
