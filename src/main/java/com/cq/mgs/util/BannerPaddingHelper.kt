/*
 * Gives the banner's page indicator a 5 dp bottom padding by reading its private indicator
 * container field through reflection; a missing field, blocked access or null container is only
 * printed, and the banner stays unchanged.
 */
package com.cq.mgs.util

import android.view.ViewGroup
import com.bigkoo.convenientbanner.ConvenientBanner

object BannerPaddingHelper {
    @JvmField val instance = this

    fun adjustIndicatorPadding(banner: ConvenientBanner<*>) {
        try {
            // 通过反射获取指示器容器并设置底部间距
            val loPageTurningPoint =
                banner.javaClass.getDeclaredField("loPageTurningPoint")
            // The field is private, so without this the read below throws IllegalAccessException.
            loPageTurningPoint.isAccessible = true
            val indicatorContainer =
                loPageTurningPoint[banner] as ViewGroup
            indicatorContainer.setPadding(0, 0, 0, ScreenUtils.dpToPx(banner.context, 5f))
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}
