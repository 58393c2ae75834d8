/*
 * Holds typed references to a home classes title item's bottom line view and name text, which the
 * constructor stores in final public fields. The inflate overloads inflate
 * list_view_home_classes_title_item, and the three-argument one supplies DataBindingUtil's default
 * component to the four-argument one.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cq.mgs.R;

public abstract class HomeClassesTitleItemBinding extends ViewDataBinding {
    @NonNull
    public final View bottomLine;
    @NonNull
    public final TextView nameTV;

    /**
     * Implementations pass bottomLine first, then nameTV.
     */
    protected HomeClassesTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull View bottomLine, @NonNull TextView nameTV) {
        // The base arguments go to ViewDataBinding before the two views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.nameTV = nameTV;
    }

    @NonNull
    public static HomeClassesTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeClassesTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view joins root only when attachToRoot is true; otherwise root at most
        // supplies layout parameters.
        return ViewDataBinding.<HomeClassesTitleItemBinding>inflateInternal(inflater, R.layout.list_view_home_classes_title_item, root, attachToRoot, component);
    }

}
