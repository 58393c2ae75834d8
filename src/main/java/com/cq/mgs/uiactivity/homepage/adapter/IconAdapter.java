/*
 * Renders home menu entries, each with a title, an image loaded through Glide when a path is
 * present, and a badge shown only when the label equals "4". Clicks go to IconClickListener.
 * Entries whose action is "App" call onAppSelected with their value; all others call
 * onItemSelected with their title and value. The entry list is held as given, and getItemCount
 * reads its current size.
 */
package com.cq.mgs.uiactivity.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.databinding.ListItemHomeClassBinding;
import com.cq.mgs.entity.geticon.HomeMenuItem;
import com.cq.mgs.util.GlideUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {
    private final Context context;
    private final List<HomeMenuItem> iconList;
    private final IconClickListener listener;

    public IconAdapter(Context context, List<? extends HomeMenuItem> iconList, IconClickListener listener) {
        this.context = context;
        // Unchecked cast from the wildcard list so that entries read as HomeMenuItem. The list is
        // not copied, so changes made by the caller show after the next refresh.
        this.iconList = (List<HomeMenuItem>) iconList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NotNull IconViewHolder holder, int position) {
        HomeMenuItem icon = iconList.get(position);
        holder.bind(icon);
    }


    @NotNull
    @Override
    public IconViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ListItemHomeClassBinding binding = ListItemHomeClassBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new IconViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return iconList.size();
    }

    public final class IconViewHolder extends RecyclerView.ViewHolder {
        private final ListItemHomeClassBinding binding;

        public IconViewHolder(ListItemHomeClassBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(final HomeMenuItem icon) {
            ListItemHomeClassBinding mBinding = this.binding;
            TextView tvTitle = mBinding.classItemTV;
            tvTitle.setText(icon.getTitle());
            ImageView imgPrompt = mBinding.classItemIVPrompt;
            //默认隐藏标签控件
            imgPrompt.setVisibility(View.GONE);
            // TextUtils.isEmpty is true for both null and "", so no load is started in either
            // case.
            if(!TextUtils.isEmpty(icon.getImgSrc())){
                GlideUtil.loadCrossFade(context, icon.getImgSrc(), mBinding.imageView1);
            }
            // Intrinsics.areEqual is null-safe, so a null label just leaves the badge hidden.
            if(Intrinsics.areEqual("4", icon.getLabel())){
                //显示标签控件
                imgPrompt.setVisibility(View.VISIBLE);
            }

            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // getAdapterPosition returns a negative value when the holder is no longer
                    // tied to a position, such as during removal. Such clicks are dropped, and so
                    // is every click when no listener was given.
                    if (IconViewHolder.this.getAdapterPosition() >= 0 && listener != null) {
                        // Null-safe comparison. For example, action "App" with value "x" calls
                        // onAppSelected("x"), while action null or any other string calls
                        // onItemSelected(title, value).
                        if (Intrinsics.areEqual("App", icon.getAction())) {
                            IconClickListener clickListener = listener;
                            String value = icon.getValue();
                            clickListener.onAppSelected(value);
                        } else {
                            IconClickListener clickListener = listener;
                            String title = icon.getTitle();
                            String value = icon.getValue();
                            clickListener.onItemSelected(title, value);
                        }

                    }

                }
            });
        }
    }

    /**
     * Receives icon clicks. Which method fires depends only on the entry's action string.
     */
    public interface IconClickListener {

        void onAppSelected(@NotNull String value);

        void onItemSelected(@NotNull String title, @NotNull String value);
    }
}
