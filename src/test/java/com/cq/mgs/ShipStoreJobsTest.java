/*
 * Drives the app's ship, scan, store, merchant-application, worker and decoration screens end to
 * end under Robolectric, checking both what each screen shows and what lands in the shared server
 * state. Each test opens a first screen, often from the home tab by a menu code, then walks
 * forward with next(), which builds whichever activity the previous one started. list() and tab()
 * lay recycler views out at a fixed size so that view holders exist for rowText and rowHas to
 * read. Replies arrive on request threads, so waitFor polls a condition while it advances the
 * paused main looper, and every read or write of SERVER.state() here takes that object's lock.
 */
package com.cq.mgs;

import static com.cq.mgs.StandInShop.SERVER;
import static com.cq.mgs.StandInShop.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.Manifest;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cq.mgs.uiactivity.createorder.ChooseShipWhenBuyActivity;
import com.cq.mgs.uiactivity.easyLive.FitmentDesignActivity;
import com.cq.mgs.uiactivity.goods.shipmessage.ShipInfoListActivity;
import com.cq.mgs.uiactivity.scan.CQScanActivity;
import com.cq.mgs.uiactivity.service.WorkerInfoActivity;
import com.cq.mgs.uiactivity.ship.ShipVideoPlayerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.homepage.cart.HomeMainPageFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.ShopState;

/** The ship, scan, store, merchant, worker and decoration jobs, from the home page, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShipStoreJobsTest {

    /**
     * Runs before each test and fails it at once if SERVER is null, so no test goes on with
     * nothing behind SERVER.state().
     */
    @Before
    public void pointTheAppAtTheStandInShop() {
        assertNotNull(SERVER);
    }

    /** Logs the user with this phone in (making the account the first time) as LoginActivity leaves the session. */
    static ShopState.User logIn(String phone) {
        ShopState state = SERVER.state();
        // The lookup and the add run under the state's lock, so a request thread can't add or read
        // the same phone between the check and the add; a second call with the same phone reuses
        // the existing user and issues a token for it again.
        synchronized (state) {
            ShopState.User user = state.byPhone(phone);
            if (user == null) {
                // The user name is the phone with a u prefix, and every account made here gets the
                // same password.
                user = state.addUser(phone, "u" + phone, "abc12345");
            }
            // Putting the token on the session singleton makes later requests act as this user;
            // the token is issued by the same state that the server answers from.
            AppSession.getInstance().setLoginToken(state.issueToken(user));
            return user;
        }
    }

    /** Advances the main looper's clock while the request threads answer, until done or 10 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times: each round sleeps 100 ms of real time for the request threads,
        // then moves the main looper's clock 100 ms so posted callbacks run, which makes about 10
        // s in all. A timeout returns quietly, so callers assert the condition afterwards or rely
        // on a later assertion failing.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The home tab, as the launcher leaves it. */
    static HomeMainPageFragment home() throws InterruptedException {
        // setup() runs create, start and resume; the extra simulated second lets delayed
        // main-thread work run, such as posted callbacks and fragment transactions, before the
        // fragments are searched.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Returns the first attached HomeMainPageFragment; with none attached the test fails with
        // an AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMainPageFragment) {
                return (HomeMainPageFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Opens the screen the activity started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so each start can be
        // opened only once and calls must follow the order in which the screens were started.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        // The class is loaded by name from the intent's component, so an intent with no component
        // throws a NullPointerException here; the cast to T is unchecked, and a caller asking for
        // the wrong type gets a ClassCastException at its own assignment.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Building with the started intent keeps its extras available to the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // Measuring and laying out at a fixed 1080 by 4000 px makes the list create and bind
        // holders for the rows that fit; a row beyond that height has no holder, and rowText on it
        // throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static String rowText(RecyclerView list, int position, int id) {
        // Needs a bound holder at the position, so it is used on a list returned by list(); a
        // missing view id throws, and a view that is no TextView fails the cast.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static int rows(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // Counts adapter items rather than bound rows, so it works before any layout and gives 0
        // while no adapter is set, which lets waitFor poll it from the moment a screen opens.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static JsonObject find(String seedList, String key, String value) {
        synchronized (SERVER.state()) {
            // Linear scan of the named seed array for the first object whose key has exactly this
            // string value; objects without the key are skipped, null means no match, and a
            // missing array makes the loop throw.
            for (JsonElement e : SERVER.state().seed.getAsJsonArray(seedList)) {
                if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }
    }

    /**
     * Seeds a ship for the logged-in user, walks from the cargo schedule list into the arrival
     * form, picks the ship through the result flow, and checks a refused submission and then an
     * accepted one.
     */
    @Test
    public void findACargoScheduleAndConfirmArrivalWithABigShip() throws Exception {
        ShopState.User user = logIn("13911130001");
        // The ship is written straight into the seed list under the lock, so the picker opened
        // later finds it without the add screen; its UserID ties it to this user.
        JsonObject boat = new JsonObject();
        boat.addProperty("FlowNO", "BS-T30");
        boat.addProperty("UserID", user.id);
        boat.addProperty("ShipName", "测试大船");
        boat.addProperty("LinkMan", "测试");
        boat.addProperty("LinkPhone", "13911130001");
        synchronized (SERVER.state()) {
            SERVER.state().seed.getAsJsonArray("BigShips").add(boat);
        }
        HomeMainPageFragment home = home();
        home.onMenuItemClick("10", "");
        Activity goods = next(home.requireActivity());
        // Three rows come from the seeded schedules; waiting on the item count keeps the test from
        // laying out an empty list.
        waitFor(() -> rows(goods, R.id.reGoods) == 3);
        RecyclerView schedules = list(goods, R.id.reGoods);
        assertTrue(rowText(schedules, 0, R.id.tvShipNum).contains("SH2"));
        assertEquals("寸滩港-南京港", rowText(schedules, 0, R.id.tvShipArea));

        schedules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvWangLoad).performClick();
        Activity message = next(goods);
        message.findViewById(R.id.llShipName).performClick();
        // peek leaves the intent queued, so next() below can still open the picker; the request
        // intent is kept so the result delivered back matches it.
        Intent pick = Shadows.shadowOf(message).peekNextStartedActivityForResult().intent;
        Activity boats = next(message);
        waitFor(() -> rows(boats, R.id.reShipMessageMent) == 1);
        RecyclerView boatList = list(boats, R.id.reShipMessageMent);
        assertEquals("测试大船", rowText(boatList, 0, R.id.tv_company_name));
        boatList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a row finishes the picker with a result rather than starting a new screen.
        assertTrue(boats.isFinishing());
        // The two activities were built separately, so the picker's result intent is handed to the
        // form by hand, together with the original request.
        Shadows.shadowOf(message).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(boats).getResultIntent());
        assertEquals("大船名：测试大船", ((TextView) message.findViewById(R.id.tvShipName)).getText().toString());

        ((TextView) message.findViewById(R.id.edShipArrivalDate)).setText("2024-05-10");
        // Tonnage that is no number is refused on the screen, and nothing is sent.
        type(message, R.id.edEstimateTonnage, "abc");
        // Non-numeric tonnage must keep the form open with a toast, and the assertNull below shows
        // that no arrival reached the server state.
        message.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请勿输入特殊字符", ShadowToast.getTextOfLatestToast());
        assertFalse(message.isFinishing());
        assertNull(find("ShipArrivals", "UserID", user.id));
        type(message, R.id.edEstimateTonnage, "2000");
        type(message, R.id.edPort, "江北港");
        // With numeric tonnage and a port the submit goes out on a request thread, and the screen
        // finishes only after the reply, hence the wait on isFinishing.
        message.findViewById(R.id.tvSubmit).performClick();
        waitFor(message::isFinishing);
        assertTrue(message.isFinishing());
        // The stored arrival joins the schedule picked in row 0 with the seeded ship's flow
        // number, showing that both choices travelled through the form.
        JsonObject arrival = find("ShipArrivals", "UserID", user.id);
        assertEquals("SH2", arrival.get("ShipNo").getAsString());
        assertEquals("BS-T30", arrival.get("FlowNO").getAsString());
        assertEquals("2024-05-10", arrival.get("ArrivalDate").getAsString());
    }

    /**
     * Adds a ship from an empty list, edits it, then deletes it from the oil checkout's ship
     * picker, checking the server state after each step.
     */
    @Test
    public void addAndEditABigShipRecord() throws Exception {
        ShopState.User user = logIn("13911130002");
        ActivityController<ShipInfoListActivity> listing = Robolectric.buildActivity(ShipInfoListActivity.class).setup();
        ShipInfoListActivity boats = listing.get();
        // This phone's account has no ships yet, so the empty tip becoming visible marks that the
        // first reply has arrived.
        waitFor(() -> boats.findViewById(R.id.emptyTipTV).getVisibility() == View.VISIBLE);
        boats.findViewById(R.id.commonRightLL).performClick();
        Activity add = next(boats);
        type(add, R.id.edShipName, "渝江号");
        type(add, R.id.edShipTonnage, "6000");
        type(add, R.id.edShipPhone, "13911130002");
        type(add, R.id.edShipContact, "赵船长");
        type(add, R.id.edShipCaptain, "90");
        type(add, R.id.edShipWidth, "15");
        type(add, R.id.edShipDeep, "5");
        add.findViewById(R.id.tvSubmit).performClick();
        // The add screen finishes after the server's reply, so once it is finishing the record can
        // be looked up.
        waitFor(add::isFinishing);
        JsonObject record = find("BigShips", "ShipName", "渝江号");
        assertEquals(user.id, record.get("UserID").getAsString());

        // The add screen finished without returning a result, so a pause and resume of the same
        // controller is what the test uses to make the list load again.
        listing.pause().resume();
        waitFor(() -> rows(boats, R.id.reShipMessageMent) == 1);
        RecyclerView list = list(boats, R.id.reShipMessageMent);
        // The row joins contact and phone with a single space.
        assertEquals("赵船长 13911130002", rowText(list, 0, R.id.tv_taxpayer_number));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_ticketlist_setting).performClick();
        Activity edit = next(boats);
        // The edit form fills from a reply and shows tonnage and length with two decimals, so the
        // formatted text appearing marks that loading is done.
        waitFor(() -> "6000.00".equals(((TextView) edit.findViewById(R.id.edShipTonnage)).getText().toString()));
        assertEquals("90.00", ((TextView) edit.findViewById(R.id.edShipCaptain)).getText().toString());
        type(edit, R.id.edShipTonnage, "6500");
        edit.findViewById(R.id.tvSubmit).performClick();
        waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        // The stored tonnage is the text as typed, not the two-decimal form that was shown.
        assertEquals("6500", find("BigShips", "ShipName", "渝江号").get("Tonnage").getAsString());

        // The oil checkout's ship picker deletes a ship from its row's swipe menu.
        Activity picker = Robolectric.buildActivity(ChooseShipWhenBuyActivity.class).setup().get();
        waitFor(() -> rows(picker, R.id.rvShips) == 1);
        SwipeMenuRecyclerView pickerList = (SwipeMenuRecyclerView) list(picker, R.id.rvShips);
        View row = pickerList.findViewHolderForAdapterPosition(0).itemView;
        // Opening the menu is animated; each of the ten rounds moves the clock 100 ms and calls
        // computeScroll so the row's scroller advances, one simulated second in all.
        pickerList.smoothOpenRightMenu(0);
        for (int i = 0; i < 10; i++) {
            // The row's scroller moves as each frame is drawn.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            row.computeScroll();
        }
        // The delete item is found by its label, and the click is sent to the label's parent
        // rather than to the label.
        View delete = textView(row, "删除");
        ((View) delete.getParent()).performClick();
        // Deletion runs on a request thread; the record vanishing from the seed list is the signal
        // that it finished.
        waitFor(() -> find("BigShips", "ShipName", "渝江号") == null);
        assertNull(find("BigShips", "ShipName", "渝江号"));
    }

    static View textView(View view, String text) {
        // Depth-first search in child order for the first TextView whose whole text equals the
        // argument, or null; subclasses such as buttons and edit fields match too.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Uploads one photo for the seeded ship, then opens the ship's file pages and starts the video
     * player from the second tab.
     */
    @Test
    public void uploadAShipPhotoAndViewTheShipsPhotosAndVideos() throws Exception {
        logIn("13800000001");
        // Grants the camera and storage permissions beforehand, so any runtime check the upload
        // screen makes passes without a prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeMainPageFragment home = home();
        home.onMenuItemClick("11", "");
        Activity ships = next(home.requireActivity());
        waitFor(() -> rows(ships, R.id.reShip) == 1);
        RecyclerView list = list(ships, R.id.reShip);
        assertTrue(rowText(list, 0, R.id.tvShipNum).contains("SH1"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvUpImg).performClick();
        Activity upload = next(ships);
        RecyclerView grid = list(upload, R.id.rvImages);
        // Row 0 of the grid opens a choice dialog, and item 1 of its list starts a picker for a
        // result whose intent is peeked next.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.picImageIV).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = Shadows.shadowOf(upload).peekNextStartedActivityForResult().intent;
        // A four-byte temporary file is returned as the picked image's uri; its generated name is
        // the lookup key below and its length comes back as Size 4.
        File photo = File.createTempFile("deck", ".png");
        Files.write(photo.toPath(), new byte[]{7, 8, 9, 10});
        Shadows.shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Two items: the new photo plus the tile that was clicked to add it.
        assertEquals(2, grid.getAdapter().getItemCount());
        upload.findViewById(R.id.btnUpload).performClick();
        waitFor(upload::isFinishing);
        JsonObject stored = find("ShipFiles", "Name", photo.getName());
        assertEquals("SH1", stored.get("ShipNO").getAsString());
        assertEquals(4, stored.get("Size").getAsInt());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvVideoImages).performClick();
        Activity files = next(ships);
        ViewPager pages = files.findViewById(R.id.vpShipFile);
        // Both tabs load from replies, two files on tab 0 and one video on tab 1; tabRows gives 0
        // until a page's view exists, so the wait covers pages not yet created.
        waitFor(() -> tabRows(files, pages, 0) == 2 && tabRows(files, pages, 1) == 1);
        assertEquals(2, tabRows(files, pages, 0));
        // Switching the page and idling lets the pager settle on the second page before its list
        // is laid out.
        pages.setCurrentItem(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView videos = tab(files, pages, 1);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a video starts the player with the file's address in the url extra.
        Intent play = Shadows.shadowOf(files).getNextStartedActivity();
        assertEquals(ShipVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://img.example/ship/SH1/load.mp4", play.getStringExtra("url"));
        Activity player = Robolectric.buildActivity(ShipVideoPlayerActivity.class, play).setup().get();
        assertFalse(player.isFinishing());
    }

    static RecyclerView tab(Activity files, ViewPager pages, int position) {
        // instantiateItem returns the page fragment at that position; its view is null until the
        // pager has created it, and then null is returned so tabRows reports 0 while polling.
        Fragment page = (Fragment) pages.getAdapter().instantiateItem(pages, position);
        RecyclerView grid = page.getView() == null ? null : page.getView().findViewById(R.id.reShipFileInfo);
        if (grid != null) {
            // Laid out at the same fixed size as list(), so holders exist for the rows that fit.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 4000);
        }
        return grid;
    }

    static int tabRows(Activity files, ViewPager pages, int position) {
        RecyclerView grid = tab(files, pages, position);
        // Zero both for a page with no view yet and for a list with no adapter.
        return grid == null || grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
    }

    /** Hands the scan screen a decoded code the way the camera's decoder thread does. */
    static void decode(Activity scan, String text) throws Exception {
        // The view's results arrive through a private Handler field of BarcodeView, read by
        // reflection; a decode-succeeded message with a QR result posted there makes the view
        // deliver the text as the camera would.
        BarcodeView camera = scan.findViewById(R.id.barcodeView);
        Field handler = BarcodeView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        // The field name and the message id come from the scanning library, so a renamed field
        // throws NoSuchFieldException here.
        Message found = Message.obtain((Handler) handler.get(camera), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        found.sendToTarget();
        // sendToTarget only queues the message; idling the main looper runs it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static String glideModel(ImageView view) throws Exception {
        // Reads the load model from the request Glide keeps under its view-target tag, through a
        // private field named model; a view with no request yet throws a NullPointerException.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }

    /**
     * Scans a shop code that creates an unpaid order, checks the My tab's count for it, then opens
     * the member code screen.
     */
    @Test
    public void scanAShopCodeToOrderAndShowMyMemberCode() throws Exception {
        ShopState.User user = logIn("13911130004");
        HomeMainPageFragment home = home();
        home.requireView().findViewById(R.id.ll_scan_it).performClick();
        Activity scan = next(home.requireActivity());
        // With CodeType 1 the content becomes the sku of the order's first line, as the assertions
        // below check.
        decode(scan, "{\"CodeType\":1,\"Content\":\"P001-50\"}");
        waitFor(scan::isFinishing);
        assertTrue(scan.isFinishing());
        assertTrue(ShadowToast.showedToast("创建订单成功！"));
        ShopState.Order order = orderOf(user);
        assertEquals("qr", order.type);
        assertEquals("P001-50", order.lines.get(0).sku);
        // The expected payable amount for that sku, compared with a 0.001 tolerance for floating
        // point.
        assertEquals(28.0, order.payAmount, 0.001);
        assertFalse(order.paid);
        // The My tab counts it where the order list shows it: to pay.
        HomeActivity my = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("home_page_status", 3)).setup().get();
        waitFor(() -> "1".equals(((TextView) my.findViewById(R.id.toPayCountTV)).getText().toString()));
        assertEquals("1", ((TextView) my.findViewById(R.id.toPayCountTV)).getText().toString());
        // The other badge stays hidden, since this user's only order is counted as to pay.
        assertEquals(View.GONE, my.findViewById(R.id.toPriceCountTV).getVisibility());

        Activity again = Robolectric.buildActivity(CQScanActivity.class).setup().get();
        again.findViewById(R.id.vipCodeLL).performClick();
        Activity member = next(again);
        // The images load after a reply, so the wait is for Glide's tag to appear on the view.
        waitFor(() -> member.findViewById(R.id.vipQRCode).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        // Both code images are addresses built from the user id with an M prefix.
        assertEquals("https://img.example/code/qr/M" + user.id + ".png", glideModel(member.findViewById(R.id.vipQRCode)));
        assertEquals("https://img.example/code/bar/M" + user.id + ".png", glideModel(member.findViewById(R.id.vipCodeBarCodeIcon)));
    }

    static ShopState.Order orderOf(ShopState.User user) {
        // Returns the first order in list order whose userId matches, or null; each test here logs
        // in with its own phone, so that order belongs to this test's user.
        synchronized (SERVER.state()) {
            for (ShopState.Order o : SERVER.state().orders) {
                if (o.userId.equals(user.id)) {
                    return o;
                }
            }
            return null;
        }
    }

    static boolean rowHas(RecyclerView list, int position, String text) {
        // Needs a bound holder at the position, as rowText does.
        return viewHas(list.findViewHolderForAdapterPosition(position).itemView, text);
    }

    static boolean viewHas(View view, String text) {
        // Matches whole text only, so a label that merely contains the text does not count.
        return textView(view, text) != null;
    }

    /**
     * Needs no login: store browsing and a store's product search work without a session.
     */
    @Test
    public void browseRenovationStoresByBrandAndSearchAStoresProducts() throws Exception {
        HomeMainPageFragment home = home();
        home.onMenuItemClick("35", "");
        Activity stores = next(home.requireActivity());
        // The list and the keywords come in two replies.
        waitFor(() -> rows(stores, R.id.rvMain) == 2 && ((TextView) stores.findViewById(R.id.tvKeyWord1)).length() > 0);
        assertTrue(rowHas(list(stores, R.id.rvMain), 0, "渝北瓷砖馆"));
        assertEquals("瓷砖", ((TextView) stores.findViewById(R.id.tvKeyWord1)).getText().toString());

        // ivKind opens the brand classes; row 1 opens a store list filtered to that brand, which
        // holds one store.
        stores.findViewById(R.id.ivKind).performClick();
        Activity classes = next(stores);
        waitFor(() -> rows(classes, R.id.secondaryClassesRV) == 2);
        RecyclerView brands = list(classes, R.id.secondaryClassesRV);
        assertTrue(rowHas(brands, 1, "东鹏"));
        brands.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity byBrand = next(classes);
        waitFor(() -> rows(byBrand, R.id.rvMain) == 1);
        RecyclerView found = list(byBrand, R.id.rvMain);
        assertTrue(rowHas(found, 0, "渝北瓷砖馆"));

        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity store = next(byBrand);
        // The store shows three products before the search and one after it.
        waitFor(() -> rows(store, R.id.rvMain) == 3);
        type(store, R.id.homePageSearchET, "仿古");
        store.findViewById(R.id.homePageSearchIV).performClick();
        waitFor(() -> rows(store, R.id.rvMain) == 1);
        assertTrue(rowHas(list(store, R.id.rvMain), 0, "仿古砖 600x600"));
    }

    @Test
    public void applyAsAMerchantFromTheHomeBottomBanner() throws Exception {
        HomeMainPageFragment home = home();
        ConvenientBanner<?> banner = home.requireView().findViewById(R.id.homePageMainBanner2);
        // The banner's first child is the recycler view that holds its pages, and the wait is for
        // its single page.
        RecyclerView pages = (RecyclerView) banner.getChildAt(0);
        waitFor(() -> pages.getAdapter().getItemCount() == 1);
        // Laid out 400 px high so the one page gets a holder to click.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 400);
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity apply = next(home.requireActivity());
        type(apply, R.id.etKind, "瓷砖");
        type(apply, R.id.etCompany, "重庆某某陶瓷有限公司");
        type(apply, R.id.etConnect, "孙经理");
        type(apply, R.id.etPhone, "13911130006");
        type(apply, R.id.etEmail, "sun@example.com");
        apply.findViewById(R.id.submitBtn).performClick();
        // Success shows a panel with an application number, and that number is the key of the
        // stored application.
        waitFor(() -> apply.findViewById(R.id.llApplySuccess).getVisibility() == View.VISIBLE);
        String number = ((TextView) apply.findViewById(R.id.numberTV)).getText().toString();
        JsonObject stored = find("SupplierApplies", "Number", number);
        assertEquals("重庆某某陶瓷有限公司", stored.get("CompanyName").getAsString());
        assertEquals(View.GONE, apply.findViewById(R.id.llApplyAdd).getVisibility());
    }

    @Test
    public void findALocalWorkerByClassAndSeeTheirDetails() throws Exception {
        HomeMainPageFragment home = home();
        home.onMenuItemClick("37", "");
        Activity service = next(home.requireActivity());
        waitFor(() -> rows(service, R.id.workerRV) == 2 && rows(service, R.id.workerTypeRV) == 2);
        RecyclerView types = list(service, R.id.workerTypeRV);
        // Clicking the second class's name filters the worker list down to one.
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.typeName).performClick();
        waitFor(() -> rows(service, R.id.workerRV) == 1);
        RecyclerView workers = list(service, R.id.workerRV);
        assertEquals("陈师傅", rowText(workers, 0, R.id.nameTV));
        assertEquals("水电工", rowText(workers, 0, R.id.typeTV));

        workers.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail intent is read from the application's shadow rather than the screen's, since
        // that is where this start is recorded.
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity worker = Robolectric.buildActivity(WorkerInfoActivity.class, detail).setup().get();
        waitFor(() -> "陈师傅".equals(((TextView) worker.findViewById(R.id.workerNameTV)).getText().toString()));
        assertEquals("38", ((TextView) worker.findViewById(R.id.workerAgeTV)).getText().toString());
        assertEquals("江北区", ((TextView) worker.findViewById(R.id.addressText)).getText().toString());
    }

    /**
     * Follows a keyword to the designers, then the housekeeper list, the decoration form's picker
     * dialog, a housekeeper's cases and one case's detail page.
     */
    @Test
    public void chooseAHousekeeperForAHomeDecorationAndReadACase() throws Exception {
        logIn("13911130007");
        HomeMainPageFragment home = home();
        home.onMenuItemClick("22", "");
        Activity easyLive = next(home.requireActivity());
        waitFor(() -> rows(easyLive, R.id.rvMain) == 1);
        // A recommended keyword searches the designers with it.
        TextView keyword = easyLive.findViewById(R.id.tvKeyWord1);
        // The keyword fills in later than the list, so it gets its own wait before the click.
        waitFor(() -> "简约".contentEquals(keyword.getText()));
        keyword.performClick();
        Activity found = next(easyLive);
        assertEquals("设计师", ((TextView) found.findViewById(R.id.tvTitle)).getText().toString());
        waitFor(() -> rows(found, R.id.rvStarDesigner) == 1);
        assertTrue(rowHas(list(found, R.id.rvStarDesigner), 0, "吴设计"));
        easyLive.findViewById(R.id.ivMainImage).performClick();
        Activity fitments = next(easyLive);
        waitFor(() -> rows(fitments, R.id.rvStarDesigner) == 2);
        assertTrue(rowHas(list(fitments, R.id.rvStarDesigner), 0, "周管家"));

        fitments.findViewById(R.id.ivBanner).performClick();
        // Typed as AppCompatActivity so its support fragment manager can be reached for the
        // dialog.
        AppCompatActivity design = next(fitments);
        assertEquals("新房装修", ((TextView) design.findViewById(R.id.tvTitle)).getText().toString());
        // One simulated second before Next lets the form's delayed setup finish.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        design.findViewById(R.id.btnNext).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The picker dialog is taken as the only fragment, at index 0.
        DialogFragment picker = (DialogFragment) design.getSupportFragmentManager().getFragments().get(0);
        picker.requireView().findViewById(R.id.btnFindDesigner).performClick();
        Activity keepers = next(design);
        waitFor(() -> rows(keepers, R.id.rvStarDesigner) == 2);
        RecyclerView keeperList = list(keepers, R.id.rvStarDesigner);
        assertTrue(rowHas(keeperList, 1, "郑管家"));

        keeperList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCase).performClick();
        Activity cases = next(keepers);
        waitFor(() -> rows(cases, R.id.rvDesignCase) == 1);
        list(cases, R.id.rvDesignCase).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next(cases);
        // The detail is checked by searching the whole window for exact texts rather than by view
        // ids.
        View page = detail.getWindow().getDecorView();
        assertTrue(viewHas(page, "北欧两居"));
        assertTrue(viewHas(page, "金科城"));
        assertTrue(viewHas(page, "面积：89㎡"));
    }

    /**
     * Opens the area picker, recreates the activity as a turn of the phone would, and checks that
     * the restored picker's confirms still work with no data: the city shows a placeholder and the
     * style panel closes.
     */
    @Test
    public void theAreaPickerRebuiltByATurnOfThePhoneStillConfirms() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FitmentDesignActivity.class).putExtra("FitmentType", "新房装修");
        ActivityController<FitmentDesignActivity> design = Robolectric.buildActivity(FitmentDesignActivity.class, intent).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        design.get().findViewById(R.id.btnNext).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The open picker comes back from its empty constructor, with no areas and no styles.
        design.recreate();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View picker = ((DialogFragment) design.get().getSupportFragmentManager().getFragments().get(0)).requireView();
        picker.findViewById(R.id.tvCity).performClick();
        picker.findViewById(R.id.tvCityConfirm).performClick();
        // With no areas loaded, confirming leaves the city showing two dashes.
        assertEquals("--", ((TextView) picker.findViewById(R.id.tvCity)).getText().toString());
        picker.findViewById(R.id.tvFitmentStyle).performClick();
        picker.findViewById(R.id.tvConfirm).performClick();
        assertEquals(View.GONE, picker.findViewById(R.id.llFitmentStyle).getVisibility());
    }
}
