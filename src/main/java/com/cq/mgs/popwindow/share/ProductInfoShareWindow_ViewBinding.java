/*
 * Assigns the close button and the two share rows of a ProductInfoShareWindow from its content
 * view, and unbind sets them back to null. Each lookup fails at bind time if the layout lacks the
 * id or the view has another type. A second unbind throws IllegalStateException, since the first
 * call already cleared target.
 */
package com.cq.mgs.popwindow.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class ProductInfoShareWindow_ViewBinding implements Unbinder {
    private ProductInfoShareWindow target;

    public ProductInfoShareWindow_ViewBinding(ProductInfoShareWindow productInfoShareWindow, View view) {
        this.target = productInfoShareWindow;
        productInfoShareWindow.tv_close = Utils.findRequiredViewAsType(view, R.id.tv_close, "field 'tv_close'", TextView.class);
        productInfoShareWindow.ll_wxfriend = Utils.findRequiredViewAsType(view, R.id.ll_wxfriend, "field 'll_wxfriend'", LinearLayout.class);
        productInfoShareWindow.ll_circle_friends = Utils.findRequiredViewAsType(view, R.id.ll_circle_friends, "field 'll_circle_friends'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ProductInfoShareWindow productInfoShareWindow = this.target;
        if (productInfoShareWindow != null) {
            this.target = null;
            productInfoShareWindow.tv_close = null;
            productInfoShareWindow.ll_wxfriend = null;
            productInfoShareWindow.ll_circle_friends = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
