/*
 * Stand-in for the iFlytek MSC speech SDK's RecognizerResult (com.iflytek.cloud), written for this
 * project from the app's callers: the recognised text as the SDK's JSON string.
 */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
