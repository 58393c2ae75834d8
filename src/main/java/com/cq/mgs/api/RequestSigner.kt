/*
 * Builds the signed header map for an API request. The parameters are sorted by key and joined,
 * then combined with the sign key, environment, nonce and timestamp, and the result is digested
 * into an uppercase signature. The session token, device and version headers are added as well.
 */
package com.cq.mgs.api

import com.cq.mgs.account.ApiKeyConfig
import com.cq.mgs.account.AppSession
import com.cq.mgs.util.Digests
import java.util.Locale
import java.util.TreeSet

object RequestSigner {

    /**
     * Keys are joined in TreeSet natural order: {b=2, a=1} gives "a1b2". A null value appends
     * "null".
     */
    private fun joinSortedEntries(map: Map<String, Any?>): String {
        val sortedKeys = TreeSet(map.keys)
        val builder = StringBuilder()
        sortedKeys.forEach { key ->
            builder.append(key).append(map[key])
        }
        return builder.toString()
    }

    fun buildHeaders(quantums: Map<String, Any?>?): HashMap<String, Any?> {
        val paramStr = quantums?.let { joinSortedEntries(it) } ?: ""
        val headers = HashMap<String, Any?>()

        val appKey = ApiKeyConfig.getSignKey()
        val environment = ApiKeyConfig.getEnvironment()
        // This header carries the environment value. The sign key only enters through the
        // signature string.
        headers["Appkey"] = environment

        val timestamp = System.currentTimeMillis().toString()
        headers["Timestamp"] = timestamp

        // The nonce is derived from the millisecond timestamp, so two calls in the same
        // millisecond share a nonce. The !! throws if the digest returns null.
        val nonce = Digests.digest(timestamp)!!.uppercase(Locale.CHINESE)
        headers["Nonce"] = nonce

        // 拼接签名
        val signatureStr = appKey + environment + nonce + paramStr + timestamp + appKey
        val signatureMD5 = Digests.digest(signatureStr)!!.uppercase(Locale.CHINESE)
        headers["Signature"] = signatureMD5

        headers["authorization"] = AppSession.UserManager.getInstance().loginToken

        headers["Device"] = "Android"

        headers["DSVersion"] = AppSession.UserManager.getInstance().versionName ?: ""

        return headers
    }
}
