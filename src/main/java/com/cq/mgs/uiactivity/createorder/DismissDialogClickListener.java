/*
 * Click listener that dismisses the AlertDialog it was built with, used for the introduction
 * dialog's confirm button.
 */
package com.cq.mgs.uiactivity.createorder;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class DismissDialogClickListener implements View.OnClickListener {
    final AlertDialog dialog;

    DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
