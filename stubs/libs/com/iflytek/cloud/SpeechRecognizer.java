/*
 * Stand-in for the iFlytek MSC speech SDK's SpeechRecognizer (com.iflytek.cloud), written for this
 * project from the app's callers. It is not the SDK: there is no speech service here, so listening
 * ends at once with an error and no text is ever recognised.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    /** The SDK's error code for "no speech engine / service". */
    private static final int ERROR_NO_SERVICE = 21001;

    private final Map<String, String> params = new HashMap<>();

    private SpeechRecognizer() {
    }

    /** listener may be null; it would be told when the engine has started. */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            // Unlike the SDK, which reports 0 once its engine starts, this stub always reports an
            // error code here.
            listener.onInit(ERROR_NO_SERVICE);
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    /** Returns the SDK's error code; the listener is told the same error. */
    public int startListening(RecognizerListener listener) {
        listener.onError(new SpeechError(ERROR_NO_SERVICE, "没有可用的语音服务"));
        return ERROR_NO_SERVICE;
    }
}
