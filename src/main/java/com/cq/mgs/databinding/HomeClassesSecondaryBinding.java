/*
 * Holds the views of the list item layout listview_item_home_classes_secondary as typed fields and
 * inflates that layout through the data binding library. Both static inflate methods end in
 * ViewDataBinding.inflateInternal and cast its result to this type. That call supplies the found
 * views to the protected constructor.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public abstract class HomeClassesSecondaryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView waterMarkIV;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView priceTV;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView nameTV;

    /**
     * Stores each view as given. The view arguments come in a different order from the field
     * declarations, so a caller must match them by name, not by position.
     */
    protected HomeClassesSecondaryBinding(Object obj, View view, int i, ImageView arrow, ImageView icon, TextView nameTV, TextView subtitle, TextView priceTV, ImageView waterMarkIV) {
        super(obj, view, i);
        this.arrow = arrow;
        this.icon = icon;
        this.nameTV = nameTV;
        this.subtitle = subtitle;
        this.priceTV = priceTV;
        this.waterMarkIV = waterMarkIV;
    }

    @NonNull
    public static HomeClassesSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeClassesSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (HomeClassesSecondaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.listview_item_home_classes_secondary, viewGroup, attachToParent, component);
    }
}
