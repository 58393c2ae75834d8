/*
 * Binds a RefundDialogView to BasePresenter and adds no requests or state of its own.
 */
package com.cq.mgs.h.refunddialog;

import com.cq.mgs.base.BasePresenter;

public class RefundDialogPresenter extends BasePresenter<RefundDialogView> {
    public RefundDialogPresenter(RefundDialogView view) {
        super(view);
    }
}
