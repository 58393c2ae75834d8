/*
 * Shows brands in a RecyclerView, one row per BrandInfo with its name and a cross-faded image, and
 * passes taps to a listener as a row view and position. The adapter keeps its own list: setBrands
 * empties and refills it without any notify call, so visible rows change only when the owner
 * refreshes the adapter. A selected position is held only for the owner to set and read back.
 */
package com.cq.mgs.uiactivity.renovationstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.renovationstore.BrandInfo;
import com.cq.mgs.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌列表适配器
 */
public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandViewHolder> {

    /**
     * Owned by the adapter; setBrands changes its contents, never the reference, so it is never
     * null.
     */
    private final List<BrandInfo> brands = new ArrayList<>();
    private final Context context;
    private OnBrandClickListener listener;
    /**
     * Starts at the first row and is changed only through setSelectedPosition.
     */
    private int selectedPosition = 0;

    public BrandAdapter(final Context context) {
        this.context = context;
    }

    /**
     * A null argument leaves the list empty.
     */
    public void setBrands(final List<BrandInfo> brands) {
        this.brands.clear();
        if (brands != null) {
            this.brands.addAll(brands);
        }
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        BrandInfo brandInfo = brands.get(position);
        // A null entry returns early, so the recycled row keeps its previous text, image and click
        // listener.
        if (brandInfo == null) {
            return;
        }
        holder.nameText.setText(brandInfo.getBrandName());
        GlideUtil.loadCrossFade(context, brandInfo.getImgUrl(), holder.imageView);
        // The lambda reports the position passed to this bind, together with the tapped row view.
        holder.itemView.setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.onItemClick(view, position);
            }
        });
    }

    public void setOnItemClickListener(OnBrandClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return this.brands.size();
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the secondary-store list item layout, whose classNameTV and classImageIV hold the
        // brand name and picture.
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_home_classes_secondary_store, parent, false);
        return new BrandViewHolder(view);
    }

    static class BrandViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView imageView;

        BrandViewHolder(final View itemView) {
            super(itemView);
            // Both views are looked up once here and reused on every bind.
            nameText = itemView.findViewById(R.id.classNameTV);
            imageView = itemView.findViewById(R.id.classImageIV);
        }
    }

    public interface OnBrandClickListener {
        void onItemClick(View view, int position);
    }

}
