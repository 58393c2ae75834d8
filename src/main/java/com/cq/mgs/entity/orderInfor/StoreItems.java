/*
 * Groups one store's order lines (OrderItems) with the store name and item count. The count is a
 * string, and every field stays null until set.
 */
package com.cq.mgs.entity.orderInfor;

import java.util.List;

public class StoreItems {
    /**
     * 商品数量
     */
    private String StoreCount;
    /**
     * 店铺名称
     */
    private String StoreName;
    /**
     * 商家商品
     */
    private List<OrderItems> OrderItems;

    /**
     * Returns the stored list itself, not a copy, or null if none was set.
     */
    public List<OrderItems> getOrderItems() {
        return OrderItems;
    }

    public String getStoreCount() {
        return StoreCount;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setOrderItems(List<OrderItems> orderItems) {
        this.OrderItems = orderItems;
    }

    public void setStoreCount(String storeCount) {
        this.StoreCount = storeCount;
    }

    public void setStoreName(String storeName) {
        this.StoreName = storeName;
    }
}
