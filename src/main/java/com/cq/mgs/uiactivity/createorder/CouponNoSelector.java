/*
 * A Kotlin function object that maps a coupon to its coupon number. submitOrder passes the shared
 * INSTANCE to joinToString to build the comma-separated couponNos.
 */
package com.cq.mgs.uiactivity.createorder;

import com.cq.mgs.entity.my.CouponInfoEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CouponNoSelector extends Lambda<CharSequence> implements Function1<CouponInfoEntity, CharSequence> {
    public static final CouponNoSelector INSTANCE;

    static {
        CouponNoSelector couponNoSelector = new CouponNoSelector();
        INSTANCE = couponNoSelector;
    }

    CouponNoSelector() {
        super(1);
    }

    @Override
    public final CharSequence invoke(CouponInfoEntity it) {
        // A null coupon fails this check with an exception.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getCouponNo();
    }
}
