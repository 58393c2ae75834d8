/*
 * Holds one product line in store product selection and passes it between components as a
 * Parcelable. Equality and hashing use only SkuID, ProductID, StoreID, CategoryID and SkuAttrs, so
 * quantity, prices and the selection flags never affect identity in sets or maps. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, with booleans stored as
 * single bytes. Unit and LimitRemark keep a null after unparcelling, while the other strings fall
 * back to "".
 */
package com.cq.mgs.entity.homepage

import android.os.Parcel
import android.os.Parcelable
import com.cq.mgs.util.DoubleUtil
import kotlin.math.roundToInt

/**
 * @类名称: StoreProductItemEntity
 * @类功能: 门店选品的商品数据（Parcelable）
 */
class StoreProductItemEntity() : Parcelable {
    // 商品SKU_ID
    var SkuID: String = ""

    // 商品数量
    var Qty: Double = 0.0

    // 商品ProductID
    var ProductID = 0

    // 商家ID
    var StoreID = 0

    // 分类ID
    var CategoryID = 0

    var StoreName = ""

    // 商品sku属性
    var SkuAttrs = ""

    // 商品名称
    var ProductName = ""

    // 单位
    var Unit: String? = ""

    var ShopID = ""

    // 限购说明
    var LimitRemark: String? = ""

    // 商品销售价
    var SalePrice = ""

    // 含税商品销售价
    var TaxSalePrice = ""
    var ProductImg = ""

    var IsShowPrice: Boolean = true

    // 是否失效商品
    var IsInvalid: Boolean = true
    var SelfSupport: Boolean = true // 是否自营
    var ProductDetailType: Int = 0 // 商品单品类型 1沙盒商品

    // 促销方式
    var SaleModel: Int = 0

    // 是否可配送
    var Delivery: Int = 0

    // 原价
    var OriginalPrice: Double = 0.0

    var FreightID: String = ""

    // 供应商ID
    var SupperID: String = ""

    // 积分
    var Point: Double = 0.0

    // 最小单次购买次数
    var BuyTimes: Double = 0.0
    /**
     * These three flags are parcelled at the end of the record but take no part in equals or
     * hashCode.
     */
    var firstInGroup // 是第一个
            : Boolean = false
    var selected // 当前选中状态
            : Boolean = false

    // 是否选中
    var headSelected // 当前Head选中状态
            : Boolean = false

    /**
     * The format is chosen by BuyTimes, not Qty: BuyTimes 1.0 with Qty 2.6 shows "3", while a
     * fractional BuyTimes makes DoubleUtil.formatTwoDecimals format Qty.
     */
    fun getQtyText(): String {
        return if (DoubleUtil.isWholeNumber(BuyTimes)) {
            Qty.roundToInt().toString()
        } else {
            DoubleUtil.formatTwoDecimals(Qty)
        }
    }


    /**
     * Requires the exact same runtime class, so an instance of a subclass is never equal to a
     * plain instance.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (StoreProductItemEntity::class.java != o?.javaClass) return false

        o as StoreProductItemEntity

        if (SkuID != o.SkuID) return false
        if (ProductID != o.ProductID) return false
        if (StoreID != o.StoreID) return false
        if (CategoryID != o.CategoryID) return false
        return SkuAttrs == o.SkuAttrs
    }

    /**
     * Combines the same five fields as equals, keeping equal objects at equal hashes; Int overflow
     * from the multiplications just wraps.
     */
    override fun hashCode(): Int {
        var result = SkuID.hashCode()
        result = 31 * result + ProductID
        result = 31 * result + StoreID
        result = 31 * result + CategoryID
        result = 31 * result + SkuAttrs.hashCode()
        return result
    }

    // 判断是否最小单次购买次数为 1(单品)
    val isBuyTimesOne: Boolean
        get() = DoubleUtil.isWholeNumber(BuyTimes) && BuyTimes.roundToInt() == 1


    // 是否是沙盒商品
    fun isSandProduct() = ProductDetailType == 1


    /**
     * Read order must mirror writeToParcel field by field; a new field has to go in the same
     * position in both methods, or every later value is read wrongly.
     */
    constructor(parcel: Parcel) : this() {
        SkuID = parcel.readString() ?: ""
        Qty = parcel.readDouble()
        ProductID = parcel.readInt()
        StoreID = parcel.readInt()
        CategoryID = parcel.readInt()
        StoreName = parcel.readString() ?: ""
        SkuAttrs = parcel.readString() ?: ""
        ProductName = parcel.readString() ?: ""
        // Unit and LimitRemark may legitimately be null, so no "" fallback is applied to them.
        Unit = parcel.readString()
        ShopID = parcel.readString() ?: ""
        LimitRemark = parcel.readString()
        SalePrice = parcel.readString() ?: ""
        TaxSalePrice = parcel.readString() ?: ""
        ProductImg = parcel.readString() ?: ""
        // Any non-zero byte means true, matching the 1 or 0 that writeToParcel writes.
        IsShowPrice = parcel.readByte() != 0.toByte()
        IsInvalid = parcel.readByte() != 0.toByte()
        SelfSupport = parcel.readByte() != 0.toByte()
        ProductDetailType = parcel.readInt()
        SaleModel = parcel.readInt()
        Delivery = parcel.readInt()
        OriginalPrice = parcel.readDouble()
        FreightID = parcel.readString() ?: ""
        SupperID = parcel.readString() ?: ""
        Point = parcel.readDouble()
        BuyTimes = parcel.readDouble()
        firstInGroup = parcel.readByte() != 0.toByte()
        selected = parcel.readByte() != 0.toByte()
        headSelected = parcel.readByte() != 0.toByte()
    }

    /**
     * Writes in the fixed order the Parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(SkuID)
        parcel.writeDouble(Qty)
        parcel.writeInt(ProductID)
        parcel.writeInt(StoreID)
        parcel.writeInt(CategoryID)
        parcel.writeString(StoreName)
        parcel.writeString(SkuAttrs)
        parcel.writeString(ProductName)
        parcel.writeString(Unit)
        parcel.writeString(ShopID)
        parcel.writeString(LimitRemark)
        parcel.writeString(SalePrice)
        parcel.writeString(TaxSalePrice)
        parcel.writeString(ProductImg)
        parcel.writeByte(if (IsShowPrice) 1 else 0)
        parcel.writeByte(if (IsInvalid) 1 else 0)
        parcel.writeByte(if (SelfSupport) 1 else 0)
        parcel.writeInt(ProductDetailType)
        parcel.writeInt(SaleModel)
        parcel.writeInt(Delivery)
        parcel.writeDouble(OriginalPrice)
        parcel.writeString(FreightID)
        parcel.writeString(SupperID)
        parcel.writeDouble(Point)
        parcel.writeDouble(BuyTimes)
        parcel.writeByte(if (firstInGroup) 1 else 0)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeByte(if (headSelected) 1 else 0)
    }

    /**
     * Zero signals that no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<StoreProductItemEntity> {
        override fun createFromParcel(parcel: Parcel): StoreProductItemEntity {
            return StoreProductItemEntity(parcel)
        }

        /**
         * Returns a typed array of nulls that the framework fills as it reads each element.
         */
        override fun newArray(size: Int): Array<StoreProductItemEntity?> {
            return arrayOfNulls(size)
        }
    }


}
