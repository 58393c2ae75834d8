/*
 * Shows DesignInfo entries as rows of list_item_house_keeper, each with a name, a phone, three
 * text lines, a location line and a star bar, plus call and case buttons. onCreateViewHolder
 * inflates the row, ClassItemVH fills its fields through ButterKnife, and onBindViewHolder copies
 * one entry in and attaches both button handlers. The call button passes the entry's phone string
 * to HouseKeeperCallListener and the case button passes its ID to HouseKeeperCaseListener. The
 * list is kept by reference from the caller, and fallbackGps should be set before rows are bound.
 */
package com.cq.mgs.uiactivity.easyLive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.entity.easyLive.DesignInfo;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class HouseKeeperItemAdapter extends RecyclerView.Adapter<HouseKeeperItemAdapter.ClassItemVH>{
    private Context context;
    /**
     * Text for the location line when an entry lacks a province or a city; it is null until a
     * caller assigns it, and a new value only reaches rows bound after the change.
     */
    public String fallbackGps;

    private HouseKeeperCallListener callListener;
    private HouseKeeperCaseListener caseListener;
    private List<DesignInfo> items;

    public HouseKeeperItemAdapter(Context context, List<DesignInfo> items, HouseKeeperCallListener callListener,
                                  HouseKeeperCaseListener caseListener){
        this.context = context;
        this.callListener = callListener;
        this.caseListener = caseListener;
        this.items = items;
    }

    @NonNull
    @Override
    public ClassItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_house_keeper, parent, false);
        return new ClassItemVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ClassItemVH holder, int position) {
        DesignInfo info = items.get(position);
        if (items != null) {
            holder.tvName.setText(info.getName());
            holder.tvDesignerPhone.setText(info.getTel());
            holder.tvHouseKeeper1.setText(info.getTitle());
            holder.tvHouseKeeper2.setText(info.getSeniority());
            holder.tvHouseKeeper3.setText(info.getIntroduce());

            // If either part is null the fallback text is shown; otherwise the two parts are
            // joined by a hyphen, so province "A" and city "B" show as "A-B".
            if (info.getProvince() == null || info.getCity() == null){
                holder.tvGps.setText(fallbackGps);
            } else {
                holder.tvGps.setText(info.getProvince()+"-"+info.getCity());
            }
            holder.ratingLevel.setNumStars(Integer.valueOf(info.getLevel()));

            // Both handlers read from the entry captured at bind time and ignore taps on a holder
            // whose adapter position is negative, meaning it is no longer tied to an item.
            holder.tvCall.setOnClickListener(v -> {
                if (holder.getAdapterPosition() < 0){
                    return;
                }
                if (callListener != null){
                    callListener.onCallClick(info.getTel());
                }
            });
            holder.tvCase.setOnClickListener(v -> {
                if (holder.getAdapterPosition() < 0){
                    return;
                }
                if (caseListener != null){
                    caseListener.onCaseClick(info.getID());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface HouseKeeperCallListener {
        void onCallClick(String tel);
    }

    public interface HouseKeeperCaseListener {
        void onCaseClick(String id);
    }

    class ClassItemVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDesignerName)
        TextView tvName;
        @BindView(R.id.tvDesignerPhone)
        TextView tvDesignerPhone;
        @BindView(R.id.tvGps)
        TextView tvGps;
        @BindView(R.id.tvHouseKeeper1)
        TextView tvHouseKeeper1;
        @BindView(R.id.tvHouseKeeper2)
        TextView tvHouseKeeper2;
        @BindView(R.id.tvHouseKeeper3)
        TextView tvHouseKeeper3;
        @BindView(R.id.tvCall)
        TextView tvCall;
        @BindView(R.id.tvCase)
        TextView tvCase;
        @BindView(R.id.ratingLevel)
        AndRatingBar ratingLevel;

        ClassItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
