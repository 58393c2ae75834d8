/*
 * Lists certificate names as text rows in a RecyclerView. setItems copies the given strings into
 * the adapter's own list and redraws every row; onCreateViewHolder inflates one item binding per
 * row, and bind writes a name into its nameTV. WorkerInfoActivity feeds it the worker's
 * certificate list in a four-column grid.
 */
package com.cq.mgs.uiactivity.service.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.databinding.ItemListCertificateViewBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.CertificateViewHolder> {
  /**
   * The adapter owns this list, so later changes to the caller's list are not seen until setItems
   * runs again.
   */
  private ArrayList<String> itemList = new ArrayList<>();

  public void onBindViewHolder(CertificateViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    List<String> strings = this.itemList;
    Object info = strings.get(position);
    Intrinsics.checkNotNullExpressionValue(info, "itemList[position]");
    holder.bind((String) info);
  }

  public CertificateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflating against the parent with attachToRoot false applies the row root's layout
    // attributes from the RecyclerView while leaving the attaching to it.
    ItemListCertificateViewBinding binding = ItemListCertificateViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "ItemListCertificateViewB\u2026.context), parent, false)");
    return new CertificateViewHolder(binding);
  }

  public final void setItems(ArrayList<String> list) {
    Intrinsics.checkNotNullParameter(list, "list");
    // Clearing before addAll replaces the rows instead of appending; an empty list shows no rows.
    itemList.clear();
    itemList.addAll(list);
    notifyDataSetChanged();
  }

  public int getItemCount() {
    return this.itemList.size();
  }

  public final class CertificateViewHolder extends RecyclerView.ViewHolder {
    private final ItemListCertificateViewBinding binding;

    public CertificateViewHolder(ItemListCertificateViewBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final void bind(String item) {
      Intrinsics.checkNotNullParameter(item, "item");
      TextView textView = binding.nameTV;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.nameTV");
      textView.setText(item);

    }
  }
}
