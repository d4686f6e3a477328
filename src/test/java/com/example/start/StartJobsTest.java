/*
 * Tests the app's start and home screens by driving a Phone against a fresh backend for each test.
 * Each test seeds the backend's store with versions, rows or members before it creates the Phone.
 * The assertions then check the screen text that the Phone returns, or check views and preferences
 * directly. Login and menu helpers come from MemberJobsTest.
 */
package com.example.start;

import static com.example.start.MemberJobsTest.login;
import static com.example.start.MemberJobsTest.loginScreen;
import static com.example.start.MemberJobsTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.backend.Backend;
import com.example.backend.MemberOps;
import com.example.backend.StartOps;
import com.example.backend.Store;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.model.encrypt.CryptUtility;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.ShenZhenAirActivity;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.flightcheckin.MadeMessageActivity;
import com.neusoft.szair.ui.newui.ImageAdapter;
import com.neusoft.szair.ui.newui.NewHomePageActivity;
import com.neusoft.szair.ui.newui.NewHomePageNoAuthActivity;
import com.renrilin.sz.R;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start's jobs, typed through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private Backend backend;
    /**
     * This is the backend's data store, which tests fill before the app reads from it.
     */
    private Store store;

    @Before
    public void up() throws IOException {
        backend = Backend.standard().start(0);
        store = backend.store();
        // The app's SOAP calls must point at this test's backend before any Phone is built.
        SOAPConstants.changeHost(backend.getHost());
    }

    @After
    public void down() {
        // Stopping the backend after each test lets the next test start a new one with fresh data.
        backend.stop();
    }

    /** Music switch saved, optional update prompt, dictionaries reloaded, the guide only on the first start. */
    @Test
    public void splash() {
        StartOps.offerVersion(store, 2, false);
        // A new city row is added, and the table is then touched. The assertion below shows that
        // the start reloads the city dictionary with this row.
        store.table("CITY").add(new String[] {"LXA", "贡嘎国际机场", "拉萨", "lasa", "ls", "1", "0"});
        StartOps.touch(store, "CITY");
        Phone phone = new Phone();
        assertTrue(phone.screen(), phone.screen().contains("发现新版本"));
        ImageView music = phone.top().findViewById(R.id.videoSwitch);
        // Music starts switched on, as the tones_on drawable shows.
        assertEquals(R.drawable.tones_on, shadowOf(music.getDrawable()).getCreatedFromResId());
        music.performClick();
        // Pending work is run before the preference is read. The read uses true as its default, so
        // a click that was never saved would fail the check.
        phone.settle();
        assertFalse(phone.top().getSharedPreferences(ShenZhenAirActivity.KEY_MEDIA_PREFENCE, Context.MODE_PRIVATE)
                .getBoolean(ShenZhenAirActivity.KEY_MEDIA_IS_PALY, true));
        // On a first start, cancelling the update leads to the guide. Once the guide is left, the
        // dictionary already holds the new city.
        assertTrue(phone.tap("取消").contains("GuideActivity"));
        assertTrue(DicDataCityCtrl.getInstance().getCityNameMap().containsKey("拉萨"));
        assertTrue(phone.tap("跳过").contains("NewHomePageNoAuthActivity"));

        // A second Phone in the same test keeps the saved preferences. So music shows as off, and
        // cancel skips the guide and goes straight home.
        phone = new Phone();
        music = phone.top().findViewById(R.id.videoSwitch);
        assertEquals(R.drawable.tones_off, shadowOf(music.getDrawable()).getCreatedFromResId());
        assertTrue(phone.tap("取消").contains("NewHomePageNoAuthActivity"));
    }

    /** The phone's location (stub.location.city) reaches the city picker's 当前城市 through the launcher's own lookup. */
    @Test
    public void locationCity() {
        // The property is set before the Phone is built and is cleared in finally, so later tests
        // do not see it.
        System.setProperty("stub.location.city", "北京市");
        try {
            Phone p = new Phone();
            p.tap("跳过");
            p.tap("网上订票");
            String s = p.tap("airStartAdressText");
            // The picker's row 0 is the header, and row 1 is the located city with "市" dropped
            // from "北京市".
            assertTrue(s, s.contains("#0 当前城市\n    #1 北京\n"));
        } finally {
            System.clearProperty("stub.location.city");
        }
    }

    /** A forced update offers only the download, which goes to the browser; the splash stays. */
    @Test
    public void forcedUpdate() {
        StartOps.offerVersion(store, 3, true);
        Phone phone = new Phone();
        String s = phone.screen();
        // A forced update shows no cancel button and no back button, so the user cannot get past
        // it.
        assertTrue(s, s.contains("发现重要更新") && !s.contains("取消") && !s.contains("headTitleBackButton"));
        s = phone.tap("立即更新");
        // The download leaves the splash activity on top, and the screen text carries the apk
        // download path.
        assertTrue(s, s.startsWith("== " + ShenZhenAirActivity.class.getName()) && s.contains("download/app.apk"));
    }

    /** Banner pictures, tiles, customer service, login; the unread badge once a member with unread mail logs in. */
    @Test
    public void visitorHome() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("USER_ID", "200001");
        m.put("LOGIN_NAME", "13100131000");
        m.put("LOGIN_MOBILE", "13100131000");
        m.put("PWD_MD5", "e10adc3949ba59abbe56e057f20f883e");
        m.put("IDENTIFY_TYPE", "0");
        MemberOps.members(store).add(m);
        // This is a mail row for member 200001. The badge stays hidden for the visitor and appears
        // once this member logs in.
        store.table("MSG").add(new String[] {"200001", "9", "欢迎", "欢迎加入会员", "2024-01-01 10:00:00", "0"});

        Phone phone = new Phone();
        String s = phone.tap("跳过");
        assertTrue(s, s.contains("网上订票") && s.contains("航班动态") && s.contains("入住选座") && s.contains("登录/注册"));
        NewHomePageNoAuthActivity home = (NewHomePageNoAuthActivity) phone.top();
        ImageAdapter banner = (ImageAdapter) ((AdapterView<?>) home.findViewById(R.id.newHomeGallery)).getAdapter();
        // The banner shows three pictures from the backend, and the first one's link ends in the
        // top1 picture path.
        assertEquals(3, banner.getSize());
        assertTrue(banner.getItem(0)._DATA_VALUE1.endsWith("/pic/home/top1.png"));
        assertEquals(View.GONE, home.findViewById(R.id.titleMessageFloatImage).getVisibility());
        s = phone.tap("客服");
        assertTrue(s, s.contains("电话客服") && s.contains("在线客服"));
        phone.back();
        assertTrue(phone.tap("登录/注册").contains("LoginActivity"));
        s = MemberJobsTest.login(phone, "13100131000", "123456");
        // After login the same visitor home stays on top, now marked 未认证.
        assertTrue(s, s.startsWith("== " + NewHomePageNoAuthActivity.class.getName()) && s.contains("未认证"));
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.titleMessageFloatImage).getVisibility());
        assertNotNull(((ImageView) phone.top().findViewById(R.id.titleMessageFloatImage)).getDrawable());
    }

    /** A saved login starts on the member home with trip cards and the function grid; the side menu opens. */
    @Test
    public void memberHome() {
        Context app = RuntimeEnvironment.getApplication();
        // The saved login uses an encrypted password keyed by the user name. It is written before
        // the Phone starts, so the start logs in on its own.
        app.getSharedPreferences("auto_login", 0).edit().putBoolean("isAutoLogin", true)
                .putString("userName", "13800138000")
                .putString("password", CryptUtility.encrypt("13800138000", "123456"))
                .commit();
        Phone phone = new Phone();
        String s = phone.tap("跳过");
        assertTrue(s, s.startsWith("== " + NewHomePageActivity.class.getName()) && s.contains("张伟"));
        assertTrue(s, s.contains("[tv_route1_flight_no] XY9101") && s.contains("深圳-北京"));
        // The function grid is reported as a list of eight rows.
        assertTrue(s, s.contains("[moreGridview] 列表 8 行"));
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.titleMessageFloatImage).getVisibility());
        s = phone.tap("titleUserButton");
        assertTrue(s, s.contains("个人信息") && s.contains("退出登录"));
    }

    /** The side menu's share: 短信 puts the share text into the message screen; 微信好友 comes back refused. */
    @Test
    public void sideMenuShare() {
        Phone phone = loginScreen();
        login(phone, "13800138000", "123456");
        menu(phone);
        phone.tap("分享应用");
        String s = phone.tap("短信");
        // The message field must hold exactly the share text from the app's config data, shown in
        // quotes.
        assertTrue(s, s.startsWith("== " + MadeMessageActivity.class.getName())
                && s.contains("[made_message_content] ✎ \"" + SzAirApplication.getInstance().getConfigData().getShareTxt() + "\""));
        phone.back();
        phone.tap("分享应用");
        s = phone.tap("微信好友");
        // WeChat sharing fails because no WeChat account is logged in, and the failure shows up as
        // a toast.
        assertTrue(s, s.contains("toast: 分享失败Error Message: 未登录微信"));
    }
}
