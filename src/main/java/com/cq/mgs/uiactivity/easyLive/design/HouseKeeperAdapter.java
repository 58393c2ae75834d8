/*
 * Lists housekeepers: each row shows the name, phone, title, seniority, introduction, a location
 * line and a star rating from a DesignInfo, and two buttons report the row's tel or ID through
 * separate listeners. The location line reads "province - city" when both parts are present, and
 * otherwise shows the adapter-wide value stored through setLocation, so that value has to be set
 * before rows bind. onCreateViewHolder inflates ListItemHouseKeeperBinding rows, and
 * onBindViewHolder passes the item at the position to the holder's bind.
 */
package com.cq.mgs.uiactivity.easyLive.design;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.databinding.ListItemHouseKeeperBinding;
import com.cq.mgs.entity.easyLive.DesignInfo;

import java.util.Arrays;
import java.util.List;

import per.wsj.library.AndRatingBar;

/**
 * 管家 recyclerview 的 adapter
 *
 * @see DesignInfo
 * @see ListItemHouseKeeperBinding
 */
public final class HouseKeeperAdapter
        extends RecyclerView.Adapter<HouseKeeperAdapter.HouseKeeperViewHolder> {

    private final List<DesignInfo> items;

    private final OnTelClickListener telListener;

    private final OnIdClickListener idListener;

    /** 省市缺失时显示的地址 */
    private String location;

    public HouseKeeperAdapter(
            List<? extends DesignInfo> infoList, OnTelClickListener listener1, OnIdClickListener listener2) {
        super();

        // The caller's list is kept by reference, not copied, so later changes to it show up in
        // getItemCount and onBindViewHolder once the adapter is notified.
        this.items = (List<DesignInfo>) infoList;
        this.telListener = listener1;
        this.idListener = listener2;
    }

    /** 点击后回传电话号码 */
    public interface OnTelClickListener {
        void onTelClick(String tel);
    }

    /** 点击后回传 id */
    public interface OnIdClickListener {
        void onIdClick(String id);
    }

    public final String getLocation() {
        return location;
    }

    /**
     * A new value reaches only rows bound afterward; rows already on screen keep their old
     * location text until they are rebound.
     */
    public final void setLocation(String location) {
        this.location = location;
    }

    public final class HouseKeeperViewHolder extends RecyclerView.ViewHolder {

        private final ListItemHouseKeeperBinding binding;

        public HouseKeeperViewHolder(ListItemHouseKeeperBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public final void bind(DesignInfo info) {
            ListItemHouseKeeperBinding viewBinding = binding;

            // 设置名字
            TextView tvDesignerName = viewBinding.tvDesignerName;
            tvDesignerName.setText(info.getName());

            // 电话
            TextView tvDesignerPhone = viewBinding.tvDesignerPhone;
            tvDesignerPhone.setText(info.getTel());

            TextView tvHouseKeeper1 = viewBinding.tvHouseKeeper1;
            tvHouseKeeper1.setText(info.getTitle());

            TextView tvHouseKeeper2 = viewBinding.tvHouseKeeper2;
            tvHouseKeeper2.setText(info.getSeniority());

            TextView tvHouseKeeper3 = viewBinding.tvHouseKeeper3;
            tvHouseKeeper3.setText(info.getIntroduce());

            TextView tvGps;
            String str;
            // Both parts must be non-null to build the pair. For example, province Sichuan and
            // city Chengdu give "Sichuan - Chengdu", while a null city makes the whole line fall
            // back to getLocation().
            if (info.getProvince() != null && info.getCity() != null) {
                tvGps = viewBinding.tvGps;
                str = String.format("%s - %s", info.getProvince(), info.getCity());
            } else {
                tvGps = viewBinding.tvGps;
                str = getLocation();
            }
            tvGps.setText(str);

            AndRatingBar ratingLevel = viewBinding.ratingLevel;
            // The level goes through Integer.valueOf and becomes the number of stars the
            // AndRatingBar draws, so a level of 4 shows four stars.
            ratingLevel.setNumStars(Integer.valueOf(info.getLevel()));

            // Both button listeners are replaced on every bind and capture this info, so each
            // reports values from the item currently bound.
            viewBinding.btnCall.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 位置无效时不处理点击
                            if (getAdapterPosition() >= 0) {
                                // NO_POSITION (-1) means the holder has no adapter item right now,
                                // for example during a removal, so the tap is dropped.
                                telListener.onTelClick(info.getTel());
                            }
                        }
                    });

            viewBinding.btnId.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 位置无效时不处理点击
                            if (getAdapterPosition() >= 0) {
                                // The ID button hands over only getID(), not the whole DesignInfo.
                                idListener.onIdClick(info.getID());
                            }
                        }
                    });
        }
    }

    @Override
    public HouseKeeperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        ListItemHouseKeeperBinding viewBinding =
                ListItemHouseKeeperBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);

        return new HouseKeeperViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(HouseKeeperViewHolder holder, int position) {
        DesignInfo info = this.items.get(position);
        holder.bind(info);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
