/*
 * Narrows the return type of Glide's fluent RequestBuilder methods to GlideRequestBuilder, so
 * chained calls keep this type and its TranscodeType. Each override calls the superclass method
 * and casts the result. The cast relies on each superclass call returning this builder or a clone
 * of it, and clone is overridden here too.
 */
package com.cq.mgs.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in com.cq.mgs.util can construct it; GlideRequestManager.as
     * does so.
     */
    GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> transcodeTypeE_2) {
		// addListener adds to the listeners already set instead of replacing them.
		return (GlideRequestBuilder<TranscodeType>) super.addListener(transcodeTypeE_2);
	}
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Options in requestOptions override the matching options already set on this builder.
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> autoClone() {
        // Callers must keep chaining on the returned value, since option calls after this may
        // return a copy rather than this instance.
        return (GlideRequestBuilder<TranscodeType>) super.autoClone();
    }
    /**
     * The CheckResult lint check is turned off, so ignoring the returned builder is not flagged.
     */
    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The clone has its own copy of the options, so later changes to one builder do not reach
        // the other.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> decode(@NonNull Class<?> clazz) {
		// Sets the class the source is decoded into, such as Bitmap.class.
		return (GlideRequestBuilder<TranscodeType>) super.decode(clazz);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
		return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
		return (GlideRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
	}
	/**
	 * Java picks the load overload by the argument's static type, so a String held in an Object
	 * variable goes to load(Object).
	 */
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
		return (GlideRequestBuilder<TranscodeType>) super.load(uri);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer integer) {
		// The integer is a drawable or raw resource id, as its annotations state.
		return (GlideRequestBuilder<TranscodeType>) super.load(integer);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> load(@Nullable Object o) {
		return (GlideRequestBuilder<TranscodeType>) super.load(o);

	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
		return (GlideRequestBuilder<TranscodeType>) super.load(string);
	}
	@NonNull
	@SuppressLint("CheckResult")
	@Override
	public GlideRequestBuilder<TranscodeType> lock() {
		// Unlike the other overrides, the result of super.lock() is ignored and this instance is
		// returned, so no cast is needed.
		super.lock();
		return this;
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
		// The optional variants leave resource types they cannot transform as they are instead of
		// failing.
		return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
		return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
		return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> override(@Px int width, @Px int height) {
		// Both sizes are in pixels and are used in place of the target view's size.
		return (GlideRequestBuilder<TranscodeType>) super.override(width,height);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int drawableRes) {
		// The placeholder is shown while the load is running.
		return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawableRes);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
		return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
		return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
	}
	/**
	 * set ties value to the type parameter of option, so a mismatched value fails to compile instead
	 * of failing at run time.
	 */
	@NonNull
	@Override
	public <Y> GlideRequestBuilder<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
		return (GlideRequestBuilder<TranscodeType>) super.set(option,value);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> signature(@NonNull Key key) {
		// The key becomes part of the cache key, so a new key loads again instead of reusing a
		// cached result.
		return (GlideRequestBuilder<TranscodeType>) super.signature(key);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
		// Example: 0.5 with a 200 x 100 target loads at 100 x 50.
		return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
		return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
		// Sets the transformation applied to Bitmap results.
		return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> transition(@NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
		// The ? super TranscodeType bound accepts transition options declared for a supertype of
		// the result type.
		return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
	}

	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean isRequired) {
		return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(isRequired);
	}
}
