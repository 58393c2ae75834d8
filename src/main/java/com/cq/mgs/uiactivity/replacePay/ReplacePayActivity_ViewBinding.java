/*
 * Connects ReplacePayActivity's six annotated view fields to a view tree and clears them again. It
 * attaches no listeners, because ReplacePayActivity sets its own click listeners in init, so
 * unbind only nulls the fields.
 */
package com.cq.mgs.uiactivity.replacePay;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class ReplacePayActivity_ViewBinding implements Unbinder {
    private ReplacePayActivity target;

    public ReplacePayActivity_ViewBinding(ReplacePayActivity target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing from the layout, naming the field in the
        // message, so init can rely on all six fields being set.
        target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
        target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
        target.ed_payer = Utils.findRequiredViewAsType(source, R.id.ed_payer, "field 'ed_payer'", EditText.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    }

    @Override
    public void unbind() {
        ReplacePayActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleTV = null;
        target.commonBackLL = null;
        target.tv_order_number = null;
        target.tv_order_money = null;
        target.ed_payer = null;
        target.tv_sure = null;
    }
}
