/*
 * Plays one video whose address arrives in the launching Intent's "url" extra, which
 * ShipFileInfoAdapter sends for video rows. onCreate stores the address and wires the back and
 * pause views. onResume builds a fresh ExoPlayer, attaches the shared listener and the PlayerView,
 * then calls playVideo to prepare the source. onPause stops and releases that player and drops it.
 * Because each resume rebuilds the player, playback starts again from the beginning when the
 * screen returns, while the paused flag survives and seeds each new player.
 */
package com.cq.mgs.uiactivity.ship;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cq.mgs.CQApplication;
import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.base.BaseActivity;
import com.cq.mgs.util.ToastUtils;
import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.HashMap;

public final class ShipVideoPlayerActivity extends BaseActivity {
    /**
     * Stays empty until onCreate copies the extra, and an empty value makes playVideo close the
     * screen.
     */
    private String url = "";
    /**
     * Non-null only between onResume and onPause, and every use checks it for null first.
     */
    private SimpleExoPlayer player;
    /**
     * Starts false, so a new player is built with play-when-ready off until the pause control is
     * tapped.
     */
    private boolean paused;
    private final View.OnClickListener clickListener;
    private HashMap viewCache;
    private final ShipVideoPlayerActivity$PlayerListener playerListener;

    public ShipVideoPlayerActivity() {
        this.clickListener = (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                switch(it.getId()) {
                    case R.id.backIV:
                        ShipVideoPlayerActivity.this.finish();
                        break;
                    case R.id.llPauseControl:
                        // Each tap flips the flag and passes it unchanged to setPlayWhenReady. The
                        // pause icon is then set to GONE (8) while the flag is true and to VISIBLE
                        // (0) while it is false.
                        ShipVideoPlayerActivity.this.paused = ! ShipVideoPlayerActivity.this.paused;
                        SimpleExoPlayer currentPlayer = ShipVideoPlayerActivity.this.player;
                        if (currentPlayer != null) {
                            currentPlayer.setPlayWhenReady(ShipVideoPlayerActivity.this.paused);
                        }

                        ImageView pauseIcon;
                        if (ShipVideoPlayerActivity.this.paused) {
                            pauseIcon = (ImageView) ShipVideoPlayerActivity.this.findCachedView(ViewIds.ivPause);
                            pauseIcon.setVisibility(8);
                        } else {
                            pauseIcon = (ImageView) ShipVideoPlayerActivity.this.findCachedView(ViewIds.ivPause);
                            pauseIcon.setVisibility(0);
                        }
                }

            }
        });
        this.playerListener = new ShipVideoPlayerActivity$PlayerListener();
    }

    private final void initViews() {
        ((ImageView) this.findCachedView(ViewIds.backIV)).setOnClickListener(this.clickListener);
        ((LinearLayout) this.findCachedView(ViewIds.llPauseControl)).setOnClickListener(this.clickListener);
        PlayerView playerView = (PlayerView) this.findCachedView(ViewIds.videoPlayerView);
        playerView.setResizeMode(3);
    }

    private final void playVideo(String url) {
        // Example: a launch without a url extra leaves url as "", so the toast is shown and finish
        // is called. The player built moments earlier in onResume is then released by onPause.
        if (url.length() == 0) {
            ToastUtils.INSTANCE.showShortToast("\u65e0\u6cd5\u83b7\u53d6\u5230\u89c6\u9891\u5730\u5740\uff0c\u65e0\u6cd5\u64ad\u653e");
            this.finish();
        } else {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, CQApplication.class.getName()));
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            extractorsFactory.setMp4ExtractorFlags(1);
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            mediaSourceFactory.setExtractorsFactory(extractorsFactory);
            ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(Uri.parse(url));
            ConcatenatingMediaSource compositeSource = new ConcatenatingMediaSource(new MediaSource[]{mediaSource});
            SimpleExoPlayer currentPlayer = this.player;
            if (currentPlayer != null) {
                // Both reset flags are true, so the new player starts at position zero with its
                // earlier playlist state cleared.
                currentPlayer.prepare(compositeSource, true, true);
            }
        }

    }

    // Looks up a view once and keeps it for later calls
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null result from findViewById is stored too, but get still returns null for it, so the
        // lookup runs again on the next call with that id.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_record_to_update);
        this.initViews();
        Intent intent = this.getIntent();
        String extraUrl;
        // A missing Intent and a missing extra both fall back to the empty string, which playVideo
        // treats as no address.
        if (intent == null || (extraUrl = intent.getStringExtra("url")) == null) {
            extraUrl = "";
        }

        this.url = extraUrl;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stop runs before release. The field is cleared afterwards so that later pause taps skip
        // the player instead of reaching a released one.
        BasePlayer basePlayer = this.player;
        if (basePlayer != null) {
            basePlayer.stop();
        }

        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.release();
        }

        this.player = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is created here so it pairs with the release in onPause. The listener and the
        // view are attached before playVideo prepares the source, so both are in place when the
        // first events arrive.
        this.player = new SimpleExoPlayer.Builder(this).build();
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setRepeatMode(2);
            currentPlayer.setPlayWhenReady(this.paused);
        }

        currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.addListener(this.playerListener);
        }

        PlayerView playerView = (PlayerView) this.findCachedView(ViewIds.videoPlayerView);
        playerView.setPlayer(this.player);
        this.playVideo(this.url);
    }

}
