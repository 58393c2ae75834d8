/*
 * Drives the cart, checkout, cashier, earnest-money and project-payment screens under Robolectric,
 * talking to StandInShop's SERVER. Each test seeds the server's ShopState directly, logs a user in
 * by putting a server-issued token into AppSession, and then builds activities and taps their
 * views. It moves from screen to screen by building the next activity from the intent the current
 * one started. Replies come back on other threads, so settleDown alternates real sleeps with
 * advancing the main looper until a condition holds. Writes to the shared ShopState are made under
 * its lock. Assertions check both what the screens show and what the server recorded.
 */
package com.cq.mgs;

import static com.cq.mgs.StandInShop.SERVER;
import static com.cq.mgs.StandInShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.entity.order.PayWayEntity;
import com.cq.mgs.uiactivity.createorder.ChooseCouponWhenBuyActivity;
import com.cq.mgs.uiactivity.createorder.ConfirmOrderCartBuyActivity;
import com.cq.mgs.uiactivity.createorder.ConfirmOrderOilActivity;
import com.cq.mgs.uiactivity.createorder.PaySuccessActivity;
import com.cq.mgs.uiactivity.createorder.SubmitOrderActivity;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.invoice.ChooseInvoiceActivity;
import com.cq.mgs.uiactivity.my.PayEarnestMoneyActivity;
import com.cq.mgs.uiactivity.my.PayMoneyActivity;
import com.cq.mgs.uiactivity.my.ProjectActivity;
import com.cq.mgs.uiactivity.replacePay.PayWXInsteadActivity;
import com.cq.mgs.uiactivity.useraddress.AddressManageActivity;
import com.cq.mgs.util.ThreadPools;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopState;

/** The cart, checkout, payment and earnest-money jobs, from where the app starts them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CartPayJobsTest {

    /** The app reads the server's address once, at its first request: the stand-in server is up before. */
    @org.junit.Before
    public void pointTheAppAtTheStandInShop() {
        // Reading SERVER initializes StandInShop before any activity sends a request, and fails
        // the test if no server was set up.
        org.junit.Assert.assertNotNull(StandInShop.SERVER);
    }

    /**
     * Static, so the counter keeps rising across every test in the JVM and each new user gets a
     * fresh phone number.
     */
    private static int nextPhone = 0;

    /** The QR pay screen polls on a shared timer that outlives the test; its polls stop with the test. */
    @After
    public void stopPayStatusPolls() {
        // Only the scheduled tasks still waiting in the queue are removed; pending pay-status
        // polls from this test then never run in a later one.
        ThreadPools.getInstance().getScheduledExecutor().getQueue().clear();
    }

    /** A new user, logged in the way LoginPresenter leaves the session. */
    static ShopState.User logIn() {
        ShopState state = SERVER.state();
        // The lock keeps addUser and issueToken together while other threads serving requests also
        // use the state.
        synchronized (state) {
            // The post-increment runs before the user name is built, so the first call gives phone
            // 13700000000 and name cartpay1, and the second gives 13700000001 and cartpay2.
            ShopState.User user = state.addUser("1370000" + String.format("%04d", nextPhone++), "cartpay" + nextPhone, "abc12345");
            AppSession.getInstance().setLoginToken(state.issueToken(user));
            return user;
        }
    }

    static void putInCart(ShopState.User user, String productId, String sku, int qty) {
        synchronized (SERVER.state()) {
            ShopState.CartLine line = new ShopState.CartLine();
            line.id = SERVER.state().newId();
            line.userId = user.id;
            line.productId = productId;
            line.sku = sku;
            // The line takes its store from the product record's StoreID, so cart lines group
            // under the product's own store.
            line.storeId = SERVER.state().product(productId).get("StoreID").getAsString();
            line.qty = qty;
            ShopState.of(SERVER.state().carts, user).add(line);
        }
    }

    static void giveAddress(ShopState.User user) {
        synchronized (SERVER.state()) {
            ShopState.Address a = new ShopState.Address();
            a.id = SERVER.state().newId();
            a.userId = user.id;
            a.receiver = "赵工";
            a.mobile = "13911112222";
            a.area = "重庆市 渝北区";
            a.areaCode = "500112";
            a.address = "金开大道100号";
            a.isDefault = true;
            ShopState.of(SERVER.state().addresses, user).add(a);
        }
    }

    /**
     * Coupons are appended in call order; checkout assertions later read the user's coupons by
     * index 0 and 1 in that same order.
     */
    static void giveCoupon(ShopState.User user, String couponId) {
        synchronized (SERVER.state()) {
            ShopState.OwnedCoupon c = new ShopState.OwnedCoupon();
            c.couponId = couponId;
            ShopState.of(SERVER.state().coupons, user).add(c);
        }
    }

    /**
     * Returns the user's live cart list on the server, read without the lock, so settleDown
     * conditions see updates as requests change it.
     */
    static List<ShopState.CartLine> cart(ShopState.User user) {
        return ShopState.of(SERVER.state().carts, user);
    }

    /**
     * Depth-first, parent before children, and returns the first match. A hidden view is never
     * matched itself, but the children of a hidden group are still searched, each one checked for
     * its own visibility.
     */
    static View find(View root, Predicate<View> match) {
        if (root.getVisibility() == View.VISIBLE && match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View withText(View root, String text) {
        // contentEquals compares by characters, so styled or spanned text matches plain text with
        // the same characters.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void idle(long millis) {
        // Advances Robolectric's main-looper clock by the given time and runs every posted task
        // that falls due within it.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the replies, advancing the clock (the pull-to-refresh screens keep posting). */
    static void settleDown(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 100 ms sleep plus 100 ms of looper time. The sleep lets network
        // threads deliver replies, and the idle runs what they post to the main thread. On timeout
        // it returns quietly; the caller's assertions report the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle(100);
        }
    }

    /** The home screen opened on the cart tab by tapping it. */
    static HomeActivity openCartTab() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The bottom navigation's first child holds the tab items; the child at index 2 is the
        // cart tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bottomNavView)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        // Waits until the cart list has rows, then gives 500 ms more of looper time for the totals
        // and checkboxes to settle.
        settleDown(() -> ((RecyclerView) home.findViewById(R.id.shoppingCartRV)).getAdapter().getItemCount() > 0);
        idle(500);
        return home;
    }

    /** Taps a button that ignores taps within a second of the last one (ClickThrottle). */
    static void tap(View button) throws InterruptedException {
        // A real 1001 ms sleep, just past the one-second window, so the tap is never swallowed as
        // a repeat.
        Thread.sleep(1001);
        button.performClick();
    }

    /** The picker a screen started for a result, opened with that screen's intent. */
    static <T extends Activity> T pick(Activity from, Class<T> to) {
        // Takes the next start-for-result, and also consumes the next plain started intent, so a
        // later follow does not pick up this picker's start again.
        ShadowActivity.IntentForResult next = Shadows.shadowOf(from).getNextStartedActivityForResult();
        Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(to, next.intent).setup().get();
    }

    /** Hands what the finished picker set back to the screen that started it. */
    static void returnResult(Activity to, Activity picker) throws InterruptedException {
        assertTrue(picker.isFinishing());
        // Replays the picker's own start intent as the request, together with its result code and
        // data, so the screen's onActivityResult sees what the picker set.
        Shadows.shadowOf(to).receiveResult(picker.getIntent(), Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        // 15 rounds give the screen 1.5 s of real time and 1.5 s of looper time to reload after
        // the result.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            idle(100);
        }
    }

    static <T extends Activity> T follow(Activity from, Class<T> to) {
        // The newest screen started; older ones (also those started for a result) were followed already.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        // Drains every older start left in the queue, so the next follow sees only screens started
        // after this one.
        while (Shadows.shadowOf(from).getNextStartedActivity() != null) {
            // dropped
        }
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup().get();
    }

    @Test
    public void manageTheCartFromTheHomeTab() throws Exception {
        ShopState.User user = logIn();
        // The P001 and P003 lines are the goods checked out later; P002 is the sand that gets
        // deleted.
        putInCart(user, "P001", "P001-50", 2);
        putInCart(user, "P003", "P003-12", 1);
        putInCart(user, "P002", "P002-T", 3);
        HomeActivity home = openCartTab();
        View cartRV = home.findViewById(R.id.shoppingCartRV);
        // The store heading and a product name both show once the cart has loaded.
        assertNotNull(withText(cartRV, "渝北建材仓"));
        assertNotNull(withText(cartRV, "机制砂 中砂"));

        // Ticking a store selects its goods; the server totals them: 2 x 25 (the flash sale's price) + 3980.
        View store = withText(cartRV, "渝北建材仓");
        ((View) store.getParent()).findViewById(R.id.cartProductParentCB).performClick();
        settleDown(() -> text(home, R.id.totalPriceTV).contains("4030"));
        assertTrue(text(home, R.id.totalPriceTV), text(home, R.id.totalPriceTV).contains("4030.00"));

        // The quantity dialog sets 5 bags of cement.
        View cementRow = rowOf(cartRV, "P.O 42.5 袋装水泥");
        cementRow.findViewById(R.id.productCountET).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A lone minus sign is no quantity: the hint, and the dialog stays open.
        ((EditText) dialog.findViewById(R.id.editText)).setText("-");
        dialog.findViewById(R.id.confirmTV).performClick();
        assertTrue(ShadowToast.showedToast("请输入数量!"));
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editText)).setText("5");
        dialog.findViewById(R.id.confirmTV).performClick();
        // With 5 bags the server total becomes 5 × 25 + 3980 = 4105.
        settleDown(() -> cart(user).get(0).qty == 5 && text(home, R.id.totalPriceTV).contains("4105"));
        assertEquals(5, cart(user).get(0).qty);
        assertTrue(text(home, R.id.totalPriceTV).contains("4105.00"));

        // In edit mode the selected goods move to favourites, then the sand is deleted.
        home.findViewById(R.id.commonRightTV).performClick();
        // With the store still ticked, its two products P001 and P003 are the goods moved to
        // favourites.
        home.findViewById(R.id.payAttentionBtn).performClick();
        settleDown(() -> ShopState.of(SERVER.state().favourites, user).size() == 2);
        assertEquals(List.of("P001", "P003"), ShopState.of(SERVER.state().favourites, user));
        ((View) store.getParent()).findViewById(R.id.cartProductParentCB).performClick();
        rowOf(cartRV, "机制砂 中砂").findViewById(R.id.productSelectCB).performClick();
        home.findViewById(R.id.delCartBtn).performClick();
        settleDown(() -> cart(user).size() == 2 && withText(cartRV, "机制砂 中砂") == null);
        assertEquals(2, cart(user).size());
        assertTrue(withText(cartRV, "机制砂 中砂") == null);

        // Back out of edit mode and place the order for the store's goods.
        home.findViewById(R.id.commonRightTV).performClick();
        ((View) withText(cartRV, "渝北建材仓").getParent()).findViewById(R.id.cartProductParentCB).performClick();
        settleDown(() -> text(home, R.id.totalPriceTV).contains("4105"));
        // The count is the summed quantity of the ticked lines: 5 bags of P001 plus 1 of P003
        // gives 6.
        assertEquals("去结算(6)", text(home, R.id.checkOutBtn));
        tap(home.findViewById(R.id.checkOutBtn));
        settleDown(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent checkout = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ConfirmOrderCartBuyActivity.class.getName(), checkout.getComponent().getClassName());
        // The cart hands one SKU entry per selected cart line, two here, to the confirm screen.
        assertEquals(2, checkout.getParcelableArrayListExtra("SKU").size());
    }

    /** From the cart tab: tick the store of this row and place the order; the screen the cart starts. */
    static Intent placeOrder(HomeActivity home, String storeName) throws InterruptedException {
        View cartRV = home.findViewById(R.id.shoppingCartRV);
        ((View) withText(cartRV, storeName).getParent()).findViewById(R.id.cartProductParentCB).performClick();
        // Waits until the total is no longer a zero amount. For example "¥0.00" matches the
        // pattern, so the wait goes on, while "¥4030.00" does not, so it ends.
        settleDown(() -> !text(home, R.id.totalPriceTV).matches("\\D*0(\\.0+)?"));
        tap(home.findViewById(R.id.checkOutBtn));
        settleDown(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void checkOutTheCartWithAddressAndBestCoupon() throws Exception {
        ShopState.User user = logIn();
        giveAddress(user);
        giveCoupon(user, "C1");
        giveCoupon(user, "C2");
        putInCart(user, "P001", "P001-50", 2);
        putInCart(user, "P003", "P003-12", 1);
        Intent intent = placeOrder(openCartTab(), "渝北建材仓");
        ConfirmOrderCartBuyActivity confirm = Robolectric.buildActivity(ConfirmOrderCartBuyActivity.class, intent).setup().get();
        // 4030 − 200 = 3830 once the larger coupon is applied.
        settleDown(() -> text(confirm, R.id.finalPriceToPayTV).equals("3830.00"));
        assertEquals("赵工", text(confirm, R.id.customerNameTV));
        assertEquals("重庆市 渝北区 金开大道100号", text(confirm, R.id.customerAddressTV));
        assertEquals("4030.00", text(confirm, R.id.allProductsPriceTV));
        // The larger of the two coupons that fit is taken: 满3000减200.
        assertEquals("3830.00", text(confirm, R.id.finalPriceToPayTV));

        // The other coupon, another address and an approved VAT invoice, each through its picker.
        ShopState.Address other = new ShopState.Address();
        ShopState.Invoice vat = new ShopState.Invoice();
        // Added after the confirm screen has loaded, so only the pickers opened later see this
        // address and invoice; invoiceState "1" marks the qualification as approved.
        synchronized (SERVER.state()) {
            other.id = SERVER.state().newId();
            other.userId = user.id;
            other.receiver = "钱工";
            other.mobile = "13933334444";
            other.area = "重庆市 江北区";
            other.areaCode = "500105";
            other.address = "北滨路8号";
            ShopState.of(SERVER.state().addresses, user).add(other);
            vat.taxNo = "91500000MA5U000001";
            vat.companyName = "重庆钱工建筑有限公司";
            vat.invoiceState = "1";
            ShopState.of(SERVER.state().invoices, user).add(vat);
        }
        confirm.findViewById(R.id.couponChooseCL).performClick();
        ChooseCouponWhenBuyActivity coupons = pick(confirm, ChooseCouponWhenBuyActivity.class);
        RecyclerView couponList = coupons.findViewById(R.id.couponListRV);
        // The sheet shows one coupon at a time: scrolled down to untick 满3000减200, back up to tick 满500减30.
        couponList.scrollToPosition(1);
        idle(500);
        rowOf(couponList, "满3000.00可用").performClick();
        couponList.scrollToPosition(0);
        idle(500);
        rowOf(couponList, "满500.00可用").performClick();
        // The checkbox state changes through a posted update, so the test waits for it before
        // confirming.
        settleDown(() -> ((android.widget.CheckBox) rowOf(couponList, "满500.00可用").findViewById(R.id.cbSelect)).isChecked());
        coupons.findViewById(R.id.btnConfirm).performClick();
        returnResult(confirm, coupons);
        // After the swap the discount is 30: 4030 − 30 = 4000.
        settleDown(() -> text(confirm, R.id.finalPriceToPayTV).equals("4000.00"));
        assertEquals("4000.00", text(confirm, R.id.finalPriceToPayTV));
        confirm.findViewById(R.id.addressCL).performClick();
        AddressManageActivity addresses = pick(confirm, AddressManageActivity.class);
        settleDown(() -> withText(addresses.findViewById(R.id.addressListRV), "钱工") != null);
        rowOf(addresses.findViewById(R.id.addressListRV), "钱工").performClick();
        returnResult(confirm, addresses);
        assertEquals("钱工", text(confirm, R.id.customerNameTV));
        assertEquals("重庆市 江北区 北滨路8号", text(confirm, R.id.customerAddressTV));

        confirm.findViewById(R.id.invoiceCL).performClick();
        ChooseInvoiceActivity invoices = pick(confirm, ChooseInvoiceActivity.class);
        invoices.findViewById(R.id.vatInvoiceRB).performClick();
        invoices.findViewById(R.id.chooseVatQuaLL).performClick();
        // The VAT qualification list opens in a popup window, found as the latest popup the
        // application shadow recorded.
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        settleDown(() -> withText(popup, vat.companyName) != null);
        rowOf(popup.findViewById(R.id.vatQualificationRV), vat.companyName).performClick();
        popup.findViewById(R.id.confirmBtn).performClick();
        assertEquals(vat.taxNo, text(invoices, R.id.taxPayerNumberTV));
        ((EditText) invoices.findViewById(R.id.receiverNameET)).setText("钱工");
        ((EditText) invoices.findViewById(R.id.receiverPhoneET)).setText("13933334444");
        // The area as the area picker writes it.
        ((TextView) invoices.findViewById(R.id.locationAreaTV)).setText("重庆市 江北区 ");
        ((EditText) invoices.findViewById(R.id.detailAddressET)).setText("北滨路8号");
        invoices.findViewById(R.id.confirmBtn).performClick();
        returnResult(confirm, invoices);
        assertEquals("增值税专用发票", text(confirm, R.id.invoiceTV));
        // The coupon the user picked is kept over the new address and invoice.
        settleDown(() -> text(confirm, R.id.finalPriceToPayTV).equals("4000.00"));
        assertEquals("4000.00", text(confirm, R.id.finalPriceToPayTV));


        tap(confirm.findViewById(R.id.confirmOrderCommitTV));
        settleDown(() -> Shadows.shadowOf(confirm).peekNextStartedActivity() != null);

        SubmitOrderActivity cashier = follow(confirm, SubmitOrderActivity.class);
        // The commit appends the new order, so the last order in the server list is the one just
        // placed.
        ShopState.Order order = SERVER.state().orders.get(SERVER.state().orders.size() - 1);
        assertEquals(user.id, order.userId);
        // Status "1" with paid false is an order awaiting payment.
        assertEquals("1", order.status);
        assertFalse(order.paid);
        assertEquals(4000.00, order.payAmount, 0.001);
        assertEquals("重庆市 江北区 北滨路8号", order.address);
        assertEquals("钱工", order.receiver);
        assertTrue(order.invoice.contains(vat.taxNo));
        assertTrue(cart(user).isEmpty());
        // C1, the first coupon given, was used; C2 was not.
        assertTrue(ShopState.of(SERVER.state().coupons, user).get(0).used);
        assertFalse(ShopState.of(SERVER.state().coupons, user).get(1).used);
        assertEquals(order.id, text(cashier, R.id.orderSerialNumberTV));
        assertEquals("4000.00", text(cashier, R.id.priceToPayTV));
    }

    @Test
    public void switchFromAVatToAPersonalInvoiceAtCheckout() throws Exception {
        ShopState.User user = logIn();
        giveAddress(user);
        putInCart(user, "P001", "P001-50", 2);
        ShopState.Invoice vat = new ShopState.Invoice();
        synchronized (SERVER.state()) {
            vat.taxNo = "91500000MA5U000002";
            vat.companyName = "重庆赵工建材有限公司";
            vat.invoiceState = "1";
            // Marked as default, so the invoice picker opens already showing this qualification's
            // tax number.
            vat.isDefault = "1";
            ShopState.of(SERVER.state().invoices, user).add(vat);
        }
        ConfirmOrderCartBuyActivity confirm = Robolectric.buildActivity(ConfirmOrderCartBuyActivity.class,
                placeOrder(openCartTab(), "渝北建材仓")).setup().get();
        settleDown(() -> text(confirm, R.id.finalPriceToPayTV).equals("50.00"));
        // The default VAT qualification first, then a personal common invoice instead.
        confirm.findViewById(R.id.invoiceCL).performClick();
        ChooseInvoiceActivity first = pick(confirm, ChooseInvoiceActivity.class);
        settleDown(() -> text(first, R.id.taxPayerNumberTV).equals(vat.taxNo));
        first.findViewById(R.id.vatInvoiceRB).performClick();
        first.findViewById(R.id.confirmBtn).performClick();
        returnResult(confirm, first);
        assertEquals("增值税专用发票", text(confirm, R.id.invoiceTV));
        confirm.findViewById(R.id.invoiceCL).performClick();
        ChooseInvoiceActivity again = pick(confirm, ChooseInvoiceActivity.class);
        // It shows the VAT invoice it was given once its loads (three, one per start step) are in.
        settleDown(() -> ((android.widget.RadioButton) again.findViewById(R.id.vatInvoiceRB)).isChecked());
        // A further real second after the check, so that any of its loads still in flight finish
        // before the radio buttons are changed.
        Thread.sleep(1000);
        idle(100);
        again.findViewById(R.id.commonInvoiceRB).performClick();
        again.findViewById(R.id.personalRB).performClick();
        again.findViewById(R.id.confirmBtn).performClick();
        returnResult(confirm, again);
        assertEquals("个人普通发票", text(confirm, R.id.invoiceTV));

        tap(confirm.findViewById(R.id.confirmOrderCommitTV));
        settleDown(() -> Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        String sent = orderOf(follow(confirm, SubmitOrderActivity.class)).invoice;
        // The invoice goes to the server as JSON text: the personal invoice carries type 1 and
        // neither the tax number nor the company name of the VAT qualification.
        assertTrue(sent, sent.contains("\"type\":1") && !sent.contains(vat.taxNo) && !sent.contains(vat.companyName));
    }

    @Test
    public void chooseTheOnlyProjectAtCheckout() throws Exception {
        // 张三 has one project in progress, PJ01; his other one is finished.
        ShopState.User zhangsan = SERVER.state().byPhone("13800000001");
        synchronized (SERVER.state()) {
            AppSession.getInstance().setLoginToken(SERVER.state().issueToken(zhangsan));
        }
        giveAddress(zhangsan);
        putInCart(zhangsan, "P001", "P001-50", 2);
        ConfirmOrderCartBuyActivity confirm = Robolectric.buildActivity(ConfirmOrderCartBuyActivity.class,
                placeOrder(openCartTab(), "渝北建材仓")).setup().get();
        settleDown(() -> confirm.findViewById(R.id.projectCL).isShown() && text(confirm, R.id.finalPriceToPayTV).equals("50.00"));
        confirm.findViewById(R.id.projectCL).performClick();
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        idle(100);
        View project = rowOf(popup.findViewById(R.id.projectRecyclerView), "龙湖春森彼岸3-2-1 整装");
        assertNotNull(project);
        project.performClick();
        assertEquals("龙湖春森彼岸3-2-1 整装", text(confirm, R.id.projectTV));

        tap(confirm.findViewById(R.id.confirmOrderCommitTV));
        settleDown(() -> Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        ShopState.Order order = orderOf(follow(confirm, SubmitOrderActivity.class));
        assertEquals(zhangsan.id, order.userId);
        // The project chosen in the popup is sent with the order as its packageId.
        assertEquals("PJ01", order.packageId);
    }

    @Test
    public void checkOutOilGoodsForTheShip() throws Exception {
        ShopState.User lisi = SERVER.state().byPhone("13800000002");
        synchronized (SERVER.state()) {
            AppSession.getInstance().setLoginToken(SERVER.state().issueToken(lisi));
        }
        // 200 units of the oil product, whose cart store is the one placed below.
        putInCart(lisi, "P090", "P090-L", 200);
        Intent intent = placeOrder(openCartTab(), "江北砂石码头");
        assertEquals(ConfirmOrderOilActivity.class.getName(), intent.getComponent().getClassName());
        ConfirmOrderOilActivity confirm = Robolectric.buildActivity(ConfirmOrderOilActivity.class, intent).setup().get();
        // The confirm screen shows the ship name and a total of 1500.00 for the 200 units.
        settleDown(() -> text(confirm, R.id.tvBoatName).equals("渝货002") && text(confirm, R.id.bottomTotalPriceTV).equals("1500.00"));
        assertEquals("渝货002", text(confirm, R.id.tvBoatName));
        assertEquals("江北砂石码头(自提)", text(confirm, R.id.productStoreAreaTV));
        assertEquals("1500.00", text(confirm, R.id.bottomTotalPriceTV));
        // Each tap on + reaches the cart, the second one too.
        for (int step = 1; step <= 2; step++) {
            // Read as a double so the comparison works whatever the quantity's numeric type is.
            double before = cart(lisi).get(0).qty;
            tap(((ViewGroup) confirm.findViewById(R.id.productItemsRV)).getChildAt(0).findViewById(R.id.addTV));
            settleDown(() -> cart(lisi).get(0).qty > before);
            assertTrue(cart(lisi).get(0).qty > before);
        }

        tap(confirm.findViewById(R.id.confirmOrderCommitTV));
        settleDown(() -> Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        SubmitOrderActivity cashier = follow(confirm, SubmitOrderActivity.class);
        ShopState.Order order = orderOf(cashier);
        // The oil checkout records its order with type "oil" and the receiver from the user's
        // details.
        assertEquals("oil", order.type);
        assertEquals("李四", order.receiver);
        assertFalse(order.paid);
        assertTrue(cart(lisi).isEmpty());
    }

    /** An unpaid order of the user on the server, and the cashier opened for it the way checkout opens it. */
    static SubmitOrderActivity openCashier(ShopState.User user, double amount) {
        ShopState.Order order = new ShopState.Order();
        synchronized (SERVER.state()) {
            order.id = SERVER.state().newId();
            order.userId = user.id;
            order.status = "1";
            order.goodsAmount = amount;
            order.payAmount = amount;
            SERVER.state().orders.add(order);
        }
        OrderCreatedEntity entity = new OrderCreatedEntity();
        entity.setOrderID(order.id);
        // String.valueOf(4036.0) gives "4036.0"; the cashier shows it as "4036.00".
        entity.setAmount(String.valueOf(amount));
        entity.setTailMoney(String.valueOf(amount));
        ArrayList<PayWayEntity> ways = new ArrayList<>();
        for (String[] w : new String[][]{{"10", "支付宝支付"}, {"9", "微信支付"}, {"12", "微信小程序支付"}, {"13", "线下支付"},
                {"11", "微信扫码代付"}, {"14", "支付宝扫码代付"}, {"7", "找人代付"}}) {
            PayWayEntity way = new PayWayEntity();
            way.setCode(w[0]);
            way.setCodeName(w[1]);
            ways.add(way);
        }
        entity.setPayWay(ways);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("isOrderList", false).putExtra("order_entity", entity).putExtra("total_price", String.valueOf(amount));
        return Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
    }

    /**
     * Reads the order number off the cashier screen and finds that order on the server; get fails
     * the test if no order has that ID.
     */
    static ShopState.Order orderOf(SubmitOrderActivity cashier) {
        String id = text(cashier, R.id.orderSerialNumberTV);
        return SERVER.state().orders.stream().filter(o -> o.id.equals(id)).findFirst().get();
    }

    /** Picks the pay way by its name and taps pay. */
    static void payWith(SubmitOrderActivity cashier, String way) throws InterruptedException {
        idle(100);
        // Waits 100 ms of looper time so the pay-way rows are laid out before one is tapped by
        // name.
        rowOf(cashier.findViewById(R.id.payMethodsRV), way).performClick();
        tap(cashier.findViewById(R.id.payBtn));
    }

    @Test
    public void payByScanCodeStaysUnpaidUntilSettled() throws Exception {
        ShopState.User user = logIn();
        SubmitOrderActivity cashier = openCashier(user, 4036.00);
        assertEquals("4036.00", text(cashier, R.id.priceToPayTV));
        payWith(cashier, "微信扫码代付");
        settleDown(() -> Shadows.shadowOf(cashier).peekNextStartedActivity() != null);
        PayWXInsteadActivity qr = follow(cashier, PayWXInsteadActivity.class);
        assertEquals("微信扫码代付", text(qr, R.id.commonTitleTV));
        String payNo = text(qr, R.id.payOrderIDTV);
        // The pay number shown is a separate pay order, with the PAY prefix, not the order ID.
        assertTrue(payNo.startsWith("PAY"));

        // Asking before anyone paid: still unpaid, and the screen stays.
        tap(qr.findViewById(R.id.confirmOrderStatusBtn));
        settleDown(() -> ShadowToast.showedToast("尚未支付，请完成支付后再查询"));
        assertTrue(ShadowToast.showedToast("尚未支付，请完成支付后再查询"));
        assertFalse(orderOf(cashier).paid);
        assertEquals("1", orderOf(cashier).status);
        assertTrue(Shadows.shadowOf(qr).peekNextStartedActivity() == null);

        // The payer pays (the test settles it); the next status query shows it paid.
        SERVER.settle(orderOf(cashier).id);
        tap(qr.findViewById(R.id.confirmOrderStatusBtn));
        settleDown(() -> Shadows.shadowOf(qr).peekNextStartedActivity() != null);
        PaySuccessActivity done = follow(qr, PaySuccessActivity.class);
        assertTrue(orderOf(cashier).paid);
        // Settling moves the order's status from "1" to "2".
        assertEquals("2", orderOf(cashier).status);
        assertEquals(payNo, text(done, R.id.payOrderIDTV));
        settleDown(() -> withText(done.findViewById(R.id.recommendProductsRV), "HRB400E 螺纹钢") != null);
        assertNotNull(withText(done.findViewById(R.id.recommendProductsRV), "HRB400E 螺纹钢"));
        // The name shows in the name view, not in the price view.
        assertEquals(R.id.productTV, withText(done.findViewById(R.id.recommendProductsRV), "HRB400E 螺纹钢").getId());
    }

    @Test
    public void payEarnestMoneyAndAProjectInstalmentFromMyTab() throws Exception {
        ShopState.User zhangsan = SERVER.state().byPhone("13800000001");
        synchronized (SERVER.state()) {
            AppSession.getInstance().setLoginToken(SERVER.state().issueToken(zhangsan));
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.bottomNavView)).getChildAt(0)).getChildAt(3).performClick();
        idle(500);
        assertEquals("支付定金", ((TextView) ((ViewGroup) home.findViewById(R.id.payMoneyLayout)).getChildAt(0)).getText().toString());
        home.findViewById(R.id.payMoneyLayout).performClick();
        PayEarnestMoneyActivity earnest = follow(home, PayEarnestMoneyActivity.class);
        settleDown(() -> rowOf(earnest.findViewById(R.id.payWayRV), "微信扫码代付") != null);
        // Offline pay can't be used for earnest money, so it isn't offered.
        assertTrue(withText(earnest.findViewById(R.id.payWayRV), "线下支付") == null);
        rowOf(earnest.findViewById(R.id.payWayRV), "微信扫码代付").performClick();
        ((EditText) earnest.findViewById(R.id.payMoneyET)).setText("500");
        earnest.findViewById(R.id.payButton).performClick();
        // A one-element array, so the lambda passed to settleDown can store the intent it finds.
        Intent[] started = new Intent[1];
        settleDown(() -> {
            // Earlier screens' requests (permissions, login) come first; the QR screen's is the one looked for.
            ShadowActivity.IntentForResult next = Shadows.shadowOf(earnest).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null
                    && next.intent.getComponent().getClassName().equals(PayWXInsteadActivity.class.getName())) {
                started[0] = next.intent;
            }
            return started[0] != null;
        });
        Intent toQr = started[0];
        PayWXInsteadActivity qr = Robolectric.buildActivity(PayWXInsteadActivity.class, toQr).setup().get();
        String first = text(qr, R.id.payOrderIDTV);
        // A refreshed code is a new pay order: it is the one shown, paid and queried.
        tap(qr.findViewById(R.id.refreshQrCode));
        settleDown(() -> !text(qr, R.id.payOrderIDTV).equals(first));
        String payNo = text(qr, R.id.payOrderIDTV);
        assertNotEquals(first, payNo);

        // Settled by the test as the payer's WeChat would; the status query reports it back to the earnest screen.
        SERVER.settle(payNo);
        tap(qr.findViewById(R.id.confirmOrderStatusBtn));
        settleDown(qr::isFinishing);
        // The QR screen was built separately, so its result is handed back to the earnest screen
        // by hand, with toQr as the request intent.
        Shadows.shadowOf(earnest).receiveResult(toQr, Shadows.shadowOf(qr).getResultCode(), Shadows.shadowOf(qr).getResultIntent());
        View list = earnest.findViewById(R.id.payMoneyRV);
        settleDown(() -> withText(list, payNo) != null);
        assertNotNull(withText(list, payNo));
        // The amount prints as "500.0", which is how a double prints, not as the entered "500".
        assertEquals("500.0", ((TextView) rowOf(list, payNo).findViewById(R.id.nowAmount)).getText().toString());

        // Asking for the rest of it back.
        find(list, v -> v.getId() == R.id.refundBtn).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settleDown(() -> withText(list, "已申请退还") != null);
        assertNotNull(withText(list, "已申请退还"));

        // A project instalment from the project list, where the project's orders also show by status.
        ShopState.Order projectOrder = new ShopState.Order();
        synchronized (SERVER.state()) {
            projectOrder.id = SERVER.state().newId();
            projectOrder.userId = zhangsan.id;
            projectOrder.status = "1";
            projectOrder.packageId = "PJ01";
            projectOrder.payAmount = 3980.00;
            SERVER.state().orders.add(projectOrder);
        }
        home.findViewById(R.id.projectLayout).performClick();
        ProjectActivity projects = follow(home, ProjectActivity.class);
        projects.findViewById(R.id.countText).performClick();
        View orders = projects.findViewById(R.id.projectOrderLayout);
        settleDown(() -> find(orders, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(projectOrder.id)) != null);
        assertNotNull(find(orders, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(projectOrder.id)));
        projects.findViewById(R.id.emptyText).performClick();
        View projectList = projects.findViewById(R.id.projectRV);
        settleDown(() -> withText(projectList, "龙湖春森彼岸3-2-1 整装") != null);
        assertNotNull(withText(projectList, "融创白象街12-5 整装"));
        // 未使用 is the project's balance: 30000 paid less 21000 used.
        assertEquals("9000.0", ((TextView) rowOf(projectList, "龙湖春森彼岸3-2-1 整装").findViewById(R.id.shouldPay)).getText().toString());
        rowOf(projectList, "龙湖春森彼岸3-2-1 整装").findViewById(R.id.payMoneyBtn).performClick();
        PayMoneyActivity pay = follow(projects, PayMoneyActivity.class);
        settleDown(() -> rowOf(pay.findViewById(R.id.payWayRV), "支付宝扫码代付") != null);
        rowOf(pay.findViewById(R.id.payWayRV), "支付宝扫码代付").performClick();
        ((EditText) pay.findViewById(R.id.payMoneyET)).setText("20000");
        pay.findViewById(R.id.payButton).performClick();
        settleDown(() -> Shadows.shadowOf(pay).peekNextStartedActivity() != null);
        PayWXInsteadActivity projectQr = follow(pay, PayWXInsteadActivity.class);
        assertEquals("支付宝扫码代付", text(projectQr, R.id.commonTitleTV));
        assertEquals("20000", text(projectQr, R.id.payMoneyTV));

        // Settled by the payer, the instalment adds to the project's balance.
        SERVER.settle(text(projectQr, R.id.payOrderIDTV));
        home.findViewById(R.id.projectLayout).performClick();
        ProjectActivity again = follow(home, ProjectActivity.class);
        again.findViewById(R.id.emptyText).performClick();
        View balances = again.findViewById(R.id.projectRV);
        settleDown(() -> withText(balances, "龙湖春森彼岸3-2-1 整装") != null);
        // The 20000 instalment adds to the 9000 unused balance: 9000 + 20000 = 29000.
        assertEquals("29000.0", ((TextView) rowOf(balances, "龙湖春森彼岸3-2-1 整装").findViewById(R.id.shouldPay)).getText().toString());
    }

    /** The cart row (product line) that shows this product name. */
    static View rowOf(View list, String name) {
        // Climbs from the view showing the name up to the row that is a direct child of the
        // RecyclerView; returns null when no visible view shows the name or no ancestor is one of
        // its rows.
        View v = withText(list, name);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
