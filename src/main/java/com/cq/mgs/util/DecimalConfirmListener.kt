/*
 * Confirm button of the decimal dialog. It accepts a value only when it is a multiple of step and
 * at least step, clamps it to max, and passes it with the opening value to the callback before
 * closing. A non-multiple is instead rounded up in the field with a tip, and the dialog stays open
 * for another confirm.
 */
package com.cq.mgs.util

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Toast
import kotlin.math.ceil
import kotlin.math.roundToInt

internal class DecimalConfirmListener(private val editText: EditText,
                                     private val context: Context,
                                     private val step: Double,
                                     private val max:Double,
                                     private val callback: DialogUtil.DoubleCallback,
                                     private val originalQuantity: Double,
                                     private val dialog: AlertDialog):View.OnClickListener{
    override fun onClick(v: View?) {
        val quantityStr = editText.text.toString()
        if (quantityStr.isEmpty()) {
            Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show()
            return
        }
        val currentQuantity = quantityStr.toDoubleOrNull()
        if (currentQuantity == null) {
            Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show()
            return
        }
        // The whole-number test uses the quotient from NumberUtil.divide2, while the rounding
        // below uses plain currentQuantity / step.
        val divide = NumberUtil.divide2(currentQuantity, step, 5)
        // 不是步长的整数倍时，调整为倍数数量
        if (!DoubleUtil.isWholeNumber(divide)) {
            // Rounds up to the next multiple: 1.3 with step 0.5 gives ratio 2.6, rounded up to 3,
            // so 1.5. The dialog stays open for another confirm.
            val ratio = currentQuantity / step
            val newQuantity = DoubleUtil.formatTwoDecimals(ceil(ratio) * step)?.toDouble() ?: 0.0
            val showStr = if (DoubleUtil.isWholeNumber(newQuantity)) {
                newQuantity.roundToInt().toString()
            } else {
                newQuantity.toString()
            }
            editText.setText(showStr)
            editText.setSelection(editText.text.length)
            DialogUtil.showTip(context, "已更改为倍数数量，请确定！")
            return
        }

        // Zero passes the multiple test because 0 / step is whole, so this check is what rejects
        // it, along with negative multiples.
        if (currentQuantity < step) {
            Toast.makeText(context, "数量太少了!", Toast.LENGTH_SHORT).show()
            return
        }
        // Values above max are reported as max without any message. For example, 7 with step 1 and
        // max 5 reports 5.
        val finalQuantity = if (currentQuantity > max) max else currentQuantity
        callback.onValuesConfirmed(originalQuantity, finalQuantity)
        dialog.dismiss()
    }
}
