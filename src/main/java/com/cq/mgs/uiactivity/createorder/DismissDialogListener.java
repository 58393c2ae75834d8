/*
 * A click listener that holds one AlertDialog and dismisses it whenever its view is clicked.
 */
package com.cq.mgs.uiactivity.createorder;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class DismissDialogListener implements View.OnClickListener {
    final AlertDialog dialog;

    DismissDialogListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
