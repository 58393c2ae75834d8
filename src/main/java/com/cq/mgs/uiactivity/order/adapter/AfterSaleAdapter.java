/*
 * Shows the items of an order as after-sale rows in a RecyclerView. getItemCount reports the size
 * of the caller's list. onCreateViewHolder inflates the after_sale layout, and the holder's
 * constructor binds its four views. onBindViewHolder then copies the image, description, quantity
 * and sale price of the item at that position into them.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.entity.orderInfor.OrderItems;
import com.cq.mgs.util.GlideUtil;

import java.util.List;

public class AfterSaleAdapter extends RecyclerView.Adapter<AfterSaleAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<OrderItems> orderItems;

    /**
     * The list is stored by reference, so any later change the caller makes to it is what the
     * adapter reads at the next bind or count.
     */
    public AfterSaleAdapter(List<OrderItems> orderItems, Context context) {
        this.orderItems = orderItems;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (orderItems.size() > 0) {

        if (!TextUtils.isEmpty(orderItems.get(position).getProductImg())){
                GlideUtil.loadImage(context, orderItems.get(position).getProductImg(), holder.im_order);
            }
            holder.tv_order_name.setText(orderItems.get(position).getProductDescription());
            // Quantity is shown with an x prefix, so a quantity of 3 appears as x3.
            holder.tv_order_num.setText("x" + orderItems.get(position).getQty());
            holder.tv_order_money.setText(orderItems.get(position).getSalePrice());
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = inflater.inflate(R.layout.after_sale, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return orderItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_order)
        ImageView im_order;
        @BindView(R.id.tv_order_name)
        TextView tv_order_name;
        @BindView(R.id.tv_order_num)
        TextView tv_order_num;
        @BindView(R.id.tv_order_money)
        TextView tv_order_money;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
