/*
 * On click, dismisses the given dialog first and then runs the supplied block, in that order.
 */
package com.cq.mgs.util

import android.app.AlertDialog
import android.view.View

internal class CopyableTextConfirmListener( private val dialog: AlertDialog,
private val block: () -> Unit):View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
        block()
    }
}
