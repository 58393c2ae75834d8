/*
 * Shows one card per order in a RecyclerView and turns each order's flags into action buttons
 * whose clicks go to an OrderActionListener. setOrders replaces the shared list and redraws it.
 * onBindViewHolder first hides every action, then checks the flags in a fixed order and appends a
 * label to a per-row list for each action it enables. The first three labels get inline buttons.
 * Beyond three, the remaining labels go into a bubble popup opened from moreButton, and a popup
 * click is routed by its label to the same listener methods. Each card also holds a nested
 * horizontal list of the order's items, which is built on the first bind and refreshed after that.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.order.BatchAddEntity;
import com.cq.mgs.entity.order.Order;
import com.cq.mgs.entity.orderInfor.OrderItems;
import com.cq.mgs.util.ClickThrottle;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.NumberUtil;
import com.cq.mgs.util.ScreenUtils;

import com.xujiaji.happybubble.BubbleDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderListHolder> {
    private final Context context;
    /**
     * The adapter's own list, refilled by setOrders, so later changes to the caller's list do not
     * show until the next call. The Order objects themselves are shared, and the checkbox writes
     * its state into them.
     */
    private final List<Order> orders = new ArrayList<>();

    private OrderActionListener listener;

    /**
     * Fixed at construction. Only the values "1", "2", "3" and "2,3" let the payment checkbox
     * show.
     */
    private final String statusFilter;

    /**
     * Clears the list, refills it, then calls notifyDataSetChanged, so every visible row binds
     * again.
     */
    public void setOrders(List<Order> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * Read on every bind: 1 shows the project number row and any other value hides it. After
     * changing it, rows must be rebound before the change appears.
     */
    public int viewMode = 0;

    public OrderListAdapter(Context context, String statusFilter) {
        this.context = context;
        this.statusFilter = statusFilter;

    }


    @Override
    public int getItemCount() {
        return orders.size();
    }


    @Override
    public void onBindViewHolder(OrderListHolder holder, int position) {


        // Only the first three actions are shown inline; the rest go into the "more" popup.
        ArrayList<String> popList = new ArrayList<String>();
        // A new popup dialog is created on each bind and captured by the moreButton and popup-list
        // handlers below, so a row's popup always belongs to its latest bind.
        BubbleDialog sw = new BubbleDialog(context);
        Order order = orders.get(position);
        holder.tv_order_number.setText(order.getOrderID());
        holder.tv_order_success.setText(order.getOrderStatusName());

        // Holders are reused, so every action button, the more button and the optional rows are
        // hidden first. Otherwise a view left visible by an earlier order would still show.
        popList.clear();
        holder.tvCheckExpressFlow.setVisibility(View.GONE);
        holder.tvOrderRefund.setVisibility(View.GONE);
        holder.tvConfirmReceive.setVisibility(View.GONE);
        holder.tvOrderDoComment.setVisibility(View.GONE);
        holder.tvOrderCancel.setVisibility(View.GONE);
        holder.tvOrderPayMoney.setVisibility(View.GONE);
        holder.tvAfterSaleInfo.setVisibility(View.GONE);
        holder.tvBuyAgain.setVisibility(View.GONE);
        holder.tvOrderDelete.setVisibility(View.GONE);
        holder.moreButton.setVisibility(View.GONE);
        holder.tvOrderInvoice.setVisibility(View.GONE);
        holder.projectNoLayout.setVisibility(View.GONE);
        holder.checkBoxLayout.setVisibility(View.GONE);
        holder.tvCustomService.setVisibility(View.GONE);

        // Restores the box from the Order object, which the click handler below keeps in step.
        holder.checkBox.setChecked(order.isCheck());

        // shouldPay must be a numeric string, since Double.parseDouble throws otherwise. For
        // example, "0.00" parses to 0.0, which hides the checkbox whatever the filter.
        if (Double.parseDouble(order.getShouldPay()) != 0) {
            switch (statusFilter) {
                case "1":
                case "2,3":
                case "3":
                case "2":
                    holder.checkBoxLayout.setVisibility(View.VISIBLE);
                    break;
                default:

                    holder.checkBoxLayout.setVisibility(View.GONE);
            }
        } else {
            holder.checkBoxLayout.setVisibility(View.GONE);
        }

        // The click is taken on the whole layout, which flips the box by hand, writes the new
        // state into the order and reports it with the order ID.
        holder.checkBoxLayout.setOnClickListener(v -> {

            boolean isChecked = holder.checkBox.isChecked();
            if (isChecked) {
                holder.checkBox.setChecked(false);
                order.setCheck(false);
                listener.onCheckChanged(order.getOrderID(), false);
            } else {
                holder.checkBox.setChecked(true);
                order.setCheck(true);
                listener.onCheckChanged(order.getOrderID(), true);
            }

        });
        // Mode 1 fills the project number row with the order's package ID and greys the order
        // number.
        if (viewMode == 1) {
            holder.projectNo.setText(order.getPackageID());
            holder.tv_order_number.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.grey, context.getTheme()));
            holder.projectNoLayout.setVisibility(View.VISIBLE);
        } else {
            holder.projectNoLayout.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            listener.onItemClick(order.getOrderID());
        });




        // The nested item list is set up once per holder. The first bind creates its adapter and a
        // horizontal layout manager, and later binds reuse that adapter and only pass in the
        // current order's items.
        if (holder.re_order_item.getAdapter() == null) {
            // If a fresh holder's order has no items, the method returns here, before any action,
            // amount or buy-again setup. The row then keeps only the header, checkbox and row
            // click set above, with every action still hidden.
            if (order.getOrderItem() == null) return;

            // For type "5" orders, the order's type is copied onto each item before the items
            // reach the item adapter.
            if (order.getOrderType().equals("5")) {

                for (OrderItems d : order.getOrderItem()) {
                    d.setOrderType(order.getOrderType());
                }

            }

            OrderItemAdapter orderItemAdapter = new OrderItemAdapter(context);
            orderItemAdapter.updateItems(order.getOrderItem(), order.getOrderID());
            // Hands the nested adapter the listener held at this moment, so setListener should be
            // called before the first bind.
            orderItemAdapter.setItemListener(this.listener);


            holder.re_order_item.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.re_order_item.setAdapter(orderItemAdapter);
        } else {

            if (order.getOrderType().equals("5") && order.getOrderItem() != null) {

                for (OrderItems d : order.getOrderItem()) {
                    d.setOrderType(order.getOrderType());
                }

            }

            ((OrderItemAdapter) holder.re_order_item.getAdapter()).updateItems(order.getOrderItem(), order.getOrderID());

        }

        // Each action block below follows one rule, and a null flag counts as false. When the flag
        // is true, the button shows inline only if fewer than three labels are already listed, and
        // the label is appended either way, so its position decides inline or popup. The block
        // order sets priority: with pay, logistics, refund and confirm-receive all enabled,
        // confirm-receive becomes the fourth label and moves to the popup.
        if (order.getIsShowTailMoney() != null) {
            if (order.getIsShowTailMoney()) {
                if (popList.size() < 3) {
                    holder.tvOrderPayMoney.setVisibility(View.VISIBLE);

                } else {
                    holder.tvOrderPayMoney.setVisibility(View.GONE);
                }
                // Each label text must equal its case in the popup switch below, or choosing that
                // label in the popup does nothing.
                popList.add("付款");

                holder.tvOrderPayMoney.setOnClickListener(v -> {

                    listener.onPayMoney(order);
                });
            }

        }


        if (order.getIsShowLogistics() != null) {
            if (order.getIsShowLogistics()) {

                if (popList.size() < 3) {
                    holder.tvCheckExpressFlow.setVisibility(View.VISIBLE);
                } else {
                    holder.tvCheckExpressFlow.setVisibility(View.GONE);
                }
                popList.add("查看物流");
                holder.tvCheckExpressFlow.setOnClickListener(v -> {
                    listener.onCheckLogistics(order.getOrderID());

                });

            }
        }


        if (order.getIsShowRefund() != null) {
            if (order.getIsShowRefund()) {

                if (popList.size() < 3) {
                    holder.tvOrderRefund.setVisibility(View.VISIBLE);
                } else {
                    holder.tvOrderRefund.setVisibility(View.GONE);

                }

                popList.add("退款");
                holder.tvOrderRefund.setOnClickListener(v -> {

                    // Refund clicks go through ClickThrottle, and a click it reports as too fast
                    // is dropped.
                    if (ClickThrottle.INSTANCE.isFastClick()) {
                        return;
                    }
                    listener.onRefund(order.getOrderID(), order.getOrderItem());
                });
            }
        }

        if (order.getIsShowCollectGoods() != null) {
            if (order.getIsShowCollectGoods()) {


                if (popList.size() < 3) {

                    holder.tvConfirmReceive.setVisibility(View.VISIBLE);
                } else {
                    holder.tvConfirmReceive.setVisibility(View.GONE);
                }
                popList.add("订单确认收货");
                holder.tvConfirmReceive.setOnClickListener(v -> {
                    listener.onConfirmReceive(order.getOrderID());

                });

            }
        }


        if (order.getIsShowAppraise() != null) {
            if (order.getIsShowAppraise()) {


                if (popList.size() < 3) {
                    holder.tvOrderDoComment.setVisibility(View.VISIBLE);
                } else {
                    holder.tvOrderDoComment.setVisibility(View.GONE);
                }
                popList.add("评价");
                holder.tvOrderDoComment.setOnClickListener(v -> {
                    listener.onComment(order.getOrderItem(), order.getOrderID());

                });
            }
        }


        if (order.getIsCancel() != null) {
            if (order.getIsCancel()) {


                if (popList.size() < 3) {
                    holder.tvOrderCancel.setVisibility(View.VISIBLE);
                } else {
                    holder.tvOrderCancel.setVisibility(View.GONE);
                }

                popList.add("取消订单");
                holder.tvOrderCancel.setOnClickListener(v -> {
                    listener.onCancelOrder(order.getOrderID());

                });
            }
        }


        if (order.getIsShowInvoice() != null) {
            if (order.getIsShowInvoice()) {


                // The invoice action also needs the session to report a subscription. Without one,
                // no label is added and every later action moves up one slot.
                if (AppSession.getSharedInstance().isSubscribed()) {

                    if (popList.size() < 3) {

                        holder.tvOrderInvoice.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvOrderInvoice.setVisibility(View.GONE);

                    }
                    popList.add("查看发票");
                    holder.tvOrderInvoice.setOnClickListener(v -> {
                        listener.onViewInvoice(order.getInvoice());

                    });
                }
            }
        }


        if (order.getIsShowCustomMode() != null) {
            if (order.getIsShowCustomMode()) {

                // Needs a non-null item list. Items marked custom-made are gathered once at bind
                // time, with a null mark counting as not custom-made, and are passed on with the
                // edit flag and custom image.
                if (order.getOrderItem() != null) {
                    if (popList.size() < 3) {
                        holder.tvCustomService.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvCustomService.setVisibility(View.GONE);

                    }

                    popList.add("定制服务");
                    ArrayList<OrderItems> items = new ArrayList<>();
                    for (int a = 0; a < order.getOrderItem().size(); a++) {

                        if (order.getOrderItem().get(a).getIsCustomMade() != null && order.getOrderItem().get(a).getIsCustomMade()) {
                            items.add(order.getOrderItem().get(a));

                        }

                    }
                    holder.tvCustomService.setOnClickListener(v -> {
                        listener.onCustomService(order.getOrderID(), items, order.getIsCustomModeEdit(), order.getCustomImg());

                    });
                }

            }
        }

        if (order.getIsShowAfterSale() != null) {
            if (order.getIsShowAfterSale()) {

                if (popList.size() < 3) {
                    holder.tvAfterSaleInfo.setVisibility(View.VISIBLE);

                } else {
                    holder.tvAfterSaleInfo.setVisibility(View.GONE);
                }
                popList.add("售后详情");
                holder.tvAfterSaleInfo.setOnClickListener(v -> {
                    listener.onAfterSaleDetail(order.getOrderID());

                });
            }
        }

        // Type "5" shows item count and amount in one line, and tv_amount is cleared in this
        // branch.
        if (order.getOrderType() != null && order.getOrderType().equals("5")) {
            holder.tv_amount.setText("");

            // Both values are inserted with %s, so they appear exactly as the order holds them.
            @SuppressLint("DefaultLocale")
            String totalPriceText = String.format("共%s件商品  合计:%s", order.getItemCount(), order.getAmount());

            holder.tv_order_num_money.setText(totalPriceText);
        } else {

            // For other types, the total line is built from the sale money, an optional discount
            // and a trailing separator, and the payable amount goes into tv_amount.
            StringBuilder totalPriceText = new StringBuilder("总价：￥");


            // Numeric sale money goes through NumberUtil.formatDecimalString with two places, and
            // any other value is shown as received.
            if (InputValidator.INSTANCE.isNumeric(order.getSaleMoney())) {
                totalPriceText.append(NumberUtil.formatDecimalString(order.getSaleMoney(), 2));
            } else {
                totalPriceText.append(order.getSaleMoney());
            }

            // The discount part is added only for a non-null, non-empty negotiated amount.
            if (order.getNegotiateMoney() != null && !order.getNegotiateMoney().isEmpty()) {

                totalPriceText.append("，").append("优惠￥").append(order.getNegotiateMoney());
            }

            totalPriceText.append("，");

            holder.tv_order_num_money.setText(totalPriceText.toString());

            // The payable amount follows the same rule: formatted when numeric, shown as received
            // otherwise.
            if (InputValidator.INSTANCE.isNumeric(order.getAmount())) {
                holder.tv_amount.setText(String.format("应付总金额￥%s", NumberUtil.formatDecimalString(order.getAmount(), 2)));
            } else {
                holder.tv_amount.setText(String.format("应付总金额￥%s", order.getAmount()));
            }
        }

        // Buy again is always offered, so its label is appended on every bind. It is inline only
        // when fewer than three actions came before it.
        if (popList.size() < 3) {
            holder.tvBuyAgain.setVisibility(View.VISIBLE);
        } else {
            holder.tvBuyAgain.setVisibility(View.GONE);
        }

        popList.add("再次购买");
        holder.tvBuyAgain.setOnClickListener(v -> {

            // Builds one cart entry per order item from its product ID, SKU, store and quantity.
            // Each qty must be a numeric string, since Double.parseDouble throws otherwise.
            ArrayList<BatchAddEntity> allData = new ArrayList<>();
            for (int x = 0; x <= order.getOrderItem().size() - 1; x++) {

                OrderItems myOrderItem = order.getOrderItem().get(x);
                BatchAddEntity addCartEntity = new BatchAddEntity();
                addCartEntity.setID(myOrderItem.getProductID());
                addCartEntity.setSku(myOrderItem.getSku());
                addCartEntity.setStore(myOrderItem.getStoreID());
                addCartEntity.setQty(Double.parseDouble(myOrderItem.getQty()));
                allData.add(addCartEntity);
            }
            listener.onBuyAgain(allData);

        });
        // Delete is appended last, so it is the first action to move to the popup.
        if (order.getIsDel() != null) {
            if (order.getIsDel()) {

                if (popList.size() < 3) {
                    holder.tvOrderDelete.setVisibility(View.VISIBLE);
                } else {
                    holder.tvOrderDelete.setVisibility(View.GONE);
                }
                popList.add("删除订单");
                holder.tvOrderDelete.setOnClickListener(v -> {
                    listener.onDeleteOrder(order.getOrderID());

                });
            }
        }

        // The more button appears only with four or more labels, because exactly three fit inline.
        if (popList.size() > 3) {

            holder.moreButton.setVisibility(View.VISIBLE);

        } else {

            holder.moreButton.setVisibility(View.GONE);
        }


        if (popList.size() > 3) {
            TextListAdapter dropDownListAdapter = new TextListAdapter();
            dropDownListAdapter.setContext(context);
            // subList is a view of popList: five labels, for example, give the entries at indexes
            // 3 and 4. popList must not change structurally after this point, since that
            // invalidates the view.
            List<String> filterDataList = popList.subList(3, popList.size());
            dropDownListAdapter.setItems(filterDataList);
            ListView listView = new ListView(context);
            listView.setAdapter(dropDownListAdapter);
            listView.setVerticalScrollBarEnabled(false);
            // Dismisses the popup first, then dispatches on the label text to the same listener
            // calls that the inline buttons make.
            listView.setOnItemClickListener((parent, view, pos, id) -> {

                sw.dismiss();
                switch (filterDataList.get(pos)) {
                    case "售后详情":
                        listener.onAfterSaleDetail(order.getOrderID());
                        break;
                    case "取消订单":
                        listener.onCancelOrder(order.getOrderID());
                        break;
                    case "订单确认收货":
                        listener.onConfirmReceive(order.getOrderID());
                        break;
                    case "查看物流":
                        listener.onCheckLogistics(order.getOrderID());
                        break;
                    case "删除订单":
                        listener.onDeleteOrder(order.getOrderID());
                        break;
                    case "退款":
                        listener.onRefund(order.getOrderID(), order.getOrderItem());
                        break;
                    case "评价":
                        listener.onComment(order.getOrderItem(), order.getOrderID());
                        break;
                    case "付款":
                        listener.onPayMoney(order);

                        break;
                    case "定制服务":
                        // This return leaves only the click handler, and the popup is already
                        // dismissed.
                        if (order.getOrderItem() == null) return;
                        // Gathers the custom-made items again at click time from the order's
                        // current item list.
                        ArrayList<OrderItems> items = new ArrayList<>();
                        for (int a = 0; a < order.getOrderItem().size(); a++) {

                            if (order.getOrderItem().get(a).getIsCustomMade() != null && order.getOrderItem().get(a).getIsCustomMade()) {
                                items.add(order.getOrderItem().get(a));

                            }

                        }
                        listener.onCustomService(order.getOrderID(), items, order.getIsCustomModeEdit(), order.getCustomImg());
                        break;
                    case "再次购买":

                        ArrayList<BatchAddEntity> allData = new ArrayList<>();
                        for (int x = 0; x <= order.getOrderItem().size() - 1; x++) {

                            OrderItems myOrderItem = order.getOrderItem().get(x);
                            BatchAddEntity addCartEntity = new BatchAddEntity();
                            addCartEntity.setID(myOrderItem.getProductID());
                            addCartEntity.setSku(myOrderItem.getSku());
                            addCartEntity.setStore(myOrderItem.getStoreID());
                            addCartEntity.setQty(Double.parseDouble(myOrderItem.getQty()));
                            allData.add(addCartEntity);
                        }
                        listener.onBuyAgain(allData);
                        break;
                    case "查看发票":
                        listener.onViewInvoice(order.getInvoice());
                        break;
                }


            });

            // On each click, the list is placed in the dialog, which is anchored to moreButton and
            // opened above it.
            holder.moreButton.setOnClickListener(v -> {
                sw.addContentView(listView);
                BubbleDialog checkDropDownView = sw.setClickedView(holder.moreButton);
                checkDropDownView.setPosition(BubbleDialog.Position.TOP);


                // The width is 136 dp converted to pixels for this context, and the height wraps
                // the list.
                int popupWidth = ScreenUtils.INSTANCE.dpToPx(context, 136.0F);
                int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

                checkDropDownView.setLayout(popupWidth, popupHeight, 0);
                checkDropDownView.setTransParentBackground();
                checkDropDownView.setOffsetY(4);
                checkDropDownView.show();
            });

        }


    }


    @Override
    public OrderListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row against parent without attaching it, because RecyclerView attaches rows
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_order_list, parent, false);
        return new OrderListHolder(view);
    }

    /**
     * Holds one card's views, each bound by id when the holder is built. Every annotated field
     * needs a view of that type in listview_item_order_list.
     */
    @SuppressLint("NonConstantResourceId")
    static class OrderListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tv_order_number;

        @BindView(R.id.tv_order_success)
        TextView tv_order_success;

        @BindView(R.id.tv_order_num_money)
        TextView tv_order_num_money;

        @BindView(R.id.tv_amount)
        TextView tv_amount;

        @BindView(R.id.re_order_item)
        RecyclerView re_order_item;

        @BindView(R.id.tvCheckExpressFlow)
        TextView tvCheckExpressFlow;

        @BindView(R.id.tvOrderDoComment)
        TextView tvOrderDoComment;

        @BindView(R.id.tvOrderRefund)
        TextView tvOrderRefund;

        @BindView(R.id.tvOrderCancel)
        TextView tvOrderCancel;

        @BindView(R.id.tvOrderPayMoney)
        TextView tvOrderPayMoney;

        @BindView(R.id.tvConfirmReceive)
        TextView tvConfirmReceive;


        @BindView(R.id.tvRefundInfo)
        TextView tvRefundInfo;

        @BindView(R.id.tvAfterSaleInfo)
        TextView tvAfterSaleInfo;

        @BindView(R.id.tvBuyAgain)
        TextView tvBuyAgain;


        @BindView(R.id.tvOrderDelete)
        TextView tvOrderDelete;

        @BindView(R.id.moreButton)
        TextView moreButton;


        @BindView(R.id.tvOrderInvoice)
        TextView tvOrderInvoice;


        @BindView(R.id.tvCustomService)
        TextView tvCustomService;


        @BindView(R.id.projectNo)
        TextView projectNo;

        @BindView(R.id.projectNoLayout)
        LinearLayout projectNoLayout;

        @BindView(R.id.checkBoxLayout)
        LinearLayout checkBoxLayout;

        @BindView(R.id.checkBox)
        CheckBox checkBox;


        OrderListHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, and a missing view makes construction
            // fail.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The listener is read when a click happens, so one set late still reaches existing buttons.
     * The nested item adapters are the exception, since they keep the listener they got when
     * created.
     */
    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives every inline button and popup entry. Most callbacks get the order ID, while pay
     * gets the whole order and buy-again gets the prepared cart entries.
     */
    public interface OrderActionListener {

        void onConfirmReceive(String orderID);

        void onRefund(String orderID, List<OrderItems> orderItems);

        void onPayMoney(Order data);

        void onCheckLogistics(String orderID);

        void onDeleteOrder(String orderID);

        void onCancelOrder(String orderID);

        void onComment(List<OrderItems> orderItems, String orderID);

        void onAfterSaleDetail(String orderID);

        void onBuyAgain(ArrayList<BatchAddEntity> data);

        void onViewInvoice(String invoiceNumber);

        void onCustomService(String orderID, ArrayList<OrderItems> items, Boolean isEditable, String customImg);

        /**
         * Called after the Order object already holds the new state.
         */
        void onCheckChanged(String orderID, Boolean isCheck);

        /**
         * Fired by a tap on the card outside any child view that handles its own clicks.
         */
        void onItemClick(String orderID);


    }
}
