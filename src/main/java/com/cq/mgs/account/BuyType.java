package com.cq.mgs.account;

/**
 * What the product popup's confirm button does: only pick a spec, add to cart, buy now, or
 * exchange for points.
 */
public enum BuyType {
    TYPE_DEFAULT,
    TYPE_ADD_CART,
    TYPE_BUY_NOW,
    TYPE_EXCHANGE_NOW
}
