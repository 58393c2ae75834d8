/*
 * Drives the My page's password, feedback, address, coupon, sign-in and points-exchange screens
 * under Robolectric. Each test checks that a bad request is refused in two ways: by the toast the
 * screen shows and by SERVER.state() staying as it was. Most steps go through helpers imported
 * from MyJobsTest. Where a test needs the server to disagree with what a screen already shows, it
 * edits SERVER.state() directly while holding that object's lock, the same lock OrderJobsTest's
 * helpers take. Each test reads a count or value before acting and compares it afterwards.
 */
package com.cq.mgs;

import static com.cq.mgs.MyJobsTest.follow;
import static com.cq.mgs.MyJobsTest.logIn;
import static com.cq.mgs.MyJobsTest.menu;
import static com.cq.mgs.MyJobsTest.openMyTab;
import static com.cq.mgs.MyJobsTest.openSettings;
import static com.cq.mgs.MyJobsTest.row;
import static com.cq.mgs.MyJobsTest.settle;
import static com.cq.mgs.MyJobsTest.started;
import static com.cq.mgs.MyJobsTest.text;
import static com.cq.mgs.MyJobsTest.toastSays;
import static com.cq.mgs.MyJobsTest.until;
import static com.cq.mgs.StandInShop.SERVER;
import static com.cq.mgs.StandInShop.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.uiactivity.createorder.ConfirmOrderPointActivity;
import com.cq.mgs.uiactivity.my.ReceiveCouponActivity;
import com.cq.mgs.uiactivity.setting.ChangePwdActivity;
import com.cq.mgs.uiactivity.setting.FeedBackActivity;
import com.cq.mgs.uiactivity.setting.SettingActivity;
import com.cq.mgs.uiactivity.sign.SignCalendarActivity;
import com.cq.mgs.uiactivity.useraddress.AddUserAddressActivity;
import com.cq.mgs.uiactivity.useraddress.AddressManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopState;

/** The rules the My page's jobs rest on: what the screens and the stand-in server refuse. */
@RunWith(RobolectricTestRunner.class)
public class MyRulesTest {

    /** The app reads the server's address once, at its first request: the stand-in server is up before. */
    @org.junit.Before
    public void pointTheAppAtTheStandInShop() {
        // Reading SERVER makes the JVM initialise StandInShop before any test step runs. The
        // assertion fails the test at once if the field came out null.
        org.junit.Assert.assertNotNull(StandInShop.SERVER);
    }

    @Test
    public void newPasswordMustBeStrongMatchAndFollowTheRightCurrentOne() throws Exception {
        // Every attempt below runs on this one ChangePwdActivity, so fields typed earlier keep
        // their text into later attempts.
        SettingActivity settings = openSettings("13800000002");
        ChangePwdActivity change = follow(settings.findViewById(R.id.llChangePwd), ChangePwdActivity.class);
        // First attempt: the old password is right and the new one matches its confirmation, but
        // the new one is letters only, so the screen refuses it as invalid.
        type(change, R.id.oldPwdET, "abc12345");
        type(change, R.id.newPwdET, "abcdefgh");
        type(change, R.id.newConfirmPwdET, "abcdefgh");
        change.findViewById(R.id.changePwdCommitBtn).performClick();
        toastSays(change.getString(R.string.text_hint_invalid_new_pwd));

        // The old password is still the right one and the new one is now acceptable; only the
        // confirmation differs by one character.
        type(change, R.id.newPwdET, "new12345");
        type(change, R.id.newConfirmPwdET, "new12346");
        change.findViewById(R.id.changePwdCommitBtn).performClick();
        toastSays("新密码和确认密码不一致");

        // The confirmation matches again, so the current password is the only thing still wrong.
        // The screen cannot know that by itself and must learn it from the server.
        type(change, R.id.oldPwdET, "wrong999");
        type(change, R.id.newConfirmPwdET, "new12345");
        change.findViewById(R.id.changePwdCommitBtn).performClick();
        toastSays("当前密码错误");
        // None of the three refusals closes the screen, and the server still holds the password
        // the user started with.
        assertFalse(change.isFinishing());
        assertEquals("abc12345", SERVER.state().byPhone("13800000002").password);
    }

    @Test
    public void anEmptyFeedbackIsNotSent() throws Exception {
        // Counted before the screen opens, so any feedback the click sent would raise the count.
        int kept = SERVER.state().feedbacks.size();
        SettingActivity settings = openSettings("13800000001");
        FeedBackActivity feedback = follow(settings.findViewById(R.id.llFeedBack), FeedBackActivity.class);
        settle();
        // Only the phone is filled in; the content field stays empty.
        type(feedback, R.id.etPhone, "13800000001");
        feedback.findViewById(R.id.confirmBtn).performClick();
        toastSays(feedback.getString(R.string.text_input_valid_content));
        // Gives any request the click might have sent time to reach the server before counting
        // again.
        settle();
        assertEquals(kept, SERVER.state().feedbacks.size());
    }

    @Test
    public void anAddressWithNoAreaIsNotSaved() throws Exception {
        ShopState.User user = logIn("13800000003");
        // Taken under the state's lock because the server handles requests on its own threads and
        // reads the same lists. Emptying the user's addresses makes the final count start from
        // zero.
        synchronized (SERVER.state()) {
            ShopState.of(SERVER.state().addresses, user).clear();
        }
        follow(openMyTab().findViewById(R.id.myAddressLayout), AddressManageActivity.class);
        AddUserAddressActivity add = started(AddUserAddressActivity.class);
        type(add, R.id.userNameET, "王五");
        type(add, R.id.userPhoneET, "13800000003");
        // Name, phone and street are filled in, but no area is ever picked.
        type(add, R.id.detailAddressET, "港口路8号");
        add.findViewById(R.id.commonRightTV).performClick();
        toastSays(add.getString(R.string.text_input_delivery_address));
        settle();
        assertFalse(add.isFinishing());
        // Zero means the screen stopped the save before any request added an address.
        assertEquals(0, ShopState.of(SERVER.state().addresses, user).size());
    }

    @Test
    public void aCouponAlreadyReceivedIsRefused() throws Exception {
        ShopState.User user = logIn("13800000001");
        menu("12", "领券中心");
        ReceiveCouponActivity receive = started(ReceiveCouponActivity.class);
        RecyclerView coupons = receive.findViewById(R.id.couponRV);
        // Both coupons must be listed before the second row is read.
        until(() -> coupons.getAdapter().getItemCount() == 2);
        // Received meanwhile on another phone.
        synchronized (SERVER.state()) {
            // Added behind the screen's back: the row still offers the coupon, so the refusal has
            // to come from the server.
            ShopState.OwnedCoupon owned = new ShopState.OwnedCoupon();
            owned.couponId = "C2";
            ShopState.of(SERVER.state().coupons, user).add(owned);
        }
        View second = row(receive, R.id.couponRV, 1).itemView;
        // Confirms that the screen has not noticed the change made on the server.
        assertEquals("立即领取", text(second, R.id.receiveNow));
        // The button ignores a tap within a second of the last one.
        Thread.sleep(1100);
        second.findViewById(R.id.receiveNow).performClick();
        toastSays("您已领取过该优惠券");
        // One owned coupon, the one added above, means the click granted none.
        assertEquals(1, ShopState.of(SERVER.state().coupons, user).size());
    }

    @Test
    public void signingTwiceADayIsRefusedByTheServer() throws Exception {
        ShopState.User user = logIn("13800000002");
        menu("8", "签到");
        SignCalendarActivity sign = started(SignCalendarActivity.class);
        settle();
        // Signed meanwhile on another phone.
        synchronized (SERVER.state()) {
            // Today's date, in the JVM's default zone and yyyy-MM-dd form, goes straight into the
            // user's sign-ins, so the screen still offers the button.
            ShopState.of(SERVER.state().signIns, user).add(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        }
        // Read after that change and before the click, so any points the server granted would show
        // as a difference.
        int points = user.points;
        sign.findViewById(R.id.signBtn).performClick();
        toastSays("今天已签到");
        assertEquals(points, user.points);
        assertEquals(1, SERVER.state().signIns.get(user.id).size());
    }

    @Test
    public void pointsShortOfThePriceAreRefused() throws Exception {
        // MyJobsTest.exchange leaves the confirm screen open for this user. The later asserts show
        // the user holds 50 points against the 80 the toast names.
        ConfirmOrderPointActivity confirm = MyJobsTest.exchange("13800000002", 1);
        ShopState.User user = SERVER.state().byPhone("13800000002");
        // Counted after the screen opened and before the click, so an order created by the click
        // would raise it.
        int orders = SERVER.state().orders.size();
        confirm.findViewById(R.id.confirmOrderCommitTV).performClick();
        toastSays("积分不足，当前积分50，需要80");
        assertFalse(confirm.isFinishing());
        assertEquals(50, user.points);
        assertEquals(orders, SERVER.state().orders.size());
    }
}
