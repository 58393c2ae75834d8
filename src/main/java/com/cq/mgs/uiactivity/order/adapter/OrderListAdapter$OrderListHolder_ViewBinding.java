/*
 * Fills the view fields of an order-list row holder from its inflated layout, and later clears
 * them. ButterKnife.bind finds this class by name and runs its constructor. The constructor looks
 * up each view id in the row and stores the view in the matching holder field, and unbind reverses
 * this by nulling every field. The holder reference is the class's only state and shows whether
 * the bindings are still live, so unbind may run only once.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class OrderListAdapter$OrderListHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. It is set by the constructor and set to null by unbind,
     * so a second unbind throws.
     */
    private OrderListAdapter.OrderListHolder target;

    public OrderListAdapter$OrderListHolder_ViewBinding(OrderListAdapter.OrderListHolder target,
                                                        View source) {
        // Keeps the holder so that unbind can later reach the same fields.
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing from source or the view is not
        // of the given class, and the message names the field. So if the layout drops or retypes
        // one of these views, the failure happens here at bind time rather than later in
        // onBindViewHolder.
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.tv_order_success = Utils.findRequiredViewAsType(source, R.id.tv_order_success, "field 'tv_order_success'", TextView.class);
        target.tv_order_num_money = Utils.findRequiredViewAsType(source, R.id.tv_order_num_money, "field 'tv_order_num_money'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.re_order_item = Utils.findRequiredViewAsType(source, R.id.re_order_item, "field 're_order_item'", RecyclerView.class);
        target.tvCheckExpressFlow = Utils.findRequiredViewAsType(source, R.id.tvCheckExpressFlow, "field 'tvCheckExpressFlow'", TextView.class);
        target.tvOrderDoComment = Utils.findRequiredViewAsType(source, R.id.tvOrderDoComment, "field 'tvOrderDoComment'", TextView.class);
        target.tvOrderRefund = Utils.findRequiredViewAsType(source, R.id.tvOrderRefund, "field 'tvOrderRefund'", TextView.class);
        target.tvOrderCancel = Utils.findRequiredViewAsType(source, R.id.tvOrderCancel, "field 'tvOrderCancel'", TextView.class);
        target.tvOrderPayMoney = Utils.findRequiredViewAsType(source, R.id.tvOrderPayMoney, "field 'tvOrderPayMoney'", TextView.class);
        target.tvConfirmReceive = Utils.findRequiredViewAsType(source, R.id.tvConfirmReceive, "field 'tvConfirmReceive'", TextView.class);
        target.tvRefundInfo = Utils.findRequiredViewAsType(source, R.id.tvRefundInfo, "field 'tvRefundInfo'", TextView.class);
        target.tvAfterSaleInfo = Utils.findRequiredViewAsType(source, R.id.tvAfterSaleInfo, "field 'tvAfterSaleInfo'", TextView.class);
        target.tvBuyAgain = Utils.findRequiredViewAsType(source, R.id.tvBuyAgain, "field 'tvBuyAgain'", TextView.class);
        target.tvOrderDelete = Utils.findRequiredViewAsType(source, R.id.tvOrderDelete, "field 'tvOrderDelete'", TextView.class);
        target.moreButton = Utils.findRequiredViewAsType(source, R.id.moreButton, "field 'moreButton'", TextView.class);
        target.tvOrderInvoice = Utils.findRequiredViewAsType(source, R.id.tvOrderInvoice, "field 'tvOrderInvoice'", TextView.class);
        target.tvCustomService = Utils.findRequiredViewAsType(source, R.id.tvCustomService, "field 'tvCustomService'", TextView.class);
        target.projectNo = Utils.findRequiredViewAsType(source, R.id.projectNo, "field 'projectNo'", TextView.class);
        // Both row containers are bound as LinearLayout, so the layout must declare
        // projectNoLayout and checkBoxLayout with that type.
        target.projectNoLayout = Utils.findRequiredViewAsType(source, R.id.projectNoLayout, "field 'projectNoLayout'", LinearLayout.class);
        target.checkBoxLayout = Utils.findRequiredViewAsType(source, R.id.checkBoxLayout, "field 'checkBoxLayout'", LinearLayout.class);
        // The checkbox is bound apart from checkBoxLayout because the adapter sets its checked
        // state directly while it handles the click on the layout.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // Copies the field into a local first, so the null check and the clearing below work on
        // the same reference.
        OrderListAdapter.OrderListHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields is what makes a repeated unbind hit the
        // exception above.
        this.target = null;

        // Every field set in the constructor is nulled here, so any field added there needs a
        // matching line here.
        target.tv_order_number = null;
        target.tv_order_success = null;
        target.tv_order_num_money = null;
        target.tv_amount = null;
        target.re_order_item = null;
        target.tvCheckExpressFlow = null;
        target.tvOrderDoComment = null;
        target.tvOrderRefund = null;
        target.tvOrderCancel = null;
        target.tvOrderPayMoney = null;
        target.tvConfirmReceive = null;
        target.tvRefundInfo = null;
        target.tvAfterSaleInfo = null;
        target.tvBuyAgain = null;
        target.tvOrderDelete = null;
        target.moreButton = null;
        target.tvOrderInvoice = null;
        target.tvCustomService = null;
        target.projectNo = null;
        target.projectNoLayout = null;
        target.checkBoxLayout = null;
        target.checkBox = null;
    }
}
