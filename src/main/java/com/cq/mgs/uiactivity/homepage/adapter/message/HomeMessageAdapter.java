/*
 * Shows home messages as a RecyclerView list. Callers append or clear items, and each change
 * triggers a full rebind. Each row's click hands its message to the listener set through
 * setClickListener. Rows are inflated once per holder and filled in onBindViewHolder from the list
 * entry at the given position.
 */
package com.cq.mgs.uiactivity.homepage.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cq.mgs.R;
import com.cq.mgs.entity.message.HomeMessage;

import java.util.ArrayList;
import java.util.List;

public class HomeMessageAdapter extends RecyclerView.Adapter<HomeMessageAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Changed only through addMessage and clearMessages, so getItemCount matches the list that
     * onBindViewHolder indexes.
     */
    private List<HomeMessage> messages = new ArrayList<>();
    private OnMessageClickListener clickListener;

    public HomeMessageAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Appends one item and notifies a full data change; the fragment calls this once for each
     * message of a loaded page.
     */
    public void addMessage(HomeMessage message) {
        this.messages.add(message);
        this.notifyDataSetChanged();
    }

    public void clearMessages() {
        this.messages.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The size check skips binding on an empty list; otherwise position indexes messages
        // directly. The point icon is visible only when getRead() returns true. The lambda
        // captures this row's message, so a recycled holder reports the item it was last bound to.
        if (messages.size() > 0) {
            final HomeMessage message = messages.get(position);
            holder.tvMessageTitle.setText(message.getTitle());
            holder.tvMessageTime.setText(message.getAdddate());
            holder.tvMessageContent.setText(message.getContent());
            holder.imMessagePoint.setVisibility(message.getRead() ? View.VISIBLE : View.GONE);
            holder.llOnClick.setOnClickListener(v -> clickListener.onMessageClick(message));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; RecyclerView attaches it later.
        View view = inflater.inflate(R.layout.listview_item_home_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMessageTitle)
        TextView tvMessageTitle;
        @BindView(R.id.imMessagePoint)
        ImageView imMessagePoint;
        @BindView(R.id.tvMessageTime)
        TextView tvMessageTime;
        @BindView(R.id.tvMessageContent)
        TextView tvMessageContent;
        @BindView(R.id.llOnClick)
        LinearLayout llOnClick;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickListener(OnMessageClickListener l) {
        this.clickListener = l;
    }

    public interface OnMessageClickListener {

        void onMessageClick(HomeMessage message);
    }
}
