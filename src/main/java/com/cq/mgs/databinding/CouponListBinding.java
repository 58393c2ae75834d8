/*
 * Holds typed references to the views of a coupon list screen: a root constraint layout, an
 * empty-list tip, a swipe-menu recycler list, a pull-to-refresh container and a title text. A
 * concrete subclass finds these views and hands them to the constructor, which stores each one in
 * a final public field.
 */
package com.cq.mgs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class CouponListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView emptyCouponTip;
    @NonNull
    public final SwipeMenuRecyclerView messageList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Views are matched by position, so a subclass must pass them in exactly this parameter order.
     */
    protected CouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView emptyCouponTip, @NonNull SwipeMenuRecyclerView messageList,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyCouponTip = emptyCouponTip;
        this.messageList = messageList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

}
