/*
 * Stops a view's parent from intercepting touches from ACTION_DOWN (0) until ACTION_UP (1), so
 * drags on the seek bar stay with it.
 */
package com.cq.mgs.customview.banner;

import android.view.MotionEvent;
import android.view.View;

final class ParentTouchListener implements View.OnTouchListener {
    public static final  ParentTouchListener INSTANCE = new ParentTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == 0) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == 1) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Forwards the event so the view keeps its own handling, then reports it as consumed.
        v.onTouchEvent(motionEvent);
        return true;
    }
}
