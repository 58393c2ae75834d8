/*
 * Copies two keys of the payV2 result map into properties that only this class can set.
 */
package com.cq.mgs.util.alipay

/**
 * 支付宝支付结果：resultStatus 为 "9000" 表示支付成功，memo 是结果说明。
 *
 * @param rawResult PayTask.payV2 返回的 Map
 * @param v2 结果来自 payV2（Map 的键不带花括号）
 */
class PayResult(rawResult: Map<String, String>?, v2: Boolean) {

    var resultStatus: String = ""
        private set

    var memo: String = ""
        private set

    init {
        // A null map, v2 false or a missing key each leave the value as an empty string.
        if (rawResult != null && v2) {
            resultStatus = rawResult["resultStatus"] ?: ""
            memo = rawResult["memo"] ?: ""
        }
    }
}
