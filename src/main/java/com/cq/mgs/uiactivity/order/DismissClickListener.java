/*
 * Provides one shared dialog button listener that dismisses whatever dialog it is attached to, for
 * any button pressed.
 */
package com.cq.mgs.uiactivity.order;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static {
        DismissClickListener listener = new DismissClickListener();
        INSTANCE = listener;
    }
}
