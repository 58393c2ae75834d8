package com.cq.mgs.uiactivity.ship;

import com.cq.mgs.util.ToastUtils;

import f.e.a.a.g1.m0;
import f.e.a.a.i1.k;
import f.e.a.a.l0;
import f.e.a.a.n0;
import f.e.a.a.o0;
import f.e.a.a.x;
import f.e.a.a.x0;

/**
 * One instance is shared by every player the activity creates. Only the error callback adds
 * behaviour: e ignores state changes, and the rest forward to n0 unchanged.
 */
public final class ShipVideoPlayerActivity$PlayerListener implements o0.a {
    ShipVideoPlayerActivity$PlayerListener() {
    }

    @Override
    public void P(boolean isLoading) {
        n0.a(this, isLoading);
    }

    @Override
    public void m(x0 timeline, Object manifest, int reason) {
        n0.k(this, timeline, manifest, reason);
    }

    @Override
    public void c(l0 playbackParameters) {
        n0.c(this, playbackParameters);
    }

    @Override
    public void d(int reason) {
        n0.d(this, reason);
    }

    @Override
    public void e(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void f(boolean enabled) {
        n0.b(this, enabled);
    }

    @Override
    public void g(int reason) {
        n0.g(this, reason);
    }

    /**
     * error may be null. The stack trace is printed only when it is present, but the toast is
     * shown either way.
     */
    @Override
    public void n(x error) {
        if (error != null) {
            error.printStackTrace();
        }

        ToastUtils.INSTANCE.showShortToast("\u89c6\u9891\u64ad\u653e\u51fa\u73b0\u9519\u8bef");
    }

    @Override
    public void q() {
        n0.i(this);
    }

    @Override
    public void D(m0 trackGroups, k trackSelections) {
        n0.l(this, trackGroups, trackSelections);
    }

    @Override
    public void G(boolean isShuffleModeEnabled) {
        n0.j(this, isShuffleModeEnabled);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        n0.h(this, repeatMode);
    }
}
