/*
 * Exercises the member account flows by driving the app's screens with a `Phone` against a
 * `Backend` that each test starts and points `SOAPConstants` at. The flows are login by password
 * and by SMS code, registration, password recovery and change, profile and mobile edits, and
 * frequent passengers, contacts and bank cards. E-coupons, messages, settings and feedback are
 * covered as well. Screens are checked by the text the phone returns. Saved data is checked in the
 * backend's `Store` through the `MemberOps`, `ProfileOps`, `MsgOps` and `StartOps` helpers. SMS
 * codes are read from there too, so tests can type the right code. `loginScreen`, `login` and
 * `menu` are shared steps that each start from a known screen.
 */
package com.example.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.backend.Backend;
import com.example.backend.MemberOps;
import com.example.backend.MsgOps;
import com.example.backend.ProfileOps;
import com.example.backend.StartOps;
import com.example.backend.Store;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.newui.NewHomePageActivity;
import com.neusoft.szair.ui.newui.NewHomePageNoAuthActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Member jobs, typed through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {
    /**
     * The screen text starts with "== " and the class name of the activity in front. `startsWith`
     * on these tells the member home from the visitor home.
     */
    static final String HOME = "== " + NewHomePageActivity.class.getName(), VISITOR = "== " + NewHomePageNoAuthActivity.class.getName();
    private Backend backend;
    /**
     * The backend's data, read for sent codes and to confirm what the screens saved.
     */
    private Store store;

    @Before
    public void up() throws IOException {
        backend = Backend.standard().start(0);
        store = backend.store();
        // Must happen before any `Phone` is made, so every screen talks to this backend.
        SOAPConstants.changeHost(backend.getHost());
    }

    @After
    public void down() {
        backend.stop();
    }

    /** From the launcher to the login screen. */
    public static Phone loginScreen() {
        // A new phone starts at the app's first screen; "跳过" moves on to the visitor home.
        Phone p = new Phone();
        p.tap("跳过");
        p.tap("登录/注册");
        return p;
    }

    /**
     * Returns the screen after the login tap. Tests call it again on the same screen after a
     * refusal, relying on `type` to set the field to the new text.
     */
    public static String login(Phone p, String user, String password) {
        p.type("username", user);
        p.type("password", password);
        return p.tap("login_loginBtn");
    }

    /** Opens the side menu of the home page unless it is open. */
    static void menu(Phone p) {
        // The logout entry is only on screen while the menu is open, so its presence is the test
        // for an open menu.
        if (!p.screen().contains("退出登录")) p.tap("titleUserButton");
    }

    private String sms(String mobile) {
        // The last code the backend issued for that mobile.
        return MemberOps.lastCaptcha(store, mobile);
    }

    /** A wrong password is refused; remember and auto-login bring the member home on the next start. */
    @Test
    public void passwordLoginRememberedAndAutoLoginNextStart() {
        Phone p = loginScreen();
        // With both fields empty, the login is refused for the missing user name.
        assertTrue(p.tap("login_loginBtn").contains("用户名不能为空"));
        assertTrue(login(p, "13800138000", "654321").contains("用户名或密码错误"));
        // Only the password is retyped; the user name from the refused try is kept.
        p.type("password", "123456");
        p.tap("login_radio_autologin");
        String s = p.tap("login_loginBtn");
        assertTrue(s, s.startsWith(HOME) && s.contains("张伟"));

        // Clearing the app's cached member and user id stands for a new start. The next `Phone`
        // must then reach the member home from the saved auto-login state alone.
        SzAirApplication.getInstance().setWrappedQueryRespVO(null);
        SzAirApplication.getInstance().setUserId(null);
        s = new Phone().screen();
        assertTrue(s, s.startsWith(HOME) && s.contains("张伟"));
        // `p` now refers to the new phone.
        menu(p = new Phone());
        p.tap("退出登录");
        s = p.tap("登录/注册");
        // After logout, the login form comes back prefilled with the remembered user name and
        // password.
        assertTrue(s, s.contains("[username] ✎ \"13800138000\"") && s.contains("[password] ✎ \"123456\""));
    }

    /** Login by SMS code (a wrong code first); a legacy account verifies its phone, then logs in. */
    @Test
    public void smsCodeLoginAndLegacyAccountVerifiedByPhone() {
        Phone p = loginScreen();
        p.tap("验证码登录");
        p.type("username", "13800138000");
        p.tap("login_sendcheck_number");
        // Sending a code shows a dialog, which the left button closes.
        p.tap("alterTicketDialogLeftButton");
        p.type("password", "000000");
        assertTrue(p.tap("login_loginBtn").contains("验证码错误或已失效"));
        p.type("password", sms("13800138000"));
        assertTrue(p.tap("login_loginBtn").startsWith(HOME));

        menu(p);
        p.tap("退出登录");
        p.tap("登录/注册");
        String s = login(p, "13700137000", "123456");
        // This account must confirm its phone before it can log in; "确定" accepts the prompt.
        assertTrue(s, s.contains("您的账户需要先进行手机验证"));
        p.tap("确定");
        // Confirming before a code was requested is refused.
        assertTrue(p.tap("login_e_fan_sure_btn").contains("请先获取验证码"));
        p.tap("login_e_fan_verif_code_btn");
        p.tap("alterTicketDialogLeftButton");
        p.type("login_e_fan_verif_code", "111111");
        assertTrue(p.tap("login_e_fan_sure_btn").contains("验证码错误或已失效"));
        p.type("login_e_fan_verif_code", sms("13700137000"));
        assertTrue(p.tap("login_e_fan_sure_btn").contains("验证成功，请重新登录"));
        p.tap("确定");
        s = login(p, "13700137000", "123456");
        // After verifying, login lands on the visitor home marked unverified, while `getUserId_2`
        // still holds the member's id.
        assertTrue(s, s.startsWith(VISITOR) && s.contains("未认证"));
        assertEquals("100003", SzAirApplication.getInstance().getUserId_2());
    }

    /** Register (checks, privacy text, a wrong code, then the right one) and come back logged in. */
    @Test
    public void registerAndLogInAsNewMember() {
        Phone p = loginScreen();
        p.tap("register_Btn");
        // Each check is tried in turn: empty phone, mismatched passwords, then privacy terms not
        // accepted.
        assertTrue(p.tap("register_sureButton").contains("请输入手机号码"));
        p.type("register_phoneEditText", "13900139000");
        p.type("register_password", "abc123");
        p.type("register_password_agin", "abc124");
        assertTrue(p.tap("register_sureButton").contains("两次输入的密码不一致"));
        p.type("register_password_agin", "abc123");
        assertTrue(p.tap("register_sureButton").contains("请阅读并同意隐私保护条款"));
        // The privacy text opens on its own screen; back returns to the filled form.
        assertTrue(p.tap("privacy_tv2").contains("未经您同意不会向第三方披露"));
        p.back();
        p.tap("privacypropect");
        // With the terms ticked, registration goes on to the code step.
        p.tap("register_sureButton");
        p.tap("sendcheck_number");
        p.tap("alterTicketDialogLeftButton");
        p.type("checkback_number", "000000");
        assertTrue(p.tap("checkregister_Button").contains("验证码错误或已失效"));
        p.type("checkback_number", sms("13900139000"));
        String s = p.tap("checkregister_Button");
        assertTrue(s, s.startsWith(VISITOR) && s.contains("未认证") && s.contains("注册成功"));
        // The id the app keeps is the one the backend gave the new member.
        assertEquals(MemberOps.find(store, "13900139000").get("USER_ID"), SzAirApplication.getInstance().getUserId_2());

        menu(p);
        p.tap("退出登录");
        p.tap("登录/注册");
        // After logout, the login form is prefilled with the new password, so a bare login tap is
        // enough.
        assertTrue(p.screen().contains("[password] ✎ \"abc123\""));
        assertTrue(p.tap("login_loginBtn").contains("未认证"));
    }

    /** Recover a password by SMS (a wrong code first), change it (a wrong old one first), log out. */
    @Test
    public void recoverAndChangePasswordThenLogOut() {
        Phone p = loginScreen();
        // Auto-login is switched on first, so the reset can be shown clearing it.
        SharedPreferences auto = RuntimeEnvironment.getApplication().getSharedPreferences("auto_login", Context.MODE_PRIVATE);
        auto.edit().putBoolean("isAutoLogin", true).commit();
        p.tap("comebackpassword");
        p.type("RetrievePasswordByPhone", "13500135000");
        assertTrue(p.tap("RetrieveSureButton").contains("请先获取验证码"));
        p.tap("retrieve_sendcheck_number");
        p.tap("alterTicketDialogLeftButton");
        p.type("retrieve_checkback_number", "000000");
        // A wrong code gets past this step; it is only refused when the new password is submitted.
        p.tap("RetrieveSureButton");
        p.type("newpassword", "654321");
        p.type("newpassword_again", "654321");
        assertTrue(p.tap("newPasswordSure_Button").contains("验证码错误或已失效"));
        // Back to the code step to enter the right code.
        p.back();
        p.type("retrieve_checkback_number", sms("13500135000"));
        p.tap("RetrieveSureButton");
        p.type("newpassword", "654321");
        p.type("newpassword_again", "654321");
        assertTrue(p.tap("newPasswordSure_Button").contains("密码重置成功"));
        // A successful reset turns auto-login off.
        assertFalse(auto.getBoolean("isAutoLogin", true));
        assertTrue(login(p, "13500135000", "654321").startsWith(HOME));

        menu(p);
        p.tap("常用信息管理");
        p.tap("password_change");
        p.type("oldPasswordEdit", "123456");
        p.type("newPasswordEdit", "111111");
        p.type("newPasswordAgainEdit", "111111");
        // A wrong old password is refused.
        assertTrue(p.tap("edit_password_submit1").contains("原密码错误"));
        p.type("oldPasswordEdit", "654321");
        assertTrue(p.tap("edit_password_submit1").contains("修改成功"));
        // After the change, the previous password no longer logs in.
        assertTrue(login(p, "13500135000", "654321").contains("用户名或密码错误"));
        assertTrue(login(p, "13500135000", "111111").startsWith(HOME));

        menu(p);
        String s = p.tap("退出登录");
        assertTrue(s, s.startsWith(VISITOR) && s.contains("已退出登录") && s.contains("登录/注册"));
        // Logging out clears the user id the app keeps.
        assertNull(SzAirApplication.getInstance().getUserId_2());
    }

    /** Names, sex, birthday (a future one refused), documents (a bad ID refused); then a new mobile by SMS. */
    @Test
    public void editProfileAndMobile() {
        Phone p = loginScreen();
        login(p, "13600136000", "123456");
        // The menu is known to be closed right after login, so the title button is tapped directly
        // rather than through `menu`.
        p.tap("titleUserButton");
        p.tap("个人信息");
        p.tap("ll_user_info_edit");
        p.tap("tv_auth_manual");
        p.type("chinesefirstname", "赵");
        // With only the surname given, save is refused.
        assertTrue(p.tap("person_save").contains("中文姓名不能为空"));
        p.type("chineselastname", "敏");
        p.type("englishfirstname", "ZHAO");
        p.type("englishlastname", "MIN");
        p.tap("womanRadio");
        p.tap("person_birth_text");
        // A birthday after today is refused.
        p.date(2099, 1, 1);
        p.tap("OK");
        assertTrue(p.tap("person_save").contains("出生日期不能晚于今天"));
        p.tap("person_birth_text");
        p.date(1988, 5, 12);
        p.tap("OK");
        p.type("pm_sf_card", "123");
        // A malformed ID number is refused.
        assertTrue(p.tap("person_save").contains("身份证号码格式不正确"));
        p.type("pm_sf_card", "440300198805122342");
        p.tap("person_save");
        // Save shows a dialog; its button returns the saved screen.
        assertTrue(p.tap("alterTicketDialogLeftButton").contains("保存成功"));
        p.back();
        // Reopening the form shows the saved sex.
        assertTrue(p.tap("tv_auth_manual").contains("[pmSexText] 女"));
        p.type("pm_hz_card", "E12345678");
        p.tap("person_save");
        p.tap("alterTicketDialogLeftButton");
        Map<String, String> m = MemberOps.find(store, "13600136000");
        // The saved fields are joined with "|" to compare them in one assert. The keys "doc.NI"
        // and "doc.PP" hold the ID number and the passport number.
        assertEquals("赵|敏|ZHAO|MIN|F|1988-05-12|440300198805122342|E12345678", m.get("SURNAME_CN") + "|"
                + m.get("FIRSTNAME_CN") + "|" + m.get("SURNAME_EN") + "|" + m.get("FIRSTNAME_EN") + "|" + m.get("SEX")
                + "|" + m.get("BIRTHDAY") + "|" + m.get("doc.NI") + "|" + m.get("doc.PP"));

        p.tap("edit_phone_num");
        p.type("person_phone_update_edit", "13800138000");
        // A mobile that is already registered is refused before any code is sent.
        assertTrue(p.tap("get_check_btn").contains("该手机号已注册"));
        p.type("person_phone_update_edit", "13100131999");
        p.tap("get_check_btn");
        p.tap("alterTicketDialogLeftButton");
        p.type("phone_check_edit", "000000");
        p.tap("get_check_srue");
        assertTrue(p.tap("alterTicketDialogLeftButton").contains("验证码错误或已失效"));
        p.type("phone_check_edit", sms("13100131999"));
        p.tap("get_check_srue");
        // Changing the mobile changes the login name, so the login below uses the new mobile with
        // the old password.
        assertTrue(p.tap("alterTicketDialogLeftButton").contains("登录名已修改，请重新登录"));
        assertTrue(login(p, "13100131999", "123456").contains("登录成功"));
    }

    /** The address (too long refused) and frequent passengers: add (no name refused), edit, delete. */
    @Test
    public void addressAndFrequentPassengers() {
        Phone p = OrderJobsTest.member();
        menu(p);
        p.tap("常用信息管理");
        // The address repeated five times exceeds the length limit and is refused.
        p.type("edit_address", "深圳市南山区科技园路一号".repeat(5));
        assertTrue(p.tap("commom_save").contains("地址长度超出限制"));
        p.type("edit_address", "深圳市南山区科技园路1号");
        assertTrue(p.tap("commom_save").contains("保存成功"));
        assertEquals("深圳市南山区科技园路1号", MemberOps.find(store, "13800138000").get("DETAIL_ADDRESS"));

        p.tap("add_fight_people");
        p.tap("add_Flight_Button");
        assertTrue(p.tap("sureAddButton").contains("请输入乘机人姓名"));
        p.type("addNameEditText", "王小明");
        p.type("addCredentialEditText", "440301199001011234");
        String s = p.tap("sureAddButton");
        // The list shows 2 rows because one passenger was already there.
        assertTrue(s, s.contains("列表 2 行") && s.contains("王小明 | 440301199001011234"));
        p.tap("王小明");
        p.type("p_i_name", "王晓明");
        assertTrue(p.tap("update_passenger").contains("王晓明 | 440301199001011234"));
        // A long press brings up the delete button.
        p.hold("王晓明");
        p.tap("passenger_btn");
        s = p.tap("alterTicketDialogLeftButton");
        assertTrue(s, s.contains("列表 1 行") && !s.contains("王晓明"));
        // Only one passenger record is left in the backend.
        assertEquals(1, ProfileOps.records(store, "PAX").size());
        s = p.back();
        // Going back, the information screen still shows the saved address.
        assertTrue(s, s.contains("[edit_address] ✎ \"深圳市南山区科技园路1号\""));
    }

    /** An infant kept with a passport and no birthday opens with its card and saves. */
    @Test
    public void infantPassengerWithoutBirthdaySaves() {
        // Seeded straight into the store: `PAX_TYPE` "2" with a passport and no `BIRTHDAY` key. It
        // is wrapped in a `HashMap` because `Map.of` gives an unmodifiable map.
        ProfileOps.records(store, "PAX").add(new HashMap<>(Map.of("ID", "900", "USER_ID", "100001",
                "SURNAME_CN", "王小宝", "DOC_TYPE", "PP", "DOC_NUM", "E98765432", "PAX_TYPE", "2", "FFP_TYPE", "C")));
        Phone p = OrderJobsTest.member();
        menu(p);
        p.tap("常用信息管理");
        p.tap("add_fight_people");
        String s = p.tap("王小宝");
        assertTrue(s, s.contains("[p_i_cardnum] ✎ \"E98765432\"") && s.contains("[x] 护照"));
        s = p.tap("update_passenger");
        // The record saves without a birthday and is listed as an infant with its passport number.
        assertTrue(s, s.contains("乘机人信息修改成功") && s.contains("王小宝 | 婴儿 | E98765432"));
    }

    /** Contacts (a bad mobile refused) and bank cards kept on the phone (no bank, a bad number refused). */
    @Test
    public void contactsAndBankCards() {
        Phone p = OrderJobsTest.member();
        menu(p);
        p.tap("常用信息管理");
        p.tap("add_relation");
        p.tap("add_relation_submit");
        p.type("edit_relation_name", "张三");
        p.type("edit_relation_num", "1391234");
        // A seven-digit mobile is refused.
        assertTrue(p.tap("add_relation_submit1").contains("手机号码格式不正确"));
        p.type("edit_relation_num", "13912340000");
        assertTrue(p.tap("add_relation_submit1").contains("张三 | 13912340000"));
        p.tap("张三");
        p.type("edit_relation_name", "张三丰");
        assertTrue(p.tap("add_relation_submit1").contains("张三丰 | 13912340000"));
        // Deletes the contact that was there before, leaving only the one just added.
        p.hold("李娜");
        p.tap("delete_relation");
        String s = p.tap("alterTicketDialogLeftButton");
        assertTrue(s, s.contains("列表 1 行") && !s.contains("李娜"));
        p.back();

        p.tap("pay_message");
        p.tap("add_relation_submit");
        // Saving with no bank chosen is refused.
        assertTrue(p.tap("pay_message_submit").contains("请选择发卡银行"));
        p.tap("pay_message_choose");
        p.row("chooseList", 4);
        p.type("pay_message_must", "1234567812345678");
        // A number that fails the card check is refused; the next number is accepted.
        assertTrue(p.tap("pay_message_submit").contains("请输入正确的信用卡卡号"));
        p.type("pay_message_must", "4111111111111111");
        // The list shows the number with its last four digits masked.
        assertTrue(p.tap("pay_message_submit").contains("招商银行 | 411111111111****"));
        p.tap("招商银行");
        p.tap("pay_message_choose");
        p.row("chooseList", 1);
        p.type("pay_message_must", "5555555555554444");
        assertTrue(p.tap("pay_message_submit").contains("中国建设银行 | 555555555555****"));
        // Cards are kept on the phone in a preferences file named "BANK_CARD" plus the member id,
        // as bank and first twelve digits joined by "&".
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("BANK_CARD100001", Context.MODE_PRIVATE)
                .getAll().toString().contains("中国建设银行&555555555555"));
        p.hold("中国建设银行");
        p.tap("delete_relation");
        // Deleting the last card leaves the list empty.
        assertTrue(p.tap("alterTicketDialogLeftButton").contains("列表 0 行"));
    }

    /** E-coupons: the list, codes unknown / expired refused, a valid one added, its detail. */
    @Test
    public void eCoupons() {
        Phone p = OrderJobsTest.member();
        menu(p);
        String s = p.tap("我的电子券");
        // The member starts with three coupons.
        assertTrue(s, s.contains("[my_e_ticket] 列表 3 行"));
        assertTrue(p.tap("getCouponButton").contains("请输入电子券号码"));
        p.type("coupon_ticket_edit", "C300009");
        // An unknown code and an expired code are each refused.
        assertTrue(p.tap("getCouponButton").contains("优惠券不存在"));
        p.type("coupon_ticket_edit", "C300002");
        assertTrue(p.tap("getCouponButton").contains("优惠券已过期"));
        p.type("coupon_ticket_edit", "C300001");
        s = p.tap("getCouponButton");
        // A valid code adds a fourth row.
        assertTrue(s, s.contains("列表 4 行") && s.contains("券号：C300001"));
        s = p.tap("券号：C300001");
        assertTrue(s, s.contains("My_E_Ticket_Info") && s.contains("[my_e_num] C300001") && s.contains("FCYBM舱"));
    }

    /** Messages read and deleted, push switches saved, the version check, feedback (too short refused). */
    @Test
    public void messagesSettingsVersionAndFeedback() {
        Phone p = OrderJobsTest.member();
        String s = p.tap("titleMessageButton");
        // Two messages, with the first one unread.
        assertTrue(s, s.contains("列表 2 行") && s.contains("#0 未读 | 航班提醒"));
        assertTrue(p.row("lv_msg_list", 0).contains("请提前办理值机"));
        // Reading a message clears its unread mark in the list.
        assertFalse(p.back().contains("未读"));
        // Edit mode: tapping row 1 marks it, and tapping edit again deletes it.
        p.tap("tv_edit");
        p.row("lv_msg_list", 1);
        s = p.tap("tv_edit");
        assertTrue(s, s.contains("列表 1 行") && !s.contains("欢迎加入会员"));
        // The deletion reached the backend, leaving one message.
        assertEquals(1, MsgOps.messages(store, "100001").size());
        p.back();

        menu(p);
        p.tap("设置");
        p.tap("notify_bar_warn");
        p.tap("push_message_switch");
        // Both switches turned off are stored as "0".
        assertEquals("0|0", MsgOps.settings(store, "100001").get("NOTICE_BAR") + "|" + MsgOps.settings(store, "100001").get("MSG_RECORD"));
        // With no newer version, the update button is disabled.
        assertTrue(p.tap("ll_vrsion").contains("[update_version] 已是最新版本 (不可用)"));
        p.back();
        // From here the backend offers a newer version, so the same screen shows an enabled
        // update.
        StartOps.offerVersion(store, 2, false);
        assertTrue(p.tap("ll_vrsion").contains("[update_version] 发现新版本"));
        s = p.tap("update_version");
        assertTrue(s, s.contains("立即更新"));
        // Updating leads to a download of the app package.
        assertTrue(p.tap("立即更新").contains("download/app.apk"));
        p.back();
        p.back();

        menu(p);
        s = p.tap("意见反馈");
        // The feedback form is prefilled with the member's name and mobile.
        assertTrue(s, s.contains("[feedback_name_et] ✎ \"张伟\"") && s.contains("[feedback_phone_et] ✎ \"13800138000\""));
        p.type("feedback_comment_et", "好");
        // A one-character comment is refused.
        assertTrue(p.tap("feedback_submit").contains("请输入反馈内容"));
        p.type("feedback_comment_et", "希望增加夜间模式，值机提醒很实用。");
        assertTrue(p.tap("feedback_submit").contains("感谢您的反馈"));
        Map<String, String> c = MsgOps.comments(store).get(0);
        // The stored comment carries the contact name, mobile and user id.
        assertEquals("张伟|13800138000|100001", c.get("CONTACT_NAME") + "|" + c.get("CONTACT_MOBILEPHONE") + "|" + c.get("USER_ID"));
    }
}
