/*
 * Lists product attributes in a RecyclerView, one text row per entry, each shown as "name :
 * value". The list from the constructor is kept by reference, so the caller's later changes appear
 * once the adapter is notified.
 */
package com.cq.mgs.uiactivity.productInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.entity.productdetail.LsAttrEntity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class AttrAdapter extends RecyclerView.Adapter<AttrAdapter.AttrViewHolder> {

    private Context context;
    /**
     * Not copied; getItemCount and binding read the caller's list directly.
     */
    private ArrayList<LsAttrEntity> attrList;

    public AttrAdapter(Context context, ArrayList<LsAttrEntity> productAttrs) {
        this.context = context;
        this.attrList = productAttrs;
    }

    //region * override func

    @Override
    public void onBindViewHolder(@NonNull AttrViewHolder holder, int position) {
        LsAttrEntity attr = attrList.get(position);

        // For example, name "Color" and value "Red" display as "Color : Red".
        holder.getNameView().setText(String.format("%s : %s", attr.getName(), attr.getValue()));
    }

    @NonNull
    @Override
    public AttrViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_product_attr, parent, false);
        return new AttrViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return attrList.size();
    }
    //endregion

    public static final class AttrViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private TextView nameView;

        @NotNull
        public final TextView getNameView() {
            return this.nameView;
        }

        public AttrViewHolder(View view) {
            super(view);
            // The text view is looked up once per holder and reused on every rebind.
            View textView = view.findViewById(R.id.attrNameTV);
            this.nameView = (TextView) textView;
        }
    }
}
