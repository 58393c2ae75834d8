/*
 * Binds the three view fields of StarHouseKeeperItemAdapter.ClassItemVH from the row view and
 * clears them in unbind, which throws if the bindings were already cleared.
 */
package com.cq.mgs.uiactivity.easyLive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class StarHouseKeeperItemAdapter$ClassItemVH_ViewBinding implements Unbinder {
  private StarHouseKeeperItemAdapter.ClassItemVH target;

  @UiThread
  public StarHouseKeeperItemAdapter$ClassItemVH_ViewBinding(
      StarHouseKeeperItemAdapter.ClassItemVH target, View source) {
    this.target = target;

    // Field names differ from the ids: ivImage comes from ivMainExample, and tvName and
    // tvIntroduce come from the designer ids; the quoted name only appears in the error raised
    // when a lookup fails.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivMainExample, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvDesignerName, "field 'tvName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvDesignerIntroduce, "field 'tvIntroduce'", TextView.class);
  }

  @Override
  public void unbind() {
    StarHouseKeeperItemAdapter.ClassItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvIntroduce = null;
  }
}
