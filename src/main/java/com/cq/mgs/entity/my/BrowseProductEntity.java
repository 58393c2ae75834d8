/*
 * Holds one product's display data: name, ID, code, prices, quantity, unit, a price-visibility
 * value and up to five image URLs. Every field is a string that starts empty, and each setter
 * rejects null through Kotlin's parameter check, so values stay non-null unless they are assigned
 * by other means. The class has no logic beyond its getters and setters.
 */
package com.cq.mgs.entity.my;

import kotlin.jvm.internal.Intrinsics;

public final class BrowseProductEntity {
  private String ID = "";
  private String ProductName = "";
  /**
   * Kept as a string rather than a boolean, so whatever text the source supplies is stored
   * unchanged and interpreting it is left to callers.
   */
  private String IsShowPrice = "";
  /**
   * Prices and quantity are strings too, so no numeric parsing or validation happens here.
   */
  private String SalePrice = "";
  /**
   * Five fixed image slots instead of a list; an unused slot holds the empty string, not null.
   */
  private String Img1Url = "";
  private String Img2Url = "";
  private String Img3Url = "";
  private String Img4Url = "";
  private String Img5Url = "";
  /**
   * PorductCode is used as spelled; its getter and setter carry the same spelling.
   */
  private String PorductCode = "";
  private String SaleQty = "";
  private String Unit = "";
  private String MarkPrice = "";

  public final String getID() {
    return this.ID;
  }

  public final String getImg1Url() {
    return this.Img1Url;
  }

  public final String getImg2Url() {
    return this.Img2Url;
  }

  public final String getImg3Url() {
    return this.Img3Url;
  }

  public final String getImg4Url() {
    return this.Img4Url;
  }

  public final String getImg5Url() {
    return this.Img5Url;
  }

  public final String getIsShowPrice() {
    return this.IsShowPrice;
  }

  public final String getMarkPrice() {
    return this.MarkPrice;
  }

  public final String getPorductCode() {
    return this.PorductCode;
  }

  public final String getProductName() {
    return this.ProductName;
  }

  public final String getSalePrice() {
    return this.SalePrice;
  }

  public final String getSaleQty() {
    return this.SaleQty;
  }

  public final String getUnit() {
    return this.Unit;
  }

  public final void setID(String value) {
    // Throws on null, which is what keeps each field non-null when it is changed through the
    // setters.
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.ID = value;
  }

  public final void setImg1Url(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Img1Url = value;
  }

  public final void setImg2Url(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Img2Url = value;
  }

  public final void setImg3Url(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Img3Url = value;
  }

  public final void setImg4Url(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Img4Url = value;
  }

  public final void setImg5Url(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Img5Url = value;
  }

  public final void setIsShowPrice(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.IsShowPrice = value;
  }

  public final void setMarkPrice(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.MarkPrice = value;
  }

  public final void setPorductCode(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.PorductCode = value;
  }

  public final void setProductName(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.ProductName = value;
  }

  public final void setSalePrice(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.SalePrice = value;
  }

  public final void setSaleQty(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.SaleQty = value;
  }

  public final void setUnit(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Unit = value;
  }
}
