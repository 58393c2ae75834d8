/*
 * Calendar date-selection listener that writes each date, and whether it was selected or
 * deselected, to standard output.
 */
package com.cq.mgs.uiactivity.sign;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

final class DateSelectedLogger implements OnDateSelectedListener {
    /**
     * The listener holds no state, so one shared instance can serve any calendar.
     */
    public static final DateSelectedLogger INSTANCE = new DateSelectedLogger();

    @Override
    public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        String message = "date = " + date + " , selected = " + selected;
        System.out.println(message);
    }
}
