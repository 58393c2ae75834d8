/*
 * Receives playback events for the video screen's ExoPlayer instances and turns a playback failure
 * into a logged stack trace plus a short toast. The activity creates one instance in its
 * constructor and registers it on each new player built in onResume. The object keeps no fields,
 * so reusing it across players carries no state from one player to the next. Apart from the toast,
 * nothing here drives the player or the screen.
 */
package com.cq.mgs.uiactivity.ship;

import com.cq.mgs.util.ToastUtils;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Timeline;

/**
 * One instance is shared by every player the activity creates. Only the error callback adds
 * behaviour: onPlayerStateChanged ignores state changes, and the rest forward to the interface defaults unchanged.
 */
public final class ShipVideoPlayerActivity$PlayerListener implements Player.EventListener {
    /**
     * Package-private, so only code in this package, such as the video activity's constructor, can
     * create it.
     */
    ShipVideoPlayerActivity$PlayerListener() {
    }

    @Override
    public void onIsPlayingChanged(boolean isLoading) {
        Player.EventListener.super.onIsPlayingChanged(isLoading);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    /**
     * Left empty, so buffering, ready and ended states never touch the activity's paused flag or
     * the pause icon.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onLoadingChanged(boolean enabled) {
        Player.EventListener.super.onLoadingChanged(enabled);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The stack trace is printed only when an exception object arrives, but the toast below is
        // shown on every error callback, including one with a null error.
        if (error != null) {
            error.printStackTrace();
        }

        ToastUtils.INSTANCE.showShortToast("\u89c6\u9891\u64ad\u653e\u51fa\u73b0\u9519\u8bef");
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean isShuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(isShuffleModeEnabled);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }
}
