/*
 * Loads one page of videos for a VideoView. The title goes out with the page index and size, both
 * as strings, plus the shared common fields and the session login token, to searchVideos through
 * executeRequest. Success hands the whole response wrapper, not only its data, to showVideoList.
 * Failure passes the message through String.valueOf, so a missing message shows as "null".
 */
package com.cq.mgs.h.cart;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.videov3.VideoInfo;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public final class VideoPresenter extends BasePresenter<VideoView> {

    public VideoPresenter(VideoView videoView) {
        super(videoView);
    }

    public void loadVideoPage(String title, int pageIndex, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Title", title);
        params.put("PageIndex", String.valueOf(pageIndex));
        params.put("PageSize", String.valueOf(pageSize));
        putCommonParams(params);
        executeRequest(apiService.searchVideos(AppSession.Companion.getInstance().getLoginToken(), params), new Consumer<DataEntity<List<VideoInfo>>>() {
            @Override
            public void accept(DataEntity<List<VideoInfo>> t) {
                if (VideoPresenter.this.view != null) {
                    VideoPresenter.this.view.showVideoList(t);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                if (VideoPresenter.this.view != null) {
                    VideoPresenter.this.view.showError(String.valueOf(e != null ? e.getMessage() : null));
                }
            }
        });
    }
}
