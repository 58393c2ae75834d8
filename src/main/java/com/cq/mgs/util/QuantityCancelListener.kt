/*
 * Closes the whole-number quantity dialog on click; the callback is not called.
 */
package com.cq.mgs.util

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * 数量取消键点击事件
 */
internal class QuantityCancelListener( private val dialog: AlertDialog):View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
