/*
 * Binds one ActivityBannerEntity to a banner page. initView finds the image view in the item
 * layout, and updateUI loads the entity's image URL into it with GlideUtil.loadPlaceholder.
 */
package com.cq.mgs.customview.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.cq.mgs.R;
import com.cq.mgs.entity.homepage.ActivityBannerEntity;
import com.cq.mgs.util.GlideUtil;

/**
 * 首页轮播图
 */
public class ActivityBannerHolder extends Holder<ActivityBannerEntity> {

    private ImageView imageView;
    /**
     * This is the constructor's context, used only as the Glide context in updateUI.
     */
    private Context context;

    public ActivityBannerHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void updateUI(ActivityBannerEntity entity) {
        GlideUtil.loadPlaceholder(context, entity.getImgUrl(), imageView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.imageView);
    }
}
