/*
 * Stand-in for the iFlytek MSC speech SDK's InitListener (com.iflytek.cloud), written for this
 * project from the app's callers.
 */
package com.iflytek.cloud;

public interface InitListener {
    /** code is 0 when the engine started, else the SDK's error code. */
    void onInit(int code);
}
