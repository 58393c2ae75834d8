/*
 * Gson type token that lets WebJsBridge.open parse options into SandProductWebEntity.
 */
package com.cq.mgs.uiactivity.webview;

import com.cq.mgs.entity.webview.SandProductWebEntity;
import com.google.gson.reflect.TypeToken;

public final class SandProductTypeToken extends TypeToken<SandProductWebEntity> {
    SandProductTypeToken() {
    }
}
