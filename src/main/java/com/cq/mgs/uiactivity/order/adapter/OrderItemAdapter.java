/*
 * Shows the product lines of one order in a nested list, where tapping any row reports that
 * order's flow number. updateItems replaces the rows and sets the flow number together, and the
 * row click listener reads the flow number when clicked. Every position's view type is the item
 * count, so each holder learns from its view type whether its list has exactly one item. A single
 * item gets full details (name, quantity, price, attributes), while several items collapse to
 * wrap-width rows with the details hidden.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.customview.RoundBackgroundSpan;
import com.cq.mgs.entity.orderInfor.OrderItems;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder> {
   
    /**
     * Receives onItemClick with the current flowNo when any row is tapped; while null, taps are
     * ignored.
     */
    private OrderListAdapter.OrderActionListener itemListener;
    
    /**
     * Starts empty and is overwritten by updateItems, which stores whatever it is given, including
     * null.
     */
    private String flowNo;
    
    private Context context;
    
    private final ArrayList<OrderItems> items = new ArrayList<>();
    
    public OrderItemAdapter(Context context) {
        super();
        
        this.context = context;
        
        this.flowNo = "";
        
    }
    
    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
        holder.bind(context, items.get(position));
        
        // The listener reads the flowNo field at click time, so every row of this adapter reports
        // the same, most recently set flow number.
        holder.itemView.setOnClickListener(v -> {
            if (itemListener == null) return;
            itemListener.onItemClick(flowNo);
        });
        
    }
    
    @NonNull
    @Override
    public OrderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, and with attachToRoot
        // false since RecyclerView attaches rows itself.
        var itemView = LayoutInflater.from(context)
                .inflate(R.layout.listview_item_order_item,
                        parent, false);
        return new OrderItemViewHolder(itemView);
    }
    
    /**
     * A null list is treated as empty; notifyDataSetChanged also makes RecyclerView ask again for
     * view types, which change whenever the item count changes.
     */
    public final void updateItems(@Nullable List<OrderItems> items, String flowNo) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        this.flowNo = flowNo;
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    // 以条目数作为视图类型，仅有一个条目时展示商品详情
    @Override
    public int getItemViewType(int position) {
        // E.g. a 3-item list returns 3 for each position, so bind takes the collapsed branch, and
        // holders of that type are not reused for a 1-item list.
        return items.size();
    }
    
    public final void setItemListener(@NonNull OrderListAdapter.OrderActionListener itemListener) {
        this.itemListener = itemListener;
    }
    
    /**
     * Static, so bind receives the context as a parameter and looks up its views by ID on each
     * call.
     */
    public static final class OrderItemViewHolder extends RecyclerView.ViewHolder {
        
        public OrderItemViewHolder(@NonNull View itemView) {
            super(itemView);
            
        }
        
        public final void bind(@NonNull Context context, @NonNull OrderItems item) {
            if (!TextUtils.isEmpty(item.getProductImg())) {
                // With no image URL the drawable is cleared so a reused row does not keep an
                // earlier picture.
                GlideUtil.loadPlaceholder(context, item.getProductImg(), itemView.findViewById(ViewIds.im_order));
            } else {
                ((ImageView) itemView.findViewById(ViewIds.im_order)).setImageDrawable(null);
            }
            
            // A view type of 1 means this item is the only one in its list.
            if (getItemViewType() == 1) {
                itemView.findViewById(ViewIds.orderDetailLL).setVisibility(View.VISIBLE);
                if (item.getSelfSupport()) {
                    // Same self-operated label as elsewhere: two placeholder characters sit under
                    // a span over range 0 to 2.
                    String selfBusiness = "aa" + item.getProductDescription();
                    
                    var sb = new SpannableString(selfBusiness);
                    sb.setSpan(new RoundBackgroundSpan(context,
                            R.color.red_1, R.color.white, "自营"), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    
                    ((TextView) itemView.findViewById(ViewIds.tv_order_name)).setText(sb);
                } else {
                    ((TextView) itemView.findViewById(ViewIds.tv_order_name)).setText(item.getProductDescription());
                }
                
                var text = "x" + item.getQty();
                ((TextView) itemView.findViewById(ViewIds.tv_order_num)).setText(text);
                // Stays null except for order type 5; when set it is shown instead of the sale
                // price.
                String shownPrice = null;
                if (Objects.equals(item.getOrderType(), "5")) {
                    var point = String.valueOf(item.getPoint());
                    var money = NumberUtil.formatDecimalString(item.getSalePrice(), 2);
                    var priceMsg = String.format("%s积分+%s元", point, money);
                    // The display text is kept apart, so the item's sale price stays the raw value.
                    shownPrice = priceMsg;
                    itemView.findViewById(ViewIds.tv_money_fu)
                            .setVisibility(View.GONE);
                } else {
                    if (InputValidator.INSTANCE.isNumeric(item.getSalePrice())) {
                        // For a numeric price the formatted value is written back into the item,
                        // so afterwards the entity itself holds the price formatted to two decimal
                        // places.
                        item.setSalePrice(NumberUtil.formatDecimalString(item.getSalePrice(), 2));
                    } else {
                        itemView.findViewById(ViewIds.tv_money_fu)
                                .setVisibility(View.GONE);
                    }
                }
                ((TextView) itemView.findViewById(ViewIds.tv_order_money)).setText(shownPrice != null ? shownPrice : item.getSalePrice());
                ((TextView) itemView.findViewById(ViewIds.tv_product_attrs)).setText(item.getProductAttr());
            } else {
                
                // Several items: the container is narrowed to wrap its content and the detail
                // block hidden, leaving mainly the image.
                var params = itemView.findViewById(ViewIds.orderContainerLL).getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.findViewById(ViewIds.orderContainerLL).setLayoutParams(params);
                itemView.findViewById(ViewIds.orderDetailLL).setVisibility(View.GONE);
            }
            
        }
        
    }
}
