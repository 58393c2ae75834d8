/*
 * Links MemberVipCodeActivity's annotated fields to views in the inflated layout and clears them
 * again. The constructor finds each id under source and stores the view in the matching field,
 * including the two code images, the barcode text and the avatar. unbind nulls all of them and
 * drops the target. It can run only once; a second call throws IllegalStateException.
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

public class MemberVipCodeActivity_ViewBinding implements Unbinder {
    private MemberVipCodeActivity target;

    public MemberVipCodeActivity_ViewBinding(MemberVipCodeActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing under source or the view has another
        // type. The quoted field name is used in that message.
        target.commonContainerCL = Utils.findRequiredViewAsType(source, R.id.commonContainerCL, "field 'commonContainerCL'", ConstraintLayout.class);
        target.commonBackIV = Utils.findRequiredViewAsType(source, R.id.commonBackIV, "field 'commonBackIV'", ImageView.class);
        target.commonRightIV = Utils.findRequiredViewAsType(source, R.id.commonRightIV, "field 'commonRightIV'", ImageView.class);
        target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
        target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
        // commonLine is a plain View field, so it is looked up without a type check.
        target.commonLine = Utils.findRequiredView(source, R.id.commonLine, "field 'commonLine'");
        target.vipCodeIcon = Utils.findRequiredViewAsType(source, R.id.vipCodeIcon, "field 'vipCodeIcon'", ImageView.class);
        target.vipCodeBarCodeIcon = Utils.findRequiredViewAsType(source, R.id.vipCodeBarCodeIcon, "field 'vipCodeBarCodeIcon'", ImageView.class);
        target.vipCodeBarCodeText = Utils.findRequiredViewAsType(source, R.id.vipCodeBarCodeText, "field 'vipCodeBarCodeText'", TextView.class);
        target.vipQRCode = Utils.findRequiredViewAsType(source, R.id.vipQRCode, "field 'vipQRCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        MemberVipCodeActivity target = this.target;
        // A null target means this binding has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields, so this object holds no reference to the
        // activity afterwards.
        this.target = null;

        // Each field set in the constructor is nulled here, so the activity no longer holds the
        // views.
        target.commonContainerCL = null;
        target.commonBackIV = null;
        target.commonRightIV = null;
        target.commonTitleTV = null;
        target.commonBackLL = null;
        target.commonLine = null;
        target.vipCodeIcon = null;
        target.vipCodeBarCodeIcon = null;
        target.vipCodeBarCodeText = null;
        target.vipQRCode = null;
    }
}
