/*
 * Holds one purchase order record as string and nullable integer fields plus a list of log
 * entries, and flattens it into an Android Parcel so it can be passed between components.
 * writeToParcel and the Parcel constructor must stay in lockstep: each handles the same fields in
 * the same order. The three Integer fields travel as a presence byte, followed by an int only when
 * present. Instances come back through CREATOR, which calls the Parcel constructor. The log list
 * is not part of the parcel format, so it stays only on the original object.
 */
package com.cq.mgs.entity.purchasing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderBuyListInfor implements Parcelable {

    private String BuyTypeName;
    private String OrderID;
    private String BuyType;
    private String ProductName;
    private String ProductDetails;
    private String UserName;
    private String Phone;
    private String TakePhone;
    private String TakeAddress;
    private Integer BuyState;
    private Integer PayState;
    private Integer PayWay;
    private String OperDate;
    private String Oper;
    private String Amount;
    private String Remark;
    private String OrderStatusName;
    private String PayWayName;
    private String PayStatusName;
    private ArrayList<OrderBuyLogs> OrderBuyLogs;

    /**
     * The only declared constructor, so new instances come from a Parcel. Reads must mirror
     * writeToParcel field by field; inserting, removing or reordering one read shifts every later
     * value into the wrong field.
     */
    protected OrderBuyListInfor(Parcel in) {
        BuyTypeName = in.readString();
        OrderID = in.readString();
        BuyType = in.readString();
        ProductName = in.readString();
        ProductDetails = in.readString();
        UserName = in.readString();
        Phone = in.readString();
        TakePhone = in.readString();
        TakeAddress = in.readString();
        // A zero flag means the writer had null and wrote no int, so nothing more is consumed; any
        // other flag is followed by the int. Example: BuyState 3 was written as byte 1 then int 3
        // and reads back as 3.
        if (in.readByte() == 0) {
            BuyState = null;
        } else {
            BuyState = in.readInt();
        }
        if (in.readByte() == 0) {
            PayState = null;
        } else {
            PayState = in.readInt();
        }
        if (in.readByte() == 0) {
            PayWay = null;
        } else {
            PayWay = in.readInt();
        }
        OperDate = in.readString();
        Oper = in.readString();
        Amount = in.readString();
        Remark = in.readString();
        OrderStatusName = in.readString();
        PayWayName = in.readString();
        PayStatusName = in.readString();
    }

    /**
     * Required by Parcelable: Android looks up this static field, which must be named CREATOR, to
     * rebuild single objects and arrays of this type.
     */
    public static final Creator<OrderBuyListInfor> CREATOR = new Creator<OrderBuyListInfor>() {
        @Override
        public OrderBuyListInfor createFromParcel(Parcel in) {
            return new OrderBuyListInfor(in);
        }

        @Override
        public OrderBuyListInfor[] newArray(int size) {
            // Returns an array of nulls of the requested size for the Parcel framework to fill.
            return new OrderBuyListInfor[size];
        }
    };

    public String getAmount() {
        return Amount;
    }

    public Integer getBuyState() {
        return BuyState;
    }

    public String getBuyType() {
        return BuyType;
    }

    public String getBuyTypeName() {
        return BuyTypeName;
    }

    public String getOper() {
        return Oper;
    }

    public String getOperDate() {
        return OperDate;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible on this object.
     */
    public ArrayList<OrderBuyLogs> getOrderBuyLogs() {
        return OrderBuyLogs;
    }

    public String getOrderID() {
        return OrderID;
    }

    public String getOrderStatusName() {
        return OrderStatusName;
    }

    public Integer getPayState() {
        return PayState;
    }

    public String getPayStatusName() {
        return PayStatusName;
    }

    public Integer getPayWay() {
        return PayWay;
    }

    public String getPayWayName() {
        return PayWayName;
    }

    public String getPhone() {
        return Phone;
    }

    public String getProductDetails() {
        return ProductDetails;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getRemark() {
        return Remark;
    }

    public String getTakeAddress() {
        return TakeAddress;
    }

    public String getTakePhone() {
        return TakePhone;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public void setBuyState(Integer BuyState) {
        this.BuyState = BuyState;
    }

    public void setBuyType(String BuyType) {
        this.BuyType = BuyType;
    }

    public void setBuyTypeName(String BuyTypeName) {
        this.BuyTypeName = BuyTypeName;
    }

    public void setOper(String Oper) {
        this.Oper = Oper;
    }

    public void setOperDate(String OperDate) {
        this.OperDate = OperDate;
    }

    public void setOrderBuyLogs(ArrayList<com.cq.mgs.entity.purchasing.OrderBuyLogs> OrderBuyLogs) {
        this.OrderBuyLogs = OrderBuyLogs;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public void setOrderStatusName(String OrderStatusName) {
        this.OrderStatusName = OrderStatusName;
    }

    public void setPayState(Integer PayState) {
        this.PayState = PayState;
    }

    public void setPayStatusName(String PayStatusName) {
        this.PayStatusName = PayStatusName;
    }

    public void setPayWay(Integer PayWay) {
        this.PayWay = PayWay;
    }

    public void setPayWayName(String PayWayName) {
        this.PayWayName = PayWayName;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public void setProductDetails(String ProductDetails) {
        this.ProductDetails = ProductDetails;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setTakeAddress(String TakeAddress) {
        this.TakeAddress = TakeAddress;
    }

    public void setTakePhone(String TakePhone) {
        this.TakePhone = TakePhone;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    /**
     * Zero signals that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them, leaving out
     * OrderBuyLogs.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(BuyTypeName);
        parcel.writeString(OrderID);
        parcel.writeString(BuyType);
        parcel.writeString(ProductName);
        parcel.writeString(ProductDetails);
        parcel.writeString(UserName);
        parcel.writeString(Phone);
        parcel.writeString(TakePhone);
        parcel.writeString(TakeAddress);
        // The Integer fields may be null, which writeInt cannot take, so a flag byte goes first: 0
        // for null with no int after it, or 1 followed by the value. Unboxing happens only in the
        // non-null branch.
        if (BuyState == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(BuyState);
        }
        if (PayState == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(PayState);
        }
        if (PayWay == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(PayWay);
        }
        // The remaining strings follow the three flagged integers, matching the read order;
        // writeString accepts null and the reader gets null back.
        parcel.writeString(OperDate);
        parcel.writeString(Oper);
        parcel.writeString(Amount);
        parcel.writeString(Remark);
        parcel.writeString(OrderStatusName);
        parcel.writeString(PayWayName);
        parcel.writeString(PayStatusName);
    }
}
