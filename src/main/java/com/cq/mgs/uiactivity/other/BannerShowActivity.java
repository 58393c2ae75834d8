/*
 * Shows a horizontally paged, snapping strip of images and videos built from the
 * "list_video_image" URLs, opening at the requested page, with one ExoPlayer shared by all pages
 * through the adapter's listener. A scroll listener finds the page that settles fully in view,
 * first saves the outgoing video's playback position into its item, then showPage updates the
 * counter and tells the adapter which item is current. Every exit (back icon, back key, item or
 * full-screen tap) goes through finishWithResult, which saves the current position and returns the
 * whole item list. The player is paused in onPause and released in onDestroy.
 */
package com.cq.mgs.uiactivity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.base.BaseActivity;
import com.cq.mgs.entity.other.BannerVideoImageEntity;
import com.cq.mgs.uiactivity.other.adapter.VideoBannerAdapter;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 商品图片/视频大图浏览（由 BannerShowLauncher 启动）：左右翻页，视频可播放。
 * 收到 "list_video_image"（地址列表）和 "position"；返回时把各项（含视频播放位置）放回 "list_video_image"。
 */
public final class BannerShowActivity extends BaseActivity {

    /**
     * Same order as the incoming URLs, so an index here is also an adapter position and a value of
     * currentPosition.
     */
    private final ArrayList<BannerVideoImageEntity> items = new ArrayList<>();
    /**
     * The one player for every video page; the adapter reaches it only through getPlayer, and it
     * is null after onDestroy.
     */
    private SimpleExoPlayer player;
    private LinearLayoutManager layoutManager;
    private VideoBannerAdapter adapter;
    private TextView indexView;
    /**
     * Page that last settled; kept inside items whenever items is non-empty.
     */
    private int currentPosition;

    private final VideoBannerAdapter.VideoListener videoListener = new VideoBannerAdapter.VideoListener() {
        @NonNull
        @Override
        public SimpleExoPlayer getPlayer() {
            return player;
        }

        @Override
        public void onItemClick(View view, int position, BannerVideoImageEntity item) {
            finishWithResult();
        }

        @Override
        public void onFullScreenClick(View view, int position, BannerVideoImageEntity item) {
            finishWithResult();
        }

        @Override
        public void onPlayStarted() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_show);

        Intent intent = getIntent();
        ArrayList<String> urls = intent.getStringArrayListExtra("list_video_image");
        if (urls != null) {
            for (String url : urls) {
                // Each item is marked as video by its extension alone, with its third flag false
                // and a playback position of 0 ms.
                items.add(new BannerVideoImageEntity(url, isVideoUrl(url), false, 0L));
            }
        }
        currentPosition = intent.getIntExtra("position", 0);
        // An out-of-range start falls back to the first page: position 5 with 3 items becomes 0,
        // and with no items it is also 0 and showPage returns early.
        if (currentPosition < 0 || currentPosition >= items.size()) {
            currentPosition = 0;
        }

        // Built before the adapter, so getPlayer has a player to hand over while pages bind.
        player = new SimpleExoPlayer.Builder(this).build();
        indexView = findViewById(R.id.bannerIndexTV);
        findViewById(R.id.bannerBackIV).setOnClickListener(v -> finishWithResult());

        RecyclerView recyclerView = findViewById(R.id.bannerShowRV);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Snapping makes a fling stop on exactly one page, so the first completely visible
        // position is the page the user landed on.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new VideoBannerAdapter(this, items, videoListener);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // NO_POSITION comes back when no page is fully in view, and then nothing
                    // changes.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION && position != currentPosition) {
                        // Must run before currentPosition changes, since keepVideoPosition writes
                        // to the item at currentPosition; swapping the two lines would store the
                        // time on the new page.
                        keepVideoPosition();
                        currentPosition = position;
                        showPage();
                    }
                }
            }
        });
        // A direct scroll to the start page is not followed by the listener's page check, so
        // showPage is called here for the first page.
        recyclerView.scrollToPosition(currentPosition);
        showPage();
    }

    private void showPage() {
        if (items.isEmpty()) {
            return;
        }
        // The counter is 1-based: currentPosition 0 of 4 items fills the string with 1 and 4.
        indexView.setText(String.format(Locale.getDefault(), getString(R.string.sa_banner_show_index), currentPosition + 1, items.size()));
        adapter.updateVideo(items.get(currentPosition));
    }

    /**
     * Saves where the shown video got to, so the caller can continue from there.
     */
    private void keepVideoPosition() {
        // The empty check keeps items.get from throwing at index 0, and the player check covers
        // calls after onDestroy.
        if (!items.isEmpty() && items.get(currentPosition).isVideo() && player != null) {
            items.get(currentPosition).setVideoPosition(player.getCurrentPosition());
        }
    }

    private void finishWithResult() {
        keepVideoPosition();
        Intent data = new Intent();
        // The items go back with any saved videoPosition values, in the same order the URLs came
        // in.
        data.putParcelableArrayListExtra("list_video_image", items);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Only pauses; the player is kept so it can resume, and is released in onDestroy.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    private static boolean isVideoUrl(String url) {
        if (url == null) {
            return false;
        }
        // Lower-cased with Locale.ROOT so the extension match ignores case on any device locale,
        // and the query is cut off first: "a.MP4?t=1" becomes "a.mp4" and counts as video.
        String path = url.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.endsWith(".mp4") || path.endsWith(".3gp") || path.endsWith(".mov")
                || path.endsWith(".m3u8") || path.endsWith(".flv") || path.endsWith(".avi");
    }
}
