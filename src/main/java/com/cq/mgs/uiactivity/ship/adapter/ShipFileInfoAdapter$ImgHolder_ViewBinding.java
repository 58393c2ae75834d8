/*
 * ButterKnife binder that fills the three view fields of ShipFileInfoAdapter.ImgHolder from a row
 * view and empties them again on unbind. ImgHolder's constructor reaches it through
 * ButterKnife.bind.
 */
package com.cq.mgs.uiactivity.ship.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;
import com.cq.mgs.customview.SquareView;

public class ShipFileInfoAdapter$ImgHolder_ViewBinding implements Unbinder {
    private ShipFileInfoAdapter.ImgHolder target;

    public ShipFileInfoAdapter$ImgHolder_ViewBinding(ShipFileInfoAdapter.ImgHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // from the row or the view has another type.
        target.ivImageVideo = Utils.findRequiredViewAsType(source, R.id.ivImageVideo, "field 'ivImageVideo'", SquareView.class);
        target.imShipFileInfo = Utils.findRequiredViewAsType(source, R.id.imShipFileInfo, "field 'imShipFileInfo'", ImageView.class);
        target.imPlay = Utils.findRequiredViewAsType(source, R.id.imPlay, "field 'imPlay'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShipFileInfoAdapter.ImgHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing anything.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivImageVideo = null;
            target.imShipFileInfo = null;
            target.imPlay = null;
        }
    }

}
