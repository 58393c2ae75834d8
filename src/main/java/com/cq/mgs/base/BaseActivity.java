/*
 * Base activity that applies the status bar style and registers itself in the shared ActivityStack
 * on create, then removes itself again on destroy.
 */
package com.cq.mgs.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cq.mgs.activity.ActivityStack;
import com.cq.mgs.util.StatusBarUtil;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends AppCompatActivity {

    private WeakReference<Activity> activityRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBar(this);

        // The same WeakReference is kept in a field so that onDestroy removes exactly the entry
        // pushed here.
        activityRef = new WeakReference<>(this);
        ActivityStack.getInstance().pushActivity(activityRef);

    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(activityRef);
        super.onDestroy();
    }
}
