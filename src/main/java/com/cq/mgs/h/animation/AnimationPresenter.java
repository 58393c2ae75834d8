package com.cq.mgs.h.animation;

import android.content.Context;

import com.cq.mgs.base.BasePresenter;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Holds one animator per presenter, created on first use. detachView releases it and clears the
 * field, so the next getAnimator call creates a fresh one.
 */
public final class AnimationPresenter extends BasePresenter<AnimationView> {

    private SimpleExoPlayer animator;
    private boolean wasPlaying;

    public AnimationPresenter(AnimationView animationView) {
        super(animationView);
    }

    /**
     * Returns null when SimpleExoPlayer.Builder.build yields null. The field then stays null, so the next call tries to
     * create the animator again.
     */
    public final SimpleExoPlayer getAnimator(Context context) {
        if (this.animator == null) {
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
            this.animator = player;
            if (player != null) {
                player.setRepeatMode(1);
            }
        }
        return this.animator;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Both calls run before the field is cleared. After that, onPause and resume do nothing
        // until getAnimator is called again.
        BasePlayer videoPositionControl = this.animator;
        if (videoPositionControl != null) {
            videoPositionControl.stop();
        }
        SimpleExoPlayer videoPlaybackControl = this.animator;
        if (videoPlaybackControl != null) {
            videoPlaybackControl.release();
        }
        this.animator = null;
    }

    @Override
    public void resume() {
        super.resume();
        // Calls setPlayWhenReady(true) only when onPause saw getPlayWhenReady() return true, so state that was already stopped
        // before the pause is left alone.
        if (this.wasPlaying) {
            SimpleExoPlayer videoPlaybackControl = this.animator;
            if (videoPlaybackControl != null) {
                videoPlaybackControl.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SimpleExoPlayer videoPlaybackControl = this.animator;
        if (videoPlaybackControl != null) {
            boolean playing = videoPlaybackControl.getPlayWhenReady();
            // Written on every pause with an animator, so a true left over from an earlier pause
            // is replaced.
            this.wasPlaying = playing;
            if (playing) {
                videoPlaybackControl.setPlayWhenReady(false);
            }
        }
    }
}
