/*
 * Holds typed references to the home fragment's views: a common header, three banner images, a
 * pull-to-refresh container and a recycler list, each stored by the constructor in a final public
 * field. It has no inflate method, so instances come from the concrete subclass, which passes the
 * views by position.
 */
package com.cq.mgs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so the header can be any view class in the layout.
     */
    @NonNull
    public final View commonHeader;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageView newBannerImage;
    @NonNull
    public final ImageView oldBannerImage;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvStarDesigner;

    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull View commonHeader, @NonNull ImageView bannerImage,
            @NonNull ImageView newBannerImage, @NonNull ImageView oldBannerImage,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvStarDesigner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonHeader = commonHeader;
        this.bannerImage = bannerImage;
        this.newBannerImage = newBannerImage;
        this.oldBannerImage = oldBannerImage;
        this.refreshLayout = refreshLayout;
        this.rvStarDesigner = rvStarDesigner;
    }

}
