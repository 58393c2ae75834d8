/*
 * Binds one BannerVideoImageEntity to a banner page that shows either a still image or a video
 * played by the SimpleExoPlayer passed to the constructor. initView caches the views once.
 * updateUI then shows the image or the video container: images load through Glide and report taps
 * through onImageClick, while videos are prepared on the player and get play/pause, seek bar and
 * full-screen controls. Each holder keeps one Player.EventListener on the player and replaces it
 * on every video bind. That listener updates the play icon, sets the seek bar max once per bind
 * and starts updateProgress, which reschedules itself every 500 ms while playback is wanted. Play
 * state and position are written back onto the entity.
 */
package com.cq.mgs.customview.banner;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bigkoo.convenientbanner.holder.Holder;
import com.cq.mgs.CQApplication;
import com.cq.mgs.R;
import com.cq.mgs.entity.other.BannerVideoImageEntity;
import com.cq.mgs.util.ClickThrottle;
import com.cq.mgs.util.GlideUtil;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.core.view.ViewCompat;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Timeline;

public final class BannerVideoImageHolder extends Holder<BannerVideoImageEntity> {

    /**
     * May be null. Every use checks for null, and with no player no video is prepared and no
     * listener is attached.
     */
    private SimpleExoPlayer player;

    /**
     * May be null. Both click handlers check for null before calling back.
     */
    private BannerItemListener itemListener;
    private ImageView imageView;
    private PlayerView videoView;
    private ConstraintLayout videoContainer;
    private LinearLayout controllerLayout;

    private ImageView playFlagView;
    private SeekBar playerSeekBar;
    private ImageView fullScreenView;

    /**
     * Created on the first video bind and reused after that. updateProgress removes it from the
     * seek bar before posting it again, so at most one poll is pending.
     */
    private Runnable progressRunnable;
    /**
     * The listener this holder last attached to the player, kept so the next video bind can remove
     * it before adding a replacement.
     */
    private Player.EventListener playerListener;
    /**
     * Becomes true once the seek bar max has been taken from the player. It is set back to false
     * on each video bind.
     */
    private boolean seekBarReady;

    public BannerVideoImageHolder(View itemView, SimpleExoPlayer player, BannerItemListener bannerItemListener) {
        super(itemView);
        this.player = player;
        this.itemListener = bannerItemListener;
    }

    public final BannerItemListener getItemListener() {
        return this.itemListener;
    }

    public final SimpleExoPlayer getPlayer() {
        return this.player;
    }

    /**
     * Looks up every view once. updateUI and setupControls use these fields without null checks,
     * so the item layout must contain each of these ids.
     */
    @Override
    protected void initView(View itemView) {
        View findViewById = itemView.findViewById(R.id.imageView);
        this.imageView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.videoView);
        this.videoView = (PlayerView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.clVideo);
        this.videoContainer = (ConstraintLayout) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.llController);
        this.controllerLayout = (LinearLayout) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.ivPlayFlag);
        this.playFlagView = (ImageView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.playerSeekBar);
        this.playerSeekBar = (SeekBar) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.ivFullScreen);
        this.fullScreenView = (ImageView) findViewById7;
    }

    /**
     * Exactly one of imageView and the video container is visible after a bind, chosen by
     * entity.isVideo(). Video entries then load and wire the player; image entries load the
     * picture and set the page click.
     */
    @Override
    public void updateUI(BannerVideoImageEntity bannerVideoImageEntity) {
        if (bannerVideoImageEntity.isVideo()) {
            ImageView imageView = this.imageView;
            imageView.setVisibility(View.GONE);
        } else {
            ImageView imageView = this.imageView;
            imageView.setVisibility(View.VISIBLE);
        }


        if (bannerVideoImageEntity.isVideo()) {
            ConstraintLayout constraintLayout = this.videoContainer;
            constraintLayout.setVisibility(View.VISIBLE);
        } else {
            ConstraintLayout constraintLayout = this.videoContainer;
            constraintLayout.setVisibility(View.GONE);
        }
        if (bannerVideoImageEntity.isVideo()) {
            loadVideo(bannerVideoImageEntity.getUrl());
            setupControls(bannerVideoImageEntity);
            return;
        }
        ImageView imageView = this.imageView;
        // The URL is used as the transition name. The video branch sets the same kind of name on
        // the PlayerView.
        ViewCompat.setTransitionName(imageView, bannerVideoImageEntity.getUrl());
        ImageView imageView2 = this.imageView;
        GlideUtil.loadCrossFade(imageView2.getContext(), bannerVideoImageEntity.getUrl(), this.imageView);
        // This replaces any item click left by an earlier video bind on a recycled view. Taps are
        // ignored while getAdapterPosition() is -1 (RecyclerView.NO_POSITION).
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (BannerVideoImageHolder.this.getAdapterPosition() != -1) {
                    BannerItemListener bannerItemListener = BannerVideoImageHolder.this.itemListener;
                    if (bannerItemListener != null)
                        bannerItemListener.onImageClick(BannerVideoImageHolder.getImageView(BannerVideoImageHolder.this), BannerVideoImageHolder.this.getAdapterPosition(), bannerVideoImageEntity);
                }
            }
        });
    }

    /**
     * Attaches the player to this page's PlayerView and prepares a progressive media source for
     * the URL. The data source's user agent is built from the view's context and CQApplication's
     * class name. prepare(source, false, false) asks the player not to reset its position or
     * state.
     */
    private void loadVideo(String url) {
        if (this.player != null) {
            PlayerView playerView = this.videoView;
            // RESIZE_MODE_FIT fits the whole frame inside the view and keeps its aspect ratio.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            PlayerView playerView2 = this.videoView;
            playerView2.setPlayer(this.player);
            PlayerView playerView3 = this.videoView;
            ViewCompat.setTransitionName(playerView3, url);
            PlayerView playerView4 = this.videoView;
            Context context = playerView4.getContext();
            PlayerView playerView5 = this.videoView;
            String userAgent = Util.getUserAgent(playerView5.getContext(), CQApplication.class.getName());
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            ProgressiveMediaSource mediaItem = mediaSourceFactory.createMediaSource(Uri.parse(url));
            SimpleExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.prepare(mediaItem, false, false);
            }
        }
    }

    /**
     * Wires everything for this video bind: the polling runnable, the page tap, a fresh player
     * listener, play/pause, full screen and the seek bar. Every click and seek listener set here
     * replaces the one from the previous bind of this recycled view.
     */
    private void setupControls(final BannerVideoImageEntity bannerVideoImageEntity) {
        if (this.progressRunnable == null) {
            this.progressRunnable = new Runnable() {
                @Override
                public final void run() {
                    BannerVideoImageHolder.this.updateProgress(bannerVideoImageEntity);
                }
            };
        }
        // A tap on the page is forwarded as a click on the full-screen button only when
        // ClickThrottle.INSTANCE.isFastClick() returns true.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickThrottle.INSTANCE.isFastClick()) {
                    BannerVideoImageHolder.getFullScreenView(BannerVideoImageHolder.this).performClick();
                }
            }
        });
        // Reset before the new listener exists, so its first ready callback takes the duration of
        // this video rather than the previous one.
        this.seekBarReady = false;
        SimpleExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            // Removing the old listener first keeps one listener per holder on the player. Without
            // it, each rebind would add another listener, and the icon and seek bar would also be
            // driven for entities bound earlier.
            if (this.playerListener != null) {
                exoPlayer.removeListener(this.playerListener);
            }
            // Every callback except onPlayerStateChanged keeps the default behavior.
            Player.EventListener listener = new Player.EventListener() {
                @Override
                public void onPlaybackParametersChanged(PlaybackParameters parameters) {
                    Player.EventListener.super.onPlaybackParametersChanged(parameters);
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int value) {
                    Player.EventListener.super.onPlaybackSuppressionReasonChanged(value);
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
                }

                @Override
                public void onLoadingChanged(boolean value) {
                    Player.EventListener.super.onLoadingChanged(value);
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Player.EventListener.super.onPlayerError(error);
                }

                @Override
                public void onSeekProcessed() {
                    Player.EventListener.super.onSeekProcessed();
                }

                @Override
                public void onPositionDiscontinuity(int value) {
                    Player.EventListener.super.onPositionDiscontinuity(value);
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    Player.EventListener.super.onRepeatModeChanged(repeatMode);
                }

                @Override
                public void onIsPlayingChanged(boolean value) {
                    Player.EventListener.super.onIsPlayingChanged(value);
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean value) {
                    Player.EventListener.super.onShuffleModeEnabledChanged(value);
                }

                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                    Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
                }

                // In this callback, playing is the player's playWhenReady flag, not whether frames
                // are advancing. It is stored on the entity and selects the pause or play icon.
                @Override
                public void onPlayerStateChanged(boolean playing, int state) {
                    Player.EventListener.super.onPlayerStateChanged(playing, state);
                    bannerVideoImageEntity.setVideoPlaying(playing);
                    BannerVideoImageHolder.getPlayFlagView(BannerVideoImageHolder.this).setImageResource(playing ? R.drawable.exo_icon_pause : R.drawable.exo_icon_play);
                    // The seek bar max is read from the player once per bind, on the first
                    // callback with state 3. The int cast truncates, so a value above
                    // Integer.MAX_VALUE would wrap.
                    if (state == 3 && !BannerVideoImageHolder.this.seekBarReady) {
                        SeekBar seekBar = BannerVideoImageHolder.getPlayerSeekBar(BannerVideoImageHolder.this);
                        SimpleExoPlayer player = BannerVideoImageHolder.this.getPlayer();
                        // getDuration is in milliseconds, so a 90-second clip sets the max to
                        // 90000. With no player the max is 0.
                        seekBar.setMax(player != null ? (int) player.getDuration() : 0);
                        BannerVideoImageHolder.setSeekBarReady(BannerVideoImageHolder.this, true);
                    }
                    // Every callback with playWhenReady true restarts polling. updateProgress
                    // removes any pending runnable first, so repeated callbacks do not stack
                    // polls.
                    if (playing) {
                        BannerVideoImageHolder.this.updateProgress(bannerVideoImageEntity);
                    }
                }
            };
            exoPlayer.addListener(listener);
            this.playerListener = listener;
        }
        this.playFlagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Toggles playWhenReady: true ^ x equals !x, so a playing video pauses and a
                // paused one resumes.
                if (BannerVideoImageHolder.this.getPlayer() != null) {
                    SimpleExoPlayer player = BannerVideoImageHolder.this.getPlayer();
                    SimpleExoPlayer player2 = BannerVideoImageHolder.this.getPlayer();
                    // The icon is not changed here. It updates when the player reports back
                    // through onPlayerStateChanged.
                    player2.setPlayWhenReady(true ^ player.getPlayWhenReady());
                }
            }
        });
        // Passes the PlayerView, the adapter position and the current content position (0 with no
        // player) to the listener. Taps are ignored while the holder has no adapter position.
        this.fullScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentPosition;
                if (BannerVideoImageHolder.this.getAdapterPosition() != -1) {
                    SimpleExoPlayer player = BannerVideoImageHolder.this.getPlayer();
                    if (player != null) {
                        currentPosition = player.getContentPosition();
                    } else {
                        currentPosition = 0;
                    }
                    BannerItemListener bannerItemListener = BannerVideoImageHolder.this.itemListener;
                    if (bannerItemListener != null)
                        bannerItemListener.onVideoFullScreenClick(BannerVideoImageHolder.getVideoView(BannerVideoImageHolder.this), BannerVideoImageHolder.this.getAdapterPosition(), currentPosition, bannerVideoImageEntity);
                }
            }
        });
        // Stops the enclosing pager from taking drags that start on the seek bar (see
        // ParentTouchListener).
        this.playerSeekBar.setOnTouchListener(ParentTouchListener.INSTANCE);
        this.playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                BasePlayer player;
                // Only user drags seek the player. setProgress calls from updateProgress arrive
                // with fromUser false, so they do not feed back into the player.
                if (fromUser && (player = BannerVideoImageHolder.this.getPlayer()) != null) {
                    // The seek bar max comes from getDuration() and progress from getCurrentPosition(), so all three must
                    // share one unit.
                    player.seekTo((long) progress);
                }
            }
        });
    }

    /**
     * Runs only while a player exists and the seek bar is visible (0 is View.VISIBLE) and attached
     * to a window. If the seek bar is detached, no further poll is scheduled.
     */
    public final void updateProgress(BannerVideoImageEntity bannerVideoImageEntity) {
        if (this.player != null && this.playerSeekBar.getVisibility() == 0 && this.playerSeekBar.isAttachedToWindow()) {
            this.playerSeekBar.removeCallbacks(this.progressRunnable);
            SimpleExoPlayer exoPlayer = this.player;
            // States 1 and 4 are ExoPlayer's Player.STATE_IDLE and Player.STATE_ENDED.
            int state = exoPlayer.getPlaybackState();
            // Polls only while getPlayWhenReady() is true and the state is neither 1 nor 4. After that, the next
            // onPlayerStateChanged callback with playing true restarts it.
            if (exoPlayer.getPlayWhenReady() && state != 1 && state != 4) {
                // The position is written to the entity first and then shown. For example, 12.5 s
                // into the clip gives progress 12500.
                bannerVideoImageEntity.setVideoPosition(exoPlayer.getCurrentPosition());
                // The animated setProgress(int, boolean) overload exists from API 24. Older
                // devices move the seek bar without animation.
                if (Build.VERSION.SDK_INT >= 24) {
                    this.playerSeekBar.setProgress((int) bannerVideoImageEntity.getVideoPosition(), true);
                } else {
                    this.playerSeekBar.setProgress((int) bannerVideoImageEntity.getVideoPosition());
                }
                // The next poll runs after 500 ms, so the seek bar advances about twice a second
                // while playing.
                this.playerSeekBar.postDelayed(this.progressRunnable, 500);
            }
        }
    }

    /**
     * These static accessors let the anonymous listeners above read and set the holder's private
     * state.
     */
    public static final ImageView getImageView(BannerVideoImageHolder bannerVideoImageHolder) {
        return bannerVideoImageHolder.imageView;
    }

    public static final ImageView getFullScreenView(BannerVideoImageHolder bannerVideoImageHolder) {
        return bannerVideoImageHolder.fullScreenView;
    }

    public static final ImageView getPlayFlagView(BannerVideoImageHolder bannerVideoImageHolder) {
        return bannerVideoImageHolder.playFlagView;
    }

    public static final boolean isSeekBarReady(BannerVideoImageHolder bannerVideoImageHolder) {
        return bannerVideoImageHolder.seekBarReady;
    }

    public static final SeekBar getPlayerSeekBar(BannerVideoImageHolder bannerVideoImageHolder) {
        return bannerVideoImageHolder.playerSeekBar;
    }

    public static final PlayerView getVideoView(BannerVideoImageHolder bannerVideoImageHolder) {
        return bannerVideoImageHolder.videoView;
    }

    public static final void setSeekBarReady(BannerVideoImageHolder bannerVideoImageHolder, boolean ready) {
        bannerVideoImageHolder.seekBarReady = ready;
    }
}
