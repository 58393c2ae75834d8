/*
 * Lists workers as cards with name, head image, work type, years, price and service address. Each
 * card has two actions: its order button passes the worker's mobile number to the onAction
 * function given to the constructor, and tapping the card opens WorkerInfoActivity with the
 * worker's flow ID as the flow_id extra. setItems copies the given list into the adapter's own
 * list and redraws all rows. The context field must be set through setContext first, because image
 * loading, the mobile fallback and the card tap all read it through getContext.
 */
package com.cq.mgs.uiactivity.service.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cq.mgs.R;
import com.cq.mgs.databinding.ItemListWorkerViewBinding;
import com.cq.mgs.entity.service.WorkerInfo;
import com.cq.mgs.uiactivity.service.WorkerInfoActivity;
import com.cq.mgs.util.GlideUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class WorkerListAdapter extends RecyclerView.Adapter<WorkerListAdapter.WorkerViewHolder> {
  /**
   * The constructor leaves this unset, and getContext throws UninitializedPropertyAccessException
   * until setContext runs.
   */
  public Context context;
  private final Function1<String, Unit> onAction;
  private ArrayList<WorkerInfo> itemList = new ArrayList<>();

  public WorkerListAdapter(Function1<? super String, Unit> onAction) {
    Intrinsics.checkNotNullParameter(onAction, "onAction");
    // The cast narrows the ? super String parameter; this class only ever invokes the function
    // with a String.
    this.onAction = (Function1<String, Unit>) onAction;
  }

  public final Context getContext() {
    Context context = this.context;
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException("context");
    }
    return context;
  }

  public final Function1<String, Unit> getOnAction() {
    return this.onAction;
  }

  public void onBindViewHolder(WorkerViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    List<WorkerInfo> list = this.itemList;
    Object obj = list.get(position);
    Intrinsics.checkNotNullExpressionValue(obj, "itemList[position]");
    holder.bind((WorkerInfo) obj);
  }

  public WorkerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // With a null parent, the row root's layout_ attributes are not applied, and RecyclerView
    // attaches the row itself.
    ItemListWorkerViewBinding binding = ItemListWorkerViewBinding.inflate(LayoutInflater.from(parent.getContext()), (ViewGroup) null, false);
    Intrinsics.checkNotNullExpressionValue(binding, "ItemListWorkerViewBindin\u2026nt.context), null, false)");
    return new WorkerViewHolder(binding);
  }

  public final void setContext(Context context) {
    Intrinsics.checkNotNullParameter(context, "<set-?>");
    this.context = context;
  }

  public int getItemCount() {
    return this.itemList.size();
  }

  /**
   * Replaces instead of appending; the caller's list is copied, so later edits to it stay unseen
   * until the next setItems.
   */
  public final void setItems(List<WorkerInfo> list) {
    Intrinsics.checkNotNullParameter(list, "list");
    this.itemList.clear();
    this.itemList.addAll(list);
    notifyDataSetChanged();
  }

  public final class WorkerViewHolder extends RecyclerView.ViewHolder {
    private final ItemListWorkerViewBinding binding;

    public WorkerViewHolder(ItemListWorkerViewBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final void bind(WorkerInfo item) {
      Intrinsics.checkNotNullParameter(item, "item");
      ItemListWorkerViewBinding binding = this.binding;
      TextView textView = binding.nameTV;
      Intrinsics.checkNotNullExpressionValue(textView, "nameTV");
      textView.setText(item.getName());
      String headImg = item.getHeadImg();
      // A null or empty head image skips loading and leaves the image view as it already was.
      if (headImg != null && headImg.length() != 0) {
        GlideUtil.loadImage(WorkerListAdapter.this.getContext(), item.getHeadImg(), binding.headPicImage);
      }
      TextView textView2 = binding.typeTV;
      Intrinsics.checkNotNullExpressionValue(textView2, "typeTV");
      textView2.setText(item.getWorkTypeName());
      TextView textView3 = binding.workYears;
      Intrinsics.checkNotNullExpressionValue(textView3, "workYears");
      String workYear = item.getWorkYear();
      // Empty or null years and price both show "0"; for example, a price of "" displays 0.
      textView3.setText(workYear == null || workYear.length() == 0 ? "0" : item.getWorkYear());
      TextView textView4 = binding.moneyTV;
      Intrinsics.checkNotNullExpressionValue(textView4, "moneyTV");
      String price = item.getPrice();
      textView4.setText(price == null || price.length() == 0 ? "0" : item.getPrice());
      TextView textView5 = binding.addressTV;
      Intrinsics.checkNotNullExpressionValue(textView5, "addressTV");
      textView5.setText(item.getServiceAddress());
      binding.makeOrderNowButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Function1<String, Unit> onAction = WorkerListAdapter.this.getOnAction();
          // A missing mobile falls back to the same string resource WorkerInfoActivity uses, so
          // onAction always gets a non-null value.
          String mobile = item.getMobile();
          if (mobile == null) {
            mobile = WorkerListAdapter.this.getContext().getString(R.string.text_phone_number);
            Intrinsics.checkNotNullExpressionValue(mobile, "context.getString(R.string.text_phone_number)");
          }
          onAction.invoke(mobile);
        }
      });
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          Intent intent = new Intent(WorkerListAdapter.this.getContext(), WorkerInfoActivity.class);
          // WorkerInfoActivity turns a missing extra into "" and then finishes without loading, so
          // a row with a null or empty flow ID opens a screen that closes at once.
          intent.putExtra("flow_id", item.getFlowID());
          ActivityUtils.startActivity(intent);
        }
      });
    }
  }
}
