/*
 * Shows agent users in a RecyclerView, one row per OrderAgentUserInfo, and hands a tapped user
 * back to the caller through the function given to the constructor. setItems replaces the whole
 * list and refreshes every row. onCreateViewHolder inflates a row binding, and onBindViewHolder
 * passes the item at that position to the holder, which fills the name, phone and count and wires
 * the click.
 */
package com.cq.mgs.uiactivity.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.databinding.PlaceOrderCustomerItemBinding;
import com.cq.mgs.entity.my.OrderAgentUserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class AgentUserAdapter extends RecyclerView.Adapter<AgentUserAdapter.AgentUserViewHolder> {
    private final Function1<OrderAgentUserInfo, Unit> onAction;
    private ArrayList<OrderAgentUserInfo> itemList = new ArrayList<>();

    public AgentUserAdapter(Function1<? super OrderAgentUserInfo, Unit> onAction) {
        super();
        // The constructor accepts a function that takes any supertype of OrderAgentUserInfo; the
        // cast narrows it so it can be invoked with this adapter's items.
        this.onAction = (Function1<OrderAgentUserInfo, Unit>) onAction;
    }

    public final Function1<OrderAgentUserInfo, Unit> getOnAction() {
        return onAction;
    }

    @Override
    public void onBindViewHolder(AgentUserViewHolder holder, int position) {
        holder.bind(itemList.get(position));
    }

    @Override
    public AgentUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlaceOrderCustomerItemBinding binding = PlaceOrderCustomerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AgentUserViewHolder(binding);
    }

    public final void setContext(Context context) {
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * The caller's elements are copied into the adapter's own list, so later changes to the
     * caller's list object are not seen until setItems is called again; a null list throws only
     * after the old items have been cleared.
     */
    public final void setItems(ArrayList<OrderAgentUserInfo> list) {
        this.itemList.clear();
        this.itemList.addAll(list);
        notifyDataSetChanged();
    }


    public final class AgentUserViewHolder extends RecyclerView.ViewHolder {
        private final PlaceOrderCustomerItemBinding binding;

        public AgentUserViewHolder(PlaceOrderCustomerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(OrderAgentUserInfo item) {
            PlaceOrderCustomerItemBinding binding = this.binding;
            TextView textView1 = binding.nameTV;
            String name = item.getName();
            // A null name shows as empty text, not the word null.
            textView1.setText(name == null ? "" : name);

            TextView textView2 = binding.phoneTV;
            textView2.setText(item.getPhone());

            TextView textView3 = binding.placeNumber;
            textView3.setText(String.valueOf(item.getCount()));

            // Only the name view reacts to taps; each bind sets a new listener, so a recycled row
            // reports the item it now shows.
            binding.customerNameTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AgentUserAdapter.this.getOnAction().invoke(item);
                }
            });
        }
    }


}
