/*
 * Lists customer receivables as rows showing a flow id, a ¥-prefixed current amount and a
 * checkbox, and reports each selection change to a SelectChangeListener. onCreateViewHolder
 * inflates a row and the holder caches its three views; onBindViewHolder fills them from the
 * entity at that position and attaches two click handlers. The adapter never writes the selection
 * back to the entity: it only reports it, and each bind restores the checkbox from getSelected.
 * setListener must be called before any row or checkbox is clicked, because both handlers call the
 * listener directly.
 */
package com.cq.mgs.uiactivity.createorder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.order.CustomReceiveInfoEntity;

import java.util.ArrayList;

public final class CustomReceiveAdapter extends RecyclerView.Adapter<CustomReceiveAdapter.CustomReceiveViewHolder> {
    private Context context;
    private SelectChangeListener listener;
    /**
     * Held by reference rather than copied, so changes the caller makes to this list appear after
     * a notify call, and its size drives getItemCount.
     */
    private ArrayList<CustomReceiveInfoEntity> receiveList;

    public CustomReceiveAdapter(Context context, ArrayList<CustomReceiveInfoEntity> customReceiveList) {
        this.context = context;
        this.receiveList = customReceiveList;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CustomReceiveViewHolder vh, int position) {
        final CustomReceiveInfoEntity item = receiveList.get(position);
        vh.getOrderIdView().setText(item.getFlowId());
        vh.getNowAmountView().setText("¥" + item.getNowAmount());
        vh.getSelectBox().setChecked(item.getSelected());
        // A tap on the row itself flips the checkbox by hand and then reports the new checked
        // state, so row taps and checkbox taps end in the same callback with the same value.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CheckBox) view.findViewById(ViewIds.customReceiveSelectCB)).setChecked(!((CheckBox) view.findViewById(ViewIds.customReceiveSelectCB)).isChecked());
                listener.onSelectChanged(item, ((CheckBox) view.findViewById(ViewIds.customReceiveSelectCB)).isChecked());
            }
        });
        // A tap on the checkbox has already toggled it by the time this runs, so the reported
        // value is the new state; the box is found through ViewIds.customReceiveSelectCB on the
        // clicked view.
        vh.getSelectBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelectChanged(item, ((CheckBox) view.findViewById(ViewIds.customReceiveSelectCB)).isChecked());
            }
        });
    }

    @Override
    public CustomReceiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.listview_item_order_custom_receive,
                        parent, false);
        CustomReceiveViewHolder vh = new CustomReceiveViewHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        return receiveList.size();
    }

    public final void setListener(SelectChangeListener listener) {
        this.listener = listener;
    }

    public interface SelectChangeListener {
        void onSelectChanged(CustomReceiveInfoEntity thisCustomReceiveEntity, Boolean isSelect);
    }

    public static final class CustomReceiveViewHolder extends RecyclerView.ViewHolder {
        private TextView orderIdView;
        private TextView nowAmountView;
        private CheckBox selectBox;

        public final TextView getOrderIdView() {
            return orderIdView;
        }

        public final TextView getNowAmountView() {
            return nowAmountView;
        }

        public final CheckBox getSelectBox() {
            return selectBox;
        }

        public CustomReceiveViewHolder(View view) {
            super(view);
            this.orderIdView = view.findViewById(R.id.customReceiveOrderIdTV);
            this.nowAmountView = view.findViewById(R.id.customReceiveNowAmountTV);
            this.selectBox = view.findViewById(R.id.customReceiveSelectCB);
        }
    }
}
