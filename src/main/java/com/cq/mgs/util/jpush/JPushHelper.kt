/*
 * Sets the JPush alias for this device. Each request carries a sequence number that grows by one
 * per call, starting at 1.
 */
package com.cq.mgs.util.jpush

import android.content.Context
import cn.jpush.android.api.JPushInterface

/**
 * 极光推送：登录后把用户账号设为别名，推送按别名找到这台设备。
 */
object JPushHelper {

    /** 每次设置别名的请求序号 */
    private var sequence: Int = 0

    fun setAlias(context: Context, alias: String) {
        sequence++
        JPushInterface.setAlias(context, sequence, alias)
    }
}
