package com.cq.mgs.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.load.n.j_2;
import com.bumptech.glide.load.p.f.c;
import com.bumptech.glide.q.a;
import com.bumptech.glide.s.f_2;
import com.bumptech.glide.u.k;
import com.cq.mgs.R;

/**
 * Glide图片加载工具类.
 */
public class GlideUtil extends a {

    /**
     * 加载优化
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // A null context passes this check, since instanceof is false for null. isDestroyed exists
        // only from API 17, so older devices skip straight to the checks below.
        if( context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
            if( ((Activity) context).isDestroyed() ){
                return;
            }
        }
        // When k.r() is false the load is dropped without any feedback, before the context is even
        // null-checked.
        if (!k.r()) {
            return;
        }
        // Null is rejected only here, after the two checks above, neither of which dereferences
        // the context.
        if (context == null) {
            return;
        }
        f_2 mRequestOptions = f_2.h0();
        GlideHelper.getRequestManager(context).t(url).f(j_2.b)
                .a(mRequestOptions).s0(imageView);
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
        if (!k.r()) {
            return;
        }
        if (context == null) {
            return;
        }
        f_2 mRequestOptions =
                new f_2()
                        .a(GlideRequestOptions.withTransformation(new com.bumptech.glide.load.p.d.z(cornerRadius)));
        // f(...) is called twice in this chain, with j_2.b and then j_2.a_4. Keep both calls in
        // this order when editing.
        GlideHelper.getRequestManager(context).t(url).f(j_2.b)
                .a(mRequestOptions)
                .f(j_2.a_4)
                .S(R.drawable.bg_place_holder)
                .s0(iv);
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
        if (!k.r()) {
            return;
        }
        if (context == null) {
            return;
        }
        GlideHelper.getRequestManager(context).G(resourceId).f(j_2.b).s0(iv);
    }

    /**
     * Unlike the URL loaders, no f(...) argument is passed for a Uri, so the manager's defaults
     * apply.
     */
    public static void loadUri(Context context, Uri uri, ImageView imageView) {
        if( context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
            if( ((Activity) context).isDestroyed() ){
                return;
            }
        }
        if (!k.r()) {
            return;
        }
        if (context == null) {
            return;
        }
        GlideHelper.getRequestManager(context).F(uri).s0(imageView);
    }

    /**
     * This is the same chain as loadImage, minus the f_2.h0() options and the placeholder.
     */
    public static void loadImageSimple(Context context, String url, ImageView imageView) {
        if( context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
            if( ((Activity) context).isDestroyed() ){
                return;
            }
        }
        if (!k.r()) {
            return;
        }
        if (context == null) {
            return;
        }
        GlideHelper.getRequestManager(context).t(url).f(j_2.b).s0(imageView);
    }

    public static void loadCrossFade(Context context, String url, ImageView imageView) {
        if( context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
            if( ((Activity) context).isDestroyed() ){
                return;
            }
        }
        if (!k.r()) {
            return;
        }
        if (context == null) {
            return;
        }
        // This uses j_2.c_3 rather than j_2.b, and c().e(500) is passed to A0; the other loaders
        // call neither.
        GlideHelper.getRequestManager(context).t(url).f(j_2.c_3)
                .A0(new c().e(500)).s0(imageView);
    }

    public static void loadPlaceholderCrossFade(Context context, String url, ImageView imageView) {
        if( context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
            if( ((Activity) context).isDestroyed() ){
                return;
            }
        }
        if (!k.r()) {
            return;
        }
        if (context == null) {
            return;
        }
        GlideHelper.getRequestManager(context).t(url).f(j_2.c_3)
                .S(R.drawable.bg_place_holder)
                .s0(imageView);
    }

    public static void loadPlaceholder(Context context, String url, ImageView imageView) {
        if( context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
            if( ((Activity) context).isDestroyed() ){
                return;
            }
        }
        if (!k.r()) {
            return;
        }
        if (context == null) {
            return;
        }
        GlideHelper.getRequestManager(context).t(url).f(j_2.b)
                .S(R.drawable.bg_place_holder)
                .s0(imageView);
    }
}
