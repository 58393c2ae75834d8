/*
 * Links MemberShipCodeActivity's annotated fields to views in the inflated layout and clears them
 * again. The constructor looks up each id under source and assigns the view to the matching field.
 * unbind nulls every field and drops the target. It can run only once; a second call throws
 * IllegalStateException.
 */
package com.cq.mgs.uiactivity.membercode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class MemberShipCodeActivity_ViewBinding implements Unbinder {
    private MemberShipCodeActivity target;

    public MemberShipCodeActivity_ViewBinding(MemberShipCodeActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing under source or the view has another
        // type. The quoted field name is used in that error message.
        target.commonContainerCL = Utils.findRequiredViewAsType(source, R.id.commonContainerCL, "field 'commonContainerCL'", ConstraintLayout.class);
        target.commonBackIV = Utils.findRequiredViewAsType(source, R.id.commonBackIV, "field 'commonBackIV'", ImageView.class);
        target.commonRightIV = Utils.findRequiredViewAsType(source, R.id.commonRightIV, "field 'commonRightIV'", ImageView.class);
        target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
        target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
        // commonLine is declared as a plain View, so it is looked up without a type check.
        target.commonLine = Utils.findRequiredView(source, R.id.commonLine, "field 'commonLine'");
        target.shipQRCode = Utils.findRequiredViewAsType(source, R.id.shipQRCode, "field 'shipQRCode'", ImageView.class);
        target.shipName = Utils.findRequiredViewAsType(source, R.id.shipName, "field 'shipName'", TextView.class);
    }

    @Override
    public void unbind() {
        MemberShipCodeActivity target = this.target;
        // A null target means unbind has already run for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so this binding no longer holds the activity.
        this.target = null;

        // Nulling the fields lets the views be released even while the activity object lives on.
        target.commonContainerCL = null;
        target.commonBackIV = null;
        target.commonRightIV = null;
        target.commonTitleTV = null;
        target.commonBackLL = null;
        target.commonLine = null;
        target.shipQRCode = null;
        target.shipName = null;
    }
}
