/*
 * Plus button of the decimal quantity dialog. It moves the field to the next multiple of step
 * above the current value, caps the result at max, and writes it back with the cursor at the end.
 */
package com.cq.mgs.util

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Toast
import kotlin.math.roundToInt

internal class DecimalAddListener(private val editText: EditText,
                                  private val context: Context,
                                  private val step: Double,
                                  private val max:Double):View.OnClickListener{
    override fun onClick(v: View?) {
        val quantityStr = editText.text.toString()
        if (quantityStr.isEmpty()) {
            Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show()
            return
        }
        val currentQuantity = quantityStr.toDoubleOrNull() ?: run { Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show(); return }
        // Rounding ratio + 1 both snaps to a multiple and adds one step. For example, 1.3 with
        // step 0.5 gives 2.6 + 1 = 3.6, which rounds to 4, so 2.0, shown as "2".
        val ratio = currentQuantity / step
        val newQuantity = DoubleUtil.formatTwoDecimals((ratio + 1).roundToInt() * step)?.toDouble() ?: 0.0
        // When the next value would exceed max, the field is set to max itself, even if max is not
        // a multiple of step.
        if (newQuantity > max) {
            Toast.makeText(context, "已经最大数量了", Toast.LENGTH_SHORT).show()
            val maxStr = if (DoubleUtil.isWholeNumber(max)) max.roundToInt().toString() else max.toString()
            editText.setText(maxStr)
            editText.setSelection(editText.text.length)
        } else {
            val showStr = if (DoubleUtil.isWholeNumber(newQuantity)) newQuantity.roundToInt().toString() else newQuantity.toString()
            editText.setText(showStr)
            editText.setSelection(editText.text.length)
        }
    }
}
