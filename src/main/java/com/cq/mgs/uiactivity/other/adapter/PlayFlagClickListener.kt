package com.cq.mgs.uiactivity.other.adapter

import android.view.View
import android.widget.ImageView

import com.cq.mgs.ViewIds
import com.cq.mgs.util.ClickThrottle

/**
 * Forwards row clicks to ivPlayFlag, but only when ClickThrottle.INSTANCE.isFastClick() returns true.
 */
internal class PlayFlagClickListener(private val holder: VideoBannerAdapter.BannerViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (ClickThrottle.INSTANCE.isFastClick()) {
            holder.itemView.findViewById<ImageView>(ViewIds.ivPlayFlag)?.performClick()
        }
    }
}
