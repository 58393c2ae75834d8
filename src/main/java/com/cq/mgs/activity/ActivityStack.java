/*
 * Keeps a process-wide stack of weakly referenced activities in the order they were pushed. The
 * finish methods walk it from the top down, call finish on matching activities and drop their
 * entries. References whose activity has been collected are skipped but left in the stack.
 */
package com.cq.mgs.activity;

import android.app.Activity;
import android.content.Context;

import com.cq.mgs.uiactivity.reglogin.LoginActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Stack;

public class ActivityStack {

    private final Stack<WeakReference<Activity>> activities = new Stack<WeakReference<Activity>>();
    private static ActivityStack instance;

    private ActivityStack() {
    }

    /**
     * Matches by exact class, so subclasses of activityClass are not finished, and stops after the
     * topmost match.
     */
    public void finishTopOfClass(Class<? extends Context> activityClass) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.elementAt(i).get();

            if (a != null) {
                if (a.getClass().equals(activityClass)) {
                    finishActivity(a);
                    break;
                }
            }
        }
    }

    public void finishAllExcept(Class<? extends Context> activityFilterClass) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.elementAt(i).get();
            if (a != null) {
                if (!a.getClass().equals(activityFilterClass)) {
                    finishActivity(a);
                }
            }
        }
    }

    public void finishAllExceptClasses(List<Class<? extends Context>> filterActivityList) {
        for(int i = activities.size() - 1; i >= 0; --i) {
            Activity a = activities.elementAt(i).get();
            // List.contains compares Class objects with equals, so here too only exact classes are
            // kept.
            if(a != null && !filterActivityList.contains(a.getClass())) {
                finishActivity(a);
            }
        }
    }

    private void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            // Drops only the topmost entry that refers to this same instance.
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (activities.elementAt(i).get() == activity) {
                    activities.remove(i);
                    break;
                }
            }
        }
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * The stack must not be empty, because lastElement throws then. With LoginActivity on top and
     * one entry below, the lower activity is returned, which may be null if it has been collected.
     */
    public Activity getTopActivity() {
        Activity act = activities.lastElement().get();
        // 如果“登录页”界面在顶层，则返回其下一个界面
        if (act instanceof LoginActivity) {
            if (activities.size() >= 2) {
                return activities.get(activities.size() - 2).get();
            } else {
                return null;
            }
        }
        return act;
    }

    public void pushActivity(WeakReference<Activity> activity) {
        // WeakReference does not override equals, so this rejects only the same reference object;
        // a new reference to an activity that is already pushed is added again.
        if (!activities.contains(activity))
            activities.add(activity);
    }

    public void removeActivity(WeakReference<Activity> activity) {
        activities.remove(activity);
    }
}
