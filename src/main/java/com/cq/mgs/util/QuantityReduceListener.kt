/*
 * Minus button of the whole-number dialog. It lowers the field to the previous multiple of step,
 * never going below step.
 */
package com.cq.mgs.util

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Toast

internal class QuantityReduceListener( private val editText: EditText,
private val context: Context,
private val step: Int):View.OnClickListener{
    override fun onClick(v: View?) {
        val text = editText.text.toString()
        if (text.isEmpty() || text == "-") {
            Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show()
        } else {
            var `val` = text.toInt()
            // For example, 12 with step 5 gives 2 - 1 = 1, so 5, while 7 gives 1 - 1 = 0, which
            // falls under step.
            `val`=(`val`/ step-1)* step
            // Below step, the field is set to step and a toast explains the change.
            if (`val` < step) {
                val min = step
                editText.setText(min.toString())
                editText.setSelection(editText.text.length)
                Toast.makeText(context, "已经最小数量了!已更改为最小数量", Toast.LENGTH_SHORT)
                    .show()
            } else {
                editText.setText(`val`.toString())
                editText.setSelection(editText.text.length)
            }
        }
    }
}
