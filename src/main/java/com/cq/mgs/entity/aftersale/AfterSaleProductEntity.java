/*
 * Six text fields describing a product: ID, name, image, two price strings and quantity. The
 * constructor starts every field at "". The setters for ID, Name, Qty and CurPriceBefore throw on
 * null, while setImg and setCurPricePoint accept it.
 */
package com.cq.mgs.entity.aftersale;

import kotlin.jvm.internal.Intrinsics;

public final class AfterSaleProductEntity {

    private String CurPriceBefore;
    private String CurPricePoint;
    private String ID;
    private String Img;
    private String Name;
    private String Qty;

    public AfterSaleProductEntity() {
        String str = "";
        this.ID = str;
        this.Name = str;
        this.Img = str;
        this.CurPriceBefore = str;
        this.CurPricePoint = str;
        // Quantity and prices are held as text, so nothing here parses or checks their numeric
        // form.
        this.Qty = str;
    }

    public final String getCurPriceBefore() {
        return this.CurPriceBefore;
    }

    public final String getCurPricePoint() {
        return this.CurPricePoint;
    }

    public final String getID() {
        return this.ID;
    }

    public final String getImg() {
        return this.Img;
    }

    public final String getName() {
        return this.Name;
    }

    public final String getQty() {
        return this.Qty;
    }

    public final void setCurPriceBefore(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.CurPriceBefore = str;
    }

    public final void setCurPricePoint(String str) {
        // Accepts null, so getCurPricePoint can return null after this call.
        this.CurPricePoint = str;
    }

    public final void setID(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.ID = str;
    }

    public final void setImg(String str) {
        // Accepts null as well.
        this.Img = str;
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Name = str;
    }

    public final void setQty(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.Qty = str;
    }
}
