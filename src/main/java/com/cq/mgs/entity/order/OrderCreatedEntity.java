/*
 * Holds the result of creating an order: identifiers, amounts, share and tip text, payment choices
 * and several display flags. It carries this result between Android components as a Parcelable.
 * writeToParcel writes the fields in one fixed order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that order, so both must change together. CartItems
 * is not part of the Parcel data, so a copy rebuilt from a Parcel starts with CartItems null.
 * Nullable Boolean fields travel through writeValue and readValue so that null survives, while the
 * primitive boolean fields travel as single bytes.
 */
package com.cq.mgs.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.cq.mgs.entity.homepage.StoreProductItemEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OrderCreatedEntity
implements Parcelable {
    /**
     * Android finds this static CREATOR by name to rebuild an OrderCreatedEntity from a Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private ArrayList<StoreProductItemEntity> CartItems;
    private ArrayList<PayWayEntity> PayWay;
    private String OrderType = "";
    private String OrderID = "";
    private String Amount = "";
    private String TailMoney = "";
    private Boolean IsChangeMoney;
    private Double MinPay;
    private Boolean IsShare;
    private String ShareUrl;
    private String Tips;
    private String MObile;
    private Double Point;
    private Boolean IsShowOrderDetailButton;
    private Boolean IsAgent;
    private boolean IsSuccess;
    private boolean IsIndustryOrder;

    /**
     * Gives the nullable wrappers their starting values: MinPay and Point 0.0,
     * IsShowOrderDetailButton true, the other Boolean flags false, and an empty PayWay list for
     * the Parcel constructor to fill.
     */
    public OrderCreatedEntity() {
        this.PayWay = new ArrayList<>();
        this.MinPay = 0.0;
        this.IsChangeMoney = Boolean.FALSE;
        this.IsShare = Boolean.FALSE;
        this.ShareUrl = "";
        this.Tips = "";
        this.MObile = "";
        this.Point = 0.0;
        this.IsShowOrderDetailButton = Boolean.TRUE;
        this.IsAgent = Boolean.FALSE;
    }

    public OrderCreatedEntity(Parcel parcel) {
        // this() runs first so that PayWay already holds an empty list for readTypedList; the
        // reads that follow overwrite the other defaults it sets.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.OrderType = parcel.readString();
        this.OrderID = parcel.readString();
        this.Amount = parcel.readString();
        // MinPay and Point are read as primitive doubles because writeToParcel writes them that
        // way, with null replaced by 0.0. A null MinPay or Point therefore comes back as 0.0, not
        // null.
        this.MinPay = parcel.readDouble();
        this.TailMoney = parcel.readString();
        // readValue returns whatever writeValue stored, which may be null. The instanceof test
        // keeps null, or any non-Boolean, as null instead of failing on the cast, so a null
        // IsChangeMoney stays null rather than turning false.
        Object changeMoneyValue = parcel.readValue(Boolean.TYPE.getClassLoader());
        Boolean isChangeMoney = (Boolean)(changeMoneyValue instanceof Boolean ? changeMoneyValue : null);
        this.IsChangeMoney = isChangeMoney;
        // IsSuccess is a primitive, so it travels as one byte, 1 for true and 0 for false; any
        // non-zero byte reads as true.
        boolean isSuccess = parcel.readByte() != 0;
        this.IsSuccess = isSuccess;
        Object shareValue = parcel.readValue(Boolean.TYPE.getClassLoader());
        Boolean isShare = (Boolean)(shareValue instanceof Boolean ? shareValue : null);
        this.IsShare = isShare;
        this.ShareUrl = parcel.readString();
        boolean isIndustryOrder = parcel.readByte() != 0;
        this.IsIndustryOrder = isIndustryOrder;
        this.Tips = parcel.readString();
        this.MObile = parcel.readString();
        this.Point = parcel.readDouble();
        Object showDetailValue = parcel.readValue(Boolean.TYPE.getClassLoader());
        Boolean isShowOrderDetailButton = (Boolean)(showDetailValue instanceof Boolean ? showDetailValue : null);
        this.IsShowOrderDetailButton = isShowOrderDetailButton;
        Object agentValue = parcel.readValue(Boolean.TYPE.getClassLoader());
        Boolean isAgent = (Boolean)(agentValue instanceof Boolean ? agentValue : null);
        this.IsAgent = isAgent;
        // PayWay was just set to an empty list by this(). The null check makes sure readTypedList
        // always gets a list to add the PayWayEntity items to.
        ArrayList<PayWayEntity> payWays = this.PayWay;
        if (payWays == null) {
            this.PayWay = payWays = new ArrayList<>();
        }
        // readTypedList uses PayWayEntity.CREATOR to rebuild each entry, so PayWayEntity's own
        // write and read orders must match for this list to come back intact.
        parcel.readTypedList(payWays, PayWayEntity.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public final String getAmount() {
        return this.Amount;
    }

    public final ArrayList<StoreProductItemEntity> getCartItems() {
        return this.CartItems;
    }

    public final Boolean getIsAgent() {
        return this.IsAgent;
    }

    public final Boolean getIsChangeMoney() {
        return this.IsChangeMoney;
    }

    public final boolean getIsIndustryOrder() {
        return this.IsIndustryOrder;
    }

    public final Boolean getIsShare() {
        return this.IsShare;
    }

    public final Boolean getIsShowOrderDetailButton() {
        return this.IsShowOrderDetailButton;
    }

    public final boolean getIsSuccess() {
        return this.IsSuccess;
    }

    public final String getMObile() {
        return this.MObile;
    }

    public final Double getMinPay() {
        return this.MinPay;
    }

    public final String getOrderID() {
        return this.OrderID;
    }

    public final String getOrderType() {
        return this.OrderType;
    }

    public final ArrayList<PayWayEntity> getPayWay() {
        return this.PayWay;
    }

    public final Double getPoint() {
        return this.Point;
    }

    public final String getShareUrl() {
        return this.ShareUrl;
    }

    public final String getTailMoney() {
        return this.TailMoney;
    }

    public final String getTips() {
        return this.Tips;
    }

    public final void setAmount(String amount) {
        this.Amount = amount;
    }

    public final void setCartItems(ArrayList<StoreProductItemEntity> cartItems) {
        this.CartItems = cartItems;
    }

    public final void setIsAgent(Boolean isAgent) {
        this.IsAgent = isAgent;
    }

    public final void setIsChangeMoney(Boolean isChangeMoney) {
        this.IsChangeMoney = isChangeMoney;
    }

    public final void setIsIndustryOrder(boolean isIndustryOrder) {
        this.IsIndustryOrder = isIndustryOrder;
    }

    public final void setIsShare(Boolean isShare) {
        this.IsShare = isShare;
    }

    public final void setIsShowOrderDetailButton(Boolean isShowOrderDetailButton) {
        this.IsShowOrderDetailButton = isShowOrderDetailButton;
    }

    public final void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public final void setMObile(String mobile) {
        this.MObile = mobile;
    }

    public final void setMinPay(Double minPay) {
        this.MinPay = minPay;
    }

    public final void setOrderID(String orderId) {
        this.OrderID = orderId;
    }

    public final void setOrderType(String orderType) {
        this.OrderType = orderType;
    }

    public final void setPayWay(ArrayList<PayWayEntity> payWay) {
        this.PayWay = payWay;
    }

    public final void setPoint(Double point) {
        this.Point = point;
    }

    public final void setShareUrl(String shareUrl) {
        this.ShareUrl = shareUrl;
    }

    public final void setTailMoney(String tailMoney) {
        this.TailMoney = tailMoney;
    }

    public final void setTips(String tips) {
        this.Tips = tips;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.OrderType);
        parcel.writeString(this.OrderID);
        parcel.writeString(this.Amount);
        Double minPay = this.MinPay;
        // Unboxing a null Double would throw, which is why 0.0 is substituted for MinPay here and
        // for Point below.
        parcel.writeDouble(minPay != null ? minPay : 0.0);
        parcel.writeString(this.TailMoney);
        parcel.writeValue(this.IsChangeMoney);
        parcel.writeByte((byte)(this.IsSuccess ? 1 : 0));
        parcel.writeValue(this.IsShare);
        parcel.writeString(this.ShareUrl);
        parcel.writeByte((byte)(this.IsIndustryOrder ? 1 : 0));
        parcel.writeString(this.Tips);
        parcel.writeString(this.MObile);
        Double point = this.Point;
        parcel.writeDouble(point != null ? point : 0.0);
        parcel.writeValue(this.IsShowOrderDetailButton);
        parcel.writeValue(this.IsAgent);
        // PayWay is written last, so it must stay the last read in the Parcel constructor.
        parcel.writeTypedList(this.PayWay);
    }

    public static final class CREATOR
    implements Parcelable.Creator<OrderCreatedEntity> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public OrderCreatedEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new OrderCreatedEntity(parcel);
        }

        @Override
        public OrderCreatedEntity[] newArray(int size) {
            return new OrderCreatedEntity[size];
        }
    }

}
