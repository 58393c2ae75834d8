/*
 * Robolectric tests that drive HomeActivity with push extras, view links, a published release and
 * a stored or live location, and check which screen, toast or dialog follows. They reuse the
 * helpers imported from HomeJobsTest to log in, open the home screen, wait and take the next
 * started screen. Every test starts from the state that HomeJobsTest's setup method leaves. The
 * cases where nothing may happen (an unknown push type, a link on another host, a skipped or older
 * release) first wait for the home page to load fully and only then assert that nothing was
 * started or shown, so a late start or dialog is still caught.
 */
package com.cq.mgs;

import static com.cq.mgs.HomeJobsTest.app;
import static com.cq.mgs.HomeJobsTest.chooseArea;
import static com.cq.mgs.HomeJobsTest.count;
import static com.cq.mgs.HomeJobsTest.homeTab;
import static com.cq.mgs.HomeJobsTest.logIn;
import static com.cq.mgs.HomeJobsTest.next;
import static com.cq.mgs.HomeJobsTest.openHome;
import static com.cq.mgs.HomeJobsTest.publish;
import static com.cq.mgs.HomeJobsTest.restart;
import static com.cq.mgs.HomeJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.jpush.android.api.JPushInterface;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.dialog.UpdateDialog;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;
import com.cq.mgs.uiactivity.reglogin.LoginActivity;
import com.cq.mgs.uiactivity.search.SandSearchResultActivity;
import com.cq.mgs.uiactivity.webview.CQWebViewActivity;
import com.cq.mgs.util.PrefsUtil;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The rules the start and home jobs rest on: push and link dispatch, the update decision, the area without a location. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Before
    public void loggedOutWithNoArea() {
        // A fresh HomeJobsTest is built only to run its setup method, so both classes begin from
        // the same state; the instance itself is not kept.
        new HomeJobsTest().loggedOutWithNoArea();
    }

    /**
     * Opens the home screen as a push does, with the payload JSON under the JPush extra key; the
     * payload's Type decides which screen follows.
     */
    private static HomeActivity pushed(String extra) {
        return openHome(new Intent(app(), HomeActivity.class).putExtra(JPushInterface.EXTRA_EXTRA, extra));
    }

    /**
     * Opens the home screen as a view link does, with the link as the intent's data URI; both the
     * host and the Type query parameter decide what opens.
     */
    private static HomeActivity linked(String link) {
        return openHome(new Intent(Intent.ACTION_VIEW, Uri.parse(link), app(), HomeActivity.class));
    }

    /** Waits until the home page has its data, so any reply the screen was waiting for has come. */
    private static void loaded(HomeActivity home) throws InterruptedException {
        View tab = homeTab(home);
        // First waits until the home tab's recommendation list has at least one row.
        settle(() -> count(tab, R.id.recommendRV) > 0);
        // The one-element array lets the lambda count its own calls; it turns true only on the
        // eleventh call, so settle must poll ten more times before returning.
        int[] rounds = {0};
        settle(() -> ++rounds[0] > 10);
    }

    @Test
    public void pushesAndLinksOpenTheScreenOfTheirType() throws Exception {
        // logIn returns the token, which web pages opened from a push must carry as a Token query
        // parameter.
        String token = logIn("13800000001");
        // Each of these four types opens the web view at the payload's Url plus the token, e.g.
        // Type Luck with …/Luck.html expects …/Luck.html?Token= followed by the token.
        for (String type : new String[]{"Activity", "SpecialOffer", "Purchase", "Luck"}) {
            HomeActivity home = pushed("{\"Type\":\"" + type + "\",\"Url\":\"https://shop.example/h5/" + type + ".html\"}");
            assertEquals("https://shop.example/h5/" + type + ".html?Token=" + token,
                    next(home, CQWebViewActivity.class).getStringExtra("url"));
        }
        // An Auth push has no Url and goes straight to the sand search result screen.
        next(pushed("{\"Type\":\"Auth\"}"), SandSearchResultActivity.class);
        HomeActivity unknown = pushed("{\"Type\":\"Weather\",\"Url\":\"https://shop.example/h5/x.html\"}");
        // An unknown type must start nothing; the page is fully loaded first so that a late start
        // would still be seen.
        loaded(unknown);
        assertNull(Shadows.shadowOf(unknown).getNextStartedActivity());

        // On the app's own host, Type=ProductDetail opens the product detail with Pid as its id.
        assertEquals("P001", next(linked("https://app.example/open?Type=ProductDetail&Pid=P001"), ProductDetailActivity.class)
                .getStringExtra(ProductDetailActivity.KEY_ID));
        // The same query on any other host is ignored.
        HomeActivity elsewhere = linked("https://other.example/open?Type=ProductDetail&Pid=P001");
        loaded(elsewhere);
        assertNull(Shadows.shadowOf(elsewhere).getNextStartedActivity());

        // A user without the sand authority is told so and stays on the home page.
        HomeActivity refused = linked("https://app.example/open?Type=ProductSandDetail&Pid=P002&Sku=P002-T&StoreID=2");
        // settle waits for the toast; the assertion that follows turns a timeout into a failure.
        settle(() -> ShadowToast.showedToast("您还没有砂石权限!"));
        assertTrue(ShadowToast.showedToast("您还没有砂石权限!"));
        assertNull(Shadows.shadowOf(refused).getNextStartedActivity());

        // Logged out, the sand product link asks to log in first, then checks the authority and opens the product.
        AppSession.getInstance().setLoginToken("");
        HomeActivity loggedOut = linked("https://app.example/open?Type=ProductSandDetail&Pid=P002&Sku=P002-T&StoreID=2");
        // The login prompt is the latest dialog shown; its positive button leads to LoginActivity.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("请先登录", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Intent login = next(loggedOut, LoginActivity.class);
        // The first user was refused above; logging in as 13800000004 before the result arrives
        // lets the authority check pass.
        logIn("13800000004");
        // LoginActivity hands its own intent back with RESULT_OK.
        Shadows.shadowOf(loggedOut).receiveResult(login, Activity.RESULT_OK, login);
        // After the result, the sand product opens with Pid as its ID extra.
        assertEquals("P002", next(loggedOut, SandProductDetailActivity.class).getStringExtra("ID"));
    }

    /** Whether an update dialog is showing among the dialogs shown after the first `since`. */
    private static boolean updateShown(int since) {
        // getShownDialogs keeps every dialog shown during the test, so callers pass the count from
        // before the screen opened.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Math.min keeps the start inside the list when since exceeds its size; a dismissed update
        // dialog does not count because isShowing is checked.
        for (Dialog d : shown.subList(Math.min(since, shown.size()), shown.size())) {
            if (d instanceof UpdateDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theUpdateDialogShowsOnlyForANewerVersionNotSkipped() throws Exception {
        // 1.10 is newer than the running 1.0 (numbers, not text); the same release is skipped once chosen so.
        Runnable unpublish = publish("v1.10");
        try {
            openHome(new Intent(app(), HomeActivity.class));
            settle(() -> updateShown(0));
            assertTrue(updateShown(0));

            // Storing 1.10 under not_show_update_dialog marks that release as skipped; before is
            // taken so only dialogs from the new screen are inspected.
            PrefsUtil.putPlainString(app(), "not_show_update_dialog", "1.10");
            int before = ShadowDialog.getShownDialogs().size();
            // loaded waits out the replies, so an update dialog that appeared late would still be
            // counted.
            loaded(openHome(new Intent(app(), HomeActivity.class)));
            assertFalse(updateShown(before));
        } finally {
            unpublish.run();
        }
        // v0.9 is older than the running 1.0, so no dialog may appear.
        unpublish = publish("v0.9");
        try {
            int before = ShadowDialog.getShownDialogs().size();
            loaded(openHome(new Intent(app(), HomeActivity.class)));
            assertFalse(updateShown(before));
        } finally {
            unpublish.run();
        }
    }

    /** The phone's geocoder, standing in a district of Chongqing. */
    @Implements(Geocoder.class)
    public static class YubeiGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINESE);
            address.setAdminArea("重庆市");
            address.setLocality("重庆市");
            address.setSubLocality("渝北区");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = YubeiGeocoder.class)
    public void theAreaComesFromTheLocationOrFallsBackToTheSavedOne() throws Exception {
        // No location known: the area chosen before the app was closed is restored at its next start and shown.
        chooseArea(openHome(new Intent(app(), HomeActivity.class)));
        // The screen after the restart must show the area chosen before it: name 江北停靠区, session
        // area id 2.
        HomeActivity saved = restart();
        loaded(saved);
        assertEquals("江北停靠区", ((TextView) homeTab(saved).findViewById(R.id.mooringAreaTV)).getText().toString());
        assertEquals("2", AppSession.getInstance().getAreaId());

        // A location: its district is looked up in the area codes and the store code serving it is taken.
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The coordinates only make the location known; the shadowed geocoder ignores them.
        here.setLatitude(29.72);
        here.setLongitude(106.63);
        // An enabled GPS provider with a last known location gives the app a fix without waiting
        // for updates.
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        HomeActivity located = openHome(new Intent(app(), HomeActivity.class));
        TextView area = homeTab(located).findViewById(R.id.mooringAreaTV);
        // The area text changes after the lookup, so the test waits for it.
        settle(() -> "渝北区".contentEquals(area.getText()));
        assertEquals("渝北区", area.getText().toString());
        // 渝北区 leads to area id 1, kept both in the session and in encrypted preferences under
        // preference_area_id.
        assertEquals("1", AppSession.getInstance().getAreaId());
        assertEquals("1", PrefsUtil.getEncryptedString(app(), "preference_area_id"));
    }
}
