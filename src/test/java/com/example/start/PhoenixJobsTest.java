/*
 * Drives the app's frequent-flyer membership screens with Robolectric against a local backend
 * started for each test, and checks both what the screens show and what the backend store records.
 * Each test logs a member in through the member tests' shared helpers and opens the side menu. It
 * then authenticates or creates a membership, browses the card, mileage, bill and award pages,
 * fills the re-credit form, edits beneficiaries and the address, or sets an avatar. The store is
 * kept in a field so that, after screen actions, assertions can read cards and members directly.
 * The SOAP host is pointed at the new backend before every test.
 */
package com.example.start;

import static com.example.start.MemberJobsTest.HOME;
import static com.example.start.MemberJobsTest.login;
import static com.example.start.MemberJobsTest.loginScreen;
import static com.example.start.MemberJobsTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.example.backend.Backend;
import com.example.backend.MemberOps;
import com.example.backend.PhoenixOps;
import com.example.backend.Store;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.newui.member.PhoenixCardActivity;
import com.neusoft.szair.util.CameraSz;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Phoenix membership, typed through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhoenixJobsTest {
    private Backend backend;
    /**
     * Taken from the backend once in up and used to confirm that screen actions reached the
     * backend's records.
     */
    private Store store;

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

    /**
     * Logs the given user in with the shared test password and opens the menu, which is where
     * every test here starts.
     */
    private static Phone phoenix(String user) {
        Phone p = loginScreen();
        login(p, user, "123456");
        menu(p);
        return p;
    }

    /** Authenticate by mobile and PIN (none and a wrong one refused); another member creates a membership. */
    @Test
    public void authenticateByMobileThenCreateMembership() {
        // This user has no linked membership yet, so the membership screen first asks for a PIN.
        Phone p = phoenix("13600136000");
        p.tap("常旅客会员");
        // Tapping login with an empty PIN is refused with a prompt.
        assertTrue(p.tap("tv_auth_login").contains("请输入会员密码"));
        p.type("et_password", "111111");
        assertTrue(p.tap("tv_auth_login").contains("会员卡号或密码错误"));
        p.type("et_password", "666666");
        // The right PIN is accepted, and the app offers to copy the membership profile into the
        // user's personal info.
        assertTrue(p.tap("tv_auth_login").contains("是否用会员账户资料更新您的个人信息"));
        String s = p.tap("btn_phoenix_confirm");
        assertTrue(s, s.startsWith(HOME) && s.contains("赵敏") && s.contains("会员信息更新成功"));
        // The member record now holds the CRM id of the authenticated card.
        assertEquals("1-CRM0002", MemberOps.find(store, "13600136000").get("CLKCRM_ID"));

        // Logs out and back in as a user with no card, to reach the creation path from personal
        // info.
        menu(p);
        p.tap("退出登录");
        p.tap("登录/注册");
        login(p, "13500135000", "123456");
        menu(p);
        p.tap("个人信息");
        p.tap("btn_phoenix_auth");
        p.type("et_password", "888888");
        // A mismatched confirmation is refused. The matching pair then creates card 6600000004,
        // shown masked as 66****0004, and the typed PIN is stored on the card.
        p.type("et_confirm_password", "888889");
        assertTrue(p.tap("btn_phoenix_confirm").contains("两次输入的密码不一致"));
        p.type("et_confirm_password", "888888");
        s = p.tap("btn_phoenix_confirm");
        assertTrue(s, s.contains("常旅客账户注册成功") && s.contains("[tv_phoenix_no] 66****0004"));
        assertEquals("888888", PhoenixOps.cardByNumber(store, "6600000004").f.get("pin"));
    }

    /** Authenticate by card number and PIN (a wrong PIN refused). */
    @Test
    public void authenticateByCardNumber() {
        Phone p = phoenix("13600136000");
        p.tap("常旅客会员");
        // Switches the form to card-number login; the same card and PIN as the mobile path link
        // the same CRM id.
        p.tap("login_by_card");
        p.type("card_num", "6600000002");
        p.type("card_password", "111111");
        assertTrue(p.tap("tv_auth_login").contains("会员卡号或密码错误"));
        p.type("card_password", "666666");
        p.tap("tv_auth_login");
        assertTrue(p.tap("btn_phoenix_confirm").contains("赵敏"));
        assertEquals("1-CRM0002", MemberOps.find(store, "13600136000").get("CLKCRM_ID"));
    }

    /** The card page, mileage between cities (same cities refused), mileage detail lists, the bill, award search, re-credit form (airline and class from the shipped config). */
    @Test
    public void cardMileageBillAwardAndRecreditForm() {
        Phone p = phoenix("13800138000");
        String s = p.tap("常旅客会员");
        // The holder's name shows in capitals, and the card number is masked to its first two and
        // last four digits.
        assertTrue(s, s.contains("[tv_name] ZHANG WEI") && s.contains("[tv_card_no] 66****0001"));
        p.tap("tv_card_type");
        // The card-type link opens the card activity; its intent extras for number, level and name
        // are joined here so one assertion compares all three.
        Intent card = p.top().getIntent();
        assertTrue(p.top() instanceof PhoenixCardActivity);
        assertEquals("6600000001|Gold|凤凰知音金卡", card.getStringExtra(PhoenixCardActivity.KEY_CARD_NUMBER) + "|"
                + card.getStringExtra(PhoenixCardActivity.KEY_CARD_LEVLE) + "|" + card.getStringExtra(PhoenixCardActivity.KEY_CARD_NAME));
        p.back();

        p.tap("btn_mileage_query_between_city");
        // Querying without choosing cities gives 1945 km. Choosing Shenzhen as arrival then makes
        // both cities equal, which the screen refuses.
        assertTrue(p.tap("queryFlightLayout").contains("[mileage_num] 1945"));
        p.tap("airArriveAdressText");
        p.type("booking_selectcity_autotv", "深圳");
        p.row("booking_selectcity_listview", 0);
        assertTrue(p.tap("queryFlightLayout").contains("出发城市和到达城市不能相同"));
        p.back();

        s = p.tap("btn_mileage_detail");
        // The detail page lists 5 flight records totalling 7684 km. Spinner rows pick other lists:
        // row 1 shows a 21500 km entry and row 5 a re-credit record for XY9109.
        assertTrue(s, s.contains("[tv_flight_record_nums] 5") && s.contains("[tv_flight_record_mileage] 7684公里"));
        assertTrue(p.row("sp_select_item", 1).contains("[record_mileage] 21500公里"));
        assertTrue(p.row("sp_select_item", 5).contains("航班XY9109漏登里程补登"));
        p.back();

        // The bill covers last month, so the expected heading is computed from the calendar. In
        // January the roll-back gives December of the year before, because Calendar.add carries
        // into the year; months are zero-based, hence the +1.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        s = p.tap("btn_mileage_bill");
        assertTrue(s, s.contains("[mileage_time] " + last.get(Calendar.YEAR) + "年" + (last.get(Calendar.MONTH) + 1) + "月")
                && s.contains("[tv_mileage_closing_miles]"));
        p.back();

        p.tap("btn_mileage_change_ticket");
        // With no mileage entered no award route matches; entering 30000 returns the economy route
        // between the two cities at 15000.
        assertTrue(p.tap("queryFlightLayout").contains("没有符合条件的兑换航线"));
        p.type("mileage_count", "30000");
        assertTrue(p.tap("queryFlightLayout").contains("深圳 | 北京 | 经济舱 | 15000"));
        p.back();
        p.back();

        p.tap("btn_mileage_re_checkin");
        // Adds a re-credit row. Company and class are picked from chooser lists, with row 1 giving
        // the partner airline and row 2 giving class Y.
        p.tap("btn_add");
        p.type("et_ticketno", "7792345678901");
        p.type("et_flightno", "XY9109");
        p.tap("tv_flight_company");
        p.row("chooseList", 1);
        p.tap("tv_flight_class_code");
        p.row("chooseList", 2);
        p.tap("tv_flight_date");
        // The date widget takes typed text, and confirming fills the form's date field.
        p.type("date_widget_input", "2024-05-01");
        p.tap("date_widget_ok");
        p.tap("tv_start_city");
        p.type("booking_selectcity_autotv", "深圳");
        p.row("booking_selectcity_listview", 0);
        p.tap("tv_end_city");
        p.type("booking_selectcity_autotv", "北京");
        s = p.row("booking_selectcity_listview", 0);
        assertTrue(s, s.contains("[tv_flight_company] 合作航空公司") && s.contains("[tv_flight_class_code] Y")
                && s.contains("[tv_flight_date] 2024-05-01") && s.contains("[tv_start_city] 深圳") && s.contains("[tv_end_city] 北京"));
    }

    /** Beneficiaries: add (no name refused), edit a document (an empty one refused), delete; the address; the avatar. */
    @Test
    public void beneficiariesAddressAndAvatar() throws Exception {
        Phone p = phoenix("13800138000");
        p.tap("常旅客会员");
        // The card starts with a single beneficiary, listed as #0.
        assertTrue(p.tap("btn_mileage_assignee").contains("#0 李娜 | 身份证 | 110101199203154324"));
        p.tap("expiry_add");
        // Saving with no English name is refused before any request.
        assertTrue(p.tap("save_btn").contains("请输入英文名"));
        p.type("en_first_name", "WU");
        p.type("en_second_name", "WANG");
        p.type("id_num", "440301199001011234");
        p.tap("add_birthday");
        // Sets the birthday through the date dialog, which OK then confirms.
        p.date(1990, 1, 1);
        p.tap("OK");
        String s = p.tap("save_btn");
        // After saving, the list shows two rows and the store's card holds two entries.
        assertTrue(s, s.contains("列表 2 行") && s.contains("WANG WU | 身份证 | 440301199001011234"));
        PhoenixOps.Card card = PhoenixOps.cardByNumber(store, "6600000001");
        assertEquals(2, card.alienees.size());

        p.row("expiry_person_list", 0);
        p.tap("110101199203154324");
        // Clearing the document number is refused on confirm. A new number with the type taken
        // from row 1 is then saved, landing in index 2 of the first credential of the first entry.
        p.type("et_id_no", "");
        assertTrue(p.tap("confirm_next").contains("请填写证件类型和证件号码"));
        p.type("et_id_no", "E99887766");
        p.tap("tv_id_type");
        p.row("chooseList", 1);
        assertTrue(p.tap("confirm_next").contains("[identify_id_num] E99887766"));
        assertEquals("E99887766", card.alienees.get(0).creds.get(0)[2]);
        s = p.back();
        assertTrue(s, s.contains("李娜 | 普通护照 | E99887766"));
        // A long press on the entry offers delete; confirming leaves one row in the list and one
        // entry on the card.
        p.hold("李娜");
        assertTrue(p.tap("alterTicketDialogLeftButton").contains("列表 1 行"));
        assertEquals(1, card.alienees.size());
        p.back();
        p.back();

        menu(p);
        p.tap("个人信息");
        // The address edit in personal info is written to STREET1 of the card's address.
        p.tap("ll_user_info_edit");
        p.tap("rg_info_contact");
        p.type("et_address", "南山区科技园路2号");
        assertTrue(p.tap("tv_save").contains("修改成功"));
        assertEquals("南山区科技园路2号", card.addr.get("STREET1"));

        // A long press on the avatar offers the camera. Reflection writes the camera activity's
        // private photo file so a captured photo exists, then the test delivers its result
        // directly.
        p.hold("iv_phoenix_head");
        p.tap("拍照");
        Activity camera = p.top();
        assertTrue(camera instanceof CameraSz);
        Field photo = CameraSz.class.getDeclaredField("photo");
        photo.setAccessible(true);
        Files.write(((File) photo.get(camera)).toPath(), new byte[] {1});
        shadowOf(camera).callOnActivityResult(1, Activity.RESULT_OK, null);
        p.settle();
        // Creates the crop output file the app reads, then delivers the crop result with code 102.
        // The app saves the header path in preferences named after member uid 100001.
        new File(Environment.getExternalStorageDirectory(), "szair/files/SzAirImg/header_temp.jpg").createNewFile();
        shadowOf(p.top()).callOnActivityResult(102, Activity.RESULT_OK, new Intent().putExtra("data", "crop"));
        String head = RuntimeEnvironment.getApplication().getSharedPreferences("100001", Context.MODE_PRIVATE)
                .getString("img_header", "");
        // The saved path points into SzAirImg with a header_ prefix, and the file exists.
        assertTrue(head, head.contains("SzAirImg/header_") && new File(head).exists());
    }
}
