/*
 * Callbacks for VideoPresenter: the full video page response wrapper, or error text.
 */
package com.cq.mgs.h.cart;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.videov3.VideoInfo;

import java.util.List;

public interface VideoView {

    //显示视频列表
    void showVideoList(DataEntity<List<VideoInfo>> videoList);

    //显示错误
    void showError(String message);
}
