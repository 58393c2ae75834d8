/*
 * Minus button of the decimal dialog. It lowers the field by one step, snapped to a multiple of
 * step, and writes back step itself when the result would be zero or less.
 */
package com.cq.mgs.util

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Toast
import kotlin.math.roundToInt

internal class DecimalReduceListener(private val editText: EditText,
                                     private val context: Context,
                                     private val step: Double):View.OnClickListener{
    override fun onClick(v: View?) {
        val quantityStr = editText.text.toString()
        if (quantityStr.isEmpty()) {
            Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show()
            return
        }
        val currentQuantity = quantityStr.toDoubleOrNull() ?: run {
            Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show()
            return
        }
        val ratio = currentQuantity / step
        // For example, 3.1 with step 0.5 gives ratio 6.2; minus 1 is 5.2, which rounds to 5, so
        // 2.5. A value of 0.5 gives 0, so the minimum branch runs.
        val newQuantity = DoubleUtil.formatTwoDecimals((ratio - 1).roundToInt() * step)?.toDouble() ?: 0.0
        if (newQuantity <= 0) {
            Toast.makeText(context, "已经最小数量了", Toast.LENGTH_SHORT).show()
            // Whole values drop their ".0", so the field shows "1" rather than "1.0".
            val minStr = if (DoubleUtil.isWholeNumber(step)) step.roundToInt().toString() else step.toString()
            editText.setText(minStr)
            editText.setSelection(editText.text.length)
        } else {
            val showStr = if (DoubleUtil.isWholeNumber(newQuantity)) newQuantity.roundToInt().toString() else newQuantity.toString()
            editText.setText(showStr)
            editText.setSelection(editText.text.length)
        }
    }
}
