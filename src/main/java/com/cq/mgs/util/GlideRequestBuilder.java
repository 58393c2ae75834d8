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

import com.bumptech.glide.c;
import com.bumptech.glide.h_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.n.j_2;
import com.bumptech.glide.load.p.d.m;
import com.bumptech.glide.s.a;
import com.bumptech.glide.s.e_2;

/**
 * Every override only calls the superclass method and casts the result, so chained calls keep the
 * GlideRequestBuilder type. Each cast assumes the super call returns an instance of this class;
 * any other type throws ClassCastException at the cast.
 */
public class GlideRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in com.cq.mgs.util can construct it; GlideRequestManager.d
     * does so.
     */
    GlideRequestBuilder(@NonNull c glide, @NonNull l requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> h0(@Nullable e_2<TranscodeType> transcodeTypeE_2) {
		return (GlideRequestBuilder<TranscodeType>) super.h0(transcodeTypeE_2);
	}
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> a(@NonNull a<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
    }
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> b() {
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }
    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> c() {
        return (GlideRequestBuilder<TranscodeType>) super.c();
    }
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The clone is cast too, so it must be an instance of this class for the cast to succeed.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> e(@NonNull Class<?> clazz) {
		return (GlideRequestBuilder<TranscodeType>) super.e(clazz);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> f(@NonNull j_2 diskCacheStrategy) {
		return (GlideRequestBuilder<TranscodeType>) super.f(diskCacheStrategy);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> g(@NonNull m downsampleStrategy) {
		return (GlideRequestBuilder<TranscodeType>) super.g(downsampleStrategy);
	}
	/**
	 * Null is accepted and handed to the superclass as is; this class adds no check.
	 */
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> u0(@Nullable Uri uri) {
		return (GlideRequestBuilder<TranscodeType>) super.u0(uri);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> v0(@Nullable @DrawableRes @RawRes Integer integer) {
		return (GlideRequestBuilder<TranscodeType>) super.v0(integer);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> w0(@Nullable Object o) {
		return (GlideRequestBuilder<TranscodeType>) super.w0(o);

	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> x0(@Nullable String string) {
		return (GlideRequestBuilder<TranscodeType>) super.x0(string);
	}
	@NonNull
	@SuppressLint("CheckResult")
	@Override
	public GlideRequestBuilder<TranscodeType> L() {
		// Unlike the other overrides, the result of super.L() is ignored and this instance is
		// returned, so no cast is needed.
		super.L();
		return this;
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> M() {
		return (GlideRequestBuilder<TranscodeType>) super.M();
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> N() {
		return (GlideRequestBuilder<TranscodeType>) super.N();
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> O() {
		return (GlideRequestBuilder<TranscodeType>) super.O();
	}
	/**
	 * Width and height are pixel values per the Px annotations; no range check is made here.
	 */
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> R(@Px int width, @Px int height) {
		return (GlideRequestBuilder<TranscodeType>) super.R(width,height);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> S(@DrawableRes int drawableRes) {
		return (GlideRequestBuilder<TranscodeType>) super.S(drawableRes);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> T(@Nullable Drawable drawable) {
		return (GlideRequestBuilder<TranscodeType>) super.T(drawable);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> U(@NonNull h_2 priority) {
		return (GlideRequestBuilder<TranscodeType>) super.U(priority);
	}
	/**
	 * Y ties value to the type parameter of option, so a mismatched value fails to compile instead
	 * of failing at run time.
	 */
	@NonNull
	@Override
	public <Y> GlideRequestBuilder<TranscodeType> Y(@NonNull com.bumptech.glide.load.h_2<Y> option, @NonNull Y value) {
		return (GlideRequestBuilder<TranscodeType>) super.Y(option,value);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> Z(@NonNull g_2 key) {
		return (GlideRequestBuilder<TranscodeType>) super.Z(key);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> a0(float sizeMultiplier) {
		return (GlideRequestBuilder<TranscodeType>) super.a0(sizeMultiplier);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> b0(boolean skipMemoryCache) {
		return (GlideRequestBuilder<TranscodeType>) super.b0(skipMemoryCache);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> c0(@NonNull com.bumptech.glide.load.m<Bitmap> transformation) {
		return (GlideRequestBuilder<TranscodeType>) super.c0(transformation);
	}
	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> A0(@NonNull com.bumptech.glide.m<?, ? super TranscodeType> transitionOptions) {
		return (GlideRequestBuilder<TranscodeType>) super.A0(transitionOptions);
	}

	@NonNull
	@Override
	public GlideRequestBuilder<TranscodeType> g0(boolean isRequired) {
		return (GlideRequestBuilder<TranscodeType>) super.g0(isRequired);
	}
}
