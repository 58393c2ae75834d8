/*
 * Lets an image grid report a click as a three-argument Kotlin function, carrying position, URL
 * and source view. It opens the comment's images at that position through BannerShowLauncher.
 */
package com.cq.mgs.uiactivity.createorder.adapter;

import android.app.Activity;
import android.view.View;

import com.cq.mgs.entity.productdetail.CommentItemEntity;
import com.cq.mgs.util.BannerShowLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

// Forwards a click on a comment image to BannerShowLauncher with all of the comment's images
final class ImageClickHandler extends Lambda implements Function3 {

    final CommentItemEntity item;
    final Activity activity;

    ImageClickHandler(CommentItemEntity item, CommentAdapter.CommentViewHolder viewHolder, Activity activity, boolean storeMode) {
        super(3);
        this.item = item;
        this.activity = activity;
    }

    public final void onImageClick(int position, String urlPath, View sourceView) {
        // The position indexes the comment's full image list; store mode shows its first three
        // images, so positions still line up.
        BannerShowLauncher.startBannerActivity(activity, sourceView, item.getImgSrc(), position, -1);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The arguments must be a Number, a String and a View, in that order; any other type
        // throws ClassCastException.
        onImageClick(((Number)p1).intValue(), (String)p2, (View)p3);
        return Unit.INSTANCE;
    }
}
