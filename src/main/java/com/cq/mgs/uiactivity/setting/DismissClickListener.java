/*
 * Dismisses the dialog it was built with on any click; the device-code dialog uses it for its
 * cancel text.
 */
package com.cq.mgs.uiactivity.setting;

import android.app.AlertDialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
  final AlertDialog dialog;

  DismissClickListener(AlertDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }

}
