/*
 * Reports the soft keyboard being shown or hidden by checking, on each global layout, how far the
 * window's visible height falls below the root view's height. The constructor registers the layout
 * listener, and detach removes it and drops the view.
 */
package com.cq.mgs.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

public final class SoftKeyboardWatcher {

    public interface KeyboardVisibilityListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }

    private @Nullable View rootView;
    private @Nullable KeyboardVisibilityListener listener;
    /**
     * Starts at 0, so the first layout with a nonzero visible height fires a callback.
     */
    private int lastVisibleHeight;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public SoftKeyboardWatcher(View rootView, KeyboardVisibilityListener listener) {
        this.rootView = rootView;
        this.listener = listener;

        // 初始化布局监听器
        this.layoutListener = this::updateKeyboardState;

        // 初始化监听
        if (rootView != null && rootView.getViewTreeObserver() != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        if (rootView != null)
            rootView.getWindowVisibleDisplayFrame(rect);
        // With no root view the rect stays empty, so the height is 0.
        return rect.bottom - rect.top;
    }

    private void updateKeyboardState() {
        int currentHeight = getVisibleHeight();
        // Callbacks fire only when the visible height changes, so repeated layouts at the same
        // height stay silent.
        if (currentHeight != lastVisibleHeight) {
            int heightDiff = rootView != null ? rootView.getHeight() - currentHeight : 0;
            // Example: root height 2000 gives a threshold of 500, and a visible height of 1200
            // gives a difference of 800, so the keyboard counts as shown.
            int threshold = (rootView != null ? rootView.getHeight() : 0) / 4;

            if (heightDiff > threshold) {
                if(listener!=null)
                    listener.onKeyboardShown();
            } else {
                if(listener!=null)
                    listener.onKeyboardHidden();
            }
            lastVisibleHeight = currentHeight;
        }
    }

    /**
     * Removes the same listener instance that the constructor added; the listener field stays set.
     */
    public final void detach() {
        if (rootView != null && rootView.getViewTreeObserver() != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        rootView = null;
    }
}
