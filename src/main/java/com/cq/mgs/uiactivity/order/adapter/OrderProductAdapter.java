/*
 * Lists order products, each with a checkbox that shows or hides a cut section and a button that
 * adds cut entries to the product. setProductList fills the adapter's own list; bind fills a row,
 * wires the check row, builds a nested CutWayAdapter from the item's custom items and wires the
 * add-cut button. Selecting a product marks it and clicks the add-cut button in code, which
 * appends a cut entry and rebinds every row. Deselecting asks for confirmation through DialogUtil
 * and then empties the item's cut entries. Choices in a nested list reach CutWayListener with both
 * the product position and the cut-way position.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.databinding.CustomProductItemBinding;
import com.cq.mgs.entity.order.OrderCustomerModeInfo;
import com.cq.mgs.entity.orderInfor.OrderItems;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.ToastUtils;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.ProductViewHolder> {
   /**
    * Receives the pair (product position, cut-way position) from the nested lists; set once in the
    * constructor.
    */
   private final CutWayListener listener;
   /**
    * Shows or hides the add-cut button on every row; true unless setAddCutWayEnabled changes it,
    * and rows reflect a change only when they are bound again.
    */
   private boolean addCutWayEnabled;
   private ArrayList<OrderItems> productList;
   public Context context;
   /**
    * Copied into each new cut entry at the moment the entry is added; null until setOrderId is
    * called.
    */
   public String orderId;

   public final Context getContext() {
      return this.context;
   }

   public final String getOrderId() {
      return this.orderId;
   }

   public final void setOrderId(String orderId) {
      this.orderId = orderId;
   }

   public final void setContext(Context context) {
      this.context = context;
   }

   public final boolean getAddCutWayEnabled() {
      return this.addCutWayEnabled;
   }

   public final void setAddCutWayEnabled(boolean addCutWayEnabled) {
      this.addCutWayEnabled = addCutWayEnabled;
   }

   public final CutWayListener getListener() {
      return this.listener;
   }

   @Override
   public void onBindViewHolder(ProductViewHolder holder, int position) {
      Object item = this.productList.get(position);
      holder.bind((OrderItems)item, position);
   }

   @Override
   public int getItemCount() {
      return this.productList.size();
   }

   @Override
   public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      CustomProductItemBinding binding = CustomProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new ProductViewHolder(binding);
   }

   public final void setProductList(ArrayList<OrderItems> list) {
      // Clears and refills the internal list instead of keeping the caller's list, so later
      // changes to the passed list do not reach the adapter.
      this.productList.clear();
      this.productList.addAll(list);
      this.notifyDataSetChanged();
   }

   public OrderProductAdapter(CutWayListener listener) {
      super();
      this.listener = listener;
      this.productList = new ArrayList<>();
      this.addCutWayEnabled = true;
   }

   public interface CutWayListener {
      void onCutWaySelected(int productPosition, int cutWayPosition);
   }

   public final class ProductViewHolder extends RecyclerView.ViewHolder {
      private final CustomProductItemBinding binding;

      public ProductViewHolder(CustomProductItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final void bind(OrderItems item, final int position) {
         CustomProductItemBinding binding = this.binding;
         TextView textView = binding.productNameText;
         textView.setText(item.getProductDescription());
         textView = binding.attrNameText;
         textView.setText(item.getProductAttr());
         textView = binding.countText;
         // Builds "×" followed by the quantity, with a null quantity shown as "0", and runs the
         // result through String.format with no arguments.
         StringBuilder countBuilder = (new StringBuilder()).append('×');
         Object[] formatArgs = new Object[0];
         String qty = item.getQty();
         if (qty == null) {
            qty = "0";
         }

         String countText = String.format(countBuilder.append(qty).toString(), Arrays.copyOf(formatArgs, formatArgs.length));
         textView.setText(countText);
         GlideUtil.loadImageSimple(OrderProductAdapter.this.getContext(), item.getProductImg(), binding.productImage);
         CheckBox checkBox = binding.checkBox;
         checkBox.setChecked(item.isSelect());
         LinearLayout layout;
         // Visibility 0 is View.VISIBLE and 8 is View.GONE; the cut section shows only for
         // selected items.
         if (item.isSelect()) {
            layout = binding.cutLayout;
            layout.setVisibility(0);
         } else {
            layout = binding.cutLayout;
            layout.setVisibility(8);
         }

         if (OrderProductAdapter.this.getAddCutWayEnabled()) {
            layout = binding.addCutWayLayout;
            layout.setVisibility(0);
         } else {
            layout = binding.addCutWayLayout;
            layout.setVisibility(8);
         }

         binding.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               LinearLayout cutLayout;
               CheckBox selectBox;
               // The first dialog listener only dismisses; the second clears the flag and the cut
               // entries, unchecks the box, hides the section and rebinds this row at the position
               // captured when it was bound.
               if (item.isSelect()) {
                  DialogInterface.OnClickListener dismissListener = DismissClickListener.INSTANCE;
                  DialogUtil.showCustomDialog(OrderProductAdapter.this.getContext(), "取消提示", "定制还未保存，请问是否删除此商品的定制？", "取消", "删除", dismissListener, new DialogInterface.OnClickListener() {
                     @Override
                     public final void onClick(DialogInterface dialog, int which) {
                        item.setSelect(false);
                        item.setCustomItem(new ArrayList<>());
                        CheckBox dialogCheckBox = binding.checkBox;
                        dialogCheckBox.setChecked(false);
                        LinearLayout dialogCutLayout = binding.cutLayout;
                        dialogCutLayout.setVisibility(8);
                        dialog.dismiss();
                        OrderProductAdapter.this.notifyItemChanged(position);
                     }
                  });
               } else {
                  item.setSelect(true);
                  selectBox = binding.checkBox;
                  selectBox.setChecked(true);
                  cutLayout = binding.cutLayout;
                  cutLayout.setVisibility(0);
                  // Clicks the add-cut button in code so a newly selected product gets a cut entry
                  // through the listener set further down in bind; that listener runs even when
                  // the button is hidden.
                  binding.addCutWayLayout.performClick();
               }
            }
         });
         ArrayList<OrderCustomerModeInfo> customItem = item.getCustomItem();
         // When custom items exist, a new CutWayAdapter is built on every bind from the item's
         // width, height and quantity, each 0 when null; Float.parseFloat throws
         // NumberFormatException on a quantity that is not a number.
         if (customItem != null) {
            CutWayAdapter.OnCutWayListener cutWayListener = new CutWayAdapter.OnCutWayListener() {
               @Override
               public void onCutTypeSelected(int pos) {
                  // Pairs the index chosen in the nested list with this row's product position
                  // before calling the outer listener.
                  OrderProductAdapter.this.getListener().onCutWaySelected(position, pos);
               }
            };
            Float width = item.getWidth();
            float widthValue = width != null ? width : 0.0F;
            Float height = item.getHeight();
            float heightValue = height != null ? height : 0.0F;
            String itemQty = item.getQty();
            if (itemQty == null) {
               itemQty = "0";
            }

            float qtyValue = Float.parseFloat(itemQty);
            CutWayAdapter cutWayAdapter = new CutWayAdapter(customItem, OrderProductAdapter.this.getContext(), widthValue, heightValue, qtyValue, cutWayListener);
            RecyclerView cutWayList = binding.cutWayList;
            cutWayList.setAdapter(cutWayAdapter);
            cutWayList = binding.cutWayList;
            // A span count of 1 lays the cut ways out in one column.
            cutWayList.setLayoutManager(new GridLayoutManager(OrderProductAdapter.this.getContext(), 1));
         }

         binding.addCutWayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               ArrayList<OrderCustomerModeInfo> cutItems = item.getCustomItem();
               if (cutItems != null) {
                  // Sums the quantities of the existing cut entries, each truncated to int before
                  // it is added; entries with qty 1.0 and 1.9 give 1 + 1 = 2.
                  int cutCount = 0;

                  OrderCustomerModeInfo cutItem;
                  for(Iterator<OrderCustomerModeInfo> iterator = cutItems.iterator(); iterator.hasNext(); cutCount += (int)cutItem.getQty()) {
                     cutItem = iterator.next();
                  }

                  // The product quantity is rounded to the nearest int for the limit: with qty
                  // "2.6" the limit is 3, so two existing cuts allow one more, while three show
                  // the limit toast and add nothing.
                  String productQty = item.getQty();
                  if (productQty == null) {
                     productQty = "0";
                  }

                  // The number of cuts may not exceed the product quantity
                  if (cutCount < MathKt.roundToInt(Float.parseFloat(productQty))) {
                     // A new entry carries the current order id, the SKU or an empty string, type
                     // 1, a top-left value taken from the item height (0 when null) and qty 1.
                     OrderCustomerModeInfo info = new OrderCustomerModeInfo();
                     info.setOrderID(OrderProductAdapter.this.getOrderId());
                     String sku = item.getSku();
                     if (sku == null) {
                        sku = "";
                     }

                     info.setSkuID(sku);
                     info.setType(1);
                     Float itemHeight = item.getHeight();
                     info.setTopLeft(itemHeight != null ? itemHeight : 0.0F);
                     info.setQty(1.0F);
                     cutItems.add(info);
                  } else {
                     ToastUtils.INSTANCE.showCenterToast("裁切数量已达商品最大数量，无法添加");
                  }
               } else {
                  // With no cut list yet, a one-entry list is created without the quantity check,
                  // so even a product with quantity 0 gets its first cut.
                  OrderItems currentItem = item;
                  OrderCustomerModeInfo[] infos = new OrderCustomerModeInfo[1];
                  OrderCustomerModeInfo info = new OrderCustomerModeInfo();
                  info.setOrderID(OrderProductAdapter.this.getOrderId());
                  String sku = item.getSku();
                  if (sku == null) {
                     sku = "";
                  }

                  info.setSkuID(sku);
                  info.setType(1);
                  Float itemHeight = item.getHeight();
                  float topLeft = itemHeight != null ? itemHeight : 0.0F;
                  info.setTopLeft(topLeft);
                  info.setQty(1.0F);
                  infos[0] = info;
                  ArrayList<OrderCustomerModeInfo> newCutItems = CollectionsKt.arrayListOf(infos);
                  currentItem.setCustomItem(newCutItems);
               }

               // Rebinds every row so the nested list is rebuilt from the updated custom items and
               // shows the new entry.
               OrderProductAdapter.this.notifyDataSetChanged();
            }
         });
      }
   }
}
