package com.cq.mgs;

import static com.cq.mgs.StandInShop.SERVER;
import static com.cq.mgs.StandInShop.type;
import static com.cq.mgs.StandInShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.homepage.cart.MyFragment;
import com.cq.mgs.util.PrefsUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopState;

/** The My page's jobs, from the My tab, its rows and the settings screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    /** Logs the user in on the server and in the session, as LoginActivity leaves it. */
    static ShopState.User logIn(String phone) {
        ShopState.User user = SERVER.state().byPhone(phone);
        synchronized (SERVER.state()) {
            AppSession.getInstance().setPageUrl(SERVER.state().issueToken(user));
        }
        AppSession.getInstance().setUserInfo(null);
        return user;
    }

    /** Opens the home screen, taps the 我的 tab and waits for the user's info. */
    static View openMyTab() throws InterruptedException {
        PrefsUtil.putEncryptedBoolean(RuntimeEnvironment.getApplication(), "agree_service", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(5);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bottomNavView)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        idle(1);
        View my = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            my = f instanceof MyFragment ? f.requireView() : my;
        }
        View page = my;
        waitFor(() -> AppSession.getInstance().getPageUrl().isEmpty() || AppSession.getInstance().getUserInfo() != null);
        idle(1);
        return page;
    }

    static void idle(int seconds) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks a view and builds the screen it starts. */
    static <T extends Activity> T follow(View view, Class<T> screen) {
        view.performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started from the click", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void toastSays(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        waitFor(done);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void myPageShowsTheUserTheirCountsMenusAndCallsService() throws Exception {
        ShopState.User user = logIn("13800000004");
        AppSession.getInstance().setPhone("13800000004");
        synchronized (SERVER.state()) {
            ShopState.Order order = new ShopState.Order();
            order.id = SERVER.state().newId();
            order.userId = user.id;
            order.status = "1";
            SERVER.state().orders.add(order);
        }
        View my = openMyTab();
        assertEquals("建材公司", text(my, R.id.userNameTV));
        assertEquals("13800000004", text(my, R.id.userPhoneTV));
        assertEquals("1", text(my, R.id.toPayCountTV));
        assertEquals(View.VISIBLE, my.findViewById(R.id.toPayCountTV).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.toPriceCountTV).getVisibility());
        until(() -> my.findViewById(R.id.placeOrderLayout).getVisibility() == View.VISIBLE
                && my.findViewById(R.id.projectLayout).getVisibility() == View.VISIBLE);
        assertTrue(AppSession.getInstance().isSubscribed());

        my.findViewById(R.id.contactServiceLayout).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        my.findViewById(R.id.contactServiceLayout).performClick();
        AlertDialog dial = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dial.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().endsWith("4008000001"));
    }
}
