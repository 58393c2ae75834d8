/*
 * Lays out design cases as image cards whose height follows each picture's proportions. bind sets
 * the title from the community and house type names, sizes the image view to half the screen width
 * less 48 pixels, and scales the height by the item's getImgHeight over getImgWeight. It then
 * loads the picture with Glide at exactly that size. A tap on a card passes its DesignDetailInfo
 * to the OnExampleClickListener given at construction.
 */
package com.cq.mgs.uiactivity.easyLive.design;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.RequestBuilder;
import com.cq.mgs.R;
import com.cq.mgs.databinding.ListItemMainExampleBinding;
import com.cq.mgs.entity.easyLive.DesignDetailInfo;
import com.cq.mgs.util.CenteredBitmapDrawable;

import java.util.Arrays;
import java.util.List;

/**
 * 案例的 adapter
 *
 * @see ListItemMainExampleBinding
 */
public final class MainExampleAdapter
        extends RecyclerView.Adapter<MainExampleAdapter.MainExampleViewHolder> {

    private final Context context;

    private final List<DesignDetailInfo> items;

    private final OnExampleClickListener listener;

    public MainExampleAdapter(
            Context context, List<? extends DesignDetailInfo> infoList, OnExampleClickListener listener) {
        super();

        this.context = context;
        // The caller's list is kept by reference, not copied, so changes to it appear in
        // getItemCount and onBindViewHolder after the adapter is notified.
        this.items = (List<DesignDetailInfo>) infoList;
        this.listener = listener;
    }

    /** item 的点击事件 */
    public interface OnExampleClickListener {

        /** item 点击事件 */
        void onItemClick(DesignDetailInfo info);
    }

    public final class MainExampleViewHolder extends RecyclerView.ViewHolder {

        private final ListItemMainExampleBinding binding;

        public MainExampleViewHolder(ListItemMainExampleBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        /** 绑定数据 */
        public final void bind(DesignDetailInfo info) {
            ListItemMainExampleBinding viewBinding = binding;

            TextView tvMainExample = viewBinding.tvMainExample;

            // The names are joined with no separator; a null part becomes the text null under Java
            // string concatenation.
            String format =
                    info.getCommunityName() + info.getHouseTypeName();

            tvMainExample.setText(format);

            ImageView imageView = viewBinding.ivMainExample;
            // The view's own params object is changed in place and then set back, so the view
            // requests a new layout at the new size.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

            // 高度按图片宽高比计算
            layoutParams.width = (ScreenUtils.getScreenWidth() - 48) / 2;
            // Width is half of ScreenUtils.getScreenWidth() minus 48. For example, 1080 gives (1080 - 48) / 2 = 516.
            float f = layoutParams.width;
            // Continuing the 516 example, an image recorded as 800 wide and 1200 high gives 516 /
            // 800 * 1200 = 774. The float keeps the fraction until the final cast truncates it.
            layoutParams.height = (int)(f / info.getImgWeight() * info.getImgHeight());

            ImageView ivMainExample = viewBinding.ivMainExample;
            // Glide then loads into this view with skipMemoryCache(true), so the bitmap is neither
            // read from nor kept in the memory cache. It uses a 500 ms cross-fade and a centered
            // placeholder drawable, and override is set to the computed width and height so the
            // decoded image matches the view.
            ivMainExample.setLayoutParams(layoutParams);

            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(context).load(info.getImgSrc()).skipMemoryCache(true))
                    .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(500))
                    .placeholder(new CenteredBitmapDrawable(context.getResources(), R.drawable.bg_place_holder)))
                    .override(layoutParams.width, layoutParams.height))
                    .into(viewBinding.ivMainExample);

            // The listener is replaced on each bind and captures this info, so a recycled card
            // reports the item it currently shows.
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // 位置无效时不处理点击
                            if (getAdapterPosition() >= 0) {
                                // Reached only while getAdapterPosition is not NO_POSITION (-1),
                                // so taps during a removal are dropped.
                                listener.onItemClick(info);
                            }
                        }
                    });
        }
    }

    @Override
    public MainExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the card itself; the parent supplies
        // its layout params.
        ListItemMainExampleBinding viewBinding =
                ListItemMainExampleBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);

        return new MainExampleViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(MainExampleViewHolder holder, int position) {
        DesignDetailInfo info = this.items.get(position);
        holder.bind(info);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
