/*
 * Renders the products of one order, one row each, and turns taps on a row into order actions.
 * setItems copies a new list into the adapter's own list and refreshes the view. onBindViewHolder
 * fills each row from its OrderItems and decides the name styling, the price format, and which of
 * the appraise, refund, refund-message and single-receive controls show. Action taps go to the
 * ActionListener set by setActionListener, which must be set before any tap. A tap on the image
 * opens one of three product detail screens, chosen by the item's detail type.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.customview.RoundBackgroundSpan;
import com.cq.mgs.entity.orderInfor.OrderItems;
import com.cq.mgs.uiactivity.productInfo.OilProductDetailActivity;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.NumberUtil;
import com.cq.mgs.util.InputValidator;

import java.util.ArrayList;
import java.util.List;

public class OrderProductInfoAdapter extends RecyclerView.Adapter<OrderProductInfoAdapter.ViewHolder> {

    private List<OrderItems> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private ActionListener listener;

    public OrderProductInfoAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<OrderItems> items) {
        // Because the caller's list is copied rather than kept, later changes to it are not seen
        // until setItems runs again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return items.size();
    }

    public void onBindViewHolder(final OrderProductInfoAdapter.ViewHolder holder, int position) {
        final OrderItems orderItem = items.get(position);
        if (!TextUtils.isEmpty(orderItem.getProductImg()))
            GlideUtil.loadImage(context, orderItem.getProductImg(), holder.im_order);

        if (orderItem.getSelfSupport()) {
            // the two placeholder characters are drawn as the tag
            SpannableString spanString = new SpannableString("aa" + orderItem.getProductDescription());
            // The span covers indices 0 to 2, exactly the placeholder pair, so the description
            // itself starts unstyled at index 2.
            spanString.setSpan(new RoundBackgroundSpan(context, R.color.red_1, R.color.white, "自营"), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_order_name.setText(spanString);
        } else {
            // Setting plain text here also removes a tag span left on a recycled row by an earlier
            // item whose getSelfSupport was true.
            holder.tv_order_name.setText(orderItem.getProductDescription());
        }

        String num = "x" + NumberUtil.formatDecimalString(orderItem.getQty(), 0);
        holder.tv_order_num.setText(num);
        holder.tv_product_attrs.setText(orderItem.getProductAttr());

        // The currency symbol shows only for a price that InputValidator.isNumeric accepts; the amount text
        // below is set either way.
        if (InputValidator.INSTANCE.isNumeric(orderItem.getSalePrice())) {
            holder.tvSymbolMoney.setVisibility(View.VISIBLE);
        } else {
            holder.tvSymbolMoney.setVisibility(View.GONE);
        }
        String money = "";
        // Order type 5 shows points plus cash: a point value of 100 and a formatted price of 12.50
        // give 100积分+12.50元. Every other type shows only the price to two decimals. Putting the
        // constant first also covers a null order type.
        if ("5".equals(orderItem.getOrderType())){
            String num2 = String.valueOf(orderItem.getPoint());
            String money2 = NumberUtil.formatDecimalString(orderItem.getSalePrice(), 2);
            money = String.format("%s积分+%s元", num2, money2);
        }else {
             money = NumberUtil.formatDecimalString(orderItem.getSalePrice(), 2);
        }
        holder.tv_order_money.setText(money);

        // The listener is looked up at click time, and the lambda captures the item of this bind,
        // so a recycled row reports the item it currently shows.
        if (orderItem.getIsShowAppraise()) {
            holder.tvDoAppraise.setVisibility(View.VISIBLE);
            holder.tvDoAppraise.setOnClickListener(v -> {
                listener.onAppraise(orderItem.getStoreID(), orderItem);
            });
        } else {
            holder.tvDoAppraise.setVisibility(View.GONE);
        }

        // A refund message takes priority: when it is non-empty it is shown and the refund button
        // is hidden. Otherwise the message view is hidden, and the button shows only if the item
        // allows refund and the order has more than one item.
        if (TextUtils.isEmpty(orderItem.getShowReundMsg())) {
            if (!orderItem.getIsShowRefund() || getItemCount() == 1) {
                holder.tvDoRefund.setVisibility(View.GONE);
            } else {
                holder.tvDoRefund.setVisibility(View.VISIBLE);
                holder.tvDoRefund.setOnClickListener(v -> {
                        listener.onRefund(orderItem);
                });
            }
            holder.tvRefundMsg.setVisibility(View.GONE);
        } else {
            holder.tvDoRefund.setVisibility(View.GONE);
            holder.tvRefundMsg.setVisibility(View.VISIBLE);
            holder.tvRefundMsg.setText(orderItem.getShowReundMsg());
        }
        // Single-item receive shows only when the item status flag is true and the order has more
        // than one item. With one item, the per-item refund and receive buttons both stay hidden.
        if (!orderItem.getOrderItemStatus() || getItemCount() == 1) {
            holder.singleReceiveTV.setVisibility(View.GONE);
        } else {
            holder.singleReceiveTV.setVisibility(View.VISIBLE);
            holder.singleReceiveTV.setOnClickListener(v -> {
                listener.onReceive(orderItem.getFlowNo());
            });
        }
        holder.im_order.setOnClickListener(view -> {
            Intent intent;
            // Type 1 opens SandProductDetailActivity with the ID, SKU, store ID and a true
            // product_detail_type flag. Type 2 opens OilProductDetailActivity and type 0 opens
            // ProductDetailActivity, each given the product ID as a string. Any other type
            // returns, so the tap does nothing.
            switch (orderItem.getProductDetailType()) {
                case 1:
                    intent = new Intent(context, SandProductDetailActivity.class);
                    intent.putExtra("ID", String.valueOf(orderItem.getProductID()));
                    intent.putExtra("SKU", orderItem.getSku());
                    intent.putExtra("StoreID", orderItem.getStoreID());
                    intent.putExtra("product_detail_type", true);
                    break;
                case 2:
                    intent = new Intent(context, OilProductDetailActivity.class);
                    intent.putExtra("ID", String.valueOf(orderItem.getProductID()));
                    break;
                case 0:
                    intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("ID", String.valueOf(orderItem.getProductID()));
                    break;
                default:
                    return;
            }
            context.startActivity(intent);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listview_item_order_info_product, parent, false);
        return new ViewHolder(view);
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * onAppraise receives the store ID along with the item, onRefund receives the whole item, and
     * onReceive receives only its flow number.
     */
    public interface ActionListener {
        void onAppraise(String storeId, OrderItems item);

        void onRefund(OrderItems item);

        void onReceive(String flowNo);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_name)
        TextView tv_order_name;
        @BindView(R.id.im_order)
        ImageView im_order;
        @BindView(R.id.tv_order_num)
        TextView tv_order_num;
        @BindView(R.id.tv_order_money)
        TextView tv_order_money;
        @BindView(R.id.tvSymbolMoney)
        TextView tvSymbolMoney;
        @BindView(R.id.singleReceiveTV)
        TextView singleReceiveTV;
        @BindView(R.id.tv_product_attrs)
        TextView tv_product_attrs;
        @BindView(R.id.tvRefundMsg)
        TextView tvRefundMsg;
        @BindView(R.id.tvDoAppraise)
        TextView tvDoAppraise;
        @BindView(R.id.tvDoRefund)
        TextView tvDoRefund;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
