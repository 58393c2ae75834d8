/*
 * Holds typed references to the eighteen views of a favorites list item. These include a selection
 * checkbox, a divider view, product image, name, id and price texts, location layouts, sold
 * counts, and a comment count beside a ScaleRatingBar. The two inflate overloads inflate
 * listview_item_favorites and return the binding the data binding library creates for it. The
 * constructor stores each view in a final public field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class FavoritesItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout addressArea;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final ScaleRatingBar commentRatingBar;
    @NonNull
    public final TextView floatCraneNameText;
    /**
     * Typed as a plain View, so any widget class in the layout can fill this field.
     */
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView moneySymbolText;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final LinearLayout productCommentLayout;
    @NonNull
    public final LinearLayout productIdLayout;
    @NonNull
    public final TextView productIdText;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final LinearLayout productLocationLayout;
    @NonNull
    public final TextView productLocationText;
    @NonNull
    public final TextView productNameText;
    @NonNull
    public final TextView productPriceText;
    @NonNull
    public final CheckBox productSelectCheckBox;
    @NonNull
    public final TextView soldCountMonthText;
    @NonNull
    public final TextView soldSandCountText;

    /**
     * The eighteen views follow the three base arguments in the alphabetical order the fields are
     * declared, and callers that pass views by position must keep that order.
     */
    protected FavoritesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ConstraintLayout addressArea, @NonNull TextView commentCountText,
            @NonNull ScaleRatingBar commentRatingBar, @NonNull TextView floatCraneNameText,
            @NonNull View lineView, @NonNull TextView moneySymbolText,
            @NonNull TextView originalPriceText, @NonNull LinearLayout productCommentLayout,
            @NonNull LinearLayout productIdLayout, @NonNull TextView productIdText,
            @NonNull ImageView productImage, @NonNull LinearLayout productLocationLayout,
            @NonNull TextView productLocationText, @NonNull TextView productNameText,
            @NonNull TextView productPriceText, @NonNull CheckBox productSelectCheckBox,
            @NonNull TextView soldCountMonthText, @NonNull TextView soldSandCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressArea = addressArea;
        this.commentCountText = commentCountText;
        this.commentRatingBar = commentRatingBar;
        this.floatCraneNameText = floatCraneNameText;
        this.lineView = lineView;
        this.moneySymbolText = moneySymbolText;
        this.originalPriceText = originalPriceText;
        this.productCommentLayout = productCommentLayout;
        this.productIdLayout = productIdLayout;
        this.productIdText = productIdText;
        this.productImage = productImage;
        this.productLocationLayout = productLocationLayout;
        this.productLocationText = productLocationText;
        this.productNameText = productNameText;
        this.productPriceText = productPriceText;
        this.productSelectCheckBox = productSelectCheckBox;
        this.soldCountMonthText = soldCountMonthText;
        this.soldSandCountText = soldSandCountText;
    }

    @NonNull
    public static FavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates listview_item_favorites. With attachToRoot false, the returned view is not
        // added to root, which then only supplies layout parameters.
        return ViewDataBinding.<FavoritesItemBinding>inflateInternal(inflater, R.layout.listview_item_favorites, root, attachToRoot, component);
    }

}
