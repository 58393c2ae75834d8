/*
 * Hides the soft keyboard through the window of the activity's focused view. JvmName lets Java
 * callers use it as KeyboardUtil.hideSoftKeyBoard(activity).
 */
@file:JvmName("KeyboardUtil")

package com.cq.mgs.util

import android.app.Activity
import android.content.Context
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager

fun Activity.hideSoftKeyBoard(flags: Int = 0, resultReceiver: ResultReceiver? = null) {
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val focused = currentFocus
    // With no focused view there is no window token, so nothing is hidden.
    if (focused != null) {
        manager.hideSoftInputFromWindow(focused.windowToken, flags, resultReceiver)
    }
}
