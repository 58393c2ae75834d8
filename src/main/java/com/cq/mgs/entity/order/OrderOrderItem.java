/*
 * Holds one item of an order (product, store, price and quantity strings, several flags, a detail
 * type and a Point value) and carries it between Android components as a Parcelable. writeToParcel
 * writes the fields in one fixed order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order, so the two lists must change
 * together. orderType is not in the Parcel data, so a copy rebuilt from a Parcel has orderType
 * null. Nullable Boolean flags use writeValue and readValue so that null survives, while primitive
 * booleans go as single bytes.
 */
package com.cq.mgs.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderOrderItem
implements Parcelable {
    /**
     * Android finds this static CREATOR by name when it rebuilds an OrderOrderItem from a Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private String orderType;
    /**
     * LimitRemark and ShowReundMsg start as "", and every other String field starts as null. No
     * setter here rejects null, so callers should allow for null from all the String getters.
     */
    private String LimitRemark = "";
    private String ShowReundMsg = "";
    private String FlowNo;
    private String ProductID;
    private String ProductImg;
    private String ProductDescription;
    private String ProductAttr;
    /**
     * Qty and SalePrice are kept as strings; nothing here parses or checks them as numbers.
     */
    private String Qty;
    private String SalePrice;
    private String Sku;
    private String StoreID;
    private String StoreName;
    private boolean SelfSupport;
    /**
     * OrderItemStatus is a primitive boolean, so it has no null state and defaults to false. The
     * Boolean wrappers IsShowAppraise and IsShowRefund, by contrast, default to null.
     */
    private boolean OrderItemStatus;
    private Boolean IsShowAppraise;
    private int ProductDetailType;
    private Boolean IsShowRefund;
    private double Point;

    public OrderOrderItem() {
    }

    public OrderOrderItem(Parcel parcel) {
        // this() sets only the "" defaults, and the reads below overwrite them. A null string from
        // the Parcel is kept as null, so LimitRemark and ShowReundMsg can end up null after a
        // round trip of null values.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.FlowNo = parcel.readString();
        this.ProductID = parcel.readString();
        this.ProductImg = parcel.readString();
        this.ProductDescription = parcel.readString();
        this.ProductAttr = parcel.readString();
        this.Qty = parcel.readString();
        this.SalePrice = parcel.readString();
        this.Sku = parcel.readString();
        this.StoreID = parcel.readString();
        this.StoreName = parcel.readString();
        this.LimitRemark = parcel.readString();
        // Each primitive flag is one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        boolean selfSupport = parcel.readByte() != 0;
        this.SelfSupport = selfSupport;
        boolean orderItemStatus = parcel.readByte() != 0;
        this.OrderItemStatus = orderItemStatus;
        // readValue gives back null when null was written. The instanceof test turns null, or any
        // value that is not a Boolean, into null rather than throwing on the cast.
        Object appraiseValue = parcel.readValue(Boolean.TYPE.getClassLoader());
        Boolean isShowAppraise = (Boolean)(appraiseValue instanceof Boolean ? appraiseValue : null);
        this.IsShowAppraise = isShowAppraise;
        // ProductDetailType sits between the two nullable flags in the stream, mirroring
        // writeToParcel. Moving it on one side only would misread every later field.
        this.ProductDetailType = parcel.readInt();
        Object refundValue = parcel.readValue(Boolean.TYPE.getClassLoader());
        Boolean isShowRefund = (Boolean)(refundValue instanceof Boolean ? refundValue : null);
        this.IsShowRefund = isShowRefund;
        this.ShowReundMsg = parcel.readString();
        // Point is the last value read, matching the final writeDouble in writeToParcel.
        this.Point = parcel.readDouble();
    }

    public int describeContents() {
        return 0;
    }

    public final String getFlowNo() {
        return this.FlowNo;
    }

    public final Boolean getIsShowAppraise() {
        return this.IsShowAppraise;
    }

    public final Boolean getIsShowRefund() {
        return this.IsShowRefund;
    }

    public final String getLimitRemark() {
        return this.LimitRemark;
    }

    public final boolean getOrderItemStatus() {
        return this.OrderItemStatus;
    }

    public final String getOrderType() {
        return this.orderType;
    }

    public final double getPoint() {
        return this.Point;
    }

    public final String getProductAttr() {
        return this.ProductAttr;
    }

    public final String getProductDescription() {
        return this.ProductDescription;
    }

    public final int getProductDetailType() {
        return this.ProductDetailType;
    }

    public final String getProductID() {
        return this.ProductID;
    }

    public final String getProductImg() {
        return this.ProductImg;
    }

    public final String getQty() {
        return this.Qty;
    }

    public final String getSalePrice() {
        return this.SalePrice;
    }

    public final boolean getSelfSupport() {
        return this.SelfSupport;
    }

    public final String getShowReundMsg() {
        return this.ShowReundMsg;
    }

    public final String getSku() {
        return this.Sku;
    }

    public final String getStoreID() {
        return this.StoreID;
    }

    public final String getStoreName() {
        return this.StoreName;
    }

    public final void setFlowNo(String flowNo) {
        this.FlowNo = flowNo;
    }

    public final void setIsShowAppraise(Boolean isShowAppraise) {
        this.IsShowAppraise = isShowAppraise;
    }

    public final void setIsShowRefund(Boolean isShowRefund) {
        this.IsShowRefund = isShowRefund;
    }

    public final void setLimitRemark(String limitRemark) {
        this.LimitRemark = limitRemark;
    }

    public final void setOrderItemStatus(boolean orderItemStatus) {
        this.OrderItemStatus = orderItemStatus;
    }

    public final void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public final void setPoint(double point) {
        this.Point = point;
    }

    public final void setProductAttr(String productAttr) {
        this.ProductAttr = productAttr;
    }

    public final void setProductDescription(String productDescription) {
        this.ProductDescription = productDescription;
    }

    public final void setProductDetailType(int productDetailType) {
        this.ProductDetailType = productDetailType;
    }

    public final void setProductID(String productId) {
        this.ProductID = productId;
    }

    public final void setProductImg(String productImg) {
        this.ProductImg = productImg;
    }

    public final void setQty(String qty) {
        this.Qty = qty;
    }

    public final void setSalePrice(String salePrice) {
        this.SalePrice = salePrice;
    }

    public final void setSelfSupport(boolean selfSupport) {
        this.SelfSupport = selfSupport;
    }

    public final void setShowReundMsg(String showReundMsg) {
        this.ShowReundMsg = showReundMsg;
    }

    public final void setSku(String sku) {
        this.Sku = sku;
    }

    public final void setStoreID(String storeId) {
        this.StoreID = storeId;
    }

    public final void setStoreName(String storeName) {
        this.StoreName = storeName;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order below is the Parcel format: FlowNo through StoreName, LimitRemark, the two
        // byte flags, IsShowAppraise, ProductDetailType, IsShowRefund, ShowReundMsg, then Point.
        // The constructor must read in exactly this sequence.
        parcel.writeString(this.FlowNo);
        parcel.writeString(this.ProductID);
        parcel.writeString(this.ProductImg);
        parcel.writeString(this.ProductDescription);
        parcel.writeString(this.ProductAttr);
        parcel.writeString(this.Qty);
        parcel.writeString(this.SalePrice);
        parcel.writeString(this.Sku);
        parcel.writeString(this.StoreID);
        parcel.writeString(this.StoreName);
        parcel.writeString(this.LimitRemark);
        parcel.writeByte((byte)(this.SelfSupport ? 1 : 0));
        parcel.writeByte((byte)(this.OrderItemStatus ? 1 : 0));
        parcel.writeValue(this.IsShowAppraise);
        parcel.writeInt(this.ProductDetailType);
        parcel.writeValue(this.IsShowRefund);
        parcel.writeString(this.ShowReundMsg);
        parcel.writeDouble(this.Point);
    }

    public static final class CREATOR
    implements Parcelable.Creator<OrderOrderItem> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public OrderOrderItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new OrderOrderItem(parcel);
        }

        @Override
        public OrderOrderItem[] newArray(int size) {
            return new OrderOrderItem[size];
        }
    }

}
