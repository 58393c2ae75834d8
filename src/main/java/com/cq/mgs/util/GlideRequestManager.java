package com.cq.mgs.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(@NonNull Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestTracker, @NonNull Context context) {
        super(glide, lifecycle, requestTracker, context);
    }
    /**
     * Overridden so builders made by this manager are GlideRequestBuilder instances. The casts in
     * asBitmap(), asDrawable(), loadUri, loadResource and load(String) assume the superclass builds through here; otherwise
     * they throw ClassCastException.
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }
    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> loadUri(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> loadResource(@Nullable Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }
	@NonNull
	@Override
	@CheckResult
	public GlideRequestBuilder<Drawable> load(@Nullable String string) {
		return (GlideRequestBuilder<Drawable>) super.load(string);
	}

	@Override
	protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options of another type are passed through a new GlideRequestOptions before super.setRequestOptions;
        // instances already of that type go through as they are.
        if (!(requestOptions instanceof GlideRequestOptions)) {
            requestOptions = new GlideRequestOptions().apply(requestOptions);
        }
        super.setRequestOptions(requestOptions);
    }
}
