/*
 * Stateless dialog button listener that only dismisses its dialog; the shared INSTANCE serves as a
 * confirmation dialog's dismiss action.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
   public static final DismissClickListener INSTANCE = new DismissClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
