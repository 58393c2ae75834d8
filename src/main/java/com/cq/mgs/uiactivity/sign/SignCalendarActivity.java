/*
 * Daily check-in screen showing the user's avatar and name, today's date, and a calendar limited
 * to the current month on which signed days are marked. onCreate builds the views, shows a loading
 * indicator and asks the presenter for the sign history. showSign marks each returned day, and if
 * one of them is today it sets the signed flag and relabels the button. Tapping the sign button
 * calls the presenter's sign unless the flag is already set; onSignSuccess sets the flag in the
 * same way. Views are looked up through a per-activity id cache.
 */
package com.cq.mgs.uiactivity.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BaseMvpActivity;
import com.cq.mgs.h.sign.SignPresenter;
import com.cq.mgs.h.sign.SignView;
import com.cq.mgs.entity.homepage.UserInfoEntity;
import com.cq.mgs.entity.my.SignEntity;
import com.cq.mgs.util.GlideUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class SignCalendarActivity extends BaseMvpActivity<SignPresenter> implements SignView {
    /**
     * Set either by showSign finding today's date or by onSignSuccess; the click listener reads it
     * to block a second sign-in.
     */
    private boolean signed;
    private MaterialCalendarView mCalendarView;
    /**
     * Maps boxed view ids to views; created lazily by findCachedView.
     */
    private HashMap viewCache;

    // Accessors used by the click listener.
    public static final SignPresenter presenterOf(SignCalendarActivity activity) {
        return activity.presenter;
    }

    public static final void showMessage(SignCalendarActivity activity, String message) {
        activity.logError(message);
    }

    /**
     * Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, hence the
     * +1, so callers must pass a 1-based month as showSign does.
     */
    private final boolean isToday(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(1);
        int currentMonth = calendar.get(2) + 1;
        int currentDay = calendar.get(5);
        return currentYear == year && currentMonth == month && currentDay == day;
    }

    private final void initView() {
        ((Button)this.findCachedView(ViewIds.signBtn)).setOnClickListener(clickListener);
        ((ImageView)this.findCachedView(ViewIds.closeIV)).setOnClickListener(clickListener);
        UserInfoEntity userInfo = AppSession.Companion.getInstance().getUserInfo();
        String headImgUrl = userInfo != null ? userInfo.getHeadImgurl() : null;
        UserInfoEntity nickNameInfo = AppSession.Companion.getInstance().getUserInfo();
        String nickName;
        // Falls back to the user name when there is no session user or no nickname; the name stays
        // null only if there is no session user at all.
        if (nickNameInfo == null || (nickName = nickNameInfo.getNickName()) == null) {
            UserInfoEntity userNameInfo = AppSession.Companion.getInstance().getUserInfo();
            if (userNameInfo != null) {
                nickName = userNameInfo.getUserName();
            } else {
                nickName = null;
            }
        }

        GlideUtil.loadPlaceholder(this, headImgUrl, (ImageView)this.findCachedView(ViewIds.headImageIV));
        TextView userNameTV = (TextView)this.findCachedView(ViewIds.userNameTV);
        userNameTV.setText(nickName);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        // Actual number of days in the current month, such as 28 or 29 for February, used below as
        // the calendar's last selectable date.
        int lastDayOfMonth = calendar.getActualMaximum(5);
        TextView todayTV = (TextView)this.findCachedView(ViewIds.todayTV);
        String todayFormat = "%d年 %d月 %d日";
        Object[] todayArgs = new Object[3];
        todayArgs[0] = year;
        todayArgs[1] = month;
        todayArgs[2] = day;
        // The arguments fill the year, month and day slots in that order; month is already 1-based
        // here.
        String todayText = String.format(todayFormat, Arrays.copyOf(todayArgs, todayArgs.length));
        todayTV.setText(todayText);
        MaterialCalendarView calendarView = (MaterialCalendarView)this.findCachedView(ViewIds.calendarView);
        this.mCalendarView = calendarView;

        // Limit the calendar to the current month.
        MaterialCalendarView.StateBuilder stateBuilder = calendarView.state().edit();
        // Minimum and maximum dates span day 1 to the month's last day, so the calendar cannot
        // move to another month.
        stateBuilder.setMinimumDate(CalendarDay.from(year, month, 1));
        stateBuilder.setMaximumDate(CalendarDay.from(year, month, lastDayOfMonth));
        stateBuilder.setCalendarDisplayMode(CalendarMode.MONTHS);
        stateBuilder.commit();

        this.mCalendarView.setTopbarVisible(false);
        // Selection mode 0 stops user taps from selecting days, so only the setDateSelected calls
        // in showSign mark days.
        this.mCalendarView.setSelectionMode(0);
        this.mCalendarView.setShowOtherDates(0);
        this.mCalendarView.setSelectionColor(ContextCompat.getColor(this, R.color.yellow));
        this.mCalendarView.clearSelection();
        this.mCalendarView.setOnDateChangedListener(DateSelectedLogger.INSTANCE);
    }

    @Override
    public void onError(String errorMsg) {
        this.dismissLoading();
        this.logError(errorMsg);
    }

    // Looks up views by id, caching the results.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sign_calendar);
        // setContentView must precede initView, because initView resolves every view by id. The
        // loading indicator is dismissed by showSign or onError when the presenter answers.
        this.initView();
        this.showLoading2();
        this.presenter.loadSign();
    }

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter(this);
    }

    public final boolean isSigned() {
        return this.signed;
    }

    @Override
    public void onSignSuccess() {
        this.dismissLoading();
        this.logError("签到成功");
        this.signed = true;
        Button signBtn = (Button)this.findCachedView(ViewIds.signBtn);
        signBtn.setText("已签到");
    }

    @Override
    public void showSign(SignEntity entity) {
        try {
            this.dismissLoading();
            if (entity != null) {
                Iterable<String> signTimes = entity.getSignTime();
                if (signTimes != null) {
                    for (String signTime : signTimes) {
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        calendar.setTime(dateFormat.parse(signTime));
                        int year = calendar.get(1);
                        int month = calendar.get(2) + 1;
                        int day = calendar.get(5);
                        this.mCalendarView.setDateSelected(CalendarDay.from(year, month, day), true);
                        if (this.isToday(year, month, day)) {
                            this.signed = true;
                            Button signBtn = (Button)this.findCachedView(ViewIds.signBtn);
                            signBtn.setText("已签到");
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, and the call site infers T as an unchecked type, so
        // the original exception propagates unchanged. The RuntimeException return type only lets
        // callers write throw, because the method never returns.
        throw (T) thrown;
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
            Integer viewId;
            if(it !=null){
                viewId = it.getId();
            }else{
                viewId =null;
            }

            // A null view or any id other than closeIV or signBtn does nothing; closeIV finishes
            // the activity.
            if (viewId == null || viewId != R.id.closeIV) {
                if (viewId != null && viewId == R.id.signBtn) {
                    if (isSigned()) {
                        SignCalendarActivity.showMessage(SignCalendarActivity.this,"今天已签到");
                        return;
                    }

                    // Loading is shown before sign is requested; it is dismissed in onSignSuccess
                    // or onError.
                    showLoading2();
                    SignCalendarActivity.presenterOf(SignCalendarActivity.this).sign();
                }
            } else {
                finish();
            }

        }
    };
}
