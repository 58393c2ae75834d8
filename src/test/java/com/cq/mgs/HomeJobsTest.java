/*
 * Robolectric tests follow the app's start and home jobs: the guide screen's consent dialog,
 * session restore, deep links and push intents, the home tab's lists, choosing a mooring area, the
 * about screen and the web page's JavaScript bridge. Static helpers here log in by issuing a token
 * straight from the server state, find rows and texts in lists, and wait with settle. settle
 * advances both real time, for the server's HTTP replies, and the main looper's clock, for delayed
 * posts. Checks on what the app reported (error logs, version reports, uploaded audio) read
 * HomeEndpoints under synchronized(SERVER.state()). A @Before hook empties the session's token and
 * area, so each test starts logged out unless it logs in.
 */
package com.cq.mgs;

import static com.cq.mgs.StandInShop.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.dialog.UpdateDialog;
import com.cq.mgs.uiactivity.GuideActivity;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.homepage.MooringAreaActivity;
import com.cq.mgs.uiactivity.homepage.cart.HomeMainPageFragment;
import com.cq.mgs.uiactivity.order.OrderInfoActivity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;
import com.cq.mgs.uiactivity.reglogin.LoginActivity;
import com.cq.mgs.uiactivity.renovationstore.StoreInfoActivity;
import com.cq.mgs.uiactivity.search.SandSearchResultActivity;
import com.cq.mgs.uiactivity.setting.AboutCQActivity;
import com.cq.mgs.uiactivity.setting.SettingActivity;
import com.cq.mgs.uiactivity.webview.CQWebViewActivity;
import com.cq.mgs.uiactivity.webview.WebJsBridge;
import com.cq.mgs.util.CacheDirs;
import com.cq.mgs.util.PrefsUtil;
import com.cq.mgs.util.ServiceRecorderDialog;
import com.cq.mgs.util.audio.AudioRecorder;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.HomeEndpoints;
import stubserver.ShopState;

/** The jobs of the app's start and home page, from where the app starts them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** The app reads the server's address once, at its first request: the stand-in server is up before. */
    @org.junit.Before
    public void pointTheAppAtTheStandInShop() {
        // Reading SERVER loads StandInShop, so the server is up before the app's first request
        // fixes its address.
        org.junit.Assert.assertNotNull(StandInShop.SERVER);
    }

    /**
     * The Robolectric application used for preferences, permissions and intents.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void loggedOutWithNoArea() {
        assertNotNull(SERVER);
        // Empties token and area in the session singleton, so a test starts logged out with no
        // area unless it logs in itself.
        AppSession.getInstance().setLoginToken("");
        AppSession.getInstance().setAreaId("");
        AppSession.getInstance().setAreaName("");
    }

    /** Lets the requests answer and the main looper run (with its clock moving), until done or 10 s. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds: each sleeps 100 ms of real time so server replies can arrive, then
        // runs main-looper tasks due within the next 100 ms of the fake clock, about 10 s in all.
        // On timeout it simply returns, and callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Logs the user with this phone in as LoginActivity leaves the session, and returns the token. */
    static String logIn(String phone) {
        String token;
        int lines;
        synchronized (SERVER.state()) {
            // Issues a token from the server state for the seeded user with that phone, under the
            // lock, without going through the login screen.
            token = SERVER.state().issueToken(SERVER.state().byPhone(phone));
        }
        // Only the in-memory session gets the token, not the saved preference, so restart() loses
        // it.
        AppSession.getInstance().setLoginToken(token);
        return token;
    }

    static HomeActivity openHome(Intent intent) {
        // setup drives the activity through create, start and resume, so its first requests go
        // out.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    static View homeTab(HomeActivity home) {
        // Looks for the HomeMainPageFragment among Home's fragments; requireView throws if its
        // view has not been created.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMainPageFragment) {
                return f.requireView();
            }
        }
        throw new AssertionError("no home tab");
    }

    static int count(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // A list with no adapter yet counts as 0, so settle can poll before any data has arrived.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View row(View root, int listId, int position) {
        // Only laid-out rows have a view holder; a position off screen gives null and fails with
        // its number.
        RecyclerView.ViewHolder holder = ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not laid out", holder);
        return holder.itemView;
    }

    static String texts(View view) {
        // Collects the text of every TextView depth-first, one per line, so tests can check
        // contents with contains without knowing view ids.
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    static Intent next(Activity activity, Class<?> screen) throws InterruptedException {
        // Waits for a started intent, then takes it with getNextStartedActivity so the next call
        // sees the one after. The screen is matched by class name.
        settle(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static HomeEndpoints home() {
        // The server's record of home-page calls: error logs, version reports and audio uploads.
        return HomeEndpoints.of(SERVER.state());
    }

    /** Publishes a release on the server (as the shop would), until the returned action takes it back. */
    static Runnable publish(String version) {
        // Adds a release entry to the seed's AppVersions. The returned action removes this same
        // object again, and callers run it in finally so later tests see no newer release.
        JsonObject release = new JsonObject();
        release.addProperty("AppId", "com.cq.mgs");
        release.addProperty("Agent", "Android");
        release.addProperty("Version", version);
        release.addProperty("Message", "修复了已知问题");
        synchronized (SERVER.state()) {
            SERVER.state().seed.getAsJsonArray("AppVersions").add(release);
        }
        return () -> {
            synchronized (SERVER.state()) {
                SERVER.state().seed.getAsJsonArray("AppVersions").remove(release);
            }
        };
    }

    @Test
    public void startRestoresTheSessionAsksOnceAndReportsToTheServer() throws Exception {
        // Grants every permission the start asks for up front, so no permission request interrupts
        // the guide.
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        String token;
        int lines;
        synchronized (SERVER.state()) {
            ShopState.User user = SERVER.state().byPhone("13800000002");
            token = SERVER.state().issueToken(user);
            // Seeds two lines of 3 each; productId is the SKU's first four characters, so
            // "P001-50" gives "P001".
            for (String sku : new String[]{"P001-50", "P003-12"}) {
                ShopState.CartLine line = new ShopState.CartLine();
                line.id = SERVER.state().newId();
                line.userId = user.id;
                line.sku = sku;
                line.productId = sku.substring(0, 4);
                line.qty = 3;
                ShopState.of(SERVER.state().carts, user).add(line);
            }
            // Counts all of the user's cart lines, seeded ones included, which is the number the
            // cart badge must show.
            lines = ShopState.of(SERVER.state().carts, user).size();
        }
        // Saves the token as the stored session that the guide restores into AppSession, checked a
        // few lines below.
        PrefsUtil.putEncryptedString(app(), "preference_login_token", token);
        File log = CacheDirs.INSTANCE.getLogFile(app());
        // A log file left from an earlier run; the start must upload it and delete it.
        Files.write(log.toPath(), "NullPointerException at HomeActivity".getBytes(StandardCharsets.UTF_8));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // A first start shows the privacy dialog, and agreeing records agree_service.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.agreeBtn).performClick();
        assertTrue(PrefsUtil.getEncryptedBoolean(app(), "agree_service", false));
        // Moves the fake clock 2 s on so that the guide's delayed move to Home runs.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent homeIntent = next(guide, HomeActivity.class);
        assertEquals(token, AppSession.getInstance().getLoginToken());

        HomeActivity home = openHome(homeIntent);
        // The message view of tab index 2, where the cart count is shown.
        TextView badge = ((CommonTabLayout) home.findViewById(R.id.bottomNavView)).getMsgView(2);
        // Waits for the badge count, the deleted log and a version report together, since these
        // arrive through separate requests.
        settle(() -> String.valueOf(lines).contentEquals(badge.getText()) && !log.exists() && !home().versionReports.isEmpty());
        assertEquals(String.valueOf(lines), badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The categories tab asks for its goods and, just before, their filters: no error toast after the answers.
        settle(() -> count(home.getWindow().getDecorView(), R.id.secondaryClassesRV) > 0);
        // One more second of real and looper time lets late replies land before checking that none
        // of them showed a toast.
        Thread.sleep(1000);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertFalse(log.exists());
        synchronized (SERVER.state()) {
            assertTrue(home().errorLogs.contains("NullPointerException at HomeActivity"));
            // The report reads app id, version name and platform.
            assertTrue(home().versionReports.contains("com.cq.mgs 1.0 Android"));
        }

        // The area label reads 全部 until an area is known.
        assertEquals("全部", ((TextView) homeTab(home).findViewById(R.id.mooringAreaTV)).getText().toString());
        // The opening ad leads to its page, with the login token: a tap on the screen lands on it.
        View screen = home.getWindow().getDecorView();
        // A down and an up at the screen's centre make one tap, and idle runs the resulting click.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now, action, screen.getWidth() / 2f, screen.getHeight() / 2f, 0));
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://shop.example/h5/open.html?Token=" + token, next(home, CQWebViewActivity.class).getStringExtra("url"));

        // A second start asks no more.
        Robolectric.buildActivity(GuideActivity.class).setup();
        // The second start shows no new dialog: the latest is still the first one, since consent
        // is now stored.
        assertEquals(privacy, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aLinkOpensTheSandProductAfterTheAuthorityCheckAndAPushOpensTheOrder() throws Exception {
        // Logs in the seeded user with this phone.
        logIn("13800000004");
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.example/open?Type=ProductSandDetail&Pid=P002&Sku=P002-T&StoreID=2"), app(), HomeActivity.class);
        HomeActivity home = openHome(link);
        Intent detail = next(home, SandProductDetailActivity.class);
        assertEquals("P002", detail.getStringExtra("ID"));
        assertEquals("P002-T", detail.getStringExtra("SKU"));
        assertEquals("2", detail.getStringExtra("StoreID"));

        // A push's extra JSON: Type Logistics opens the order named by OrderID.
        Intent push = new Intent(app(), HomeActivity.class)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"Type\":\"Logistics\",\"OrderID\":\"O77\"}");
        ActivityController<HomeActivity> pushed = Robolectric.buildActivity(HomeActivity.class, push).setup();
        assertEquals("O77", next(pushed.get(), OrderInfoActivity.class).getStringExtra("OrderID"));
        // Back on Home, the push is not handled again.
        pushed.pause().resume();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(Shadows.shadowOf(pushed.get()).getNextStartedActivity());
    }

    @Test
    public void homePageShowsTheSeedAndTheSandMenuChecksTheAuthority() throws Exception {
        logIn("13800000004");
        HomeActivity home = openHome(new Intent(app(), HomeActivity.class));
        View tab = homeTab(home);
        // The recommend list is expected to hold every seeded product.
        int products = SERVER.state().seed.getAsJsonArray("Products").size();
        // The expected counts of categories, sale goods and stores are those of the seeded data.
        settle(() -> count(tab, R.id.recommendRV) == products && count(tab, R.id.homePageClassItemRV) == 18
                && count(tab, R.id.saleProductsRV) == 2 && count(tab, R.id.storeRV) == 2);
        // Each banner view wraps a RecyclerView as its first child, whose items are the banner's
        // slides.
        assertEquals(2, ((RecyclerView) ((ViewGroup) tab.findViewById(R.id.homePageMainBanner1)).getChildAt(0)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) ((ViewGroup) tab.findViewById(R.id.homePageMainBanner2)).getChildAt(0)).getAdapter().getItemCount());
        assertEquals(2, count(tab, R.id.saleProductsRV));
        assertEquals(2, count(tab, R.id.storeRV));
        assertEquals(products, count(tab, R.id.recommendRV));
        assertTrue(texts(row(tab, R.id.storeRV, 0)).contains("渝北瓷砖馆"));
        assertTrue(texts(row(tab, R.id.recommendRV, 1)).contains("机制砂 中砂"));
        // The recommended goods at the price their detail shows, their cheapest SKU's: for the rebar the flash sale's.
        assertTrue(texts(row(tab, R.id.recommendRV, 0)), texts(row(tab, R.id.recommendRV, 0)).contains("15.00"));
        assertTrue(texts(row(tab, R.id.recommendRV, 2)), texts(row(tab, R.id.recommendRV, 2)).contains("3700"));
        assertTrue(texts(row(tab, R.id.saleProductsRV, 0)).contains("25"));
        // trim drops the line break that texts() adds.
        assertEquals("砂石", texts(row(tab, R.id.homePageClassItemRV, 0)).trim());

        // The first category opens the sand search results.
        row(tab, R.id.homePageClassItemRV, 0).performClick();
        next(home, SandSearchResultActivity.class);

        // A store of the strip opens its page with the store's goods.
        row(tab, R.id.storeRV, 0).performClick();
        // The store page is built from the intent the strip started and lists that store's goods.
        StoreInfoActivity store = Robolectric.buildActivity(StoreInfoActivity.class, next(home, StoreInfoActivity.class)).setup().get();
        settle(() -> count(store.getWindow().getDecorView(), R.id.rvMain) == 3);
        assertEquals(3, count(store.getWindow().getDecorView(), R.id.rvMain));
    }

    /** Chooses the second mooring area, 江北停靠区, from the home page's area label; the area screen, finished. */
    static MooringAreaActivity chooseArea(HomeActivity home) throws InterruptedException {
        // Opens the area screen from the label, waits for its three areas, and taps index 1. The
        // result is not handed back to Home; callers do that with receiveResult.
        homeTab(home).findViewById(R.id.mooringAreaLL).performClick();
        MooringAreaActivity areas = Robolectric.buildActivity(MooringAreaActivity.class, next(home, MooringAreaActivity.class)).setup().get();
        View list = areas.findViewById(R.id.mooringAreaRV);
        settle(() -> count(areas.getWindow().getDecorView(), R.id.mooringAreaRV) == 3);
        assertTrue(texts(row(list, R.id.mooringAreaRV, 1)).contains("江北停靠区"));
        row(list, R.id.mooringAreaRV, 1).performClick();
        return areas;
    }

    /** The app started again as after being closed (a new process, its session empty): the guide, then Home. */
    static HomeActivity restart() throws InterruptedException {
        // Empties the session as a new process would have it, keeping the saved preferences.
        AppSession.getInstance().setLoginToken("");
        AppSession.getInstance().setAreaId("");
        AppSession.getInstance().setAreaName("");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Leaves the guide's dialog by its skip button, then lets the 2 s delay pass as at first
        // start.
        ShadowDialog.getLatestDialog().findViewById(R.id.skipBtn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return openHome(next(guide, HomeActivity.class));
    }

    @Test
    public void theChosenMooringAreaIsKeptAndShownOnTheHomePage() throws Exception {
        HomeActivity home = openHome(new Intent(app(), HomeActivity.class));
        View tab = homeTab(home);
        MooringAreaActivity areas = chooseArea(home);
        assertTrue(areas.isFinishing());
        // Location granted to the area screen: it reads the last known fix.
        String[] location = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE",
                "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"};
        // Grants the location permissions, then calls the callback directly; a new int[] is all
        // PERMISSION_GRANTED, whose value is 0.
        Shadows.shadowOf(app()).grantPermissions(location);
        areas.onRequestPermissionsResult(1, location, new int[location.length]);
        // The area is kept both in the session and in encrypted preferences, and only the
        // preferences outlive a restart.
        assertEquals("2", AppSession.getInstance().getAreaId());
        assertEquals("2", PrefsUtil.getEncryptedString(app(), "preference_area_id"));
        assertEquals("江北停靠区", PrefsUtil.getEncryptedString(app(), "preference_area_name"));

        // Hands the area screen's result to Home as onActivityResult would, which updates the
        // label.
        Shadows.shadowOf(home).receiveResult(areas.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(areas).getResultIntent());
        assertEquals("江北停靠区", ((TextView) tab.findViewById(R.id.mooringAreaTV)).getText().toString());

        // Started again, the app restores the area: its store is what the calls send as AreaID, and the categories'
        // cart sheet offers only that store's goods (at 渝北建材仓 no spec can be had).
        HomeActivity again = restart();
        // The restart emptied the session, yet the area comes back from preferences.
        assertEquals("2", AppSession.getInstance().getAreaId());
        ShopState.User user = SERVER.state().byPhone("13800000002");
        // Logs in again, since restart() emptied the token.
        logIn(user.phone);
        // The bottom bar's first child holds the tab views; index 1 is the categories tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) again.findViewById(R.id.bottomNavView)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        RecyclerView products = again.findViewById(R.id.secondaryClassesRV);
        RecyclerView titles = again.findViewById(R.id.titleClassesRV);
        settle(() -> count(again.getWindow().getDecorView(), R.id.titleClassesRV) > 2);
        CatalogJobsTest.row(titles, 2).performClick();
        settle(() -> products.getAdapter().getItemCount() > 0 && texts(CatalogJobsTest.row(products, 0)).contains("HRB400E 螺纹钢"));
        // The row's icon opens the cart sheet popup, offering stores and specs.
        CatalogJobsTest.row(products, 0).findViewById(R.id.icon).performClick();
        settle(() -> CatalogJobsTest.popup() != null && CatalogJobsTest.popup().getContentView().findViewById(R.id.areaRV) != null);
        View sheet = CatalogJobsTest.popup().getContentView();
        RecyclerView stores = sheet.findViewById(R.id.areaRV);
        // Ticks that store and then a spec; the confirm must be refused.
        CatalogJobsTest.row(stores, CatalogJobsTest.rowOf(stores, "渝北建材仓")).findViewById(R.id.filterInfoItemCB).performClick();
        RecyclerView specItems = CatalogJobsTest.row(sheet.findViewById(R.id.standardRV), 0).findViewById(R.id.skuParentRV);
        CatalogJobsTest.row(specItems, 1).findViewById(R.id.skuChildCB).performClick();
        sheet.findViewById(R.id.confirmBtn).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        // Runs settle for exactly 10 rounds, about 1 s, so any cart request has time to reach the
        // server. An array is used because the lambda cannot change a local.
        int[] rounds = {0};
        settle(() -> ++rounds[0] > 10);
        // The server cart stays empty after the refusal.
        assertTrue(ShopState.of(SERVER.state().carts, user).isEmpty());
    }

    @Test
    public void aboutShowsANewerVersionAndClearsTheCache() throws Exception {
        // v1.2 is newer than the app's 1.0, so the about screen offers an update.
        Runnable unpublish = publish("v1.2");
        try {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            settings.findViewById(R.id.llAboutUs).performClick();
            AboutCQActivity about = Robolectric.buildActivity(AboutCQActivity.class, next(settings, AboutCQActivity.class)).setup().get();
            assertTrue(((TextView) about.findViewById(R.id.versionTV)).getText().toString().endsWith("1.0"));
            // The update marker shows once the version check has answered.
            settle(() -> about.findViewById(R.id.yesOrNoUpdates).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, about.findViewById(R.id.yesOrNoUpdates).getVisibility());

            about.findViewById(R.id.updateLayout).performClick();
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update instanceof UpdateDialog && update.isShowing());
            assertEquals("修复了已知问题", ((TextView) update.findViewById(R.id.tvMessage)).getText().toString());
            // Cancel closes the dialog without starting an update.
            update.findViewById(R.id.btnCancel).performClick();
        } finally {
            unpublish.run();
        }

        File cached = new File(app().getCacheDir(), "picture.png");
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        // The cache clearing runs with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AboutCQActivity about = Robolectric.buildActivity(AboutCQActivity.class).setup().get();
        about.findViewById(R.id.cacheClearLayout).performClick();
        settle(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        // The file in the app's cache directory is deleted along with the rest of the cache.
        assertFalse(cached.exists());
    }

    @Test
    public void aBannerPageOpensScreensThroughTheBridgeAndUploadsTheRecordedVoice() throws Exception {
        String token = logIn("13800000001");
        HomeActivity home = openHome(new Intent(app(), HomeActivity.class));
        View tab = homeTab(home);
        ViewGroup banner = tab.findViewById(R.id.homePageMainBanner1);
        // Waits until the first banner slide is laid out before tapping it.
        settle(() -> ((RecyclerView) banner.getChildAt(0)).findViewHolderForAdapterPosition(0) != null);
        ((RecyclerView) banner.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = next(home, CQWebViewActivity.class);
        // The banner page gets the login token appended as its Token parameter.
        assertEquals("https://shop.example/h5/spring.html?Token=" + token, page.getStringExtra("url"));

        // Granting the microphone lets the voice dialog record.
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CQWebViewActivity web = Robolectric.buildActivity(CQWebViewActivity.class, page).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        assertEquals(page.getStringExtra("url"), Shadows.shadowOf(webView).getLastLoadedUrl());
        // The page's bridge is the JavaScript interface registered under the name "cq".
        WebJsBridge cq = (WebJsBridge) Shadows.shadowOf(webView).getJavascriptInterface("cq");

        // Code "2" with ID, Sku and StoreID opens the sand detail; code "3" with OrderID opens the
        // order.
        cq.open("2", "{\"ID\":\"P002\",\"Sku\":\"P002-T\",\"StoreID\":\"2\"}");
        assertEquals("P002", next(web, SandProductDetailActivity.class).getStringExtra("ID"));
        cq.open("3", "{\"OrderID\":\"O9\"}");
        assertEquals("O9", next(web, OrderInfoActivity.class).getStringExtra("OrderID"));
        cq.showWaiting("请稍候", "");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        cq.closeWaiting();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The alert's positive button leads to the login screen.
        cq.alert("请登录", "done()", "提示", "去登录");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        next(web, LoginActivity.class);

        // The page asks for the voice; what the microphone gives is written where the recorder records.
        cq.openvoice();
        View record = ShadowDialog.getLatestDialog().findViewById(R.id.ivRecord);
        record.performClick();
        // Reaches the recorder held in the dialog class's static field and reads the file it
        // records into.
        Field recorderField = ServiceRecorderDialog.class.getDeclaredField("recorder");
        recorderField.setAccessible(true);
        Field fileField = AudioRecorder.class.getDeclaredField("file");
        fileField.setAccessible(true);
        File voice = (File) fileField.get(recorderField.get(null));
        byte[] sound = "#!AMR\n voice".getBytes(StandardCharsets.ISO_8859_1);
        // Writes known bytes into that file, so the upload can be compared byte for byte.
        Files.write(voice.toPath(), sound);
        // The second tap stops the recording and uploads it; the reply comes back to the page as a
        // GetAudio call.
        record.performClick();
        settle(() -> Shadows.shadowOf(webView).getLastEvaluatedJavascript() != null);
        String call = Shadows.shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(call, call.startsWith("javascript:GetAudio('audio/"));
        // Takes the path between "GetAudio('" and "','": a call GetAudio('audio/a.amr','x') gives
        // audio/a.amr.
        String path = call.substring("javascript:GetAudio('".length(), call.indexOf("','"));
        synchronized (SERVER.state()) {
            // The server must hold exactly the written bytes under that path.
            assertTrue(Arrays.equals(sound, home().audios.get(path)));
        }
    }
}
