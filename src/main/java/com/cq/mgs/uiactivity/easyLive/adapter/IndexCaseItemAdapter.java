/*
 * Shows DesignDetailInfo entries as image cards in list_item_main_example, sizing each image to
 * half the screen width less the margins while keeping the entry's own aspect ratio.
 * onBindViewHolder sets the title, resizes the ImageView through its layout params, then has Glide
 * load the image at exactly that size with a cross-fade and a centred placeholder. Taps pass the
 * bound entry to IndexCaseClickListener. The row layout must place the image inside a
 * LinearLayout, since its layout params are cast to LinearLayout.LayoutParams.
 */
package com.cq.mgs.uiactivity.easyLive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cq.mgs.R;
import com.cq.mgs.entity.easyLive.DesignDetailInfo;
import com.cq.mgs.util.CenteredBitmapDrawable;

import java.util.List;

public class IndexCaseItemAdapter extends RecyclerView.Adapter<IndexCaseItemAdapter.ClassItemVH>{
    private Context context;
    private List<DesignDetailInfo> items;
    private IndexCaseClickListener clickListener;

    public IndexCaseItemAdapter(Context context, List<DesignDetailInfo> items, IndexCaseClickListener clickListener){
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ClassItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_main_example, parent, false);
        return new ClassItemVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ClassItemVH holder, int position) {
        DesignDetailInfo info = items.get(position);
        if (items != null) {
            // The title is the two name strings joined with no separator.
            holder.tvMainExample.setText(info.getCommunityName()+info.getHouseTypeName());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivMainExample.getLayoutParams();

            //根据最大加载的控件宽度计算控件自身大小,图片按比例缩小
            int imageMaxWidth = (ScreenUtils.getScreenWidth() - 24 - 24)/2;
            // If ScreenUtils.getScreenWidth() returns 1080, the width is (1080 - 48) / 2 = 516.
            layoutParams.width = imageMaxWidth;
            //height为width和weight的比值/原宽高比值 * 原高度
            float ratioNew = (layoutParams.width + 0.0f)/info.getImgWeight();
            // With a width of 516, an image recorded as 1000 wide and 750 high gives a ratio of
            // 0.516 and a height of 387; the int cast drops any fraction.
            layoutParams.height = (int)(ratioNew*info.getImgHeight());
            // Reassigning the params makes the view lay out at the new size, and the Glide request
            // below reuses the same width and height so the loaded image matches the view.
            holder.ivMainExample.setLayoutParams(layoutParams);

            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(context).load(info.getImgSrc()).skipMemoryCache(true))
                    .transition(new DrawableTransitionOptions().crossFade(500))
                    .placeholder(new CenteredBitmapDrawable(context.getResources(),R.drawable.bg_place_holder)))
                    .override(layoutParams.width,layoutParams.height))
                    .into(holder.ivMainExample);
            // The handler keeps the entry captured at bind time and ignores taps once the holder's
            // adapter position is negative.
            holder.itemView.setOnClickListener(v -> {
                if (holder.getAdapterPosition() < 0){
                    return;
                }
                if (clickListener != null){
                    clickListener.onItemClick(info);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface IndexCaseClickListener {
        void onItemClick(DesignDetailInfo info);
    }

    class ClassItemVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMainExample)
        TextView tvMainExample;
        @BindView(R.id.ivMainExample)
        ImageView ivMainExample;

        ClassItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
