/*
 * Holds typed references to a recommended product item's views: an area image and text, a square
 * product image, name and price texts, a currency symbol text and a watermark image. The inflate
 * overloads inflate item_view_recommend_home_products, and the three-argument form passes
 * DataBindingUtil's default component to the four-argument form. The constructor only stores each
 * view in a final public field.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;
import com.cq.mgs.customview.SquareView;

public abstract class ItemRecommendHomeProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageArea;
    @NonNull
    public final TextView productAreaText;
    /**
     * Typed as the project's SquareView rather than a plain ImageView, so the layout must declare
     * that class for this view.
     */
    @NonNull
    public final SquareView productImage;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final TextView productPriceText;
    @NonNull
    public final TextView rmbSymbolText;
    @NonNull
    public final ImageView waterMarkImage;

    /**
     * Views are taken in alphabetical field order, and subclasses pass their slots in that same
     * order.
     */
    protected ItemRecommendHomeProductBinding(Object _bindingComponent, View _root,
            int _localFieldCount, @NonNull ImageView imageArea, @NonNull TextView productAreaText,
            @NonNull SquareView productImage, @NonNull TextView productNameText,
            @NonNull TextView productPriceText, @NonNull TextView rmbSymbolText,
            @NonNull ImageView waterMarkImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageArea = imageArea;
        this.productAreaText = productAreaText;
        this.productImage = productImage;
        this.productNameText = productNameText;
        this.productPriceText = productPriceText;
        this.rmbSymbolText = rmbSymbolText;
        this.waterMarkImage = waterMarkImage;
    }

    @NonNull
    public static ItemRecommendHomeProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecommendHomeProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view is added to root only when attachToRoot is true.
        return ViewDataBinding.<ItemRecommendHomeProductBinding>inflateInternal(inflater, R.layout.item_view_recommend_home_products, root, attachToRoot, component);
    }

}
