/*
 * Shows unit types as a single-selection list of text labels. selectedPosition marks one row: bind
 * paints it red and selected, and every other row black. A tap stores the tapped row's position,
 * reports its UnitInfo to the listener set through setItemClickListener, and redraws all rows so
 * the highlight moves. The listener must be set before the first tap.
 */
package com.cq.mgs.uiactivity.service.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.databinding.ItemListServicesTypeViewBinding;
import com.cq.mgs.entity.easyLive.UnitInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class UnitTypeAdapter extends RecyclerView.Adapter<UnitTypeAdapter.UnitTypeViewHolder> {
  private ArrayList<UnitInfo> itemList=new ArrayList<>();
  /**
   * Starts at 0, so the first row is highlighted before any tap. setItems does not reset it, and a
   * value past the new list's size highlights no row.
   */
  private int selectedPosition=0;
  private ItemClickListener itemClick;

  public void onBindViewHolder(UnitTypeViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Object info = this.itemList.get(position);
    Intrinsics.checkNotNullExpressionValue(info, "itemList[position]");
    holder.bind((UnitInfo) info, position);
  }

  public UnitTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // With a null parent, the row root's layout_ attributes are not applied to the inflated view.
    ItemListServicesTypeViewBinding binding = ItemListServicesTypeViewBinding.inflate(LayoutInflater.from(parent.getContext()), (ViewGroup) null, false);
    Intrinsics.checkNotNullExpressionValue(binding, "ItemListServicesTypeView\u2026rent.context),null,false)");
    return new UnitTypeViewHolder(binding);
  }

  public int getItemCount() {
    return this.itemList.size();
  }

  public final void setItems(List<UnitInfo> list) {
    Intrinsics.checkNotNullParameter(list, "list");
    this.itemList.clear();
    this.itemList.addAll(list);
    notifyDataSetChanged();
  }

  public final void setItemClickListener(ItemClickListener itemClickListener) {
    Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
    this.itemClick = itemClickListener;
  }
  public interface ItemClickListener {
    void onItemClick(UnitInfo info);
  }

  public final class UnitTypeViewHolder extends RecyclerView.ViewHolder {
    private final ItemListServicesTypeViewBinding binding;

    public UnitTypeViewHolder(ItemListServicesTypeViewBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final void bind(UnitInfo unitInfo,int position) {
      Intrinsics.checkNotNullParameter(unitInfo, "type");
      ItemListServicesTypeViewBinding binding = this.binding;
      TextView textView = binding.typeName;
      Intrinsics.checkNotNullExpressionValue(textView, "typeName");
      textView.setText(unitInfo.getItemName());
      TextView nameTV = binding.typeName;
      Intrinsics.checkNotNullExpressionValue(nameTV, "typeName");
      // Selection is set from this bind's position and then read back to pick the color: -65536 is
      // opaque red and -16777216 opaque black.
      nameTV.setSelected(selectedPosition == position);
      TextView nameTV2 = binding.typeName;
      Intrinsics.checkNotNullExpressionValue(nameTV2, "typeName");
      boolean isSelected = nameTV2.isSelected();
      binding.typeName.setTextColor(isSelected ? -65536 : -16777216);
      // Recreated on every bind, so position is the one the row was last bound to. Example: with
      // rows A, B, C and A selected, tapping C sets selectedPosition to 2, reports C, and the full
      // redraw turns C red and A black.
      this.binding.typeName.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          UnitTypeAdapter.this.selectedPosition = position;
          ItemClickListener listener = UnitTypeAdapter.this.itemClick;
          if (listener == null) {
            // Thrown when setItemClickListener was never called.
            Intrinsics.throwUninitializedPropertyAccessException("itemClick");
          }
          listener.onItemClick(unitInfo);
          UnitTypeAdapter.this.notifyDataSetChanged();
        }
      });
    }
  }
}
