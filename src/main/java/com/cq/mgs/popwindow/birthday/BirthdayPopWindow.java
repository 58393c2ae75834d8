/*
 * Shows a bottom popup with a wheel date picker and checks the picked day against the current date
 * before handing it back. The constructor inflates the layout, then calls bindViews to find the
 * picker, save button and heading text, and after that setupPicker, which sets up the wheel and
 * the save handler. bindViews must run first, because setupPicker throws if those fields are still
 * null. On save, the picked date is formatted as year-month-day text and compared with
 * DateDialogHelper's current date. Whether a zero-or-greater or a negative comparison counts as
 * valid depends on arrivalMode. A valid pick goes to onDateChosen and closes the popup, and an
 * invalid one goes to onDateError and leaves it open.
 */
package com.cq.mgs.popwindow.birthday;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.cq.mgs.R;
import com.cq.mgs.util.DateDialogHelper;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class BirthdayPopWindow extends PopupWindow {

    /**
     * May be null; the save handler then reports nothing, though a valid pick still dismisses the
     * popup.
     */
    private BirthdayListener callback;
    private WheelDatePicker datePicker;
    private TextView dataView;
    private TextView saveButton;
    /**
     * Shown in the heading text view by bindViews.
     */
    private final String title;
    /**
     * Picks the validation rule used by the save handler.
     */
    private boolean arrivalMode;

    public BirthdayPopWindow(Context context, BirthdayListener callback, String title, boolean arrivalMode) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        this.callback = callback;
        this.title = title;
        this.arrivalMode = arrivalMode;

        setContentView(LayoutInflater.from(context).inflate(R.layout.popwindow_change_birthday,null));
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT values: full width and only
        // as tall as the content.
        setWidth(-1);
        setHeight(-2);
        setFocusable(true);
        setOutsideTouchable(true);

        PaintDrawable dw = new PaintDrawable();
        setBackgroundDrawable(dw);

        setAnimationStyle(R.style.pop_up_window_anim);

        View v = this.getContentView();
        Intrinsics.checkNotNullExpressionValue(v, "contentView");
        // Must come before setupPicker, which reads the fields this call assigns.
        bindViews(v);
        setupPicker();
    }


    private void setupPicker() {
        WheelDatePicker picker = datePicker;
        if (picker == null) {
            // Throws if bindViews has not assigned the picker; the same guard repeats before each
            // later access.
            Intrinsics.throwUninitializedPropertyAccessException("birthdayWP");
        } else {

            // Shows five rows on each wheel.
            picker.setVisibleItemCount(5);

            picker = datePicker;
            if (picker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("birthdayWP");

            } else {
                TextView label = picker.getTextViewYear();
                Intrinsics.checkNotNullExpressionValue(label, "birthdayWP.textViewYear");
                // Sets the unit labels on the year, month and day wheels.
                label.setText((CharSequence)"年");

                picker = datePicker;
                if (picker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("birthdayWP");

                } else {
                    label = picker.getTextViewMonth();
                    Intrinsics.checkNotNullExpressionValue(label, "birthdayWP.textViewMonth");
                    label.setText((CharSequence)"月");

                    picker = datePicker;
                    if (picker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("birthdayWP");

                    } else {
                        label = picker.getTextViewDay();
                        Intrinsics.checkNotNullExpressionValue(label, "birthdayWP.textViewDay");
                        label.setText((CharSequence)"日");
                        TextView saveView = saveButton;
                        if (saveView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("saveBirthTV");

                        } else {
                            saveView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View it) {
                                    Date date = datePicker.getCurrentDate();
                                    // The format gives a four-digit year, then a two-digit month
                                    // and day, joined by hyphens; this is the string that is
                                    // compared and passed to onDateChosen.
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                    String chosenDay = formatter.format(date);
                                    BirthdayListener listener;
                                    String errMsg;
                                    if (isArrivalMode()) {
                                        // In arrival mode a compareDates result of zero or more is
                                        // accepted, so a result of zero, meaning the same day,
                                        // passes here.
                                        if(DateDialogHelper.INSTANCE.compareDates(chosenDay,DateDialogHelper.INSTANCE.getCurrentDate()) >= 0){
                                            listener = BirthdayPopWindow.this.callback;
                                            if (listener != null) {
                                                listener.onDateChosen(chosenDay);
                                            }
                                            BirthdayPopWindow.this.dismiss();
                                        }else{
                                            listener = BirthdayPopWindow.this.callback;
                                            if (listener != null) {
                                                // The popup stays open after an error so the user
                                                // can pick again.
                                                errMsg = "到港日期不得小于当前日期";
                                                listener.onDateError(errMsg);
                                            }
                                        }
                                    }else{
                                        // Outside arrival mode only a negative result is accepted,
                                        // so a result of zero, which the arrival branch allows, is
                                        // rejected here.
                                        if(DateDialogHelper.INSTANCE.compareDates(chosenDay,DateDialogHelper.INSTANCE.getCurrentDate()) < 0){
                                            listener = BirthdayPopWindow.this.callback;
                                            if (listener != null) {
                                                listener.onDateChosen(chosenDay);
                                            }
                                            BirthdayPopWindow.this.dismiss();
                                        }else{
                                            listener = BirthdayPopWindow.this.callback;
                                            if (listener != null) {
                                                errMsg = "所选日期不得超过当前日期";
                                                listener.onDateError(errMsg);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    private void bindViews(View v) {
        View found = v.findViewById(R.id.birthdayWP);
        // Each lookup throws at once if its id is missing from the layout, rather than failing
        // later in setupPicker.
        Intrinsics.checkNotNullExpressionValue(found, "v.findViewById(R.id.birthdayWP)");
        datePicker = (WheelDatePicker)found;
        found = v.findViewById(R.id.saveBirthTV);
        Intrinsics.checkNotNullExpressionValue(found, "v.findViewById(R.id.saveBirthTV)");
        saveButton = (TextView)found;
        found = v.findViewById(R.id.dataTV);
        Intrinsics.checkNotNullExpressionValue(found, "v.findViewById(R.id.dataTV)");
        dataView = (TextView)found;

        TextView textView = dataView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataTV");

        } else {
            // The heading shows the title given to the constructor.
            textView.setText((CharSequence)this.title);
        }
    }

    /**
     * Read by the save handler to choose the validation rule.
     */
    public final boolean isArrivalMode() {
        return this.arrivalMode;
    }

    /**
     * Gets either the formatted date after a valid pick or an error message after a rejected one,
     * never both for one click.
     */
    public interface BirthdayListener {
        void onDateChosen(String date);
        void onDateError(String message);
    }
}
