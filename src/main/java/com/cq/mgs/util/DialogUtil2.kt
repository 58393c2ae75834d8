/*
 * Builds four dialogs on shared layouts and wires each button to a listener object that holds the
 * EditText, step, bounds and dialog it needs. In the quantity dialogs, the plus and minus
 * listeners only rewrite the field while the dialog is open. Only the confirm listeners report a
 * value through the callback and close the dialog; cancel closes without reporting. The image
 * dialog loads a picture and offers to save it, and the text dialog shows copyable text with one
 * button that runs a caller block.
 */
package com.cq.mgs.util

import android.app.AlertDialog
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.cq.mgs.R
import kotlin.math.roundToInt

object DialogUtil2 {

    /**
     * Whole-number quantity dialog. The context must be non-null, or the !! throws before anything
     * is shown. It uses the androidx AlertDialog because the Quantity listeners take that type.
     */
    fun showQuantityDialog(context: Context?, quantity: Int, step:Int, listener: DialogUtil.IntCallback) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context!!)
        val dialog = builder.create()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_edittext_input_view, null)
        val reduceIV = view.findViewById<ImageView>(R.id.reduceIV)
        val addIV = view.findViewById<ImageView>(R.id.addIV)
        val editText = view.findViewById<EditText>(R.id.editText)
        val confirmTV = view.findViewById<TextView>(R.id.confirmTV)
        val cancelTV = view.findViewById<TextView>(R.id.cancelTV)

        // Five characters cap typed input at 99999, the same bound QuantityAddListener checks. The
        // signed flag lets a lone "-" be typed, which every Quantity listener treats like an empty
        // field.
        editText.filters = arrayOf(InputFilter.LengthFilter(5))
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        editText.setText(quantity.toString())
        editText.setSelection(quantity.toString().length)
        dialog.setView(view)

        confirmTV.setOnClickListener(QuantityConfirmListener(editText,context,step,listener,quantity,dialog))
        cancelTV.setOnClickListener(QuantityCancelListener(dialog))

        reduceIV.setOnClickListener(QuantityReduceListener(editText,context,step))

        addIV.setOnClickListener(QuantityAddListener(editText,context,step))
        dialog.show()
    }

    /**
     * Decimal variant built on android.app.AlertDialog, the type the Decimal listeners take. The
     * value is also handed to the confirm listener, so the callback receives the starting value
     * beside the chosen one.
     */
    fun showDecimalQuantityDialog(context: Context?, value: Double, max: Double,step: Double, listener: DialogUtil.DoubleCallback) {
        val builder = AlertDialog.Builder(context!!)
        val dialog = builder.create()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_edittext_input_view, null)
        val reduceIV = view.findViewById<ImageView>(R.id.reduceIV)
        val addIV = view.findViewById<ImageView>(R.id.addIV)
        val editText = view.findViewById<EditText>(R.id.editText)
        val confirmTV = view.findViewById<TextView>(R.id.confirmTV)
        val cancelTV = view.findViewById<TextView>(R.id.cancelTV)

        // 如果 value 是整数，显示整型字符串；否则保留原字符串
        val display = if (DoubleUtil.isWholeNumber(value)) {
            value.roundToInt().toString()
        } else {
            value.toString()
        }
        editText.setText(display)
        editText.setSelection(editText.text.length)
        dialog.setView(view)

        confirmTV.setOnClickListener(DecimalConfirmListener(editText,context,step,max,listener,value,dialog))
        cancelTV.setOnClickListener(DecimalCancelListener(dialog))

        reduceIV.setOnClickListener(DecimalReduceListener(editText,context,step))

        addIV.setOnClickListener(DecimalAddListener(editText,context,step,max))
        dialog.show()
    }

    /**
     * An empty url returns without creating any dialog.
     */
    fun showImageDialog(context: Context, urlData: String) {
        if (urlData.isEmpty()) {
            return
        }
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_image_view, null)
        val dialogImageView = view.findViewById<ImageView>(R.id.dialogImageView)
        val closeTV = view.findViewById<TextView>(R.id.closeTV)
        val saveTV = view.findViewById<TextView>(R.id.saveTV)

        // The image load starts here, but the save button later downloads the same url again on
        // its own instead of using the shown image.
        GlideUtil.loadPlaceholder(context, urlData, dialogImageView)
        builder.setView(view)
        val dialog = builder.create()
        closeTV.setOnClickListener(ImageCloseListener(dialog))

        saveTV.setOnClickListener(ImageSaveListener(urlData,context,dialog))
        // The window background is replaced after create has made the window and before show.
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_white_solid_grey_stroke_conner_15dp)
        dialog.show()
    }



    fun showCopyableTextDialog(context: Context, text: String, block: () -> Unit) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_text_view_can_copy, null)
        val dialogCanCopy = view.findViewById<TextView>(R.id.dialog_can_copy)
        val dialogCanCancel = view.findViewById<TextView>(R.id.dialog_can_cancel)
        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .create()

        dialogCanCopy.text = text
        // Only this button runs block, after dismissing; closing the dialog any other way skips
        // it.
        dialogCanCancel.text = "确定"
        dialogCanCancel.setOnClickListener(CopyableTextConfirmListener(dialog,block))
        dialog.show()
    }

}
