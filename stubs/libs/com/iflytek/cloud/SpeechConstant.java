/*
 * Stand-in for the iFlytek MSC speech SDK's SpeechConstant (com.iflytek.cloud), written for this
 * project from the app's callers: the parameter names they set.
 */
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String LANGUAGE = "language";
    public static final String ACCENT = "accent";
    public static final String RESULT_TYPE = "result_type";
    public static final String ASR_PTT = "asr_ptt";
}
