package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

/**
 * Exposes the five views of list_view_product_activity_info_item as final fields assigned once in
 * the constructor.
 */
public abstract class ProductActivityInfoItemBinding extends ViewDataBinding {
    // views
    public final TextView activityText;
    public final TextView productDateText;
    public final TextView productTitleText;
    public final TextView productUseDescText;
    public final ImageView rightIconImage;

    /**
     * The parameter order here fixes the argument order every subclass must use. Reordering it
     * silently mis-assigns same-typed TextViews.
     */
    protected ProductActivityInfoItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView activityText
        , TextView productDateText
        , TextView productTitleText
        , TextView productUseDescText
        , ImageView rightIconImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.activityText = activityText;
        this.productDateText = productDateText;
        this.productTitleText = productTitleText;
        this.productUseDescText = productUseDescText;
        this.rightIconImage = rightIconImage;
    }

    /**
     * Inflates with the default component from DataBindingUtil.
     */
    public static ProductActivityInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated. inflate() supplies the default component.
     */
    @Deprecated
    public static ProductActivityInfoItemBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ProductActivityInfoItemBinding>inflateInternal(inflater, R.layout.list_view_product_activity_info_item, root, attachToRoot, bindingComponent);
    }
}
