/*
 * Stand-in for the WheelPicker library's WheelDatePicker (com.aigestudio.wheelpicker.widgets),
 * written for this project from the app's callers. It is not the library's code: three
 * WheelPickers (year, month, day) in a row, each followed by a label the caller fills in. It
 * starts on today's date, and the day wheel always holds the days of the chosen month.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WheelDatePicker extends LinearLayout {

    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    private final WheelPicker yearPicker;
    private final WheelPicker monthPicker;
    private final WheelPicker dayPicker;
    private final TextView textViewYear;
    private final TextView textViewMonth;
    private final TextView textViewDay;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = new WheelPicker(context);
        textViewYear = new TextView(context);
        monthPicker = new WheelPicker(context);
        textViewMonth = new TextView(context);
        dayPicker = new WheelPicker(context);
        textViewDay = new TextView(context);
        addColumn(yearPicker, textViewYear);
        addColumn(monthPicker, textViewMonth);
        addColumn(dayPicker, textViewDay);

        yearPicker.setData(range(FIRST_YEAR, LAST_YEAR));
        monthPicker.setData(range(1, 12));
        Calendar today = Calendar.getInstance();
        yearPicker.setSelectedItemPosition(today.get(Calendar.YEAR) - FIRST_YEAR);
        monthPicker.setSelectedItemPosition(today.get(Calendar.MONTH));
        updateDays();
        dayPicker.setSelectedItemPosition(today.get(Calendar.DAY_OF_MONTH) - 1);

        WheelPicker.OnItemSelectedListener refreshDays = new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                updateDays();
            }
        };
        yearPicker.setOnItemSelectedListener(refreshDays);
        monthPicker.setOnItemSelectedListener(refreshDays);
    }

    public void setVisibleItemCount(int count) {
        yearPicker.setVisibleItemCount(count);
        monthPicker.setVisibleItemCount(count);
        dayPicker.setVisibleItemCount(count);
    }

    public TextView getTextViewYear() {
        return textViewYear;
    }

    public TextView getTextViewMonth() {
        return textViewMonth;
    }

    public TextView getTextViewDay() {
        return textViewDay;
    }

    /** The chosen day at midnight, local time. */
    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(FIRST_YEAR + yearPicker.getCurrentItemPosition(),
                monthPicker.getCurrentItemPosition(), dayPicker.getCurrentItemPosition() + 1);
        return calendar.getTime();
    }

    private void addColumn(WheelPicker picker, TextView label) {
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Refills the day wheel for the chosen year and month; a day past the month's end becomes its last day. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(FIRST_YEAR + yearPicker.getCurrentItemPosition(), monthPicker.getCurrentItemPosition(), 1);
        dayPicker.setData(range(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(i);
        }
        return values;
    }
}
