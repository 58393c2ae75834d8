/*
 * Blocks the parent from intercepting touches from ACTION_DOWN to ACTION_UP, so a scrolling parent
 * cannot take a drag; the view still handles each event, always reported consumed.
 */
package com.cq.mgs.uiactivity.other.adapter

import android.view.MotionEvent
import android.view.View

internal object ParentTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        v.onTouchEvent(event)
        return true
    }
}
