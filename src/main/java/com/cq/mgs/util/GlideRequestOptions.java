/*
 * A RequestOptions subclass whose overrides cast each superclass result back to
 * GlideRequestOptions. This keeps chained calls typed as this class. The casts hold because
 * Glide's option methods return this object or a clone of the same runtime class.
 * withTransformation is a static factory that starts a new instance with a Bitmap transformation
 * already set.
 */
package com.cq.mgs.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 自定义RequestOptions.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * 自定义转换
     */
    public static GlideRequestOptions withTransformation(Transformation<Bitmap> transformation) {
        // transform returns GlideRequestOptions here, so this result can be passed straight to apply(...) as
        // in GlideUtil.loadRounded.
        return new GlideRequestOptions().transform(transformation);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float v) {
        return (GlideRequestOptions) super.sizeMultiplier(v);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        // Applies a Bitmap transformation to the loaded image. withTransformation depends on this
        // override to get its result back as GlideRequestOptions.
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean isTransformation) {
        return (GlideRequestOptions) super.useAnimationPool(isTransformation);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> other) {
        // Copies the options set on other into this object and returns the merged result.
        return (GlideRequestOptions) super.apply(other);
    }

    /**
     * Once locked, later changes are made on a clone instead of throwing.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    /**
     * Object.clone keeps the runtime class, and the class implements Cloneable, so the cast always
     * succeeds.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class<?> decodeClass) {
        return (GlideRequestOptions) super.decode(decodeClass);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * Unlike the other overrides, this returns this directly instead of casting the result of
     * super.lock().
     */
    @Override
    public GlideRequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    /**
     * Loads the image at this width and height in pixels instead of the target view's size.
     */
    @Override
    public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions placeholder(int errorId) {
        return (GlideRequestOptions) super.placeholder(errorId);
    }

    @Override
    public GlideRequestOptions placeholder(Drawable errorDrawable) {
        return (GlideRequestOptions) super.placeholder(errorDrawable);
    }
}
