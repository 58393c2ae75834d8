/*
 * Checks the app's small shared rules without driving any screen. RequestSigner builds signed
 * headers from the session token and the parameters. The numeric view IDs in ViewIds must match
 * the generated R values. InputValidator has its phone and password rules. PrefsUtil's encrypted
 * preferences read back only through the encrypted getters. The tests share nothing but the token
 * left in AppSession.
 */
package com.cq.mgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.api.RequestSigner;
import com.cq.mgs.util.Digests;
import com.cq.mgs.util.InputValidator;
import com.cq.mgs.util.PrefsUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void signedHeadersCarryTheSessionAndAnMd5Signature() {
        // The signer reads the token from the shared session, so the token is set before the
        // headers are built.
        AppSession.getInstance().setLoginToken("token-1");
        Map<String, Object> params = new HashMap<>();
        // Parameters go into a HashMap; the expected a1b2 shows that each pair enters the
        // signature as key then value, a before b.
        params.put("b", 2);
        params.put("a", 1);
        HashMap<String, Object> headers = RequestSigner.INSTANCE.buildHeaders(params);
        String timestamp = (String) headers.get("Timestamp");
        // The nonce is the upper-cased digest of the Timestamp header, so it is computed here from
        // whatever timestamp came back, not fixed in advance.
        String nonce = Digests.digest(timestamp).toUpperCase(Locale.ROOT);
        assertEquals(nonce, headers.get("Nonce"));
        assertEquals("release", headers.get("Appkey"));
        String signed = "cq-mgs-android" + "release" + nonce + "a1b2" + timestamp + "cq-mgs-android";
        assertEquals(Digests.digest(signed).toUpperCase(Locale.ROOT), headers.get("Signature"));
        assertEquals("token-1", headers.get("authorization"));
        assertEquals("Android", headers.get("Device"));
        assertEquals("1.0", headers.get("DSVersion"));
    }

    @Test
    public void idsTheCodeHoldsAsNumbersAreTheResourceIds() throws Exception {
        int checked = 0;
        for (java.lang.reflect.Field field : ViewIds.class.getFields()) {
            // Every public field of ViewIds must equal the R.id field of the same name; a name
            // with no R.id match makes getField throw, and the count above 2000 keeps the test
            // from passing on a nearly empty class.
            assertEquals(field.getName(), field.getInt(null), R.id.class.getField(field.getName()).getInt(null));
            checked++;
        }
        assertTrue(checked > 2000);
        // One drawable and one dimension constant are spot-checked against R in the same way.
        assertEquals(app.resources.DrawableIds.abc_ab_share_pack_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha);
        assertEquals(app.resources.dimen.Dimens.abc_switch_padding, R.dimen.abc_switch_padding);
    }

    @Test
    public void phoneRules() {
        InputValidator v = InputValidator.INSTANCE;
        // A prefix such as 138 passes where 128 fails, a 10-digit number fails, and null returns
        // false without throwing; an 11-digit number starting with 023 counts as a phone number,
        // while nine digits do not.
        assertTrue(v.isChinaMobile("13800138000"));
        assertFalse(v.isChinaMobile("12800138000"));
        assertFalse(v.isChinaMobile("1380013800"));
        assertFalse(v.isChinaMobile(null));
        assertTrue(v.isPhoneNumber("02312345678"));
        assertFalse(v.isPhoneNumber("123456789"));
    }

    @Test
    public void passwordNeedsTwoKindsOfAllowedCharacters() {
        InputValidator v = InputValidator.INSTANCE;
        // Two kinds among letters, digits and the symbols shown are needed: letters alone or
        // digits alone fail, and a space is refused even when two kinds are present.
        assertTrue(v.isStrongPassword("abc123"));
        assertTrue(v.isStrongPassword("abc!@#"));
        assertFalse(v.isStrongPassword("abcdef"));
        assertFalse(v.isStrongPassword("123456"));
        assertFalse(v.isStrongPassword("abc 123"));
    }

    @Test
    public void encryptedPrefsReadBackOnlyThroughTheEncryptedKey() {
        Context context = RuntimeEnvironment.getApplication();
        // The value written through the encrypted setter is not visible to the plain getter under
        // the same key; an unset boolean returns the given default, false, until it is written.
        PrefsUtil.putEncryptedString(context, "preference_login_token", "t-9");
        assertEquals("t-9", PrefsUtil.getEncryptedString(context, "preference_login_token"));
        assertNull(PrefsUtil.getPlainString(context, "preference_login_token"));
        assertFalse(PrefsUtil.getEncryptedBoolean(context, "agree_service", false));
        PrefsUtil.putEncryptedBoolean(context, "agree_service", true);
        assertTrue(PrefsUtil.getEncryptedBoolean(context, "agree_service", false));
    }
}
