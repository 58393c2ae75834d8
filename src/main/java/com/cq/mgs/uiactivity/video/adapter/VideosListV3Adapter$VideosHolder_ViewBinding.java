/*
 * Connects a VideosListV3Adapter$VideosHolder to its item view. The constructor finds each
 * annotated id in the source view and stores it in the holder's matching field; butterknife throws
 * if a view is missing or has the wrong type. unbind nulls those fields and drops the target.
 */
package com.cq.mgs.uiactivity.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class VideosListV3Adapter$VideosHolder_ViewBinding implements Unbinder {
  private VideosListV3Adapter$VideosHolder target;

  public VideosListV3Adapter$VideosHolder_ViewBinding(VideosListV3Adapter$VideosHolder target,
      View source) {
    this.target = target;

    target.videoImageIV = Utils.findRequiredViewAsType(source, R.id.videoImageIV, "field 'videoImageIV'", ImageView.class);
    target.goodCountTV = Utils.findRequiredViewAsType(source, R.id.goodCountTV, "field 'goodCountTV'", TextView.class);
    target.textView42 = Utils.findRequiredViewAsType(source, R.id.textView42, "field 'textView42'", TextView.class);
    target.videoDescriptionTV = Utils.findRequiredViewAsType(source, R.id.videoDescriptionTV, "field 'videoDescriptionTV'", TextView.class);
  }

  @Override
  public void unbind() {
    VideosListV3Adapter$VideosHolder target = this.target;
    // Because target is cleared below, a second unbind call throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImageIV = null;
    target.goodCountTV = null;
    target.textView42 = null;
    target.videoDescriptionTV = null;
  }
}
