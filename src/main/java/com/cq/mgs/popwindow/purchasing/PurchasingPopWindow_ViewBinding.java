/*
 * Assigns the tvSure button of a PurchasingPopWindow from its content view and clears it on
 * unbind. A layout missing that id fails at bind time; unbinding a second time throws
 * IllegalStateException because target is already null.
 */
package com.cq.mgs.popwindow.purchasing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class PurchasingPopWindow_ViewBinding implements Unbinder {
    private PurchasingPopWindow target;

    public PurchasingPopWindow_ViewBinding(PurchasingPopWindow purchasingPopWindow, View view) {
        this.target = purchasingPopWindow;
        purchasingPopWindow.tvSure = Utils.findRequiredViewAsType(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PurchasingPopWindow purchasingPopWindow = this.target;
        if (purchasingPopWindow != null) {
            this.target = null;
            purchasingPopWindow.tvSure = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
