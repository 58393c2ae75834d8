/*
 * Carries one order's fields between Android components as a Parcelable. The parcel constructor
 * reads values in exactly the sequence writeToParcel writes them, and CREATOR hands that
 * constructor to the platform when an Order is rebuilt. Nullable Boolean flags travel through
 * writeValue and readValue, so a null survives the round trip, while the three Double fields go as
 * raw doubles. isCheck is never written, so a rebuilt Order always starts with it false.
 */
package com.cq.mgs.entity.order

import android.os.Parcel
import android.os.Parcelable
import com.cq.mgs.entity.orderInfor.OrderItems

class Order : Parcelable {
    var isCheck: Boolean = false // 是否选中
    var OrderID: String? = null // 单号
    var OperDate: String? = null// 下单日期
    var IsChangeMoney: Boolean? = false // 是否改价
    var PayWayName: String? = null // 支付方式
    var OrderStatusName: String? = null // 订单状态
    var SaleMoney: String? = null // 销售额
    var NegotiateMoney: String? = null // 调整金额
    var Amount: String? = null // 实际付款
    var TailMoney: String? = null // 尾款
    var ShouldPay: String? = null // 实付款
    var IsShowCollectGoods: Boolean? = false//显示确认收货按钮
    var IsShowAppraise: Boolean? = false//显示评价按钮
    var IsShowLogistics: Boolean? = false//显示物流按钮
    var IsShowRefund: Boolean? = false//显示退货按钮
    var IsShowRefundReturn: Boolean? = false//显示退货按钮
    var OrderStatus: String? = null // 订单状态 ,
    var IsShowTailMoney: Boolean? = false//显示支付尾款按钮
    var IsCancel: Boolean? = false//显示取消订单按钮
    var IsShowAfterSale: Boolean? = false//是否显示申请售后 ,
    var IsShowInvoice: Boolean? = false//是否显示开发票 ,
    var Points: Double = 0.0// 获得积分
    var HasPay: Double = 0.0// 已付款
    var MinPay: Double = 0.0// 最低付款
    var Invoice: String? = "" // 发票信息 ,
    /**
     * Written with writeTypedList, so every element must be an OrderItems that implements
     * Parcelable; each is rebuilt through OrderItems.CREATOR.
     */
    var OrderItem: MutableList<OrderItems>? = null
    var ItemCount: String? = null // 商品总数
    var OrderType: String? = null // 类型
    var IsDel: Boolean? = false// 删除按钮
    var PackageID: String? = "" //套餐订单号
    var IsShowCustomMode: Boolean? = false// 套餐定制
    var IsCustomModeEdit: Boolean? = false// 编辑定制信息
    var CustomImg: String? = ""//套餐定制图片json

    constructor()

    /**
     * Any field added, removed or moved here must be changed the same way in writeToParcel, or
     * every later value is read from the wrong position in the parcel.
     */
    constructor(parcel: Parcel) : this() {
        OrderID = parcel.readString()
        OperDate = parcel.readString()
        PayWayName = parcel.readString()
        OrderStatusName = parcel.readString()
        SaleMoney = parcel.readString()
        NegotiateMoney = parcel.readString()
        Amount = parcel.readString()
        TailMoney = parcel.readString()
        ShouldPay = parcel.readString()
        OrderStatus = parcel.readString()
        // readTypedList fills a list it is given rather than returning one, so an empty list is
        // supplied first.
        if (OrderItem == null)
            OrderItem = mutableListOf()
        parcel.readTypedList(OrderItem, OrderItems.CREATOR)
        ItemCount = parcel.readString()
        OrderType = parcel.readString()
        Invoice = parcel.readString()

        // readValue returns whatever was written, including null; the safe cast turns anything
        // that is not a Boolean into null instead of throwing.
        IsChangeMoney = parcel.readValue(Boolean::class.java.getClassLoader()) as? Boolean
        IsShowCollectGoods = parcel.readValue(Boolean::class.java.getClassLoader()) as? Boolean
        IsShowAppraise = parcel.readValue(Boolean::class.java.getClassLoader()) as? Boolean
        IsShowLogistics = parcel.readValue(Boolean::class.java.getClassLoader()) as? Boolean
        IsShowRefund = parcel.readValue(Boolean::class.java.getClassLoader()) as? Boolean
        IsShowRefundReturn = parcel.readValue(Boolean::class.java.getClassLoader()) as? Boolean
        IsShowTailMoney = parcel.readValue(Boolean::class.java.getClassLoader()) as? Boolean
        IsCancel = parcel.readValue(Boolean::class.java.getClassLoader()) as? Boolean
        IsShowAfterSale = parcel.readValue(Boolean::class.java.getClassLoader()) as? Boolean
        IsShowInvoice = parcel.readValue(Boolean::class.java.getClassLoader()) as? Boolean
        // Doubles carry no null marker, so these three must be read with readDouble at the same
        // positions where writeDouble put them.
        Points = parcel.readDouble()
        HasPay = parcel.readDouble()
        MinPay = parcel.readDouble()
        IsDel = parcel.readValue(Boolean::class.java.getClassLoader()) as? Boolean
        PackageID=parcel.readString()
        IsShowCustomMode = parcel.readValue(Boolean::class.java.getClassLoader()) as? Boolean
        IsCustomModeEdit = parcel.readValue(Boolean::class.java.getClassLoader()) as? Boolean
        CustomImg=parcel.readString()

    }

    /**
     * Writes every field except isCheck; strings and flags may be null, since writeString and
     * writeValue both record null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(OrderID)
        parcel.writeString(OperDate)
        parcel.writeString(PayWayName)
        parcel.writeString(OrderStatusName)
        parcel.writeString(SaleMoney)
        parcel.writeString(NegotiateMoney)
        parcel.writeString(Amount)
        parcel.writeString(TailMoney)
        parcel.writeString(ShouldPay)
        parcel.writeString(OrderStatus)
        parcel.writeTypedList(OrderItem)
        parcel.writeString(ItemCount)
        parcel.writeString(OrderType)
        parcel.writeString(Invoice)

        parcel.writeValue(IsChangeMoney)
        parcel.writeValue(IsShowCollectGoods)
        parcel.writeValue(IsShowAppraise)
        parcel.writeValue(IsShowLogistics)
        parcel.writeValue(IsShowRefund)
        parcel.writeValue(IsShowRefundReturn)
        parcel.writeValue(IsShowTailMoney)
        parcel.writeValue(IsCancel)
        parcel.writeValue(IsShowAfterSale)
        parcel.writeValue(IsShowInvoice)
        parcel.writeDouble(Points)
        parcel.writeDouble(HasPay)
        parcel.writeDouble(MinPay)
        parcel.writeValue(IsDel)
        parcel.writeString(PackageID)
        parcel.writeValue(IsShowCustomMode)
        parcel.writeValue(IsCustomModeEdit)
        parcel.writeString(CustomImg)

    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be a companion named CREATOR so the platform can find it when it unparcels an Order,
     * for example from Intent extras.
     */
    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        /**
         * Elements of the returned array start as null.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
