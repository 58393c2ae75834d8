/*
 * Lists past search keywords as text rows and reports which one was tapped. Binding sets the row
 * text and a click handler. While the holder still has an adapter position, that handler passes
 * the live position and the bound keyword to the listener.
 */
package com.cq.mgs.uiactivity.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder> {
    private final Context context;
    /**
     * Plain keyword strings in display order; this adapter never modifies them.
     */
    private final ArrayList<String> classItems;
    private final OnHistoryClickListener listener;

    public SearchHistoryAdapter(
            Context context,
            @NotNull ArrayList<String> classItems,
            OnHistoryClickListener listener
    ) {
        this.context = context;
        this.classItems = classItems;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NotNull SearchHistoryViewHolder holder, int position) {
        String text = classItems.get(position);
        holder.getTextView().setText(text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is being
                // removed or the data changed before a new layout, so such taps are dropped.
                if(holder.getAdapterPosition() >= 0) {
                    OnHistoryClickListener onHistoryClickListener = listener;
                    if(onHistoryClickListener != null) {
                        // The position is read at click time, while the text is the one captured
                        // at bind time.
                        onHistoryClickListener.onHistoryClick(holder.getAdapterPosition(),text);
                    }
                }
            }
        });
    }

    @NotNull
    @Override
    public SearchHistoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_search_history_text, parent,false);
        return new SearchHistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return classItems.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public final class SearchHistoryViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private final TextView textView;

        @NotNull
        public final TextView getTextView() {
            return this.textView;
        }

        public SearchHistoryViewHolder(@NotNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.searchKeyTV);
            textView = (TextView) view;
        }
    }

    /**
     * Receives the current row index and the keyword text of that row.
     */
    public interface OnHistoryClickListener {
        void onHistoryClick(int index, String entity);
    }
}
