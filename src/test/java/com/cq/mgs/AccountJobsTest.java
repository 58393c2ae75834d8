/*
 * Robolectric tests that drive the login, registration and password-reset screens by typing into
 * their fields and clicking their buttons. Each test then checks the server state held in
 * StandInShop.SERVER and the app's AppSession. The helpers type, requestCode and waitFor come from
 * StandInShop, and requestCode's result is what gets typed as the SMS code. Because replies come
 * back asynchronously, each test waits for the screen to finish, or for a toast or dialog to
 * appear, before asserting.
 */
package com.cq.mgs;

import static com.cq.mgs.StandInShop.SERVER;
import static com.cq.mgs.StandInShop.requestCode;
import static com.cq.mgs.StandInShop.type;
import static com.cq.mgs.StandInShop.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.uiactivity.reglogin.ForgetPwdActivity;
import com.cq.mgs.uiactivity.reglogin.LoginActivity;
import com.cq.mgs.uiactivity.reglogin.RegEnterpriseActivity;
import com.cq.mgs.uiactivity.reglogin.RegPersonalActivity;
import com.cq.mgs.wxapi.WXEntryActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopState;

/** The account jobs, through their screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void pointTheAppAtTheStandInShop() {
        // Reading SERVER loads StandInShop, so its server exists before any screen starts.
        assertNotNull(SERVER);
    }

    private static LoginActivity openLogin() {
        // setup runs create, start and resume, so the screen's views are ready to be found.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * A login counts only when the screen is finishing with RESULT_OK and the session holds the
     * token the server issued for that phone.
     */
    private static void assertLoggedIn(Activity screen, String phone) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        assertEquals(SERVER.tokenOf(phone), AppSession.getInstance().getLoginToken());
    }

    @Test
    public void logInWithPhoneAndSmsCode() throws Exception {
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.changeLoginTypeCB)).setChecked(true);
        // With the box checked above, the screen takes a phone and an SMS code instead of a
        // password.
        type(login, R.id.smsLoginPhoneET, "13800000002");
        type(login, R.id.smsLoginCodeET, requestCode(login, "13800000002"));
        login.findViewById(R.id.loginBtn).performClick();
        waitFor(login::isFinishing);
        assertLoggedIn(login, "13800000002");
    }

    @Test
    public void logInWithPasswordAndAWrongPasswordIsRefused() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.userNamePhoneET, "zhangsan");
        type(login, R.id.passwordET, "wrong999");
        login.findViewById(R.id.loginBtn).performClick();
        // The refusal comes back as a toast carrying the server's text, and the screen must stay
        // open for another try.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // Only the password is retyped, so the user name entered above stays. Logging in by user
        // name ends with the token of the seeded account that this name belongs to.
        type(login, R.id.passwordET, "abc12345");
        login.findViewById(R.id.loginBtn).performClick();
        waitFor(login::isFinishing);
        assertLoggedIn(login, "13800000001");
    }

    @Test
    public void logInWithWeChatBindsAPhoneForANewAccount() throws Exception {
        LoginActivity login = openLogin();
        // WeChat isn't installed under Robolectric, so the button only shows WeChatUtil's
        // not-installed toast.
        login.findViewById(R.id.loginByWeChatLL).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // What WXEntryActivity broadcasts once WeChat hands back an auth code.
        Intent reply = new Intent(WXEntryActivity.class.getName());
        // Code 0 is the success value WXEntryActivity puts under TOKEN_RESULT_CODE. No package is
        // set here, and the screen's receiver still gets the broadcast.
        reply.putExtra(WXEntryActivity.TOKEN_RESULT_CODE, 0);
        reply.putExtra(WXEntryActivity.TOKEN_RESULT_ACCESS, "wx-code-newcomer");
        login.sendBroadcast(reply);
        // An unknown WeChat account makes the screen show titleTip and ask for a phone to bind.
        waitFor(() -> login.findViewById(R.id.titleTip).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, login.findViewById(R.id.titleTip).getVisibility());

        type(login, R.id.smsLoginPhoneET, "13900000009");
        type(login, R.id.smsLoginCodeET, requestCode(login, "13900000009"));
        login.findViewById(R.id.loginBtn).performClick();
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        // The server bound the WeChat identity to the new phone: auth code wx-code-newcomer came
        // back as union id wx-union-newcomer.
        assertEquals("wx-union-newcomer", SERVER.state().byPhone("13900000009").unionId);
    }

    @Test
    public void emptyOrWrongSmsCodeIsCaughtBeforeAnyRequest() throws Exception {
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.changeLoginTypeCB)).setChecked(true);
        type(login, R.id.smsLoginPhoneET, "13800000002");
        // No code is typed for this first click, and the toast is checked without waiting, so the
        // check happens on the screen before any request.
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals(login.getString(R.string.text_input_sms_code), ShadowToast.getTextOfLatestToast());
        String code = requestCode(login, "13800000002");
        // Picks a code different from the real one: 111111 when the real code is 000000, otherwise
        // 000000.
        type(login, R.id.smsLoginCodeET, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals(login.getString(R.string.text_input_valid_sms_code), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerAPersonalAccountAndATakenPhoneIsRefused() throws Exception {
        RegPersonalActivity reg = Robolectric.buildActivity(RegPersonalActivity.class).setup().get();
        type(reg, R.id.userNameEmailET, "zhaoliu");
        type(reg, R.id.passwordET, "abc12345");
        type(reg, R.id.confirmPasswordET, "abc12345");
        type(reg, R.id.userPhoneET, "13900000010");
        type(reg, R.id.verifyCodeET, requestCode(reg, "13900000010"));
        ((CheckBox) reg.findViewById(R.id.agreeServiceCB)).setChecked(true);
        ((CheckBox) reg.findViewById(R.id.agreeLegalCB)).setChecked(true);
        reg.findViewById(R.id.registerBtn).performClick();
        waitFor(reg::isFinishing);
        assertTrue(reg.isFinishing());
        assertEquals("zhaoliu", SERVER.state().byPhone("13900000010").userName);

        RegPersonalActivity again = Robolectric.buildActivity(RegPersonalActivity.class).setup().get();
        type(again, R.id.userNameEmailET, "zhaoliu2");
        type(again, R.id.passwordET, "abc12345");
        type(again, R.id.confirmPasswordET, "abc12345");
        // This phone already belongs to a seeded account, so the same steps must end in a refusal
        // dialog instead.
        type(again, R.id.userPhoneET, "13800000001");
        type(again, R.id.verifyCodeET, requestCode(again, "13800000001"));
        ((CheckBox) again.findViewById(R.id.agreeServiceCB)).setChecked(true);
        ((CheckBox) again.findViewById(R.id.agreeLegalCB)).setChecked(true);
        again.findViewById(R.id.registerBtn).performClick();
        // The refusal is an AlertDialog whose message text is checked, and the screen doesn't
        // finish.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView tip = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(tip.getText().toString().startsWith("您的手机号码已经进行过注册"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void registerAnEnterpriseWithItsLicences() throws Exception {
        RegEnterpriseActivity reg = Robolectric.buildActivity(RegEnterpriseActivity.class).setup().get();
        // Two temp files with known bytes, so their upload can be compared byte for byte on the
        // server.
        File business = File.createTempFile("licence", ".jpg");
        Files.write(business.toPath(), new byte[]{1, 2, 3});
        File bank = File.createTempFile("bank", ".jpg");
        Files.write(bank.toPath(), new byte[]{4, 5, 6});
        pickLicence(reg, R.id.uploadBusinessLicenseTV, business);
        pickLicence(reg, R.id.uploadBankLicenseTV, bank);
        type(reg, R.id.userNameEmailET, "qiye01");
        type(reg, R.id.passwordET, "abc12345");
        type(reg, R.id.confirmPasswordET, "abc12345");
        type(reg, R.id.companyNameET, "重庆某某建材有限公司");
        type(reg, R.id.socialCodeET, "915000000000000011");
        type(reg, R.id.bankNumberET, "6222000000000011");
        type(reg, R.id.userPhoneET, "13900000011");
        type(reg, R.id.verifyCodeET, requestCode(reg, "13900000011"));
        ((CheckBox) reg.findViewById(R.id.agreeServiceCB)).setChecked(true);
        reg.findViewById(R.id.registerBtn).performClick();
        waitFor(reg::isFinishing);
        assertTrue(reg.isFinishing());
        ShopState.User company = SERVER.state().byPhone("13900000011");
        assertEquals("重庆某某建材有限公司", company.companyName);
        // Each picture is stored under its own form field name with its bytes unchanged: {1, 2, 3}
        // for the business licence and {4, 5, 6} for the bank one.
        assertArrayEquals(new byte[]{1, 2, 3}, company.licences.get("ImgBusinessLicence"));
        assertArrayEquals(new byte[]{4, 5, 6}, company.licences.get("ImgBankLicence"));
    }

    /** Taps the upload text, then hands the screen the cropped picture as uCrop would. */
    private static void pickLicence(RegEnterpriseActivity reg, int uploadId, File picture) throws Exception {
        // The click starts the picture flow; the crop result is then delivered by hand.
        reg.findViewById(uploadId).performClick();
        // onActivityResult is protected, so it is looked up on Activity and made accessible.
        // invoke still runs the screen's own override.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // RESULT_OK with the file's URI under EXTRA_OUTPUT_URI is the form in which UCrop returns
        // a cropped picture.
        result.invoke(reg, UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture)));
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        ForgetPwdActivity reset = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(reset, R.id.userNamePhoneET, "13800000004");
        type(reset, R.id.verifyCodeET, requestCode(reset, "13800000004"));
        type(reset, R.id.newPwdET, "xyz98765");
        type(reset, R.id.confirmPwdET, "xyz98765");
        reset.findViewById(R.id.changePwdCommitBtn).performClick();
        waitFor(reset::isFinishing);
        assertTrue(reset.isFinishing());
        // The stored password changing shows that the reset reached the server.
        assertEquals("xyz98765", SERVER.state().byPhone("13800000004").password);
    }
}
