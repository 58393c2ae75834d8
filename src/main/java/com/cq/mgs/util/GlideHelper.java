package com.cq.mgs.util;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideHelper {

    /**
     * 获取与context绑定的请求管理器
     *
     * @param context 上下文
     */
    public static GlideRequestManager getRequestManager(Context context) {
        // The cast throws ClassCastException if Glide.with returns anything other than a
        // GlideRequestManager.
        return (GlideRequestManager) Glide.with(context);
    }
}
