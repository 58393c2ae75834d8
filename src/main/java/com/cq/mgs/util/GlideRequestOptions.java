package com.cq.mgs.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.h_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.m;
import com.bumptech.glide.load.n.j_2;
import com.bumptech.glide.s.a;
import com.bumptech.glide.s.f_2;

/**
 * 自定义RequestOptions.
 */
public final class GlideRequestOptions extends f_2 implements Cloneable {

    /**
     * 自定义转换
     */
    public static GlideRequestOptions withTransformation(m<Bitmap> transformation) {
        // c0 returns GlideRequestOptions here, so this result can be passed straight to a(...) as
        // in GlideUtil.loadRounded.
        return new GlideRequestOptions().c0(transformation);
    }

    /**
     * Each override below only narrows the return type, so chained calls stay typed as
     * GlideRequestOptions. Each cast throws ClassCastException if super returns an object of
     * another type.
     */
    @Override
    public GlideRequestOptions U(h_2 priority) {
        return (GlideRequestOptions) super.U(priority);
    }

    @Override
    public <Y> GlideRequestOptions Y(com.bumptech.glide.load.h_2<Y> option, Y value) {
        return (GlideRequestOptions) super.Y(option, value);
    }

    @Override
    public GlideRequestOptions Z(g_2 key) {
        return (GlideRequestOptions) super.Z(key);
    }

    @Override
    public GlideRequestOptions a0(float v) {
        return (GlideRequestOptions) super.a0(v);
    }

    @Override
    public GlideRequestOptions b0(boolean skip) {
        return (GlideRequestOptions) super.b0(skip);
    }

    @Override
    public GlideRequestOptions c0(m<Bitmap> transformation) {
        return (GlideRequestOptions) super.c0(transformation);
    }

    @Override
    public GlideRequestOptions g0(boolean isTransformation) {
        return (GlideRequestOptions) super.g0(isTransformation);
    }

    @Override
    public GlideRequestOptions a(a<?> other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions clone() {
        // Copies come back typed as GlideRequestOptions, so they can keep chaining like the
        // original.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions e(Class<?> decodeClass) {
        return (GlideRequestOptions) super.e(decodeClass);
    }

    @Override
    public GlideRequestOptions f(j_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.f(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions g(com.bumptech.glide.load.p.d.m downsampleStrategy) {
        return (GlideRequestOptions) super.g(downsampleStrategy);
    }

    /**
     * Unlike the other overrides, this ignores super's return value and always returns this same
     * instance.
     */
    @Override
    public GlideRequestOptions L() {
        super.L();
        return this;
    }

    @Override
    public GlideRequestOptions M() {
        return (GlideRequestOptions) super.M();
    }

    @Override
    public GlideRequestOptions N() {
        return (GlideRequestOptions) super.N();
    }

    @Override
    public GlideRequestOptions O() {
        return (GlideRequestOptions) super.O();
    }

    @Override
    public GlideRequestOptions R(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.R(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions S(int errorId) {
        return (GlideRequestOptions) super.S(errorId);
    }

    @Override
    public GlideRequestOptions T(Drawable errorDrawable) {
        return (GlideRequestOptions) super.T(errorDrawable);
    }
}
