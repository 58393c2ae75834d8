/*
 * Robolectric tests drive the cart, order-confirm, cashier and payment screens against an HTTP
 * test server, SERVER, and check both what the screens show and what the server's ShopState holds
 * afterwards. Each test logs a user in, seeds cart lines, coupons or invoices, then builds every
 * next screen from the intent the previous one started. The steps use helpers from
 * CartPayJobsTest, and settleDown waits for asynchronous replies before each check. Direct writes
 * to the server state are made inside synchronized(SERVER.state()) so they do not interleave with
 * request handling. An @After hook stops pay-status polling once each test ends.
 */
package com.cq.mgs;

import static com.cq.mgs.CartPayJobsTest.cart;
import static com.cq.mgs.CartPayJobsTest.follow;
import static com.cq.mgs.CartPayJobsTest.giveCoupon;
import static com.cq.mgs.CartPayJobsTest.logIn;
import static com.cq.mgs.CartPayJobsTest.openCartTab;
import static com.cq.mgs.CartPayJobsTest.openCashier;
import static com.cq.mgs.CartPayJobsTest.orderOf;
import static com.cq.mgs.CartPayJobsTest.payWith;
import static com.cq.mgs.CartPayJobsTest.placeOrder;
import static com.cq.mgs.CartPayJobsTest.putInCart;
import static com.cq.mgs.CartPayJobsTest.rowOf;
import static com.cq.mgs.CartPayJobsTest.settleDown;
import static com.cq.mgs.CartPayJobsTest.tap;
import static com.cq.mgs.CartPayJobsTest.text;
import static com.cq.mgs.CartPayJobsTest.withText;
import static com.cq.mgs.StandInShop.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.cq.mgs.dialog.LoadingDialog;
import com.cq.mgs.uiactivity.createorder.ConfirmOrderCartBuyActivity;
import com.cq.mgs.uiactivity.createorder.CustomReceivesActivity;
import com.cq.mgs.uiactivity.createorder.PaySuccessActivity;
import com.cq.mgs.uiactivity.createorder.SubmitOrderActivity;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.invoice.ChooseInvoiceActivity;
import com.cq.mgs.uiactivity.replacePay.PayOfflineCertificateActivity;
import com.cq.mgs.uiactivity.replacePay.PayWXInsteadActivity;
import com.cq.mgs.uiactivity.replacePay.ReplacePayActivity;
import com.cq.mgs.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yalantis.ucrop.UCrop;

import com.cq.mgs.account.AppSession;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopState;

/** The rules the cart, checkout and pay jobs rest on, through their screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CartPayRulesTest {

    /** The app reads the server's address once, at its first request: the stand-in server is up before. */
    @org.junit.Before
    public void pointTheAppAtTheStandInShop() {
        // Reading StandInShop.SERVER loads that class, so its static server is running before any
        // screen makes the request at which the app fixes its base address.
        org.junit.Assert.assertNotNull(StandInShop.SERVER);
    }

    @After
    public void stopPayStatusPolls() {
        // Reuses CartPayJobsTest's cleanup through a new instance. @After runs it even when the
        // test failed, so polling started by one test does not carry into the next.
        new CartPayJobsTest().stopPayStatusPolls();
    }

    /**
     * Waits until a toast with exactly this text has been shown. The assert then fails with the
     * expected text as its message if the toast never came.
     */
    private static void waitForToast(String text) throws InterruptedException {
        // Any toast of the test: replies of other screens' calls may toast after it.
        settleDown(() -> ShadowToast.showedToast(text));
        assertTrue(text, ShadowToast.showedToast(text));
    }

    /** Earnest money the logged-in user paid through Pay/Do, settled by the test; its pay number. */
    private static String paidEarnest(String money) throws Exception {
        // Calls the server's Pay/Do endpoint directly, without any screen. The app's current token
        // is the authorization, so the payment belongs to whoever logIn last put into AppSession.
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + "Pay/Do").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("authorization", AppSession.getInstance().getLoginToken());
        // The body is built by concatenation, so money must be a bare number string: "500" gives
        // "PayMoney":"500".
        c.getOutputStream().write(("{\"OrderNo\":\"\",\"PayWay\":\"11\",\"PayType\":2,\"PayMoney\":\"" + money + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        // Reading the reply sends the request. HttpURLConnection throws an IOException here on an
        // error status, which fails the test.
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Pulls the PAY-prefixed PayNo out of the raw JSON; (?s) lets .* cross line breaks. A
        // reply holding "PayNo":"PAY42" gives PAY42, and a reply with no match is returned whole.
        String payNo = reply.replaceAll("(?s).*\"PayNo\":\"(PAY[^\"]+)\".*", "$1");
        // Settles that payment on the server so it counts as paid money that the offline-pay list
        // can draw on.
        SERVER.settle(payNo);
        return payNo;
    }

    @Test
    public void onlyTheSelectedStoreIsTotalledAndACouponNeedsItsThreshold() throws Exception {
        ShopState.User user = logIn();
        CartPayJobsTest.giveAddress(user);
        giveCoupon(user, "C1");
        putInCart(user, "P001", "P001-50", 2);
        putInCart(user, "P002", "P002-T", 1);
        // placeOrder ticks the named store and returns the intent the cart started. One SKU out of
        // two cart lines means only the ticked store's goods travel to checkout.
        Intent intent = placeOrder(openCartTab(), "江北砂石码头");
        assertEquals(1, intent.getParcelableArrayListExtra("SKU").size());
        // Built from the cart's intent as the app would start it; setup runs create, start and
        // resume, so the confirm screen's price request goes out.
        ConfirmOrderCartBuyActivity confirm = Robolectric.buildActivity(ConfirmOrderCartBuyActivity.class, intent).setup().get();
        settleDown(() -> text(confirm, R.id.finalPriceToPayTV).equals("95.00"));
        // 满500减30 does not apply to 95.00 of sand.
        assertEquals("95.00", text(confirm, R.id.allProductsPriceTV));
        assertEquals("95.00", text(confirm, R.id.finalPriceToPayTV));
    }

    @Test
    public void quantityOverStockIsRefusedAndGoodsOutOfStockAreNotTotalled() throws Exception {
        ShopState.User user = logIn();
        putInCart(user, "P001", "P001-50", 2);
        putInCart(user, "P001", "P001-25", 1);
        HomeActivity home = openCartTab();
        View cartRV = home.findViewById(R.id.shoppingCartRV);
        // Finds the cart row whose texts contain 50kg.
        View row = rowOf(cartRV, "50kg");
        // Tapping the count opens a quantity dialog instead of editing in place.
        row.findViewById(R.id.productCountET).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("501");
        dialog.findViewById(R.id.confirmTV).performClick();
        waitForToast("库存不足，当前库存500袋");
        // cart(user) reads the server's state: a quantity still at 2 shows that the refused count
        // was never written. The first line is expected to be the 50kg one.
        assertEquals(2, cart(user).get(0).qty);

        // The 25kg bag has no stock: ticking the store shows it as invalid instead of a total.
        ((View) withText(cartRV, "渝北建材仓").getParent()).findViewById(R.id.cartProductParentCB).performClick();
        // Waits for a dialog other than the quantity dialog, which is the no-stock list opened by
        // ticking the store.
        settleDown(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog noStock = ShadowDialog.getLatestDialog();
        assertNotNull(noStock.findViewById(R.id.noStockItemRV));
        // The title is compared with the app's own string resource, not a literal.
        assertEquals(home.getString(R.string.text_tip_invalid_product), ((android.widget.TextView) noStock.findViewById(R.id.dialogTitleTV)).getText().toString());
        assertFalse(text(home, R.id.totalPriceTV).contains("71"));
    }

    @Test
    public void thePayWayCodeChoosesTheBranchAndTheOrderStaysUnpaid() throws Exception {
        ShopState.User user = logIn();
        // Opens the cashier for an order of 120.00 belonging to this user.
        SubmitOrderActivity cashier = openCashier(user, 120.00);

        // The bank's app is not installed: the cashier says so and stays.
       
        cashier.findViewById(R.id.btn_nh_pay).performClick();
       
        // ToastUtils shows its text in the toast's own view.
        settleDown(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
        // withText searches the toast's custom view, because ToastUtils puts the text there.
        assertNotNull(withText(ShadowToast.getLatestToast().getView(), "没安装农行掌银，或已安装农行掌银版本不支持"));
        // Neither finishing nor a started intent: the cashier stays as it was after the refusal.
        assertFalse(cashier.isFinishing());
        assertNull(Shadows.shadowOf(cashier).peekNextStartedActivity());

        payWith(cashier, "微信支付");
        // Under Robolectric no WeChat client is installed, so the hand-off is refused. The test
        // then feeds WXPayEntryActivity the reply WeChat would give.
        waitForToast("您还未安装微信客户端");
        // What WeChat hands back to WXPayEntryActivity once the user has paid there.
        PayResp paid = new PayResp();
        // 0 is the SDK's success code for a response.
        paid.errCode = 0;
        // The cashier reacts to this reply on another activity by starting PaySuccessActivity,
        // which settleDown waits for.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        settleDown(() -> Shadows.shadowOf(cashier).peekNextStartedActivity() != null);
        follow(cashier, PaySuccessActivity.class);

        // The mini program card goes to WeChat, and the cashier's loading ends with it.
        payWith(cashier, "微信小程序支付");
        waitForToast("您还未安装微信客户端");
        // The latest dialog is the cashier's loading dialog, already dismissed, so the refused
        // hand-off leaves no spinner up.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        payWith(cashier, "支付宝扫码代付");
        settleDown(() -> Shadows.shadowOf(cashier).peekNextStartedActivity() != null);
        // follow builds the started screen; its title carries the chosen pay way.
        assertEquals("支付宝扫码代付", text(follow(cashier, PayWXInsteadActivity.class), R.id.commonTitleTV));
        // That screen polls the pay status; stopping it here keeps its requests out of the rest of
        // the test.
        stopPayStatusPolls();

        payWith(cashier, "找人代付");
        settleDown(() -> Shadows.shadowOf(cashier).peekNextStartedActivity() != null);
        ReplacePayActivity replace = follow(cashier, ReplacePayActivity.class);
        ((EditText) replace.findViewById(R.id.ed_payer)).setText("13800000002");
        replace.findViewById(R.id.tv_sure).performClick();
        // The request screen closes itself once the server accepts, and the toast confirms the
        // application.
        settleDown(replace::isFinishing);
        assertTrue(ShadowToast.showedToast("正在申请中，请等待"));

        // Offline pay draws on earnest money paid before: the receive is picked and sent with Pay/Do.
        String receive = paidEarnest("500");
        payWith(cashier, "线下支付");
        CustomReceivesActivity receives = follow(cashier, CustomReceivesActivity.class);
        View list = receives.findViewById(R.id.customReceiveRV);
        settleDown(() -> withText(list, receive) != null);
        // ¥500.0 is the earnest just paid, shown as the amount available.
        assertEquals("¥500.0", text(receives, R.id.customReceiveNowAmountTV));
        rowOf(list, receive).performClick();
        tap(receives.findViewById(R.id.confirmOrderTV));
        settleDown(receives::isFinishing);
        follow(receives, PaySuccessActivity.class);

        // After every pay way above, including the simulated WeChat success, the server order is
        // still unpaid with status "1": none of them marks it paid from the app.
        assertFalse(orderOf(cashier).paid);
        assertEquals("1", orderOf(cashier).status);
    }

    @Test
    public void anOfflineTransferNeedsAProofAndLeavesTheOrderUnpaid() throws Exception {
        ShopState.User user = logIn();
        SubmitOrderActivity cashier = openCashier(user, 300.00);
        payWith(cashier, "线下支付");
        CustomReceivesActivity receives = follow(cashier, CustomReceivesActivity.class);
        // With no earnest paid the receive list is empty and shows its empty tip; tipLL leads on
        // to the proof upload.
        settleDown(() -> receives.findViewById(R.id.emptyCouponTipTV).getVisibility() == View.VISIBLE);
        receives.findViewById(R.id.tipLL).performClick();
        PayOfflineCertificateActivity proof = follow(receives, PayOfflineCertificateActivity.class);
        // Confirming with no photo is refused with a toast and the screen stays.
        proof.findViewById(R.id.confirmBtn).performClick();
        assertTrue(ShadowToast.showedToast("请上传凭证"));

        // The photo comes back from the cropper as a file.
        File photo = File.createTempFile("proof", ".png");
        // Writes a few header bytes so the file exists and is not empty when it is uploaded.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Delivers the result that UCrop's crop screen would return, with the file as its output
        // URI.
        Shadows.shadowOf(proof).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo)));
        proof.findViewById(R.id.confirmBtn).performClick();
        waitForToast("凭证已经上传");
        follow(proof, PaySuccessActivity.class);
        // Uploading a proof leaves the order unpaid with status "1" as well.
        assertFalse(orderOf(cashier).paid);
        assertEquals("1", orderOf(cashier).status);
    }

    @Test
    public void aSettledOrderIsNotPaidTwice() throws Exception {
        ShopState.User user = logIn();
        SubmitOrderActivity cashier = openCashier(user, 56.00);
        // Settling the order on the server first means it is no longer awaiting payment, so the
        // cashier's pay request meets the server's refusal.
        SERVER.settle(orderOf(cashier).id);
        payWith(cashier, "微信扫码代付");
        waitForToast("该订单不是待付款状态");
        // After the refusal no pay screen is started.
        assertNull(Shadows.shadowOf(cashier).peekNextStartedActivity());
    }

    @Test
    public void checkoutWithoutAnAddressIsRefused() throws Exception {
        ShopState.User user = logIn();
        putInCart(user, "P003", "P003-16", 1);
        // A default invoice is seeded for the user under the state lock; the picker later
        // preselects it.
        ShopState.Invoice vat = new ShopState.Invoice();
        vat.taxNo = "91500000MA5U000001";
        vat.invoiceState = "1";
        vat.isDefault = "1";
        synchronized (SERVER.state()) {
            ShopState.of(SERVER.state().invoices, user).add(vat);
        }
        Intent intent = placeOrder(openCartTab(), "渝北建材仓");
        ConfirmOrderCartBuyActivity confirm = Robolectric.buildActivity(ConfirmOrderCartBuyActivity.class, intent).setup().get();
        // Waits for the confirm screen's prices, 3950.00 for this cart.
        settleDown(() -> text(confirm, R.id.finalPriceToPayTV).equals("3950.00"));
        // The address stays empty because this user was given none.
        assertEquals("", text(confirm, R.id.customerAddressTV));
        // The invoice picker opens without an address and takes the default invoice.
        confirm.findViewById(R.id.invoiceCL).performClick();
        ChooseInvoiceActivity invoices = CartPayJobsTest.pick(confirm, ChooseInvoiceActivity.class);
        settleDown(() -> vat.taxNo.equals(text(invoices, R.id.taxPayerNumberTV)));
        assertEquals(vat.taxNo, text(invoices, R.id.taxPayerNumberTV));
        // tap sends the order; the screen refuses it before anything is created.
        tap(confirm.findViewById(R.id.confirmOrderCommitTV));
        waitForToast("没有收货地址，请设置地址");
        // No order exists for the user on the server and the cart line is kept.
        assertTrue(SERVER.state().orders.stream().noneMatch(o -> o.userId.equals(user.id)));
        assertEquals(1, cart(user).size());
    }
}
