/*
 * A row holder whose three views are filled in by the matching _ViewBinding class, keyed by the
 * @BindView ids; the constructor only passes the item view up, so the fields stay null until that
 * binding runs.
 */
package com.cq.mgs.popwindow.aftersale.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cq.mgs.R;

class AfterSaleAdapterV2$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.im_item_chose)
    ImageView im_item_chose;
    @BindView(R.id.ll_dialog_item)
    LinearLayout ll_dialog_item;
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;

    protected AfterSaleAdapterV2$ViewHolder(View itemView){
        super(itemView);
    }
}
