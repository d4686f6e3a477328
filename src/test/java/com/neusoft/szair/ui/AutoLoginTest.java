/*
 * Each test starts a fresh backend, points the app's SOAP host at it and writes the saved login
 * the splash reads. It then launches the app through Phone and checks both the screen text and the
 * signed-in state kept by SzAirApplication. up() has to finish before start() runs, because the
 * host and the stored version code must be in place before the first screen opens.
 */
package com.neusoft.szair.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.backend.Backend;
import com.example.start.Phone;
import com.neusoft.szair.model.encrypt.CryptUtility;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.common.VersionUpdateUtil;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash's auto-login: a saved account logs in; a wrong password leaves a visitor. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {
    private Backend backend;

    @Before
    public void up() throws IOException {
        backend = Backend.standard().start(0);
        SOAPConstants.changeHost(backend.getHost());
        Context app = RuntimeEnvironment.getApplication();
        // Stores the running version code in the preferences named after the package. commit()
        // writes it before any screen is started.
        app.getSharedPreferences(app.getPackageName(), 0).edit()
                .putInt("versionCode", VersionUpdateUtil.getVersionCode()).commit();
    }

    @After
    public void down() {
        backend.stop();
    }

    /**
     * The password is saved encrypted by CryptUtility with the user name as the first argument,
     * the same pairing the app decrypts with. commit() makes all three values visible before Phone
     * starts the splash.
     */
    private static String start(String user, String password) {
        RuntimeEnvironment.getApplication().getSharedPreferences("auto_login", 0).edit().putBoolean("isAutoLogin", true)
                .putString("userName", user).putString("password", CryptUtility.encrypt(user, password)).commit();
        return new Phone().screen();
    }

    @Test
    public void savedUnverifiedMemberIsLoggedInOnVisitorHome() {
        String s = start("13600136000", "123456");
        assertTrue(s, s.contains("NewHomePageNoAuthActivity") && s.contains("未认证"));
        assertTrue("100004".equals(SzAirApplication.getInstance().getUserId_2()));
    }

    @Test
    public void wrongPasswordStaysVisitor() {
        String s = start("13800138000", "654321");
        assertTrue(s, s.contains("NewHomePageNoAuthActivity") && s.contains("登录/注册"));
        assertNull(SzAirApplication.getInstance().getWrappedQueryRespVO());
    }
}
