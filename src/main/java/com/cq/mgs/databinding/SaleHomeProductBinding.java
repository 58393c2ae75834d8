/*
 * Holds typed references to a sale product item's views: a product image, a name text, sale price
 * and price texts, and a sale tag image, which the constructor stores in final public fields. The
 * inflate overloads inflate item_view_sale_home_product, and the three-argument form passes
 * DataBindingUtil's default component to the four-argument form.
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

public abstract class SaleHomeProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final TextView salePriceTV;
    @NonNull
    public final TextView priceTV;
    @NonNull
    public final ImageView saleTagImage;

    /**
     * Views must be passed in this parameter order: image, name, sale price, price, sale tag.
     */
    protected SaleHomeProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ImageView productImage, @NonNull TextView productNameText,
            @NonNull TextView salePriceTV, @NonNull TextView priceTV,
            @NonNull ImageView saleTagImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.productNameText = productNameText;
        this.salePriceTV = salePriceTV;
        this.priceTV = priceTV;
        this.saleTagImage = saleTagImage;
    }

    @NonNull
    public static SaleHomeProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SaleHomeProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view is added to root only when attachToRoot is true; otherwise root at
        // most supplies layout parameters.
        return ViewDataBinding.<SaleHomeProductBinding>inflateInternal(inflater, R.layout.item_view_sale_home_product, root, attachToRoot, component);
    }

}
