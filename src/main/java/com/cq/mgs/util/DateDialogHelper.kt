/*
 * Date helpers in the yyyy-MM-dd form: today's date, today with the hour, comparing two such
 * strings, a date picker that reports its pick in the same form, and a full-width bottom dialog
 * layout. Each call builds its own SimpleDateFormat with the default locale, so no formatter is
 * shared between threads.
 */
package com.cq.mgs.util

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateDialogHelper {

    /**
     * 今天，yyyy-MM-dd
     */
    fun getCurrentDate(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    }

    /**
     * 现在的日期和小时，yyyy-MM-dd HH（末两位是小时）
     */
    fun getCurrentDateHour(): String {
        return SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault()).format(Date())
    }

    /**
     * 比较两个 yyyy-MM-dd 日期：first 在前为负，相同为 0，在后为正
     */
    fun compareDates(first: String, second: String): Int {
        // parse throws ParseException for text that does not fit the pattern; lenient parsing
        // rolls values such as month 13 into the following year.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return format.parse(first)!!.compareTo(format.parse(second))
    }

    /**
     * 选日期：dayLabel 为"今天"时从今天起可选，否则从明天起；选中后以 yyyy-MM-dd 回调
     */
    fun showDatePicker(activity: Activity, dayLabel: String, onDateSet: (String) -> Unit) {
        // The picker starts at now, or one day later for any other label, and that start is also
        // its earliest selectable day.
        val calendar = Calendar.getInstance()
        if (dayLabel != "今天") {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // DatePicker months are zero-based, so 1 is added; padding turns month index 2 and day 5
        // into 03 and 05.
        val dialog = DatePickerDialog(activity, { _, year, month, dayOfMonth ->
            onDateSet(String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, dayOfMonth))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // The floor is the start moment less one second, so the start day itself stays selectable
        // while earlier days are disabled.
        dialog.datePicker.minDate = calendar.timeInMillis - 1000
        dialog.show()
    }

    /**
     * 底部弹出、宽度铺满的对话框样式
     */
    fun applyDialogLayout(dialog: AlertDialog) {
        // Without a window, as before the dialog is created, nothing is changed.
        dialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
