/*
 * Checks NetworkManager's two reply checks and BasePresenter's common parameters; no screen is
 * involved except in the expired-login case. check feeds a hand-made DataEntity through
 * subscribeDataEntity or subscribeDataEntityLoose and records either "ok" or the error's message,
 * so each assertion compares a single string. The expired-login test then follows the dialog that
 * check leaves behind until LoginActivity is started.
 */
package com.cq.mgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.api.NetworkManager;
import com.cq.mgs.base.BasePresenter;
import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.uiactivity.reglogin.ForgetPwdActivity;
import com.cq.mgs.uiactivity.reglogin.LoginActivity;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The reply checks every request goes through, and the parameters every presenter adds. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    @Before
    public void pointTheAppAtTheStandInShop() {
        // Reading SERVER initialises StandInShop before the test's first request.
        assertNotNull(StandInShop.SERVER);
    }

    /**
     * Builds one reply. Its data is always "data", so only the status code, the OK flag and the
     * message vary from case to case.
     */
    private static DataEntity<String> reply(int status, boolean ok, String msg) {
        DataEntity<String> entity = new DataEntity<>();
        entity.setStatusCode(status);
        entity.setOK(ok);
        entity.setMsg(msg);
        entity.setData("data");
        return entity;
    }

    /** Runs one reply through the strict or loose check; returns "ok" or the error's message. */
    private static String check(boolean strict, DataEntity<String> entity) throws InterruptedException {
        // Written by whichever consumer runs and read by this thread after waitFor, hence an
        // AtomicReference rather than a plain local.
        AtomicReference<String> outcome = new AtomicReference<>();
        NetworkManager network = NetworkManager.getInstance();
        if (strict) {
            network.subscribeDataEntity(Observable.just(entity), e -> outcome.set("ok"),
                    t -> outcome.set(t.getMessage()), () -> { }, true, null);
        } else {
            network.subscribeDataEntityLoose(Observable.just(entity), e -> outcome.set("ok"),
                    t -> outcome.set(t.getMessage()), () -> { }, true, null);
        }
        // Polls until one of the two consumers has recorded its outcome.
        StandInShop.waitFor(() -> outcome.get() != null);
        return outcome.get();
    }

    @Test
    public void strictCheckNeedsStatus200AndIsOk() throws Exception {
        assertEquals("ok", check(true, reply(200, true, "")));
        // With status 200 the strict check still needs the OK flag, and the error carries the
        // reply's own message.
        assertEquals("库存不足", check(true, reply(200, false, "库存不足")));
        assertEquals("服务器错误", check(true, reply(500, true, "服务器错误")));
    }

    @Test
    public void looseCheckTakesAnyStatus200() throws Exception {
        // The same kind of reply that failed the strict check passes here even with OK false; a
        // non-200 status still fails, as the next line shows.
        assertEquals("ok", check(false, reply(200, false, "库存不足")));
        assertEquals("服务器错误", check(false, reply(500, false, "服务器错误")));
    }

    @Test
    public void anExpiredLoginClearsTheTokenAndOffersTheLoginScreen() throws Exception {
        // A visible activity for the login prompt to show on and for LoginActivity to be started
        // from.
        ForgetPwdActivity top = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        AppSession.getInstance().setLoginToken("old-token");
        assertEquals("您的登录已经失效，请重新登录", check(true, reply(401, false, "您的登录已经失效，请重新登录")));
        // An expired login leaves the token as an empty string.
        assertEquals("", AppSession.getInstance().getLoginToken());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's effect is posted to the main looper, so the looper must run before
        // the start can be seen.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(top).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void commonParamsKeepACallersAreaAndAlwaysSetActionAndToken() {
        AppSession.getInstance().setAreaId("area-7");
        HashMap<String, Object> own = new HashMap<>();
        own.put("AreaID", "area-1");
        HashMap<String, Object> plain = new HashMap<>();
        // An anonymous subclass whose instance initializer can reach putCommonParams; the
        // constructor gets null because no view is needed.
        new BasePresenter<Object>(null) {
            {
                putCommonParams(own);
                putCommonParams(plain);
            }
        };
        // A map that already has AreaID keeps it, while one without it gets the session's area.
        assertEquals("area-1", own.get("AreaID"));
        assertEquals("area-7", plain.get("AreaID"));
        assertEquals("", plain.get("Action"));
        assertEquals("com.cq.mgs", plain.get("Token"));
        // Action and Token are set on every call, while DeviceID is left unset.
        assertNull(plain.get("DeviceID"));
    }
}
