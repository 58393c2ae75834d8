/*
 * Connects the six view fields of MooringAreaActivity to views looked up by id inside a source
 * view, and clears those fields on unbind. The constructor must run first. Unbind can succeed only
 * once per binding object, because it releases the target as it clears the fields.
 */
package com.cq.mgs.uiactivity.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class MooringAreaActivity_ViewBinding implements Unbinder {
  private MooringAreaActivity target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType. It fails when the id is missing from
   * source or the view is not of the requested class, so the layout and the activity's field types
   * must stay in step.
   */
  public MooringAreaActivity_ViewBinding(MooringAreaActivity target, View source) {
    this.target = target;

    target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
    target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
    target.locationCityTV = Utils.findRequiredViewAsType(source, R.id.locationCityTV, "field 'locationCityTV'", TextView.class);
    target.relocationTV = Utils.findRequiredViewAsType(source, R.id.relocationTV, "field 'relocationTV'", TextView.class);
    target.locationHintTV = Utils.findRequiredViewAsType(source, R.id.locationHintTV, "field 'locationHintTV'", TextView.class);
    target.mooringAreaRV = Utils.findRequiredViewAsType(source, R.id.mooringAreaRV, "field 'mooringAreaRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MooringAreaActivity target = this.target;
    // A second unbind on the same binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing the fields is what lets the check above detect a
    // repeated unbind.
    this.target = null;

    target.commonBackLL = null;
    target.commonTitleTV = null;
    target.locationCityTV = null;
    target.relocationTV = null;
    target.locationHintTV = null;
    target.mooringAreaRV = null;
  }
}
