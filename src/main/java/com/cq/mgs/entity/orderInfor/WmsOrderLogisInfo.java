/*
 * Describes one shipment: waybill number, carrier name, status and a list of WmsLogisEntity
 * tracking entries. The strings default to "" and Items starts as an empty list.
 */
package com.cq.mgs.entity.orderInfor;

import java.util.ArrayList;

public final class WmsOrderLogisInfo {

    /**
     * 运单号
     */
    private String TakeNo = "";

    /**
     * 物流公司
     */
    private String CarrierName = "";

    /**
     * 物流信息
     */
    private ArrayList<WmsLogisEntity> Items = new ArrayList<>();

    /**
     * 物流状态
     */
    private String Status = "";


    public final String getCarrierName() {
        return this.CarrierName;
    }

    /**
     * Returns the live list; it is null only after setItems(null).
     */
    public final ArrayList<WmsLogisEntity> getItems() {
        return this.Items;
    }

    public final String getStatus() {
        return this.Status;
    }

    public final String getTakeNo() {
        return this.TakeNo;
    }

    public final void setCarrierName(String str) {
        this.CarrierName = str;
    }

    public final void setItems(ArrayList<WmsLogisEntity> arrayList) {
        this.Items = arrayList;
    }

    public final void setStatus(String str) {
        this.Status = str;
    }

    public final void setTakeNo(String str) {
        this.TakeNo = str;
    }
}
