/*
 * Gson type token used by WebJsBridge.open to parse an Order.
 */
package com.cq.mgs.uiactivity.webview;

import com.cq.mgs.entity.order.Order;
import com.google.gson.reflect.TypeToken;

public final class OrderTypeToken extends TypeToken<Order> {
    OrderTypeToken() {
    }
}
