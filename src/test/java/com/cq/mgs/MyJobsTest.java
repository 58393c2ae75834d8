package com.cq.mgs;

import static com.cq.mgs.StandInShop.SERVER;
import static com.cq.mgs.StandInShop.type;
import static com.cq.mgs.StandInShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.cq.mgs.uiactivity.createorder.ConfirmOrderPointActivity;
import com.cq.mgs.uiactivity.my.CollectionListActivity;
import com.cq.mgs.uiactivity.pointsmall.PointsMallActivity;
import com.cq.mgs.uiactivity.productInfo.PointProductDetailActivity;
import com.cq.mgs.uiactivity.my.DeleteUserActivity;
import com.cq.mgs.uiactivity.my.ExploreHistoryActivity;
import com.cq.mgs.uiactivity.my.MyCouponListActivity;
import com.cq.mgs.uiactivity.my.ReceiveCouponActivity;
import com.cq.mgs.uiactivity.sign.SignCalendarActivity;
import com.cq.mgs.uiactivity.ticket.AddInvoiceActivity;
import com.cq.mgs.uiactivity.ticket.ModifyInvoiceActivity;
import com.cq.mgs.uiactivity.ticket.TicketInfoActivity;
import com.cq.mgs.uiactivity.ticket.TicketListActivity;
import com.cq.mgs.uiactivity.useraddress.AddUserAddressActivity;
import com.cq.mgs.uiactivity.useraddress.AddressManageActivity;
import com.cq.mgs.uiactivity.useraddress.EditUserAddressActivity;
import com.cq.mgs.uiactivity.setting.ChangePwdActivity;
import com.cq.mgs.uiactivity.setting.FeedBackActivity;
import com.cq.mgs.uiactivity.setting.PersonalProfileActivity;
import com.cq.mgs.uiactivity.setting.SettingActivity;
import com.yalantis.ucrop.UCrop;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.homepage.cart.MyFragment;
import com.cq.mgs.util.PrefsUtil;

import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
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

    /** The app reads the server's address once, at its first request: the stand-in server is up before. */
    @org.junit.Before
    public void pointTheAppAtTheStandInShop() {
        // Reading the static field forces StandInShop's class initialisation now, before any
        // screen is built.
        org.junit.Assert.assertNotNull(StandInShop.SERVER);
    }

    /** Logs the user in on the server and in the session, as LoginActivity leaves it. */
    static ShopState.User logIn(String phone) {
        // byPhone finds the seeded user; tests later read and change this same object to check
        // what the server stored.
        ShopState.User user = SERVER.state().byPhone(phone);
        // The token is issued under the state's lock, the same lock tests hold when they change
        // ShopState while server threads may read it.
        synchronized (SERVER.state()) {
            AppSession.getInstance().setLoginToken(SERVER.state().issueToken(user));
        }
        // Clearing the user info makes openMyTab's wait succeed only once fresh info for this user
        // has arrived.
        AppSession.getInstance().setUserInfo(null);
        return user;
    }

    /** Opens the home screen, taps the 我的 tab and waits for the user's info. */
    static HomeActivity openHome() {
        // The agree_service flag is stored before the activity is built, so it is already set when
        // the screen starts.
        PrefsUtil.putEncryptedBoolean(RuntimeEnvironment.getApplication(), "agree_service", true);
        // setup runs create, start and resume and makes the screen visible; idle then moves the
        // main looper five seconds so delayed posts run.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(5);
        return home;
    }

    /** Taps the home page's menu item with this code, as its icon's click does. */
    static void menu(String code, String title) {
        // Each call builds a new home screen and clicks the item on its HomeMainPageFragment; the
        // screen the item starts is then taken with started.
        for (Fragment f : openHome().getSupportFragmentManager().getFragments()) {
            if (f instanceof com.cq.mgs.uiactivity.homepage.cart.HomeMainPageFragment) {
                ((com.cq.mgs.uiactivity.homepage.cart.HomeMainPageFragment) f).onMenuItemClick(code, title);
            }
        }
    }

    static View openMyTab() throws InterruptedException {
        HomeActivity home = openHome();
        // The bottom navigation's first child holds the tab items; index 3 is the tab whose
        // fragment is looked up below.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bottomNavView)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        idle(1);
        View my = null;
        // The last MyFragment in the manager wins; the result stays null if none was added.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            my = f instanceof MyFragment ? f.requireView() : my;
        }
        View page = my;
        // Logged out there is no info to wait for; logged in, the wait ends only once the info
        // reply is stored, since logIn cleared the old one.
        waitFor(() -> AppSession.getInstance().getLoginToken().isEmpty() || AppSession.getInstance().getUserInfo() != null);
        idle(1);
        return page;
    }

    static void idle(int seconds) {
        // idleFor moves the paused main looper's clock on and runs everything due by then, delayed
        // posts included.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Gives requests already sent a moment to be answered. */
    static void settle() throws InterruptedException {
        // Ten rounds of 100 ms real sleep, each followed by running what the main looper holds:
        // about a second for replies from other threads to be posted and handled.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks a view and builds the screen it starts. */
    static <T extends Activity> T follow(View view, Class<T> screen) throws InterruptedException {
        // getNextStartedActivity removes one recorded start per call, so the empty loop drains
        // them all; only the start caused by the click below is left to take.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // Screens an earlier step started are not the one this click starts.
        }
        view.performClick();
        return started(screen);
    }

    /** Builds the screen the app started last, once it has started one. */
    static <T extends Activity> T started(Class<T> screen) throws InterruptedException {
        return started(screen, true);
    }

    /**
     * Builds the screen the app started last. A screen whose pull-to-refresh starts itself on
     * resume is left off the window (not visible): its refresh then runs at once and the
     * scroll animation, which a frozen clock never ends, stays queued.
     */
    static <T extends Activity> T started(Class<T> screen, boolean visible) throws InterruptedException {
        // peek leaves the start recorded, so the get on the next line still takes it.
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started from the click", next);
        // The started component must be the expected screen, checked by class name.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen, next);
        if (visible) {
            controller.setup();
        } else {
            controller.create().start().postCreate(null).resume();
        }
        // Kept so backTo can drive the same controller later; nothing shown removes entries, so
        // the map holds every screen built this way.
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> CONTROLLERS = new java.util.HashMap<>();

    /** The screen comes back to the front, as when the one it started finishes. */
    static void backTo(Activity screen) {
        // Only screens built by started have a controller here; for any other activity the lookup
        // is null. Pausing then resuming runs the screen's onResume again.
        CONTROLLERS.get(screen).pause().resume();
    }

    /** Waits for the toast (other screens' toasts may come after it). */
    static void toastSays(String text) throws InterruptedException {
        waitFor(() -> ShadowToast.showedToast(text));
        // After the wait, the assertion turns a timeout into a failure that prints the latest
        // toast.
        assertTrue("no toast: " + text + "; last: " + ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(text));
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        waitFor(done);
        // A condition still false after the wait fails with the latest toast in the message.
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    @Test
    public void myPageShowsTheUserTheirCountsMenusAndCallsService() throws Exception {
        ShopState.User user = logIn("13800000004");
        synchronized (SERVER.state()) {
            // An order with status 1 for this user should make the to-pay counter read 1 while the
            // to-price counter stays hidden.
            ShopState.Order order = new ShopState.Order();
            order.id = SERVER.state().newId();
            order.userId = user.id;
            order.status = "1";
            SERVER.state().orders.add(order);
        }
        View my = openMyTab();
        assertEquals("建材公司", text(my, R.id.userNameTV));
        assertEquals("13800000004", text(my, R.id.userPhoneTV));
        assertTrue(my.findViewById(R.id.userNameTV).isShown() && my.findViewById(R.id.userHeadPicIV).isShown());
        assertFalse(my.findViewById(R.id.loginRegLL).isShown());
        // The to-pay cell's first child is its label.
        assertEquals("待付款", ((TextView) ((ViewGroup) my.findViewById(R.id.toPayCL)).getChildAt(0)).getText().toString());
        assertEquals("1", text(my, R.id.toPayCountTV));
        assertEquals(View.VISIBLE, my.findViewById(R.id.toPayCountTV).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.toPriceCountTV).getVisibility());
        // These two layouts appear only after a later reply, hence the wait before isSubscribed is
        // checked.
        until(() -> my.findViewById(R.id.placeOrderLayout).getVisibility() == View.VISIBLE
                && my.findViewById(R.id.projectLayout).getVisibility() == View.VISIBLE);
        assertTrue(AppSession.getInstance().isSubscribed());

        // The first tap is made without CALL_PHONE; once it is granted, a second tap shows the
        // dial dialog whose message ends with the service number.
        my.findViewById(R.id.contactServiceLayout).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        my.findViewById(R.id.contactServiceLayout).performClick();
        AlertDialog dial = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dial.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().endsWith("4008000001"));
    }

    /** Logs in, opens the My tab and taps its 设置 row. */
    static SettingActivity openSettings(String phone) throws Exception {
        logIn(phone);
        View setup = openMyTab().findViewById(R.id.setupLL);
        // The row ignores a tap within a second of the last one.
        Thread.sleep(1100);
        return follow(setup, SettingActivity.class);
    }

    /** Hands the screen a result, as the picker or cropper it started would. */
    static void result(Activity screen, int request, Intent data) throws Exception {
        // onActivityResult is protected, so it is looked up on Activity by reflection and made
        // accessible; invoke still dispatches to the screen's own override, always with RESULT_OK.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(screen, request, Activity.RESULT_OK, data);
    }

    static File picture(int size) throws Exception {
        // The file holds size zero-valued bytes; only its length is compared later, e.g.
        // picture(3) must reach the server as a 3-byte image.
        File file = File.createTempFile("picture", ".jpg");
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    @Test
    public void editTheProfileWithANewAvatar() throws Exception {
        SettingActivity settings = openSettings("13800000002");
        PersonalProfileActivity profile = follow(settings.findViewById(R.id.llPersonalProfile), PersonalProfileActivity.class);
        // The nickname field starts filled from the seeded user.
        assertEquals("李四", text(profile.getWindow().getDecorView(), R.id.userNickNameET));
        // The crop result's output URI points at the new file, which the save sends as the avatar.
        result(profile, UCrop.REQUEST_CROP, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture(2))));
        type(profile, R.id.userNickNameET, "李四四");
        ((TextView) profile.findViewById(R.id.birthdayTV)).setText("1990-05-01");
        // The right-hand title text saves; the screen finishes once the server has accepted it.
        profile.findViewById(R.id.commonRightTV).performClick();
        until(profile::isFinishing);
        // This is the server's own user object, so the assertions read what the save stored.
        ShopState.User user = SERVER.state().byPhone("13800000002");
        assertEquals("李四四", user.nickName);
        assertEquals("1990-05-01", user.birthday);
        assertTrue(user.headImg.endsWith(".jpg"));

        // Saved again with no new picture: the avatar is kept.
        String avatar = AppSession.getInstance().getUserInfo().getHeadImgurl();
        // Waits past the settings row's one-second tap guard.
        Thread.sleep(1100);
        PersonalProfileActivity again = follow(settings.findViewById(R.id.llPersonalProfile), PersonalProfileActivity.class);
        again.findViewById(R.id.commonRightTV).performClick();
        until(again::isFinishing);
        // With no new picture the session keeps the same avatar URL as after the first save.
        assertEquals(avatar, AppSession.getInstance().getUserInfo().getHeadImgurl());
        // user is still the server's object, so this reads the avatar after the second save.
        assertTrue(user.headImg.endsWith(".jpg"));
    }

    @Test
    public void changeThePassword() throws Exception {
        SettingActivity settings = openSettings("13800000002");
        ChangePwdActivity change = follow(settings.findViewById(R.id.llChangePwd), ChangePwdActivity.class);
        type(change, R.id.oldPwdET, "abc12345");
        type(change, R.id.newPwdET, "new12345");
        type(change, R.id.newConfirmPwdET, "new12345");
        change.findViewById(R.id.changePwdCommitBtn).performClick();
        until(change::isFinishing);
        assertEquals("new12345", SERVER.state().byPhone("13800000002").password);
        // The seeded password is put back in the shared server state for the tests that run after.
        SERVER.state().byPhone("13800000002").password = "abc12345";
    }

    @Test
    public void logOutClearsTheTokenAndMyShowsLoggedOut() throws Exception {
        SettingActivity settings = openSettings("13800000001");
        String token = AppSession.getInstance().getLoginToken();
        settings.findViewById(R.id.llLogout).performClick();
        until(settings::isFinishing);
        // Logout clears the token in the session and in encrypted preferences and drops the user
        // info.
        assertEquals("", AppSession.getInstance().getLoginToken());
        assertNull(AppSession.getInstance().getUserInfo());
        assertEquals("", PrefsUtil.getEncryptedString(settings, "preference_login_token"));
        // The server must no longer know the old token, not just the app forget it.
        assertNull(SERVER.state().byToken(token));
        // A newly built My tab shows the login row and the avatar but not the name.
        View my = openMyTab();
        assertTrue(my.findViewById(R.id.loginRegLL).isShown() && my.findViewById(R.id.userHeadPicIV).isShown());
        assertFalse(my.findViewById(R.id.userNameTV).isShown());
    }

    @Test
    public void sendFeedbackWithAnImage() throws Exception {
        SettingActivity settings = openSettings("13800000001");
        FeedBackActivity feedback = follow(settings.findViewById(R.id.llFeedBack), FeedBackActivity.class);
        RecyclerView types = feedback.findViewById(R.id.rvTypes);
        // The type rows come from a reply, so the test waits for all three.
        until(() -> types.getAdapter().getItemCount() == 3);
        // layOut gives the list a size so its rows get view holders; row 1 is then expected to be
        // sent as type 2.
        layOut(feedback);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The 3-byte picture comes back as the intent's data, as an image picker would return it.
        result(feedback, 102, new Intent().setData(Uri.fromFile(picture(3))));
        type(feedback, R.id.etErrorInput, "搜索结果不准确");
        type(feedback, R.id.etPhone, "13800000001");
        feedback.findViewById(R.id.confirmBtn).performClick();
        until(feedback::isFinishing);
        assertEquals("2", lastFeedback().type);
        assertEquals("搜索结果不准确", lastFeedback().content);
        assertEquals(3, lastFeedback().image.length);
    }

    @Test
    public void requestAccountDeletionAfterThreeTaps() throws Exception {
        SettingActivity settings = openSettings("13800000002");
        DeleteUserActivity delete = follow(settings.findViewById(R.id.llDeleteUser), DeleteUserActivity.class);
        type(delete, R.id.editPhone, "13800000002");
        // Three quick taps in a row; the request must then reach the server as one feedback of
        // type 3.
        for (int i = 0; i < 3; i++) {
            delete.findViewById(R.id.commitBtn).performClick();
        }
        // The button text changes once the request is accepted.
        until(() -> "已经提交申请".equals(text(delete.getWindow().getDecorView(), R.id.commitBtn)));
        assertEquals("3", lastFeedback().type);
        assertTrue(lastFeedback().content.startsWith("注销账号！手机号：13800000002"));
    }

    static void layOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // Measures and lays out the whole window at 1080 by 1920; without a layout pass a
        // RecyclerView has no bound rows for findViewHolderForAdapterPosition to find.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static ShopState.Feedback lastFeedback() {
        // The feedback added last; with none stored, get(-1) throws.
        return SERVER.state().feedbacks.get(SERVER.state().feedbacks.size() - 1);
    }

    /** Picks the first area on each wheel of the area popup and confirms it. */
    static void pickArea(Activity screen) throws InterruptedException {
        // settle first gives the area data time to arrive before the popup opens.
        settle();
        screen.findViewById(R.id.locationAreaLL).performClick();
        // The area popup is the latest popup window the app showed.
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.confirmBtn).performClick();
    }

    /** The rows a list shows, without the load-more footer a swipe-menu list adds. */
    static int count(RecyclerView list) {
        // A swipe-menu list wraps its adapter; getOriginAdapter gives the wrapped one, whose count
        // leaves out the footer.
        return list instanceof com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
                ? ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) list).getOriginAdapter().getItemCount()
                : list.getAdapter().getItemCount();
    }

    static RecyclerView.ViewHolder row(Activity screen, int listId, int position) {
        // Lays out again on each call, since rows change after data arrives.
        layOut(screen);
        return ((RecyclerView) screen.findViewById(listId)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void keepTheAddressBook() throws Exception {
        ShopState.User user = logIn("13800000001");
        synchronized (SERVER.state()) {
            // The user's address list is emptied under the state's lock, so the book opens empty.
            ShopState.of(SERVER.state().addresses, user).clear();
        }
        View my = openMyTab();
        AddressManageActivity book = follow(my.findViewById(R.id.myAddressLayout), AddressManageActivity.class);
        // An empty book opens the new-address screen by itself.
        AddUserAddressActivity add = started(AddUserAddressActivity.class);
        type(add, R.id.userNameET, "张三");
        type(add, R.id.userPhoneET, "13800000001");
        type(add, R.id.detailAddressET, "建材路1号");
        pickArea(add);
        // The first area on each wheel reads 重庆市 重庆市 渝北区; it must be saved with area code 500112,
        // and as the only address it becomes the default.
        assertEquals("重庆市 重庆市 渝北区", text(add.getWindow().getDecorView(), R.id.locationAreaTV));
        add.findViewById(R.id.commonRightTV).performClick();
        until(add::isFinishing);
        // saved is the server's own object, so the edit further down is seen on it in place.
        ShopState.Address saved = SERVER.state().addresses.get(user.id).get(0);
        assertEquals("500112", saved.areaCode);
        assertTrue(saved.isDefault);

        // The book is resumed, as when the add screen closes, and its list must then show the one
        // saved address.
        backTo(book);
        RecyclerView list = book.findViewById(R.id.addressListRV);
        until(() -> list.getAdapter().getItemCount() == 1);
        EditUserAddressActivity edit = follow(row(book, R.id.addressListRV, 0).itemView.findViewById(R.id.editIV), EditUserAddressActivity.class);
        type(edit, R.id.detailAddressET, "建材路2号");
        edit.findViewById(R.id.saveAddressBtn).performClick();
        // The edit screen saves straight to the server; the test waits until the stored address
        // has changed.
        until(() -> "建材路2号".equals(saved.address));

        // A second address goes straight into the server state, so the book's next resume must
        // show two rows.
        synchronized (SERVER.state()) {
            ShopState.Address other = new ShopState.Address();
            other.id = SERVER.state().newId();
            other.userId = user.id;
            SERVER.state().addresses.get(user.id).add(other);
        }
        backTo(book);
        until(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is opened and deleted through the confirm dialog; afterwards one address must
        // remain and it must not be saved, so row 0 was saved.
        EditUserAddressActivity remove = follow(row(book, R.id.addressListRV, 0).itemView.findViewById(R.id.editIV), EditUserAddressActivity.class);
        remove.findViewById(R.id.commonRightTV).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> SERVER.state().addresses.get(user.id).size() == 1 && !SERVER.state().addresses.get(user.id).contains(saved));
    }

    /** Waits for a screen whose pull-to-refresh keeps posting: the clock moves on while waiting. */
    static void untilOnClock(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 100 ms real sleep, each also moving the looper clock 100 ms, about
        // ten seconds in all; the clock moves step by step so posts keep running.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The final check fails the test if the condition never turned true.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void keepVatInvoiceQualifications() throws Exception {
        ShopState.User user = SERVER.state().byPhone("13800000004");
        SettingActivity settings = openSettings("13800000004");
        // The VAT qualification row is visible for this user.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.llIncreaseTicketQualification).getVisibility());
        settings.findViewById(R.id.llIncreaseTicketQualification).performClick();
        // Built off the window, see started; the first opening finds no qualifications and shows
        // the empty toast.
        TicketListActivity list = started(TicketListActivity.class, false);
        untilOnClock(() -> ShadowToast.showedToast("您还没有填写过增票资质"));
        // The right-hand title area opens the screen for adding a qualification.
        AddInvoiceActivity add = follow(list.findViewById(R.id.commonRightLL), AddInvoiceActivity.class);
        type(add, R.id.edCompanyname, "重庆建材有限公司");
        type(add, R.id.edTaxNo, "91500000MA00000001");
        type(add, R.id.edCompanyAddress, "重庆市渝北区建材路1号");
        type(add, R.id.edTell, "13800000004");
        type(add, R.id.edBankName, "农业银行渝北支行");
        type(add, R.id.edBankAccount, "6222000000000001");
        ((android.widget.CheckBox) add.findViewById(R.id.abAddTicket)).setChecked(true);
        // Submitting finishes the screen once the server stores the qualification under this user.
        add.findViewById(R.id.tvTicketSure).performClick();
        until(add::isFinishing);
        assertEquals("重庆建材有限公司", SERVER.state().invoices.get(user.id).get(0).companyName);

        // Opened again, the list shows it from its first page (PageIndex 0) on.
        ShadowToast.reset();
        settings.findViewById(R.id.llIncreaseTicketQualification).performClick();
        TicketListActivity again = started(TicketListActivity.class, false);
        RecyclerView rows = again.findViewById(R.id.reTicketList);
        // Opened again, the list must show the one qualification.
        untilOnClock(() -> rows.getAdapter().getItemCount() == 1);
        // settle gives a late empty toast time to appear before the test asserts that it did not.
        settle();
        assertEquals(false, ShadowToast.showedToast("您还没有填写过增票资质"));
        TicketInfoActivity info = follow(row(again, R.id.reTicketList, 0).itemView, TicketInfoActivity.class);
        // The detail screen loads by reply, so the test waits for the tax number.
        until(() -> "91500000MA00000001".equals(text(info.getWindow().getDecorView(), R.id.tvTaxNo)));
        // A new qualification shows the waiting-for-review row.
        assertEquals(View.VISIBLE, info.findViewById(R.id.waitingExamineLL).getVisibility());
        ModifyInvoiceActivity modify = follow(info.findViewById(R.id.tvTicketModify), ModifyInvoiceActivity.class);
        type(modify, R.id.edBankName, "建设银行江北支行");
        ((android.widget.CheckBox) modify.findViewById(R.id.abAddTicket)).setChecked(true);
        modify.findViewById(R.id.tvTicketSure).performClick();
        until(modify::isFinishing);
        // The change is stored on the same server record, at index 0.
        assertEquals("建设银行江北支行", SERVER.state().invoices.get(user.id).get(0).bankName);
    }

    @Test
    public void receiveACouponThenSeeItAmongMine() throws Exception {
        ShopState.User user = logIn("13800000002");
        // Menu code 12 on the home page opens the coupon screen.
        menu("12", "领券中心");
        ReceiveCouponActivity receive = started(ReceiveCouponActivity.class);
        RecyclerView coupons = receive.findViewById(R.id.couponRV);
        // The two coupons come from a reply; row 0 must be 满500减30, not yet received.
        until(() -> coupons.getAdapter().getItemCount() == 2);
        View first = row(receive, R.id.couponRV, 0).itemView;
        assertEquals("满500减30", text(first, R.id.productName));
        assertEquals("立即领取", text(first, R.id.receiveNow));
        // Waits past the button's one-second tap guard.
        Thread.sleep(1100);
        first.findViewById(R.id.receiveNow).performClick();
        // Once received, the button text changes and the server holds coupon C1 for this user.
        until(() -> "去使用".equals(text(row(receive, R.id.couponRV, 0).itemView, R.id.receiveNow)));
        assertEquals("C1", SERVER.state().coupons.get(user.id).get(0).couponId);
        // The button ignores a tap within a second of the last one.
        Thread.sleep(1100);
        idle(2);
        // On a received coupon the tap starts a screen with coupon_id C1; the start is read right
        // after the click, without waiting.
        row(receive, R.id.couponRV, 0).itemView.findViewById(R.id.receiveNow).performClick();
        Intent shop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("C1", shop.getStringExtra("coupon_id"));

        MyCouponListActivity mine = follow(openMyTab().findViewById(R.id.couponLL), MyCouponListActivity.class);
        com.google.android.material.tabs.TabLayout tabs = mine.findViewById(R.id.tabLayout);
        // The first tab's title counts the user's unused coupons: one after receiving C1.
        until(() -> "待使用(1)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        RecyclerView list = mine.findViewById(R.id.couponListRV);
        until(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void signInOnceADay() throws Exception {
        ShopState.User user = logIn("13800000001");
        // Points before signing in; one sign-in must add 5 and record one sign-in.
        int points = user.points;
        menu("8", "签到");
        SignCalendarActivity sign = started(SignCalendarActivity.class);
        settle();
        sign.findViewById(R.id.signBtn).performClick();
        until(() -> "已签到".equals(text(sign.getWindow().getDecorView(), R.id.signBtn)));
        assertEquals(points + 5, user.points);
        assertEquals(1, SERVER.state().signIns.get(user.id).size());
        // A second tap on the same day must not record a second sign-in.
        sign.findViewById(R.id.signBtn).performClick();
        assertEquals(1, SERVER.state().signIns.get(user.id).size());
    }

    @Test
    public void favouritesListAndRemoveInEditMode() throws Exception {
        ShopState.User user = logIn("13800000002");
        synchronized (SERVER.state()) {
            // Two favourites are stored for the user before the My tab opens; its counter must
            // read 2.
            ShopState.of(SERVER.state().favourites, user).addAll(java.util.List.of("P001", "P002"));
        }
        View my = openMyTab();
        assertEquals("2", text(my, R.id.favoritesCountTV));
        CollectionListActivity favourites = follow(my.findViewById(R.id.favoritesLL), CollectionListActivity.class);
        RecyclerView list = favourites.findViewById(R.id.collectionsRV);
        // count leaves out the swipe list's footer.
        until(() -> count(list) == 2);
        // Rows come in reverse of the stored order: row 0 is P002, which is why removing it leaves
        // P001.
        assertEquals("机制砂 中砂", text(row(favourites, R.id.collectionsRV, 0).itemView, R.id.productNameTV));
        // The cement at the price its detail shows, its cheapest SKU's (25kg).
        assertEquals("15.00", text(row(favourites, R.id.collectionsRV, 1).itemView, R.id.productPriceTV));
        // The right-hand title text turns on edit mode, in which a tap on a row ticks it.
        favourites.findViewById(R.id.commonRightTV).performClick();
        row(favourites, R.id.collectionsRV, 0).itemView.performClick();
        favourites.findViewById(R.id.cancelAllCollectionBtn).performClick();
        // The server must be left with only P001, and the list with one row.
        until(() -> SERVER.state().favourites.get(user.id).equals(java.util.List.of("P001")));
        until(() -> count(list) == 1);
        // A second removal sends only the item ticked since.
        row(favourites, R.id.collectionsRV, 0).itemView.performClick();
        // Ticking the one row left and removing again empties the server's list.
        favourites.findViewById(R.id.cancelAllCollectionBtn).performClick();
        until(() -> SERVER.state().favourites.get(user.id).isEmpty());
    }

    @Test
    public void browsingHistoryListAndDelete() throws Exception {
        ShopState.User user = logIn("13800000002");
        synchronized (SERVER.state()) {
            ShopState.of(SERVER.state().history, user).addAll(java.util.List.of("P003", "P001"));
        }
        View my = openMyTab();
        // Two history entries are stored; the My tab counter must read 2.
        assertEquals("2", text(my, R.id.historyCountTV));
        my.findViewById(R.id.historyLL).performClick();
        ExploreHistoryActivity history = started(ExploreHistoryActivity.class, false);
        ((in.srain.cube.views.ptr.PtrFrameLayout) history.findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView list = history.findViewById(R.id.historiesRV);
        until(() -> count(list) == 2);
        // Row 0 is the cement, P001; the history list is also shown in reverse of the stored
        // order.
        assertEquals("P.O 42.5 袋装水泥", text(row(history, R.id.historiesRV, 0).itemView, R.id.productNameTV));
        // The rebar at its cheapest SKU's price: Φ16 in the flash sale, as its detail shows it.
        assertTrue(text(row(history, R.id.historiesRV, 1).itemView, R.id.productPriceTV).contains("3700"));
        history.findViewById(R.id.commonRightTV).performClick();
        // Edit mode on, then row 1, P003, is ticked and deleted, leaving P001 on the server.
        row(history, R.id.historiesRV, 1).itemView.findViewById(R.id.productSelectCB).performClick();
        history.findViewById(R.id.delAllHistoriesBtn).performClick();
        until(() -> SERVER.state().history.get(user.id).equals(java.util.List.of("P001")));
        until(() -> count(list) == 1);
    }

    /** From menu 13 to the confirm screen of a points product, with an address on file. */
    static ConfirmOrderPointActivity exchange(String phone, int row) throws Exception {
        ShopState.User user = logIn(phone);
        synchronized (SERVER.state()) {
            // The user's addresses are replaced by one default address, so the confirm screen
            // shows it.
            ShopState.Address home = new ShopState.Address();
            home.id = SERVER.state().newId();
            home.userId = user.id;
            home.receiver = user.nickName;
            home.mobile = phone;
            home.areaCode = "500112";
            home.area = "重庆市 重庆市 渝北区";
            home.address = "建材路1号";
            home.isDefault = true;
            ShopState.of(SERVER.state().addresses, user).clear();
            ShopState.of(SERVER.state().addresses, user).add(home);
        }
        // Menu code 13 opens the points mall; row picks which of its two products is exchanged.
        menu("13", "积分商城");
        PointsMallActivity mall = started(PointsMallActivity.class);
        RecyclerView products = mall.findViewById(R.id.pointsMallRV);
        // The products and the balance come in two replies.
        until(() -> products.getAdapter().getItemCount() == 2
                && text(mall.getWindow().getDecorView(), R.id.pointsMallPointsTV).contains(String.valueOf(user.points)));
        PointProductDetailActivity detail = follow(row(mall, R.id.pointsMallRV, row).itemView.findViewById(R.id.buyNowTV), PointProductDetailActivity.class);
        // settle lets the detail load, then the sleep passes the exchange button's one-second tap
        // guard.
        settle();
        Thread.sleep(1100);
        detail.findViewById(R.id.btnExchangeNow).performClick();
        // The exchange popup is the latest popup window; its confirm button starts the confirm
        // screen.
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.confirmExchangeBtn).performClick();
        ConfirmOrderPointActivity confirm = started(ConfirmOrderPointActivity.class);
        // The confirm screen is ready once it shows the default address.
        until(() -> text(confirm.getWindow().getDecorView(), R.id.customerAddressTV).endsWith("建材路1号"));
        // The commit button ignores a tap within a second of the last one.
        Thread.sleep(1100);
        return confirm;
    }

    @Test
    public void exchangePointsForAProduct() throws Exception {
        ConfirmOrderPointActivity confirm = exchange("13800000001", 0);
        ShopState.User user = SERVER.state().byPhone("13800000001");
        int before = user.points;
        // Row 0 costs 200 points and no money: committing finishes the screen and starts
        // PaySuccessActivity with the new order's id.
        confirm.findViewById(R.id.confirmOrderCommitTV).performClick();
        until(confirm::isFinishing);
        Intent paid = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.cq.mgs.uiactivity.createorder.PaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        // The order added last must be a points order for this user, with the address on file.
        ShopState.Order order = SERVER.state().orders.get(SERVER.state().orders.size() - 1);
        assertEquals(order.id, paid.getStringExtra("order_no"));
        assertEquals("point", order.type);
        assertEquals(user.id, order.userId);
        assertEquals(before - 200, user.points);
        assertTrue(order.address.endsWith("建材路1号"));

        // One with a money part goes on to the cashier for that money.
        ConfirmOrderPointActivity withMoney = exchange("13800000001", 1);
        // Row 1 has a money part, so committing opens SubmitOrderActivity for 5.00 with at least
        // one payment method listed.
        withMoney.findViewById(R.id.confirmOrderCommitTV).performClick();
        com.cq.mgs.uiactivity.createorder.SubmitOrderActivity cashier = started(com.cq.mgs.uiactivity.createorder.SubmitOrderActivity.class);
        assertEquals("5.00", text(cashier.getWindow().getDecorView(), R.id.priceToPayTV));
        assertNotNull(row(cashier, R.id.payMethodsRV, 0));
    }
}
