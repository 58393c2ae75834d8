/*
 * Gson type token that lets WebJsBridge.open parse options into OptionsForOpen.
 */
package com.cq.mgs.uiactivity.webview;

import com.cq.mgs.entity.webview.OptionsForOpen;
import com.google.gson.reflect.TypeToken;

public final class OptionsTypeToken extends TypeToken<OptionsForOpen> {
    OptionsTypeToken() {
    }
}
