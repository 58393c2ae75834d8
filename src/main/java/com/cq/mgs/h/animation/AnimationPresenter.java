package com.cq.mgs.h.animation;

import android.content.Context;

import com.cq.mgs.base.BasePresenter;

import f.e.a.a.p;
import f.e.a.a.w0;
import f.e.a.a.y;

/**
 * Holds one animator per presenter, created on first use. detachView releases it and clears the
 * field, so the next getAnimator call creates a fresh one.
 */
public final class AnimationPresenter extends BasePresenter<AnimationView> {

    private w0 animator;
    private boolean wasPlaying;

    public AnimationPresenter(AnimationView animationView) {
        super(animationView);
    }

    /**
     * Returns null when y.b yields null. The field then stays null, so the next call tries to
     * create the animator again.
     */
    public final w0 getAnimator(Context context) {
        if (this.animator == null) {
            w0 player = y.b(context);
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
        p videoPositionControl = this.animator;
        if (videoPositionControl != null) {
            videoPositionControl.W();
        }
        w0 videoPlaybackControl = this.animator;
        if (videoPlaybackControl != null) {
            videoPlaybackControl.w0();
        }
        this.animator = null;
    }

    @Override
    public void resume() {
        super.resume();
        // Calls d(true) only when onPause saw l() return true, so state that was already stopped
        // before the pause is left alone.
        if (this.wasPlaying) {
            w0 videoPlaybackControl = this.animator;
            if (videoPlaybackControl != null) {
                videoPlaybackControl.d(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        w0 videoPlaybackControl = this.animator;
        if (videoPlaybackControl != null) {
            boolean playing = videoPlaybackControl.l();
            // Written on every pause with an animator, so a true left over from an earlier pause
            // is replaced.
            this.wasPlaying = playing;
            if (playing) {
                videoPlaybackControl.d(false);
            }
        }
    }
}
