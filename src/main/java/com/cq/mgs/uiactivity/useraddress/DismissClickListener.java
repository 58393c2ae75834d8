/*
 * Dialog button listener for the back-arrow prompt that only dismisses the dialog, leaving the
 * screen open; one shared stateless instance.
 */
package com.cq.mgs.uiactivity.useraddress;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public final static DismissClickListener INSTANCE = new DismissClickListener();

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
