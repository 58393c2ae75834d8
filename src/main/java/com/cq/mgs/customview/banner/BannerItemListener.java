/*
 * Callbacks that BannerVideoImageHolder raises when a video's full-screen button or an image page
 * is tapped.
 */
package com.cq.mgs.customview.banner;

import android.view.View;

import com.cq.mgs.entity.other.BannerVideoImageEntity;

public interface BannerItemListener {

    /**
     * 全屏点击
     */
    void onVideoFullScreenClick(View view, int position, long current,
                                BannerVideoImageEntity data);

    /**
     * 图片点击
     */
    void onImageClick(View view, int position, BannerVideoImageEntity data);
}
