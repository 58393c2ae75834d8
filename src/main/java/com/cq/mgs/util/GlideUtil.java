/*
 * Static loaders that put an image from a URL, resource id or Uri into an ImageView. Each one
 * first runs the same guard: it skips an Activity that is already destroyed (API 17+), any call
 * off the main thread, and a null context. After the guard, each gets a GlideRequestManager from
 * GlideHelper and chains load, a disk cache strategy, an optional transform or placeholder, and
 * into. The loaders differ only in that chain.
 */
package com.cq.mgs.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.cq.mgs.R;

/**
 * Glide图片加载工具类.
 */
public class GlideUtil extends AppGlideModule {

    /**
     * 加载优化
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older versions skip
        // this check. Glide refuses to start a load for a destroyed activity and throws, so the
        // check returns early instead.
        if( context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
            if( ((Activity) context).isDestroyed() ){
                return;
            }
        }
        // When Util.isOnMainThread() is false the load is dropped without any feedback, before the context is even
        // null-checked.
        if (!Util.isOnMainThread()) {
            return;
        }
        // A null context passes the first check untouched, because instanceof is false for null.
        if (context == null) {
            return;
        }
        // Center-crop scales the image to fill the view and trims the overflow.
        RequestOptions mRequestOptions = RequestOptions.centerCropTransform();
        GlideHelper.getRequestManager(context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(mRequestOptions).into(imageView);
    }

    /**
     * 加载Bitmap资源，圆角加载
     */
    public static void loadRounded(Context context, String url, ImageView iv, int cornerRadius) {
        if( context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
            if( ((Activity) context).isDestroyed() ){
                return;
            }
        }
        if (!Util.isOnMainThread()) {
            return;
        }
        if (context == null) {
            return;
        }
        // Wraps RoundedCorners(cornerRadius), a radius in pixels, in GlideRequestOptions and
        // merges it into plain RequestOptions.
        RequestOptions mRequestOptions =
                new RequestOptions()
                        .apply(GlideRequestOptions.withTransformation(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(cornerRadius)));
        // diskCacheStrategy(...) is called twice in this chain, with AUTOMATIC and then ALL. Keep both calls in
        // this order when editing.
        GlideHelper.getRequestManager(context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(mRequestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.bg_place_holder)
                .into(iv);
    }

    /**
     * 加载drawable里面的资源
     */
    public static void loadResource(Context context, int resourceId, ImageView iv) {
        if( context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
            if( ((Activity) context).isDestroyed() ){
                return;
            }
        }
        if (!Util.isOnMainThread()) {
            return;
        }
        if (context == null) {
            return;
        }
        // Loads a drawable resource by id instead of a URL.
        GlideHelper.getRequestManager(context).loadResource(resourceId).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv);
    }

    /**
     * Unlike the URL loaders, no diskCacheStrategy(...) argument is passed for a Uri, so the manager's defaults
     * apply.
     */
    public static void loadUri(Context context, Uri uri, ImageView imageView) {
        if( context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
            if( ((Activity) context).isDestroyed() ){
                return;
            }
        }
        if (!Util.isOnMainThread()) {
            return;
        }
        if (context == null) {
            return;
        }
        GlideHelper.getRequestManager(context).loadUri(uri).into(imageView);
    }

    /**
     * This is the same chain as loadImage, minus the RequestOptions.centerCropTransform() options and the placeholder.
     */
    public static void loadImageSimple(Context context, String url, ImageView imageView) {
        if( context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
            if( ((Activity) context).isDestroyed() ){
                return;
            }
        }
        if (!Util.isOnMainThread()) {
            return;
        }
        if (context == null) {
            return;
        }
        GlideHelper.getRequestManager(context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    /**
     * DATA keeps only the original downloaded data on disk. The image fades in over 500 ms.
     */
    public static void loadCrossFade(Context context, String url, ImageView imageView) {
        if( context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
            if( ((Activity) context).isDestroyed() ){
                return;
            }
        }
        if (!Util.isOnMainThread()) {
            return;
        }
        if (context == null) {
            return;
        }
        // This uses DiskCacheStrategy.DATA rather than AUTOMATIC, and crossFade(500) is passed to transition; the other loaders
        // call neither.
        GlideHelper.getRequestManager(context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA)
                .transition(new DrawableTransitionOptions().crossFade(500)).into(imageView);
    }

    public static void loadPlaceholderCrossFade(Context context, String url, ImageView imageView) {
        if( context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
            if( ((Activity) context).isDestroyed() ){
                return;
            }
        }
        if (!Util.isOnMainThread()) {
            return;
        }
        if (context == null) {
            return;
        }
        // Same DATA caching as loadCrossFade, but shows bg_place_holder while loading and has no
        // fade.
        GlideHelper.getRequestManager(context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.bg_place_holder)
                .into(imageView);
    }

    public static void loadPlaceholder(Context context, String url, ImageView imageView) {
        if( context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
            if( ((Activity) context).isDestroyed() ){
                return;
            }
        }
        if (!Util.isOnMainThread()) {
            return;
        }
        if (context == null) {
            return;
        }
        // AUTOMATIC lets Glide choose what to cache from the data source. bg_place_holder is shown
        // until the image arrives.
        GlideHelper.getRequestManager(context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.bg_place_holder)
                .into(imageView);
    }
}
