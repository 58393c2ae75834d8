/*
 * Confirm button of the whole-number dialog. It reports a value and closes only when the field
 * holds a multiple of step that is at least step. Otherwise it corrects the field and leaves the
 * dialog open for another press.
 */
package com.cq.mgs.util

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

/**
 * 数量确定键点击事件
 */
internal class QuantityConfirmListener( private val editText: EditText,
                                       private val context: Context,
                                       private val step: Int,
                                       private val callback: DialogUtil.IntCallback,
                                       private val originalQuantity: Int,
                                       private val dialog: AlertDialog):View.OnClickListener{
    override fun onClick(v: View?) {
        val quantity = editText.text.toString()
        if (quantity.isEmpty() || quantity == "-") {
            Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show()
        } else {
            val currentQuantity = quantity.toInt()
            // Anything below step, including zero and negatives, is replaced by step itself.
            if (currentQuantity < step) {
                editText.setText(step.toString())
                editText.setSelection(editText.text.length)
                Toast.makeText(context, "数量太少了!已更改为最小数量", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Only here does the callback run, receiving the quantity the dialog opened with
                // and the confirmed one.
                if (currentQuantity % step == 0) {
                    callback.onValuesConfirmed(originalQuantity, currentQuantity)
                    dialog.dismiss()
                } else {
                    // Rounds up past the remainder. For example, 12 with step 5 gives 2 + 1 = 3,
                    // so 15.
                    val newQuantity = (currentQuantity / step + 1) * step
                    editText.setText(newQuantity.toString())
                    DialogUtil.showTip(context, "已将数量更改为倍数的数量，请确认")
                }
            }
        }
    }

}
