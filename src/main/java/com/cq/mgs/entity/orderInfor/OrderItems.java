/*
 * Holds one order line (product, store, price, quantity, display flags, size, points and a list of
 * custom-made entries) and lets Android pass it between components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order; the nested CREATOR calls that constructor. isSelect and orderType are not written, so a
 * copy rebuilt from a parcel has false and "" for them. setSelect() with no argument sets the
 * selection from whether CustomItem has entries.
 */
package com.cq.mgs.entity.orderInfor;

import android.os.Parcel;
import android.os.Parcelable;

import com.cq.mgs.entity.order.OrderCustomerModeInfo;

import java.util.ArrayList;

public final class OrderItems implements Parcelable {

    /**
     * Android finds a Parcelable's factory through a public static field named CREATOR; here it
     * holds the one instance of the nested class of the same name.
     */
    public static final CREATOR CREATOR = new CREATOR();

    private String FlowNo = "";


    /**
     * 图像地址
     */
    private String ProductImg = "";

    /**
     * 商品描述
     */
    private String ProductDescription = "";

    /**
     * 商品属性
     */
    private String ProductAttr = "";

    /**
     * 数量
     */
    private String Qty = "";

    /**
     * 售价
     */
    private String SalePrice = "";

    /**
     * sku
     */
    private String Sku = "";

    /**
     * 店铺id
     */
    private String StoreID = "";

    /**
     * 店铺名称
     */
    private String StoreName = "";

    /**
     * Parcelled as the eleventh and last string, just before the boolean bytes.
     */
    private String LimitRemark = "";


    /**
     * 是否允许售后
     * true表示允许
     */
    private Boolean AllowAfterSale = false;


    /**
     * Not part of the parcel, so it resets to false whenever the item is rebuilt from a Parcel.
     */
    private boolean isSelect;

    /**
     * Leaves every field at its initializer: empty strings, false, 0.0F and an empty CustomItem
     * list.
     */
    public OrderItems() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: 11 strings, 4 flag bytes, an int, a string,
     * a double, 2 flag bytes, 2 floats, then the list. Adding, removing or reordering a field on
     * one side only shifts every later read and corrupts the rest of the item.
     */
    public OrderItems(Parcel parcel) {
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
        // Each flag was written as 1 or 0, so any non-zero byte reads back as true.
        this.SelfSupport = parcel.readByte() != 0;
        this.OrderItemStatus = parcel.readByte() != 0;
        this.IsShowAppraise = parcel.readByte() != 0;
        this.IsShowRefund = parcel.readByte() != 0;
        this.ProductDetailType = parcel.readInt();
        this.ShowReundMsg = parcel.readString();
        this.Point = parcel.readDouble();
        this.IsCustomMade = parcel.readByte() != 0;
        // Boxed flags always come back non-null here, because writeToParcel turns a null into 0.
        this.AllowAfterSale = parcel.readByte() != 0;
        this.Width = parcel.readFloat();
        this.Height = parcel.readFloat();
        // readTypedList fills the list it is given in place, so a list must exist before the read;
        // the field initializer already supplies an empty one.
        if (this.CustomItem == null) {
            this.CustomItem = new ArrayList<OrderCustomerModeInfo>();
        }
        // Each element is rebuilt by OrderCustomerModeInfo.CREATOR, which must read the same
        // layout that element's writeToParcel writes.
        parcel.readTypedList(CustomItem, OrderCustomerModeInfo.CREATOR);
    }

    /**
     * Returns null if setAllowAfterSale(null) was called; writeToParcel stores that null as false.
     */
    public final Boolean getAllowAfterSale() {
        return this.AllowAfterSale;
    }

    /**
     * Returns the field itself, so changes made by the caller also change this item and what
     * setSelect() sees.
     */
    public final ArrayList<OrderCustomerModeInfo> getCustomItem() {
        return this.CustomItem;
    }

    public final String getFlowNo() {
        return this.FlowNo;
    }

    /**
     * Boxed value; null is possible after setHeight(null) and is parcelled as 0f.
     */
    public final Float getHeight() {
        return this.Height;
    }

    public final Boolean getIsCustomMade() {
        return this.IsCustomMade;
    }

    public final boolean getIsShowAppraise() {
        return this.IsShowAppraise;
    }

    public final boolean getIsShowRefund() {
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

    public final Float getWidth() {
        return this.Width;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setAllowAfterSale(Boolean bool) {
        this.AllowAfterSale = bool;
    }

    /**
     * Passing null makes setSelect() treat the item as having no custom entries.
     */
    public final void setCustomItem(ArrayList<OrderCustomerModeInfo> arrayList) {
        this.CustomItem = arrayList;
    }

    public final void setFlowNo(String str) {
        this.FlowNo = str;
    }

    public final void setHeight(Float height) {
        this.Height = height;
    }

    public final void setIsCustomMade(Boolean bool) {
        this.IsCustomMade = bool;
    }

    public final void setIsShowAppraise(boolean isShowAppraise) {
        this.IsShowAppraise = isShowAppraise;
    }

    public final void setIsShowRefund(boolean isShowRefund) {
        this.IsShowRefund = isShowRefund;
    }

    public final void setLimitRemark(String str) {
        this.LimitRemark = str;
    }

    public final void setOrderItemStatus(boolean orderItemStatus) {
        this.OrderItemStatus = orderItemStatus;
    }

    public final void setOrderType(String str) {
        this.orderType = str;
    }

    public final void setPoint(double point) {
        this.Point = point;
    }

    public final void setProductAttr(String str) {
        this.ProductAttr = str;
    }

    public final void setProductDescription(String str) {
        this.ProductDescription = str;
    }

    public final void setProductDetailType(int productDetailType) {
        this.ProductDetailType = productDetailType;
    }

    public final void setProductID(String str) {
        this.ProductID = str;
    }

    public final void setProductImg(String str) {
        this.ProductImg = str;
    }

    public final void setQty(String str) {
        this.Qty = str;
    }

    public final void setSalePrice(String str) {
        this.SalePrice = str;
    }

    /**
     * Selected only when CustomItem is non-null and non-empty: two entries give true, while an
     * empty or null list gives false.
     */
    public final void setSelect() {
        ArrayList<OrderCustomerModeInfo> arrayList = this.CustomItem;
        this.isSelect = (arrayList != null ? arrayList.size() : 0) > 0;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public final void setSelfSupport(boolean selfSupport) {
        this.SelfSupport = selfSupport;
    }

    public final void setShowReundMsg(String str) {
        this.ShowReundMsg = str;
    }

    public final void setSku(String str) {
        this.Sku = str;
    }

    public final void setStoreID(String str) {
        this.StoreID = str;
    }

    public final void setStoreName(String str) {
        this.StoreName = str;
    }

    public final void setWidth(Float width) {
        this.Width = width;
    }

    /**
     * 商品id
     */
    private String ProductID = "";


    /**
     * Parcelled last, through writeTypedList.
     */
    private ArrayList<OrderCustomerModeInfo> CustomItem = new ArrayList<>();

    /**
     * 是否是自营商家
     * true: 自营
     * false: 非自营
     */
    private boolean SelfSupport;

    /**
     * Parcelled as the second flag byte, after SelfSupport.
     */
    private boolean OrderItemStatus;

    /**
     * 是否能评价
     */
    private boolean IsShowAppraise;

    /**
     * 是否显示售后按钮
     */
    private boolean IsShowRefund;

    /**
     * 商品类型
     */
    private int ProductDetailType;

    /**
     * Parcelled as a string between ProductDetailType and Point.
     */
    private String ShowReundMsg = "";

    /**
     * Boxed so it can be null; writeToParcel writes 0f in that case.
     */
    private Float Width = 0.0F;

    private Float Height = 0.0F;

    /**
     * Defaults to 0.0 and is parcelled as a double after ShowReundMsg.
     */
    private double Point;
    /**
     * 是否是定制商品
     */
    private Boolean IsCustomMade = false;

    /**
     * Not written to the parcel, so it returns to "" after a round trip.
     */
    private String orderType = "";


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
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
        parcel.writeByte(this.SelfSupport ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.OrderItemStatus ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.IsShowAppraise ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.IsShowRefund ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.ProductDetailType);
        parcel.writeString(this.ShowReundMsg);
        parcel.writeDouble(this.Point);
        // Boolean.TRUE.equals treats both null and false as 0.
        parcel.writeByte(Boolean.TRUE.equals(this.IsCustomMade) ? (byte) 1 : (byte) 0);
        parcel.writeByte(Boolean.TRUE.equals(this.AllowAfterSale) ? (byte) 1 : (byte) 0);
        // A null Width or Height is written as 0f, so it reads back as 0.0 rather than null.
        parcel.writeFloat(this.Width == null ? 0f : Width.floatValue() );
        parcel.writeFloat(this.Height == null ? 0f : Height.floatValue());
        parcel.writeTypedList(this.CustomItem);
    }


    /**
     * The private constructor means the static CREATOR field is the only instance.
     */
    public static final class CREATOR implements Parcelable.Creator<OrderItems> {
        private CREATOR() {
        }

        @Override
        public OrderItems createFromParcel(Parcel parcel) {
            return new OrderItems(parcel);
        }

        @Override
        public OrderItems[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new OrderItems[size];
        }
    }
}
