/*
 * Trims typed numeric text to at most maxIntegerDigits integer digits and maxFractionDigits
 * fractional digits, then shows a toast naming both limits; text that already fits, or that
 * BigDecimal cannot parse, is left alone.
 */
package com.cq.mgs.util.widget

import android.text.Editable
import android.text.TextWatcher
import com.cq.mgs.util.ToastUtils
import java.math.BigDecimal

class DecimalDigitsWatcher(
    private val maxIntegerDigits: Int,
    private val maxFractionDigits: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        if(editable==null || editable!!.isEmpty()){
            return
        }
        // Input that BigDecimal cannot parse, such as a lone "." or "-", returns without any
        // change.
        val text = try { BigDecimal(editable.toString()).toString() } catch (e: NumberFormatException) { return }
        val dotIndex = text.indexOf(".")
        if (dotIndex == -1) {
            // 没有小数点
            if (text.length > maxIntegerDigits) {
                editable?.delete(maxIntegerDigits, editable.length)
            } else {
                return
            }
        } else {
            val integerDigits = text.substring(0, dotIndex)
            val fractionDigits = text.substring(dotIndex + 1)

            if (integerDigits.length > maxIntegerDigits) {
                // With too many integer digits, everything from index maxIntegerDigits is cut, the
                // fraction included; e.g. a limit of 3 turns 12345.6 into 123.
                editable?.delete(maxIntegerDigits, editable.length)
            } else if (fractionDigits.length > maxFractionDigits) {
                // e.g. with 2 fraction digits, 1.2345 has dotIndex 1, so deleting from index 4
                // leaves 1.23.
                editable?.delete(dotIndex + maxFractionDigits + 1, editable.length)
            } else {
                return
            }
        }
        ToastUtils.showShortToast("最多输入${maxIntegerDigits}位整数,${maxFractionDigits}位小数")
    }

}
