/*
 * Declares no methods, so any class can serve as the dialog's view.
 */
package com.cq.mgs.h.refunddialog;

public interface RefundDialogView {
}
