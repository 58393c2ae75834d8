/*
 * Pull-to-refresh frame that remembers whether a child asked not to be intercepted. While that
 * flag is set, it routes touches through dispatchTouchEventSupper instead of the pull handling.
 */
package com.cq.mgs.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 子控件请求不拦截事件时，绕过下拉刷新的事件处理直接分发
 */
public class PtrClassicRefreshLayout extends PtrClassicFrameLayout {

    private boolean isIntercept = false;

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        isIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Cleared before the check, so the ACTION_UP itself takes the normal path and the next
            // gesture starts unflagged.
            requestDisallowInterceptTouchEvent(false);
        }
        if (isIntercept) {
            return dispatchTouchEventSupper(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
