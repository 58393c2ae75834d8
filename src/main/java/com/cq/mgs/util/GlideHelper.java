package com.cq.mgs.util;

import android.content.Context;

import com.bumptech.glide.c;

public final class GlideHelper {

    /**
     * 获取与context绑定的请求管理器
     *
     * @param context 上下文
     */
    public static GlideRequestManager getRequestManager(Context context) {
        // The cast throws ClassCastException if c.t returns anything other than a
        // GlideRequestManager.
        return (GlideRequestManager) c.t(context);
    }
}
