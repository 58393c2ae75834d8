/*
 * Closes the image dialog on click; nothing is saved or reported.
 */
package com.cq.mgs.util

import android.app.AlertDialog
import android.view.View

internal class ImageCloseListener( private val dialog: AlertDialog):View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
