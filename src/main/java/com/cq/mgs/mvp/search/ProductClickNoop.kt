/*
 * Function object that accepts a product, an Int and a Boolean, and does nothing.
 */
package com.cq.mgs.mvp.search

import com.cq.mgs.entity.my.ProductInfoEntity

object  ProductClickNoop : (ProductInfoEntity, Int, Boolean) -> Unit {
    override fun invoke(p1: ProductInfoEntity, p2: Int, p3: Boolean) {
    }
}
