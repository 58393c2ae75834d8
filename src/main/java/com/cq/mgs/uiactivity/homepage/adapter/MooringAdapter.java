/*
 * Lists store areas with name, address, image and a checkbox, and allows at most one selected
 * entry. Selection is kept in each entity's selected flag, inside the caller's list, which the
 * adapter holds without copying. A tap on the row or its checkbox toggles the tapped entry and
 * clears all others. It then reports the adapter position to MooringListener and refreshes the
 * whole list so every checkbox matches its flag.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.databinding.MooringAreaItemBinding;
import com.cq.mgs.entity.homepage.MooringAreaEntity;
import com.cq.mgs.util.GlideUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 *泊位区域列表展示Adapter
 *包含MooringViewHolder 以及 MooringListener
 */
public final class MooringAdapter extends RecyclerView.Adapter<MooringAdapter.MooringViewHolder> {
    private final Context context;
    private final MooringListener listener;
    /**
     * Shared with the caller, so the setSelected calls in the click handler change entities the
     * caller also holds.
     */
    private final ArrayList<MooringAreaEntity> items;

    public MooringAdapter(@NotNull Context context, @NotNull MooringListener listener, @NotNull ArrayList<MooringAreaEntity> mooringAreaEntities) {
        this.context = context;
        this.listener = listener;
        this.items = mooringAreaEntities;
    }

    @NotNull
    @Override
    public MooringAdapter.MooringViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        MooringAreaItemBinding binding = MooringAreaItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MooringAdapter.MooringViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull MooringAdapter.MooringViewHolder mooringVH, int i) {
        MooringAreaEntity item = items.get(i);
        mooringVH.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * 监听“泊位”是否选择，设置对应的逻辑
     */
    public interface MooringListener {
        void onItemSelected(int position);
    }

    /**
     * 设置item对应的ViewHolder
     */
    public final class MooringViewHolder extends RecyclerView.ViewHolder {
        private final MooringAreaItemBinding binding;

        public MooringViewHolder(@NotNull MooringAreaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull final MooringAreaEntity item) {
            MooringAreaItemBinding mBinding = binding;
            TextView storeNameTV = mBinding.storeNameTV;
            storeNameTV.setText(item.getStoreName());
            TextView storeAddressTV = mBinding.storeAddressTV;
            storeAddressTV.setText(item.getAddress());
            GlideUtil.loadImageSimple(context, item.getImg(), mBinding.iconIV);
            CheckBox checkCB = mBinding.areaSelectCB;
            // The checked state comes from the entity on every bind, so recycled rows never keep
            // another entry's tick.
            checkCB.setChecked(item.getSelected());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    //单选：点击项切换选中状态，其余取消选中
                    int size = items.size();
                    // The tapped index toggles and every other index is set to false. For example,
                    // with three entries and only index 1 selected, tapping index 1 leaves none
                    // selected, and tapping index 2 leaves only index 2 selected.
                    for (int j = 0; j < size; j++) {
                        MooringAreaEntity area = items.get(j);
                        if (MooringViewHolder.this.getAdapterPosition() == j)
                            area.setSelected(!area.getSelected());
                        else {
                            area.setSelected(false);
                        }
                    }

                    // The listener gets the position whether the tap selected or deselected the
                    // entry; the entity's flag tells which.
                    listener.onItemSelected(MooringViewHolder.this.getAdapterPosition());
                    // A full refresh is needed because any row may have lost its tick, not only
                    // the tapped one.
                    MooringAdapter.this.notifyDataSetChanged();
                }
            });
            // A tap on the checkbox first toggles the box itself. Forwarding it to the row click
            // then rewrites every flag and rebinds, so the box ends up showing the entity's flag
            // rather than its own toggle.
            binding.areaSelectCB.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    MooringViewHolder.this.itemView.performClick();
                }
            });
        }
    }
}
