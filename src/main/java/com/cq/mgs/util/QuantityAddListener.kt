/*
 * Plus button of the whole-number dialog. It raises the field to the next multiple of step above
 * it and refuses results over 99999.
 */
package com.cq.mgs.util

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Toast

internal class QuantityAddListener(private val editText: EditText,
private val context: Context,
private val step: Int):View.OnClickListener{
    override fun onClick(v: View?) {
        val text = editText.text.toString()
        if (text.isEmpty() || text == "-") {
            Toast.makeText(context, "请输入数量!", Toast.LENGTH_SHORT).show()
        } else {
            var `val` = text.toInt()
            // Integer division drops the remainder. For example, 7 with step 5 gives 1 + 1 = 2, so
            // 10, while 10 gives 15.
            `val`=(`val`/ step +1)* step
            // Over the limit, the field keeps its old value.
            if (`val` > 99999) {
                Toast.makeText(context, "已经最大数量了", Toast.LENGTH_SHORT).show()
            } else {
                editText.setText(`val`.toString())
                editText.setSelection(editText.text.length)
            }
        }
    }
}
