/*
 * Fills the three text fields of a points-detail row holder from its row view, and clears them
 * again on unbind so the holder drops its views. unbind works once after construction: it nulls
 * its own target first, so a second call throws.
 */
package com.cq.mgs.uiactivity.pointsmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class PointsDetailAdapter$PointsDetailHplder_ViewBinding implements Unbinder {
  private PointsDetailAdapter.PointsDetailHplder target;

  public PointsDetailAdapter$PointsDetailHplder_ViewBinding(PointsDetailAdapter.PointsDetailHplder target,
      View source) {
    this.target = target;

    // Each lookup finds the child of source with this id and casts it to TextView; the quoted name
    // labels the field if the lookup fails.
    target.pointsTypeTV = Utils.findRequiredViewAsType(source, R.id.pointsTypeTV, "field 'pointsTypeTV'", TextView.class);
    target.pointsTimeTV = Utils.findRequiredViewAsType(source, R.id.pointsTimeTV, "field 'pointsTimeTV'", TextView.class);
    target.pointsTV = Utils.findRequiredViewAsType(source, R.id.pointsTV, "field 'pointsTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PointsDetailAdapter.PointsDetailHplder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointsTypeTV = null;
    target.pointsTimeTV = null;
    target.pointsTV = null;
  }
}
