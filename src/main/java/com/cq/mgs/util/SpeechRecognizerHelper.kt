/*
 * Starts one iFlytek dictation session and passes the finished sentence, or an error message, to a
 * callback. Each call creates a recognizer, sets Mandarin Chinese with JSON results, and collects
 * the partial results in a StringBuilder owned by that session. parseResult turns each JSON piece
 * into text, and the joined text is reported once the last piece arrives.
 */
package com.cq.mgs.util

import android.content.Context
import android.os.Bundle
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import org.json.JSONObject

/**
 * 讯飞语音听写：按住说话，识别完成后回调整句文字
 */
object SpeechRecognizerHelper {

    interface RecognizeCallback {
        fun onResult(result: String)
        fun onError(errorMsg: String)
    }

    fun startListening(context: Context, callback: RecognizeCallback) {
        val recognizer = SpeechRecognizer.createRecognizer(context, null)
        // When no recognizer is created the failure goes to onError and no listening starts.
        if (recognizer == null) {
            callback.onError("语音识别初始化失败")
            return
        }
        recognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn")
        recognizer.setParameter(SpeechConstant.ACCENT, "mandarin")
        recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json")
        // 不要标点
        recognizer.setParameter(SpeechConstant.ASR_PTT, "0")
        // Local to this call, so two sessions never mix their text.
        val text = StringBuilder()
        recognizer.startListening(object : RecognizerListener {
            override fun onVolumeChanged(volume: Int, data: ByteArray?) {}

            override fun onBeginOfSpeech() {}

            override fun onEndOfSpeech() {}

            override fun onResult(result: RecognizerResult, isLast: Boolean) {
                text.append(parseResult(result.resultString))
                // Pieces before the last are only appended; the callback fires once, with all of
                // them joined.
                if (isLast) {
                    callback.onResult(text.toString())
                }
            }

            override fun onError(error: SpeechError) {
                // A missing error description is passed on as an empty string.
                callback.onError(error.errorDescription ?: "")
            }

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {}
        })
    }

    /**
     * 听写结果 JSON：{"ws":[{"cw":[{"w":"词"}]}]}，取每段第一个候选词
     */
    private fun parseResult(json: String?): String {
        if (json.isNullOrEmpty()) return ""
        val words = StringBuilder()
        // No ws array gives an empty string, and a segment without cw is skipped.
        val ws = JSONObject(json).optJSONArray("ws") ?: return ""
        for (i in 0 until ws.length()) {
            val cw = ws.getJSONObject(i).optJSONArray("cw") ?: continue
            if (cw.length() > 0) {
                // Only the first candidate counts: segments whose first candidates are A and B
                // yield AB.
                words.append(cw.getJSONObject(0).optString("w"))
            }
        }
        return words.toString()
    }
}
