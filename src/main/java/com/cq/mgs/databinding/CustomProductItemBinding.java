/*
 * Holds typed references to the views of a custom product list item: a selection checkbox and its
 * layout, a product image, name, attribute and count texts, and a cut-way section with its own
 * recycler list and an add control. Callers create it through the inflate overloads, which inflate
 * list_view_custom_product_item and return the binding the library builds for it. The constructor
 * only stores each view in a final field.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;

public abstract class CustomProductItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addCutWayLayout;
    @NonNull
    public final TextView attrNameText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout checkLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout cutLayout;
    @NonNull
    public final RecyclerView cutWayList;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView productNameText;

    /**
     * Parameters are in alphabetical order by field name, and subclasses rely on that order when
     * they pass views by position.
     */
    protected CustomProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull LinearLayout addCutWayLayout, @NonNull TextView attrNameText,
            @NonNull CheckBox checkBox, @NonNull LinearLayout checkLayout,
            @NonNull TextView countText, @NonNull LinearLayout cutLayout,
            @NonNull RecyclerView cutWayList, @NonNull ImageView productImage,
            @NonNull TextView productNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCutWayLayout = addCutWayLayout;
        this.attrNameText = attrNameText;
        this.checkBox = checkBox;
        this.checkLayout = checkLayout;
        this.countText = countText;
        this.cutLayout = cutLayout;
        this.cutWayList = cutWayList;
        this.productImage = productImage;
        this.productNameText = productNameText;
    }

    @NonNull
    public static CustomProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with whatever default component DataBindingUtil
        // currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the item layout and returns its binding. The inflated view is added to root
        // only when attachToRoot is true; otherwise root at most supplies layout parameters.
        return ViewDataBinding.<CustomProductItemBinding>inflateInternal(inflater, R.layout.list_view_custom_product_item, root, attachToRoot, component);
    }

}
