/*
 * Holds typed references to a project order screen's views: a count text, a content layout, an
 * order list, a pull-to-refresh container and a title text. Its inflate methods inflate
 * fragment_my_project_order with no parent and without attaching. The one-argument form passes
 * DataBindingUtil's default component to the two-argument form.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cq.mgs.R;

public abstract class MyProjectOrderBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView orderList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order is countText, orderList, titleText, contentLayout, refreshLayout, which
     * differs from the field order, so callers that pass views by position must follow this list.
     */
    protected MyProjectOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull TextView countText, @NonNull RecyclerView orderList,
            @NonNull TextView titleText, @NonNull LinearLayout contentLayout,
            @NonNull SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.contentLayout = contentLayout;
        this.orderList = orderList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static MyProjectOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyProjectOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout parameters are not resolved
        // against any container.
        return ViewDataBinding.<MyProjectOrderBinding>inflateInternal(inflater, R.layout.fragment_my_project_order, null, false, component);
    }

}
