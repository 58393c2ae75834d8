/*
 * Holds the computed discount, quantity and total money for a buy-less offer as doubles, each 0.0
 * until set; nothing here derives one value from another.
 */
package com.cq.mgs.entity.productdetail;

/**
 * 买减计算属性
 */
public final class BuyLessComputeEntity {
    private double Discount;
    private double Qty;
    private double TotalMoney;

    public final double getDiscount() {
        return this.Discount;
    }

    public final double getQty() {
        return this.Qty;
    }

    public final double getTotalMoney() {
        return this.TotalMoney;
    }

    public final void setDiscount(double discount) {
        this.Discount = discount;
    }

    public final void setQty(double qty) {
        this.Qty = qty;
    }

    public final void setTotalMoney(double totalMoney) {
        this.TotalMoney = totalMoney;
    }
}
