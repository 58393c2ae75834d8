/*
 * Fills the three view fields of an AfterSaleAdapterV2$ViewHolder from a row view and clears them
 * again on unbind. Utils.findRequiredViewAsType fails when an id is missing or has the wrong view
 * type, so a layout without one of these views breaks at bind time rather than on first use.
 * unbind works once per binding; a second call throws IllegalStateException.
 */
package com.cq.mgs.popwindow.aftersale.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class AfterSaleAdapterV2$ViewHolder_ViewBinding implements Unbinder {
    private AfterSaleAdapterV2$ViewHolder target;

    public AfterSaleAdapterV2$ViewHolder_ViewBinding(AfterSaleAdapterV2$ViewHolder afterSaleAdapterV2$ViewHolder, View view) {
        this.target = afterSaleAdapterV2$ViewHolder;
        afterSaleAdapterV2$ViewHolder.tv_item_name = Utils.findRequiredViewAsType(view, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
        afterSaleAdapterV2$ViewHolder.ll_dialog_item = Utils.findRequiredViewAsType(view, R.id.ll_dialog_item, "field 'll_dialog_item'", LinearLayout.class);
        afterSaleAdapterV2$ViewHolder.im_item_chose = Utils.findRequiredViewAsType(view, R.id.im_item_chose, "field 'im_item_chose'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AfterSaleAdapterV2$ViewHolder afterSaleAdapterV2$ViewHolder = this.target;
        if (afterSaleAdapterV2$ViewHolder != null) {
            // Clearing target first is what sends any later unbind to the exception below.
            this.target = null;
            afterSaleAdapterV2$ViewHolder.tv_item_name = null;
            afterSaleAdapterV2$ViewHolder.ll_dialog_item = null;
            afterSaleAdapterV2$ViewHolder.im_item_chose = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
