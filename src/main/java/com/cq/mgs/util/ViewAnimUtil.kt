/*
 * Fades a view in or out over 300 ms, starting from the opposite alpha.
 */
@file:JvmName("ViewAnimUtil")

package com.cq.mgs.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

// 封装通用动画逻辑
fun animateVisibility(targetView:View, show: Boolean) {
    targetView.alpha = if (show) 0f else 1f
    targetView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    targetView.animate()
        .setDuration(300)
        .alpha(if (show) 1f else 0f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Sets visibility again when the fade ends; fading out leaves the view INVISIBLE,
                // so it keeps its layout space.
                targetView.visibility = if (show) View.VISIBLE else View.INVISIBLE
            }
        })
}
