/*
 * Runs the order jobs through their real screens under Robolectric and checks both what the
 * screens show and what SERVER.state() holds afterwards. logIn puts a server-issued token in
 * AppSession. open and follow build the next activity from the Intent the last screen recorded.
 * settle alternates real sleeps, so the server's threads can answer, with paused main-looper time,
 * so replies and posted work run. Before anything is searched, row, rowWith, nth and findText lay
 * lists out, because a RecyclerView has no row views until it is laid out. Every read of server
 * state in the helpers holds the lock of SERVER.state().
 */
package com.cq.mgs;

import static com.cq.mgs.StandInShop.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.util.PrefsUtil;
import com.cq.mgs.uiactivity.createorder.SubmitOrderActivity;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.createorder.CommentsListActivity;
import com.cq.mgs.uiactivity.my.PlaceOrderActivity;
import com.cq.mgs.uiactivity.my.ProjectActivity;
import com.cq.mgs.uiactivity.purchasing.PurchasingActivity;
import com.cq.mgs.uiactivity.purchasing.PurchasingInfoActivity;
import com.cq.mgs.uiactivity.my.PlaceOrderAddCustomerActivity;
import com.cq.mgs.uiactivity.my.couponlist.PlaceOrderCustomerFragment;
import com.cq.mgs.uiactivity.order.AfterSaleInfoActivity;
import com.cq.mgs.uiactivity.order.CustomServiceActivity;
import com.cq.mgs.uiactivity.order.EvaluationActivity;
import com.cq.mgs.uiactivity.order.EvaluationReleaseActivity;
import com.cq.mgs.uiactivity.order.AfterSaleSubmitActivity;
import com.cq.mgs.uiactivity.order.OrderInfoActivity;
import com.cq.mgs.uiactivity.order.OrderInvoiceInfoActivity;
import com.cq.mgs.uiactivity.order.OrderListActivity;
import com.cq.mgs.uiactivity.order.WmsPackageInfoActivity;
import com.cq.mgs.uiactivity.order.WmsSelectPackageActivity;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShopState;

/** The order jobs (issue 11), through their screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /** The app reads the server's address once, at its first request: the stand-in server is up before. */
    @org.junit.Before
    public void pointTheAppAtTheStandInShop() {
        // Reading SERVER initialises StandInShop before any request is made.
        org.junit.Assert.assertNotNull(StandInShop.SERVER);
    }

    /** Logs the user in as LoginActivity leaves the session: the server's token as loginToken. */
    static ShopState.User logIn(String phone) {
        // The lookup and issueToken run under one lock, so the token belongs to the user returned.
        // From then on the session sends it with every request.
        synchronized (SERVER.state()) {
            ShopState.User user = SERVER.state().byPhone(phone);
            AppSession.getInstance().setLoginToken(SERVER.state().issueToken(user));
            return user;
        }
    }

    /**
     * Searches linearly by id under the state lock and returns null when the server has no such
     * order, which is how the delete step sees that an order has gone.
     */
    static ShopState.Order order(String id) {
        synchronized (SERVER.state()) {
            for (ShopState.Order o : SERVER.state().orders) {
                if (o.id.equals(id)) {
                    return o;
                }
            }
            return null;
        }
    }

    /** How many of the SKU the user's cart holds. */
    static int inCart(String phone, String sku) {
        synchronized (SERVER.state()) {
            // Sums every line holding that SKU, because a cart may hold it on more than one line;
            // returns 0 when there is none.
            int qty = 0;
            for (ShopState.CartLine line : ShopState.of(SERVER.state().carts, SERVER.state().byPhone(phone))) {
                qty += line.sku.equals(sku) ? line.qty : 0;
            }
            return qty;
        }
    }

    /** Lets replies arrive and the main looper (with its ultra-ptr scroll checkers) run, until done or 10 s. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 100 ms so the server's threads can answer, then advances the paused
        // main looper by 100 ms so delayed posts and delivered replies run. There are at most 100
        // rounds, so about 10 s of real time. On timeout it returns quietly and leaves the
        // caller's next assertion to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // One more round always runs, so work posted by the step that made done true also runs.
        // With () -> true this single round is all that settle does.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, as a launch would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens what the screen started last, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the Intent it returns, so a second follow on the same
        // screen sees the Intent started after it.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        // Comparing class names makes a wrong screen fail here with a clear message rather than
        // later at a cast.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    static void confirmDialog() throws InterruptedException {
        // Takes whichever dialog was shown last; it must be an AlertDialog or the cast throws.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> true);
    }

    static String text(View root, int id) {
        // Throws if the id is missing under root or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The order's detail screen as a push or the order list opens it, once its detail is shown. */
    static OrderInfoActivity openOrder(String id) throws InterruptedException {
        // The order id goes under the "OrderID" extra, the key the detail screen reads.
        OrderInfoActivity info = open(OrderInfoActivity.class, new Intent().putExtra("OrderID", id));
        // The id appears only after the detail reply arrives, so its text marks the load as done;
        // on timeout the caller gets the screen anyway.
        settle(() -> text(info.getWindow().getDecorView(), R.id.tvOrderID).equals(id));
        return info;
    }

    /** Lays the list out tall enough to hold its rows, as a screen would. */
    static void layOut(View list) {
        // Exactly 1080 px wide and at most 6000 px tall. A list that wraps its content can then
        // create views for all its rows, while rows lying beyond 6000 px still get none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The list's row whose view holds this text, or null. */
    static View row(RecyclerView list, int id, String value) {
        layOut(list);
        // Only children that have views are searched, and the whole text must be equal, so
        // "DD1001" does not match a row showing "DD10010".
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            View v = child.findViewById(id);
            if (v instanceof TextView && value.equals(((TextView) v).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    /** The order list page showing this status tab ("1", "2,3", ...). */
    static View ordersTab(FragmentActivity screen, String status) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by their fragment's "order_status" argument; the all-orders tab
            // carries an empty string. Pages the ViewPager has not created yet are missing, which
            // is why the tests call setCurrentItem before asking for some tabs.
            if (f.getArguments() != null && status.equals(f.getArguments().getString("order_status"))) {
                // May be null if the fragment has not built its view yet.
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + status);
    }

    @Test
    public void myOrdersFromTheMyTab() throws Exception {
        logIn("13800000001");
        // home_page_status 3 opens HomeActivity on the page that holds toPayCL and the other order
        // shortcuts used below.
        HomeActivity home = open(HomeActivity.class, new Intent().putExtra("home_page_status", 3));
        home.findViewById(R.id.toPayCL).performClick();
        OrderListActivity list = follow(home, OrderListActivity.class);
        // The toPay shortcut opens the list on tab "1", the unpaid orders.
        View unpaid = ordersTab(list, "1");
        RecyclerView rows = unpaid.findViewById(R.id.rvOrders);
        // Rows appear only after the list reply arrives, so the lookup is retried inside settle.
        settle(() -> row(rows, R.id.tv_order_number, "DD1001") != null);
        View first = row(rows, R.id.tv_order_number, "DD1001");
        assertEquals("待付款", text(first, R.id.tv_order_success));
        // An unpaid row shows its amount to pay.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvOrderPayMoney).getVisibility());

        // Merge-pay two unpaid orders: the cashier opens with both and their sum; they stay unpaid.
        first.findViewById(R.id.checkBoxLayout).performClick();
        // Both rows are ticked before payAll, so the cashier receives both orders at once.
        row(rows, R.id.tv_order_number, "DD1002").findViewById(R.id.checkBoxLayout).performClick();
        unpaid.findViewById(R.id.payAll).performClick();
        // peekNextStartedActivity leaves the Intent in place for getNextStartedActivity below to
        // take.
        settle(() -> Shadows.shadowOf(list).peekNextStartedActivity() != null);
        Intent cashier = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), cashier.getComponent().getClassName());
        OrderCreatedEntity merged = cashier.getParcelableExtra("order_entity");
        // The ids are joined by a comma in list order, and the amount is the two orders' sum
        // written with two decimals.
        assertEquals("DD1001,DD1002", merged.getOrderID());
        assertEquals("4260.00", merged.getAmount());
        // It offers the checkout's pay ways; WeChat Pay, chosen from the start, pays each order once the payment is settled.
        SubmitOrderActivity pay = open(SubmitOrderActivity.class, cashier);
        // findText lays out the pay-way list before looking for the pay-for-me option in it.
        assertTrue(findText(pay.findViewById(R.id.payMethodsRV), "找人代付"));
        String payNo = payByWeChat(pay);
        // Paying at the cashier does not mark the order paid by itself; SERVER.settle with the
        // returned pay number does.
        assertFalse(order("DD1001").paid);
        SERVER.settle(payNo);
        assertTrue(order("DD1001").paid && order("DD1002").paid);

        // Cancel one from the list.
        row(rows, R.id.tv_order_number, "DD1011").findViewById(R.id.tvOrderCancel).performClick();
        // Cancelling asks first, and the positive button sends the request.
        confirmDialog();
        // Status "4" is also the key of the cancelled tab used below.
        settle(() -> "4".equals(order("DD1011").status));
        assertEquals("4", order("DD1011").status);

        // Delete a cancelled order, on the last tab.
        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.vpOrder)).setCurrentItem(5);
        // One looper round lets the ViewPager create the page at index 5, whose tab key is "4".
        settle(() -> true);
        RecyclerView cancelledRows = ordersTab(list, "4").findViewById(R.id.rvOrders);
        // The cancelled tab loads its own list, so its rows are waited for separately.
        settle(() -> row(cancelledRows, R.id.tv_order_number, "DD1006") != null);
        row(cancelledRows, R.id.tv_order_number, "DD1006").findViewById(R.id.tvOrderDelete).performClick();
        confirmDialog();
        // Delete also asks for confirmation; success shows as order() returning null.
        settle(() -> order("DD1006") == null);
        assertEquals(null, order("DD1006"));

        // A shipped order's detail: confirm receipt, buy again into the cart, its invoice.
        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.vpOrder)).setCurrentItem(2);
        // Page 2 holds tab "2,3", the shipped list.
        View shipped = ordersTab(list, "2,3");
        RecyclerView shippedRows = shipped.findViewById(R.id.rvOrders);
        settle(() -> row(shippedRows, R.id.tv_order_number, "DD1004") != null);
        // Clicking the whole row, not a button inside it, opens the detail screen.
        row(shippedRows, R.id.tv_order_number, "DD1004").performClick();
        OrderInfoActivity info = follow(list, OrderInfoActivity.class);
        settle(() -> text(info.getWindow().getDecorView(), R.id.tvOrderID).equals("DD1004"));
        assertEquals("待收货", text(info.getWindow().getDecorView(), R.id.tvOrderStatus));
        // Before receipt, two lines each show their own receive button; after the whole order is
        // confirmed none do.
        assertEquals(2, lineReceives(info));
        assertEquals("张三  13800000001", text(info.getWindow().getDecorView(), R.id.tvNamePhone));
        // Call service offers the shop's number that User/InfoGet gave the My tab, and dials it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With CALL_PHONE already granted, the click shows the dialog at once; its message ends
        // with the shop's number on a line of its own.
        info.findViewById(R.id.llContactService).performClick();
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message).endsWith("\n4008000001"));
        confirmDialog();
        // The positive button starts a tel: Intent with that same number.
        assertEquals("tel:4008000001", Shadows.shadowOf(info).getNextStartedActivity().getDataString());
        // Unlike in the list, confirming receipt here needs no dialog, and the request goes out at
        // once.
        info.findViewById(R.id.tvConfirmReceive).performClick();
        settle(() -> "5".equals(order("DD1004").status));
        assertEquals("5", order("DD1004").status);
        // The server's status changes first and the screen's text only after it reloads, so the
        // text gets its own wait.
        settle(() -> "交易完成".equals(text(info.getWindow().getDecorView(), R.id.tvOrderStatus)));
        assertEquals("交易完成", text(info.getWindow().getDecorView(), R.id.tvOrderStatus));
        assertEquals(0, lineReceives(info));

        // Counted before the click because the cart may already hold this SKU.
        int bagsBefore = inCart("13800000001", "P001-50");
        info.findViewById(R.id.tvBuyAgain).performClick();
        settle(() -> inCart("13800000001", "P001-50") > bagsBefore);
        // Exactly 20 more, so adding the order's lines twice would show up as a larger difference.
        assertEquals(bagsBefore + 20, inCart("13800000001", "P001-50"));
        // At least, rather than exactly, because whatever the cart held of this SKU before is not
        // counted.
        assertTrue(inCart("13800000001", "P002-T") >= 10);

        // The enterprise user, for whom Sys/ShowInvoice turns invoices on, opens a done order's invoice.
        logIn("13800000004");
        open(HomeActivity.class, new Intent().putExtra("home_page_status", 3));
        // The invoice button is checked only after the session reports isSubscribed following the
        // home screen's start for this login.
        settle(AppSession.getInstance()::isSubscribed);
        OrderInfoActivity paidInfo = openOrder("DD4001");
        assertEquals(View.VISIBLE, paidInfo.findViewById(R.id.tvOrderInvoice).getVisibility());
        paidInfo.findViewById(R.id.tvOrderInvoice).performClick();
        OrderInvoiceInfoActivity invoice = follow(paidInfo, OrderInvoiceInfoActivity.class);
        assertEquals("增值税专用发票", text(invoice.getWindow().getDecorView(), R.id.commonTitleTV));
        // Each row's label names the value beside it, in the order an invoice reads.
        String[][] labelled = {{"发票类型", "增值税专用发票"}, {"发票抬头", "重庆建材有限公司"}, {"纳税人识别号", "91500000MA00000001"},
                {"注册地址", "重庆市渝北区建材路1号"}, {"注册电话", "02360000004"}, {"开户银行", "农业银行重庆分行"},
                {"银行账号", "6222000000000001"}, {"收票人", "建材公司"}, {"收票人手机", "13800000004"}, {"收票地址", "重庆市渝北区建材路1号"}};
        // Rows are the children of invoiceTypeLayout's parent, in layout order. Child 0 of each
        // row is the label and child 1 the value, so moving a row in the layout breaks the loop
        // below.
        ViewGroup invoiceRows = (ViewGroup) invoice.findViewById(R.id.invoiceTypeLayout).getParent();
        for (int i = 0; i < labelled.length; i++) {
            ViewGroup row = (ViewGroup) invoiceRows.getChildAt(i);
            assertEquals(labelled[i][0], ((TextView) row.getChildAt(0)).getText().toString());
            assertEquals(labelled[i][1], ((TextView) row.getChildAt(1)).getText().toString());
        }
    }

    @Test
    public void allOrdersReloadFromTheFirstPageAfterTheEmptyLastPage() throws Exception {
        logIn("13800000001");
        HomeActivity home = open(HomeActivity.class, new Intent().putExtra("home_page_status", 3));
        home.findViewById(R.id.allBillsTV).performClick();
        OrderListActivity list = follow(home, OrderListActivity.class);
        // The empty key picks the all-orders tab.
        RecyclerView rows = ordersTab(list, "").findViewById(R.id.rvOrders);
        settle(() -> row(rows, R.id.tv_order_number, "DD1009") != null);
        // Scrolled to the end of the one full page, the next page comes back empty.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 600);
        rows.smoothScrollToPosition(rows.getAdapter().getItemCount() - 1);
        // This toast is what the list shows when the next page comes back with no rows.
        settle(() -> org.robolectric.shadows.ShadowToast.showedToast("没有数据了"));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("没有数据了"));
        // Receipt confirmed from the list: the list shows the order done.
        row(rows, R.id.tv_order_number, "DD1009").findViewById(R.id.tvConfirmReceive).performClick();
        // Later lookups through row() lay the list out at full height again, so DD1009 is found
        // among the reloaded rows.
        confirmDialog();
        settle(() -> "交易完成".equals(text(row(rows, R.id.tv_order_number, "DD1009"), R.id.tv_order_success)));
        // The server marks the order done, and the list row shows the same.
        assertEquals("5", order("DD1009").status);
        assertEquals("交易完成", text(row(rows, R.id.tv_order_number, "DD1009"), R.id.tv_order_success));
    }

    @Test
    public void trackAnOrderSplitIntoPackages() throws Exception {
        logIn("13800000001");
        // Opens the detail screen straight from the order id, without going through the list.
        OrderInfoActivity info = openOrder("DD1004");
        info.findViewById(R.id.tvCheckExpressFlow).performClick();
        WmsSelectPackageActivity packages = follow(info, WmsSelectPackageActivity.class);
        // The package screen's list is found as the first RecyclerView in its view tree, not by
        // id.
        RecyclerView rows = findRecycler(packages.getWindow().getDecorView());
        // The adapter may only be set once the reply arrives, so it is null-checked before
        // counting.
        settle(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The exact carrier name picks one of the two packages.
        row(rows, R.id.carrierTV, "渝运物流").performClick();
        WmsPackageInfoActivity tracking = follow(packages, WmsPackageInfoActivity.class);
        // The tracking text arrives with its own reply, hence the wait.
        settle(() -> findText(tracking.getWindow().getDecorView(), "渝北建材仓已出库"));
        assertTrue(findText(tracking.getWindow().getDecorView(), "渝北建材仓已出库"));
    }

    @Test
    public void afterSaleReturnFromTheOrderDetail() throws Exception {
        logIn("13800000001");
        OrderInfoActivity info = openOrder("DD1005");
        // The refund button asks for confirmation before AfterSaleSubmitActivity starts.
        info.findViewById(R.id.tvOrderRefund).performClick();
        confirmDialog();
        AfterSaleSubmitActivity apply = follow(info, AfterSaleSubmitActivity.class);
        RecyclerView goods = apply.findViewById(R.id.re_after_sale);
        settle(() -> goods.getAdapter().getItemCount() == 2);
        // Only the steel line is ticked, and the refund amount follows that choice.
        row(goods, R.id.productNameTV, "HRB400E 螺纹钢").findViewById(R.id.productSelectCB).performClick();
        // The steel's 3950.00 less its share of the order's 30.00 off.
        settle(() -> text(apply.getWindow().getDecorView(), R.id.tv_refund_amount).equals("3921.03"));
        // 3950.00 − 3921.03 = 28.97, the part of the 30.00 discount charged to the ticked line.
        assertEquals("3921.03", text(apply.getWindow().getDecorView(), R.id.tv_refund_amount));
        // Chooses the return-goods kind, the counterpart of the changeGoodsLayout used in the
        // exchange test.
        apply.findViewById(R.id.refundGoodsLayout).performClick();
        pick(apply.findViewById(R.id.ll_reason), "拍错/多拍/不想要");
        pick(apply.findViewById(R.id.ll_way), "退回原路");
        apply.findViewById(R.id.tv_sure).performClick();
        // The submit reply must arrive before the progress screen starts, hence the wait before
        // following.
        AfterSaleInfoActivity progress = waitAndFollow(apply, AfterSaleInfoActivity.class);
        // The order moves to status "7" once the return request is accepted.
        assertEquals("7", order("DD1005").status);

        settle(() -> "待寄回商品".equals(text(progress.getWindow().getDecorView(), R.id.statusName)));
        assertEquals("待寄回商品", text(progress.getWindow().getDecorView(), R.id.statusName));
        // The return way and the express company lists may each come from a reply, which pick
        // handles by reopening until the option is there.
        pick(progress.findViewById(R.id.refundWayLayout), "快递寄回");
        pick(progress.findViewById(R.id.deliveryCompanyClick), "顺丰速运");
        ((android.widget.EditText) progress.findViewById(R.id.deliveryNumberET)).setText("SF1234567890");
        // Submitting the shipping details moves the return on; its status name is read again from
        // the same screen.
        progress.findViewById(R.id.submitTV).performClick();
        settle(() -> "商家收货中".equals(text(progress.getWindow().getDecorView(), R.id.statusName)));
        assertEquals("商家收货中", text(progress.getWindow().getDecorView(), R.id.statusName));
        // The chosen company is shown back on the progress screen.
        assertEquals("顺丰速运", text(progress.getWindow().getDecorView(), R.id.deliveryCompany));
    }

    @Test
    public void afterSaleExchangeForAnotherSpec() throws Exception {
        logIn("13800000001");
        // DD1010 has a single line, as the count wait below shows.
        OrderInfoActivity info = openOrder("DD1010");
        info.findViewById(R.id.tvOrderRefund).performClick();
        confirmDialog();
        AfterSaleSubmitActivity apply = follow(info, AfterSaleSubmitActivity.class);
        RecyclerView goods = apply.findViewById(R.id.re_after_sale);
        settle(() -> goods.getAdapter().getItemCount() == 1);
        row(goods, R.id.productNameTV, "HRB400E 螺纹钢").findViewById(R.id.productSelectCB).performClick();
        // Switching to exchange retitles the screen, and the title check shows the switch took
        // effect.
        apply.findViewById(R.id.changeGoodsLayout).performClick();
        assertEquals("换货申请", text(apply.getWindow().getDecorView(), R.id.commonTitleTV));
        // The spec panel (Product/Get): store 渝北建材仓, then Φ16 in place of the Φ12 bought.
        row(goods, R.id.productNameTV, "HRB400E 螺纹钢").findViewById(R.id.changeSkuTV).performClick();
        // Waits until the popup exists and its spec list is present, which happens only after the
        // product reply fills it.
        settle(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.standardRV) != null);
        View sheet = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The first store in the area list is chosen before any spec.
        nth(sheet.findViewById(R.id.areaRV), 0).findViewById(R.id.filterInfoItemCB).performClick();
        // Second option of the first spec group; it is the one the line shows afterwards.
        nth(nth(sheet.findViewById(R.id.standardRV), 0).findViewById(R.id.skuParentRV), 1).findViewById(R.id.skuChildCB).performClick();
        sheet.findViewById(R.id.confirmBtn).performClick();
        // The line's spec name changes once the popup is confirmed.
        settle(() -> text(row(goods, R.id.productNameTV, "HRB400E 螺纹钢"), R.id.skuNameTV).equals("Φ16"));
        assertEquals("Φ16", text(row(goods, R.id.productNameTV, "HRB400E 螺纹钢"), R.id.skuNameTV));
        pick(apply.findViewById(R.id.ll_reason), "商品质量问题");
        apply.findViewById(R.id.tv_sure).performClick();
        waitAndFollow(apply, AfterSaleInfoActivity.class);
        // Status "8", and exchangeSkus holds the SKU of the chosen spec.
        assertEquals("8", order("DD1010").status);
        assertEquals(java.util.Arrays.asList("P003-16"), order("DD1010").exchangeSkus);
    }

    static View nth(RecyclerView list, int i) {
        // Returns null for a position that has no view even after the full-height layout.
        layOut(list);
        return list.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void reviewAProductFromTheDoneOrders() throws Exception {
        ShopState.User user = logIn("13800000001");
        // The "order_Type_Str" extra picks the starting tab by its title; here it is the done tab,
        // whose key is "5".
        OrderListActivity list = open(OrderListActivity.class, new Intent().putExtra("order_Type_Str", "交易完成"));
        RecyclerView rows = ordersTab(list, "5").findViewById(R.id.rvOrders);
        settle(() -> row(rows, R.id.tv_order_number, "DD1008") != null);
        row(rows, R.id.tv_order_number, "DD1008").findViewById(R.id.tvOrderDoComment).performClick();
        EvaluationActivity items = follow(list, EvaluationActivity.class);
        RecyclerView goods = items.findViewById(R.id.rvEvaluation);
        // EvaluationActivity's rows are read as soon as it opens, with no wait.
        row(goods, R.id.tvEvaluationName, "HRB400E 螺纹钢").findViewById(R.id.tvSetEvaluation).performClick();
        EvaluationReleaseActivity review = follow(items, EvaluationReleaseActivity.class);
        // The fourth star button sets star 4, as the saved review confirms.
        review.findViewById(R.id.imStar4).performClick();
        ((android.widget.EditText) review.findViewById(R.id.edReason)).setText("钢筋规格足，到货快");
        // The saved review is anonymous afterwards, so this toggle is what sets that.
        review.findViewById(R.id.imSelected).performClick();
        // A real three-byte file on disk is what the crop result points at, since the upload reads
        // from it.
        File photo = File.createTempFile("review", ".jpg");
        Files.write(photo.toPath(), new byte[]{7, 8, 9});
        // onActivityResult is protected, so it is reached by reflection, and invoke still
        // dispatches to EvaluationReleaseActivity's override.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // Passes RESULT_OK with UCrop's request code and output URI, as a finished crop would.
        result.invoke(review, UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo)));
        review.findViewById(R.id.commonRightTV).performClick();
        // The screen finishes itself once the submit reply comes back.
        settle(review::isFinishing);
        assertTrue(review.isFinishing());
        // The new review is the last one appended to the server's list.
        ShopState.Appraise saved = SERVER.state().appraises.get(SERVER.state().appraises.size() - 1);
        assertEquals("P003", saved.productId);
        assertEquals(user.id, saved.userId);
        assertEquals(4, saved.star);
        assertTrue(saved.anonymous);
        // One image: the file delivered above.
        assertEquals(1, saved.images.size());

        // The review shows in the product's review list, without the reviewer's name.
        CommentsListActivity comments = open(CommentsListActivity.class, new Intent().putExtra("product_id", "P003"));
        settle(() -> findText(comments.getWindow().getDecorView(), "钢筋规格足，到货快"));
        assertTrue(findText(comments.getWindow().getDecorView(), "钢筋规格足，到货快"));
        // The list names an anonymous reviewer instead of the user.
        assertTrue(findText(comments.getWindow().getDecorView(), "匿名用户"));
    }

    @Test
    public void customiseAMadeToOrderLine() throws Exception {
        logIn("13800000001");
        // Storage and camera permissions are granted up front so the picture steps do not stop at
        // a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // This title opens the list on tab "2,3".
        OrderListActivity list = open(OrderListActivity.class, new Intent().putExtra("order_Type_Str", "待结算"));
        RecyclerView rows = ordersTab(list, "2,3").findViewById(R.id.rvOrders);
        settle(() -> row(rows, R.id.tv_order_number, "DD1003") != null);
        assertEquals("定制服务", text(row(rows, R.id.tv_order_number, "DD1003"), R.id.tvCustomService));
        row(rows, R.id.tv_order_number, "DD1003").findViewById(R.id.tvCustomService).performClick();
        CustomServiceActivity custom = follow(list, CustomServiceActivity.class);
        assertEquals(View.VISIBLE, custom.findViewById(R.id.bottomLayout).getVisibility());
        RecyclerView products = custom.findViewById(R.id.productRV);
        View product = row(products, R.id.productName, "机制砂 中砂");
        // Ticking the product shows its cut-way rows, which the looper round below lets appear.
        product.findViewById(R.id.checkLayout).performClick();
        settle(() -> true);
        // A picture for the cut, from the album.
        RecyclerView cuts = row(products, R.id.productName, "机制砂 中砂").findViewById(R.id.cutWayRV);
        // The inner list needs its own layout before its first child exists.
        layOut(cuts);
        cuts.getChildAt(0).findViewById(R.id.uploadPhoto).performClick();
        File picture = File.createTempFile("cut", ".jpg");
        Files.write(picture.toPath(), new byte[]{5, 6});
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // Delivered straight to the override through reflection, with the file's URI as the
        // result's data, as the album would return it.
        result.invoke(custom, 102, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // createNow disappearing is the sign the picture step finished.
        settle(() -> custom.findViewById(R.id.createNow).getVisibility() == View.GONE);
        // Temp save stores the custom items with the order on the server; the wait looks for the
        // SKU in them, and the next assert looks for the uploaded picture's address.
        custom.findViewById(R.id.tempSaveText).performClick();
        settle(() -> order("DD1003").customItems.contains("P002-T"));
        assertTrue(order("DD1003").customItems.contains("https://img.example/custom/upload/"));
        // Creating the drawing makes the server set customImg to an address that carries the order
        // id.
        custom.findViewById(R.id.createDrawingText).performClick();
        settle(() -> !order("DD1003").customImg.isEmpty());
        assertTrue(order("DD1003").customImg.startsWith("https://img.example/custom/DD1003"));

        // Opened again, the drawing is there to look at and confirm with the customer.
        OrderListActivity list2 = open(OrderListActivity.class, new Intent().putExtra("order_Type_Str", "待结算"));
        RecyclerView rows2 = ordersTab(list2, "2,3").findViewById(R.id.rvOrders);
        settle(() -> row(rows2, R.id.tv_order_number, "DD1003") != null);
        row(rows2, R.id.tv_order_number, "DD1003").findViewById(R.id.tvCustomService).performClick();
        CustomServiceActivity again = follow(list2, CustomServiceActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.confirmDrawingText).getVisibility());
        // Confirming the drawing asks first; afterwards customConfirmed is true on the server.
        again.findViewById(R.id.confirmDrawingText).performClick();
        confirmDialog();
        settle(() -> order("DD1003").customConfirmed);
        assertTrue(order("DD1003").customConfirmed);
    }

    @Test
    public void agentOrdersForCustomersFromTheMyTab() throws Exception {
        logIn("13800000004");
        // Written through PrefsUtil's encrypted store before HomeActivity opens, so the home
        // screen finds it when it starts.
        PrefsUtil.putEncryptedBoolean(RuntimeEnvironment.getApplication(), "agree_service", true);
        HomeActivity home = open(HomeActivity.class, new Intent().putExtra("home_page_status", 3));
        // The place-order entry becomes visible only after this user's replies arrive.
        settle(() -> home.findViewById(R.id.placeOrderLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.placeOrderLayout).getVisibility());
        home.findViewById(R.id.placeOrderLayout).performClick();
        PlaceOrderActivity agent = follow(home, PlaceOrderActivity.class);

        // 我的报价: the quote becomes an unpaid order of the customer, and the page turns to the agent's orders.
        RecyclerView offers = agent.findViewById(R.id.offerRV);
        settle(() -> row(offers, R.id.customerNameTV, "李四") != null);
        // takeOffer and then takeOrder on the same row, with a looper round between them.
        row(offers, R.id.customerNameTV, "李四").findViewById(R.id.takeOffer).performClick();
        settle(() -> true);
        row(offers, R.id.customerNameTV, "李四").findViewById(R.id.takeOrder).performClick();
        ShopState.User customer = SERVER.state().byPhone("13800000002");
        settle(() -> ((androidx.viewpager.widget.ViewPager) agent.findViewById(R.id.viewPager)).getCurrentItem() == 2);
        // The order the quote produced is the last one appended on the server.
        ShopState.Order placed = SERVER.state().orders.get(SERVER.state().orders.size() - 1);
        assertEquals(customer.id, placed.userId);
        assertEquals("1", placed.status);
        // 30 × 28.0 + 2 × 3950.0 − 50 = 840 + 7900 − 50 = 8690.
        assertEquals(30 * 28.0 + 2 * 3950.0 - 50, placed.payAmount, 0.001);

        // 我的代下单: the customer's orders, and a shipped one's tracking.
        RecyclerView agentOrders = agent.findViewById(R.id.orderRV);
        // Rows are matched by a substring anywhere in the row, since the order id's view is not
        // known.
        settle(() -> rowWith(agentOrders, placed.id) != null);
        View shipped = rowWith(agentOrders, "DD1007");
        shipped.findViewById(R.id.getLogisticInfo).performClick();
        // The tracking screen is only checked through its Intent, not opened.
        settle(() -> Shadows.shadowOf(agent).peekNextStartedActivity() != null);
        Intent tracking = Shadows.shadowOf(agent).getNextStartedActivity();
        assertEquals(WmsPackageInfoActivity.class.getName(), tracking.getComponent().getClassName());
        // The order id goes under the "order_id" extra.
        assertEquals("DD1007", tracking.getStringExtra("order_id"));

        // 我的客户: a new customer, then ordering as that customer.
        agent.findViewById(R.id.addCustomer).performClick();
        PlaceOrderAddCustomerActivity add = follow(agent, PlaceOrderAddCustomerActivity.class);
        ((android.widget.EditText) add.findViewById(R.id.nameET)).setText("赵工");
        ((android.widget.EditText) add.findViewById(R.id.phoneET)).setText("13900000021");
        // textView1 submits the new customer.
        add.findViewById(R.id.textView1).performClick();
        settle(() -> SERVER.state().byPhone("13900000021") != null);
        // After saving, the session holds the new customer's token in place of the agent's.
        settle(() -> SERVER.tokenOf("13900000021") != null && SERVER.tokenOf("13900000021").equals(AppSession.getInstance().getLoginToken()));
        assertEquals(SERVER.tokenOf("13900000021"), AppSession.getInstance().getLoginToken());
        assertEquals("赵工", SERVER.state().byPhone("13900000021").nickName);

        RecyclerView customers = agent.findViewById(R.id.customerRV);
        ((PlaceOrderCustomerFragment) agent.getSupportFragmentManager().getFragments().get(0)).onLoadData();
        settle(() -> row(customers, R.id.nameTV, "赵工") != null);
        // Tapping an existing customer's name switches the session to that customer's token and
        // turns on ordering for a customer.
        row(customers, R.id.nameTV, "李四").findViewById(R.id.customerNameTV).performClick();
        settle(() -> SERVER.tokenOf("13800000002") != null && SERVER.tokenOf("13800000002").equals(AppSession.getInstance().getLoginToken()));
        assertEquals(SERVER.tokenOf("13800000002"), AppSession.getInstance().getLoginToken());
        assertTrue(AppSession.getInstance().isOrderingForCustomer());
    }

    @Test
    public void purchasingRequestsAndProjectOrders() throws Exception {
        logIn("13800000001");
        // The "home" extra with this value opens the purchasing list as the home page does.
        PurchasingActivity purchasing = open(PurchasingActivity.class, new Intent().putExtra("home", "HomeMainPage"));
        RecyclerView requests = purchasing.findViewById(R.id.rlBuyList);
        settle(() -> row(requests, R.id.tvProductDetails, "800x800 抛釉砖 60箱") != null);
        // The row is found by its product text and its status read beside it.
        assertEquals("待付款", text(row(requests, R.id.tvProductDetails, "SBS防水卷材 3mm 200平方"), R.id.tvReview));
        row(requests, R.id.tvProductDetails, "800x800 抛釉砖 60箱").performClick();
        PurchasingInfoActivity info = follow(purchasing, PurchasingInfoActivity.class);
        // The request number appears once the detail reply arrives.
        settle(() -> text(info.getWindow().getDecorView(), R.id.tvOrderNo).equals("CG1002"));
        assertEquals("待报价", text(info.getWindow().getDecorView(), R.id.orderStatusTV));
        // isShown also checks every ancestor, so a button inside a hidden parent counts as not
        // shown.
        assertFalse(info.findViewById(R.id.goToPay).isShown());
        assertTrue(info.findViewById(R.id.cancelOrderTV).isShown());
        info.findViewById(R.id.cancelOrderTV).performClick();
        confirmDialog();
        settle(() -> text(info.getWindow().getDecorView(), R.id.orderStatusTV).equals("已取消"));
        assertEquals("已取消", text(info.getWindow().getDecorView(), R.id.orderStatusTV));
        assertFalse(info.findViewById(R.id.cancelOrderTV).isShown());

        // A quoted request goes to the cashier with its amount.
        PurchasingInfoActivity quoted = open(PurchasingInfoActivity.class, new Intent().putExtra("PurchasingInfo", "CG1001"));
        // The quoted price appears only after the reply, marking the load as done.
        settle(() -> text(quoted.getWindow().getDecorView(), R.id.tvPrice).equals("5600.00"));
        assertTrue(quoted.findViewById(R.id.goToPay).isShown());
        quoted.findViewById(R.id.goToPay).performClick();
        Intent cashier = waitAndFollowIntent(quoted);
        assertEquals(SubmitOrderActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("CG1001", ((OrderCreatedEntity) cashier.getParcelableExtra("order_entity")).getOrderID());
        // Paid as the purchasing request it is, once the payment is settled.
        SERVER.settle(payByWeChat(open(SubmitOrderActivity.class, cashier)));
        PurchasingInfoActivity paid = open(PurchasingInfoActivity.class, new Intent().putExtra("PurchasingInfo", "CG1001"));
        settle(() -> text(paid.getWindow().getDecorView(), R.id.payStatusTV).equals("已付款"));
        assertEquals("采购中", text(paid.getWindow().getDecorView(), R.id.orderStatusTV));
        // A paid request offers no bottom actions.
        assertEquals(View.GONE, paid.findViewById(R.id.bottomLayout).getVisibility());

        // The project's orders (我的项目, 订单 tab).
        ProjectActivity project = open(ProjectActivity.class, new Intent());
        // The tab's fragment, and so the order list, exists only after this click.
        project.findViewById(R.id.countText).performClick();
        settle(() -> !project.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView projectOrders = project.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.orderRV);
        settle(() -> rowWith(projectOrders, "DD1010") != null);
        // DD1010 belongs to the project and is listed; DD1004 does not and is absent.
        assertNotNull(rowWith(projectOrders, "DD1010"));
        assertEquals(null, rowWith(projectOrders, "DD1004"));
    }

    /** Pays at the cashier with the way it chose (WeChat Pay), as WeChat reports back; the pay number. */
    static String payByWeChat(SubmitOrderActivity cashier) throws InterruptedException {
        // Clears earlier toasts so the check below sees only those from this payment.
        org.robolectric.shadows.ShadowToast.reset();
        // The pay button ignores a tap within a second of the last one.
        Thread.sleep(1001);
        cashier.findViewById(R.id.payBtn).performClick();
        // This toast shows that the click reached the WeChat SDK call, which finds no client on
        // the test device.
        settle(() -> org.robolectric.shadows.ShadowToast.showedToast("您还未安装微信客户端"));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("您还未安装微信客户端"));
        // errCode 0 is the SDK's success code; calling onResp on WXPayEntryActivity delivers the
        // result as WeChat would.
        com.tencent.mm.opensdk.modelpay.PayResp paid = new com.tencent.mm.opensdk.modelpay.PayResp();
        paid.errCode = 0;
        open(com.cq.mgs.wxapi.WXPayEntryActivity.class, new Intent()).onResp(paid);
        // The cashier then starts PaySuccessActivity, whose "pay_order_id" extra is the number
        // SERVER.settle takes.
        Intent done = waitAndFollowIntent(cashier);
        assertEquals(com.cq.mgs.uiactivity.createorder.PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        return done.getStringExtra("pay_order_id");
    }

    /** How many of the order detail's lines offer their own 确认收货. */
    static int lineReceives(Activity info) {
        // The detail's line list is laid out first so every line has a view to inspect.
        RecyclerView lines = info.findViewById(R.id.reOrderInfor);
        layOut(lines);
        int shown = 0;
        for (int i = 0; i < lines.getChildCount(); i++) {
            // Counts the lines whose own receive button is visible.
            shown += lines.getChildAt(i).findViewById(R.id.singleReceiveTV).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    static Intent waitAndFollowIntent(Activity from) throws InterruptedException {
        // Returns null if nothing starts within settle's time; getNextStartedActivity also
        // consumes the Intent.
        settle(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** The list's row that shows this text somewhere, or null. */
    static View rowWith(RecyclerView list, String value) {
        // Unlike row(), the text may sit in any view of the row and need only contain value.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (containsText(list.getChildAt(i), value)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static boolean containsText(View v, String value) {
        // Depth first; stops at the first TextView whose text contains value.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(value)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (containsText(((ViewGroup) v).getChildAt(i), value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the bottom popup, picks the option with this name and confirms it. */
    static void pick(View opener, String name) throws InterruptedException {
        // The options may come with a reply (return types, express companies): opened again until they are listed.
        settle(() -> {
            // Each round clicks the opener again, so a later round gets a popup holding the
            // options a reply brought; settle ends once the option is found.
            opener.performClick();
            return option(name) != null;
        });
        // The latest popup is the one the last click opened.
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        option(name).performClick();
        // One looper round before closing, so the chosen option is applied first.
        settle(() -> true);
        // tv_dialog_dimiss closes the popup and keeps the choice.
        popup.findViewById(R.id.tv_dialog_dimiss).performClick();
    }

    static View option(String name) {
        android.widget.PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Null whenever there is no popup yet or it has no option list, so pick's wait can keep
        // polling.
        RecyclerView options = window == null ? null : window.getContentView().findViewById(R.id.re_buttom_dialog);
        return options == null ? null : row(options, R.id.tv_item_name, name);
    }

    /** Waits until the screen starts another, then opens that one. */
    static <T extends Activity> T waitAndFollow(Activity from, Class<T> type) throws InterruptedException {
        // Fails with "nothing started" in follow if no screen is started within settle's time.
        settle(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, type);
    }

    static RecyclerView findRecycler(View v) {
        // Searches pre-order and depth first; returns the first RecyclerView met, or null when
        // there is none.
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** True when a view under v shows exactly this text (lists laid out first). */
    static boolean findText(View v, String value) {
        // Each RecyclerView met on the way is laid out so its rows exist before they are searched.
        if (v instanceof RecyclerView) {
            layOut(v);
        }
        if (v instanceof TextView && value.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (findText(((ViewGroup) v).getChildAt(i), value)) {
                    return true;
                }
            }
        }
        return false;
    }
}
