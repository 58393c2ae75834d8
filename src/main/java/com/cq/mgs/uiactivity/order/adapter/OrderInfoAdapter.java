/*
 * Binds order line items to rows inflated from the order-info item layout, each showing image,
 * name, quantity, attributes and price. The adapter keeps its own copy of the items, which
 * replaceItems replaces wholesale. Each inner OrderInfoViewHolder reads the adapter's context,
 * listener and item count while binding. Appraise, refund and receive clicks are forwarded to the
 * OrderActionListener, and tapping the image starts one of three product detail activities chosen
 * by the item's detail type. Refund and single-receive buttons depend on the total item count, so
 * they can appear only when the list holds more than one item.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.customview.RoundBackgroundSpan;
import com.cq.mgs.databinding.ListviewItemOrderInfoBinding;
import com.cq.mgs.entity.orderInfor.OrderItems;
import com.cq.mgs.uiactivity.productInfo.OilProductDetailActivity;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;
import com.cq.mgs.util.GlideHelper;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class OrderInfoAdapter extends RecyclerView.Adapter<OrderInfoAdapter.OrderInfoViewHolder> {
    
    
    private final Context context;
    
    /**
     * The adapter's own copy of the rows; replaceItems copies the caller's list into it, so later
     * changes to that list are not seen until replaceItems is called again.
     */
    private final List<OrderItems> items = new ArrayList<>();
    
    /**
     * Read when a button is clicked, not when the row is bound, so a listener set after binding
     * still gets clicks; while null, clicks do nothing.
     */
    private OrderInfoAdapter.OrderActionListener listener;
    
    public OrderInfoAdapter(@NonNull  Context context) {
        super();
        
        this.context = context;
        
    }
    
    /**
     * Clears and refills the copy, then redraws every row; an empty list leaves the adapter with
     * zero rows.
     */
    public final void replaceItems(@NonNull  List<OrderItems> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
    
    @Override
    public void onBindViewHolder(OrderInfoViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
    
    @NonNull
    @Override
    public OrderInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        var binding = ListviewItemOrderInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OrderInfoAdapter.OrderInfoViewHolder(binding);
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    
    /**
     * @param listener 设置订单操作监听事件
     */
    public final void setListener(@Nullable  OrderActionListener listener) {
        this.listener = listener;
    }
    
    /**
     * 订单操作监听
     */
    public interface OrderActionListener {
        /**
         * When called from this adapter a missing flow number arrives as an empty string, never
         * null.
         */
        void onReceive(@NonNull String flowNo);
        
        void onRefund(@NonNull OrderItems item);
        
        /**
         * A missing store ID arrives as an empty string, never null.
         */
        void onAppraise(@NonNull String storeId, @NonNull OrderItems item);
    }
    
    /**
     * Inner rather than static so bind can use the adapter's context, listener and getItemCount.
     */
    public final class OrderInfoViewHolder extends RecyclerView.ViewHolder {
        
        private final ListviewItemOrderInfoBinding binding;
        
        public OrderInfoViewHolder(ListviewItemOrderInfoBinding binding) {
            super(binding.getRoot());
            
            this.binding = binding;
            
        }
        
        public final void bind(@NonNull OrderItems item) {
            var itemBinding = binding;
            // Rows are recycled, so with no image URL any previous or pending Glide load on the
            // view is cleared instead of leaving an earlier row's picture.
            if (!TextUtils.isEmpty(item.getProductImg())) {
                GlideUtil.loadPlaceholder(context, item.getProductImg(), itemBinding.ivProduct);
            } else {
                GlideHelper.getRequestManager(context).clear(itemBinding.ivProduct);
            }
            
            // 判断是否是自营展示自营标签
            if (item.getSelfSupport()) {
                // Two placeholder characters are prepended so the span over range 0 to 2 draws the
                // round self-operated label in their place; e.g. "Cement" becomes "aaCement" with
                // its first two characters covered.
                var selfBusiness = "aa" + item.getProductDescription();
                
                var sb = new SpannableString(selfBusiness);
                sb.setSpan(new RoundBackgroundSpan(context,
                        R.color.red_1, R.color.white, "自营"), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                
                itemBinding.tvOrderName.setText(sb);
            } else {
                itemBinding.tvOrderName.setText(item.getProductDescription());
            }
            
            // A quantity of 3 is shown as "x3".
            String text = "x" + item.getQty();
            // 商品数量
            itemBinding.tvOrderNum.setText(text);
            // 商品属性
            itemBinding.tvProductAttrs.setText(item.getProductAttr());
            
            // 判断是否是正确金额
            if (InputValidator.INSTANCE.isNumeric(item.getSalePrice())) {
                // Only the currency symbol depends on this check; the price text below is set
                // either way.
                itemBinding.tvSymbolMoney.setVisibility(View.VISIBLE);
            } else {
                itemBinding.tvSymbolMoney.setVisibility(View.GONE);
            }
            String msg;
            
            // Order type "5" shows points plus cash: point 200 with sale price "9.5" gives the
            // point count, then the price formatted to two decimal places, in the "%s积分+%s元"
            // pattern.
            if (Objects.equals(item.getOrderType(), "5")) {
                var point = String.valueOf(item.getPoint());
                var money = NumberUtil.formatDecimalString(item.getSalePrice(), 2);
                var priceMsg = String.format("%s积分+%s元", point, money);
                msg = priceMsg;
            } else {
                
                var intercept = NumberUtil.formatDecimalString(item.getSalePrice(), 2);
                msg = intercept;
            }
            
            itemBinding.tvOrderMoney.setText(msg);
            // Each visibility is set in both branches because rows are reused; setting it in only
            // one branch would leave a view visible for a later item that should hide it.
            if (item.getIsShowAppraise()) {
                itemBinding.tvDoAppraise.setVisibility(View.VISIBLE);
                // The lambda captures the item bound at this time, and rebinding replaces the
                // listener, so a click always reports the row's current item.
                itemBinding.tvDoAppraise.setOnClickListener(v -> {
                    if (listener != null) {
                        var storeID = item.getStoreID();
                        listener.onAppraise(storeID == null ? "" : storeID, item);
                    }
                });
            } else {
                itemBinding.tvDoAppraise.setVisibility(View.GONE);
            }
            // A non-empty refund message replaces the refund button: the message is shown and the
            // button hidden, whatever getIsShowRefund returns.
            if (TextUtils.isEmpty(item.getShowReundMsg())) {
                if (item.getIsShowRefund()) {
                    // With only one item in the adapter the refund button stays hidden even when
                    // the item allows refund.
                    if (getItemCount() != 1) {
                        itemBinding.tvDoRefund.setVisibility(View.VISIBLE);
                        itemBinding.tvDoRefund.setOnClickListener(v -> {
                            if (listener != null)
                                listener.onRefund(item);
                        });
                    } else {
                        itemBinding.tvDoRefund.setVisibility(View.GONE);
                    }
                } else {
                    itemBinding.tvDoRefund.setVisibility(View.GONE);
                }
                itemBinding.tvRefundMsg.setVisibility(View.GONE);
            } else {
                itemBinding.tvDoRefund.setVisibility(View.GONE);
                itemBinding.tvRefundMsg.setVisibility(View.VISIBLE);
                itemBinding.tvRefundMsg.setText(item.getShowReundMsg());
            }
            // A true item status offers a per-item receive button, again only when there is more
            // than one item.
            if (item.getOrderItemStatus()) {
                if (getItemCount() != 1) {
                    itemBinding.singleReceiveTV.setVisibility(View.VISIBLE);
                    itemBinding.singleReceiveTV.setOnClickListener(v -> {
                        if (listener != null) {
                            String flowNo = item.getFlowNo();
                            listener.onReceive(flowNo == null ? "" : flowNo);
                        }
                    });
                } else {
                    itemBinding.singleReceiveTV.setVisibility(View.GONE);
                }
            } else {
                itemBinding.singleReceiveTV.setVisibility(View.GONE);
            }
            // Types 0 and 2 pass just the product ID as a string; type 1 also passes SKU, store ID
            // and a true "product_detail_type" flag.
            itemBinding.ivProduct.setOnClickListener(v -> {
                Intent intent;
                switch (item.getProductDetailType()) {
                    case 0:
                        intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("ID", String.valueOf(item.getProductID()));
                        break;
                    case 1:
                        intent = new Intent(context, SandProductDetailActivity.class);
                        intent.putExtra("ID", String.valueOf(item.getProductID()));
                        intent.putExtra("SKU", item.getSku());
                        intent.putExtra("StoreID", item.getStoreID());
                        intent.putExtra("product_detail_type", true);
                        break;
                    case 2:
                        intent = new Intent(context, OilProductDetailActivity.class);
                        intent.putExtra("ID", String.valueOf(item.getProductID()));
                        break;
                    default:
                        // Any other detail type leaves the lambda without starting an activity, so
                        // the tap does nothing.
                        return;
                }
                context.startActivity(intent);
            });
        }
    }
}
