/*
 * Runs the Alipay SDK's payV2 for an order string on the shared background executor. Its result
 * map goes to the caller's Handler as a message with what = 1, where it can be wrapped in
 * PayResult.
 */
package com.cq.mgs.util.alipay

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.cq.mgs.util.ThreadPools

/**
 * 支付宝支付：在后台线程调起支付宝 SDK，SDK 返回的结果 Map 以 what = 1 的消息发给 handler。
 */
object AliPayHelper {

    fun pay(orderInfo: String, activity: Activity, handler: Handler) {
        ThreadPools.getInstance().backgroundExecutor.execute {
            // payV2 blocks until the user leaves the Alipay page, so it must not run on the main thread.
            val result = PayTask(activity).payV2(orderInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            handler.sendMessage(msg)
        }
    }
}
