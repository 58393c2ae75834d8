/*
 * Dialog button listener for the back-key prompt that only dismisses the dialog, so the screen
 * stays open; one shared stateless instance.
 */
package com.cq.mgs.uiactivity.useraddress;

import android.content.DialogInterface;

final class DismissBackClickListener implements DialogInterface.OnClickListener {
    public final static DismissBackClickListener INSTANCE = new DismissBackClickListener();

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
