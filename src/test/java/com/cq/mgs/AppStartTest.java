/*
 * Checks that starting the app under Robolectric makes the running application the one
 * CQApplication.getInstance returns. It also checks that AppSession holds the package name,
 * version name 1.0 and timestamp 1, read through three different accessors.
 */
package com.cq.mgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.cq.mgs.account.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startFillsTheSessionFromThePackageInfo() {
        CQApplication app = (CQApplication) RuntimeEnvironment.getApplication();
        assertSame(app, CQApplication.getInstance());
        assertEquals("com.cq.mgs", AppSession.Companion.getInstance().getPackageName());
        assertEquals("1.0", AppSession.getInstance().getVersionName());
        assertEquals(1L, AppSession.getSession().getTimestamp());
    }
}
