/*
 * Click listener that dismisses the AlertDialog passed to its constructor; showNoStockDialog
 * attaches it to the dialog's close text.
 */
package com.cq.mgs.h.homepage;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class DialogDismissListener implements View.OnClickListener {
    final AlertDialog dialog;

    DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
