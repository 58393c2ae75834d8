package com.cq.mgs.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.c;
import com.bumptech.glide.l;
import com.bumptech.glide.p.q;
import com.bumptech.glide.s.f_2;

public class GlideRequestManager extends l {

    public GlideRequestManager(@NonNull c glide, @NonNull com.bumptech.glide.p.l lifecycle, @NonNull q requestTracker, @NonNull Context context) {
        super(glide, lifecycle, requestTracker, context);
    }
    /**
     * Overridden so builders made by this manager are GlideRequestBuilder instances. The casts in
     * g(), m(), loadUri, loadResource and t() assume the superclass builds through here; otherwise
     * they throw ClassCastException.
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> d(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Bitmap> g() {
        return (GlideRequestBuilder<Bitmap>) super.g();
    }
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> m() {
        return (GlideRequestBuilder<Drawable>) super.m();
    }
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> loadUri(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.r(uri);
    }
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> loadResource(@Nullable Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.s(resourceId);
    }
	@NonNull
	@Override
	@CheckResult
	public GlideRequestBuilder<Drawable> t(@Nullable String string) {
		return (GlideRequestBuilder<Drawable>) super.t(string);
	}

	@Override
	protected void y(@NonNull f_2 requestOptions) {
        // Options of another type are passed through a new GlideRequestOptions before super.y;
        // instances already of that type go through as they are.
        if (!(requestOptions instanceof GlideRequestOptions)) {
            requestOptions = new GlideRequestOptions().a(requestOptions);
        }
        super.y(requestOptions);
    }
}
