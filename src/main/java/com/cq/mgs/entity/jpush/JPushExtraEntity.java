package com.cq.mgs.entity.jpush;

import h.y.d.l;

/**
 * All three fields start as empty strings, so a fresh instance never returns null from its
 * getters.
 */
public final class JPushExtraEntity {
  private String OrderID = "";
  private String Type = "";
  private String Url = "";

  public final String getOrderID() {
    return this.OrderID;
  }

  public final String getType() {
    return this.Type;
  }

  public final String getUrl() {
    return this.Url;
  }

  public final void setOrderID(String value) {
    l.g(value, "<set-?>");
    this.OrderID = value;
  }

  public final void setType(String value) {
    l.g(value, "<set-?>");
    this.Type = value;
  }

  public final void setUrl(String value) {
    l.g(value, "<set-?>");
    this.Url = value;
  }
}
