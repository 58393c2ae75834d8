/*
 * Dialog button listener object that closes the dialog on any click.
 */
package com.cq.mgs.uiactivity.createorder

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
