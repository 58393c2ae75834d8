/*
 * Holds three strings, an order ID, a type and a URL, each starting empty; every setter rejects
 * null through Kotlin's parameter check, so the values stay non-null when set through them.
 */
package com.cq.mgs.entity.jpush;

import kotlin.jvm.internal.Intrinsics;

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
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.OrderID = value;
  }

  public final void setType(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Type = value;
  }

  public final void setUrl(String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    this.Url = value;
  }
}
