/*
 * Binds the seven view fields of ShipInfoListActivity in the ButterKnife style and later releases
 * them. The constructor looks up each view by id in the given root view and writes it into the
 * matching field on the activity. unbind nulls the same fields and clears the stored target, so it
 * can run only once per binding.
 */
package com.cq.mgs.uiactivity.goods.shipmessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;
import com.cq.mgs.customview.PtrClassicRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShipInfoListActivity_ViewBinding implements Unbinder {
    private ShipInfoListActivity target;

    /**
     * Must run before the activity reads any of these fields; source is the root view that
     * contains the ids.
     */
    public ShipInfoListActivity_ViewBinding(ShipInfoListActivity target, View source) {
        this.target = target;

        // Each lookup demands that the view exists and has the given type; the quoted text names
        // the field in the error raised when it does not.
        target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
        target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
        target.commonRightLL = Utils.findRequiredViewAsType(source, R.id.commonRightLL, "field 'commonRightLL'", LinearLayout.class);
        target.commonRightIV = Utils.findRequiredViewAsType(source, R.id.commonRightIV, "field 'commonRightIV'", ImageView.class);
        target.ssrlShipMessageMent=Utils.findRequiredViewAsType(source,R.id.ssrlShipMessageMent,"field 'ssrlShipMessageMent'", PtrClassicRefreshLayout.class);
        target.reShipMessageMent=Utils.findRequiredViewAsType(source,R.id.reShipMessageMent,"field 'reShipMessageMent'", SwipeMenuRecyclerView.class);
        target.emptyTipTV=Utils.findRequiredViewAsType(source,R.id.emptyTipTV,"field 'emptyTipTV'", TextView.class);
    }

    @Override
    public void unbind() {
        ShipInfoListActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released together with the activity's layout.
        target.commonTitleTV = null;
        target.commonBackLL = null;
        target.commonRightLL = null;
        target.commonRightIV = null;
        target.ssrlShipMessageMent=null;
        target.reShipMessageMent=null;
        target.emptyTipTV=null;
    }
}
