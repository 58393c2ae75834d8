/*
 * Closes the decimal quantity dialog on click without calling any callback.
 */
package com.cq.mgs.util

import android.app.AlertDialog
import android.view.View

internal class DecimalCancelListener(private val dialog: AlertDialog):View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
