/*
 * Captures the generic type ArrayList<OrderItems> so Gson can turn the "entity_list" JSON in
 * CustomServiceActivity.onCreate into a typed list.
 */
package com.cq.mgs.uiactivity.order;

import com.cq.mgs.entity.orderInfor.OrderItems;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class OrderItemListToken extends TypeToken<ArrayList<OrderItems>> {
    OrderItemListToken() {}
}
