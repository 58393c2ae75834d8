/*
 * Base binding for a list item with a main image and two text views, a name and an introduction,
 * kept as public final fields. Its inflate methods load list_item_star_house_keeper through
 * ViewDataBinding.inflateInternal, which constructs the concrete subclass for that layout. The
 * caller's component is passed on, or the default one when plain inflate is used.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public abstract class StarHousekeeperItemBinding extends ViewDataBinding {
    // views
    public final ImageView mainExampleImage;
    public final TextView designerNameText;
    public final TextView designerIntroText;

    protected StarHousekeeperItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView mainExampleImage
        , TextView designerNameText
        , TextView designerIntroText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mainExampleImage = mainExampleImage;
        this.designerNameText = designerNameText;
        this.designerIntroText = designerIntroText;
    }

    public static StarHousekeeperItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Takes the component from DataBindingUtil's default, so callers need not pass one.
        return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StarHousekeeperItemBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root is used
        // only for layout parameters.
        return ViewDataBinding.<StarHousekeeperItemBinding>inflateInternal(inflater, R.layout.list_item_star_house_keeper, root, attachToRoot, bindingComponent);
    }
}
