/*
 * Single-method callback that carries a response body, share links and a response code.
 */
package com.cq.mgs.callback;

public interface Callback {
    void onResult(String responseBody, String shareLinks, int responseCode);
}
