/*
 * PopupWindow subclass declaring setPrice, which takes an LSPriceEntity, and a no-argument clear.
 */
package com.cq.mgs.choose;

import android.widget.PopupWindow;

import com.cq.mgs.entity.productdetail.LSPriceEntity;

public final class PriceDetailPopup extends PopupWindow {

    public final void setPrice(LSPriceEntity price) {
        throw null;
    }

    public final void clear() {
        throw null;
    }
}
