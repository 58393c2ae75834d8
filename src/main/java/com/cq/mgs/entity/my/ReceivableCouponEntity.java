/*
 * Plain data holder for one claimable coupon. It has six string fields that each start as an empty
 * string, and a getter and setter for each field. The setters store whatever they receive, null
 * included, without any check.
 */
package com.cq.mgs.entity.my;

/**
 * 可领取优惠券
 */
public final class ReceivableCouponEntity {

    private String CouponID = "";
    private String UseLimit = "";
    /**
     * Price, like every other field here, is kept as text. Nothing in this class parses it,
     * validates it or checks its range.
     */
    private String Price = "";
    private String CouponTypeName = "";
    private String ImgUrl = "";
    private String Validity = "";

    public final String getCouponID() {
        return CouponID;
    }

    public final String getCouponTypeName() {
        return CouponTypeName;
    }

    public final String getImgUrl() {
        return ImgUrl;
    }

    public final String getPrice() {
        return Price;
    }

    public final String getUseLimit() {
        return UseLimit;
    }

    public final String getValidity() {
        return Validity;
    }

    public final void setCouponID(String str) {
        this.CouponID = str;
    }

    public final void setCouponTypeName(String str) {
        this.CouponTypeName = str;
    }

    public final void setImgUrl(String str) {
        this.ImgUrl = str;
    }

    public final void setPrice(String str) {
        this.Price = str;
    }

    public final void setUseLimit(String str) {
        this.UseLimit = str;
    }

    public final void setValidity(String str) {
        this.Validity = str;
    }
}
