/*
 * Dialog button listener object whose click handler does nothing at all.
 */
package com.cq.mgs.uiactivity.createorder

import android.content.DialogInterface

object NoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {  } // 无操作
}
