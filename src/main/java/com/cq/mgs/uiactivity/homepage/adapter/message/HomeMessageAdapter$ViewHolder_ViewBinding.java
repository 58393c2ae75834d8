/*
 * Fills the five view fields of the message row holder from an inflated row and clears them again;
 * ButterKnife.bind in the holder's constructor creates it, and unbind may run only once.
 */
package com.cq.mgs.uiactivity.homepage.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class HomeMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeMessageAdapter.ViewHolder target;

    /**
     * Each lookup throws if the id is missing from source or the view has another class, and the
     * quoted field name is used only in that error text.
     */
    public HomeMessageAdapter$ViewHolder_ViewBinding(HomeMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tvMessageTitle, "field 'tvMessageTitle'", TextView.class);
        target.imMessagePoint = Utils.findRequiredViewAsType(source, R.id.imMessagePoint, "field 'imMessagePoint'", ImageView.class);
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tvMessageTime, "field 'tvMessageTime'", TextView.class);
        target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tvMessageContent, "field 'tvMessageContent'", TextView.class);
        target.llOnClick = Utils.findRequiredViewAsType(source, R.id.llOnClick, "field 'llOnClick'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reading and nulling target before clearing the fields makes a second unbind throw
        // instead of writing to the holder again.
        HomeMessageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessageTitle = null;
        target.imMessagePoint = null;
        target.tvMessageTime = null;
        target.tvMessageContent = null;
        target.llOnClick = null;
    }
}
