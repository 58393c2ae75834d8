/*
 * Two public string constants, with no instances, state or methods.
 */
package com.cq.mgs.entity.jpush;

public final class HtmlInvokeExtraEntityKt {
  public static final String TYPE_PRODUCT_DETAIL = "ProductDetail";
  public static final String TYPE_PRODUCT_SAND_DETAIL = "ProductSandDetail";
}
