/*
 * Holds an order's logistics in two parts: WarehouseBefore is a list of timestamped messages, and
 * WarehouseAfter is a list of shipments, each with its own tracking entries. Neither list is
 * initialized, so both getters return null until set.
 */
package com.cq.mgs.entity.orderInfor;

import java.util.ArrayList;

public final class OrderWmsLogis {
    private ArrayList<WmsLogisEntity> WarehouseBefore;
    private ArrayList<WmsOrderLogisInfo> WarehouseAfter;

    public final ArrayList<WmsOrderLogisInfo> getWarehouseAfter() {
        return this.WarehouseAfter;
    }

    public final ArrayList<WmsLogisEntity> getWarehouseBefore() {
        return this.WarehouseBefore;
    }

    public final void setWarehouseAfter(ArrayList<WmsOrderLogisInfo> arrayList) {
        this.WarehouseAfter = arrayList;
    }

    public final void setWarehouseBefore(ArrayList<WmsLogisEntity> arrayList) {
        this.WarehouseBefore = arrayList;
    }
}
