/*
 * Stand-in for the iFlytek MSC speech SDK's SpeechUtility (com.iflytek.cloud), written for this
 * project from the app's callers. It is not the SDK: there is no speech service here, so creating
 * the utility only keeps the parameters it was given.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    /** params is the SDK's "appid=..." string. */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
