/*
 * Binds the view fields of OrderListActivity from a root view and clears them again. The
 * constructor resolves each required view by id and assigns it to the matching field. unbind can
 * be called only once.
 */
package com.cq.mgs.uiactivity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or has another type. Its description
        // string names the field in that error.
        target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
        target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
        target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tabOrder, "field 'tabOrder'", SlidingTabLayout.class);
        target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vpOrder, "field 'vpOrder'", ViewPager.class);
        target.edOrderSearch = Utils.findRequiredViewAsType(source, R.id.edOrderSearch, "field 'edOrderSearch'", EditText.class);
        target.imOrderSearch = Utils.findRequiredViewAsType(source, R.id.imOrderSearch, "field 'imOrderSearch'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        // The target is cleared before the fields, so any second unbind call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleTV = null;
        target.commonBackLL = null;
        target.tabOrder = null;
        target.vpOrder = null;
        target.edOrderSearch = null;
        target.imOrderSearch = null;
    }
}
