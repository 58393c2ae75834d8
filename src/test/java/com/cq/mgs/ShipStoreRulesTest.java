package com.cq.mgs;

import static com.cq.mgs.ShipStoreJobsTest.decode;
import static com.cq.mgs.ShipStoreJobsTest.list;
import static com.cq.mgs.ShipStoreJobsTest.logIn;
import static com.cq.mgs.ShipStoreJobsTest.orderOf;
import static com.cq.mgs.ShipStoreJobsTest.rowText;
import static com.cq.mgs.ShipStoreJobsTest.rows;
import static com.cq.mgs.ShipStoreJobsTest.waitFor;
import static com.cq.mgs.StandInShop.SERVER;
import static com.cq.mgs.StandInShop.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.uiactivity.goods.GoodsActivity;
import com.cq.mgs.uiactivity.goods.addshipmessage.AddShipInfoActivity;
import com.cq.mgs.uiactivity.reglogin.LoginActivity;
import com.cq.mgs.uiactivity.renovationstore.SupplierApplyActivity;
import com.cq.mgs.uiactivity.scan.CQScanActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopState;

/** The rules the ship, scan and store jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ShipStoreRulesTest {

    @Before
    public void pointTheAppAtTheStandInShop() {
        // Reading SERVER makes Java run StandInShop's static block once, so the server is started
        // and its URLs are set as system properties before any test builds an activity.
        assertNotNull(SERVER);
    }

    /** Closes the prompts left open (the login prompt an expired login raises), as the user would. */
    @After
    public void closePrompts() {
        for (Dialog prompt : ShadowDialog.getShownDialogs()) {
            if (prompt.isShowing()) {
                prompt.dismiss();
            }
        }
        // Runs the work the dismissals posted to the main looper, so no prompt is still open when
        // the next test starts.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Counts the objects in the seed array named list whose key field, read as a string, equals
     * value; a missing array gives 0 and objects without key are skipped. For example, a BigShips
     * array holding two entries whose UserID is the user's id gives 2. It reads while holding the
     * shared state object's lock, so it does not interleave with other code that synchronizes on
     * that object.
     */
    private static int seedCount(String list, String key, String value) {
        synchronized (SERVER.state()) {
            int n = 0;
            if (!SERVER.state().seed.has(list)) {
                return 0;
            }
            for (JsonElement e : SERVER.state().seed.getAsJsonArray(list)) {
                if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) {
                    n++;
                }
            }
            return n;
        }
    }

    @Test
    public void aBigShipRecordWithAMissingOrWrongFieldIsRefused() throws Exception {
        ShopState.User user = logIn("13911130011");
        Activity add = Robolectric.buildActivity(AddShipInfoActivity.class).setup().get();
        type(add, R.id.edShipName, "缺宽号");
        type(add, R.id.edShipTonnage, "5000");
        type(add, R.id.edShipPhone, "13911130011");
        type(add, R.id.edShipContact, "钱船长");
        type(add, R.id.edShipCaptain, "80");
        type(add, R.id.edShipDeep, "5");
        // Every field but the width is filled, so the width is the first check to fail; its toast
        // is already there when performClick returns, so no waiting is needed.
        add.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入船宽", ShadowToast.getTextOfLatestToast());

        type(add, R.id.edShipWidth, "宽");
        add.findViewById(R.id.tvSubmit).performClick();
        // This message is waited for rather than read at once, so it may appear after the main
        // looper has run.
        waitFor(() -> ShadowToast.showedToast("请输入正确的数值"));
        assertTrue(ShadowToast.showedToast("请输入正确的数值"));
        // The form stays open and the seed holds no ship for this user, which shows that nothing
        // was stored.
        assertFalse(add.isFinishing());
        assertEquals(0, seedCount("BigShips", "UserID", user.id));
    }

    /**
     * The seed gives three schedules. The first tap on llLoading puts SH3 first and SH2 third, and
     * a second tap reverses that. Two taps on llData end with SH3 first again.
     */
    @Test
    public void theScheduleSortTabsSendTheirFieldAndFlipTheDirection() throws Exception {
        Activity goods = Robolectric.buildActivity(GoodsActivity.class).setup().get();
        waitFor(() -> rows(goods, R.id.reGoods) == 3);
        goods.findViewById(R.id.llLoading).performClick();
        // Waits on the first row's ship number, since the rows change only once the sorted reply
        // is shown.
        waitFor(() -> rowText(list(goods, R.id.reGoods), 0, R.id.tvShipNum).contains("SH3"));
        RecyclerView schedules = list(goods, R.id.reGoods);
        assertTrue(rowText(schedules, 0, R.id.tvShipNum).contains("SH3"));
        assertTrue(rowText(schedules, 2, R.id.tvShipNum).contains("SH2"));

        goods.findViewById(R.id.llLoading).performClick();
        waitFor(() -> rowText(list(goods, R.id.reGoods), 0, R.id.tvShipNum).contains("SH2"));
        schedules = list(goods, R.id.reGoods);
        assertTrue(rowText(schedules, 0, R.id.tvShipNum).contains("SH2"));
        assertTrue(rowText(schedules, 2, R.id.tvShipNum).contains("SH3"));

        goods.findViewById(R.id.llData).performClick();
        // The sleep and idle let the first llData tap's request answer and its rows show, so the
        // second tap starts from that result.
        Thread.sleep(1000);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        goods.findViewById(R.id.llData).performClick();
        waitFor(() -> rowText(list(goods, R.id.reGoods), 0, R.id.tvShipNum).contains("SH3"));
        assertTrue(rowText(list(goods, R.id.reGoods), 0, R.id.tvShipNum).contains("SH3"));
        assertTrue(rowText(list(goods, R.id.reGoods), 2, R.id.tvShipNum).contains("SH2"));
    }

    /**
     * Four scans, none of which may create an order. A CodeType 2 code leaves the scanner open,
     * and an unknown product under CodeType 1 gives a toast. Plain text is shown and closes the
     * scanner, and a product code with no login leads to LoginActivity.
     */
    @Test
    public void aScannedCodeThatIsNoOrderCodeMakesNoOrder() throws Exception {
        ShopState.User user = logIn("13911130012");
        // Camera permission is granted before the scanner activity is built, so its setup finds it
        // granted.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity other = Robolectric.buildActivity(CQScanActivity.class).setup().get();
        decode(other, "{\"CodeType\":2,\"Content\":\"P001-50\"}");
        assertFalse(other.isFinishing());

        decode(other, "{\"CodeType\":1,\"Content\":\"NO-SUCH-SKU\"}");
        waitFor(() -> ShadowToast.showedToast("无法识别的二维码"));
        assertTrue(ShadowToast.showedToast("无法识别的二维码"));
        assertFalse(other.isFinishing());

        Activity text = Robolectric.buildActivity(CQScanActivity.class).setup().get();
        decode(text, "hello");
        assertEquals("扫描结果为 hello", ShadowToast.getTextOfLatestToast());
        assertTrue(text.isFinishing());
        // After the three scans above the user still has no order.
        assertNull(orderOf(user));

        // An empty token is the logged-out state here; the product code P001-50 now leads to
        // LoginActivity and still makes no order.
        AppSession.getInstance().setLoginToken("");
        Activity loggedOut = Robolectric.buildActivity(CQScanActivity.class).setup().get();
        decode(loggedOut, "{\"CodeType\":1,\"Content\":\"P001-50\"}");
        // getNextStartedActivity removes each intent it returns, so the first one with a component
        // is kept in this one-element array across polls; the lambda can write to an array element
        // but not to a local variable.
        Intent[] login = new Intent[1];
        waitFor(() -> {
            Intent started = Shadows.shadowOf(loggedOut).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                login[0] = started;
            }
            return login[0] != null;
        });
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        assertNull(orderOf(user));
    }

    /**
     * The unit name is left empty while kind, contact and phone are filled, so the submit check
     * stops on the unit name with a toast.
     */
    @Test
    public void aMerchantApplicationWithAnEmptyFieldIsNotSent() throws Exception {
        Activity apply = Robolectric.buildActivity(SupplierApplyActivity.class).setup().get();
        type(apply, R.id.etKind, "地板");
        type(apply, R.id.etConnect, "周经理");
        type(apply, R.id.etPhone, "13911130013");
        apply.findViewById(R.id.submitBtn).performClick();
        assertEquals("请输入单位名称！", ShadowToast.getTextOfLatestToast());
        // Half a second and an idle give any request the tap might have sent time to reach the
        // server before its seed is searched for the contact name.
        Thread.sleep(500);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, seedCount("SupplierApplies", "LinkName", "周经理"));
    }
}
