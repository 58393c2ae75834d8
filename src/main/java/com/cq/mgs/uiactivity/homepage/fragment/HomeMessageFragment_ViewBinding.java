/*
 * Binds the message fragment's seven @BindView fields to its inflated layout and later releases
 * them, and unbind may be called only once.
 */
package com.cq.mgs.uiactivity.homepage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;
import com.cq.mgs.customview.PtrClassicRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HomeMessageFragment_ViewBinding implements Unbinder {
    private HomeMessageFragment target;

    /**
     * Each lookup throws if its id is missing or the view is not of the given class. The fragment
     * layout must therefore supply all seven, including the PtrClassicRefreshLayout and the
     * SwipeMenuRecyclerView.
     */
    public HomeMessageFragment_ViewBinding(HomeMessageFragment target, View source) {
        this.target = target;

        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", LinearLayout.class);
        target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
        target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
        target.commonRightLL = Utils.findRequiredViewAsType(source, R.id.commonRightLL, "field 'commonRightLL'", LinearLayout.class);
        target.ssrlHomeMessage = Utils.findRequiredViewAsType(source, R.id.ssrlHomeMessage, "field 'ssrlHomeMessage'", PtrClassicRefreshLayout.class);
        target.reHomeMesage = Utils.findRequiredViewAsType(source, R.id.reHomeMesage, "field 'reHomeMesage'", SwipeMenuRecyclerView.class);
        target.emptyCouponTipTV = Utils.findRequiredViewAsType(source, R.id.emptyCouponTipTV, "field 'emptyCouponTipTV'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling target before the fields turns a second unbind into an IllegalStateException.
        // After this, the fragment's view fields are null and must not be used.
        HomeMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerLayout = null;
        target.commonBackLL = null;
        target.commonTitleTV = null;
        target.commonRightLL = null;
        target.ssrlHomeMessage = null;
        target.reHomeMesage = null;
        target.emptyCouponTipTV = null;
    }
}
