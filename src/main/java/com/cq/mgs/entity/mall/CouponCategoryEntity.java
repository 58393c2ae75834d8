/*
 * Holds a coupon category's ID, name and image URL as plain strings; none has an initial value and
 * the setters accept null, so each getter may return null.
 */
package com.cq.mgs.entity.mall;

public final class CouponCategoryEntity {
  private String CategoryID;
  private String CategoryName;
  private String ImgUrl;

  public final String getCategoryID() {
    return this.CategoryID;
  }

  public final String getCategoryName() {
    return this.CategoryName;
  }

  public final String getImgUrl() {
    return this.ImgUrl;
  }

  public final void setCategoryID(String value) {
    this.CategoryID = value;
  }

  public final void setCategoryName(String value) {
    this.CategoryName = value;
  }

  public final void setImgUrl(String value) {
    this.ImgUrl = value;
  }
}
