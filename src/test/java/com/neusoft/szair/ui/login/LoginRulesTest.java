/*
 * Checks login rules through real screens driven by Phone against a fresh backend. Results are
 * read from the next activity's intent, from the app's shared preferences and from the backend
 * Store. login, shared with MemberJobsTest, fills in and submits the login form. Each test opens
 * its own screens through open(), so no screen state carries from one test to the next.
 */
package com.neusoft.szair.ui.login;

import static com.example.start.MemberJobsTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.backend.Backend;
import com.example.backend.MemberOps;
import com.example.backend.Store;
import com.example.start.Phone;
import com.neusoft.szair.control.MemberBaseCtrl;
import com.neusoft.szair.model.encrypt.CryptUtility;
import com.neusoft.szair.model.soap.SOAPConstants;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the member jobs rest on: password encryption, the saved password, captcha checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    private Backend backend;
    private Store store;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void up() throws IOException {
        backend = Backend.standard().start(0);
        store = backend.store();
        SOAPConstants.changeHost(backend.getHost());
    }

    @After
    public void down() {
        backend.stop();
    }

    private static Phone open(Class<?> screen) {
        return new Phone(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** A legacy account's check carries the MD5 of the password, AES-encrypted under AES_KEY plus today's date. */
    @Test
    public void legacyCheckSendsPasswordMd5UnderTheDayKey() throws Exception {
        Phone p = open(LoginActivity.class);
        login(p, "13700137000", "123456");
        p.tap("确定");
        // The check reaches the next screen as the password_key extra. It is decoded with the MIME
        // decoder, which also tolerates line breaks in the Base64.
        String sent = p.top().getIntent().getStringExtra("password_key");
        // The key is the bytes of AES_KEY followed by the ten characters of yyyy-MM-dd. Together
        // they must come to 16, 24 or 32 bytes, or Cipher.init throws.
        byte[] key = (MemberBaseCtrl.AES_KEY + new SimpleDateFormat("yyyy-MM-dd").format(new Date())).getBytes(StandardCharsets.UTF_8);
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", new String(c.doFinal(Base64.getMimeDecoder().decode(sent)), StandardCharsets.UTF_8));
    }

    /** A remembered password is kept encrypted and shown again only under the user name it was saved with. */
    @Test
    public void rememberedPasswordIsEncryptedAndOpensOnlyWithItsName() {
        Phone p = open(LoginActivity.class);
        // The remember box is ticked before logging in, so the password is stored during this
        // login.
        p.tap("login_radio_rememberpassword");
        login(p, "13800138000", "123456");
        SharedPreferences saved = app.getSharedPreferences("user_password", 0);
        String stored = saved.getString("password", "");
        assertNotEquals("123456", stored);
        // Decrypting with the saved user name as the key recovers the plain password.
        assertEquals("123456", CryptUtility.decrypt("13800138000", stored));
        assertTrue(open(LoginActivity.class).screen().contains("[password] ✎ \"123456\""));

        // Only the stored name changes. Under 13700137000 the same stored text yields no password,
        // so the form shows the name and an empty password field.
        saved.edit().putString("userName", "13700137000").commit();
        String s = open(LoginActivity.class).screen();
        assertTrue(s, s.contains("[username] ✎ \"13700137000\"") && s.contains("[password] ✎ \"\""));
    }

    /** Codes are asked only for a well-formed mobile and must have six characters. */
    @Test
    public void captchaCheckedBeforeSending() {
        Phone p = open(LoginActivity.class);
        p.tap("验证码登录");
        // Seven digits, four short of a mobile number, so the send button refuses before any code
        // is requested.
        p.type("username", "1380013");
        assertTrue(p.tap("login_sendcheck_number").contains("手机号码格式不正确"));

        p = open(RetrievePasswordActivity.class);
        p.type("RetrievePasswordByPhone", "13500135000");
        p.tap("retrieve_sendcheck_number");
        p.tap("alterTicketDialogLeftButton");
        p.type("retrieve_checkback_number", "12345");
        assertTrue(p.tap("RetrieveSureButton").contains("验证码错误"));
        // The backend is fresh for each test, so exactly one code means only the retrieve screen's
        // send produced one and the malformed login number produced none.
        assertEquals(1, MemberOps.captchas(store).size());
    }
}
