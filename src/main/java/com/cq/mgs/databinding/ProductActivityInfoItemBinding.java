/*
 * Base for a list item binding with an activity label, a title, a usage description, a date and a
 * right-hand icon, all public final fields set once by the constructor. Its static inflate methods
 * inflate list_view_product_activity_info_item through ViewDataBinding.inflateInternal. That call
 * builds and returns the concrete binding registered for the layout.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public abstract class ProductActivityInfoItemBinding extends ViewDataBinding {
    // views
    public final TextView activityText;
    public final TextView productDate;
    public final TextView productTitle;
    public final TextView productUseDesc;
    public final ImageView rightIcon;

    protected ProductActivityInfoItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView activityText
        , TextView productDate
        , TextView productTitle
        , TextView productUseDesc
        , ImageView rightIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.activityText = activityText;
        this.productDate = productDate;
        this.productTitle = productTitle;
        this.productUseDesc = productUseDesc;
        this.rightIcon = rightIcon;
    }

    public static ProductActivityInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set on DataBindingUtil, which may be null if none
        // was set.
        return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProductActivityInfoItemBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is false, root supplies only layout parameters and the view is not
        // added to it.
        return ViewDataBinding.<ProductActivityInfoItemBinding>inflateInternal(inflater, R.layout.list_view_product_activity_info_item, root, attachToRoot, bindingComponent);
    }
}
